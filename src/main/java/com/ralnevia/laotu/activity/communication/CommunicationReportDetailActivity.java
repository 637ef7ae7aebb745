/*
 * Shows a detail list of per-item results passed in under "REQUEST_COD_DATA". initData takes the
 * item list from that object and copies each result's score and per-word color levels onto the
 * list entry with the same id. It then hands the list to CommunicationReportDetailListAdapter in a
 * vertical RecyclerView. The title is fixed to "成绩详情", and the activity asks to be registered with
 * the event bus.
 */
package com.ralnevia.laotu.activity.communication;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.communication.CommunicationReportDetailListAdapter;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.utils.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;

public class CommunicationReportDetailActivity extends BaseActivity {


    private List<SoeVisualResultCustomVo> mList;
    private CommunicationReportDetailListAdapter mAdapter;
    /**
     * This field is package-visible so CommunicationReportDetailActivity_ViewBinding can assign
     * it.
     */
    RecyclerView recycle_view;
    private TopSmoothScroller mTopSmoothScroller;
    private SoeCompositeVisualResultCustomVo mSoeCompositeVisualResultPo;
    private String mSectionId;

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_schoolreport_detail;
    }

    @Override
    protected String getActivityTitle() {
        return "成绩详情";
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The list starts empty, so the adapter still receives a list when the "REQUEST_COD_DATA"
        // extra is absent.
        mList = new ArrayList<>();
        mSoeCompositeVisualResultPo = (SoeCompositeVisualResultCustomVo) getIntent().getSerializableExtra("REQUEST_COD_DATA");
        mSectionId = getIntent().getStringExtra("REQUEST_COD_SECTIONID");
        if (mSoeCompositeVisualResultPo != null) {
            mList = mSoeCompositeVisualResultPo.getCustomData();

            // 按 id 将结果中的分数和每个字的颜色等级同步到列表项
            for (SoeVisualResultCustomVo soeVisualResultInfo : mSoeCompositeVisualResultPo.getCustomData()) {
                for (int i = 0; i < mList.size(); i++) {
                    SoeVisualResultCustomVo dialogueDrillInfo = mList.get(i);
                    if (dialogueDrillInfo.getId().longValue() == soeVisualResultInfo.getId().longValue()) {
                        mList.get(i).setScore(soeVisualResultInfo.getScore());
                        List<DisplayedWordVo> displayTextlist = mList.get(i).getDisplayedText();
                        List<DisplayedWordVo> displaydataTextlist = soeVisualResultInfo.getDisplayedText();

                        if (displayTextlist.size() == displaydataTextlist.size()) {
                            for (int j = 0; j < displayTextlist.size(); j++) {
                                mList.get(i).getDisplayedText().get(j).setColorLevel(displaydataTextlist.get(j).getColorLevel());
                            }
                        }
                    }
                }
            }

        }
        mTopSmoothScroller = new TopSmoothScroller(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(linearLayoutManager);
        // Fixed size tells RecyclerView that adapter changes do not alter its own size, so it can
        // skip re-measuring itself on updates. With nested scrolling off, it does not pass its
        // scrolls on to a scrolling parent.
        recycle_view.setHasFixedSize(true);
        recycle_view.setNestedScrollingEnabled(false);
        mAdapter = new CommunicationReportDetailListAdapter(mList);
        recycle_view.setAdapter(mAdapter);


    }

    @Override
    protected void onClick(int id) {

    }

}
