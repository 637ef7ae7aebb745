// Stand-in for the Aliyun player SDK (a video renderer): a playback error.
package com.aliyun.player.bean;

public class ErrorInfo {
    private String msg;

    public ErrorInfo(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
