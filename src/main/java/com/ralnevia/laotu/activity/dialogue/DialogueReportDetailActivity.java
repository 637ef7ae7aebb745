/*
 * Lists a drill result line by line, with each word's color level shown. initData takes the result
 * from the Intent and uses its customData list for the rows. It copies the color level of each
 * word from the getData entry with the same id. The list, now holding those levels, is handed to
 * CourseChatSchoolReportDetailListAdapter in a vertical RecyclerView.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.dialogue.CourseChatSchoolReportDetailListAdapter;
import com.ralnevia.laotu.base.BaseActivity;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 情景对话成功报告
 */
public class DialogueReportDetailActivity extends BaseActivity {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    /**
     * After initData this is the result's own customData list, not a copy, so the color changes
     * below are made to that object.
     */
    private List<SoeVisualResultCustomVo> mList;
    private CourseChatSchoolReportDetailListAdapter mAdapter;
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
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mList =new ArrayList<>();
        mSoeCompositeVisualResultPo =(SoeCompositeVisualResultCustomVo) getIntent().getSerializableExtra("REQUEST_COD_DATA");
        mSectionId = getIntent().getStringExtra("REQUEST_COD_SECTIONID");
        // Without a result the adapter gets the empty list created above.
        if (mSoeCompositeVisualResultPo !=null) {
            mList = mSoeCompositeVisualResultPo.getCustomData();

            // For each scored line, any customData entry with a matching id takes the scored word
            // colors index by index. This happens only when both have the same word count. For
            // example, 5 words against 5 are copied, while 5 against 4 are left unchanged.
            for (SoeVisualResultVo re: mSoeCompositeVisualResultPo.getData()){
                for (int i = 0; i < mList.size(); i++) {
                    SoeVisualResultVo CustomInfo =mList.get(i);
                    if (CustomInfo.getId() == re.getId()){
                        List<DisplayedWordVo> displayTextlist=mList.get(i).getDisplayedText();
                        List<DisplayedWordVo> displaydataTextlist=re.getDisplayedText();
                        if (displayTextlist.size() == displaydataTextlist.size()){
                            for (int j=0;j<displayTextlist.size();j++){
                                mList.get(i).getDisplayedText().get(j).setColorLevel(displaydataTextlist.get(j).getColorLevel());
                            }
                        }
                    }
                }
            }
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        recycle_view.setLayoutManager(layoutManager);
        // The RecyclerView's own size does not change with its contents, so updates to the adapter
        // skip relayout of the list.
        recycle_view.setHasFixedSize(true);
        // Turns off nested scrolling, so the list does not take part in a scrolling parent's
        // nested scroll.
        recycle_view.setNestedScrollingEnabled(false);
        mAdapter =new CourseChatSchoolReportDetailListAdapter(mList);
        recycle_view.setAdapter(mAdapter);
    }

    /**
     * Has no listeners to set, because this screen has no clickable views of its own.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int viewId) {

    }
}
