/*
 * Screen that shows the question list of one completion section. The section id comes from the
 * launching intent, the section is then loaded through CompletionDrillApi, and its name, points,
 * finished flag and items are put into views bound by the matching ViewBinding class. Tapping an
 * item opens CompletionActivity at that item's position. getDataFromLocal has to run before
 * initData, because initData only starts the request when sectionId was found.
 */
package com.ralnevia.laotu.activity.completion;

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
import com.ralnevia.laotu.swagger.codegen.api.CompletionDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class CompletionContentsActivity extends MyBaseActivity {

    /**
     * The adapter is built on this same list object, so items added to it appear once
     * notifyDataSetChanged is called.
     */
    private List<CompletionDrillVo> mData = new ArrayList<>();
    private CommomCatalogAdapter commomCatalogAdapter;

    private CompletionSectionVo sectionBean;
    /**
     * Overwritten by getStringExtra, which yields null when the extra is absent; that null is what
     * initData checks.
     */
    private String sectionId = "";

    RecyclerView contents_rv;

    TextView contents_title_tv;
    TextView user_point_tv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    ImageView finish_question_iv;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_choose_word_contents);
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

        // With no id in the intent, no request is made and the screen stays empty.
        if (sectionId != null) {

            completion();
        }
    }

    /**
     * Long.parseLong throws NumberFormatException if the extra is not a decimal number.
     */
    private void completion() {

        showLoading("请稍后...");
        new CompletionDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<CompletionSectionVo>(this, false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CompletionSectionVo object) {
                super.onSuccess(object);
                // The loading dialog is closed here before setdata fills the views from the
                // response.
                CompletionContentsActivity.this.closeLoading();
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
     * Must only run after sectionBean is set, since every line below reads from it.
     */
    private void setdata() {

        contents_title_tv.setText(sectionBean.getName());
        // For example, a user point of 40 gives the text 本节已获得积分40.
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The bar's maximum is the target and its progress is the user's points, so target 100 and
        // points 40 fill the bar 40 percent.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        // Layout value 2 chooses a six-column grid and passes 2 to the adapter; any other value
        // chooses a vertical single-column list.
        if (sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2,sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData,sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }

        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is the item's index in mData, in the order the server returned it,
                // and the extra next is set to jump.
                startActivity(new Intent(CompletionContentsActivity.this, CompletionActivity.class)
                        .putExtra("next", "jump")
                        .putExtra("index", position));
            }
        });

        // Items are appended to the shared list after the adapter is attached, so the redraw comes
        // from the explicit notify.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other ids fall through without effect.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
