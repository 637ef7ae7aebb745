/*
 * Runs a sequencing drill one item at a time. The learner taps option words in a LineBreakLayout
 * to build an ordered answer, which is shown as space-joined text and can be submitted for
 * scoring. initData loads the whole section by sectionId, then setQuestionData renders the item at
 * index and restores any unsubmitted selection stored through DBUtils under that item's id. Back,
 * previous, next and contents actions first save the current selection with saveHistory. A
 * successful submit deletes that record and opens SequencingAnswerActivity, which can return here
 * with a "next" intent extra handled in onNewIntent; at either end of the item list, navigation is
 * handed off by posting on EventBus with tag "toQuestionEvent" instead of changing index.
 */
package com.ralnevia.laotu.activity.sequencing;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.SequencingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.SequencingSectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.LineBreakLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SequencingActivity extends MyBaseActivity {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;

    @BindView(R.id.reminder_tv)
    TextView reminder_tv;

    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.combine_words_lbl)
    LineBreakLayout combine_words_lbl;
    @BindView(R.id.combine_words_clear_rl)
    FrameLayout combine_words_clear_rl;
    @BindView(R.id.combine_words_content_tv)
    TextView combine_words_content_tv;

    @BindView(R.id.contents_tv)
    TextView contents_tv;

    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.iv_up)
    TextView iv_up;
    @BindView(R.id.iv_next)
    TextView iv_next;

    /**
     * Option words of the item on screen, kept so the clear button can rebuild the layout with the
     * same labels.
     */
    private List<String> list = new ArrayList<>();
    private String sectionId = "";
    /**
     * Position in sectionBean.getItems() of the item on screen; rendering, submitting, saving and
     * navigation all read it.
     */
    private int index = 0;
    private SequencingSectionVo sectionBean;
    private SequencingResultVo resultBean;

    /**
     * startTime is reset whenever an item is rendered; submit subtracts it from submitTime to get
     * costTime in milliseconds, and saveHistory stores it with a new record.
     */
    private long startTime = 0, submitTime = 0;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_combine_words);
    }


    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        // The clear button starts disabled and is enabled only once at least one word is selected.
        combine_words_clear_rl.setSelected(false);
        combine_words_clear_rl.setClickable(false);
    }

    @Override
    protected void initView() {
        combine_words_lbl.setOnLablesChangeListener(new LineBreakLayout.OnLablesChangeListener() {
            @Override
            public void onLablesChange(List<String> lables) {
                if (lables != null && lables.size() != 0) {
                    combine_words_clear_rl.setSelected(true);
                    combine_words_clear_rl.setClickable(true);
                    String context = "";
                    if (combine_words_lbl.getSelectedLables() != null) {
                        for (int i = 0; i < combine_words_lbl.getSelectedLables().size(); i++) {
                            context += combine_words_lbl.getSelectedLables().get(i) + " ";
                        }
                    }
                    // trim drops the space appended after the last word.
                    combine_words_content_tv.setText(context.trim());
                } else {
                    combine_words_clear_rl.setSelected(false);
                    combine_words_clear_rl.setClickable(false);
                    combine_words_content_tv.setText("");
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Without a sectionId nothing is requested and the screen keeps its initial state.
        if (sectionId != null) {
            sequencing();
        }
    }

    private void sequencing() {
        showLoading("请稍后...");
        final SequencingDrillApi api = new SequencingDrillApi();
        // The section, with all its items, is fetched once here; moving between items later reads
        // sectionBean without further requests.
        api.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<SequencingSectionVo>(SequencingActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SequencingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;

                // An item is rendered only when index lies inside the returned item list.
                if(sectionBean.getItems()!=null && sectionBean.getItems().size()>index){
                    setQuestionData(index);
                }

            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(SequencingActivity.this, response.getErrMsg());
            }


            @Override
            public void onFinish() {
                super.onFinish();
                // Loading is also closed in onFinish, so the indicator goes away when the request
                // fails.
                closeLoading();
            }
        });
    }

    /**
     * Fills the screen from sectionBean.getItems().get(index) and restores a saved draft for that
     * item; sectionBean must already be loaded and index must be a valid position.
     */
    private void setQuestionData(final int index) {


        // The preview is blanked first so words from the previous item do not remain when this
        // item has no saved draft.
        combine_words_content_tv.setText("");
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                iv_next.setVisibility(View.INVISIBLE);
                iv_up.setVisibility(View.VISIBLE);
            } else {
                if (index == 0) {
                    iv_up.setVisibility(View.INVISIBLE);
                    iv_next.setVisibility(View.VISIBLE);
                } else {
                    iv_up.setVisibility(View.VISIBLE);
                    iv_next.setVisibility(View.VISIBLE);
                }
            }
        } else {
            iv_up.setVisibility(View.INVISIBLE);
            iv_next.setVisibility(View.INVISIBLE);
        }

        iv_up.setVisibility(View.VISIBLE);
        iv_next.setVisibility(View.VISIBLE);

        // Item directions take precedence over section directions; when both are empty the
        // reminder is hidden.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_tv.setVisibility(View.GONE);
        }


        // For a section named "Unit 1" at index 2 of 5 items, the title reads "Unit 1(3/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        //设置选项
        list.clear();
        // list is cleared and refilled rather than replaced, so the clear button always works from
        // the current item's options.
        list.addAll(sectionBean.getItems().get(index).getOptionList());
        combine_words_lbl.setLables(list, false);

        // history is reassigned on every render, to null when this item has no record, which tells
        // saveHistory whether to insert or update.
        history = DBUtils.find("" + sectionBean.getItems().get(index).getId().longValue());
        List<String> selectList = new ArrayList<>();

        if (history != null) {
            Gson gson = new Gson();
            // The stored main data is the JSON array of selected words written by saveHistory.
            selectList = gson.fromJson(history.getMainData(), new TypeToken<List<String>>() {
            }.getType());
            if (selectList != null) {

                // Restoring marks the saved words as selected, rebuilds the preview the same way
                // the change listener does and enables clear.
                SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
                combine_words_lbl.setLableSelected(selectList);
                String context = "";
                for (int i = 0; i < selectList.size(); i++) {
                    context += selectList.get(i) + " ";
                }
                combine_words_content_tv.setText(context.trim());
                combine_words_clear_rl.setSelected(true);
                combine_words_clear_rl.setClickable(true);
            } else {
                combine_words_clear_rl.setSelected(false);
                combine_words_clear_rl.setClickable(false);
            }
        }
        // The timer restarts on each render, including a return to an item seen earlier.
        startTime = System.currentTimeMillis();
    }


    /**
     * Sends the ordered answer with its cost time, course, item and section ids; on success it
     * records the score on the item, drops the local draft and opens the result screen.
     */
    private void submit(long courseId, long questionItemId, List<String> userAnswer) {


        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;


        SequencingAnswerVo answerVo = new SequencingAnswerVo();
        answerVo.setCostTime(costTime);
        answerVo.setCourseId(courseId);
        answerVo.setData(userAnswer);
        answerVo.setId(questionItemId);
        answerVo.setSectionId(Long.parseLong(sectionId));

        // The submitted position is captured because index can change before the response arrives;
        // the score is stored on the submitted item, and the score label is updated only if that
        // item is still shown.
        final int submitIndex = index;
        final SequencingDrillApi api = new SequencingDrillApi();
        api.submitAnswer(questionItemId, answerVo, new ApiResponseHandlerImpl<SequencingResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SequencingResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(SequencingActivity.this, "答题成功");

                resultBean = object;
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());

                if (submitIndex == index) {
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }

                // Removing the draft stops an answered item from being restored as unsubmitted
                // next time.
                DBUtils.delete(sectionBean.getItems().get(submitIndex).getId().longValue() + "");
                // The result screen needs resultBean for the answers and sectionId with
                // submitIndex to reload the same item.
                startActivity(new Intent(SequencingActivity.this, SequencingAnswerActivity.class)
                        .putExtra("resultBean", resultBean)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index",submitIndex));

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
     * Stores the current selection as a JSON string array for the item at index; an empty
     * selection saves nothing and leaves any existing record untouched.
     */
    private void saveHistory() {
        List<String> selectList = combine_words_lbl.getSelectedLables();
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        Gson gson = new Gson();
        String dataStr = gson.toJson(selectList);
        String LocalCourseId = sectionBean.getCourseId().longValue() + "";
        String LocalquestionItemId = sectionBean.getItems().get(index).getId().longValue() + "";
        // A new record is inserted when setQuestionData found none; otherwise the found record is
        // updated with the new selection.
        if (history == null) {
            DBUtils.save(LocalCourseId, LocalquestionItemId, sectionId, startTime, dataStr);
        } else {
            DBUtils.upData(history, LocalquestionItemId, dataStr);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveHistory();
    }


    @Override
    public void onClick(View v) {
        // Back, previous, next and contents save the draft before leaving the item; clear, submit
        // and feedback do not.
        switch (v.getId()) {
            case R.id.img_back:
                saveHistory();
                finish();
                break;
            case R.id.iv_up:
                saveHistory();
                preAction();
                break;
            case R.id.iv_next:
                saveHistory();
                nextAction();
                break;
            // Clearing rebuilds the labels from list, which removes the selection, and disables
            // the button again.
            case R.id.combine_words_clear_rl:
                combine_words_content_tv.setText("");
                combine_words_lbl.setLables(list, false);
                combine_words_clear_rl.setSelected(false);
                combine_words_clear_rl.setClickable(false);
                break;
            case R.id.contents_tv:

                saveHistory();
                startActivity(new Intent(this, SequencingContentsActivity.class)
                        .putExtra("sectionId", sectionId));
                break;

            // At least one selected word is required before anything is sent.
            case R.id.submit_tv:
                List<String> selectList = combine_words_lbl.getSelectedLables();
                if (selectList == null || selectList.size() == 0) {
                    SystemUtils.makeText(this, "请填写答案");
                    return;
                } else {
                    submit(sectionBean.getCourseId(), sectionBean.getItems().get(index).getId(), selectList);
                }
                break;

            case R.id.feedback_tv:
                Intent intent =  new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is attached only after the section has loaded.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
        }
    }


    /**
     * Local draft record of the item on screen, or null when it has none; refreshed by every
     * setQuestionData call.
     */
    private HistoryDataBean history;

    /**
     * Handles the "next" extra sent by SequencingAnswerActivity: "next" and "up" move one item,
     * "jump" renders the item at the given index (0 when absent), and any other value or a missing
     * extra is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String next = intent.getStringExtra("next");

        if (next != null ) {
            if (next.equals("next")) {
                nextAction();
            } else if (next.equals("up")) {
                preAction();
            } else if (next.equals("jump")) {
                index = intent.getIntExtra("index",0);
                setQuestionData(index);
            }
        }
    }

    /**
     * On the first item, posts "up" tagged "toQuestionEvent" for a subscriber to handle instead of
     * moving; otherwise steps back one item and renders it on the UI thread.
     */
    private void preAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == 0) {
                    Log.d("toQuestionEvent","toQuestionEvent");
                    EventBus.getDefault().post("up","toQuestionEvent");

                } else {
                    index--;
                    setQuestionData(index);

                }
            }
        });
    }

    /**
     * On the last item, posts "next" tagged "toQuestionEvent"; otherwise advances one item and
     * renders it.
     */
    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == sectionBean.getItems().size() - 1) {
                    EventBus.getDefault().post("next","toQuestionEvent");
                } else {
                    index++;
                    setQuestionData(index);

                }
            }
        });
    }

    /**
     * Receives EventBus posts tagged "showDialog"; a name starting with "已经是" opens the dialog
     * with isNext false, any other name with isNext true.
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        if (name.startsWith("已经是")) {
            showLessonDialog(name,false);
        } else {
            showLessonDialog(name,true);
        }


    }
    /**
     * Choosing the dialog's action posts "toQuestionListener" on EventBus and closes this activity
     * without animation.
     */
    private void showLessonDialog(String name, boolean isNext) {
        final DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name, isNext);
    }
}
