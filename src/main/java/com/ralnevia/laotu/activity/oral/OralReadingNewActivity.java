/*
 * Runs a read-aloud drill over the items of one section, whose id arrives as the "sectionId"
 * intent extra. getCourseOral loads the section and shows item 0. The learner moves between items
 * with the arrows or the page list, and index always points at the shown item. Tapping ll_voice
 * starts a TAIManager recording; onEvaluationData keeps a result only if isChange is still false
 * and the session id matches the current item, then submitData posts it to the server. A
 * successful submit fills in the score breakdown and runs animatorSet, which every path that
 * leaves the result view reverses.
 */
package com.ralnevia.laotu.activity.oral;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.OralReadingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.OralReadingSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.RecordUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.TAIManager;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.WavingView;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OralReadingNewActivity extends MyBaseActivity {
    @BindView(R.id.oral_bottom_bar)
    LinearLayout oralBottomBar;
    /**
     * Found with findViewById in initView rather than bound. ll_speak_ready is the idle panel,
     * ll_point_result is the score panel shown after a submit, and ll_point replays the learner's
     * own recording.
     */
    private LinearLayout ll_play, ll_voice, ll_speak_ready, ll_point_result, ll_point;
    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    @BindView(R.id.feedback_tv)
    TextView feedback_tv;

    /**
     * Score views. initView and the submit handler pass their text through getChangeSizeText, so
     * each shows its last character at half size.
     */
    private TextView tv_point, tv_point_result, tv_pec_acu, tv_pec_all, tv_pec_right, tv_pec_quickly;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    @BindView(R.id.recent_score_tv2)
    TextView recent_score_tv2;
    @BindView(R.id.word_waving_view)
    WavingView wordWavingView;

    @BindView(R.id.tv_page_num)
    TextView tv_page_num;
    @BindView(R.id.tv_page_num2)
    TextView tv_page_num2;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_back2)
    ImageView img_back2;

    /**
     * Kept as the raw string from the intent. getCourseOral and submitData pass it to
     * Long.parseLong, so a missing or non-numeric extra throws there.
     */
    private String sectionId;
    /**
     * Null until getSection succeeds. nextAction, setShowData and submitData read it without a
     * null check, so they need the section to be loaded first.
     */
    private OralReadingSectionVo baseSectionBean;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.question_title_tv2)
    TextView question_title_tv2;
    /**
     * Latest server response from submitAnswer, read only inside that success handler.
     */
    private OralReadingResultVo resultVo;
    /**
     * Filled from baseSectionBean.getItems() on load. index selects the item being shown and
     * recorded.
     */
    private List<OralReadingDrillVo> courseOralReadingBeans = new ArrayList<>();
    /**
     * Zero-based position of the shown item. preAction, nextAction and onActivityResult change it.
     * onEvaluationData and submitData read it to match and score the recording.
     */
    private int index = 0;
    @BindView(R.id.coler_tv)
    TextView coler_tv;
    @BindView(R.id.content_words_tv)
    TextView content_words_tv;

    @BindView(R.id.standard_img)
    ImageView standard_img;
    /**
     * When non-empty, tapping ll_point plays these bytes through RecordUtil.playMp3 instead of
     * streaming uri.
     */
    private byte[] mp3Byte;
    /**
     * Single player for the item's reference audio. Any click stops it, onPause pauses it, and
     * onDestroy releases it and sets it to null.
     */
    private MediaPlayer mPlayer;
    /**
     * starTime is set when recording starts and endTime when submitData runs. Their difference is
     * sent as costTime in milliseconds, e.g. 10000 and 13500 give 3500.
     */
    private long starTime = 0L;
    private long endTime = 0L;
    /**
     * Audio URL of the latest accepted recording, taken from result.audioUrl. ll_point streams it
     * when mp3Byte is empty.
     */
    private String uri;
    /**
     * Becomes true only in the submit success handler and is reset whenever an item is shown. It
     * gates the replay button ll_point.
     */
    private boolean isSubmit = false;
    private TAIManager taiManager;
    /**
     * Played forward after a score to shrink and lift the item text. Reversed before the score
     * panel is hidden, so the text returns to its resting place.
     */
    AnimatorSet animatorSet;
    /**
     * True once the learner has left the item, the recorder was dropped, or the activity stopped
     * or is finishing. While true, onEvaluationData ignores results. Only ll_voice sets it back to
     * false.
     */
    private boolean isChange = false;

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_oral_reading);
    }

    @Override
    protected void initView() {
        mPlayer = new MediaPlayer();
        //动画集合, 可以设置组合动画的执行顺序(是一起执行还是一个接着一个来执行)
        animatorSet = new AnimatorSet();

//        给三个动画设置一个过渡属性
        PropertyValuesHolder propertyValuesHolderScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f, 0.7f);
        PropertyValuesHolder propertyValuesHolderScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f, 0.7f);
        // With a single value, translationY animates from its current value to -300 px, lifting
        // the text above the score panel.
        PropertyValuesHolder propertyValuesHolderF = PropertyValuesHolder.ofFloat("translationY", -300);
        ObjectAnimator animatorScale = ObjectAnimator.ofPropertyValuesHolder(content_words_tv, propertyValuesHolderScaleX, propertyValuesHolderScaleY, propertyValuesHolderF);
        animatorSet.play(animatorScale);
        // A duration set on the AnimatorSet overrides that of its child animator, so scale and
        // lift both take 300 ms.
        animatorSet.setDuration(300);

        sectionId = getIntent().getStringExtra("sectionId");

