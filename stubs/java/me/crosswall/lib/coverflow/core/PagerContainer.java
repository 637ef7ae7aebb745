// Stand-in for CoverFlow (not served by the registry): a frame around a ViewPager whose side pages stay visible and touchable.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Uses the ViewPager child of its layout, or makes one. Children are not clipped, so neighbouring
 * pages show beside a narrower pager, and touches beside the pager are passed to it.
 */
public class PagerContainer extends FrameLayout {
    private ViewPager pager;

    public PagerContainer(Context context) {
        this(context, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findPager();
    }

    private void findPager() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) getChildAt(i);
                return;
            }
        }
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getViewPager() {
        if (pager == null) {
            findPager();
        }
        return pager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewPager p = getViewPager();
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(-p.getLeft(), -p.getTop());
        boolean handled = p.dispatchTouchEvent(copy);
        copy.recycle();
        return handled;
    }
}
