/*
 * A view group that turns a list of strings into styled TextView tags and places them row by row,
 * starting a new row when the next tag would pass the right padding edge. onMeasure and onLayout
 * apply the same wrapping rule, so the measured height matches the rows that are placed. The
 * selected list is shared by the tap handlers, setLableSelected, getSelectedLables and applyState,
 * and its order is the order reported to the listener.
 */
package com.ralnevia.laotu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows words as tags laid out left to right, wrapping onto new rows. Tapping a tag selects it
 * (appending it to the selection) or deselects it; the selection keeps the order of the taps and
 * is reported to the listener after each tap.
 */
public class LineBreakLayout extends ViewGroup {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final int padH;
    private final int padV;
    private final float radius;
    private final int strokeWidth;

    /**
     * The selected tags, in the order they were chosen.
     */
    private final List<TextView> selected = new ArrayList<>();
    private OnLablesChangeListener onLablesChangeListener;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Spacing, padding, corner radius and stroke are converted from dp once. The stroke never
        // drops below 1px, since (int) 0.75 would give 0.
        horizontalSpace = (int) (10 * density);
        verticalSpace = (int) (10 * density);
        padH = (int) (14 * density);
        padV = (int) (7 * density);
        radius = 16 * density;
        strokeWidth = Math.max(1, (int) density);
    }

    public void setOnLablesChangeListener(OnLablesChangeListener listener) {
        this.onLablesChangeListener = listener;
    }

    /**
     * Shows the labels as tags.
     *
     * @param add true appends them to the tags shown, false replaces those (and clears the
     *            selection)
     */
    public void setLables(List<String> lables, boolean add) {
        // Replacing also empties the selection, which would otherwise refer only to tags that are
        // now removed.
        if (!add) {
            removeAllViews();
            selected.clear();
        }
        if (lables == null) {
            return;
        }
        for (String lable : lables) {
            final TextView tv = new TextView(getContext());
            tv.setText(lable);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padH, padV, padH, padV);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap toggles membership, and a newly selected tag goes to the end of the
                    // list, so tapping A, then B, then A again leaves only B.
                    if (selected.contains(tv)) {
                        selected.remove(tv);
                    } else {
                        selected.add(tv);
                    }
                    applyState(tv);
                    if (onLablesChangeListener != null) {
                        onLablesChangeListener.onLablesChange(getSelectedLables());
                    }
                }
            });
            applyState(tv);
            addView(tv);
        }
    }

    /**
     * Marks the given labels selected, in the given order (each one picks a tag of that text not
     * yet selected). The listener is not called.
     */
    public void setLableSelected(List<String> lables) {
        if (lables == null) {
            return;
        }
        for (String lable : lables) {
            for (int i = 0; i < getChildCount(); i++) {
                TextView tv = (TextView) getChildAt(i);
                // Each label selects the first tag with that text that is not yet selected, so two
                // equal labels pick two equal tags. A label with no free match is skipped, and
                // tags already selected keep their place.
                if (!selected.contains(tv) && tv.getText().toString().equals(lable)) {
                    selected.add(tv);
                    applyState(tv);
                    break;
                }
            }
        }
    }

    /**
     * The selected labels in the order they were chosen.
     */
    public List<String> getSelectedLables() {
        List<String> list = new ArrayList<>();
        for (TextView tv : selected) {
            list.add(tv.getText().toString());
        }
        return list;
    }

    /**
     * Builds a new rounded background on every call. A tag in the selection gets the accent fill
     * with white text; any other tag gets a white fill with dark text. Both states share the same
     * accent outline.
     */
    private void applyState(TextView tv) {
        boolean on = selected.contains(tv);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(radius);
        bg.setColor(on ? Color.parseColor("#44D7B6") : Color.WHITE);
        bg.setStroke(strokeWidth, Color.parseColor("#44D7B6"));
        tv.setBackground(bg);
        tv.setTextColor(on ? Color.WHITE : Color.parseColor("#282B37"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // A tag wraps when adding it after the spacing would pass maxWidth, but never when the
            // row is empty, so a tag wider than the limit takes a row alone. With maxWidth 300,
            // spacing 10 and tags 120, 120 and 80 wide, the first row reaches 250 and the third
            // tag starts a second row.
            if (lineWidth > 0 && lineWidth + horizontalSpace + cw > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalSpace;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += (lineWidth > 0 ? horizontalSpace : 0) + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY uses the given width. AT_MOST uses the widest row plus padding, capped at the
        // given size. UNSPECIFIED uses the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // x already includes the spacing after the previous tag, so this test matches the
            // measuring rule: a tag moves down only when the row already holds a tag and its right
            // edge would pass maxRight.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + horizontalSpace;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    public interface OnLablesChangeListener {
        void onLablesChange(List<String> lables);
    }
}
