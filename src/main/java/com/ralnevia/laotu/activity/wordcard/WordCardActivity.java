/*
 * Shows one drill section as a series of word cards and lets the learner hear reference audio,
 * record a pronunciation attempt and see a score from the server. wordPhrase loads the section
 * into sectionBean, and index marks the current card. setQuestionData redraws every card view from
 * those two fields, and the buttons, fling gestures, popup buttons and onNewIntent all move index
 * and then call it. A recording runs through RecordUtil, and its final result reaches the listener
 * registered in initData, which calls submit; on success submit fills resultBean and opens the
 * score popup built by initScore. The isChange flag tells that listener whether a late result
 * still belongs to the card on screen or should only trigger a redraw, and moving past either end
 * of the section is handed off by posting a toQuestionEvent on EventBus.
 */
package com.ralnevia.laotu.activity.wordcard;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.WordCardAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DictionaryApi;
import com.ralnevia.laotu.swagger.codegen.api.WordPhraseDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.BilingualTextVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryFollowVo;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordPhraseSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.RecordUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.IPopupWindow;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.ralnevia.laotu.view.WavingView;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 单词卡
 */
public class WordCardActivity extends MyBaseActivity implements GestureDetector.OnGestureListener {

    /**
     * Divider shown only when the current card has analysis entries; setQuestionData sets it after
     * refilling mAnalysis.
     */
    @BindView(R.id.one_view)
    TextView one_view;
    /**
     * Divider shown only when the current card has example entries; setQuestionData sets it after
     * refilling mExample.
     */
    @BindView(R.id.two_view)
    TextView two_view;
    /**
     * Backed by mAnalysis through analysisAdapter; the rows are replaced whenever a card is shown.
     */
    @BindView(R.id.word_card_analysis_rv)
    RecyclerView word_card_analysis_rv;
    @BindView(R.id.word_card_example_rv)
    RecyclerView word_card_example_rv;
    @BindView(R.id.word_card_remarks_rv)
    RecyclerView word_card_remarks_rv;
    @BindView(R.id.contents_tv)
    TextView contents_tv;

