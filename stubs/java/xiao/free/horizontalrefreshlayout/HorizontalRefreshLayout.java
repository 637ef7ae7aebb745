// Stand-in for HorizontalRefreshLayout (not served by the registry): pull the content sideways past its first or last item to refresh.
package xiao.free.horizontalrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one content view (e.g. a horizontal RecyclerView). A rightward drag when the content cannot
 * scroll further left shows the left header; released past the trigger distance it starts the left
 * refresh (RefreshCallBack.onLeftRefreshing) and keeps the header shown until onRefreshComplete. The
 * same on the right side with a leftward drag.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private static final float DRAG_RATE = 0.5f;

    private final RefreshHeader[] headers = new RefreshHeader[2];
    private final View[] headerViews = new View[2];
    private RefreshCallBack callback;
    private final int touchSlop;
    private final int triggerDistance;

    private float downX;
    private float downY;
    private int dragSide = -1;
    private int refreshingSide = -1;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /** startOrEnd: {@link #LEFT} or {@link #RIGHT}. */
    public void setRefreshHeader(RefreshHeader header, int startOrEnd) {
        if (headerViews[startOrEnd] != null) {
            removeView(headerViews[startOrEnd]);
        }
        headers[startOrEnd] = header;
        View view = header.getView(this);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | (startOrEnd == LEFT ? Gravity.START : Gravity.END));
        view.setVisibility(INVISIBLE);
        headerViews[startOrEnd] = view;
        addView(view, params);
    }

    public void setRefreshCallback(RefreshCallBack callback) {
        this.callback = callback;
    }

    /** Ends a running refresh: the content slides back and the header hides. */
    public void onRefreshComplete() {
        refreshingSide = -1;
        settle();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerViews[LEFT] && child != headerViews[RIGHT]) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || refreshingSide != -1) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragSide = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    if (dx > 0 && headers[LEFT] != null && !content.canScrollHorizontally(-1)) {
                        dragSide = LEFT;
                    } else if (dx < 0 && headers[RIGHT] != null && !content.canScrollHorizontally(1)) {
                        dragSide = RIGHT;
                    }
                }
                break;
            default:
                break;
        }
        return dragSide != -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        if (content == null || dragSide == -1) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float offset = (event.getX() - downX) * DRAG_RATE;
                offset = dragSide == LEFT ? Math.max(0, offset) : Math.min(0, offset);
                content.setTranslationX(offset);
                View header = headerViews[dragSide];
                header.setVisibility(VISIBLE);
                headers[dragSide].onDragging(Math.abs(offset) / triggerDistance, header);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int side = dragSide;
                dragSide = -1;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(content.getTranslationX()) >= triggerDistance) {
                    refreshingSide = side;
                    content.setTranslationX(side == LEFT ? triggerDistance : -triggerDistance);
                    headers[side].onRefreshing(headerViews[side]);
                    if (callback != null) {
                        if (side == LEFT) {
                            callback.onLeftRefreshing();
                        } else {
                            callback.onRightRefreshing();
                        }
                    }
                } else {
                    settle();
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void settle() {
        View content = content();
        if (content != null) {
            content.animate().translationX(0).setDuration(200).start();
        }
        for (int side = LEFT; side <= RIGHT; side++) {
            if (headerViews[side] != null) {
                headerViews[side].setVisibility(INVISIBLE);
                headers[side].onIdle(headerViews[side]);
            }
        }
    }
}
