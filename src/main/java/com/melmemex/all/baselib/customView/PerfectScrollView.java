/*
 * Extends NestedScrollView to decide when to take a vertical drag away from its child. It
 * intercepts a mostly vertical drag in two cases: moving up while not yet scrolled to the bottom,
 * or moving down while rvScrollListener reports that the inner list is at its top. Otherwise it
 * defers to NestedScrollView.
 */
package com.melmemex.all.baselib.customView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class PerfectScrollView extends NestedScrollView {

    public PerfectScrollView(Context context) {
        super(context);
    }

    public PerfectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These hold the last raw position and are updated after every event that isn't intercepted,
     * so distances are measured per event rather than from the first touch.
     */
    float downy = 0;
    float downx = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.i("Perfect", "sv onInterceptTouchEvent2:ev.getAction=" + ev.getAction());

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downy = ev.getRawY();
                downx = ev.getRawX();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveY = ev.getRawY();
                float moveX = ev.getRawX();
                int disy = (int) (moveY - downy);
                int disx = (int) (moveX - downx);
                Log.i("Perfect", "sv isTop=" + isTop());
                // For example, with disy -12, disx 3 and not yet at the bottom, the view
                // intercepts so it can scroll itself up.
                if (disy < 0 && (!isBottom()) && (Math.abs(disx) < Math.abs(disy))) {
                    return true;
                }
                // setRvScrollListener must have been called before any downward drag reaches this
                // point.
                if (disy > 0&&rvScrollListener.isTop()&&(Math.abs(disx) < Math.abs(disy))) {
                    return true;
                }

                break;
            }
        }

        downy = ev.getRawY();
        downx = ev.getRawX();
        return super.onInterceptTouchEvent(ev);
    }

    boolean isTop() {
        return getScrollY() == 0;
    }

    /**
     * The view counts as at the bottom once the first child's height is no more than scrollY plus
     * the view height. For example, a 2000px child with an 800px view is at the bottom at scrollY
     * 1200. A child must exist.
     */
    boolean isBottom() {
            View childView = getChildAt(0);
        return childView.getMeasuredHeight() <= getScrollY() + getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.i("Perfect", "sv dispatchTouchEvent1:ev.getAction=" + ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    public interface RVScrollListener {
        boolean isTop();
    }

    RVScrollListener rvScrollListener;

    public void setRvScrollListener(RVScrollListener rvScrollListener) {
        this.rvScrollListener = rvScrollListener;
    }

}
