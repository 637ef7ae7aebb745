/*
 * Smooth-scrolls a RecyclerView so that the target item ends up aligned with the start edge (top
 * or left) in either orientation, rather than just scrolled into view.
 */
package com.ralnevia.laotu.utils;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
