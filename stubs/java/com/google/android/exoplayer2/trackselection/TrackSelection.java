// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): a track selection and its factory.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
