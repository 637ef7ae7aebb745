/*
 * Runs an endlessly looping carousel on a ViewPager. The constructor pads the data with a copy of
 * its last item in front and a copy of its first item at the end, and builds one view per padded
 * item through the subclass's getItemView. It then attaches itself as the pager's adapter and page
 * listener, and schedules a tick every 8 seconds. Each tick posts a message to handlervp, which
 * advances to the next page. When a scroll comes to rest on a padding page,
 * onPageScrollStateChanged jumps without animation to the real page that the padding copies, and
 * alphChange highlights the matching dot. Call onDistory or clearTask to stop the timer.
 */
package com.melmemex.all.baselib.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.util.DensityUtil;
import com.melmemex.all.baselib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class HomeVPAdapter<T> extends PagerAdapter implements ViewPager.OnPageChangeListener {

    protected Context mContext;
    protected List<View> views;
    protected ViewPager mViewPager;
    private int currentPosition = 0;
    private ScheduledExecutorService scheduledExecutorService;
    private Handler handlervp = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The modulo keeps the index inside views. For example, with 5 views it goes from 4
            // back to 0.
            currentPosition = (currentPosition + 1) % views.size();
            mViewPager.setCurrentItem(currentPosition);
        }

    };
    LinearLayout llDot;
    ViewChangeListener viewChangeListener;

    /**
     * The position is an index into the padded list, so positions 0 and the last one are padding
     * copies.
     */
    public abstract View getItemView(T data, int position);

    public HomeVPAdapter(Context context, List<T> datas, ViewPager viewPager, LinearLayout llDot) {
        // With no data or a single item, the dots are hidden and llDot becomes null, so alphChange
        // and the dot code below do nothing.
        if (datas != null && datas.size() > 1) {
            this.llDot = llDot;
        } else {
            llDot.setVisibility(View.GONE);
            this.llDot = null;
        }
        mContext = context;
        views = new ArrayList<View>();
        if (this.llDot != null) {
            llDot.removeAllViews();
            if (TextUtil.isValidate(datas)) {
                // The dots are built before the padding is added, so there is one dot per real
                // item. Each dot is 7dp square with 4.5dp side margins.
                for (int i = 0; i <datas.size() ; i++) {
                    ImageView iv = new ImageView(context);
                    iv.setImageResource(R.mipmap.vp_ic_dot);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context,7), DensityUtil.dip2px(context,7));
                    layoutParams.setMargins(DensityUtil.dip2px(context,4.5f), 0, DensityUtil.dip2px(context, 4.5f), 0);
                    this.llDot.addView(iv, layoutParams);
                }
                alphChange(0);
            }
        }
        // This changes the caller's list in place. For example, [A,B,C] becomes [C,A,B,C,A]. After
        // the insert at 0, get(1) is the original first item.
        if (datas != null && datas.size() > 1) {
            datas.add(0, datas.get(datas.size() - 1));
            datas.add(datas.get(1));
        }
        for (int i = 0; datas != null && i < datas.size(); i++) {
            views.add(getItemView(datas.get(i), i));
        }
        mViewPager = viewPager;
        Log.i("ceshi+", "" + mViewPager.hashCode());
        viewPager.setAdapter(this);
        viewPager.addOnPageChangeListener(this);
        // Index 1 is the first real item.
        viewPager.setCurrentItem(1, false);
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // The task runs on the executor's thread, so it only posts to the Handler and never
        // touches the pager itself. The first run comes after 8 seconds and later runs come 8
        // seconds after each other.
        scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 8, 8, TimeUnit.SECONDS);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are the prebuilt views, reused rather than recreated.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeping the index in step with swipes makes the timer continue from the page the user
        // chose.
        currentPosition = position;
        if (viewChangeListener != null)
            viewChangeListener.change(views.get(position), position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Index 0 copies the last item, so the pager jumps to views.size() - 2, the real
                // last item. For example, with 5 views it jumps to index 3 and lights the last
                // dot.
                if (currentPosition == 0) {
                    mViewPager.setCurrentItem(views.size() - 2, false);
                    if (llDot != null) {
                        alphChange(llDot.getChildCount() - 1);
                    }
                } else if (currentPosition == views.size() - 1) {
                    // The last index copies the first item, so the pager jumps to index 1 and dot
                    // 0.
                    mViewPager.setCurrentItem(1, false);
                    alphChange(0);
                } else {
                    // Real pages map to dots offset by one, so page 2 lights dot 1.
                    alphChange(currentPosition - 1);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    /**
     * Every dot is reset to a 7x7dp dot, then the dot at position is widened to 14x7dp with the
     * selection shape. The position must be a valid dot index.
     */
    public void alphChange(int position) {
        if (llDot != null) {
            for (int i = 0; i < llDot.getChildCount(); i++) {
                ImageView imageView = (ImageView) llDot.getChildAt(i);
                imageView.setImageResource(R.mipmap.vp_ic_dot);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,7), DensityUtil.dip2px(mContext,7));
                layoutParams.setMargins(DensityUtil.dip2px(mContext,4.5f), 0, DensityUtil.dip2px(mContext, 4.5f), 0);
                imageView.setLayoutParams(layoutParams);
                llDot.requestLayout();
            }
            ImageView imageView = (ImageView) llDot.getChildAt(position);
            imageView.setImageResource(R.drawable.banner_select_shape);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext,14), DensityUtil.dip2px(mContext,7));
            layoutParams.setMargins(DensityUtil.dip2px(mContext,4.5f), 0, DensityUtil.dip2px(mContext, 4.5f), 0);
            imageView.setLayoutParams(layoutParams);
            llDot.requestLayout();
        }
    }

    /**
     * Nulling the executor makes repeat calls do nothing.
     */
    public void onDistory() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
    }

    public void setViewChangeListener(ViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    /**
     * 执行轮播图切换任务
     *
     */
    private class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            if (views != null && TextUtil.isValidate(views)) {
                handlervp.obtainMessage().sendToTarget(); // 通过Handler切换图片
            }
        }

    }

    public void clearTask() {
        onDistory();
    }

    /**
     * The position passed here is the padded index from onPageSelected.
     */
    public interface ViewChangeListener {
        public void change(View view, int position);
    }

}
