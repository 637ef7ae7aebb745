// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): a bandwidth meter with no estimate yet.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
    /** No estimate. */
    public static final long NO_ESTIMATE = -1;

    @Override
    public long getBitrateEstimate() {
        return NO_ESTIMATE;
    }
}
