package com.melmemex.all.baselib.customView.page;

import android.content.Context;

/**
 * The layout's own children, with no state view over them.
 */
public class ContentState extends APageState {

    public ContentState(Context context, Page2Layout page2Layout) {
        super(context, page2Layout);
    }
}
