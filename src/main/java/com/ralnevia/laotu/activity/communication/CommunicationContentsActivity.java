/*
 * Shows the catalog of one communication section and returns the chosen entry to the screen that
 * opened it. The section id arrives under REQUEST_COD_SECTIONID, and initData requests the
 * section. A response with at least one item is stored in sectionBean and drawn by setdata; an
 * empty one only shows a "暂无数据" toast. Picking an entry sets result code 200 with the entry's
 * position and closes the screen.
 */
package com.ralnevia.laotu.activity.communication;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.CommomCatalogAdapter;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CommunicationDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.CommunicationSectionVo;
import com.ralnevia.laotu.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class CommunicationContentsActivity extends BaseActivity {
    TextView user_point_tv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;

    private CommunicationSectionVo sectionBean;
    private List<CommunicationDrillVo> mData = new ArrayList<>();
    private CommomCatalogAdapter commomCatalogAdapter;
    private String sectionId;

    /**
     * This is public so callers put the id under the same key that getDataFromLocal reads.
     */
    public static final String REQUEST_COD_SECTIONID = "REQUEST_COD_SECTIONID";


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_course_contents);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataFromLocal() {
        // This is null when the caller supplied no value under the key, which makes initData skip
        // the request.
        sectionId = getIntent().getStringExtra(REQUEST_COD_SECTIONID);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        if (sectionId != null) {
            choiceQuestion();
        }
    }

    /**
     * sectionId must parse as a long, for example "35". Other text makes Long.parseLong throw
     * before any request is sent.
     */
    private void choiceQuestion() {
        showLoading("请稍后...");
        CommunicationDrillApi communicationDrillApi = new CommunicationDrillApi();
        communicationDrillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<CommunicationSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CommunicationSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                // A null object, null items and an empty list all end here. sectionBean stays
                // unset and setdata is not called.
                if (object == null || object.getItems() == null || object.getItems().size() <= 0) {
                    ToastUtil.TextNewToast(CommunicationContentsActivity.this, "暂无数据");
                } else {
                    sectionBean = object;
                    setdata();
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // The indicator is closed in onFailure as well as in onFinish, so it is dismissed
                // whichever callback runs.
                closeLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * This relies on onSuccess having checked that sectionBean is non-null with at least one item.
     * With targetPoint 80 and userPoint 20, the bar gets max 80 and progress 20, so it is a
     * quarter full.
     */
    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());

        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        // 答题卡布局为 2 时使用网格，否则使用纵向列表
        if (sectionBean.getAnswerSheetLayout() != null && sectionBean.getAnswerSheetLayout() == 2) {
            // Each row holds six items, so 8 entries give one row of 6 and a second row of 2.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("CommunicationPosition", position);
                // 200 is a custom result code, not RESULT_OK. The caller must test for 200 in
                // onActivityResult before reading "CommunicationPosition", a position that starts
                // at 0.
                setResult(200, intent);
                finish();
            }
        });
        // onSuccess has already rejected null items, so on that path this fills mData and
        // refreshes the adapter.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
