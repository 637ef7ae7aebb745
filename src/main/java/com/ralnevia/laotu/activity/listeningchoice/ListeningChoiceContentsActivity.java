/*
 * Shows the catalog of one listening-choice section. initData fetches the section by the id from
 * the intent. setdata then fills the name, the points, the progress bar and the finished marker,
 * chooses a grid or list layout, and copies the section's items into mData. Tapping an entry opens
 * ListeningChoiceActivity with "next" set to "jump" and the tapped position as "index".
 */
package com.ralnevia.laotu.activity.listeningchoice;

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
import com.ralnevia.laotu.swagger.codegen.api.ListeningChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ListeningChoiceContentsActivity extends MyBaseActivity {
    RecyclerView contents_rv;
    // 用户已获得积分
    TextView user_point_tv;
    // 题组名称
    TextView contents_title_tv;
    /**
     * Shown only when the section reports it is finished.
     */
    ImageView finish_question_iv;
    /**
     * Its maximum is the target points and its progress is the points the user has earned.
     */
    ProgressBar point_progress_bar;
    // 完成本节题目一共需要多少分
    TextView target_point_tv;

    /**
     * Created in setdata once the response arrives, so it stays null until then.
     */
    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * The adapter holds this same list; items appear after they are added and notifyDataSetChanged
     * is called.
     */
    private List<ListeningChoiceDrillVo> mData = new ArrayList<>();
    private ListeningChoiceSectionVo sectionBean;
    private String sectionId;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listening_contents);
    }

    @Override
    protected void getDataFromLocal() {
        // 获取上一个页面一路带过来的sectionId
        this.sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The fetch needs a section id from the intent, so nothing loads without one.
        if (sectionId != null) {
            choiceQuestion();
        }
    }

    private void choiceQuestion() {
        showLoading("请稍后...");

        ListeningChoiceDrillApi listeningChoiceDrillApi = new ListeningChoiceDrillApi();
        // A non-numeric sectionId makes parseLong throw before any request is made.
        listeningChoiceDrillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningChoiceSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningChoiceSectionVo object) {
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
     * Needs sectionBean, its target point, its user point and its finished flag to be non-null,
     * because intValue and the if condition unbox them.
     */
    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // With a target of 100 and 40 points earned, the bar shows 40 of 100.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        // Layout code 2 selects a six-column grid and the adapter's mode 2; null or any other code
        // gives a vertical list.
        if (sectionBean.getAnswerSheetLayout() != null && sectionBean.getAnswerSheetLayout() == 2) {
            GridLayoutManager manager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(manager);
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
                // 进入听力选择不按答案页面
                startActivity(new Intent(ListeningChoiceContentsActivity.this, ListeningChoiceActivity.class).putExtra("next", "jump").putExtra("index", position));
            }
        });
        if (commomCatalogAdapter != null) {
            if (sectionBean.getItems() != null) {
                // Items are appended after the adapter is attached, and the notify call then draws
                // them.
                mData.addAll(sectionBean.getItems());
                commomCatalogAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back is the only click handled here, and it simply finishes this screen.
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
