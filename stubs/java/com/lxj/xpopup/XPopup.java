// Stand-in for XPopup (not served by the registry): the builder of the popups this app opens.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BottomListPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private int maxHeight;

        public Builder(Context context) {
            this.context = context;
        }

        /** Highest the popup's list grows, in pixels. */
        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return new BottomListPopupView(context, title, data, listener, maxHeight);
        }
    }
}
