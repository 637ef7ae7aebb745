/*
 * Shows the catalogue of one question section: it reads a section id from the starting intent,
 * fetches that section from the server, fills a header with the points earned against the points
 * needed, and lists the section's drill items in a RecyclerView. The list is shown either as a
 * vertical list or as a six-column grid, chosen first by the section's answer-sheet layout and
 * later switched by a button. Every adapter it builds shares the same mData list, and a tap inside
 * an item opens ChoseQuestionActivity at that item's position.
 */
package com.ralnevia.laotu.activity.chosequestion;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.CommomCatalogAdapter;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ChoiceQuestionDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionSectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 目录页面
 */
public class ChoseQuestionContentsActivity extends BaseActivity {
    /**
     * These six views are filled in by ButterKnife.bind in setContentView and stay null before it.
     */
    TextView user_point_tv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    RecyclerView contents_rv;
    private CommomCatalogAdapter commomCatalogAdapter;
    /**
     * Shared by every adapter this activity creates, so switching layout keeps the loaded items
     * without another request.
     */
    private List<ChoiceQuestionDrillVo> mData = new ArrayList<>();
    private String sectionId;//章节Id
    /**
     * Null until the section request succeeds; onClick checks it before rebuilding the list.
     */
    private ChoiceQuestionSectionVo sectionBean;
    /**
     * 1 means the vertical list and 2 the six-column grid; onClick flips between them.
     */
    private int layout_model = 1;
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_contents);
        // Binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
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
        // Without a section id no request is made and the screen keeps its empty views.
        if(sectionId!=null){
            choiceQuestion();
        }
    }

    private void choiceQuestion() {
        // onFailure does not close this dialog itself; that is left to onFinish.
        showLoading("请稍后...");
        new ChoiceQuestionDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ChoiceQuestionSectionVo>(this,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ChoiceQuestionSectionVo object) {
                super.onSuccess(object);
                ChoseQuestionContentsActivity.this.closeLoading();
                // Stored before setdata runs, because setdata and onClick both read it.
                sectionBean =object;
                setdata();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ChoseQuestionContentsActivity.this.closeLoading();
            }
        });
    }

    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        // For example, with a user point of 40 and a target point of 100 the texts end in 40 and
        // 100 and the bar is filled to 40 of 100.
        user_point_tv.setText("本节已获得积分"+sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要"+sectionBean.getTargetPoint()+"积分");
        // The bar's maximum is the target, so progress reads as the share of the target already
        // earned.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if(sectionBean.getFinished()){
            finish_question_iv.setVisibility(View.VISIBLE);
        }else{
            finish_question_iv.setVisibility(View.GONE);
        }
        // A layout value of 2 starts in grid mode; any other value keeps the list mode.
        if(sectionBean.getAnswerSheetLayout().intValue()==2){
            layout_model =2;
            // Six items share each row, so the seventh item starts the second row.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData,2,sectionBean.getDisplayScore().booleanValue());
            contents_rv.setAdapter(commomCatalogAdapter);
        }else{
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            contents_rv.setLayoutManager(layoutManager);
            commomCatalogAdapter = new CommomCatalogAdapter(mData,sectionBean.getDisplayScore().booleanValue());
            contents_rv.setAdapter(commomCatalogAdapter);
        }
        // The index extra is the adapter position, so a tap inside the third item opens the
        // question activity with index 2.
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ChoseQuestionContentsActivity.this, ChoseQuestionActivity.class).putExtra("next","jump").putExtra("index",position));
            }
        });
        // Items are added after the adapter exists and then announced with notifyDataSetChanged;
        // when getItems is null the list stays empty.
        if(commomCatalogAdapter!=null&&sectionBean.getItems()!=null){
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_change:
                // The switch is ignored until the section has loaded, because each adapter needs
                // getDisplayScore.
                if(sectionBean==null){
                    break;
                }
                if(layout_model ==1){
                    layout_model =2;
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
                    // Each mode builds a new adapter on the same mData, so the item listener has
                    // to be attached again every time.
                    contents_rv.setLayoutManager(layoutManager);
                    commomCatalogAdapter = new CommomCatalogAdapter(mData,2,sectionBean.getDisplayScore().booleanValue());
                    contents_rv.setAdapter(commomCatalogAdapter);
                    commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(ChoseQuestionContentsActivity.this, ChoseQuestionActivity.class).putExtra("next","jump").putExtra("index",position));
                        }
                    });
                }else{
                    layout_model =1;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    contents_rv.setLayoutManager(layoutManager);
                    commomCatalogAdapter = new CommomCatalogAdapter(mData,sectionBean.getDisplayScore().booleanValue());
                    contents_rv.setAdapter(commomCatalogAdapter);
                    commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            startActivity(new Intent(ChoseQuestionContentsActivity.this, ChoseQuestionActivity.class).putExtra("next","jump").putExtra("index",position));
                        }
                    });
                }
                break;
        }
    }
}