//        预备
        ll_speak_ready = (LinearLayout) findViewById(R.id.ll_speak_ready);
//        点评
        ll_point_result = (LinearLayout) findViewById(R.id.ll_point_result);
        ll_play = (LinearLayout) findViewById(R.id.ll_play);
        ll_voice = (LinearLayout) findViewById(R.id.ll_voice);
        ll_point = (LinearLayout) findViewById(R.id.ll_point);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_point_result = (TextView) findViewById(R.id.tv_point_result);
        tv_pec_acu = (TextView) findViewById(R.id.tv_pec_acu);
        tv_pec_all = (TextView) findViewById(R.id.tv_pec_all);
        tv_pec_quickly = (TextView) findViewById(R.id.tv_pec_quickly);
        tv_pec_right = (TextView) findViewById(R.id.tv_pec_right);
        // Each label's text comes from the layout. Wrapping it once here shrinks its trailing unit
        // character, and getChangeSizeText needs that text to be non-empty.
        tv_point_result.setText(getChangeSizeText(tv_point_result.getText().toString()));
        tv_pec_acu.setText(getChangeSizeText(tv_pec_acu.getText().toString()));
        tv_pec_quickly.setText(getChangeSizeText(tv_pec_quickly.getText().toString()));
        tv_pec_right.setText(getChangeSizeText(tv_pec_right.getText().toString()));
        tv_pec_all.setText(getChangeSizeText(tv_pec_all.getText().toString()));

        wordWavingView.setContext(this);
        // onEnd does the same as tapping the waving view. It shows loading, returns to the idle
        // panel and ends the recorder, and the result then comes back through onEvaluationData.
        wordWavingView.setDelegate(new WavingView.WavingViewDelegate() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                // This loading stays up until onEvaluationData or the submit callbacks call
                // closeLoading.
                showLoading("请稍后...");
                ll_speak_ready.setVisibility(View.VISIBLE);
                wordWavingView.setVisibility(View.GONE);
                oralBottomBar.setVisibility(View.VISIBLE);
                wordWavingView.end();
                if (taiManager != null) {
                    taiManager.end();
                }
            }
        });


        // Fetches the section as soon as views are ready. Until it succeeds, baseSectionBean is
        // null and courseOralReadingBeans is empty.
        getCourseOral();
    }

    @Override
    protected void initData() {
        initListener();
    }

    /**
     * Puts a RelativeSizeSpan of 0.5 on the last character only. For example, "85分" keeps "85" at
     * full size and shows "分" at half size. An empty string makes the span start at -1, which
     * setSpan rejects with an exception.
     */
    private SpannableString getChangeSizeText(String content) {
        SpannableString spannableString = new SpannableString(content);

        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);//0.5f表示默认字体大小的一半
        spannableString.setSpan(sizeSpan, content.length() - 1, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Creates the manager only when none exists, then installs a new evaluation listener. Callers
     * that drop the recorder set taiManager to null, so the next ll_voice tap comes back here.
     */
    private void initTai() {
        if (taiManager == null) {
            taiManager = new TAIManager(this);
        }
        taiManager.setmEvaluationListener(new TAIManager.TAIManagerEvaluationListener() {

            @Override
            public void onVolumeChanged(int volume) {

            }

            // Hops to the UI thread. If the activity is finishing, it sets isChange so a late
            // result is not submitted; otherwise it shows loading while scoring is awaited.
            @Override
            public void onEndOfSpeech() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (!isFinishing()) {
                            showLoading("请稍后...");
                            isChange = false;
                        } else {
                            isChange = true;
                        }

                    }
                });
            }

            @Override
            public void onError() {
            }

            // Exits at once when isChange is set, and does its UI work on the UI thread through
            // runOnUiThread. A null result closes loading and shows a toast; every other early
            // exit just closes loading.
            @Override
            public void onEvaluationData(TAIOralEvaluationRet result, TAIError error) {
                if (!isChange){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result != null) {
                                Log.e("CourseOralReading", String.valueOf(result.audioUrl));
                                // The session id's part before the first '|' must end with the
                                // current item's id. For example, "s-42|7" is accepted while item
                                // 42 is shown; after moving to item 43 it is dropped and only
                                // loading is closed.
                                if (result.sessionId.split("\\|")[0].endsWith("" + courseOralReadingBeans.get(index).getId())) {
                                    uri = result.audioUrl;
                                    if (baseSectionBean != null) {
                                        closeLoading();
                                        showLoading("打分中");
                                        // Uses the item id from baseSectionBean at the same index
                                        // that matched above.
                                        submitData("" + baseSectionBean.getItems().get(index).getId(), result);
                                    } else {
                                        closeLoading();
                                    }

                                } else {
                                    closeLoading();
                                }

                            } else {
                                closeLoading();
                                ToastUtil.TextNewToast(OralReadingNewActivity.this, "录音失败！请重试");
                                Log.e("CourseOralReading", "result = null");
                            }

                        }
                    });
                }

            }
        });
    }


    private void initListener() {
        ll_play.setOnClickListener(this);
        ll_voice.setOnClickListener(this);
        wordWavingView.setOnClickListener(this);
        up_question_iv.setOnClickListener(this);
        ll_point.setOnClickListener(this);
        feedback_tv.setOnClickListener(this);
        next_question_iv.setOnClickListener(this);
        tv_page_num.setOnClickListener(this);
        tv_page_num2.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_back2.setOnClickListener(this);

    }

    /**
     * Any click first stops the reference audio, so clips never overlap with recording or
     * navigation.
     */
    @Override
    public void onClick(View v) {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        switch (v.getId()) {
            // Tapping the waving view ends recording early. The evaluation still arrives through
            // the listener installed in initTai.
            case R.id.word_waving_view:
                showLoading("请稍后...");
                oralBottomBar.setVisibility(View.VISIBLE);
                wordWavingView.setVisibility(View.GONE);
                wordWavingView.end();
                if (taiManager != null) {
                    taiManager.end();
                }
                break;
            // Removes the listener before end() and drops the manager, so an evaluation still in
            // flight for the old item cannot reach submitData after index changes.
            case R.id.up_question_iv:
                isChange = true;
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                preAction();
                break;
            case R.id.next_question_iv:
                isChange = true;
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                nextAction();
                break;
            // Starts a recording for the current item. If the score panel is showing, the text
            // animation is reversed first. isChange is cleared so the coming result is accepted.
            case R.id.ll_voice:
                isChange = false;
                ll_speak_ready.setVisibility(View.GONE);
                oralBottomBar.setVisibility(View.GONE);
                wordWavingView.setVisibility(View.VISIBLE);
                wordWavingView.start(60);
                if (ll_point_result.getVisibility() == View.VISIBLE) {
                    animatorSet.reverse();
                }
                ll_point_result.setVisibility(View.GONE);
                Map<String, Object> map = new HashMap<>();
                map.put("wordlist", courseOralReadingBeans.get(index).getRefText());

                // Gson turns the one-entry map into a JSON object keyed "wordlist" that holds the
                // item's reference text.
                String refText = new Gson().toJson(map);
                if (taiManager == null) {
                    initTai();
                }
                starTime = System.currentTimeMillis();
                // initTai has just ensured a manager exists. The item id is passed as the first
                // argument, and onEvaluationData later checks the returned sessionId against the
                // same item id.
                taiManager.start("" + courseOralReadingBeans.get(index).getId(), refText);
                break;
            case R.id.ll_play:
                // Reference audio plays only while the score panel is visible. reset() lets the
                // shared player take a new data source each time.
                if (ll_point_result.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(courseOralReadingBeans.get(index).getAudioUrl())) {
                        try {
                            Uri uri = Uri.parse(courseOralReadingBeans.get(index).getAudioUrl());
                            mPlayer.reset();
                            mPlayer.setDataSource(this, uri);
                            mPlayer.prepareAsync();
                            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                public void onPrepared(MediaPlayer player) {
                                    if (!mPlayer.isPlaying()) {
                                        mPlayer.start();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.TextToast(this, "暂无音频！");
                    }
                }
                break;
            case R.id.ll_point:
                // Replay works only after a successful submit. The temporary player releases
                // itself on completion, or at once if setup throws.
                if (isSubmit) {
                    if (mp3Byte != null && mp3Byte.length > 0) {
                        //    播放二进制流
                        RecordUtil.playMp3(this, mp3Byte);
                    } else {
                        if (!TextUtils.isEmpty(uri)) {
                            Uri r = Uri.parse(uri);
                            final MediaPlayer tempPlayer = new MediaPlayer();
                            try {
                                tempPlayer.setDataSource(this, r);
                                tempPlayer.prepareAsync();
                                tempPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    public void onPrepared(MediaPlayer player) {
                                        if (!tempPlayer.isPlaying()) {
                                            tempPlayer.start();
                                        }
                                    }
                                });
                                tempPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer player) {
                                        player.release();
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();
                                tempPlayer.release();
                            }
                        } else {
                            ToastUtil.TextNewToast(this, "暂无音频！");
                        }

                    }
                }
                break;
            case R.id.tv_page_num:
            case R.id.tv_page_num2:
                // The recorder is dropped before opening the page list. onActivityResult handles
                // request code 1 when the list returns.
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                startActivityForResult(new Intent(this, OralReadingNumActivity.class)
                        .putExtra("sectionId", sectionId)
                        .putExtra("mainData", baseSectionBean), 1);
                break;
            case R.id.img_back:
            case R.id.img_back2:
                finish();
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The question item id is added only when items exist, so get(index) is not called
                // on an empty list.
                if (!courseOralReadingBeans.isEmpty()) {
                    intent.putExtra("questionItemId", courseOralReadingBeans.get(index).getId().toString());
                }
                startActivity(intent);
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                break;
        }
    }


    /**
     * On the first item it posts "up" under tag "toQuestionEvent" instead of moving. Otherwise it
     * decrements index and redraws.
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

                    setShowData(index);
                }
            }
        });
    }

    /**
     * On the last item it posts "next" under tag "toQuestionEvent"; otherwise it moves forward one
     * item. baseSectionBean must be loaded, as its item count is read here.
     */
    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == baseSectionBean.getItems().size() - 1) {

                    EventBus.getDefault().post("next", "toQuestionEvent");
                } else {
                    index++;
                    setShowData(index);
                }
            }
        });
    }


    /**
     * Subscribed to tag "showDialog". Names starting with "已经是" pass false as show's second
     * argument; all others pass true.
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        if (name.startsWith("已经是")) {
            showLessonDialog(name, false);

        } else {
            showLessonDialog(name, true);
        }
    }

    /**
     * Confirming the dialog posts under tag "toQuestionListener" and closes this screen through
     * finishWithNoAnime.
     */
    private void showLessonDialog(String name, boolean show) {
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name, show);
    }


    /**
     * Shows loading and requests the section by its parsed id. On success it copies the items,
     * shows item 0 with its title, latest score and play icon state, and clears isSubmit. On
     * failure it shows the server's error message.
     */
    private void getCourseOral() {
        showLoading("请稍后...");
        new OralReadingDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<OralReadingSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(OralReadingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                baseSectionBean = object;
                courseOralReadingBeans.clear();
                courseOralReadingBeans.addAll(baseSectionBean.getItems());
                next_question_iv.setVisibility(View.GONE);
                up_question_iv.setVisibility(View.GONE);
                if (courseOralReadingBeans.size() > 0) {
                    index = 0;
                    String displayWord = "";
                    for (int i = 0; i < courseOralReadingBeans.get(0).getDisplayText().size(); i++) {
                        displayWord = displayWord + courseOralReadingBeans.get(0).getDisplayText().get(i).getWord() + " ";
                    }
                    content_words_tv.setText(displayWord.trim());
                    // The title has the form name(1/N); a section with 3 items shows "(1/3)".
                    question_title_tv.setText(baseSectionBean.getName() + "(1/" + baseSectionBean.getItems().size() + ")");
                    question_title_tv2.setText(baseSectionBean.getName() + "(1/" + baseSectionBean.getItems().size() + ")");
                    //答过题目就显示历史成绩
                    if (baseSectionBean.getItems().get(index).getPersonalLatestScore() != null) {
                        recent_score_tv.setVisibility(View.VISIBLE);
                        recent_score_tv2.setVisibility(View.VISIBLE);
                        recent_score_tv.setText("最近得分" + courseOralReadingBeans.get(0).getPersonalLatestScore());
                        recent_score_tv2.setText("最近得分" + courseOralReadingBeans.get(0).getPersonalLatestScore());
                    } else {
                        recent_score_tv.setVisibility(View.GONE);
                        recent_score_tv2.setVisibility(View.GONE);
                    }
                    //答过题目就显示历史成绩end
                    if (courseOralReadingBeans.size() > 0) {
                        up_question_iv.setVisibility(View.GONE);
                    } else {
                        up_question_iv.setVisibility(View.VISIBLE);
                    }
                    if (courseOralReadingBeans.size() >= 2) {
                        next_question_iv.setVisibility(View.VISIBLE);
                    } else {
                        next_question_iv.setVisibility(View.GONE);
                    }
                }
                // Both arrows end up visible whatever the item count. preAction and nextAction
                // handle the first and last item by posting events.
                next_question_iv.setVisibility(View.VISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
                isSubmit = false;
                // The emptiness check runs first, so get(index) is never called on an empty list.
                // No audio gives the grey icon at full opacity; otherwise the play icon shows at
                // half opacity.
                if (courseOralReadingBeans.isEmpty() || TextUtils.isEmpty(courseOralReadingBeans.get(index).getAudioUrl())) {
                    standard_img.setImageResource(R.mipmap.bofang_hui);
                    standard_img.setAlpha(1f);
                } else {
                    standard_img.setImageResource(R.mipmap.bofang_1);
                    standard_img.setAlpha(0.5f);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(OralReadingNewActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Resets the screen to the idle state for one item. It reverses the text animation if the
     * score panel was visible, clears the score badge, and redraws the title, latest score, words
     * and play icon. Every caller passes the field index, so postion and index agree here.
     */
    private void setShowData(int postion) {
        closeLoading();
        if (ll_point_result.getVisibility() == View.VISIBLE) {
            animatorSet.reverse();
        }


        ll_speak_ready.setVisibility(View.VISIBLE);
        oralBottomBar.setVisibility(View.VISIBLE);
        wordWavingView.setVisibility(View.GONE);
        wordWavingView.end();
        ll_point_result.setVisibility(View.GONE);
        isSubmit = false;
        tv_point.setText("");
        standard_img.setImageResource(R.mipmap.bofang_hui);
        tv_point.setBackground(getResources().getDrawable(R.drawable.bg_history_point_shape));
        next_question_iv.setVisibility(View.VISIBLE);
        up_question_iv.setVisibility(View.VISIBLE);
        // The position is shown 1-based. postion 2 in a section of 5 shows "(3/5)".
        question_title_tv.setText(baseSectionBean.getName() + "(" + (postion + 1) + "/" + baseSectionBean.getItems().size() + ")");
        question_title_tv2.setText(baseSectionBean.getName() + "(" + (postion + 1) + "/" + baseSectionBean.getItems().size() + ")");

        //答过题目就显示历史成绩
        if (baseSectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv2.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + baseSectionBean.getItems().get(postion).getPersonalLatestScore());
            recent_score_tv2.setText("最近得分" + courseOralReadingBeans.get(postion).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
            recent_score_tv2.setVisibility(View.GONE);
        }
        //答过题目就显示历史成绩end
        if (postion == courseOralReadingBeans.size() - 1) {
            next_question_iv.setVisibility(View.GONE);
        }
        if (postion == 0) {
            up_question_iv.setVisibility(View.GONE);
        }
        String displayWord = "";
        for (int i = 0; i < courseOralReadingBeans.get(postion).getDisplayText().size(); i++) {
            displayWord = displayWord + courseOralReadingBeans.get(postion).getDisplayText().get(i).getWord() + " ";
        }
        content_words_tv.setText(displayWord.trim());

        next_question_iv.setVisibility(View.VISIBLE);
        up_question_iv.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(courseOralReadingBeans.get(index).getAudioUrl())) {
            standard_img.setImageResource(R.mipmap.bofang_hui);
            standard_img.setAlpha(1f);
        } else {
            standard_img.setImageResource(R.mipmap.bofang_1);
            standard_img.setAlpha(0.5f);
        }
    }

    /**
     * Converts the evaluation into an OralReadingAnswerVo: the overall scores, then each word with
     * its phone details, plus costTime, course and section ids. It posts this to submitAnswer
     * under the item id. The success handler saves the score into the item and fills in the score
     * panel.
     */
    private void submitData(String id, TAIOralEvaluationRet ret) {
        oralBottomBar.setVisibility(View.VISIBLE);
        wordWavingView.setVisibility(View.GONE);
        wordWavingView.end();
        endTime = System.currentTimeMillis();
        // endTime is taken here, not at the end of speech, so costTime also covers the wait for
        // the evaluation to return.
        Long costTime = endTime - starTime;
        OralReadingAnswerVo body = new OralReadingAnswerVo();
        SoeResponseVo soeResponseVo1 = new SoeResponseVo();
        soeResponseVo1.setAudioUrl(ret.audioUrl);
        soeResponseVo1.setId(baseSectionBean.getItems().get(index).getId());
        soeResponseVo1.setPronAccuracy(ret.pronAccuracy);
        soeResponseVo1.setPronCompletion(ret.pronCompletion);
        soeResponseVo1.setPronFluency(ret.pronFluency);
        soeResponseVo1.setSessionId(ret.sessionId);
        soeResponseVo1.setSuggestedScore(ret.suggestedScore);
        List<WordRspVo> wordRspVoList = new ArrayList<>();
        // Two-level copy from word to phone. ret.words and each word's phoneInfos must be non-null
        // for these loops to run.
        for (TAIOralEvaluationWord word : ret.words) {
            WordRspVo wordRspVo = new WordRspVo();
            wordRspVo.setMatchTag(word.matchTag);
            wordRspVo.setMemBeginTime(word.beginTime);
            wordRspVo.setMemEndTime(word.endTime);
            wordRspVo.setPronAccuracy(word.pronAccuracy);
            wordRspVo.setPronFluency(word.pronFluency);
            wordRspVo.setWord(word.word);

            List<PhoneInfoVo> phoneInfoVos = new ArrayList<>();
            for (TAIOralEvaluationPhoneInfo phoneInfo : word.phoneInfos) {
                PhoneInfoVo phoneInfoVo = new PhoneInfoVo();
                phoneInfoVo.setDetectedStress(phoneInfo.detectedStress);
                phoneInfoVo.setMemBeginTime(phoneInfo.beginTime);
                phoneInfoVo.setMemEndTime(phoneInfo.endTime);
                phoneInfoVo.setPhone(phoneInfo.phone);
                phoneInfoVo.setPronAccuracy(phoneInfo.pronAccuracy);
                phoneInfoVo.setStress(phoneInfo.stress);
                phoneInfoVos.add(phoneInfoVo);
            }
            wordRspVo.setPhoneInfos(phoneInfoVos);
            wordRspVoList.add(wordRspVo);
        }
        soeResponseVo1.setWords(wordRspVoList);

        body.setCostTime(costTime);
        body.setCourseId(baseSectionBean.getCourseId());
        body.setData(soeResponseVo1);
        // id was built from the item's numeric id in onEvaluationData, so parsing it back gives
        // the same value.
        body.setId(Long.parseLong(id));
        body.setSectionId(Long.parseLong(sectionId));

        new OralReadingDrillApi().submitAnswer(Long.parseLong(id), body, new ApiResponseHandlerImpl<OralReadingResultVo>(OralReadingNewActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(OralReadingResultVo object) {
                super.onSuccess(object);
                closeLoading();
                resultVo = object;
                // Stores the new level and score on the item itself, so returning to this item
                // through setShowData shows the updated latest score.
                baseSectionBean.getItems().get(index).setScoreLevel(resultVo.getScoreLevel());
                baseSectionBean.getItems().get(index).setPersonalLatestScore(resultVo.getScore());

                //本次打分就显示最近得分
                recent_score_tv.setVisibility(View.VISIBLE);
                recent_score_tv2.setVisibility(View.VISIBLE);
                recent_score_tv.setText("最近得分" + baseSectionBean.getItems().get(index).getPersonalLatestScore());
                recent_score_tv2.setText("最近得分" + courseOralReadingBeans.get(index).getPersonalLatestScore());
                // Coloured text is redrawn only when the server returns displayed words; otherwise
                // coler_tv keeps its previous content.
                if (resultVo.getData().getDisplayedText() != null && resultVo.getData().getDisplayedText().size() > 0) {
                    SpannableStringBuilder ssb = CommonUtil.textScoreBuilder(OralReadingNewActivity.this, resultVo.getData().getDisplayedText());
                    coler_tv.setText(ssb);
                }
                isSubmit = true;
                ll_speak_ready.setVisibility(View.VISIBLE);
                wordWavingView.end();
                wordWavingView.setVisibility(View.GONE);
                oralBottomBar.setVisibility(View.VISIBLE);
                tv_point.setText(resultVo.getScore() + ("分"));
                tv_point_result.setText(resultVo.getScore() + "");
                // Re-wraps the badge text so the trailing "分" is half size, e.g. "92分".
                tv_point.setText(getChangeSizeText(tv_point.getText().toString()));
                // Negative sub-scores show as 0. DecimalFormat("0") rounds half-even, so 87.5
                // shows "88" and 86.5 shows "86".
                if (resultVo.getData().getPronFluency() < 0.0) {
                    tv_pec_quickly.setText(0 + "");
                } else {
                    DecimalFormat df = new DecimalFormat("0");//格式化为整数
                    String num = df.format(resultVo.getData().getPronFluency());//返回的是String类型的
                    tv_pec_quickly.setText(num);
                }

                if (resultVo.getData().getPronAccuracy() < 0.0) {
                    tv_pec_acu.setText(0 + "");
                } else {
                    DecimalFormat df = new DecimalFormat("0");//格式化为整数
                    String num = df.format(resultVo.getData().getPronAccuracy());//返回的是String类型的
                    tv_pec_acu.setText(num);
                }
                // Uses <= instead of <, but an exact 0 prints "0" on either branch, so only
                // negative values change the output.
                if (resultVo.getData().getPronCompletion() <= 0.00) {
                    tv_pec_all.setText(0 + "");
                } else {
                    DecimalFormat df = new DecimalFormat("0");//格式化为整数
                    String num = df.format(resultVo.getData().getPronCompletion());//返回的是String类型的
                    tv_pec_all.setText(num);
                }


                if (resultVo.getData().getPronCorrect() > 0.0) {
                    DecimalFormat df = new DecimalFormat("0");
                    String num = df.format(resultVo.getData().getPronCorrect());//返回的是String类型的
                    tv_pec_right.setText(num);
                } else {
                    tv_pec_right.setText(0 + "");
                }

                // Scores under 80 get the red badge: 79 is red, 80 uses the normal badge.
                if (resultVo.getScore() < 80) {
                    tv_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
                } else {
                    tv_point.setBackground(getResources().getDrawable(R.drawable.bg_history_point_shape));
                }

                ll_point_result.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(courseOralReadingBeans.get(index).getAudioUrl())) {
                    standard_img.setImageResource(R.mipmap.bofang_hui);
                    standard_img.setAlpha(1f);
                } else {
                    standard_img.setImageResource(R.mipmap.bofang_1);
                    standard_img.setAlpha(1f);
                }
                // Runs the shrink-and-lift animation. Every later path that hides ll_point_result
                // reverses it first.
                animatorSet.start();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes loading for failures too, since onFailure above does not.
                closeLoading();
            }
        });
    }

    /**
     * Marks isChange so a pending evaluation is ignored, drops the recorder with its listener, and
     * stops the reference audio. The next recording builds a fresh manager.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isChange = true;
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    /**
     * Overwrites temp.mp3 in the parent of the cache directory, then plays it with the blocking
     * prepare() on the calling thread. mkdirs runs only when that parent directory is missing.
     */
    public void playWav(byte[] mBbytes) {
        File cacheDir = getCacheDir();
        String path = cacheDir.getParent() + File.separator;

        try {
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            File ttsFile = new File(file, "temp.mp3");

            if (!ttsFile.exists()) {
                ttsFile.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(ttsFile);
            fos.write(mBbytes);
            fos.flush();
            fos.close();

            MediaPlayer mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(ttsFile);
            mediaPlayer.setDataSource(fis.getFD());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private void playMp3(byte[] mp3SoundByteArray) {

        try {
            // The suffix "mp3" is added without a dot. deleteOnExit removes the file only when the
            // VM exits.
            File tempMp3 = File.createTempFile("kurchina", "mp3", getCacheDir());
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            fos.write(mp3SoundByteArray);
            fos.close();

            MediaPlayer mediaPlayer = new MediaPlayer();
            FileInputStream fis = new FileInputStream(tempMp3);
            mediaPlayer.setDataSource(fis.getFD());

            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException ex) {
            ex.toString();
            ex.printStackTrace();
        }
    }


    /**
     * Accepts only request code 1 with result code 100. data must be non-null here; a missing
     * "index" extra falls back to item 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 100) {
            if (ll_point_result.getVisibility() == View.VISIBLE) {
                animatorSet.reverse();
            }
            ll_point_result.setVisibility(View.GONE);
            index = data.getIntExtra("index", 0);
            setShowData(index);
        }
    }

    /**
     * Pauses rather than stops, so the reference audio is not stopped when the screen is only
     * paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    /**
     * Releases the player and sets it to null, so the null checks in onPause and onStop skip it
     * after teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
