package com.ralnevia.laotu.entity.dialogue;

import java.io.Serializable;

/**
 * What service.AudioService plays and reports on the "musicInfo" event: the audio url and the
 * current position and total length in milliseconds.
 */
public class MusicInfo implements Serializable {
    private String audioUrl;
    private int curTime;
    private int totalTime;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getCurTime() {
        return curTime;
    }

    public void setCurTime(int curTime) {
        this.curTime = curTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }
}
