/*
 * Runs a listen-and-repeat drill over the items of one section, fetched by the "sectionId" extra,
 * showing one item at a time at position index. Tapping play streams the item's reference audio
 * through LTMediaAudioPlayer. When that audio ends, the player delegate starts the waving view and
 * a TAIManager evaluation of the item's reference text. The evaluation result is converted into a
 * ReadbackAnswerVo, submitted with the elapsed time since recording began, and the returned
 * ReadbackResultVo fills the score panel. Navigation past either end of the section is handed off
 * through EventBus under the "toQuestionEvent" tag rather than handled here.
 */
package com.ralnevia.laotu.activity.readback;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadbackDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadbackSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.LTMediaAudioPlayer;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.TAIManager;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.ralnevia.laotu.view.WavingView;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ReadbackActivity extends MyBaseActivity {

    //题型内容
    TextView main_content_text1;
    TextView readback_model_btn;
    // 产生的分数
    TextView tv_point_result;
    TextView tv_point;
    // 问题
    TextView question_title_tv;
    ImageView start_play_btn;
    WavingView wordWavingView;
    TextView contents_tv;
    ImageView play_my_voice;
    TextView recent_score_tv;
    TextView tv_word_result;
    LinearLayout ll_point_result;
    RelativeLayout rl_point;
    TextView next_question_btn;
    TextView up_question_btn;
    VoisePlayingIcon vp_ss2;
    LinearLayout readback_bottom_bar;
    LinearLayout read_question_ll;
    TextView tv_player_tips;
    LinearLayout ll_player_loading_img;
    ImageView iv_player_loading_img;
    LinearLayout ll_play;
    //播放音频按钮
    LinearLayout ll_voice;
    TextView tv_pec_quickly;
    TextView tv_pec_all;
    TextView tv_pec_acu;
    TextView tv_pec_right;

    /**
     * Scales the image container to half size and moves it up 200 px. setScore plays it forward
     * over 250 ms, and setQuestionData reverses it with duration 0 so a new item snaps back at
     * once.
     */
    AnimatorSet animatorSet;
    /**
     * The most recent server result for the current item, null until a submission succeeds; the
     * score-panel click handlers read its audio URL.
     */
    private ReadbackResultVo resultBean;


    private String sectionId = "";
    private ReadbackSectionVo sectionBean;
    /**
     * Zero-based position into sectionBean.getItems(), shared by navigation, submission and the
     * recording callbacks, so every handler acts on the item on screen.
     */
    private int index = 0;
    private int time = 0;
    private boolean isPause=false;
    private TAIManager taiManager;
    private MediaPlayer mediaPlayer;
    // 播放音频
    private String sourcePath = null ;
    private LTMediaAudioPlayer mPlayer;
    private int currentLearningModel=0;//0:隐藏内容,1:显示内容
    /**
     * Set to true in onEndOfSpeech when the activity is already finishing, so onEvaluationData
     * then drops the result instead of submitting it.
     */
    private boolean isChange =false;

    /**
     * Set when recording starts in playerOnEnd; submit subtracts it from submitTime, e.g. start
     * 10000 and submit 14500 give a costTime of 4500 ms.
     */
    private long startTime = 0;
    private long submitTime = 0;

    /**
     * Lets onRestart skip re-rendering when onNewIntent has already chosen which item to show;
     * onRestart clears it again.
     */
    private boolean isNewIntent = false;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_listen_and_read);
    }

    @Override
    protected void getDataFromLocal() {
        // May be null if the extra is absent, in which case initData loads nothing; when present
        // it must be a decimal number, because readback and submit pass it to Long.parseLong.
        sectionId = getIntent().getStringExtra("sectionId");
        // The replay button stays inert until playback starts (playerOnStart) or a play button is
        // tapped.
        ll_voice.setClickable(false);
    }

    @Override
    protected void initView() {
        animatorSet = new AnimatorSet();
        mediaPlayer = new MediaPlayer();
        ll_point_result.setVisibility(View.GONE);
        // Keyframes 1.0 to 0.5 and held at 0.5, so the container shrinks in the first half of the
        // animation and then stays at half size.
        PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.5f, 0.5f);
        PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.5f, 0.5f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", -200f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(ll_player_loading_img, propertyValuesHolderX, propertyValuesHolderY, translationY);
        animatorSet.play(objectAnimator);
        animatorSet.setDuration(250);
        // Creates the player and its delegate up front, so playback end can always start a
        // recording.
        getmPlayer();
        wordWavingView.setContext(ReadbackActivity.this);
        wordWavingView.setDelegate(new WavingView.WavingViewDelegate() {
            @Override
            public void onStart() {

            }

            // Fires when the waving view finishes. It ends the evaluation, and the score then
            // arrives asynchronously through onEvaluationData; tapping the waving view does the
            // same steps.
            @Override
            public void onEnd() {
                showLoading("请稍后...");
                wordWavingView.setVisibility(View.GONE);
                readback_bottom_bar.setVisibility(View.VISIBLE);
                wordWavingView.end();
                if (taiManager != null) {
                    taiManager.end();
                }
            }
        });
    }
    /**
     * Before building a new manager, detaches the listener from any previous one and ends it, so a
     * late callback from an older session cannot submit against the current item.
     */
    private void initTai() {
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        taiManager = new TAIManager(this);
        taiManager.setmEvaluationListener(new TAIManager.TAIManagerEvaluationListener() {
            @Override
            public void onEvaluationData(final TAIOralEvaluationRet result, final TAIError error) {
                // Error codes 3 or 4 close the screen. Every other code goes to the UI-thread
                // branch, where a non-null result is submitted and a null one shows a retry toast.
                if (error.code == 3 || error.code == 4) {
                    hiddenLoadingView();
                    ToastUtil.TextNewToast(ReadbackActivity.this, "当前打分引擎异常，请稍后重试");
                    finish();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (!isChange) {
                                if (result != null) {
                                    Log.e("录音结束", "resule" +result.audioUrl+" : "+ result.sessionId + " : " + result.pronAccuracy + " : " + result.pronCompletion + " : " + result.pronFluency);
                                    hiddenLoadingView();
                                    if (sectionBean != null) {
                                        // Uses the index current when the callback runs, so the
                                        // answer is filed against the item on screen at that
                                        // moment.
                                        submit(sectionBean.getCourseId(), sectionBean.getItems().get(index).getId(), result);
                                    }
                                } else {
                                    hiddenLoadingView();
                                    ToastUtil.TextNewToast(ReadbackActivity.this, "录音失败！请重试");
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onEndOfSpeech() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Records whether the activity is finishing at end of speech;
                        // onEvaluationData then checks the flag to decide whether to submit or
                        // discard the result.
                        if (!isFinishing()) {
                            showLoadingView();
                            isChange = false;
                        } else {
                            isChange = true;
                        }
                    }
                });
            }

            @Override
            public void onVolumeChanged(int volume) {

            }

            // Drops the manager entirely; the next end of reference playback builds a fresh one
            // through initTai.
            @Override
            public void onError() {
                ToastUtil.TextToast(ReadbackActivity.this, "打分失败请重试");
                taiManager.setmEvaluationListener(null);
                taiManager.end();
                taiManager = null;
            }
        });

    }

    @Override
    protected void initData() {
        ll_voice.setClickable(false);
        if (sectionId != null) {
            readback();
        }
    }

    /**
     * Copies the SDK evaluation into server DTOs. The overall scores go into SoeResponseVo, each
     * word becomes a WordRspVo, and each of its phones becomes a PhoneInfoVo. SDK beginTime and
     * endTime map onto memBeginTime and memEndTime. It then posts the answer with the time spent
     * since recording began.
     */
    private void submit(long courseId, long id, TAIOralEvaluationRet result) {
        showLoadingView("打分中");
        wordWavingView.setVisibility(View.GONE);
        wordWavingView.end();
        readback_bottom_bar.setVisibility(View.VISIBLE);
        //录音结束提交
        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;
        ReadbackAnswerVo body = new ReadbackAnswerVo();
        SoeResponseVo dataVo = new SoeResponseVo();
        dataVo.setAudioUrl(result.audioUrl);
        dataVo.setId(id);
        dataVo.setPronAccuracy(result.pronAccuracy);
        dataVo.setPronCompletion(result.pronCompletion);
        dataVo.setPronFluency(result.pronFluency);
        dataVo.setSessionId(result.sessionId);
        dataVo.setSuggestedScore(result.suggestedScore);
        List<WordRspVo> words = new ArrayList<>();
        // Iterates result.words directly, so the SDK must supply a non-null word list, and each
        // word a non-null phoneInfos list.
        for (TAIOralEvaluationWord word : result.words) {
            WordRspVo wordRspVo = new WordRspVo();

            wordRspVo.setMatchTag(word.matchTag);
            wordRspVo.setMemBeginTime(word.beginTime);
            wordRspVo.setMemEndTime(word.endTime);
            wordRspVo.setPronAccuracy(word.pronAccuracy);
            wordRspVo.setPronFluency(word.pronFluency);
            wordRspVo.setWord(word.word);

            List<PhoneInfoVo> phoneInfos = new ArrayList<>();

            for (TAIOralEvaluationPhoneInfo phoneInfo : word.phoneInfos) {
                PhoneInfoVo phoneInfoVo = new PhoneInfoVo();
                phoneInfoVo.setDetectedStress(phoneInfo.detectedStress);
                phoneInfoVo.setMemBeginTime(phoneInfo.beginTime);
                phoneInfoVo.setMemEndTime(phoneInfo.endTime);
                phoneInfoVo.setPronAccuracy(phoneInfo.pronAccuracy);
                phoneInfoVo.setPhone(phoneInfo.phone);
                phoneInfoVo.setStress(phoneInfo.stress);
                phoneInfos.add(phoneInfoVo);
            }
            wordRspVo.setPhoneInfos(phoneInfos);
            words.add(wordRspVo);


        }
        dataVo.setWords(words);

        body.setCostTime(costTime);
        body.setCourseId(courseId);
        body.setData(dataVo);
        body.setId(id);

        // Long.parseLong throws NumberFormatException if sectionId is not numeric.
        body.setSectionId(Long.parseLong(sectionId));

        // The item id is passed both as the call argument and inside the body.
        new ReadbackDrillApi().submitAnswer(id, body, new ApiResponseHandlerImpl<ReadbackResultVo>(ReadbackActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadbackResultVo object) {
                super.onSuccess(object);
                hiddenLoadingView();
                resultBean = object;
                // 显示分数判断
                sectionBean.getItems().get(index).setScoreLevel(resultBean.getScoreLevel());
                sectionBean.getItems().get(index).setPersonalLatestScore(resultBean.getScore());
                recent_score_tv.setVisibility(View.VISIBLE);
                recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
                setScore();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                hiddenLoadingView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddenLoadingView();
            }
        });

    }

    /**
     * Expects resultBean and its getData() to be non-null. It shrinks the image, hides the
     * playback controls and shows the overall score twice, in tv_point_result and tv_point.
     */
    private void setScore() {
        animatorSet.setDuration(250);
        animatorSet.start();
        play_my_voice.setVisibility(View.GONE);
        wordWavingView.setVisibility(View.GONE);
        wordWavingView.end();
        ll_point_result.setVisibility(View.VISIBLE);
        if (resultBean.getData().getDisplayedText() != null && resultBean.getData().getDisplayedText().size() > 0) {
            SpannableStringBuilder ssb = CommonUtil.textScoreBuilder(ReadbackActivity.this, resultBean.getData().getDisplayedText());
            tv_word_result.setText(ssb);
        }
        tv_point_result.setText("" + resultBean.getScore());
        // Scores below 80 get the red background: 79 is red, and 80 gets the other shape.
        if (resultBean.getScore() < 80) {
            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
        } else {
            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_history_point_shape));
        }

        if (resultBean.getData().getPronAccuracy()> 0.0) {
            // DecimalFormat "0" rounds to a whole number with half-even rounding, so 86.5 shows
            // "86" and 87.5 shows "88"; values of zero or below show "0". The same applies to the
            // three metrics below.
            DecimalFormat decimalFormat=new DecimalFormat("0");
            String disString=""+decimalFormat.format(resultBean.getData().getPronAccuracy());
            tv_pec_acu.setText(disString);
        }else {
            tv_pec_acu.setText("0");
        }
        if (resultBean.getData().getPronFluency()> 0.0) {
            DecimalFormat decimalFormat=new DecimalFormat("0");
            String disString=""+decimalFormat.format(resultBean.getData().getPronFluency());
            tv_pec_quickly.setText(disString);
        } else {
            tv_pec_quickly.setText("0");
        }
        if (resultBean.getData().getPronCompletion()> 0.0) {
            DecimalFormat decimalFormat=new DecimalFormat("0");
            String disString=""+decimalFormat.format(resultBean.getData().getPronCompletion());
            tv_pec_all.setText(disString);
        } else {
            tv_pec_all.setText("0");
        }
        if (resultBean.getData().getPronCorrect()> 0.0) {
            DecimalFormat decimalFormat=new DecimalFormat("0");
            String disString=""+decimalFormat.format(resultBean.getData().getPronCorrect());
            tv_pec_right.setText(disString);
        } else {
            tv_pec_right.setText("0");
        }

        tv_point.setText("" + resultBean.getScore());
    }

    /**
     * 获取题目内容
     */
    private void readback() {
        showLoadingView();
        new ReadbackDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadbackSectionVo>(ReadbackActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadbackSectionVo object) {
                super.onSuccess(object);
                hiddenLoadingView();
                sectionBean = object;
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                hiddenLoadingView();
                SystemUtils.makeText(ReadbackActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hiddenLoadingView();
            }
        });
    }

    /**
     * Resets all per-item UI. It clears the score panel, stops the wave icon, releases the
     * streaming player, updates title, latest score, image and tips, and hides the text until the
     * user toggles it.
     */
    private void setQuestionData(int index) {
        animatorSet.setDuration(0);
        animatorSet.reverse();
        isPause=false;
        ll_point_result.setVisibility(View.GONE);
        vp_ss2.stop();
        // The released player is recreated on the next play by setyNetData through getmPlayer.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (sectionBean != null) {
            if (sectionBean.getItems().size() > 1) {
                if (index == sectionBean.getItems().size() - 1) {
                    next_question_btn.setVisibility(View.INVISIBLE);
                    up_question_btn.setVisibility(View.VISIBLE);
                } else if (index == 0) {
                    up_question_btn.setVisibility(View.INVISIBLE);
                    next_question_btn.setVisibility(View.VISIBLE);
                } else {

                    up_question_btn.setVisibility(View.VISIBLE);
                    next_question_btn.setVisibility(View.VISIBLE);
                }
            } else {
                up_question_btn.setVisibility(View.INVISIBLE);
                next_question_btn.setVisibility(View.INVISIBLE);
            }
            up_question_btn.setVisibility(View.VISIBLE);
            next_question_btn.setVisibility(View.VISIBLE);
            // For index 1 in a five-item section, the title reads name followed by "(2/5)".
            question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
            if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
                recent_score_tv.setVisibility(View.VISIBLE);
                recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
            } else {
                recent_score_tv.setVisibility(View.GONE);
            }

            // The image block shows only for a non-null, non-empty URL; otherwise it is hidden and
            // the placeholder is never loaded.
            if (sectionBean.getItems().get(index).getImageUrl() != null && !sectionBean.getItems().get(index).getImageUrl().equals("") ) {
                ll_player_loading_img.setVisibility(View.VISIBLE);
                GlideLoadUtils.getInstance().glideLoad(ReadbackActivity.this, sectionBean.getItems().get(index).getImageUrl(), iv_player_loading_img, R.mipmap.zhanweitu);
            } else {
                ll_player_loading_img.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(sectionBean.getItems().get(index).getTips())) {
                tv_player_tips.setVisibility(View.GONE);
            } else {
                tv_player_tips.setVisibility(View.VISIBLE);
                tv_player_tips.setText(sectionBean.getItems().get(index).getTips());
            }
        }

        start_play_btn.setVisibility(View.VISIBLE);
        currentLearningModel=0;
        // A new item starts with its text hidden ("显示内容" reveals it).
        readback_model_btn.setText("显示内容");
        main_content_text1.setVisibility(View.GONE);
        vp_ss2.setVisibility(View.VISIBLE);
        if (sectionBean != null) {
            main_content_text1.setText(CommonUtil.textScoreBuilder(this, sectionBean.getItems().get(index).getDisplayText()));
            // Recorded here, but playback reads the item's audio URL directly and sets sourcePath
            // again in setyNetData.
            sourcePath = sectionBean.getItems().get(index).getAudioUrl();
        }

    }

    /**
     * Every branch that leaves the item or opens another screen ends any running evaluation, so
     * its callback cannot submit a stale answer.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contents_tv:
                isPause=true;
                if(mPlayer!=null) {
                    mPlayer.stop();
                    vp_ss2.stop();
                }
                if(mediaPlayer!=null) {
                    mediaPlayer.stop();
                    vp_ss2.stop();
                }
                // sectionBean goes into the Intent as an extra, so its type must be Serializable
                // or Parcelable for this overload to compile.
                startActivity(new Intent(ReadbackActivity.this, ReadbackContentsNewActivity.class)
                        .putExtra("sectionId", sectionId).putExtra("mainData", sectionBean));
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(ReadbackActivity.this, FeedBackActivity.class).putExtra("sectionId", sectionId);
                if (sectionBean != null) {
                    // Passes the current item's id as a string alongside the section id.
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                start_play_btn.setVisibility(View.VISIBLE);
                isPause=true;
                if(mPlayer!=null) {
                    mPlayer.stop();
                    vp_ss2.stop();
                }
                if(mediaPlayer!=null) {
                    mediaPlayer.stop();
                    vp_ss2.stop();
                }
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.next_question_btn:
                nextAction();
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                break;
            case R.id.readback_model_btn:
                if(currentLearningModel==0){
                    currentLearningModel=1;
                    readback_model_btn.setText("隐藏内容");
                    main_content_text1.setVisibility(View.VISIBLE);
                    vp_ss2.setVisibility(View.GONE);
                }else{
                    currentLearningModel=0;
                    readback_model_btn.setText("显示内容");
                    main_content_text1.setVisibility(View.GONE);
                    vp_ss2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.up_question_btn:
                preAction();
                if (taiManager != null) {
                    taiManager.setmEvaluationListener(null);
                    taiManager.end();
                    taiManager = null;
                }
                break;
            // Replays the user's own recording from the last result through the separate
            // MediaPlayer, stopping the reference player first; resultBean must already be set by
            // a successful submit.
            case R.id.ll_point:
            case R.id.tv_point:
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                if(!TextUtils.isEmpty(resultBean.getData().getAudioUrl())){
                    try {
                        Uri myUri = Uri.parse(resultBean.getData().getAudioUrl());
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(this, myUri);
                        mediaPlayer.prepareAsync();
                        // The prepared listener is attached after prepareAsync, and start is
                        // guarded by isPlaying so it does not restart audio that is already
                        // playing.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                if (!mediaPlayer.isPlaying()) {
                                    mediaPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }else{
                    ToastUtil.TextToast(ReadbackActivity.this,"音频损坏！");
                }

                break;
            // Replay hides the score panel, reverses the shrink animation over 250 ms and streams
            // the reference audio again. When it ends, playerOnEnd starts a fresh recording, so
            // replaying means answering again.
            case R.id.ll_voice://重复播放按钮
                //重复播放
                if(mPlayer!=null&&mPlayer.isPlaying()) {
                    mPlayer.pause();
                    vp_ss2.stop();
                }

                if (mediaPlayer!=null&&mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                ll_point_result.setVisibility(View.GONE);
                animatorSet.setDuration(250);
                animatorSet.reverse();
                start_play_btn.setVisibility(View.GONE);

                if (sectionBean.getItems() != null && !TextUtils.isEmpty(sectionBean.getItems().get(index).getAudioUrl())) {
                    vp_ss2.start();
                    setyNetData(sectionBean.getItems().get(index).getAudioUrl());
                }
                ll_voice.setClickable(true);
                break;
            // First play of the item: hides the start button and streams the reference audio,
            // which leads into recording when it ends.
            case R.id.start_play_btn:
                start_play_btn.setVisibility(View.GONE);
                if (sectionBean.getItems() != null && !TextUtils.isEmpty(sectionBean.getItems().get(index).getAudioUrl())) {
                    vp_ss2.start();
                    setyNetData(sectionBean.getItems().get(index).getAudioUrl());
                }

                ll_voice.setClickable(true);
                break;

            // Plays the reference audio through MediaPlayer. No completion listener is set here,
            // so unlike setyNetData this playback does not start a recording.
            case R.id.score_view_play_voice://问题播放按钮
                if(!TextUtils.isEmpty(sectionBean.getItems().get(index).getAudioUrl())){
                    try {
                        Uri myUri = Uri.parse(sectionBean.getItems().get(index).getAudioUrl());
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(this, myUri);
                        mediaPlayer.prepareAsync();
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            public void onPrepared(MediaPlayer mp) {
                                if (!mediaPlayer.isPlaying()) {
                                    mediaPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtil.TextToast(ReadbackActivity.this,"音频文件损坏！");
                }

                break;
            // Tapping the waving view ends recording early, with the same steps as the waving
            // view's onEnd.
            case R.id.word_waving_view:
                showLoading("请稍后...");
                wordWavingView.setVisibility(View.GONE);
                readback_bottom_bar.setVisibility(View.VISIBLE);
                wordWavingView.end();
                if (taiManager != null) {
                    taiManager.end();
                }
                break;
            default:
                break;
        }
    }

    /**
     * "next" and "up" move one item; "jump" goes to the "index" extra, defaulting to 0; with no
     * "next" extra the current item is shown again. Setting isNewIntent stops onRestart from
     * rendering a second time.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isNewIntent = true;
        String next = intent.getStringExtra("next");

        if (mPlayer != null) {
            mPlayer.reset();
            vp_ss2.stop();
        }
        if (null != next) {
            if (next.equals("next")) {
                nextAction();
            } else if (next.equals("up")) {
                preAction();
            } else if (next.equals("jump")) {
                index = intent.getIntExtra("index", 0);
                Log.e("index------>", index + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setQuestionData(index);
                    }
                });

            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setQuestionData(index);

                }
            });
        }

    }

    /**
     * At the first item it does not move; instead it posts "up" under "toQuestionEvent" for a
     * subscriber to handle, otherwise it steps back one item.
     */
    private void preAction() {
        //点击翻页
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
     * At the last item it posts "next" under "toQuestionEvent" instead of moving; requires
     * sectionBean to be loaded.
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
    /**
     * Receives EventBus posts tagged "showDialog"; names starting with "已经是" pass false as the
     * dialog's second argument, and all others pass true.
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
     * Confirming the dialog posts "toQuestionListener" under the same tag and closes this screen
     * without a transition.
     */
    private void showLessonDialog(String name,boolean show){
        DialogLession dialogLession = new DialogLession(ReadbackActivity.this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener","toQuestionListener");
                finishWithNoAnime();
            }
        });

        dialogLession.show(name, show);
    }

    //获取网络音频数据
    public void setyNetData( String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Environment.getExternalStorageDirectory().getAbsolutePath();
            destoryMediaPlayer();
            //播放音频
            sourcePath = url;// 指定音频文件的路径
            if (mPlayer == null) {
                getmPlayer();
            }

            mPlayer.play(sourcePath);
        }
    }

    /**
     * Detaches and ends the evaluation before releasing both players, so no scoring callback
     * reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (taiManager != null) {
            taiManager.setmEvaluationListener(null);
            taiManager.end();
            taiManager = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * Pauses streaming reference audio when the screen leaves the foreground; the MediaPlayer used
     * for recordings is left as is.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause=true;
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.pause();
        }
    }

    /**
     * Coming back from another screen re-renders the current item, unless onNewIntent already did
     * so; the flag is then cleared for the next restart.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isPause=true;
        if (!isNewIntent) {
            setQuestionData(index);
        }
        isNewIntent = false;
    }



    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            if (mPlayer.isPlaying())
                mPlayer.stop();
        }
    }

    /**
     * Clears the delegate after release and nulls the field, so the next getmPlayer builds a new
     * player.
     */
    public void destoryMediaPlayer() {
        try{
            if (mPlayer != null) {
                mPlayer.reset();
                mPlayer.release();
                mPlayer.setMediaAudioPlayerDelegate(null);
                mPlayer = null;
            }
        }catch (Exception e){

        }
    }
    /**
     * Creates the player lazily and returns the existing one otherwise. Its delegate drives the
     * drill: start enables replay, end starts recording, and error shows a network toast.
     */
    public LTMediaAudioPlayer getmPlayer() {
        if (mPlayer == null) {
            mPlayer = new LTMediaAudioPlayer(ReadbackActivity.this);

            mPlayer.setMediaAudioPlayerDelegate(new LTMediaAudioPlayer.LTMediaAudioPlayerDelegate() {
                @Override
                public void playerOnStart(LTMediaAudioPlayer mediaAudioPlayer) {
                    ll_voice.setClickable(true);
                }

                @Override
                public void playerOnEnd(LTMediaAudioPlayer mediaAudioPlayer) {
                    Log.d("tag", "播放完毕");
                    mPlayer.pause();
                    vp_ss2.stop();
                    wordWavingView.setVisibility(View.VISIBLE);
                    readback_bottom_bar.setVisibility(View.GONE);
                    wordWavingView.start(60);

                    startTime = System.currentTimeMillis();

                    Map<String, Object> map = new HashMap<>();
                    // Gson wraps the reference text in a one-key object; a string value such as
                    // "good morning" becomes {"wordlist":"good morning"}.
                    map.put("wordlist", sectionBean.getItems().get(index).getRefText());
                    Gson gson = new Gson();
                    String refText = gson.toJson(map);
                    initTai();
                    taiManager.start(sectionBean.getItems().get(index).getId() + "", refText);

                }

                @Override
                public void playerOnError(LTMediaAudioPlayer mediaAudioPlayer) {
                    toast("播放失败，请检查当前网络连接状况或者重新进入做题");
                }
            });
        }
        return mPlayer;
    }
}
