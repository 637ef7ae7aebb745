// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): a playback error.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(String message) {
        super(message);
    }
}
