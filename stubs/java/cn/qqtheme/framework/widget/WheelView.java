// Stand-in for AndroidPicker (not served by the registry): a vertical wheel of items, scrolled by dragging, that settles on one.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the selected item in the middle, between two divider lines, with {@code offset} items above
 * and below. Dragging moves the items; on release the wheel settles on the nearest item, wrapping
 * around unless cycling is disabled.
 */
public class WheelView extends View {

    /** The divider lines around the selected item; ratio is the part of the width they leave free. */
    public static class DividerConfig {
        float ratio;
        int color = 0xFF83CDE6;
        int thick = 2;

        public DividerConfig(float ratio) {
            this.ratio = ratio;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedIndex;
    private boolean cycleDisable;
    private int normalColor = 0xFFBBBBBB;
    private int focusColor = 0xFF0288CE;
    private String label = "";
    private boolean onlyCenterLabel = true;
    private float textSizePx;
    private int offset = 3;
    private float lineSpaceMultiplier = 2.0f;
    private DividerConfig dividerConfig = new DividerConfig(0.1f);

    private float downY;
    private float dragY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSizePx = sp(16);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        invalidate();
    }

    /** A unit shown after the selected item, or after every item when onlyCenter is false. */
    public void setLabel(String label, boolean onlyCenter) {
        this.label = label == null ? "" : label;
        this.onlyCenterLabel = onlyCenter;
        invalidate();
    }

    public void setItems(List<?> items) {
        setItems(items, 0);
    }

    public void setItems(List<?> items, int index) {
        this.items.clear();
        if (items != null) {
            for (Object item : items) {
                this.items.add(String.valueOf(item));
            }
        }
        selectedIndex = this.items.isEmpty() ? 0 : Math.max(0, Math.min(index, this.items.size() - 1));
        requestLayout();
        invalidate();
    }

    /** In sp. */
    public void setTextSize(float size) {
        textSizePx = sp(size);
        requestLayout();
        invalidate();
    }

    /** Items shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = Math.max(1, offset);
        requestLayout();
    }

    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = Math.max(1.0f, multiplier);
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        this.dividerConfig = config;
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float itemHeight() {
        return textSizePx * lineSpaceMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * (offset * 2 + 1)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        paint.setTextSize(textSizePx);
        if (!items.isEmpty()) {
            for (int i = -offset - 1; i <= offset + 1; i++) {
                int index = selectedIndex + i;
                if (cycleDisable) {
                    if (index < 0 || index >= items.size()) {
                        continue;
                    }
                } else {
                    index = ((index % items.size()) + items.size()) % items.size();
                }
                float y = centerY + i * h + dragY;
                boolean center = Math.abs(y - centerY) < h / 2;
                paint.setColor(center ? focusColor : normalColor);
                String text = items.get(index);
                if (!label.isEmpty() && (center || !onlyCenterLabel)) {
                    text = text + label;
                }
                float baseline = y - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(text, centerX, baseline, paint);
            }
        }
        if (dividerConfig != null) {
            paint.setColor(dividerConfig.color);
            paint.setStrokeWidth(dividerConfig.thick);
            float margin = getWidth() * dividerConfig.ratio;
            canvas.drawLine(margin, centerY - h / 2, getWidth() - margin, centerY - h / 2, paint);
            canvas.drawLine(margin, centerY + h / 2, getWidth() - margin, centerY + h / 2, paint);
        }
        paint.setColor(Color.BLACK);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragY = event.getY() - downY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getY() - downY;
                int steps;
                if (Math.abs(moved) < itemHeight() / 4 && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle moves to that item.
                    steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                } else {
                    steps = -Math.round(moved / itemHeight());
                }
                int index = selectedIndex + steps;
                if (cycleDisable) {
                    index = Math.max(0, Math.min(items.size() - 1, index));
                } else {
                    index = ((index % items.size()) + items.size()) % items.size();
                }
                // The index is only stored and redrawn, and no listener is told. The library's
                // wheel scrolls to the item with an animation, supports flinging, and reports the
                // settled item to its item-select listener.
                selectedIndex = index;
                dragY = 0;
                invalidate();
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
