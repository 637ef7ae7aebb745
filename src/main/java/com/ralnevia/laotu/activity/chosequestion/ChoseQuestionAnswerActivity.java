/*
 * Shows the result for an answered item. It takes the serialized result, the section id and the
 * item index from the intent, then reloads the section to render that item's text, options, latest
 * score and directions. SingleAnswerAdapter draws the options against the result. The next button
 * sends "next" back to ChoseQuestionActivity, and leaving through either the back button or the
 * back key opens CourseDetailsActivity.
 */
package com.ralnevia.laotu.activity.chosequestion;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.SingleAnswerAdapter;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ChoiceQuestionDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ChoseQuestionAnswerActivity extends BaseActivity {

    TextView contents_tv;

    TextView up_question_iv;
    TextView question_title_tv;
    TextView next_question_iv;
    TextView single_answer_question_tv;
    LinearLayout reminder_ll;
    TextView reminder_tv;

    TextView recent_score_tv;
    RecyclerView single_answer_rv;
    /**
     * Options of the shown item. The adapter is built over this list, and it is refilled for each
     * item.
     */
    private List<QuestionOptionVo> optionList = new ArrayList<>();
    private SingleAnswerAdapter singleAnswerAdapter;

    /**
     * Result passed by ChoseQuestionActivity. initView creates the adapter only when this is
     * present.
     */
    private ChoiceResultVo resultBean;
    private ChoiceQuestionSectionVo sectionBean;
    private String sectionId = "";
    /**
     * Index of the answered item within the section's items, from the "index" extra, defaulting to
     * 0.
     */
    private int index = 0;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_single_answer);
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataFromLocal() {
        // Extras put by ChoseQuestionActivity after a wrong answer; the resultBean extra must be
        // Serializable.
        resultBean = (ChoiceResultVo) getIntent().getSerializableExtra("resultBean");
        index = getIntent().getIntExtra("index", 0);
        sectionId = getIntent().getStringExtra("sectionId");
    }

    @Override
    protected void initView() {
        SystemUtils.configRecyclerView(single_answer_rv,new LinearLayoutManager(this));
        if (resultBean != null){
            singleAnswerAdapter = new SingleAnswerAdapter(optionList, resultBean);
            single_answer_rv.setAdapter(singleAnswerAdapter);
        }

    }

    @Override
    protected void initData() {
        // Loading is skipped when the sectionId extra is absent. Otherwise Long.parseLong requires
        // a numeric id.
        if (sectionId != null){
            choiceQuestion();
        }
    }

    private void choiceQuestion() {
        showLoading("请稍后...");
        // The section is fetched again for the item's text, options and directions. The item is
        // shown only if index falls within the returned list.
        new ChoiceQuestionDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ChoiceQuestionSectionVo>(this,false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ChoiceQuestionSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index){
                    setQuestionData(index);
                }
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
     * Renders the item at index from sectionBean. For example, index 0 of 3 items gives the title
     * "(1/3)". The score label shows only when the item has a latest score.
     */
    private void setQuestionData(int index) {
        if (index == sectionBean.getItems().size() - 1) {//最后一题
            next_question_iv.setVisibility(View.GONE);
            up_question_iv.setVisibility(View.VISIBLE);
        } else if (index == 0) {//第一题
            up_question_iv.setVisibility(View.GONE);
            next_question_iv.setVisibility(View.VISIBLE);
        } else {
            up_question_iv.setVisibility(View.VISIBLE);
            next_question_iv.setVisibility(View.VISIBLE);
        }

        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        // The list is cleared first so that options from any earlier item do not remain.
        optionList.clear();
        question_title_tv.setText(sectionBean.getName() + "(" + String.valueOf(index + 1) + "/" + sectionBean.getItems().size() + ")");
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }


        SpannableStringBuilder ssb = SpannableStringUtils.setItalicSpan((index + 1) + "." + sectionBean.getItems().get(index).getText());
        single_answer_question_tv.setText(ssb);
        optionList.addAll(sectionBean.getItems().get(index).getOptionList());
        singleAnswerAdapter.notifyDataSetChanged();


        // Item directions take precedence over section directions, and the reminder row hides when
        // both are empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else {
            if (!TextUtils.isEmpty(sectionBean.getDirections())) {
                reminder_ll.setVisibility(View.VISIBLE);
                reminder_tv.setText(sectionBean.getDirections());
            } else {
                reminder_ll.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Opens the course details screen and closes this one.
                startActivity(new Intent(ChoseQuestionAnswerActivity.this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.contents_tv:
                startActivity(new Intent(ChoseQuestionAnswerActivity.this, ChoseQuestionContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.next_question_iv:
                // Passes "next" to ChoseQuestionActivity, whose onNewIntent steps to the following
                // item.
                startActivity(new Intent(ChoseQuestionAnswerActivity.this, ChoseQuestionActivity.class).putExtra("next", "next"));
                break;
            case R.id.feedback_tv:
                // questionItemId is added only once the section has loaded.
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId",sectionId);
                if (sectionBean != null) {
                    intent.putExtra("questionItemId",sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ChoseQuestionAnswerActivity.this, CourseDetailsActivity.class));
    }
}
