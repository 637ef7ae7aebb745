// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): stage changes of a transfer.
package com.tencent.cos.xml.transfer;

public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
