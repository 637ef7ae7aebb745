package com.ralnevia.laotu.view;

import android.text.TextPaint;
import android.util.Log;
import android.view.View;

/**
 * Clickable span that keeps ClickableSpan's default drawing but removes shadow and background.
 * Text uses either the link color or a fixed color.
 */
public class ClickableSpanUnderline extends ClickableSpanWithUnderline {

    private static final String TAG = "NoUnderline";

    /**
     *
     * @param keyword the keyword on onclick.
     * @param position the position
     * @param color need text color
     * @param listener a click event listener (PS: you can use the way OnClickListener already has)
     */
    public ClickableSpanUnderline(String keyword, int position, int color, OnClickListener listener){
        this.keyword = keyword;
        this.position = position;
        this.color = color;
        this.onClickListener = listener;
    }

    public ClickableSpanUnderline(int color, OnClickListener listener){
        // No keyword, with position 0.
        this(null, 0, color, listener);
    }

    public ClickableSpanUnderline(OnClickListener listener){
        // NO_COLOR makes updateDrawState use the paint's linkColor.
        this(NO_COLOR, listener);
    }

    /**
     * rewrite to change the color of the keyword that one word need.
     * @param ds TextPaint
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if(color == ClickableSpanWithUnderline.NO_COLOR)
            ds.setColor(ds.linkColor);
        else
            ds.setColor(color);
        ds.clearShadowLayer();
        // Zero clears any background highlight behind the span text.
        ds.bgColor = 0;
    }

    @Override
    public void onClick(View widget) {
        // The listener gets the span itself, so it can read the keyword and position.
        if(onClickListener != null)
            onClickListener.onClick(widget, this);
        else
            Log.w(TAG, "listener was null");
    }
}
