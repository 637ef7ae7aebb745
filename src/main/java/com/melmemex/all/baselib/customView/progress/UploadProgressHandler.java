/*
 * Delivers upload progress on the main thread. sendMessage wraps each ProgressBean in a message
 * with what 0 and posts it to a main-looper ResponseHandler. handleMessage unpacks it into
 * onProgress(bytesRead, contentLength, done).
 */
package com.melmemex.all.baselib.customView.progress;

import android.os.Looper;
import android.os.Message;

/**
 * 上传进度经主线程Handler分发
 */

public abstract class UploadProgressHandler extends ProgressHandler {
    private static final int UPLOAD_PROGRESS = 0;
    protected ResponseHandler mHandler = new ResponseHandler(this, Looper.getMainLooper());
    @Override
    protected void sendMessage(ProgressBean progressBean) {
        mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean).sendToTarget();
    }
    @Override
    protected void handleMessage(Message msg) {
        // The check uses 0, unlike the download handler's 1, and any other what value is dropped.
        if (msg.what == UPLOAD_PROGRESS) {
            ProgressBean progressModel = (ProgressBean) msg.obj;
            onProgress(progressModel.getBytesRead(), progressModel.getContentLength(), progressModel.isDone());
        }
    }
}
