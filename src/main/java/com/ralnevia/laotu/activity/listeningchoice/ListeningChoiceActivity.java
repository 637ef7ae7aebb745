/*
 * Runs one listening-choice section: it fetches the section by the "sectionId" extra, shows one
 * item at a time (chosen by index) with its questions as RecyclerView rows, and records one answer
 * per row as the user taps options. Showing an item plays its reading-text audio, then question
 * 0's audio; after each question clip an 8-second countdown runs and then moves to the next row's
 * audio, and after the last row the answers are submitted automatically. On success the submitted
 * item's score is stored and the answer screen opens. Moving before the first item or past the
 * last is handed off over EventBus on the "toQuestionEvent" tag. Click handlers, player callbacks
 * and the timer all read and change the same fields: index, audioPosition, audio_iv, the active
 * row's mask and countdown views, the single player and the timer.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.ListeningRadioAdapter;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.entity.ListenChoiceSubmitBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ListeningChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeninChoiceAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceAnswerDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.LTMediaAudioPlayer;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ListeningChoiceActivity extends BaseActivity {
    /**
     * Log tag, used only by smoothMoveToPosition.
     */
    private static final String TAG = "ListeningChoiceActivity";

    @BindView(R.id.iv_up)
    TextView iv_up;
    @BindView(R.id.iv_next)
    TextView iv_next;
    @BindView(R.id.contents_tv)
    TextView contents_tv;
    @BindView(R.id.reminder_tv)
    TextView reminder_tv;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    @BindView(R.id.listening_radio_rv)
    RecyclerView listening_radio_rv;
    @BindView(R.id.vp_ss)
    VoisePlayingIcon vp_ss;
    @BindView(R.id.reminder_ll)
    LinearLayout reminder_ll;

    /**
     * The same list instance is given to the adapter in getDataFromLocal; setQuestionData refills
     * it in place and never reassigns it.
     */
    private List<ListeningChoiceQuestionVo> mData = new ArrayList<>();
    /**
     * Null if the launching intent has no "sectionId" extra, and in that case initData skips the
     * fetch. When present it is parsed with Long.parseLong for both the fetch and the submit.
     */
    private String sectionId = "";
    /**
     * Position of the shown item within sectionBean.getItems(). preAction, nextAction and a "jump"
     * intent change it, and submit captures it at send time.
     */
    private int index = 0;
    private int mPosition = 0;
    /**
     * Holds one map per question row of the shown item, in row order, with keys "questionId" and
     * "userAnswer", where "|" marks an unanswered row. setSubmitData writes with set(), so the
     * list must already be filled to the row count for the current item.
     */
    private List<Map<String, String>> userAnswerdata = new ArrayList<>();
    private ListeningRadioAdapter listeningRadioAdapter;
    private ListeningChoiceSectionVo sectionBean;
    /**
     * Both are wall-clock milliseconds. startTime is taken when an item is shown and submitTime
     * when it is submitted.
     */
    private long startTime = 0, submitTime = 0;
    /**
     * Row whose clip plays or last played in the auto chain. setQuestionData resets it to 0 and
     * the timer's onFinish advances it.
     */
    private int audioPosition = 0;
    private LTMediaAudioPlayer mediaAudioPlayer;
    private HistoryDataBean history;
    private ListeningChoiceResultVo resultBean;
    /**
     * Icon of the row whose clip is playing. It is stopped before it is replaced, and
     * setQuestionData clears it to null.
     */
    VoisePlayingIcon audio_iv;
    /**
     * The active row's mask and countdown text, looked up with getViewByPosition. Both stay null
     * if the row was not laid out at lookup time, which is why their uses are guarded.
     */
    RelativeLayout item_listening_radio_mask_rl;
    TextView count_down_time_tv;
    private boolean mShouldScroll;
    private int mToPosition;

    @Override
    protected void setContentView() {
        // Binding comes before EventBus registration so the @Subscriber methods never run before
        // the views exist. onDestroy unregisters.
        setContentView(R.layout.activity_listening_radio);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");

        // Vertical list, one row per question of the shown item.
        LinearLayoutManager registerLayoutManager = new LinearLayoutManager(this);
        registerLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        registerLayoutManager.setSmoothScrollbarEnabled(false);
        listening_radio_rv.setLayoutManager(registerLayoutManager);
        listeningRadioAdapter = new ListeningRadioAdapter(mData);
        listening_radio_rv.setAdapter(listeningRadioAdapter);

    }

    @Override
    protected void initView() {
        // The bottom speaker icon animates from start-up until the first clip ends, and again each
        // time setQuestionData runs.
        vp_ss.start();
    }

    @Override
    protected void initData() {
        // Nothing is fetched without a section id, so sectionBean stays null and the submit, jump
        // and next paths would have no data.
        if (null != sectionId) {
            listeningChoice();
        }
        listeningRadioAdapter.setmOnItemChildAdapterClickListener(new ListeningRadioAdapter.OnItemChildAdapterClickListener() {

            @Override
            public void onItemChildAdapterClick(BaseQuickAdapter adapter, View view, int position, int parentPosition) {
                // The answer and option flags are updated before notifyDataSetChanged so the
                // redraw shows the new selection.
                setSubmitData(position, parentPosition);
                mPosition = position;
                listeningRadioAdapter.notifyDataSetChanged();
            }

            // A manual replay stops the bottom icon and any previously playing row icon, and
            // cancels the countdown. Since playFirstQuestionNext is false, the countdown restarts when this clip
            // ends and no further clip is chained.
            @Override
            public void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int position) {
                vp_ss.stop(); // 点击音频的时候。下边的图标要停止喇叭状态
                if (null != audio_iv) {
                    audio_iv.stop();
                }

                audio_iv = (VoisePlayingIcon) view;
                audio_iv.start();
                audioPosition = position;
                timer.cancel();
                // This guard comes before indexing the question list by the tapped row position.
                if (null != sectionBean.getItems().get(index).getQuestionItems() && sectionBean.getItems().get(index).getQuestionItems().size() != 0) {
                    setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(position).getAudioUrl(), false);
                }
            }
        });


    }

    /**
     * Records the tapped option as the answer of row parentPosition by replacing that row's map.
     * For example, tapping option 2 of row 1 stores {questionId: row 1's id, userAnswer: option
     * 2's id} at slot 1.
     */
    private void setSubmitData(int position, int parentPosition) {
        mPosition = 0;
        ListeningChoiceQuestionVo query = sectionBean.getItems().get(index).getQuestionItems().get(parentPosition);
        query.getOptionList().get(mPosition).setSelect(false);
        query.getOptionList().get(position).setSelect(true);
        Map<String, String> map = new HashMap<>();
        map.put("questionId", query.getId().longValue() + "");
        map.put("userAnswer", query.getOptionList().get(position).getId());
        userAnswerdata.set(parentPosition, map);
    }

    /**
     * Fetches the section and, on success, stores it and shows the item at the current index. The
     * loading indicator is closed in onSuccess, onFailure and onFinish, so any one of them ending
     * the request hides it.
     */
    private void listeningChoice() {
        showLoading("请稍后...");
        ListeningChoiceDrillApi client = new ListeningChoiceDrillApi();
        client.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningChoiceSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningChoiceSectionVo object) {
                super.onSuccess(object);
                ListeningChoiceActivity.this.closeLoading();
                sectionBean = object;
                // If the items are missing or index is out of range, for example after a reload
                // that returned fewer items, nothing is shown.
                if (null != sectionBean.getItems() && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ListeningChoiceActivity.this, response.getErrMsg());
                ListeningChoiceActivity.this.closeLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ListeningChoiceActivity.this.closeLoading();
            }

        });
    }

    /**
     * Switches the screen to item index. It first stops the old audio state, then sets the header,
     * directions and score, rebuilds the blank answers, starts the reading-text clip and refills
     * the rows.
     */
    private void setQuestionData(int index) {
        if (null != audio_iv) {
            audio_iv.stop();
        }
        audio_iv = null;
        if (mediaAudioPlayer != null) {
            // The delegate is detached before stopping so that no callback from the old clip can
            // start the timer or chain audio on the new item.
            mediaAudioPlayer.setMediaAudioPlayerDelegate(null);
            mediaAudioPlayer.stop();
            mediaAudioPlayer = null;
        }
        timer.cancel();
        vp_ss.start();
        audioPosition = 0;
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {//最后一页
                iv_up.setVisibility(View.VISIBLE);
                iv_next.setVisibility(View.INVISIBLE);
            } else if (0 == index) { //首页且不是最后一页
                iv_up.setVisibility(View.INVISIBLE);
                iv_next.setVisibility(View.VISIBLE);
            } else { //既不是最后一页也不是首页
                iv_up.setVisibility(View.VISIBLE);
                iv_next.setVisibility(View.VISIBLE);
            }
        } else {
            iv_up.setVisibility(View.INVISIBLE);
            iv_next.setVisibility(View.INVISIBLE);
        }
        iv_up.setVisibility(View.VISIBLE);
        iv_next.setVisibility(View.VISIBLE);
        // Item-level directions take precedence and the section's directions are the fallback. If
        // both are empty the reminder block is hidden.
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

        // Puts the previously active row back to masked with its countdown hidden.
        if (null != item_listening_radio_mask_rl) {
            item_listening_radio_mask_rl.setVisibility(View.VISIBLE);
        }
        if (null != count_down_time_tv) {
            count_down_time_tv.setVisibility(View.GONE);
        }


        // Shows name plus position and count; for example, name "Part A" with 5 items at index 2
        // gives "Part A(3/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");

        if (null != sectionBean.getItems().get(index).getPersonalLatestScore()) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        startTime = System.currentTimeMillis();
        history = DBUtils.find(sectionBean.getItems().get(index).getId().longValue() + "");
        history = null;
        if (null != history) {
            SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
            List<ListenChoiceSubmitBean> list = new Gson().fromJson(history.getMainData(), new TypeToken<List<ListenChoiceSubmitBean>>() {
            }.getType());
            ListeningChoiceDrillVo drillVo = sectionBean.getItems().get(index);

            for (int i = 0; i < drillVo.getQuestionItems().size(); i++) {
                for (int k = 0; k < list.size(); k++) {
                    if (drillVo.getQuestionItems().get(i).getId().equals(list.get(k).getQuestionId())) {
                        for (int j = 0; j < drillVo.getQuestionItems().get(i).getOptionList().size(); j++) {
                            if (list.get(k).getUserAnswer().equals(drillVo.getQuestionItems().get(i).getOptionList().get(j).getId())) {
                                drillVo.getQuestionItems().get(i).getOptionList().get(mPosition).setSelect(false);
                                drillVo.getQuestionItems().get(i).getOptionList().get(j).setSelect(true);
                                mPosition = j;
                                setSubmitData(mPosition, i);
                            }
                        }

                    }
                }

            }
        }

        // Resets every answer to "|", one map per question. For example, 3 questions give 3 blank
        // maps. This has to happen before any tap on the new item, because setSubmitData uses
        // set() on these slots.
        userAnswerdata.clear();
        for (int i = 0; i < sectionBean.getItems().get(index).getQuestionItems().size(); i++) {
            ListeningChoiceQuestionVo bean = sectionBean.getItems().get(index).getQuestionItems().get(i);
            Map<String, String> map = new HashMap<>();
            map.put("questionId", bean.getId().longValue() + "");
            map.put("userAnswer", "|");
            userAnswerdata.add(map);
        }

        // The chain starts only when the reading text has a non-empty URL, played with
        // playFirstQuestionNext true. Without it, no countdown ever starts, because only
        // playerOnEnd starts the timer.
        if (null != sectionBean.getItems().get(index).getReadingText().getAudioUrl() && !sectionBean.getItems().get(index).getReadingText().getAudioUrl().equals("")) {
            setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl(), true);
        }
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        listeningRadioAdapter.notifyDataSetChanged();
        // Each newly shown item starts with its first row at the top of the list.
        listening_radio_rv.smoothScrollToPosition(0);


    }

    /**
     * Stops the audio and the countdown, turns userAnswerdata into the answer DTO in row order,
     * and posts it for item id within courseId.
     */
    private void submit(long courseId, long id) {
        if (null != mediaAudioPlayer) {
            mediaAudioPlayer.setMediaAudioPlayerDelegate(null);
            mediaAudioPlayer.stop();
            mediaAudioPlayer = null;
        }
        timer.cancel();
        submitTime = System.currentTimeMillis();
        // Elapsed time on this item in milliseconds; for example, shown at 10_000 and submitted at
        // 55_000 gives 45_000.
        long costTime = submitTime - startTime;
        ListeninChoiceAnswerVo answerVo = new ListeninChoiceAnswerVo();
        List<ListeningChoiceAnswerDataVo> dataVos = new ArrayList<>();
        for (Map<String, String> item : userAnswerdata) {
            ListeningChoiceAnswerDataVo dataVo = new ListeningChoiceAnswerDataVo();
            dataVo.setQuestionId(Long.parseLong(item.get("questionId")));
            dataVo.setUserAnswer(item.get("userAnswer"));
            dataVos.add(dataVo);
        }

        answerVo.setCostTime(costTime);
        answerVo.setCourseId(courseId);
        answerVo.setData(dataVos);
        answerVo.setId(id);
        answerVo.setSectionId(Long.parseLong(sectionId));

        // The index is captured so that a response arriving after the user has moved on still
        // updates the item that was submitted.
        final int submitIndex = index;
        ListeningChoiceDrillApi drillApi = new ListeningChoiceDrillApi();
        drillApi.submitAnswer(id, answerVo, new ApiResponseHandlerImpl<ListeningChoiceResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningChoiceResultVo object) {
                super.onSuccess(object);
                ListeningChoiceActivity.this.closeLoading();
                SystemUtils.makeText(ListeningChoiceActivity.this, "答题成功");
                resultBean = object;
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                // The score text is refreshed only if the submitted item is still on screen. The
                // local record for that item, keyed by its id string, is then deleted, and the
                // answer screen gets the result, section id and submitted index.
                if (submitIndex == index) {
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }
                //删除历史取答案
                DBUtils.delete(sectionBean.getItems().get(submitIndex).getId().longValue() + "");
                // 答题成功，跳答案页面
                startActivity(new Intent(ListeningChoiceActivity.this, ListeningChoiceAnswerActivity.class)
                        .putExtra("resultBean", resultBean)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", submitIndex));

            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                // No message is shown here; onFinish closes the loading indicator.
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ListeningChoiceActivity.this.closeLoading();
            }

        });
    }

    private void saveHistory() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveHistory();
    }

    @OnClick({R.id.img_back, R.id.iv_up, R.id.iv_next, R.id.submit_tv, R.id.contents_tv, R.id.feedback_tv})
    @Override
    public void onClick(View v) {
        // The submit case reads sectionBean, so it requires the section to have loaded.
        switch (v.getId()) {
            case R.id.img_back:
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
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // Feedback is tied to the current item's id as well as the section, once the
                // section has loaded.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            case R.id.contents_tv:
                saveHistory();
                startActivity(new Intent(this, ListeningChoiceContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.submit_tv:
                // Submits the current item with the section's course id.
                submit(sectionBean.getCourseId(), sectionBean.getItems().get(index).getId());
                break;
        }
    }

    /**
     * Set when a new intent arrives; onRestart clears it.
     */
    boolean onNewIntent = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        onNewIntent = true;
        String flag = intent.getStringExtra("next");
        if (null != flag) {
            if (flag.equals("next")) {
                nextAction();
            } else if (flag.equals("up")) {
                preAction();
            } else if (flag.equals("jump")) {
                // The jump reads sectionBean in setQuestionData, so the section must already be
                // loaded.
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        } else if (null != sectionId) {
            listeningChoice();
        }
    }

    /**
     * Shows the previous item. At the first item it instead posts "up" on "toQuestionEvent",
     * leaving the move to another subscriber.
     */
    private void preAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == 0) {
                    Log.d("toQuestionEvent", "toQuestionEvent");
                    EventBus.getDefault().post("up", "toQuestionEvent");
                } else {
                    index--;
                    setQuestionData(index);
                }
            }
        });
    }

    /**
     * Shows the next item. At the last item it instead posts "next" on "toQuestionEvent".
     */
    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == sectionBean.getItems().size() - 1) {
                    EventBus.getDefault().post("next", "toQuestionEvent");
                } else {
                    index++;
                    setQuestionData(index);
                }
            }
        });
    }


    @Subscriber(tag = "showDialog")
    public void showDialog(String s) {
        Log.d("showDialog", "=====================");
        if (s.startsWith("已经是")) {
            showLessonDialog(s, false);
        } else {
            showLessonDialog(s, true);
        }
    }

    private void showLessonDialog(String s, boolean button) {
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                // Confirming posts "toQuestionListener" and then closes this screen without an
                // exit animation.
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(s, button);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (!onNewIntent) {
            if (null != sectionId) {
            }
        }
        // Always cleared, so the next restart reads false unless another new intent arrives first.
        onNewIntent = false;
    }

    /**
     * Plays audioUrl and sets what happens when it ends; true means "after this clip, auto-play
     * question 0", which setQuestionData passes for the reading text. The player is created once
     * and then reused.
     */
    public void setyNetData(String audioUrl, boolean playFirstQuestionNext) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (null == mediaAudioPlayer) {
                mediaAudioPlayer = new LTMediaAudioPlayer(this);
            }
            mediaAudioPlayer.play(audioUrl);
            // The delegate is replaced on every call, so playFirstQuestionNext belongs to the most recent clip
            // only. Playback happens only when external storage is mounted. One player instance is
            // reused across clips.
            mediaAudioPlayer.setMediaAudioPlayerDelegate(new LTMediaAudioPlayer.LTMediaAudioPlayerDelegate() {
                @Override
                public void playerOnStart(LTMediaAudioPlayer player) {
                    // Animates the row icon chosen by whoever set audio_iv before the play call.
                    if (null != audio_iv) {
                        audio_iv.start();
                    }
                }

                @Override
                public void playerOnEnd(LTMediaAudioPlayer player) {
                    // Each clip end stops both icons before deciding whether to start the
                    // countdown or chain the next clip.
                    vp_ss.stop(); // 音频结束时，下边的图标停止喇叭状态
                    if (null != audio_iv) {
                        audio_iv.stop();
                    }
                    if (!playFirstQuestionNext) {
                        timer.start();
                    }
                    // Audio chain: setQuestionData plays the reading text with playFirstQuestionNext true, so no
                    // countdown starts. When the text ends, question 0's audio is played with
                    // playFirstQuestionNext false. When that clip ends, the countdown starts (even if the row's
                    // views were not found) and onFinish moves on question by question.
                    if (playFirstQuestionNext) {
                        //第一个声音为文章朗读，第二个是点击第一个题目的声音
                        if (null != sectionBean.getItems().get(index).getQuestionItems() && sectionBean.getItems().get(index).getQuestionItems().size() != 0) {
                            // Scrolls row 0 into view before looking up its views, since
                            // getViewByPosition only finds rows that are laid out.
                            smoothMoveToPosition(listening_radio_rv, 0);
                            if (null != item_listening_radio_mask_rl) {
                                item_listening_radio_mask_rl.setVisibility(View.VISIBLE);
                                count_down_time_tv.setVisibility(View.GONE);
                            }
                            // Takes row 0 as the active row and hides its mask to reveal it.
                            item_listening_radio_mask_rl = (RelativeLayout) listeningRadioAdapter.getViewByPosition(listening_radio_rv, 0, R.id.item_listening_radio_mask_rl);
                            count_down_time_tv = (TextView) listeningRadioAdapter.getViewByPosition(listening_radio_rv, 0, R.id.count_down_time_tv);
                            if (null != item_listening_radio_mask_rl) {
                                item_listening_radio_mask_rl.setVisibility(View.GONE);
                            }
                            // Setting audio_iv before the play call lets playerOnStart animate row
                            // 0's icon.
                            audio_iv = (VoisePlayingIcon) listeningRadioAdapter.getViewByPosition(listening_radio_rv, 0, R.id.question_audio_iv);
                            setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(0).getAudioUrl(), false);
                        }

                    }
                }

                @Override
                public void playerOnError(LTMediaAudioPlayer player) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (mediaAudioPlayer != null) {
            mediaAudioPlayer.release();
            mediaAudioPlayer.setMediaAudioPlayerDelegate(null);
            mediaAudioPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Pauses the player while the screen is in the background.
        super.onPause();
        if (mediaAudioPlayer != null) {
            mediaAudioPlayer.pause();
        }

    }

    /**
     * Eight-second answer countdown that ticks once a second. It is started only from playerOnEnd,
     * and only for a clip played with playFirstQuestionNext false, so it runs after a question clip ends, not
     * after the reading text.
     */
    CountDownTimer timer = new CountDownTimer(8000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {// 8秒答题倒计时，每秒刷新一次剩余时间
            // Integer division floors the count; for example, 7_400 ms left shows "7s".
            if (null != count_down_time_tv) {
                count_down_time_tv.setVisibility(View.VISIBLE);
                count_down_time_tv.setText("答题时间:" + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {  // 倒计时结束后，播放下一题或提交
            // Nothing runs if the screen is already closing.
            if (!isFinishing()) {
                if (null != sectionBean.getItems().get(index).getQuestionItems() && sectionBean.getItems().get(index).getQuestionItems().size() != 0) {
                    // Advances through the rows. For example, with 3 questions: clip 0 ends,
                    // countdown, row 1 plays; clip 1 ends, countdown, row 2 plays; clip 2 ends,
                    // countdown, and the else branch submits.
                    if (audioPosition < sectionBean.getItems().get(index).getQuestionItems().size() - 1) {
                        audioPosition++;
                        smoothMoveToPosition(listening_radio_rv, audioPosition);
                        if (null != item_listening_radio_mask_rl) {
                            item_listening_radio_mask_rl.setVisibility(View.VISIBLE);
                            count_down_time_tv.setVisibility(View.GONE);
                        }
                        item_listening_radio_mask_rl = (RelativeLayout) listeningRadioAdapter.getViewByPosition(listening_radio_rv, audioPosition, R.id.item_listening_radio_mask_rl);
                        count_down_time_tv = (TextView) listeningRadioAdapter.getViewByPosition(listening_radio_rv, audioPosition, R.id.count_down_time_tv);
                        if (null != item_listening_radio_mask_rl) {
                            item_listening_radio_mask_rl.setVisibility(View.GONE);
                        }
                        audio_iv = (VoisePlayingIcon) listeningRadioAdapter.getViewByPosition(listening_radio_rv, audioPosition, R.id.question_audio_iv);
                        setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(audioPosition).getAudioUrl(), false);
                    } else {
                        if (null != item_listening_radio_mask_rl) {
                            item_listening_radio_mask_rl.setVisibility(View.VISIBLE);
                            count_down_time_tv.setVisibility(View.GONE);
                        }
                        // Auto-submit after the last row's countdown, using the current index.
                        submit(sectionBean.getCourseId(), sectionBean.getItems().get(index).getId());
                    }

                }
            }

        }
    };


    /**
     * Scrolls so the row at position becomes visible, depending on where it lies relative to the
     * visible range. For example, with rows 2 to 5 visible, target 4 gives movePosition 2 and
     * scrolls by that child's top so row 4 reaches the top; targets 0 or 7 use
     * smoothScrollToPosition.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        Log.i(TAG, "smoothMoveToPosition: firstItemPosition::" + firstItem + " lastItemPosition::" + lastItem + "\n");
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards the child lookup so only an attached child is read.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }
}
