/*
 * Shows one drill section's catalogue. It reads a section id from the launching intent and fetches
 * that section through SequencingDrillApi.getSection. It then fills in the title, a points
 * progress bar and a list of the section's items. The view fields are filled by
 * SequencingContentsActivity_ViewBinding. mData is the shared list that the adapter displays, and
 * it is appended to once the response arrives. Tapping a child view of an item opens
 * SequencingActivity with the item's position.
 */
package com.ralnevia.laotu.activity.sequencing;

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
import com.ralnevia.laotu.swagger.codegen.api.SequencingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class SequencingContentsActivity extends MyBaseActivity {

    /**
     * Assigned by the view binding and set to null again when it is unbound.
     */
    TextView user_point_tv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;
    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * The same list instance is passed to the adapter, so appending to it and then calling
     * notifyDataSetChanged is what updates the screen.
     */
    private List<SequencingDrillVo> mData = new ArrayList<>();
    private SequencingSectionVo sectionBean;
    /**
     * Replaced in getDataFromLocal by the intent extra, which is null when the extra is absent.
     */
    private String sectionId = "";

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_combine_words_contents);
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
        // No request is made without an id. Otherwise Long.parseLong would throw, since it needs a
        // decimal string.
        if (sectionId != null) {
            sequencing();
        }
    }

    private void sequencing() {
        // The loading indicator shown here is closed in both onSuccess and onFinish, so it is
        // dismissed after a success as well as after a failure.
        showLoading("请稍后...");
        new SequencingDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<SequencingSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SequencingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                // Stored before setdata runs, because setdata reads every value from this field.
                sectionBean = object;
                setdata();

            }
            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) { super.onFailure(statusCode, response, error, headers); }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The bar's maximum is the section's target and its progress is the user's points. For
        // example, target 100 and user 40 fill the bar to 40%.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        // An answer-sheet layout of 2 selects a 6-column grid and the adapter constructor that
        // takes the extra 2. Any other value gives a vertical list.
        if (sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(gridLayoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<SequencingDrillVo>(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
            gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(gridLayoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<SequencingDrillVo>(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        // The listener is set on the adapter just created. position is the tapped item's index in
        // mData and is passed as "index", alongside "next" set to "jump".
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SequencingContentsActivity.this,SequencingActivity.class).putExtra("next","jump").putExtra("index",position));
            }
        });
        // Items are appended only when the response carries a list. With a null list the catalogue
        // stays empty.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only img_back is handled here. Its click is wired to this method by the view binding.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
