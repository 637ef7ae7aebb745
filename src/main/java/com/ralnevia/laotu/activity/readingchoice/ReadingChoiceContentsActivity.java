/*
 * Shows the table of contents for a reading-choice section: its name, the points earned against
 * the target, a finished mark, and the section's items as a list or a grid. The section id arrives
 * in the intent, and the section is fetched once in initData. The adapter is created only after
 * the response, because the layout and the score display depend on the section. Tapping a child
 * view of an item opens ReadingChoiceActivity at that item's position with next set to "jump".
 */
package com.ralnevia.laotu.activity.readingchoice;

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
import com.ralnevia.laotu.swagger.codegen.api.ReadingChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ReadingChoiceContentsActivity extends MyBaseActivity {

    RecyclerView contents_rv;
    ProgressBar point_progress_bar;
    TextView user_point_tv;
    TextView contents_title_tv;
    TextView target_point_tv;
    ImageView finish_question_iv;

    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * Null when the intent lacks the extra, in which case nothing is fetched and the screen stays
     * empty.
     */
    private String sectionId;

    /**
     * Backing list for commomCatalogAdapter; it holds the section's items in server order, so an
     * adapter position equals an item index.
     */
    private List<ReadingChoiceDrillVo> mData = new ArrayList<>();
    private ReadingChoiceSectionVo sectionBean;





    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_reading_choice_contents);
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

        if (sectionId != null) {
            readingChoice();
        }

    }

    private void readingChoice() {
        showLoading("请稍后...");
        // Long.parseLong throws on a non-numeric id.
        new ReadingChoiceDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingChoiceSectionVo>(this,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            //正常返回
            @Override
            public void onSuccess(ReadingChoiceSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;

                // setdata runs only after a successful response; on failure the views keep their
                // layout defaults.
                setdata();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable throwable, Headers headerArray) {
                super.onFailure(statusCode, response, throwable, headerArray);



            }


            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }

    private void setdata() {

        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分"+sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要"+sectionBean.getTargetPoint()+"积分");
        // The bar's max is the target points and its progress is the earned points; for example,
        // 30 earned of 50 fills the bar to 60%.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());

        // getFinished is unboxed, so the finished mark shows only when it is true.
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        //根据答题布局设定内容页上的布局方式
        if (sectionBean.getAnswerSheetLayout() != null && sectionBean.getAnswerSheetLayout() == 2 ) {
            GridLayoutManager layoutManager = new GridLayoutManager(this,6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData,2,sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData,sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }


        // Fires for clicks on an item's child views, not on the row itself; position is passed on
        // as the item index.
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ReadingChoiceContentsActivity.this, ReadingChoiceActivity.class)
                        .putExtra("next", "jump")
                        .putExtra("sectionId",sectionId)
                        .putExtra("index",position));
            }
        });

        // Items are added after the adapter is attached; a null item list leaves the contents
        // empty.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }



    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; item clicks go through the adapter listener.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
                default:
                    break;
        }
    }
}
