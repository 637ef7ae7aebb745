/*
 * Shows one item of a matching-drill section together with its answer list and lets the user move
 * to neighbouring items or to other screens. getDataFromLocal reads sectionId, index and
 * resultBean from the launching intent and builds the answer adapter. initData then fetches the
 * section through MatchDrillApi, and a successful response fills sectionBean and calls
 * setQuestionData for the requested index. onClick relies on sectionBean for the feedback item id
 * and for choosing which screen opens the previous or next item.
 */
package com.ralnevia.laotu.activity.match;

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
import com.ralnevia.laotu.adapter.MatchingAnswerAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.MatchDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.MatchDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;
import com.ralnevia.laotu.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class MatchingAnswerActivity extends MyBaseActivity {


    TextView match_title_tv;
    TextView contents_tv;
    TextView recent_score_tv;
    RecyclerView matching_answer_rv;
    TextView up_question_iv;
    TextView next_question_iv;
    LinearLayout original_ll;
    TextView reminder_tv;

    /**
     * Section fetched by match(); null until the request succeeds, and read by setQuestionData and
     * onClick.
     */
    private MatchSectionVo sectionBean;

    private MatchingAnswerAdapter matchingQuestionAdapter;
    /**
     * Backing list for the answer adapter, refilled with the current item's definitions.
     */
    private List<String> mData = new ArrayList<>();
    private MatchResultVo resultBean;

    private String sectionId = "";
    /**
     * Position of the shown item within sectionBean's items; 0 when the intent carries none.
     */
    private int index = 0;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_matching_answer);
    }

    @Override
    protected void getDataFromLocal() {
        // resultBean must be present in the intent, since its getData() result goes straight into
        // the adapter; matching_answer_rv must already be bound when this runs.
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        resultBean = (MatchResultVo) getIntent().getSerializableExtra("resultBean");

        SystemUtils.configRecyclerView(matching_answer_rv, new LinearLayoutManager(this));
        matchingQuestionAdapter = new MatchingAnswerAdapter(mData, resultBean.getData());
        matching_answer_rv.setAdapter(matchingQuestionAdapter);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is absent; in that case no request is made and
        // the screen stays unfilled.
        if (sectionId != null) {
            match();
        }

    }

    /**
     * Shows a loading dialog, then requests the section by id; sectionId must parse as a long,
     * because Long.parseLong throws NumberFormatException otherwise, for example on an empty
     * string.
     */
    private void match() {
        showLoading("请稍后...");
        new MatchDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<MatchSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MatchSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // Renders only when index is in range: with 3 items, an index of 3 or more leaves
                // the screen unfilled, and null items do the same.
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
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
     * The parameter shadows the field of the same name; the only caller passes the field, so both
     * agree. Needs sectionBean loaded with at least index+1 items. The title shows the name plus
     * the position, e.g. index 1 of 4 items gives "(2/4)".
     */
    private void setQuestionData(int index){

        // Navigation buttons: with 3 items, index 0 hides up and shows next, index 1 shows both,
        // and index 2 shows up only; a single item hides both. This keeps the index-1 and index+1
        // reads in onClick in range.
        if (sectionBean.getItems().size() > 1) {

            if (index == sectionBean.getItems().size() - 1) {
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

        //答题界面主题部分数据配置
        match_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        // The latest-score row appears only when the item carries a score.
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // mData is cleared and refilled rather than reassigned, because it is the same list
        // instance handed to the adapter's constructor; notifyDataSetChanged then redraws the
        // list.
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getDefinition());
        matchingQuestionAdapter.notifyDataSetChanged();

        //有原文   无原文布局显隐

        if (sectionBean.getItems().get(index).getReadingText() == null) {
            // The original-text row is shown only for items that have reading text.
            original_ll.setVisibility(View.GONE);
        } else {
            original_ll.setVisibility(View.VISIBLE);
        }

        // Directions fall back from the item to the section: the item's own text wins when
        // non-empty, otherwise the section's is used, and with neither the reminder is hidden.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else {
            if (!TextUtils.isEmpty(sectionBean.getDirections())) {
                reminder_tv.setVisibility(View.VISIBLE);
                reminder_tv.setText(sectionBean.getDirections());
            } else {
                reminder_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back opens CourseDetailsActivity and closes this screen.
            case R.id.img_back:

                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.contents_tv:
                // Opens the section's catalogue with the same sectionId.
                startActivity(new Intent(this, MatchingContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // Put only once sectionBean has loaded, since the item id is read from it.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);

                break;
            case R.id.up_question_iv:

                // A previous item without reading text opens the question screen and one with it
                // the course matching screen. The current index goes along with "next" set to "up".
                if (sectionBean.getItems().get(index - 1).getReadingText() == null) {
                    startActivity(new Intent(this, MatchingQuestionActivity.class).putExtra("sectionId", sectionId).putExtra("index", index).putExtra("next", "up"));
                } else {
                    startActivity(new Intent(this, CourseMatchingActivity.class).putExtra("sectionId", sectionId).putExtra("index", index).putExtra("next", "up"));
                }

                break;
            case R.id.next_question_iv:

                // Looks one item ahead and picks the screen the same way as the up case, passing
                // the current index with "next" set to "next".
                if (sectionBean.getItems().get(index + 1).getReadingText() == null) {
                    startActivity(new Intent(this, MatchingQuestionActivity.class).putExtra("sectionId", sectionId).putExtra("index", index).putExtra("next", "next"));
                } else {
                    startActivity(new Intent(this, CourseMatchingActivity.class).putExtra("sectionId", sectionId).putExtra("index", index).putExtra("next", "next"));
                }


                break;
            case R.id.original_ll:
                // Opens the current item's reading text in CourseMatchingActivity, marked with
                // type "2".
                startActivity(new Intent(this, CourseMatchingActivity.class).putExtra("sectionId", sectionId).putExtra("index", index).putExtra("type", "2"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first, then CourseDetailsActivity is started, so back leads
        // to the details screen.
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));

    }
}
