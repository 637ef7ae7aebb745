// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): media to prepare the player with.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
