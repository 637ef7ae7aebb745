// Stand-in for the Tencent LiteAV VOD player (a video renderer): the player settings the app sets (the progress interval is used).
package com.tencent.rtmp;

public class TXVodPlayConfig {
    int progressInterval = 500;
    String cacheFolderPath;
    int maxCacheItems;
    boolean enableAccurateSeek = true;

    public void setProgressInterval(int intervalMs) {
        this.progressInterval = intervalMs;
    }

    public void setCacheFolderPath(String path) {
        this.cacheFolderPath = path;
    }

    public void setMaxCacheItems(int maxCacheItems) {
        this.maxCacheItems = maxCacheItems;
    }

    public void setEnableAccurateSeek(boolean enable) {
        this.enableAccurateSeek = enable;
    }
}
