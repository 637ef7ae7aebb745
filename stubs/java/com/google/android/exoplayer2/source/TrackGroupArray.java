// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): the media's tracks (none here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
}
