package com.ralnevia.laotu.view;

import android.text.TextPaint;
import android.util.Log;
import android.view.View;

/**
 * Clickable span like ClickableSpanUnderline, drawn without an underline. Text uses either the
 * link color or a fixed color.
 */
public class ClickableSpanNoUnderline extends ClickableSpanWithUnderline {

    private static final String TAG = "NoUnderline";

    /**
     * @param keyword  the keyword on onclick.
     * @param position the position
     * @param color    need text color
     * @param listener a click event listener
     */
    public ClickableSpanNoUnderline(String keyword, int position, int color, OnClickListener listener) {
        this.keyword = keyword;
        this.position = position;
        this.color = color;
        this.onClickListener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (color == ClickableSpanWithUnderline.NO_COLOR)
            ds.setColor(ds.linkColor);
        else
            ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        ds.bgColor = 0;
    }

    @Override
    public void onClick(View widget) {
        // The listener gets the span itself, so it can read the keyword and position.
        if (onClickListener != null)
            onClickListener.onClick(widget, this);
        else
            Log.w(TAG, "listener was null");
    }
}
