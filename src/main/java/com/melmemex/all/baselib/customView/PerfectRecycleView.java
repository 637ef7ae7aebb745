/*
 * Extends RecyclerView to log every touch event's action at the dispatch, intercept and touch
 * stages under the tag "Perfect". All handling is left to RecyclerView. It also holds a
 * NestedScrollView set through setNestedScrollView.
 */
package com.melmemex.all.baselib.customView;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class PerfectRecycleView extends RecyclerView {
    private NestedScrollView nestedScrollView;

    public PerfectRecycleView(Context context) {
        super(context);
    }

    public PerfectRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PerfectRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNestedScrollView(NestedScrollView nestedScrollView) {
        this.nestedScrollView = nestedScrollView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // These logs share the tag used by PerfectScrollView, so the order of calls between the
        // two views can be traced.
        Log.i("Perfect","rv dispatchTouchEvent: action="+ev.getAction());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Log.i("Perfect","rv onInterceptTouchEvent: action="+e.getAction());
        return super.onInterceptTouchEvent(e);

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        Log.i("Perfect","rv onTouchEvent: action="+e.getAction());
        return super.onTouchEvent(e);

    }
}
