/*
 * Draws a single rounded bar anchored at the bottom, whose height is the clamped progress share of
 * the view height. setProgress and setColor store their value and request a redraw.
 */
package com.ralnevia.laotu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar filled from the bottom up to a percentage (0 to 100; more fills it), in a settable color.
 */
public class VerticalProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public VerticalProgressBar(Context context) {
        this(context, null);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#44D7B6"));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Values below 0 draw nothing, and values above 100 fill the whole view.
        int p = Math.max(0, Math.min(progress, 100));
        if (p == 0) {
            return;
        }
        // Progress 30 on a 200px-tall view gives a 60px bar from y 140 to 200. A corner radius of
        // half the width rounds the ends fully.
        float height = getHeight() * p / 100f;
        float radius = getWidth() / 2f;
        rect.set(0, getHeight() - height, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
