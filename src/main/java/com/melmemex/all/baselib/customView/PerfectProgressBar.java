/*
 * Draws a progress bar that animates a green dot toward the target progress. setProgress only
 * records the target. Each onDraw moves the dot by a fiftieth of the target's pixel width, and
 * once the dot is ahead of the bar's real progress, it pushes that progress forward to match.
 * Because invalidate is called on every frame, the loop keeps running. A GONE request is deferred
 * until the dot reaches the target.
 */
package com.melmemex.all.baselib.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

public class PerfectProgressBar extends ProgressBar {
    Paint paint;
    float movex = 0;
    int oldProgress;
    int newProgress;
    boolean isFinishAnimation = false;

    public PerfectProgressBar(Context context) {
        super(context);
        init();
    }

    public PerfectProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PerfectProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PerfectProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int measureWeidth = getMeasuredWidth();
        int max = getMax();
        // For example, with max 100, a target of 50 and a width of 1000px, newP is 500 and xSpeed
        // is 10, so the dot reaches the target after 50 frames.
        float newOldp = newProgress / (max + 0f);
        float newP = measureWeidth * newOldp;
        float xSpeed = newP / 50f;
        movex += xSpeed;
        Log.i("progressBar", "movex=" + movex);
        if (movex <= newP) {
            // The real progress only grows once the dot has passed it, and the dot is then drawn
            // 30px behind.
            if (movex >= getProgress() / (max + 0f) * measureWeidth) {
                // The displayed progress comes from the dot position as a fraction of width, on
                // the 0-max scale.
                super.setProgress((int) (movex / getMeasuredWidth() * max));
                canvas.drawPoint(movex - 30, getMeasuredHeight() / 2, paint);
            } else {
                canvas.drawPoint(movex, getMeasuredHeight() / 2, paint);
            }
        }
        // The animation restarts after passing the target, or when the target is 0 so the dot
        // can't move. Any pending GONE is applied at this point.
        if (movex > newP || xSpeed == 0) {
            if (isFinishAnimation) {
                super.setVisibility(GONE);
            }
            movex = 0;
        }
        invalidate();
    }

    public void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // A 20px stroke makes drawPoint draw a visible dot.
        paint.setStrokeWidth(20);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setColor(Color.GREEN);

    }

    @Override
    public void setVisibility(int value) {
        // GONE only sets the flag, and onDraw hides the bar later. Other values pass straight
        // through.
        if (value == GONE) {
            isFinishAnimation = true;
        } else {
            super.setVisibility(value);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Becoming visible again cancels a pending hide.
        if (visibility == VISIBLE) {
            isFinishAnimation = false;
        }
    }

    /**
     * super is not called, so the base progress only moves inside onDraw.
     */
    @Override
    public synchronized void setProgress(int progress) {
        oldProgress = getProgress();
        newProgress = progress;
    }
}
