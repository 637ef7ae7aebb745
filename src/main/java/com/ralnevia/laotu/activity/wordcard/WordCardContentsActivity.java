/*
 * Shows the catalog of one word and phrase section: it reads a section id from the launching
 * intent, fetches that section through WordPhraseDrillApi, and fills in the title, point totals, a
 * progress bar and a finished marker. It then shows the section's items as either a list or a
 * six-column grid. Tapping an item's child view opens WordCardActivity at that item's position.
 * initData depends on getDataFromLocal having stored sectionId first. The view fields are assigned
 * by WordCardContentsActivity_ViewBinding.
 */
package com.ralnevia.laotu.activity.wordcard;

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
import com.ralnevia.laotu.swagger.codegen.api.WordPhraseDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class WordCardContentsActivity extends MyBaseActivity {
    /**
     * These are assigned and cleared by WordCardContentsActivity_ViewBinding. Nothing in this
     * class assigns them.
     */
    RecyclerView contents_rv;
    TextView user_point_tv;
    TextView target_point_tv;
    TextView contents_title_tv;

    ProgressBar point_progress_bar;
    ImageView finish_question_iv;

    private String sectionId;
    private WordPhraseSectionVo sectionBean;
    /**
     * This list is handed to the adapter when it is built and is filled only afterwards, followed
     * by notifyDataSetChanged.
     */
    private List<WordPhraseDrillVo> mData = new ArrayList<>();
    private CommomCatalogAdapter commomCatalogAdapter;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_word_card_contents);
    }

    @Override
    protected void getDataFromLocal() {
        // If the extra is absent, sectionId stays null and initData makes no request.
        sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (sectionId != null) {
            wordPhrase();
        }

    }

    private void wordPhrase() {
        showLoading("请稍后...");
        // The id extra is parsed as a long, so a non-numeric string throws NumberFormatException
        // here, before any request is sent.
        new WordPhraseDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<WordPhraseSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(WordPhraseSectionVo object) {
                super.onSuccess(object);
                // The loading indicator is closed here and again in onFinish. onFailure itself
                // does not close it and leaves that to onFinish.
                WordCardContentsActivity.this.closeLoading();
                sectionBean = object;
                // sectionBean must be assigned before setdata, because setdata reads every value
                // from it.
                setdata();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WordCardContentsActivity.this.closeLoading();
            }
        });
    }

    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // Example: a target of 20 points and 5 earned gives a bar with max 20 and progress 5,
        // which is a quarter full.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }

        // layout 2 shows the answer sheet as a six-column grid, anything else as a vertical list
        if (sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            // The grid variant gets the extra layout argument 2. Both variants receive the
            // section's display-score setting.
            commomCatalogAdapter = new CommomCatalogAdapter<>(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<>(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }

        // Only the tapped position and a "jump" marker go into the intent; the section id is not
        // passed on.
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(WordCardContentsActivity.this, WordCardActivity.class)
                        .putExtra("next", "jump")
                        .putExtra("index", position));
            }
        });

        // When the section has no item list, mData stays empty and the adapter shows nothing.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Only img_back is handled here, and it closes the screen. Any other id falls through to the
     * default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
