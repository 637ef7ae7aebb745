/*
 * Shows a translation section's catalog: its name, the points earned against the target, a
 * finished marker, and one cell per item. getDataFromLocal reads the section id. initData then
 * fetches the section with TranslationDrillApi.getSection, and on success setdata fills the header
 * and builds the adapter over mData. Tapping a child view in an item opens TranslationActivity
 * with the "next" extra set to "jump" and the tapped position as "index".
 */
package com.ralnevia.laotu.activity.translation;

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
import com.ralnevia.laotu.swagger.codegen.api.TranslationDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class TranslationContentsActivity extends MyBaseActivity {
    TextView user_point_tv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;
    private String sectionId;
    private TranslationSectionVo sectionBean;
    /**
     * mData is owned here and handed to the adapter, which displays it. Items are appended to it
     * only after the adapter exists, followed by a change notification.
     */
    private List<TranslationDrillVo> mData = new ArrayList<>();
    private CommomCatalogAdapter commomCatalogAdapter;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_translation_contents);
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
        // A missing extra leaves sectionId null, so nothing is requested and the screen stays
        // empty.
        if (sectionId != null) {
            translation();
        }

    }

    private void translation() {
        showLoading("请稍后...");
        TranslationDrillApi client = new TranslationDrillApi();
        client.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<TranslationSectionVo>(this, false) {


            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(TranslationSectionVo object) {
                super.onSuccess(object);
                // The loading dialog from translation() is closed before the data is rendered.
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
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The bar's maximum is the target and its progress is the points earned; for example, 40
        // points against a target of 100 fills 40% of the bar.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        // An answer-sheet layout value of 2 selects a 6-column grid, and the adapter is built with
        // mode 2 for it; any other value gets a vertical list.
        if (sectionBean.getAnswerSheetLayout().intValue() == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(gridLayoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2, sectionBean.getDisplayScore());

            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(linearLayoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position passed as "index" matches the position in the section's
                // items, because mData holds those items in the same order.
                startActivity(new Intent(TranslationContentsActivity.this, TranslationActivity.class).putExtra("next", "jump").putExtra("index", position));
            }
        });
        if (commomCatalogAdapter != null) {
            if (sectionBean.getItems() != null) {
                // addAll appends rather than replaces, so each successful response adds its items
                // after any already in mData.
                mData.addAll(sectionBean.getItems());
                commomCatalogAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only img_back is handled here; finish returns to whichever screen opened this one.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
