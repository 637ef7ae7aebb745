/*
 * Shows the reviewed answers for one item of a reading-choice section. The launching intent
 * supplies the result, the section id and a zero-based item index. getDataFromLocal builds the
 * answer adapter from these values, and initData fetches the section from the server. A successful
 * fetch fills the directions, title, score and question rows for that item. Navigation clicks
 * never change the item on this screen: they start ReadingChoiceActivity with the current index
 * and a direction extra, or open the contents, feedback or course screens.
 */
package com.ralnevia.laotu.activity.readingchoice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.ReadingAnswerAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadingChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceSectionVo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ReadingChoiceAnswerActivity extends MyBaseActivity {

    TextView contents_tv;
    TextView question_title_tv;
    TextView recent_score_tv;
    TextView next_question_iv;
    TextView up_question_iv;

    RecyclerView choice_answer_rv;
    LinearLayout reminder_ll;
    TextView reminder_tv;

    /**
     * Backing list for choiceAnswerAdapter, shared by reference; setQuestionData appends to it and
     * then notifies the adapter.
     */
    private List<ReadingChoiceQuestionVo> mData = new ArrayList<>();
    private ReadingAnswerAdapter choiceAnswerAdapter;

    /**
     * Overwritten in getDataFromLocal with getStringExtra, which gives null when the extra is
     * absent, and in that case initData skips the fetch.
     */
    private String sectionId = "";
    private ReadingChoiceSectionVo sectionBean;
    private ReadingChoiceResultVo resultBean;
    /**
     * Zero-based position of the shown item within the section's items; defaults to 0 when the
     * intent has no index.
     */
    private int index = 0;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_reading_choice_answer);
    }

    @Override
    protected void getDataFromLocal() {

        // May be null if the extra is missing; it is handed to the adapter unchanged.
        resultBean = (ReadingChoiceResultVo) getIntent().getSerializableExtra("resultBean");
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);

        // choice_answer_rv must already be bound here, since the layout manager and adapter are
        // attached to it before any data arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        choice_answer_rv.setLayoutManager(layoutManager);
        choiceAnswerAdapter = new ReadingAnswerAdapter(mData,resultBean);
        choice_answer_rv.setAdapter(choiceAnswerAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        // Long.parseLong throws NumberFormatException on a non-numeric id, so only numeric ids may
        // be passed.
        if (sectionId != null) {
            readingChoice();
        }
    }

    private void readingChoice() {
        showLoading("请稍后...");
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

                // Only an index inside the item list is shown; for example, with 3 items an index
                // of 3 leaves the screen empty.
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }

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

    private void setQuestionData(int index) {
        // Directions fall back from the item to the section, and the reminder row is hidden only
        // when both are empty.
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

        // With several items, the first item hides "up" and the last hides "next"; a single item
        // hides both.
        if (sectionBean.getItems().size() > 1) {
            if (index == (sectionBean.getItems().size() - 1)) {
                next_question_iv.setVisibility(View.GONE);
                up_question_iv.setVisibility(View.VISIBLE);

            } else if (index == 0) {
                up_question_iv.setVisibility(View.GONE);
                next_question_iv.setVisibility(View.VISIBLE);
            } else {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }

        } else {
            up_question_iv.setVisibility(View.GONE);
            next_question_iv.setVisibility(View.GONE);
        }

        // Both stay visible: at either end of the section ReadingChoiceActivity offers the
        // neighbouring lesson instead of moving.
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        // For example, index 1 of a section with 5 items gives the title name followed by "(2/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");

        // The recent score row appears only when the item carries a personal latest score.
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }



        // Appends the item's question rows without clearing earlier rows, so each successful load
        // adds to the list.
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        choiceAnswerAdapter.notifyDataSetChanged();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reopens the question screen on the same item with type "2"; this screen stays open
            // beneath it.
            case R.id.original_ll:
                startActivity(new Intent(ReadingChoiceAnswerActivity.this,ReadingChoiceActivity.class)
                        .putExtra("index",index)
                        .putExtra("sectionId",sectionId)
                        .putExtra("type","2"));
                break;
            // Goes to course details and finishes this screen, so returning does not land here
            // again.
            case R.id.img_back:
                startActivity(new Intent(this,CourseDetailsActivity.class));
                finish();
                break;
            // Only the current index and a direction are passed, and ReadingChoiceActivity works
            // out which item to open.
            case R.id.next_question_iv:
                startActivity(new Intent(this,ReadingChoiceActivity.class)
                        .putExtra("index",index)
                        .putExtra("sectionId",sectionId)
                        .putExtra("next","next"));
                break;
            case R.id.up_question_iv:
                startActivity(new Intent(this,ReadingChoiceActivity.class)
                        .putExtra("index",index)
                        .putExtra("sectionId",sectionId)
                        .putExtra("next","up"));
                break;
            // The contents screen receives only the section id and fetches the section itself.
            case R.id.contents_tv:
                startActivity(new Intent(this,ReadingChoiceContentsActivity.class)
                        .putExtra("sectionId",sectionId));

                break;
            case R.id.feedback_tv:
                //提问
                Intent intent = new Intent(this,FeedBackActivity.class);
                intent.putExtra("sectionId",sectionId);
                // Once the section has loaded, the item id is passed as a string; index must be in
                // range.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId",sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);

                break;
            default:
                break;
        }
    }


    /**
     * super.onBackPressed finishes this activity, and course details is then started on top.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,CourseDetailsActivity.class));
    }
}
