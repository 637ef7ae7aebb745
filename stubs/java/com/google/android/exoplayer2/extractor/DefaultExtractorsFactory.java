// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): the default container extractors.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
