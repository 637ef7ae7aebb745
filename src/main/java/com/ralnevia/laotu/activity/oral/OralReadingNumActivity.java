/*
 * Shows one oral-reading section: its name, earned and target points with a progress bar, and a
 * catalog of drills in either a six-column grid or a vertical list. The section comes from the
 * "mainData" extra when present; otherwise getCourseOral fetches it by the "sectionId" extra, and
 * in both paths setupData builds the list and header. Tapping a catalog item ends the activity
 * with result code 100 and the item position as "index", while the back image only finishes.
 */
package com.ralnevia.laotu.activity.oral;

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
import com.ralnevia.laotu.swagger.codegen.api.OralReadingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 用于展示课文朗读数目的界面
 */
public class OralReadingNumActivity extends MyBaseActivity {


    ImageView img_back;
    TextView title_tv;
    TextView user_point_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;

    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * Kept in step with the section's items by setupData, while the adapter itself is built from
     * baseSectionBean.getItems().
     */
    private List<OralReadingDrillVo> courseOralReadingBeans = new ArrayList<>();
    private OralReadingSectionVo baseSectionBean;
    /**
     * Read as a string and parsed to long only when no section object was passed, so it must then
     * hold a valid number.
     */
    private String sectionId;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_oral_reading_num);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        sectionId = getIntent().getStringExtra("sectionId");
        baseSectionBean = (OralReadingSectionVo) getIntent().getSerializableExtra("mainData");
        // Without passed data the section is loaded by getCourseOral instead
        if (baseSectionBean != null) {
            setupData();
        }
        getCourseOral();
    }

    private void initRecyclerView() {
        // Layout value 2 selects a six-column grid and the adapter constructor that takes that
        // value; any other value gives a one-column list. For example, a section with 12 drills
        // and layout 2 shows two rows of six.
        if (baseSectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(gridLayoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(baseSectionBean.getItems(),2,baseSectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(linearLayoutManager);
            commomCatalogAdapter= new CommomCatalogAdapter(baseSectionBean.getItems(),baseSectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        // The position passed here indexes the section's items, and the caller receives it as
        // "index".
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("index", position);
                setResult(100, intent);
                finish();
            }
        });
        // The back image gets its own listener here because this activity's onClick is empty and
        // its binding class attaches no listeners.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Called with baseSectionBean set, either from initView or from the network success callback,
     * and it builds a new adapter each time it runs.
     */
    private void setupData() {
        if (baseSectionBean != null) {
            title_tv.setText(baseSectionBean.getName());
        }
        initRecyclerView();
        courseOralReadingBeans.clear();
        courseOralReadingBeans.addAll(baseSectionBean.getItems());
        commomCatalogAdapter.notifyDataSetChanged();

        // Target and earned points are unboxed with no null fallback, so the section must carry
        // both; a target of 30 with 12 earned draws the bar 40% full.
        point_progress_bar.setMax(baseSectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(baseSectionBean.getUserPoint().intValue());
        user_point_tv.setText("本节已获得积分" + baseSectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + baseSectionBean.getTargetPoint() + "积分");
    }

    private void getCourseOral() {
        // Returns at once when the section came through the intent, so the request runs only on
        // the sectionId path.
        if (baseSectionBean != null) {
            return;
        }
        showLoading("请稍后...");
        new OralReadingDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<OralReadingSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(OralReadingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                // The fetched section is stored before setupData, which reads it from the field.
                baseSectionBean = object;
                setupData();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

}
