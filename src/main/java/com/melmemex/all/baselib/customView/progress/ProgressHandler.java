package com.melmemex.all.baselib.customView.progress;

import android.os.Message;

/**
 * Passes progress reports from a worker thread to a Handler's thread: sendMessage posts a report,
 * handleMessage receives it there and calls onProgress.
 */
public abstract class ProgressHandler {

    protected abstract void sendMessage(ProgressBean progressBean);

    protected abstract void handleMessage(Message message);

    protected abstract void onProgress(long bytesRead, long contentLength, boolean done);
}
