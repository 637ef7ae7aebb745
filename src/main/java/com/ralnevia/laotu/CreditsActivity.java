/*
 * Shows a user's points per period as a horizontally scrolling bar chart, with a per-drill
 * breakdown for the selected bar listed below it. getHistogram loads one page of periods into
 * mHistogramBeanLisk. Page 1 replaces the list and selects its last bar, while later pages, pulled
 * in by the left-side refresh, are put in front. Selecting a bar, by a tap or on first load, flags
 * it with setChick, fills the total, target and date labels, and calls periodDetail, which
 * replaces mLisk. smoothMoveToPosition, together with mToPosition and mShouldScroll, brings a bar
 * into view, in two steps when the bar lies past the last visible item.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.StatisticsApi;
import com.ralnevia.laotu.swagger.codegen.dto.PagingUserPeriodStatisticsVo;
import com.ralnevia.laotu.swagger.codegen.dto.UserDrillTypeVo;
import com.ralnevia.laotu.swagger.codegen.dto.UserPeriodStatisticsItemVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.TimeUtils;
import com.ralnevia.laotu.view.VerticalProgressBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.Headers;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;
import xiao.free.horizontalrefreshlayout.RefreshCallBack;
import xiao.free.horizontalrefreshlayout.refreshhead.MaterialRefreshHeader;

public class CreditsActivity extends MyBaseActivity {
    RecyclerView histogram_recycleView, recyclerView;
    HorizontalRefreshLayout horizontal_refresh;
    TextView tv_totalPoint, tv_targetPoint, tv_time;
    private ImageView mImgBack;
    private BaseQuickAdapter<UserDrillTypeVo, BaseViewHolder> mAdapter;
    private BaseQuickAdapter<UserPeriodStatisticsItemVo, BaseViewHolder> mHistogramAdapter;
    private List<UserDrillTypeVo> mLisk = new ArrayList<>();
    private List<UserPeriodStatisticsItemVo> mHistogramBeanLisk = new ArrayList<>();
    /**
     * A 1-based page number. The right-side refresh resets it to 1, and the left-side refresh
     * raises it only when the last response reported another page. A failed load undoes that
     * increase.
     */
    private int page = 1;
    /**
     * Holds the most recent page response and is null until the first success. While it is null, a
     * left-side pull just stops the spinner.
     */
    private PagingUserPeriodStatisticsVo pagingUserPeriodStatistics;
    private Context mContext;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_credits);
    }

    @Override
    protected void getDataFromLocal() {
        mContext = this.getApplicationContext();
        LinearLayoutManager histogramLayoutManager = new LinearLayoutManager(this);
        // With a horizontal layout the bars line up left to right, and smoothMoveToPosition
        // scrolls them by their getLeft offsets.
        histogramLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        histogram_recycleView.setLayoutManager(histogramLayoutManager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initView() {
        // One header is set for each refresh side, at indices 0 and 1, to match the left and right
        // callbacks below.
        horizontal_refresh.setRefreshHeader(new MaterialRefreshHeader(0), 0);
        horizontal_refresh.setRefreshHeader(new MaterialRefreshHeader(1), 1);
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        horizontal_refresh.setRefreshCallback(new RefreshCallBack() {
            @Override
            public void onLeftRefreshing() {
                // Without a check for another page, a pull past the oldest data would request a
                // page that does not exist. onRefreshComplete stops the spinner in both of these
                // dead-end branches.
                if (pagingUserPeriodStatistics != null) {
                    if (pagingUserPeriodStatistics.getHasNextPage()) {
                        page++;
                        getHistogram();
                    } else {
                        horizontal_refresh.onRefreshComplete();
                    }
                } else {
                    horizontal_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onRightRefreshing() {
                // Restarting at page 1 makes onSuccess clear the list, reselect the last bar and
                // reload its detail.
                page = 1;
                getHistogram();
            }
        });

        initHistogramRecycleView();
        initRecyclerView();
        getHistogram();
    }

    private void initRecyclerView() {
        // mLisk is bound by reference, so periodDetail only has to refill it and notify.
        mAdapter = new BaseQuickAdapter<UserDrillTypeVo, BaseViewHolder>(R.layout.item_credits, mLisk) {
            @Override
            protected void convert(BaseViewHolder helper, UserDrillTypeVo item) {
                View type_view = helper.getView(R.id.type_view);
                TextView name_tv = (TextView) helper.getView(R.id.item_credits_name_tv);
                TextView score_tv = (TextView) helper.getView(R.id.item_credits_score_tv);
                // Full-width brackets wrap the count, so a drill count of 12 shows as the name
                // followed by "（12题）". A total point of 30 shows as "+30".
                name_tv.setText(item.getDrillName() + "（" + item.getDrillCount() + "题）");
                score_tv.setText("+" + item.getTotalPoint());
                type_view.setBackground(ContextCompat.getDrawable(CreditsActivity.this, R.drawable.bg_history_point_shape));
            }
        };
        recyclerView.setAdapter(mAdapter);

    }

    private void initHistogramRecycleView() {
        mHistogramAdapter = new BaseQuickAdapter<UserPeriodStatisticsItemVo, BaseViewHolder>(R.layout.item_histogram, mHistogramBeanLisk) {
            @Override
            protected void convert(BaseViewHolder helper, UserPeriodStatisticsItemVo item) {
                LinearLayout all_ll = (LinearLayout) helper.getView(R.id.all_ll);
                TextView title_tv = (TextView) helper.getView(R.id.title_tv);
                TextView number_tv = (TextView) helper.getView(R.id.number_tv);
                VerticalProgressBar vpProgressBar = (VerticalProgressBar) helper.getView(R.id.vpProgressBar);
                // The progress is the share of the target as a whole percent, truncated. For
                // example, total 45 with target 60 gives 75, and 7 of 9 gives 77.7, which becomes
                // 77. A zero target shows 0 instead of dividing by zero.
                if (item.getTargetPoint() != 0) {
                    vpProgressBar.setProgress((int) (((double) item.getTotalPoint() / (double) item.getTargetPoint()) * 100));
                } else {
                    vpProgressBar.setProgress(0);
                }
                number_tv.setText(item.getTotalPoint() + "");
                title_tv.setText(item.getEndTimeLabel());
                // After a tap exactly one item carries the flag, because the click handler clears
                // every item before setting one. The flag picks the highlight colours against the
                // grey ones.
                if (item.getChick()) {
                    all_ll.setBackgroundColor(ContextCompat.getColor(CreditsActivity.this, R.color.text_d7f7f0));
                    title_tv.setTextColor(ContextCompat.getColor(CreditsActivity.this, R.color.color_44d7b6));
                    number_tv.setTextColor(ContextCompat.getColor(CreditsActivity.this, R.color.color_44d7b6));
                    vpProgressBar.setColor(ContextCompat.getColor(CreditsActivity.this, R.color.color_44d7b6));
                } else {
                    all_ll.setBackgroundColor(ContextCompat.getColor(CreditsActivity.this, R.color.transparent_color));
                    title_tv.setTextColor(ContextCompat.getColor(CreditsActivity.this, R.color.color_909090));
                    number_tv.setTextColor(ContextCompat.getColor(CreditsActivity.this, R.color.color_909090));
                    vpProgressBar.setColor(ContextCompat.getColor(CreditsActivity.this, R.color.color_d8d8d8));
                }
            }
        };
        histogram_recycleView.setAdapter(mHistogramAdapter);
        mHistogramAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is stored on the data items rather than on the views, so it
                // survives rebinding when rows are recycled.
                for (int i = 0; i < mHistogramBeanLisk.size(); i++) {
                    mHistogramBeanLisk.get(i).setChick(false);
                }
                mHistogramBeanLisk.get(position).setChick(true);
                mHistogramAdapter.notifyDataSetChanged();
                // periodDetail answers later, while the labels below are filled at once from the
                // bar's own totals.
                periodDetail(mHistogramBeanLisk.get(position).getStartTime(), mHistogramBeanLisk.get(position).getEndTime());
                tv_totalPoint.setText(mHistogramBeanLisk.get(position).getTotalPoint() + "");
                tv_targetPoint.setText("达标共需要" + mHistogramBeanLisk.get(position).getTargetPoint() + "分");


                // If the end date formats to an empty text, only the start date is shown. Equal
                // dates show once, and different dates are joined with a tilde.
                String starTime = TimeUtils.formatUTCTimeStr(mHistogramBeanLisk.get(position).getStartTime(), "yyyy.MM.dd");
                String endTime = TimeUtils.formatUTCTimeStr(mHistogramBeanLisk.get(position).getEndTime(), "yyyy.MM.dd");
                if (TextUtils.isEmpty(endTime)) {
                    tv_time.setText(starTime);
                } else {
                    if (starTime.equals(endTime)) {
                        tv_time.setText(starTime);
                    } else {
                        tv_time.setText(starTime + "~" + endTime);
                    }
                }


            }

        });
        histogram_recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This is the second step of smoothMoveToPosition. A target past the last visible
                // item is first scrolled on screen, and once scrolling stops the call is repeated.
                // That call now falls in the visible-range branch and aligns the bar's left edge.
                if (mShouldScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mShouldScroll = false;
                    smoothMoveToPosition(histogram_recycleView, mToPosition);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            finish();
        }
    }

    private void getHistogram() {
        StatisticsApi statisticsApi = new StatisticsApi();
        statisticsApi.findPagingUserPeriodStatistics(page, new ApiResponseHandlerImpl<PagingUserPeriodStatisticsVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(PagingUserPeriodStatisticsVo object) {
                super.onSuccess(object);
                pagingUserPeriodStatistics = object;
                // Only page 1 discards what is loaded. Deeper pages add to it.
                if (page == 1) {
                    mHistogramBeanLisk.clear();
                }
                if (pagingUserPeriodStatistics.getList() != null && pagingUserPeriodStatistics.getList().size() > 0) {
                    // The response list is reversed in place, and later pages go to index 0, so
                    // each older page lands to the left. For example, with [C, D] loaded, a next
                    // page of [B, A] becomes [A, B], and the list becomes [A, B, C, D].
                    Collections.reverse(pagingUserPeriodStatistics.getList());
                    if (mHistogramBeanLisk.size() == 0) {
                        mHistogramBeanLisk.addAll(pagingUserPeriodStatistics.getList());
                    } else {
                        mHistogramBeanLisk.addAll(0, pagingUserPeriodStatistics.getList());
                    }
                    // Only the first page selects the last bar, fills the labels and scrolls to
                    // it. Pages added on the left keep the current selection.
                    if (page == 1) {
                        mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).setChick(true);
                        periodDetail(mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).getStartTime(), mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).getEndTime());
                        tv_totalPoint.setText(mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).getTotalPoint() + "");
                        tv_targetPoint.setText("达标共需要" + mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).getTargetPoint() + "分");

                        String starTime = TimeUtils.formatUTCTimeStr(mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).getStartTime(), "yyyy.MM.dd");
                        String endTime = TimeUtils.formatUTCTimeStr(mHistogramBeanLisk.get(mHistogramBeanLisk.size() - 1).getEndTime(), "yyyy.MM.dd");
                        if (TextUtils.isEmpty(endTime)) {
                            tv_time.setText(starTime);
                        } else {
                            if (starTime.equals(endTime)) {
                                tv_time.setText(starTime);
                            } else {
                                tv_time.setText(starTime + "~" + endTime);
                            }
                        }

                        // Asks for the newly selected last bar to be brought into view.
                        smoothMoveToPosition(histogram_recycleView, mHistogramBeanLisk.size() - 1);
                    }
                }
                mHistogramAdapter.notifyDataSetChanged();
                if (horizontal_refresh != null) {
                    horizontal_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // Undoes the increase from onLeftRefreshing, so the next pull asks for the same
                // page again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                if (horizontal_refresh != null) {
                    horizontal_refresh.onRefreshComplete();
                }
                // The server's error text is shown as a toast.
                SystemUtils.makeText(CreditsActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Fetches the per-drill totals between the two dates of the selected period. The result
     * replaces the lower list as a whole.
     */
    private void periodDetail(Date startTime, Date endTime) {
        StatisticsApi statisticsApi = new StatisticsApi();
        statisticsApi.getUserPeriodStatisticsDetail(startTime, endTime, new ApiResponseHandlerImpl<List<UserDrillTypeVo>>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<UserDrillTypeVo> object) {
                super.onSuccess(object);
                // The list is cleared before adding, so switching bars never mixes two periods'
                // rows.
                mLisk.clear();
                mLisk.addAll(object);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(CreditsActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 滑动到更新的位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // There are three cases, split by the range of laid-out children. For example, with items
        // 3 to 7 visible, target 1 scrolls straight to it. Target 5 gives movePosition 2 and
        // scrolls by that child's left offset, so it lands at the left edge. Target 10 scrolls,
        // then records itself for the second step.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // This bound keeps getChildAt inside the attached children. movePosition indexes
            // children, not adapter positions.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int left = mRecyclerView.getChildAt(movePosition).getLeft();
                mRecyclerView.smoothScrollBy(left, 0);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            // The target and the flag are stored so that the scroll listener can finish the
            // alignment when the list becomes idle.
            mToPosition = position;
            mShouldScroll = true;
        }


    }

    /**
     * These are set only by the third branch of smoothMoveToPosition and used once by the
     * histogram scroll listener.
     */
    private int mToPosition;
    private boolean mShouldScroll;

}
