package com.ralnevia.laotu.record;

import android.content.Context;

import com.ralnevia.laotu.app.UserApplication;

import java.io.File;

/**
 * Where recordings live: <app storage>/record/<root path>/<name>.wav (and a .pcm while recording).
 * The root path follows the upload path the storage credentials name, so the local layout
 * mirrors the uploaded one.
 */
public class FileUtils {

    private static String rootPath = "";

    public static void setRootPath(String path) {
        rootPath = path == null ? "" : path;
    }

    public static String getWavFileAbsolutePath(String fileName) {
        return new File(recordDir(), fileName + ".wav").getAbsolutePath();
    }

    public static String getPcmFileAbsolutePath(String fileName) {
        return new File(recordDir(), fileName + ".pcm").getAbsolutePath();
    }

    private static File recordDir() {
        Context context = UserApplication.getInstance();
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(new File(base, "record"), rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
