/*
 * Draws a progress ring sized to the view's shorter side and centred in it: a full grey circle,
 * then a green arc whose length follows the value from setCurrent, then that value with a percent
 * sign in the middle. setCurrent only stores the value and asks for a redraw, and all paints are
 * set up once in the constructor.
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
 * A ring showing a percentage: a grey track, a green arc from the top, and the number ("25%")
 * in the middle. Values above 100 fill the ring and are shown as they are.
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(6 * density);
        trackPaint.setColor(Color.parseColor("#E8E8E8"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#44D7B6"));
        textPaint.setColor(Color.parseColor("#282B37"));
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * @param current percent reached
     */
    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The oval is inset by half the stroke so the whole stroke stays inside the view: for a
        // 200 by 100 view with a 6px stroke, size is 100 and the oval runs from (53, 3) to (147,
        // 97).
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Each percent is 3.6 degrees, drawn clockwise from -90 (the top), so 25 gives 90 degrees.
        // Negative values draw no arc, while the text still shows the raw number.
        float sweep = Math.max(0, Math.min(current, 100)) * 3.6f;
        if (sweep > 0) {
            canvas.drawArc(oval, -90, sweep, false, arcPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(current + "%", getWidth() / 2f, baseline, textPaint);
    }
}
