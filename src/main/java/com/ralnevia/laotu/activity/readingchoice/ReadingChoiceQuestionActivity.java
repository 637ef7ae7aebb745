/*
 * Runs one item of a reading multiple-choice section. It fetches the section named by the
 * sectionId extra, shows the item at index with its questions in a RecyclerView, records the
 * option tapped for each question, and submits the answers with the elapsed time. Answers live in
 * data, one map per question holding questionId and userAnswer, while the option objects carry the
 * select flags the adapter draws. Back, contents, original text and up/next store data as JSON
 * through DBUtils, and setQuestionData restores it the next time that item is shown; a successful
 * submit deletes that record and opens ReadingChoiceAnswerActivity.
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
import com.ralnevia.laotu.adapter.ReadingChoiceAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.entity.ListenChoiceSubmitBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadingChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceAnswerDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceSectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Headers;

public class ReadingChoiceQuestionActivity extends MyBaseActivity {

    @BindView(R.id.contents_tv)
    TextView contents_tv;
    @BindView(R.id.up_question_iv)
    TextView    up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView    next_question_iv;
    @BindView(R.id.original_ll)
    LinearLayout original_ll;
    @BindView(R.id.reminder_tv)
    TextView     reminder_tv;
    @BindView(R.id.question_title_tv)
    TextView     question_title_tv;
    @BindView(R.id.recent_score_tv)
    TextView     recent_score_tv;
    @BindView(R.id.question_rv)
    RecyclerView question_rv;
    private ReadingChoiceAdapter choiceQuestionAdapter;
    /**
     * Questions of the item on screen. setQuestionData refills this list in place and then
     * notifies the adapter, so the list object itself is never reassigned.
     */
    private List<ReadingChoiceQuestionVo> mData       = new ArrayList<>();
    /**
     * Whole section returned by getSection, with every item and the course id; it stays null until
     * the first load succeeds.
     */
    private ReadingChoiceSectionVo        sectionBean;
    private ReadingChoiceResultVo         resultBean;
    /**
     * Section id from the intent, parsed with Long.parseLong for both API calls and the submit
     * body.
     */
    private String                        sectionId   = "";
    /**
     * Position of the shown item in sectionBean.getItems(). It comes from the intent (default 0)
     * and is moved by up/next.
     */
    private int                           index       = 0;
    /**
     * Option index shared by setSubmitData and the restore loop in setQuestionData. setSubmitData
     * resets it to 0 on every call before deciding which option to deselect.
     */
    private int                           mPosition   = 0;
    /**
     * Answers for the current item. setSubmitData overwrites an existing questionId, so there is
     * at most one map per question, and submit_tv compares this size with the item's question
     * count.
     */
    private List<Map<String, String>>     data        = new ArrayList<>();
    /**
     * Set each time an item is shown; submit measures costTime from it and saveHistory stores it
     * with a new record.
     */
    private long                          startTime   = 0;
    private long                          submitTime  = 0;
    /**
     * Local record found for the shown item, or null. When it is null, saveHistory creates a new
     * record instead of updating.
     */
    private HistoryDataBean               history;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_reading_choice_question);
    }

    @Override
    protected void getDataFromLocal() {
        // May be null when the extra is absent; initData then skips loading the section.
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        question_rv.setLayoutManager(layoutManager);
        choiceQuestionAdapter = new ReadingChoiceAdapter(mData);
        question_rv.setAdapter(choiceQuestionAdapter);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Without a section id nothing is fetched, so sectionBean stays null.
        if (sectionId != null) {
            readingChoice();
        }
        // Relies on getDataFromLocal having already created choiceQuestionAdapter.
        choiceQuestionAdapter.setmOnItemChildAdapterClickListener(new ReadingChoiceAdapter.OnItemChildAdapterClickListener() {
            @Override
            public void onItemChildAdapterClick(BaseQuickAdapter adapter, View view, int position, int parentPosition) {
                // position is the tapped option and parentPosition the question within the current
                // item.
                setSubmitData(position, parentPosition);
                mPosition = position;
                // Redraws all rows so the cleared old flag and the new flag both show.
                choiceQuestionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 记录所选答案并更新选项的选中状态
     */
    private void setSubmitData(int position, int parentPosition) {
        // 0 unless an earlier answer for this question is found below, in which case it becomes
        // that answer's option index, the one to deselect.
        mPosition = 0;
        ReadingChoiceQuestionVo questionBean = sectionBean.getItems().get(index).getQuestionItems().get(parentPosition);
        for (int i = 0; i < data.size(); i++) {
            // Question ids are compared as decimal strings, the form in which the maps store them.
            if (data.get(i).get("questionId").equals("" + questionBean.getId().longValue())) {
                for (int j = 0; j < questionBean.getOptionList().size(); j++) {
                    if (questionBean.getOptionList().get(j).getId().equals(data.get(i).get("userAnswer"))) {
                        mPosition = j;
                    }
                }
                // Worked example: question 42 with option ids A, B, C already answered "B".
                // Tapping the third option finds this map, sets mPosition to 1 from "B", stores
                // "C" and moves the flag from B to C.
                data.get(i).put("userAnswer", questionBean.getOptionList().get(position).getId());
                questionBean.getOptionList().get(mPosition).setSelect(false);
                questionBean.getOptionList().get(position).setSelect(true);
                return;
            }
        }
        // First answer for this question: mPosition is still 0, so option 0 is cleared before the
        // tapped option is marked. A new map such as {questionId: "42", userAnswer: "B"} is then
        // appended.
        questionBean.getOptionList().get(mPosition).setSelect(false);
        questionBean.getOptionList().get(position).setSelect(true);
        Map<String, String> map = new HashMap<>();
        map.put("questionId", "" + questionBean.getId().longValue());
        map.put("userAnswer", "" + questionBean.getOptionList().get(position).getId());
        data.add(map);
    }


    /**
     * 加载阅读选择题章节
     */
    private void readingChoice() {
        // The loading dialog is closed in onSuccess.
        showLoading("请稍后...");
        ReadingChoiceDrillApi apiInstance = new ReadingChoiceDrillApi();
        // Long.parseLong throws NumberFormatException if sectionId is not a decimal number.
        apiInstance.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingChoiceSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadingChoiceSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // 设置题目数据
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    // If index is past the end of the list, nothing is drawn, although sectionBean
                    // is still stored.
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
     * 设置题目数据
     */
    private void setQuestionData(int index) {
        // Previous item's answers are dropped first, so both the restore below and later taps fill
        // data for this item only.
        data.clear();
        // 初始化控制上下节控制
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else if (index == 0) {
                up_question_iv.setVisibility(View.INVISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            } else {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }
        } else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }
        // Both buttons end up visible for every item. At the first or last item, onClick hands the
        // move to ReadingChoiceActivity instead of stepping in place.
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        // 提示说明
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            // The item's own directions take precedence. The section's directions are shown only
            // when the item has none, and the view is hidden when both are empty.
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_tv.setVisibility(View.GONE);
        }
        // Example: a section named "Part A" with 3 items at index 0 shows "Part A(1/3)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        //最近得分
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            // The score shown here is updated after a successful submit.
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // 记录开始时间
        startTime = System.currentTimeMillis();
        // Record key is the item id as a decimal string, the same key the submit callback deletes.
        history = DBUtils.find("" + sectionBean.getItems().get(index).getId().longValue());
        // 恢复当前题目的做题记录
        if (history != null) {
            SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
            // mainData is parsed as a JSON list of ListenChoiceSubmitBean; saveHistory stores
            // data, a list of questionId/userAnswer maps, as JSON.
            List<ListenChoiceSubmitBean> submitList = new Gson().fromJson(history.getMainData(), new TypeToken<List<ListenChoiceSubmitBean>>() {
            }.getType());
            ReadingChoiceDrillVo readingChoiceDrillVo = sectionBean.getItems().get(index);
            // For every question, each saved answer with the same question id is matched against
            // the option ids. A hit marks that option and replays it through setSubmitData, so
            // data again holds the answer for submitting and later saves.
            for (int i = 0; i < readingChoiceDrillVo.getQuestionItems().size(); i++) {
                for (int j = 0; j < submitList.size(); j++) {
                    if (readingChoiceDrillVo.getQuestionItems().get(i).getId().equals(submitList.get(j).getQuestionId())) {
                        for (int k = 0; k < readingChoiceDrillVo.getQuestionItems().get(i).getOptionList().size(); k++) {
                            if (submitList.get(j).getUserAnswer().equals(readingChoiceDrillVo.getQuestionItems().get(i).getOptionList().get(k).getId())) {
                                readingChoiceDrillVo.getQuestionItems().get(i).getOptionList().get(mPosition).setSelect(false);
                                readingChoiceDrillVo.getQuestionItems().get(i).getOptionList().get(k).setSelect(true);
                                mPosition = k;
                                setSubmitData(k, i);
                            }
                        }
                    }
                }
            }
        }
        // Filled after the restore so the adapter draws the restored selection flags.
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        choiceQuestionAdapter.notifyDataSetChanged();
        // 隐藏原文
        if (sectionBean.getItems().get(index).getReadingText() == null) {
            // Without reading text, the entry to the original passage is hidden.
            original_ll.setVisibility(View.GONE);
        } else {
            original_ll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交答案
     */
    private void submit(long courseId, long id) {
        // Nothing is sent without answers; the submit_tv handler already requires every question
        // of the item to be answered.
        if (data.size() == 0) {
            return;
        }
        submitTime = System.currentTimeMillis();
        // Milliseconds since the item was shown; e.g. start 1000 and submit 61000 give 60000.
        long costTime = (submitTime - startTime);
        List<ReadingChoiceAnswerDataVo> dataVos = new ArrayList<ReadingChoiceAnswerDataVo>();
        // Each map becomes a DTO, with questionId parsed back from its decimal string.
        for (Map<String, String> map : data) {
            ReadingChoiceAnswerDataVo dataVo = new ReadingChoiceAnswerDataVo();
            dataVo.setQuestionId(Long.parseLong(map.get("questionId")));
            dataVo.setUserAnswer(map.get("userAnswer"));
            dataVos.add(dataVo);
        }
        ReadingChoiceAnswerVo body = new ReadingChoiceAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(courseId);
        body.setData(dataVos);
        // The item id fills the body and is also passed to submitAnswer.
        body.setId(id);
        body.setSectionId(Long.parseLong(sectionId));
        // Captured so the callback updates the item that was submitted, even if index changes
        // before the response arrives.
        final int submitIndex = index;
        ReadingChoiceDrillApi apiInstance = new ReadingChoiceDrillApi();
        apiInstance.submitAnswer(id, body, new ApiResponseHandlerImpl<ReadingChoiceResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadingChoiceResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(ReadingChoiceQuestionActivity.this, "答题成功");
                resultBean = object;
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                // The score label is refreshed only when the submitted item is still on screen.
                if (submitIndex == index) {
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }
                //删除缓存
                DBUtils.delete("" + sectionBean.getItems().get(submitIndex).getId().longValue());
                // The result screen receives the result, the section id and the submitted item's
                // index.
                startActivity(new Intent(ReadingChoiceQuestionActivity.this, ReadingChoiceAnswerActivity.class).putExtra("resultBean", resultBean).putExtra("sectionId", sectionId).putExtra("index", submitIndex));
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is also closed here, whatever the outcome.
                closeLoading();
            }
        });
    }


    @Override
    @OnClick({R.id.img_back, R.id.submit_tv, R.id.feedback_tv, R.id.contents_tv, R.id.up_question_iv, R.id.next_question_iv,
            R.id.original_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Answers are saved before leaving; this activity is then finished.
                saveHistory();
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.contents_tv: // 目录
                saveHistory();
                // Answers are saved first, and this activity stays open beneath the contents
                // screen.
                startActivity(new Intent(this, ReadingChoiceContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.up_question_iv:
                saveHistory();
                // Items without reading text are switched in place, except at either end of the
                // section. Items with reading text, and the ends, go through
                // ReadingChoiceActivity, which moves by "up" or "next" from its own index and, at
                // either end, offers the neighbouring lesson.
                if (index > 0 && sectionBean.getItems().get(index).getReadingText() == null) {
                    index = index - 1;
                    setQuestionData(index);
                } else {
                    startActivity(new Intent(this, ReadingChoiceActivity.class).
                            putExtra("index", index).putExtra("sectionId", sectionId).putExtra("next", "up"));
                }
                break;
            case R.id.next_question_iv:
                saveHistory();
                if (index < sectionBean.getItems().size() - 1 && sectionBean.getItems().get(index).getReadingText() == null) {
                    index = index + 1;
                    setQuestionData(index);
                } else {
                    startActivity(new Intent(this, ReadingChoiceActivity.class).
                            putExtra("index", index).putExtra("sectionId", sectionId).putExtra("next", "next"));
                }
                break;
            case R.id.submit_tv: // 提交
                // data holds one map per answered question, so a smaller size means at least one
                // question of the item is still unanswered.
                if (data.size() < sectionBean.getItems().get(index).getQuestionItems().size()) {
                    SystemUtils.makeText(context, "请完成后再提交");
                    return;
                }
                // Course id comes from the section and the answer id from the shown item.
                submit(sectionBean.getCourseId(), sectionBean.getItems().get(index).getId());
                break;
            case R.id.feedback_tv: // 反馈
                Intent feedbackIntent = new Intent(this, FeedBackActivity.class);
                feedbackIntent.putExtra("sectionId", sectionId);
                // The question item id is added only once the section has loaded.
                if (sectionBean != null) {
                    feedbackIntent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                this.startActivity(feedbackIntent);
                break;
            case R.id.original_ll: // 查看原文
                saveHistory();
                // Opens the passage view with type "1" rather than an "up" or "next" move.
                startActivity(new Intent(this, ReadingChoiceActivity.class).
                        putExtra("index", index).putExtra("sectionId", sectionId).putExtra("type", "1"));
                break;
        }
    }

    /*
    *保存到本地数据库
     */
    private void saveHistory() {
        // With no answers nothing is written, and any existing record for the item is left
        // unchanged.
        if (data.size() == 0) {
            return;
        }
        // Serializes the list of questionId/userAnswer maps as JSON.
        String Data = new Gson().toJson(data);
        String courseId = sectionBean.getCourseId().longValue() + "";
        String sectionItemId = sectionBean.getItems().get(index).getId().longValue() + "";
        // The first save for the item creates a record with the course, item and section ids and
        // the start time; later saves update the record found when the item was shown.
        if (history == null) {
            DBUtils.save(courseId, sectionItemId, sectionId, startTime, Data);
        } else {
            DBUtils.upData(history, sectionItemId, Data);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; saving and opening CourseDetailsActivity follow it.
        super.onBackPressed();
        saveHistory();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-reads the extras from the new intent, with index defaulting to 0. The reload calls
        // setQuestionData, which clears data, restores saved answers and restarts startTime.
        sectionId = intent.getStringExtra("sectionId");
        index = intent.getIntExtra("index", 0);
        if (sectionId != null) {
            readingChoice();
        }
    }
}
