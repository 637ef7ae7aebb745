/*
 * Checks that DownloadProgressHandler and UploadProgressHandler pass ProgressBean messages sent
 * from a worker thread on to onProgress on the main thread. Each override writes a line with its
 * direction, byte counts, done flag and the thread it ran on into one shared list. The test waits
 * until all three lines have arrived, then checks both their order and their thread.
 */
package com.melmemex.all.baselib.customView.progress;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.ralnevia.laotu.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Progress read on a worker thread reaches onProgress on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class ProgressHandlersTest {

    @Test
    public void downloadAndUploadProgressArriveOnTheMainThread() throws InterruptedException {
        List<String> seen = new ArrayList<>();
        // Each override ends its line with main or worker, naming the thread that called
        // onProgress.
        DownloadProgressHandler download = new DownloadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                seen.add("down " + bytesRead + "/" + contentLength + (done ? " done" : "") + main());
            }
        };
        UploadProgressHandler upload = new UploadProgressHandler() {
            @Override
            protected void onProgress(long bytesRead, long contentLength, boolean done) {
                seen.add("up " + bytesRead + "/" + contentLength + (done ? " done" : "") + main());
            }
        };
        // The worker sends two download beans and then one upload bean; the last one of each kind
        // is marked done.
        Thread worker = new Thread(() -> {
            download.sendMessage(new ProgressBean(512, 1024, false));
            download.sendMessage(new ProgressBean(1024, 1024, true));
            upload.sendMessage(new ProgressBean(100, 100, true));
        });
        worker.start();
        // Joining the worker makes sure all three sends have been made; onProgress still runs
        // later on the main looper, so the list is then polled.
        worker.join();
        AppTestSupport.waitFor(() -> seen.size() == 3);
        // The lines arrive in the order they were sent, and every one of them ran on the main
        // thread.
        assertEquals("[down 512/1024 main, down 1024/1024 done main, up 100/100 done main]", seen.toString());
    }

    private static String main() {
        // The calling thread is the main thread when its looper is the main looper.
        return Looper.myLooper() == Looper.getMainLooper() ? " main" : " worker";
    }
}
