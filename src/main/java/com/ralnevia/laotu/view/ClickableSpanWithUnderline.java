/*
 * Base ClickableSpan holding a keyword, its position, a color and a listener, which subclasses
 * fill in and read. Its own onClick does nothing, and since updateDrawState is not overridden, the
 * default link styling applies.
 */
package com.ralnevia.laotu.view;

import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableSpanWithUnderline extends ClickableSpan {

    public String keyword;
    public int position;
    public int color;
    public OnClickListener onClickListener;
    /**
     * Value used to mean that no custom color is given, so the paint's link color is used instead.
     */
    public static final int NO_COLOR = -206;

    public String getKeyword() {
        return keyword;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View widget) {

    }
}
