/*
 * Shows the catalogue of one listening-essay section: the section id from the launching intent is
 * used to fetch the section from the drill API, and setdata fills a header (title, points,
 * progress bar, finished badge) and a list of the section's items. initData sends the request only
 * when getDataFromLocal has already stored a section id. The success callback stores the response
 * in sectionBean and then calls setdata. setdata picks a grid or list layout, builds the adapter
 * on the shared mData list, and then copies the items into it. Tapping an item's child view opens
 * ListeningEssayActivity at that item's position.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.CommomCatalogAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ListeningEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssaySectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ListeningEssayContentsActivity extends MyBaseActivity {

    @BindView(R.id.user_point_tv)
    TextView user_point_tv;
    @BindView(R.id.contents_title_tv)
    TextView contents_title_tv;
    @BindView(R.id.finish_question_iv)
    ImageView finish_question_iv;
    @BindView(R.id.point_progress_bar)
    ProgressBar point_progress_bar;
    @BindView(R.id.target_point_tv)
    TextView target_point_tv;
    @BindView(R.id.contents_rv)
    RecyclerView contents_rv;


    /**
     * Raw "sectionId" extra. It is converted with Long.parseLong before the request, so a
     * non-numeric value throws NumberFormatException.
     */
    private String sectionId;

    /**
     * The adapter is built on this same list instance, so setdata can append items here and then
     * call notifyDataSetChanged without building a new adapter.
     */
    private List<ListeningEssayDrillVo> mData = new ArrayList<>();

    private CommomCatalogAdapter commomCatalogAdapter;

    /**
     * Null until the request succeeds. setdata reads it without a null check, so it must only be
     * called after this field is assigned.
     */
    private ListeningEssaySectionVo sectionBean;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listening_essay_contents);
    }

    @Override
    protected void getDataFromLocal() {
        // Null when the extra is absent. initData then sends no request and the screen stays
        // empty.
        sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {

    }




    @Override
    protected void initData() {
        if (sectionId != null)
            listeningEssay();

    }

    private void listeningEssay() {
        // The loading dialog opened here is closed in onFinish, which runs after both success and
        // failure.
        showLoading("请稍后...");
        ListeningEssayDrillApi drillApi = new ListeningEssayDrillApi();
        drillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningEssaySectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningEssaySectionVo object) {
                super.onSuccess(object);
                // The response is stored before setdata runs because setdata reads only this
                // field.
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

    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The target points become the bar maximum and the user's points its progress. For
        // example, target 100 and user 35 fill 35 percent of the bar. intValue unboxes, so a null
        // point value throws.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());

        // getFinished is unboxed here, so a null value throws instead of hiding the badge.
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else
            finish_question_iv.setVisibility(View.GONE);

        // Layout code 2 gives a six-column grid and the adapter constructor that takes mode 2. Any
        // other code gives a vertical single-column list.
        if (sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, 2, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData, sectionBean.getDisplayScore());
            contents_rv.setAdapter(commomCatalogAdapter);
        }

        // The child-click listener is attached after either branch has assigned the adapter. The
        // clicked position is passed as "index" together with "next"="jump".
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ListeningEssayContentsActivity.this, ListeningEssayActivity.class).putExtra("next", "jump").putExtra("index", position));
            }
        });

        // The adapter is never null at this point because both branches above assign it. A null
        // item list leaves the catalogue empty.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled here; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }
}
