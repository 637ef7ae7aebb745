/*
 * Shows the catalogue of one reading-essay section. It reads a section id from the launching
 * intent, requests that section from the server, then fills the header with the section name, the
 * points earned and the points needed, and lists the section's drills. The list layout is chosen
 * from the section's answer-sheet layout code, and tapping an item opens ReadingEssayActivity at
 * that item's position. The view fields are assigned by ReadingEssayContentsActivity_ViewBinding
 * and must be bound before setdata runs.
 */
package com.ralnevia.laotu.activity.readingessay;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.ralnevia.laotu.swagger.codegen.api.ReadingEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssaySectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ReadingEssayContentsActivity extends MyBaseActivity {
    TextView user_point_tv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;

    /**
     * Backing list shared with the adapter; items are appended here and the adapter is then told
     * to redraw.
     */
    private List<ReadingEssayDrillVo> mData = new ArrayList<>();
    /**
     * Section returned by the server; set in onSuccess just before setdata reads it.
     */
    private ReadingEssaySectionVo sectionBean;
    private String sectionId = "";
    private CommomCatalogAdapter commomCatalogAdapter;


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_read_short_answer_contents);
    }


    @Override
    protected void getDataFromLocal() {
        // Null if the intent carries no "sectionId" extra, in which case initData skips the
        // request.
        sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        // Without an id there is nothing to request, so the list is never filled.
        if (sectionId != null) {
            readingEssay();
        }
    }

    //     获取目录列表
    private void readingEssay() {
        // The loading indicator shown here is closed in onFinish.
        showLoading("请稍后...");
        ReadingEssayDrillApi readingEssayApi = new ReadingEssayDrillApi();
        // The id must be decimal text; Long.parseLong throws NumberFormatException for anything
        // non-numeric.
        readingEssayApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingEssaySectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(ReadingEssaySectionVo object) {
                super.onSuccess(object);
                sectionBean = object;
                setdata();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                // Failures are left entirely to the base handler; nothing on this screen is
                // updated.
                super.onFailure(statusCode, response, error, headers);
            }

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

        // The bar's maximum is the target and its progress is the points earned, so a target of
        // 100 with 40 points earned fills the bar to 40%. Both values are truncated with intValue.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());

        // The finished badge is shown only when the server marks the section finished, and is
        // removed from the layout otherwise.
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }


        // Layout code 2 gives a six-column grid with the adapter in mode 2; for example, 14 items
        // fill two full rows and two cells of a third. Any other code gives a single vertical
        // list.
        if (sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<ReadingEssayDrillVo>(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<ReadingEssayDrillVo>(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);

        }


        // Clicks on child views of an item open the drill screen for this section. position is the
        // item's index in mData and is passed as "index", together with next="jump".
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                startActivity(new Intent(ReadingEssayContentsActivity.this, ReadingEssayActivity.class)
                        .putExtra("next", "jump")
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", position));
            }
        });


        // Items are added only after the adapter is in place, and notifyDataSetChanged makes the
        // list show them; a section with null items leaves the list empty.
        if (commomCatalogAdapter != null) {
            if (sectionBean.getItems() != null) {
                mData.addAll(sectionBean.getItems());
                commomCatalogAdapter.notifyDataSetChanged();
            }
        }
    }


    //    返回按钮监听
    @Override
    public void onClick(View view) {
        // Only the back button is handled, and it closes this screen; any other id is ignored.
        int id = view.getId();
        switch (id) {
            //            返回
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