    @BindView(R.id.word_card_word_tv)
    TextView word_card_word_tv;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.word_card_pronunciation_tv)
    TextView word_card_pronunciation_tv;
    @BindView(R.id.word_card_translated_tv)
    TextView word_card_translated_tv;
    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    /**
     * Hidden while a recording is in progress and shown again by every path that ends one: onEnd,
     * onEndOfSpeech, a tap on the waving view, or a redraw.
     */
    @BindView(R.id.bottom_btns_bar)
    LinearLayout bottomBtnsBar;
    @BindView(R.id.thumb_url_iv)
    RoundAngleImageView thumb_url_iv;
    @BindView(R.id.thumb_url_tv)
    TextView thumb_url_tv;
    /**
     * Always toggled against wordWavingView, so exactly one of the reference panel and the
     * recording animation is visible after each transition.
     */
    @BindView(R.id.pronunciation_ll)
    LinearLayout pronunciation_ll;
    /**
     * Shows the item's personal latest score, or is hidden when that score is null; submit updates
     * it after a successful upload.
     */
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    /**
     * Started with 60 when recording begins. Its onEnd delegate and a tap on it both stop
     * RecordUtil and bring back the normal panels.
     */
    @BindView(R.id.word_waving_view)
    WavingView wordWavingView;
    /**
     * Its icon mirrors the current item's followed flag: set in setQuestionData and switched by
     * follow and deletePath on success.
     */
    @BindView(R.id.word_collection_img)
    ImageView word_collection_img;
    @BindView(R.id.img_view)
    ImageView img_view;
    @BindView(R.id.img_ll)
    LinearLayout img_ll;

    /**
     * setQuestionData clears and refills these same list objects and then notifies the adapter
     * built with each one; the fields are never reassigned.
     */
    private List<BilingualTextVo> mAnalysis = new ArrayList<>();
    private List<BilingualTextVo> mExample = new ArrayList<>();
    private List<BilingualTextVo> mRemarks = new ArrayList<>();
    private WordCardAdapter analysisAdapter;
    private WordCardAdapter exampleAdapter;
    private WordCardAdapter remarksAdapter;

    /**
     * Null until getSection succeeds in wordPhrase. The evaluation listener and the feedback click
     * check it for null before using it.
     */
    private WordPhraseSectionVo sectionBean;
    /**
     * Reset each time a card is drawn. submit subtracts it from submitTime to get costTime in
     * milliseconds, e.g. drawn at 1000 and submitted at 8500 gives 7500.
     */
    private long startTime = 0L;
    private long submitTime = 0L;
    /**
     * Read from the intent. Long.parseLong is applied to it in wordPhrase and submit, so it must
     * hold a decimal number; initData skips loading when it is null.
     */
    private String sectionId = "";
    private String name = "";

    /**
     * 手势滑动
     */
    private GestureDetector mDetector;
    /**
     * Static, so one value is shared by every instance. getDataFromLocal overwrites it with one
     * third of the screen width, e.g. 360 for a width of 1080, and onFling compares swipe
     * distances against it.
     */
    protected static float FLIP_DISTANCE = 400.0f;
    /**
     * Set to true whenever the user leaves the current card or the screen (navigation, contents,
     * onStop) and back to false when a recording starts. The evaluation listener drops a result
     * that arrives while it is true and only redraws the card.
     */
    private boolean isChange = false;

    //评分
    @BindView(R.id.rl_point)
    RelativeLayout rl_point;
    @BindView(R.id.tv_point)
    TextView tv_point;
    @BindView(R.id.tv_point_no)
    TextView tv_point_no;

    /**
     * Created in initView and reused for every URL playback by calling reset first; onDestroy
     * releases it and sets it to null.
     */
    private MediaPlayer mPlayer;
    /**
     * Reference audio for the current card: the item's audioUrl, or the translator's speak URL
     * once its lookup calls back, and empty until then.
     */
    private String speakUrl = "";
    /**
     * Zero-based position in sectionBean.getItems(). The title shows it plus one, and each
     * navigation path moves it by one or sets it from an intent extra.
     */
    private int index = 0;
    /**
     * Cleared on every redraw and set when submit succeeds; initScore and the rl_point replay read
     * it.
     */
    private WordPhraseResultVo resultBean;
    /**
     * Fetched from RecordUtil.getInit again before each recording, with refText set to the current
     * item's reference text.
     */
    private TAIOralEvaluationParam param;
    /**
     * A new popup is built on each initScore call; the buttons set up there dismiss this one.
     */
    private IPopupWindow scoreIPopupWindow;
    /**
     * Audio bytes from the final evaluation callback. The replay handlers prefer them over the
     * server's audio URL.
     */
    private byte[] mp3Byte;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_word_card);
    }

    /**
     * Reads the section id and display name from the intent, prepares the evaluation parameters,
     * and attaches three list adapters that differ only in their label. It also creates the swipe
     * detector and gives each adapter the same handler for playing a row's audio URL through the
     * shared mPlayer.
     */
    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        name = getIntent().getStringExtra("name");

        param = RecordUtil.getInit(this);
        SystemUtils.configRecyclerView(word_card_analysis_rv, new LinearLayoutManager(this));
        SystemUtils.configRecyclerView(word_card_example_rv, new LinearLayoutManager(this));
        SystemUtils.configRecyclerView(word_card_remarks_rv, new LinearLayoutManager(this));
        analysisAdapter = new WordCardAdapter(mAnalysis, "解析");
        word_card_analysis_rv.setAdapter(analysisAdapter);
        exampleAdapter = new WordCardAdapter(mExample, "例句");
        word_card_example_rv.setAdapter(exampleAdapter);
        remarksAdapter = new WordCardAdapter(mRemarks, "备注");
        word_card_remarks_rv.setAdapter(remarksAdapter);

        mDetector = new GestureDetector(this, this);
        // Sets the fling threshold to a third of the screen width, so a swipe has to cross about a
        // third of the screen to change card.
        FLIP_DISTANCE = SystemUtils.getScreenWidth(this) / 3;

        // The three play listeners are identical: any row's URL goes through the shared player, so
        // starting one row stops whatever was playing before.
        analysisAdapter.setOnPlayMiucListener(new WordCardAdapter.OnPlayMiucListener() {
            @Override
            public void play(String str) {
                // An empty URL plays nothing and shows a toast instead.
                if (!TextUtils.isEmpty(str)) {
                    // Creates the player lazily in case this runs when mPlayer is null.
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    try {
                        Uri suri = Uri.parse(str);
                        // reset returns the player to the idle state, the only state in which
                        // MediaPlayer accepts setDataSource, whatever was played before.
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, suri);
                        // Preparation is asynchronous. Playback starts in the prepared callback,
                        // and only if the player is not already playing.
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextToast(WordCardActivity.this, "音频文件损坏！");
                }
            }
        });
        exampleAdapter.setOnPlayMiucListener(new WordCardAdapter.OnPlayMiucListener() {
            @Override
            public void play(String str) {
                if (!TextUtils.isEmpty(str)) {
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    try {
                        Uri suri = Uri.parse(str);
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, suri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextToast(WordCardActivity.this, "音频文件损坏！");
                }
            }
        });
        remarksAdapter.setOnPlayMiucListener(new WordCardAdapter.OnPlayMiucListener() {
            @Override
            public void play(String str) {
                if (!TextUtils.isEmpty(str)) {
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    try {
                        Uri suri = Uri.parse(str);
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, suri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextToast(WordCardActivity.this, "音频文件损坏！");
                }
            }
        });
    }

    /**
     * Creates the player so that onClick can call isPlaying without a null check, and hooks the
     * end of the waving view to the end of recording.
     */
    @Override
    protected void initView() {
        mPlayer = new MediaPlayer();
        wordWavingView.setContext(this);
        wordWavingView.setDelegate(new WavingView.WavingViewDelegate() {
            @Override
            public void onStart() {
            }

            // When the animation ends, the UI switches back and recording stops. The loading
            // indicator stays up until submit finishes or the evaluation listener reports a
            // failure.
            @Override
            public void onEnd() {
                showLoading("请稍后...");
                pronunciation_ll.setVisibility(View.VISIBLE);
                wordWavingView.setVisibility(View.GONE);
                bottomBtnsBar.setVisibility(View.VISIBLE);
                wordWavingView.end();
                RecordUtil.stop();
            }
        });
    }

    /**
     * Starts the section fetch when an id was given and registers the single evaluation listener
     * that turns finished recordings into uploads.
     */
    @Override
    protected void initData() {
        if (sectionId != null) {
            wordPhrase();
        }

        RecordUtil.setMyEvaluationListener(new RecordUtil.EvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError taiError) {
                // A result is handled only while isChange is false, that is, while the user is
                // still on the card the recording was made for.
                if (!isChange) {
                    // Any callback whose data is not marked as the end goes to the failure branch:
                    // loading closes and a retry toast appears.
                    if (taiOralEvaluationData.bEnd) {
                        mp3Byte = taiOralEvaluationData.audio;
                        // Uploads only if the activity is still alive, the SDK returned a result
                        // and the section is loaded. The item id is taken from the current index.
                        if (!isFinishing() && taiOralEvaluationRet != null && sectionBean != null && !TextUtils.isEmpty(sectionBean.getCourseId().longValue() + ""))
                            submit(sectionBean.getCourseId().longValue() + "", sectionBean.getItems().get(index).getId().longValue() + "", taiOralEvaluationRet);
                    } else {
                        closeLoading();
                        ToastUtil.TextNewToast(WordCardActivity.this, "录音失败！请重试");
                    }
                } else {
                    // The user moved away during the recording, so the result is dropped and the
                    // card on screen is redrawn.
                    setQuestionData(index);
                }
            }

            @Override
            public void onVolumeChanged(int i) {
            }

            // Fired when the SDK detects the end of speech. It stops recording and restores the
            // panels like onEnd, and then shows loading while the result is awaited.
            @Override
            public void onEndOfSpeech() {
                RecordUtil.stop();
                if (!isFinishing()) {
                    pronunciation_ll.setVisibility(View.VISIBLE);
                    wordWavingView.setVisibility(View.GONE);
                    bottomBtnsBar.setVisibility(View.VISIBLE);
                    wordWavingView.end();
                    showLoading("请稍后...");
                }
            }
        });
    }

    /**
     * Fetches the section by id. On success it stores the section and draws the card at index, on
     * failure it shows the server's error message, and onFinish closes loading in both cases.
     */
    private void wordPhrase() {
        showLoading("请稍后...");
        new WordPhraseDrillApi().getSection(Long.parseLong(sectionId),
                new ApiResponseHandlerImpl<WordPhraseSectionVo>(this, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(WordPhraseSectionVo object) {
                        super.onSuccess(object);
                        sectionBean = object;

                        // If the item list is null or too short for index, nothing is drawn and
                        // the card views keep their layout defaults.
                        if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                            setQuestionData(index);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                        super.onFailure(statusCode, response, error, headers);
                        SystemUtils.makeText(WordCardActivity.this, response.getErrMsg());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }
                });
    }

    /**
     * Redraws every card view for the given position; callers pass the index field. Playback stops
     * first, the score badge goes back to its placeholder, and resultBean is cleared, so a replay
     * or popup never shows the previous card's result.
     */
    private void setQuestionData(int index) {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        tv_point_no.setVisibility(View.VISIBLE);
        rl_point.setVisibility(View.GONE);
        pronunciation_ll.setVisibility(View.VISIBLE);
        wordWavingView.end();
        wordWavingView.setVisibility(View.GONE);
        bottomBtnsBar.setVisibility(View.VISIBLE);

        GlideLoadUtils.getInstance().glideLoad(this, sectionBean.getItems().get(index).getThumbUrl(), thumb_url_iv, R.mipmap.words_banner);
        resultBean = null;
        // Shows buttons by position: one card hides both, the first hides up and the last hides
        // next. For 5 cards, index 4 hides next.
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

        // 上一题/下一题按钮始终显示
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        if (android.text.TextUtils.isEmpty(sectionBean.getItems().get(index).getImageUrl())) {
            img_ll.setVisibility(View.GONE);
        } else {
            img_ll.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(this, sectionBean.getItems().get(index).getImageUrl(), img_view);
        }

        // A followed item shows the unfollow icon, and any other item shows the follow icon.
        if (sectionBean.getItems().get(index).getFollowed()) {//已经收藏的
            word_collection_img.setImageResource(R.mipmap.quxiaoshoucang);
        } else {
            word_collection_img.setImageResource(R.mipmap.shoucang_1);
        }
        // For a section named A with 5 items at index 2, the title reads A(3/5).
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        thumb_url_tv.setText(name);
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // Restarted on every redraw, including the redraw after a dropped recording, so costTime
        // counts from the latest display of the card.
        startTime = System.currentTimeMillis();
        word_card_word_tv.setText(sectionBean.getItems().get(index).getTitle());
        word_card_pronunciation_tv.setText(sectionBean.getItems().get(index).getPronunciation());
        word_card_translated_tv.setText(sectionBean.getItems().get(index).getTranslatedText());
        // If the item has no audio URL, the Youdao lookup sets speakUrl asynchronously. Until its
        // callback runs, speakUrl stays empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getAudioUrl())) {
            speakUrl = sectionBean.getItems().get(index).getAudioUrl();
        } else {
            speakUrl = "";
            getWordAudio(sectionBean.getItems().get(index).getTitle());
        }

        // All three lists are cleared and notified before being refilled, so a card with no
        // entries never shows rows left over from the previous card.
        mAnalysis.clear();
        analysisAdapter.notifyDataSetChanged();
        mExample.clear();
        exampleAdapter.notifyDataSetChanged();
        mRemarks.clear();
        remarksAdapter.notifyDataSetChanged();

        // Null and empty lists are both skipped, leaving that section empty.
        if (sectionBean.getItems().get(index).getAnalysis() != null && sectionBean.getItems().get(index).getAnalysis().size() > 0) {
            mAnalysis.addAll(sectionBean.getItems().get(index).getAnalysis());
            analysisAdapter.notifyDataSetChanged();
        }
        if (sectionBean.getItems().get(index).getExample() != null && sectionBean.getItems().get(index).getExample().size() > 0) {
            mExample.addAll(sectionBean.getItems().get(index).getExample());
            exampleAdapter.notifyDataSetChanged();
        }
        if (sectionBean.getItems().get(index).getRemark() != null && sectionBean.getItems().get(index).getRemark().size() > 0) {
            mRemarks.addAll(sectionBean.getItems().get(index).getRemark());
            remarksAdapter.notifyDataSetChanged();
        }
        if (mAnalysis.size() > 0) {
            one_view.setVisibility(View.VISIBLE);
        } else {
            one_view.setVisibility(View.GONE);
        }
        if (mExample.size() > 0) {
            two_view.setVisibility(View.VISIBLE);
        } else {
            two_view.setVisibility(View.GONE);
        }
    }

    /**
     * 上传答题结果
     */
    private void submit(final String courseId, final String id, TAIOralEvaluationRet result) {
        // costTime is the time from the card's last draw to upload, e.g. 12000 ms if the learner
        // recorded 12 seconds after the card appeared.
        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;

        // Copies the SDK result into the upload DTO field by field. The SDK's beginTime and
        // endTime go into memBeginTime and memEndTime at both word and phone level.
        SoeResponseVo dataVo = new SoeResponseVo();
        dataVo.setAudioUrl(result.audioUrl);
        dataVo.setId(Long.parseLong(id));
        dataVo.setPronAccuracy(result.pronAccuracy);
        dataVo.setPronCompletion(result.pronCompletion);
        dataVo.setPronFluency(result.pronFluency);
        dataVo.setSessionId(result.sessionId);
        dataVo.setSuggestedScore(result.suggestedScore);

        List<WordRspVo> wordRspVos = new ArrayList<>();
        // Each SDK word becomes one WordRspVo with its phone infos copied one for one in order; an
        // empty word list uploads an empty list.
        for (TAIOralEvaluationWord word : result.words) {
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
            wordRspVos.add(wordRspVo);
        }
        dataVo.setWords(wordRspVos);

        // The item id is sent both as the path argument and inside the body, together with the
        // course and section ids.
        WordPhraseAnswerVo body = new WordPhraseAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(Long.parseLong(courseId));
        body.setData(dataVo);
        body.setId(Long.parseLong(id));
        body.setSectionId(Long.parseLong(sectionId));
        new WordPhraseDrillApi().submitAnswer(Long.parseLong(id), body,
                new ApiResponseHandlerImpl<WordPhraseResultVo>(this, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    // Shows the returned score on the badge with a red background below 80 and the
                    // normal background otherwise, e.g. 79 is red and 80 is not.
                    @Override
                    public void onSuccess(WordPhraseResultVo object) {
                        super.onSuccess(object);
                        closeLoading();
                        resultBean = object;
                        tv_point_no.setVisibility(View.GONE);
                        rl_point.setVisibility(View.VISIBLE);
                        tv_point.setText(resultBean.getScore() + "");
                        if (resultBean.getScore() < 80) {
                            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
                            tv_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
                        } else {
                            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_history_point_shape));
                            tv_point.setBackground(getResources().getDrawable(R.drawable.bg_history_point_shape));
                        }
                        // The score is written back into the item, so the recent score stays when
                        // the learner navigates away and returns within this section.
                        sectionBean.getItems().get(index).setPersonalLatestScore(resultBean.getScore());
                        recent_score_tv.setVisibility(View.VISIBLE);
                        recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
                        // The popup reads resultBean, so it has to be built after resultBean is
                        // set.
                        initScore();
                    }

                    @Override
                    public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                        super.onFailure(statusCode, response, error, headers);
                    }

                    // Loading closes here on failure as well as success.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        closeLoading();
                    }
                });
    }


    /**
     * Single handler for every bound click. Any playing audio stops first, so each button
     * interrupts playback.
     */
    @Override
    @OnClick({R.id.word_waving_view, R.id.word_collection_img, R.id.contents_tv, R.id.img_back, R.id.feedback_tv,
            R.id.rl_point, R.id.up_question_iv, R.id.ll_play, R.id.ll_voice, R.id.next_question_iv})
    public void onClick(View v) {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        switch (v.getId()) {
            // isChange is set before stopping, so a result that still arrives redraws the card
            // instead of uploading.
            case R.id.contents_tv:
                isChange = true;
                RecordUtil.stop();
                startActivity(new Intent(this, WordCardContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is added only once the section has loaded; the section id is sent in
                // every case.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                RecordUtil.stop();
                break;
            case R.id.img_back:
                finish();
                break;
            // Tapping the animation ends the recording early, and the evaluation listener then
            // handles the result.
            case R.id.word_waving_view:
                showLoading("请稍后...");
                pronunciation_ll.setVisibility(View.VISIBLE);
                wordWavingView.setVisibility(View.GONE);
                bottomBtnsBar.setVisibility(View.VISIBLE);
                wordWavingView.end();
                RecordUtil.stop();
                break;
            case R.id.rl_point:
                // Replays the learner's attempt: the local bytes first, then the audio URL in the
                // server result, and otherwise a toast.
                if (mp3Byte != null && mp3Byte.length > 0) {
                    RecordUtil.playMp3(this, mp3Byte);
                } else if (!android.text.TextUtils.isEmpty(resultBean.getData().getAudioUrl())) {
                    Uri mUri = Uri.parse(resultBean.getData().getAudioUrl());
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, mUri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextNewToast(WordCardActivity.this, "音频文件损坏！");
                }
                break;
            // Toggles the follow state of the current word by its title; the icon and flag change
            // only after the server confirms.
            case R.id.word_collection_img://添加收藏
                if (sectionBean.getItems().get(index).getFollowed()) {
                    deletePath(sectionBean.getItems().get(index).getTitle());
                } else {
                    follow(sectionBean.getItems().get(index).getTitle());
                }
                break;
            case R.id.up_question_iv:
                isChange = true;
                RecordUtil.stop();
                preAction();
                break;
            case R.id.next_question_iv:
                isChange = true;
                RecordUtil.stop();
                nextAction();
                break;
            // An empty speakUrl, for example before the translator lookup returns, does nothing
            // and shows no message here.
            case R.id.ll_play://播放材料
                if (!TextUtils.isEmpty(speakUrl)) {
                    try {
                        Uri suri = Uri.parse(speakUrl);
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, suri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Starts a 60-unit recording. The reference text goes into a JSON object under the key
            // wordlist, e.g. a refText of apple gives {"wordlist":"apple"}.
            case R.id.ll_voice://录音
                isChange = false;
                pronunciation_ll.setVisibility(View.GONE);
                wordWavingView.setVisibility(View.VISIBLE);
                bottomBtnsBar.setVisibility(View.GONE);
                wordWavingView.start(60);
                param = RecordUtil.getInit(this);
                Map<String, Object> map = new HashMap<>();
                map.put("wordlist", sectionBean.getItems().get(index).getRefText());
                param.refText = new Gson().toJson(map);
                RecordUtil.start();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new score popup from resultBean, shows it at the bottom of root_view, and rewires
     * the activity's up and next buttons so that they also dismiss it.
     */
    private void initScore() {
        scoreIPopupWindow = IPopupWindow.defaultDialog(this);
        View view1 = LayoutInflater.from(this).inflate(R.layout.popup_window_score, null);

        TextView tv_point_result = (TextView) view1.findViewById(R.id.tv_point_result);
        TextView tv_word_result = (TextView) view1.findViewById(R.id.tv_word_result);
        TextView tv_pec_acu = (TextView) view1.findViewById(R.id.tv_pec_acu);
        TextView tv_pec_quickly = (TextView) view1.findViewById(R.id.tv_pec_quickly);
        TextView tv_pec_all = (TextView) view1.findViewById(R.id.tv_pec_all);
        TextView tv_pec_right = (TextView) view1.findViewById(R.id.tv_pec_right);
        TextView tv_point = (TextView) view1.findViewById(R.id.tv_point);
        ImageView view = (ImageView) view1.findViewById(R.id.iv_recording);
        LinearLayout ll_play = (LinearLayout) view1.findViewById(R.id.ll_play);
        LinearLayout ll_voice = (LinearLayout) view1.findViewById(R.id.ll_voice);
        LinearLayout ll_point = (LinearLayout) view1.findViewById(R.id.ll_point);
        RelativeLayout rl_point = (RelativeLayout) view1.findViewById(R.id.rl_point);

        String displayedText = "";

        for (int i = 0; i < resultBean.getData().getDisplayedText().size(); i++) {
            displayedText = displayedText + resultBean.getData().getDisplayedText().get(i).getWord() + " ";
        }
        // When word-level display data exists, CommonUtil builds a styled text for it; otherwise
        // the word result view keeps its layout text.
        if (resultBean.getData().getDisplayedText() != null && resultBean.getData().getDisplayedText().size() > 0) {
            SpannableStringBuilder textScoreBuilder = CommonUtil.
                    textScoreBuilder(WordCardActivity.this, resultBean.getData().getDisplayedText());
            tv_word_result.setText(textScoreBuilder);
        }

        // DecimalFormat with pattern 0 rounds to a whole number, e.g. 87.6 shows as 88. A value of
        // zero or below shows 0.
        if (resultBean.getData().getPronAccuracy() > 0) {
            DecimalFormat df = new DecimalFormat("0");
            String accuracyText = df.format(resultBean.getData().getPronAccuracy());
            tv_pec_acu.setText(accuracyText);
        } else {
            tv_pec_acu.setText("0");
        }

        if (resultBean.getData().getPronFluency() > 0) {
            DecimalFormat df = new DecimalFormat("0");
            String fluencyText = df.format(resultBean.getData().getPronFluency());
            tv_pec_quickly.setText(fluencyText);
        } else {
            tv_pec_quickly.setText("0");
        }

        if (resultBean.getData().getPronCompletion() > 0) {
            DecimalFormat df = new DecimalFormat("0");
            String completionText = df.format(resultBean.getData().getPronCompletion());
            tv_pec_all.setText(completionText);
        } else {
            tv_pec_all.setText("0");
        }

        tv_point_result.setText(resultBean.getScore() + "");
        tv_point.setText(resultBean.getScore() + "");
        // Same 80 threshold as the badge in submit, but the background drawable for 80 and above
        // differs from the one used there.
        if (resultBean.getScore() < 80) {
            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
        } else {
            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape));
        }
        String score = "";
        if (resultBean.getData().getPronCorrect() > 0) {
            DecimalFormat df = new DecimalFormat("0");
            score = score + df.format(resultBean.getData().getPronCorrect());
            tv_pec_right.setText(score);
        } else {
            tv_pec_right.setText("0");
        }

        // These replace the listeners @OnClick set on the activity's buttons and stay in place
        // after the popup closes.
        up_question_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChange = true;
                RecordUtil.stop();
                preAction();
                scoreIPopupWindow.dismiss();
            }
        });

        next_question_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChange = true;
                RecordUtil.stop();
                nextAction();
                scoreIPopupWindow.dismiss();
            }
        });

        ll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(speakUrl)) {
                    try {
                        Uri suri = Uri.parse(speakUrl);
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, suri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextToast(WordCardActivity.this, "音频文件损坏！");
                }
            }
        });

        // Retry from the popup: redraws the card first to reset the score views, then starts
        // recording exactly as ll_voice does in onClick.
        ll_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isChange = false;
                setQuestionData(index);
                pronunciation_ll.setVisibility(View.GONE);
                wordWavingView.setVisibility(View.VISIBLE);
                bottomBtnsBar.setVisibility(View.GONE);
                wordWavingView.start(60);
                param = RecordUtil.getInit(WordCardActivity.this);
                Map<String, Object> map = new HashMap<>();
                map.put("wordlist", sectionBean.getItems().get(index).getRefText());
                param.refText = new Gson().toJson(map);
                RecordUtil.start();
                scoreIPopupWindow.dismiss();
            }
        });

        // Same replay order as the rl_point click: local bytes, then the server audio URL, then a
        // toast.
        ll_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mp3Byte != null && mp3Byte.length > 0) {
                    RecordUtil.playMp3(WordCardActivity.this, mp3Byte);
                } else if (!android.text.TextUtils.isEmpty(resultBean.getData().getAudioUrl())) {
                    Uri mUri = Uri.parse(resultBean.getData().getAudioUrl());
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(WordCardActivity.this, mUri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextNewToast(WordCardActivity.this, "音频文件损坏！");
                }
            }
        });
        scoreIPopupWindow.setContentView(view1);
        // Anchored to the bottom of root_view with a vertical offset of -40.
        scoreIPopupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM, 0, -40);
    }

    // 获取音频地址
    private void getWordAudio(String word) {
        Language from = LanguageUtils.getLangByName("英文");
        Language to = LanguageUtils.getLangByName("中文");
        TranslateParameters tps = new TranslateParameters.Builder().
                voice("1").
                source("ydtranslate-demo").
                from(from).
                to(to).
                build();
        Translator translator = Translator.getInstance(tps);
        translator.lookup(word, "requestId", new TranslateListener() {

            @Override
            public void onResult(Translate result, String input, String from) {
                result.getDeeplink();
                speakUrl = result.getSpeakUrl();
            }

            @Override
            public void onResult(List<Translate> result, List<String> inputs, List<TranslateErrorCode> errorCodes, String from) {
                Translate translate = result.get(0);
            }

            @Override
            public void onError(TranslateErrorCode error, String input) {
                Log.e(input, input);
            }

        });
    }


    /**
     * Marks the card as changed so a late evaluation result only redraws, and stops recording and
     * any playing audio when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isChange = true;
        RecordUtil.stop();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    /**
     * The next extra picks the action: next and up move one card, and jump sets index from the
     * index extra (default 0, e.g. 4 shows the fifth card). With no extra, the current card is
     * redrawn.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String next = intent.getStringExtra("next");
        if (next != null) {
            if (next.equals("next")) {
                nextAction();
            } else if (next.equals("up")) {
                preAction();
            } else if (next.equals("jump")) {
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        } else {
            setQuestionData(index);
        }
    }

    /**
     * At the first card it posts up under the toQuestionEvent tag to hand off to the previous
     * section; otherwise it steps back one card. Runs on the UI thread because it changes views.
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
     * At the last card it posts next under the toQuestionEvent tag instead of moving; otherwise it
     * steps forward one card.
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
     * Receives showDialog events. Text starting with that prefix opens the dialog with show set to
     * false, and any other text opens it with true.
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
     * A click in the dialog posts toQuestionListener and closes this screen without an animation.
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
     * Follows the word, and on success updates the icon and the item's followed flag so the icon
     * stays correct when the card is drawn again.
     */
    private void follow(String word) {
        showLoading("请稍后...");
        DictionaryFollowVo body = new DictionaryFollowVo();
        body.setText(word);
        new DictionaryApi().follow(body, new ApiResponseHandlerImpl<UpdatedVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                word_collection_img.setImageResource(R.mipmap.quxiaoshoucang);
                Toast.makeText(WordCardActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();

                sectionBean.getItems().get(index).setFollowed(true);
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
     * Unfollows the word and clears the item's flag on success. On failure it shows the server's
     * message, or a default message when that is empty.
     */
    private void deletePath(String word) {
        showLoading("请稍后...");
        DictionaryFollowVo body = new DictionaryFollowVo();
        body.setText(word);
        new DictionaryApi().unfollow(body, new ApiResponseHandlerImpl<UpdatedVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                SystemUtils.makeText(WordCardActivity.this, "取消成功");
                word_collection_img.setImageResource(R.mipmap.shoucang_card);

                sectionBean.getItems().get(index).setFollowed(false);
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                if (TextUtils.isEmpty(response.getErrMsg())) {
                    SystemUtils.makeText(WordCardActivity.this, "取消失败");
                } else {
                    SystemUtils.makeText(WordCardActivity.this, response.getErrMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * Touches that reach the activity itself also go to the swipe detector.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return mDetector.onTouchEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * A horizontal move longer than FLIP_DISTANCE changes card; with a threshold of 360, a fling
     * from x 800 to x 300 covers 500 and moves to the next card. Unlike the buttons, a swipe at
     * either end does nothing, and vertical swipes are consumed but ignored.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        //设置首动点，末动点
        if (e1.getX() - e2.getX() > FLIP_DISTANCE) {
            Log.i("MYTAG", "向左滑...");
            // Only moves when a next card exists. The recording is stopped and marked as changed
            // first, so a pending result does not upload.
            if (index < sectionBean.getItems().size() - 1) {
                isChange = true;
                RecordUtil.stop();
                index = index + 1;
                setQuestionData(index);
            }
            return true;
        } else if (e2.getX() - e1.getX() > FLIP_DISTANCE) {
            Log.i("MYTAG", "向右滑...");
            if (index > 0) {
                isChange = true;
                RecordUtil.stop();
                index = index - 1;
                setQuestionData(index);
            }
            return true;
        } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
            Log.i("MYTAG", "向上滑...");
            return true;
        } else if (e2.getY() - e1.getY() > FLIP_DISTANCE) {
            Log.i("MYTAG", "向下滑...");
            return true;
        }
        Log.d("TAG", e2.getX() + " " + e2.getY());
        return false;
    }

    /**
     * 分发触摸事件给 GestureDetector
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 返回和不返回有区别 如果每个layout 都有监听,不写true没反应
        if (mDetector.onTouchEvent(ev)) return mDetector.onTouchEvent(ev);
        // Reached only when the detector did not consume the event, so taps and scrolls still
        // reach the child views.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Releases the player and sets it to null, so the adapter listeners would create a new one if
     * called later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Pauses rather than stops playback; onStop stops it if it is still playing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }
}
