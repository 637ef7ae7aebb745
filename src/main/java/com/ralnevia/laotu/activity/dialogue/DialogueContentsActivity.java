/*
 * Shows the drill catalogue of one dialogue section and lets the user pick one drill. The section
 * id comes in through the intent extra REQUEST_COD_SECTIONID. initData then fetches the section
 * through DialogueDrillApi, and a loading indicator stays up until a callback closes it. On a
 * non-empty result, setdata fills the title, the point texts, the progress bar and the finished
 * marker. It then picks a six-column grid or a vertical list, fills the shared list and refreshes
 * the adapter. A child click in any row returns that row's position to the caller with result code
 * 200 and closes the page.
 */
package com.ralnevia.laotu.activity.dialogue;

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
import com.ralnevia.laotu.swagger.codegen.api.DialogueDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.DialogueSectionVo;
import com.ralnevia.laotu.utils.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 对话题目页面
 */
public class DialogueContentsActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the section id as a string; it must parse as
     * a long, because choiceQuestion runs it through Long.parseLong.
     */
    public static final String REQUEST_COD_SECTIONID = "REQUEST_COD_SECTIONID";

    RecyclerView contents_rv;
    TextView contents_title_tv;
    ImageView finish_question_iv;
    ProgressBar point_progress_bar;
    TextView target_point_tv;
    TextView user_point_tv;
    /**
     * List shared with the adapter: the adapter is built around this same instance, and items are
     * appended to it only afterwards, followed by notifyDataSetChanged.
     */
    private List<DialogueDrillVo> mData = new ArrayList<>();
    private String sectionId;
    private CommomCatalogAdapter commomCatalogAdapter;
    private DialogueSectionVo sectionBean;

    /**
     * The binding must run after the layout is set, because it looks the views up in the window;
     * until it runs, every view field is null.
     */
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_course_contents);
        ButterKnife.bind(this);
    }


    @Override
    protected void getDataFromLocal() {
        // Stays null when the caller sent no extra, and initData then makes no request.
        sectionId = getIntent().getStringExtra(REQUEST_COD_SECTIONID);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Without a section id nothing is loaded, so the page stays empty with no toast.
        if (sectionId != null)
            choiceQuestion();
    }

    /**
     * A section id such as "12" becomes 12L here; a non-numeric id makes parseLong throw
     * NumberFormatException before any request is sent.
     */
    private void choiceQuestion() {
        // 显示加载
        showLoading("加载中...");
        DialogueDrillApi dialogueDrillApi = new DialogueDrillApi();
        dialogueDrillApi.getSection(
                Long.parseLong(sectionId),
                new ApiResponseHandlerImpl<DialogueSectionVo>(this, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(DialogueSectionVo object) {
                        super.onSuccess(object);
                        // The loading indicator is closed in onSuccess, onFailure and onFinish, so
                        // it is taken down on both the success and the failure path.
                        DialogueContentsActivity.this.closeLoading();
                        // A null section, null items or zero items gives a toast and an early
                        // return; sectionBean keeps its old value and no view is filled.
                        if (object == null
                                || object.getItems() == null
                                || object.getItems().size() <= 0) {
                            ToastUtil.TextNewToast(DialogueContentsActivity.this, "暂无数据");
                            return;
                        }
                        sectionBean = object;
                        setdata();
                    }

                    @Override
                    public void onFailure(int statusCode, ApiErrorMessage response,
                                          Throwable error, Headers headers) {
                        super.onFailure(statusCode, response, error, headers);
                        DialogueContentsActivity.this.closeLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        DialogueContentsActivity.this.closeLoading();
                    }
                });

    }


    /**
     * Runs only after onSuccess has stored a section with at least one item, so sectionBean is not
     * null here.
     */
    private void setdata() {
        contents_title_tv.setText(sectionBean.getName());
        user_point_tv.setText("本节已获得积分" + sectionBean.getUserPoint());
        target_point_tv.setText("达标共需要" + sectionBean.getTargetPoint() + "积分");
        // The bar's max is the target points and its progress the user points, both cut to int;
        // for example, target 100 and user 40 show the bar at 40 percent.
        point_progress_bar.setMax(sectionBean.getTargetPoint().intValue());
        point_progress_bar.setProgress(sectionBean.getUserPoint().intValue());
        if (sectionBean.getFinished()) {
            finish_question_iv.setVisibility(View.VISIBLE);
        } else {
            finish_question_iv.setVisibility(View.GONE);
        }
        // Layout value 2 gives a six-column grid and the adapter built with mode 2; any other
        // value gives a vertical list and the adapter built without a mode argument.
        if (sectionBean.getAnswerSheetLayout().intValue() == 2) {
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
        // The child-click position indexes mData, and the caller receives it under
        // "DialogueCatalogPosition" with result code 200.
        commomCatalogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("DialogueCatalogPosition", position);
                setResult(200, intent);
                finish();
            }
        });

        // The items go into mData after the adapter already holds that list, so
        // notifyDataSetChanged is what makes the rows appear.
        if (commomCatalogAdapter != null && sectionBean.getItems() != null) {
            mData.addAll(sectionBean.getItems());
            commomCatalogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached through the listener the binding class installs on img_back; that id closes the page
     * without setting a result.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
