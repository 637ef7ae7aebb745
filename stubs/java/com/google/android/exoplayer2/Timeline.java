// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): the media's structure (here one window of the given duration).
package com.google.android.exoplayer2;

public class Timeline {
    private final long durationMs;

    public Timeline(long durationMs) {
        this.durationMs = durationMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}
