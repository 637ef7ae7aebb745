// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): estimates bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    long getBitrateEstimate();
}
