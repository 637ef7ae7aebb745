/*
 * Shows the scored result of one submitted sequencing item: its options, the learner's ordered
 * answer and the correct answer colored against it, with the directions. resultBean, sectionId and
 * index arrive from SequencingActivity; the section is fetched again to get the item's title,
 * options and score, then setQuestionData renders them. The previous and next buttons do not move
 * within this screen; they start SequencingActivity with a "next" extra of "up" or "next", so that
 * activity's own index decides the item. Back and the back button both open CourseDetailsActivity.
 */
package com.ralnevia.laotu.activity.sequencing;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.SequencingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingSectionVo;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.ralnevia.laotu.view.LineBreakLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Headers;

public class SequencingAnswerActivity extends MyBaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;

    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.combine_answer_lbl)
    LineBreakLayout combine_answer_lbl;

    @BindView(R.id.combine_answer_mine_tv)
    TextView combine_answer_mine_tv;

    @BindView(R.id.combine_answer_content_tv)
    TextView combine_answer_content_tv;

    @BindView(R.id.reminder_tv)
    TextView reminder_tv;
    @BindView(R.id.reminder_ll)
    LinearLayout reminder_ll;

    @BindView(R.id.contents_tv)
    TextView contents_tv;

    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    /**
     * Result of the submission, carrying the user answer and correct answer that setQuestionData
     * reads.
     */
    private SequencingResultVo resultBean;

    private List<String> list = new ArrayList<>();
    private List<String> selectList = new ArrayList<>();
    private String sectionId = "";

    /**
     * Position of the submitted item in the section; 0 when the extra is absent.
     */
    private int index = 0;


    private SequencingSectionVo sectionBean;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_combine_words_answer);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        // resultBean must be present before rendering, since setQuestionData reads its answers
        // without a null check.
        resultBean = (SequencingResultVo) getIntent().getSerializableExtra("resultBean");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        if (sectionId != null) {
            sequencing();
        }
    }

    private void sequencing() {
        showLoading("请稍后...");
        final SequencingDrillApi api = new SequencingDrillApi();
        // The section is loaded only for display data; the answers themselves come from
        // resultBean.
        api.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<SequencingSectionVo>(SequencingAnswerActivity.this, false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SequencingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;

                // Rendering happens only when index lies inside the returned item list.
                if(sectionBean.getItems()!=null && sectionBean.getItems().size()>index){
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
            }


        });
    }


    /**
     * Section data supplies the title, score, options and directions; resultBean supplies both
     * answers.
     */
    private void setQuestionData(final int index) {

        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else {
                if (index == 0) {
                    up_question_iv.setVisibility(View.INVISIBLE);
                    next_question_iv.setVisibility(View.VISIBLE);
                } else {
                    up_question_iv.setVisibility(View.VISIBLE);
                    next_question_iv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }

        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        // For a section named "Unit 1" at index 0 of 4 items, the title reads "Unit 1(1/4)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }

        //设置选项
        list.clear();
        list.addAll(sectionBean.getItems().get(index).getOptionList());
        combine_answer_lbl.setLables(list, false);


        // The user's answer is marked as selected among the options and joined with spaces for
        // display, so ["is", "it"] shows "is it".
        selectList.addAll(resultBean.getData().getUserAnswer());
        combine_answer_lbl.setLableSelected(selectList);
        String context = "";
        for (int i = 0; i < resultBean.getData().getUserAnswer().size(); i++) {
            context += resultBean.getData().getUserAnswer().get(i) + " ";
        }
        combine_answer_mine_tv.setText(context.trim());

        // SpannableStringUtils builds the colored correct answer from the correct and user word
        // lists.
        SpannableStringBuilder ssb = SpannableStringUtils.setWorlListColor(this,
                resultBean.getData().getCorrectAnswer(), resultBean.getData().getUserAnswer());

        combine_answer_content_tv.setText(ssb);


        // Same fallback as the drill screen: item directions first, then section directions, and
        // the whole reminder block is hidden when both are empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_ll.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back opens the course details screen and closes this one.
            case R.id.img_back:
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            // Sending "up" or "next" lets SequencingActivity step from its own index or hand off
            // at the ends of the list.
            case R.id.up_question_iv:
                startActivity(new Intent(this, SequencingActivity.class)
                        .putExtra("next", "up"));
                break;
            case R.id.next_question_iv:
                startActivity(new Intent(this, SequencingActivity.class)
                        .putExtra("next", "next"));
                break;
            case R.id.contents_tv:
                startActivity(new Intent(this, SequencingContentsActivity.class)
                        .putExtra("sectionId", sectionId));
                break;

            // The item id is attached only after the section has loaded.
            case R.id.feedback_tv:
                Intent intent =  new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * After the default back handling, the course details screen is opened.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }
}
