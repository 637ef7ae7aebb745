/*
 * Shows point statistics and a points leaderboard that can switch between a company list and an
 * organisation list. initData requests one RankDetail from StatisticsApi; onSuccess stores it,
 * fills the three summary texts and loads the list that matches the checked radio button.
 * Switching buttons later reuses the stored RankDetail without another request. Rows are drawn by
 * a BaseQuickAdapter backed by mList, which is cleared and refilled in place and then announced
 * with notifyDataSetChanged.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.StatisticsApi;
import com.ralnevia.laotu.swagger.codegen.dto.RankDetail;
import com.ralnevia.laotu.swagger.codegen.dto.RankUserVo;
import com.ralnevia.laotu.view.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class RankingActivity extends MyBaseActivity {
    TextView tv_totalPointRankPercent;
    TextView tv_lastThirtyDaysPoint;
    TextView tv_totalPoint;
    private ImageView mImgBack;
    private Context mContext;
    RecyclerView recyclerView;
    RadioGroup radioGroup;
    RadioButton company_btn;
    /**
     * Built over mList, so mList must be refilled in place rather than replaced for the rows to
     * change.
     */
    private BaseQuickAdapter<RankUserVo, BaseViewHolder> mAdapter;
    private List<RankUserVo> mList = new ArrayList<>();
    /**
     * Null until the request succeeds; the radio listener checks it, so switching before then
     * leaves the rows unchanged.
     */
    private RankDetail rankDetail;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_ranking);
    }

    @Override
    protected void getDataFromLocal() {
        mContext = getApplicationContext();
    }

    @Override
    protected void initView() {
        mImgBack = findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        // Checked before initListener registers the listener, so no switch fires here. The first
        // fill comes from onSuccess, which loads the list matching the checked button.
        company_btn.setChecked(true);
        initRecyclerView();
        initListener();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置方向，        垂直
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each row shows the name, the 30-day points, the avatar and a rank padded to two digits.
        mAdapter = new BaseQuickAdapter<RankUserVo, BaseViewHolder>(R.layout.item_ranking, mList) {

            @Override
            protected void convert(BaseViewHolder helper, RankUserVo item) {
                TextView number_tv = helper.getView(R.id.number_tv);
                TextView name_tv = helper.getView(R.id.name_tv);
                TextView point_tv = helper.getView(R.id.point_tv);
                CircleImageView head_img_iv = helper.getView(R.id.head_img_iv);
                name_tv.setText(item.getName());
                // A value of 25 shows as +25.
                point_tv.setText("+" + item.getLastThirtyDaysPoint());
                Glide.with(RankingActivity.this.context)
                        .load(item.getAvatarUrl())
                        .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.touxiang).error(R.mipmap.touxiang))
                        .into(head_img_iv);
                // Pads ranks below 10: position 0 shows 01 and position 8 shows 09, while position
                // 9 shows 10 without padding.
                if (helper.getAdapterPosition() > 8) {
                    number_tv.setText((helper.getAdapterPosition() + 1) + "");
                } else {
                    number_tv.setText("0" + (helper.getAdapterPosition() + 1));
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The ranking request is the only data load; it is not repeated when the user switches
        // lists.
        rankDetail();
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            finish();
        }
    }

    private void initListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId picks which list of the stored RankDetail fills mList; a null list
                // leaves the leaderboard empty.
                switch (checkedId) {
                    case R.id.company_btn:
                        // Before the first response rankDetail is null, so a switch changes only
                        // the button; onSuccess later loads the list for whichever button is
                        // checked.
                        if (rankDetail != null) {
                            mList.clear();
                            if (rankDetail.getCompanyRankingList() != null) mList.addAll(rankDetail.getCompanyRankingList());
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.section_btn:
                        if (rankDetail != null) {
                            mList.clear();
                            if (rankDetail.getOrgRankingList() != null) mList.addAll(rankDetail.getOrgRankingList());
                            mAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
    }

    private void rankDetail() {
        StatisticsApi statisticsApi = new StatisticsApi();
        statisticsApi.getRankDetail(new ApiResponseHandlerImpl<RankDetail>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(RankDetail object) {
                super.onSuccess(object);
                // Stored so later radio switches can swap lists without another request.
                rankDetail = object;
                if (rankDetail != null) {
                    mList.clear();
                    // Any checked id other than section_btn, including the company button checked
                    // in initView, selects the company list.
                    List<RankUserVo> list = radioGroup.getCheckedRadioButtonId() == R.id.section_btn
                            ? rankDetail.getOrgRankingList() : rankDetail.getCompanyRankingList();
                    if (list != null) mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    // The 30-day figure gets a plus and a space, so 40 becomes + 40.
                    tv_lastThirtyDaysPoint.setText("+ "+rankDetail.getLastThirtyDaysPoint());
                    // A total of 120 displays as 120分 followed by two spaces; the percent text
                    // gets a % suffix, so 35 becomes 35%.
                    tv_totalPoint.setText(rankDetail.getTotalPoint()+ "分  ");
                    tv_totalPointRankPercent.setText(rankDetail.getTotalPointRankPercent()+ "%");
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // closeLoading is placed in onFinish, apart from the success and failure
                // callbacks.
                closeLoading();
            }
        });
    }
}
