// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): a source of media bytes and its factory.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
