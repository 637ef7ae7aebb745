/*
 * Shows the table of contents for one reading section. The "sectionId" intent extra is read in
 * getDataFromLocal, initData fetches the section through ReadingDrillApi, and setdata fills the
 * title, the point labels, the progress bar, a finished marker and a list of drills. initData
 * depends on sectionId having been stored first, and with no extra it loads nothing. Tapping a
 * child view of an item starts ReadingActivity with that item's position. The view fields are
 * filled by ReadingContentsActivity_ViewBinding.
 */
package com.ralnevia.laotu.activity.reading;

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
import com.ralnevia.laotu.swagger.codegen.api.ReadingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ReadingContentsActivity extends MyBaseActivity {
    ImageView finish_question_iv;
    TextView user_point_tv;
    TextView contents_title_tv;
    TextView target_point_tv;
    ProgressBar point_progress_bar;
    RecyclerView contents_rv;

    /**
     * The section returned by the server; it stays null until a request succeeds.
     */
    private ReadingSectionVo sectionBean;
    private String sectionId;

    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * The adapter is given this list by reference, so items are added here and then the adapter is
     * notified.
     */
    private List<ReadingDrillVo> mData = new ArrayList<>();

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_reading_contents);
    }

    @Override
    protected void getDataFromLocal() {
        // Null when the activity is started without the extra, and then no request is made.
        sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (sectionId != null) {
            choiceQuestion();
        }
    }

    private void choiceQuestion() {
        showLoading("请稍后...");
        // sectionId must parse as a long; otherwise parseLong throws NumberFormatException before
        // any request is sent.
        new ReadingDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                if (sectionBean != null) {
                    setdata();
                }

            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFailure only defers to the base handler, so the loading indicator is also
                // closed here in onFinish.
                closeLoading();
            }
        });
    }

    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        // getUserPoint and getTargetPoint must be non-null, because intValue is called on both of
        // them below.
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The target points set the maximum and the user points the progress, so a target of 50
        // with 20 earned shows the bar 40% full.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        // getFinished is unboxed, so it must be non-null; true shows the finished marker and false
        // removes it from the layout.
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }

        // A layout value of 2 gives a six-column grid and passes 2 to the adapter; any other value
        // gives a vertical list.
        if (sectionBean.getAnswerSheetLayout().intValue() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<ReadingDrillVo>(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter<ReadingDrillVo>(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        // Position is the item's index in mData, passed as the "index" extra together with "next"
        // set to "jump".
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ReadingContentsActivity.this, ReadingActivity.class)
                        .putExtra("next", "jump").putExtra("index", position));
            }
        });
        // Items are added after the adapter is attached, so notifyDataSetChanged is needed for
        // them to appear.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        // Only the img_back id is handled; clicks from any other view have no effect.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
