/*
 * Loads one cloze section by the id passed in the intent and renders its header and a catalog of
 * its drills. The header shows the title, points earned, points needed and a finished marker.
 * initData starts the request when an id is present. onSuccess keeps the section in sectionBean,
 * and setdata fills the bound views, picks a grid or list layout and attaches an adapter over
 * mData. Tapping a catalog entry opens ClozeActivity at that entry's position.
 */
package com.ralnevia.laotu.activity.cloze;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.CommomCatalogAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ClozeDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ClozeContentsActivity extends MyBaseActivity {

    /**
     * These package-visible view fields are assigned by ClozeContentsActivity_ViewBinding. They
     * are null before that binding runs and after it is unbound.
     */
    TextView user_point_tv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;

    private ClozeSectionVo sectionBean;
    /**
     * This is the list given to the catalog adapter. It starts empty and receives the section's
     * items at the end of setdata.
     */
    private List<ClozeDrillVo> mData = new ArrayList<>();
    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * getStringExtra returns null when the extra is missing. That null replaces this empty default
     * and makes initData skip the request.
     */
    private String sectionId = "";

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_cloze_contents);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Without an id no request is made, and the views keep their layout defaults.
        if (sectionId != null) {
            cloze();
        }
    }


    /**
     * sectionId must be a decimal number, for example "35". Long.parseLong throws
     * NumberFormatException for text like "12a" before any request is sent. The loading indicator
     * shown here is closed in onSuccess.
     */
    private void cloze() {
        showLoading("请稍后...");
        ClozeDrillApi clozeDrillApi = new ClozeDrillApi();
        clozeDrillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ClozeSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ClozeSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                // This is stored before setdata runs because setdata reads every value from this
                // field.
                sectionBean = object;
                setdata();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    /**
     * This must run only after sectionBean is set, since it dereferences it and the bound views
     * without checks. For example, targetPoint 100 and userPoint 40 give a bar with max 100 and
     * progress 40. The labels read "本节已获得积分40" and "达标共需要100积分".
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
        if (sectionBean.getAnswerSheetLayout() == 2) {
            // Each row holds six items, so 14 drills lay out as rows of 6, 6 and 2.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            // The extra argument 2 matches the layout value tested above. The list branch uses the
            // two-argument constructor instead.
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }

        // Only clicks on child views inside an item reach this listener. position is the adapter
        // position, starting at 0.
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ClozeContentsActivity.this, ClozeActivity.class).putExtra("next", "jump").putExtra("index", position));
            }
        });
        // One of the branches above always assigns commomCatalogAdapter, so only a null items list
        // skips the fill and leaves the catalog empty.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The view binding wires only the back image to this method, so any other id falls
        // through.
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
