// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): the stages of a transfer.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
