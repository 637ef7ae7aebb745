/*
 * Fetches a URL through the shared OkHttp client and saves it in a folder under the app's external
 * files directory, or under internal storage when that directory is unavailable. Bytes go first to
 * a ".part" file, which is renamed to the final name only after the whole body has been read. A
 * failed transfer therefore leaves at most the ".part" file. Progress, success and failure each
 * reach the listener through a post to one main-thread handler, so the listener sees them in the
 * order they were posted.
 */
package com.ralnevia.laotu.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ralnevia.laotu.app.UserApplication;
import com.ralnevia.laotu.entity.SingletonOkhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file into a folder of the app's own storage. The transfer runs on OkHttp's worker
 * thread; the listener is called on the main thread.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtil() {
    }

    /**
     * Synchronized, so callers on different threads share one instance.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     the file to fetch
     * @param saveDir folder name under the app's storage, e.g. "FMdownload"
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            // The builder throws IllegalArgumentException for a malformed or non-HTTP URL. This is
            // reported through the listener like a network failure.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            failed(listener, e);
            return;
        }
        SingletonOkhttp.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                try {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body becomes an IOException, so the one
                        // catch below reports every failure.
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File dir = new File(storageRoot(), saveDir);
                    // Checks exists first because mkdirs returns false for a folder that is
                    // already there.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    File file = new File(dir, fileName(url));
                    File part = new File(dir, file.getName() + ".part");
                    // contentLength is -1 when the length is unknown. In that case no intermediate
                    // percentages are posted, only the final 100.
                    long total = body.contentLength();
                    long sum = 0;
                    int lastPercent = -1;
                    byte[] buf = new byte[8192];
                    InputStream is = body.byteStream();
                    FileOutputStream fos = new FileOutputStream(part);
                    try {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // Example: 3,000 of 12,000 bytes gives 25. A post is made only
                                // when this integer changes, so there is at most one post per
                                // percent value.
                                int percent = (int) (sum * 100 / total);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    progress(listener, percent);
                                }
                            }
                        }
                        fos.flush();
                    } finally {
                        // Closing in finally frees the file and stream handles even when a read or
                        // write throws; the exception still reaches the outer catch.
                        fos.close();
                        is.close();
                    }
                    if (file.exists()) {
                        // renameTo does not reliably replace an existing target, so the old copy
                        // from the same URL is removed first.
                        file.delete();
                    }
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot write " + file);
                    }
                    // Ensures the listener sees 100 when the length was unknown or the last
                    // computed percent fell short of it.
                    if (lastPercent != 100) {
                        progress(listener, 100);
                    }
                    final String path = file.getAbsolutePath();
                    // Posted after every progress post, so the listener gets 100 before success.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(path);
                        }
                    });
                } catch (IOException e) {
                    failed(listener, e);
                } finally {
                    // Closing the response in every path releases its connection.
                    response.close();
                }
            }
        });
    }

    private File storageRoot() {
        Context context = UserApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable.
        return root != null ? root : context.getFilesDir();
    }

    /**
     * The last path segment of the url, prefixed with the url's hash so that files of the same
     * name from different places do not overwrite each other.
     */
    private String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        return Integer.toHexString(url.hashCode()) + "_" + name;
    }

    /**
     * The listener is called without a null check, so download needs a non-null listener.
     */
    private void progress(final OnDownloadListener listener, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloading(percent);
            }
        });
    }

    private void failed(final OnDownloadListener listener, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    /**
     * Receives at most one of onDownloadSuccess or onDownloadFailed per download; progress calls
     * may come before either.
     */
    public interface OnDownloadListener {
        /**
         * @param path absolute path of the saved file
         */
        void onDownloadSuccess(String path);

        /**
         * @param progress percent downloaded, 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
