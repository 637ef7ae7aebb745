// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): transfer settings (defaults only).
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private TransferConfig() {
    }

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
