/*
 * Shows the catalog of one readback section: its name, the points earned against the points
 * required as text and as a progress bar, a finished marker, and a list or grid of drills. The
 * section data comes either from the "mainData" intent extra or, when only a "sectionId" extra is
 * given, from ReadbackDrillApi.getSection. Both paths end in setdata(), which builds the adapter
 * and fills mData. Tapping a drill opens ReadbackActivity with the extras "next" = "jump" and
 * "index" = the tapped position.
 */
package com.ralnevia.laotu.activity.readback;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.CommomCatalogAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadbackDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ReadbackContentsNewActivity extends MyBaseActivity {
    /**
     * Backing list handed to CommomCatalogAdapter; setdata() appends the section's items to it and
     * then notifies the adapter.
     */
    private List<ReadbackDrillVo> mData = new ArrayList<>();
    private ReadbackSectionVo sectionBean;

    /**
     * These views are assigned by ReadbackContentsNewActivity_ViewBinding and must be bound before
     * setdata() runs.
     */
    RecyclerView contents_rv;
    TextView contents_title_tv;
    TextView user_point_tv;
    TextView target_point_tv;
    ProgressBar point_progress_bar;
    ImageView finish_question_iv;


    private CommomCatalogAdapter commomCatalogAdapter;
    private String sectionId;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listen_and_read_contents);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        sectionBean = (ReadbackSectionVo) getIntent().getSerializableExtra("mainData");

        // Without passed section data it is loaded later in initData()
        if (sectionBean != null) {
            setdata();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The fetch runs only when an id was passed and no section arrived in the intent, so
        // setdata() runs on one path, not both, and mData receives the items once.
        if (sectionId != null && sectionBean == null) {
            readback();
        }
    }

    private void readback() {
        showLoading("请稍后...");
        // Long.parseLong throws NumberFormatException if the sectionId extra is not a decimal
        // number. The loading dialog opened above is closed in onSuccess.
        new ReadbackDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadbackSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadbackSectionVo object) {
                super.onSuccess(object);
                closeLoading();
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

    private void setdata() {
        contents_title_tv.setText(sectionBean.getName() == null ? "" : sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // Max and progress come from the section's target and earned points; for example,
        // targetPoint 100 and userPoint 40 fill the bar to 40 percent.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if(sectionBean.getFinished()){
            finish_question_iv.setVisibility(View.VISIBLE);

        }else{
            finish_question_iv.setVisibility(View.GONE);
        }
        // An answerSheetLayout of 2 gives a six-column grid, and the 2 is also passed to the
        // adapter; any other value gives a vertical one-column list.
        if (sectionBean.getAnswerSheetLayout().intValue() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2, sectionBean.getDisplayScore().booleanValue());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, sectionBean.getDisplayScore().booleanValue());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is passed as "index"; ReadbackActivity gets only these two
                // extras from here, no section data.
                startActivity(new Intent(ReadbackContentsNewActivity.this, ReadbackActivity.class).putExtra("next", "jump").putExtra("index", position));


            }
        });

        // mData is filled after the adapter is attached, so notifyDataSetChanged is what makes the
        // items appear; a null item list leaves the catalog empty.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ReadbackContentsNewActivity.this, CourseDetailsActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }
}
