/*
 * Delivers download progress on the main thread. sendMessage can run on any thread; it wraps the
 * ProgressBean in a message with what 1 and posts it to a ResponseHandler on the main looper.
 * handleMessage then unpacks that bean into onProgress.
 */
package com.melmemex.all.baselib.customView.progress;

import android.os.Looper;
import android.os.Message;

/**
 * 用于在ResponseBody中回调下载进度，进度经主线程Handler分发。
 */

public abstract class DownloadProgressHandler extends ProgressHandler {
    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());
    private static final int DOWNLOAD_PROGRESS = 1;
    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(DOWNLOAD_PROGRESS, progressBean).sendToTarget();
    }
    @Override
    protected void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == DOWNLOAD_PROGRESS) {
            ProgressBean progressModel = (ProgressBean) msg.obj;
            onProgress(progressModel.getBytesRead(), progressModel.getContentLength(), progressModel.isDone());
        }
    }
}
