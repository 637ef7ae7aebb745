/*
 * Animates three rounded bars by redrawing from a posted runnable every 80 ms while playing is
 * set. Each draw computes bar heights from the time since start, with each bar shifted by its own
 * phase. start begins the chain once, stop ends it and leaves the bars at half height, and the
 * detach and attach callbacks pause and resume the chain with the window.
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
 * A "playing" icon: three vertical bars that rise and fall while started and rest at mid height
 * when stopped.
 */
public class VoisePlayingIcon extends View {

    private static final int BARS = 3;
    private static final long FRAME = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float[] phase = {0f, 0.9f, 1.8f};
    private boolean playing;
    private long startedAt;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (playing) {
                postDelayed(this, FRAME);
            }
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#44D7B6"));
    }

    public void start() {
        if (playing) {
            return;
        }
        playing = true;
        startedAt = System.currentTimeMillis();
        // Clearing any pending frame first keeps a single repeating chain running.
        removeCallbacks(frame);
        post(frame);
    }

    public void stop() {
        playing = false;
        removeCallbacks(frame);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(frame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            post(frame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bars keep a fifth of the space free on every side.
        float insetX = (getWidth() - getPaddingLeft() - getPaddingRight()) / 5f;
        float insetY = (getHeight() - getPaddingTop() - getPaddingBottom()) / 5f;
        float w = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * insetX;
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - 2 * insetY;
        if (w <= 0 || h <= 0) {
            return;
        }
        // Three bars with two equal gaps make five slots of width gap. A 50px-wide view without
        // padding has insetX 10, w 30 and gap 6, so the bars start at x 10, 22 and 34.
        float gap = w / (BARS * 2 - 1);
        float t = (System.currentTimeMillis() - startedAt) / 150f;
        for (int i = 0; i < BARS; i++) {
            // While playing, each level swings between 0.3 and 1.0 of h, with t advancing one unit
            // every 150 ms; the phase offsets keep the bars out of step.
            float level = playing ? 0.3f + 0.7f * (float) Math.abs(Math.sin(t + phase[i])) : 0.5f;
            float barH = h * level;
            float left = getPaddingLeft() + insetX + i * 2 * gap;
            float bottom = getPaddingTop() + insetY + h;
            rect.set(left, bottom - barH, left + gap, bottom);
            canvas.drawRoundRect(rect, gap / 2f, gap / 2f, paint);
        }
    }
}
