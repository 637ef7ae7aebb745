// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): bytes sent so far.
package com.tencent.cos.xml.listener;

public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
