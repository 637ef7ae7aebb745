// Stand-in for the Aliyun player SDK (a video renderer): kinds of info the player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    AutoPlayStart,
    BufferedPosition,
    CurrentPosition
}
