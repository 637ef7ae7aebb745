// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): a failure on the client side (no keys, file unreadable, no connection).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
