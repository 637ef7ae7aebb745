/*
 * Shows the catalogue of a matching-drill section: the section's points progress, a finished
 * marker, and one entry per item that opens that item. getDataFromLocal reads sectionId from the
 * intent, and initData fetches the section through MatchDrillApi. On success, setdata fills the
 * header, picks a grid or list layout, attaches the adapter and loads the items. A tap on an entry
 * sends its position as the index to the screen that shows that item.
 */
package com.ralnevia.laotu.activity.match;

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
import com.ralnevia.laotu.swagger.codegen.api.MatchDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.MatchDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class MatchingContentsActivity extends MyBaseActivity {


    TextView contents_title_tv;
    ProgressBar point_progress_bar;
    TextView user_point_tv;
    TextView target_point_tv;
    RecyclerView contents_rv;
    ImageView finish_question_iv;

    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * Backing list for the catalogue adapter; it is filled from sectionBean's items in their
     * order, so an adapter position is also an item index.
     */
    private List<MatchDrillVo> mData = new ArrayList<>();

    private MatchSectionVo sectionBean;
    private String sectionId = "";


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_matching_contents);
    }

    @Override
    protected void getDataFromLocal() {
        // Null when the extra is missing, which makes initData skip the request.
        sectionId = getIntent().getStringExtra("sectionId");


    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (sectionId != null) {
            match();
        }

    }

    /**
     * Shows loading, then fetches the section; sectionId must parse as a long or Long.parseLong
     * throws NumberFormatException. Loading closes in onSuccess and again in onFinish, so it also
     * closes after a failure.
     */
    private void match() {
        showLoading("请稍后...");
        new MatchDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<MatchSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MatchSectionVo object) {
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
                closeLoading();
            }
        });
    }


    /**
     * Called from onSuccess right after sectionBean is set, so it can read the section without a
     * null check.
     */
    private void setdata() {
        //设置基本信息
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The bar's maximum is the target and its progress the points earned; e.g. a target of 100
        // with 40 earned fills 40 percent of the bar.
        point_progress_bar.setMax(sectionBean.getTargetPoint());
        point_progress_bar.setProgress(sectionBean.getUserPoint());

        // The finished marker shows only when the section reports that it is finished.
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }


        // Layout value 2 gives a six-column grid using the three-argument adapter constructor; any
        // other value gives a vertical list.
        if (sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(MatchingContentsActivity.this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);

        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(MatchingContentsActivity.this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);

        }


        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Entries without reading text open MatchingQuestionActivity and entries with it
                // open CourseMatchingActivity, each with "next" set to "jump" and the tapped
                // position as index.
                if (sectionBean.getItems().get(position).getReadingText() == null) {
                    startActivity(new Intent(MatchingContentsActivity.this, MatchingQuestionActivity.class)
                            .putExtra("next", "jump")
                            .putExtra("sectionId", sectionId)
                            .putExtra("index", position));
                } else {
                    startActivity(new Intent(MatchingContentsActivity.this, CourseMatchingActivity.class)
                            .putExtra("next", "jump")
                            .putExtra("sectionId", sectionId)
                            .putExtra("index", position));
                }

            }
        });


        // Items are added after the adapter and its click listener are in place; with null items
        // the list stays empty.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        // Only img_back is handled, and it closes this screen; any other id is ignored.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }


}
