// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): chooses tracks for the player.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
