/*
 * Shows the dictionary entry for one saved word, plays its audio, records the user reading it
 * aloud, scores the recording and lets the user save or unsave the word. The title from the intent
 * is the lookup key: initData passes it to detail, whose success handler fills collectDetailsBean,
 * the three adapter lists and speakUrl. A reading tap starts RecordUtil with the entry's refText;
 * the evaluation listener passes the final result to evaluate, which posts it to SoeApi, stores
 * resultBean, updates the score badge and opens the initScore popup. One MediaPlayer serves every
 * playback path, and both reading and the save toggle depend on collectDetailsBean, which stays
 * null until detail succeeds.
 */
package com.ralnevia.laotu.activities;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.WordCardAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DictionaryApi;
import com.ralnevia.laotu.swagger.codegen.api.SoeApi;
import com.ralnevia.laotu.swagger.codegen.dto.BilingualTextVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryFollowVo;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeThinResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.RecordUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.view.IPopupWindow;
import com.ralnevia.laotu.view.WavingView;
import com.bumptech.glide.Glide;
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

import okhttp3.Headers;

import org.simple.eventbus.EventBus;

/**
 * Description:收藏详情
 */
public class CollectDetailsActivity extends MyBaseActivity {
    ImageView img_back;
    TextView title_tv;
    ImageView word_collection_img;
    TextView word_card_word_tv;

    ImageView frequency_img;
    TextView frequency_tv;


    TextView word_card_pronunciation_tv;
    LinearLayout ll_play;


    WavingView wordWavingView;
    LinearLayout ll_voice;

    RelativeLayout rl_point;
    TextView tv_point_no;
    TextView tv_point;

    LinearLayout pronunciation_ll;
    TextView tv_point2;
    LinearLayout ll_play2;
    LinearLayout ll_voice2;


    LinearLayout ll_point_result;

    TextView word_card_translated_tv;
    //解析
    RecyclerView word_card_analysis_rv;
    //例句
    RecyclerView word_card_example_rv;

    //备注
    RecyclerView word_card_remarks_rv;
    //背景图片
    LinearLayout img_ll;
    ImageView img_view;

    /**
     * Replaced by RecordUtil.getInit on every new recording; its refText is set to the JSON word
     * list before RecordUtil.start is called.
     */
    private TAIOralEvaluationParam param;
    /**
     * Every playback path calls reset before setDataSource, so a new clip replaces whatever was
     * loaded or playing. Created in initView, released and set to null in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * A new popup is built on each successful evaluation; the reference is kept so the popup's
     * reading button can dismiss it.
     */
    private IPopupWindow scoreIPopupWindow;//评分结果
    private WordCardAdapter analysisAdapter;
    private WordCardAdapter exampleAdapter;
    private WordCardAdapter remarksAdapter;
    /**
     * These list instances are handed to the adapters in initView, so detail clears and refills
     * them in place; assigning new lists would leave the adapters showing the old data.
     */
    private List<BilingualTextVo> mAnalysis = new ArrayList<>();
    private List<BilingualTextVo> mExample = new ArrayList<>();
    private List<BilingualTextVo> mRemarks = new ArrayList<>();
    /**
     * Null until detail succeeds; onClick checks it before recording or toggling the saved state,
     * and evaluate reads its display and reference text.
     */
    private DictionaryDetailVo collectDetailsBean;//网络返回数据
    /**
     * Set by the evaluate success handler and read by initScore and by the popup's recording-audio
     * button.
     */
    private SoeVisualResultVo resultBean;//返回结果
    private String id = "";
    /**
     * Used both as the screen heading and as the key for the detail and follow requests.
     */
    private String title = "";
    /**
     * Filled from the entry's audioUrl, or later by the getWordAudio callback when that is empty;
     * while it is empty, play taps only show a toast.
     */
    private String speakUrl = "";
    /**
     * Overwritten on every evaluation callback with data.audio; recording playback uses these
     * bytes first.
     */
    private byte[] mp3Byte;//录音数据

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_collect_details);
    }

    @Override
    protected void getDataFromLocal() {
        // The values come from the launching intent; getStringExtra gives null when an extra is
        // absent.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        // Created here because the play cases in onClick call mPlayer.reset without a null check.
        mPlayer = new MediaPlayer();
        title_tv.setText(title);
        word_card_word_tv.setText(title);
        // All of these views share this activity's onClick, which picks a branch by view id.
        img_back.setOnClickListener(this);
        ll_voice.setOnClickListener(this);
        word_collection_img.setOnClickListener(this);
        ll_play.setOnClickListener(this);
        wordWavingView.setOnClickListener(this);
        ll_point_result.setOnClickListener(this);
        ll_play2.setOnClickListener(this);
        ll_voice2.setOnClickListener(this);
        tv_point2.setOnClickListener(this);
        rl_point.setOnClickListener(this);
        //评测
        wordWavingView.setContext(CollectDetailsActivity.this);
        // Stop path when the waving view ends on its own: the result panel is shown again and a
        // loading dialog stays up until the evaluation request finishes or the listener reports a
        // failure.
        wordWavingView.setDelegate(new WavingView.WavingViewDelegate() {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {
                showLoading("请稍后...");
                pronunciation_ll.setVisibility(View.VISIBLE);//显示评分结果布局
                wordWavingView.setVisibility(View.GONE);
                wordWavingView.end();
                RecordUtil.stop();
            }

        });
        // The transcription callback does nothing here; scoring arrives through the evaluation
        // listener below.
        RecordUtil.setTranscribeFinish(new RecordUtil.TranscribeFinish() {
            @Override
            public void onFinish() {
                //语音转Text
            }
        });
        // Each callback stores the latest audio bytes. Only the final chunk (bEnd) with a non-null
        // result goes on to evaluate; a final chunk with no result closes the loading dialog and
        // shows the retry toast. Nothing happens once the activity is finishing.
        RecordUtil.setMyEvaluationListener(new RecordUtil.EvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {
                if (!isFinishing()) {
                    mp3Byte = data.audio;
                    if (data.bEnd) {
                        if (result != null) {
                            evaluate(result);
                        } else {
                            closeLoading();
                            ToastUtil.TextNewToast(CollectDetailsActivity.this, "录音失败！请重试");
                        }
                    } else {
                        ToastUtil.TextNewToast(CollectDetailsActivity.this, "录音失败！请重试");
                    }
                }
            }

            @Override
            public void onVolumeChanged(int i) {

            }

            // End of speech does the same view swap as the delegate's onEnd; the loading dialog is
            // skipped when the activity is finishing.
            @Override
            public void onEndOfSpeech() {
                wordWavingView.setVisibility(View.GONE);
                wordWavingView.end();
                pronunciation_ll.setVisibility(View.VISIBLE);
                if (!isFinishing()) {
                    showLoading("请稍后...");
                }
            }
        });
        //解析
        SystemUtils.configRecyclerView(word_card_analysis_rv, new LinearLayoutManager(this));
        //例句
        SystemUtils.configRecyclerView(word_card_example_rv, new LinearLayoutManager(this));
        //备注
        SystemUtils.configRecyclerView(word_card_remarks_rv, new LinearLayoutManager(this));

        // The second argument is the label string each adapter receives for its section.
        analysisAdapter = new WordCardAdapter(mAnalysis, "解析");
        word_card_analysis_rv.setAdapter(analysisAdapter);
        exampleAdapter = new WordCardAdapter(mExample, "例句");
        word_card_example_rv.setAdapter(exampleAdapter);
        remarksAdapter = new WordCardAdapter(mRemarks, "备注");
        word_card_remarks_rv.setAdapter(remarksAdapter);
        // The three item listeners are identical: an empty url shows a toast; otherwise the url is
        // loaded into the shared player and played once prepared.
        analysisAdapter.setOnPlayMiucListener(new WordCardAdapter.OnPlayMiucListener() {
            @Override
            public void play(String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    try {
                        Uri uri = Uri.parse(url);
                        mPlayer.reset();
                        mPlayer.setDataSource(CollectDetailsActivity.this, uri);
                        // prepareAsync returns before the source is ready, so start is deferred to
                        // onPrepared; the isPlaying check keeps a clip that is already running
                        // from being started again.
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.TextToast(CollectDetailsActivity.this, "音频文件损坏！");
                }
            }
        });
        exampleAdapter.setOnPlayMiucListener(new WordCardAdapter.OnPlayMiucListener() {
            @Override
            public void play(String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    try {
                        Uri uri = Uri.parse(url);
                        mPlayer.reset();
                        mPlayer.setDataSource(CollectDetailsActivity.this, uri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.TextToast(CollectDetailsActivity.this, "音频文件损坏！");
                }
            }

        });
        remarksAdapter.setOnPlayMiucListener(new WordCardAdapter.OnPlayMiucListener() {
            @Override
            public void play(String url) {
                if (!TextUtils.isEmpty(url)) {
                    if (mPlayer == null) {
                        mPlayer = new MediaPlayer();
                    }
                    try {
                        Uri uri = Uri.parse(url);
                        mPlayer.reset();
                        mPlayer.setDataSource(CollectDetailsActivity.this, uri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.TextToast(CollectDetailsActivity.this, "音频文件损坏！");
                }
            }
        });
    }


    /**
     * Fallback source for the word's audio when the entry has no audioUrl: an English-to-Chinese
     * lookup with voice "1" whose single-result callback stores the speak url. The callback
     * arrives asynchronously, so a play tap made before it arrives finds speakUrl empty.
     */
    private void getWordAudio(String str) {
        //设置源语言和目标语言
        Language sourceLanguage = LanguageUtils.getLangByName("英文");
        Language targetLanguage = LanguageUtils.getLangByName("中文");
        //设置翻译参数
        TranslateParameters tps = new TranslateParameters.Builder().source("ydtranslate-demo").from(sourceLanguage)
                .to(targetLanguage).voice("1")
                .build();
        Translator translator = Translator.getInstance(tps);
        translator.lookup(str, "requestId", new TranslateListener() {
            @Override
            public void onResult(Translate result, String input, String requestId) {
                String deeplink = result.getDeeplink();
                speakUrl = result.getSpeakUrl();
            }

            @Override
            public void onError(TranslateErrorCode error, String message) {
                // A lookup error is only logged; speakUrl stays empty and play taps keep showing
                // the toast.
                Log.e(message, message);
            }

            @Override
            public void onResult(List<Translate> results, List<String> translations, List<TranslateErrorCode> errorCodes, String requestId) {
                Translate exDict = results.get(0);
            }
        });
    }

    @Override
    protected void initData() {
        // One detail request per screen, keyed by the title read in getDataFromLocal.
        detail(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_play://播放
            case R.id.ll_play2:
                // Both play buttons use speakUrl, which detail or getWordAudio must have filled
                // first.
                if (!TextUtils.isEmpty(speakUrl)) {
                    try {
                        Uri uri = Uri.parse(speakUrl);
                        mPlayer.reset();
                        mPlayer.setDataSource(this, uri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextToast(CollectDetailsActivity.this, "音频文件损坏！");
                }
                break;
            case R.id.ll_voice://跟读
            case R.id.ll_voice2:
                // Recording needs the loaded entry's refText. The list is sent as JSON under the
                // key wordlist; a refText string apple becomes {"wordlist":"apple"}.
                if (collectDetailsBean != null && collectDetailsBean.getRefText() != null) {
                    wordWavingView.setVisibility(View.VISIBLE);
                    // The waving view takes the place of the result panel while recording runs.
                    wordWavingView.start(60);
                    pronunciation_ll.setVisibility(View.GONE);
                    param = RecordUtil.getInit(this);
                    Map<String, Object> map = new HashMap<>();
                    map.put("wordlist", collectDetailsBean.getRefText());
                    param.refText = new Gson().toJson(map);
                    RecordUtil.start();
                } else {
                    SystemUtils.makeText(CollectDetailsActivity.this, "暂无测评信息");
                }
                break;
            case R.id.rl_point://播放评分音频
            case R.id.tv_point2:
                // Plays the user's last recorded audio from the bytes kept by the evaluation
                // listener; with no bytes the toast is shown.
                if (mp3Byte != null && mp3Byte.length > 0) {
                    RecordUtil.playMp3(CollectDetailsActivity.this, mp3Byte);
                } else if (!TextUtils.isEmpty("")) {
                    Uri uri = Uri.parse("");
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(CollectDetailsActivity.this, uri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextNewToast(this, "音频文件损坏！");
                }
                break;
            case R.id.word_collection_img://收藏
                // Taps are ignored until detail has loaded the entry and its saved state.
                if (collectDetailsBean == null) {
                    break;
                }
                // A saved entry is removed using the server's text for it, while saving uses the
                // screen title.
                if (collectDetailsBean.getFollowed()) {
                    deletePath(collectDetailsBean.getText());
                } else {
                    follow(title);
                }
                break;
            case R.id.word_waving_view://停止评测
                // Tapping the waving view ends the recording early with the same steps as the
                // delegate's onEnd.
                wordWavingView.setVisibility(View.GONE);
                wordWavingView.end();
                pronunciation_ll.setVisibility(View.VISIBLE);
                RecordUtil.stop();
                showLoading("请稍后...");
                break;
        }
    }

    /**
     * 收藏
     */
    private void follow(String title) {
        // The loading dialog is closed in onFinish as well as in onSuccess, so a failed request
        // also dismisses it.
        showLoading("请稍后...");
        DictionaryFollowVo followVo = new DictionaryFollowVo();
        followVo.setText(title);
        new DictionaryApi().follow(followVo, new ApiResponseHandlerImpl<UpdatedVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                closeLoading();
                Toast.makeText(CollectDetailsActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                // The local flag is updated so the next tap on the icon takes the unsave branch.
                collectDetailsBean.setFollowed(true);
                word_collection_img.setImageResource(R.mipmap.quxiaoshoucang);
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage apiErrorMessage, Throwable throwable, Headers headers) {
                super.onFailure(statusCode, apiErrorMessage, throwable, headers);
            }


            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * 详情
     */
    private void detail(String title) {
        // On success the entry becomes collectDetailsBean and every section of the screen is
        // filled from it.
        showLoading("请稍后...");
        new DictionaryApi().getDetail(title, new ApiResponseHandlerImpl<DictionaryDetailVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(DictionaryDetailVo object) {
                super.onSuccess(object);
                closeLoading();
                collectDetailsBean = object;
                word_card_translated_tv.setText(collectDetailsBean.getTranslatedText());
                word_card_pronunciation_tv.setText(collectDetailsBean.getPronunciation());
                if (TextUtils.isEmpty(collectDetailsBean.getImageUrl())) {
                    img_ll.setVisibility(View.GONE);
                } else {
                    img_ll.setVisibility(View.VISIBLE);
                    Glide.with(CollectDetailsActivity.this).load(collectDetailsBean.getImageUrl()).into(img_view);
                }
                // Lists are cleared before null-checked additions, so a repeated call does not
                // duplicate items and a missing section shows empty.
                mAnalysis.clear();
                mExample.clear();
                mRemarks.clear();
                if (collectDetailsBean.getAnalysis() != null) {
                    mAnalysis.addAll(collectDetailsBean.getAnalysis());
                }
                if (collectDetailsBean.getExample() != null) {
                    mExample.addAll(collectDetailsBean.getExample());
                }
                if (collectDetailsBean.getRemark() != null) {
                    mRemarks.addAll(collectDetailsBean.getRemark());
                }
                // Server audio is preferred; only when it is empty is the translation lookup used
                // to find a speak url.
                if (!TextUtils.isEmpty(collectDetailsBean.getAudioUrl())) {
                    speakUrl = collectDetailsBean.getAudioUrl();
                } else {
                    getWordAudio(collectDetailsBean.getText());
                }
                analysisAdapter.notifyDataSetChanged();
                exampleAdapter.notifyDataSetChanged();
                remarksAdapter.notifyDataSetChanged();

                // The level 0 look is set first, so any level outside 0 to 3 keeps the level 0
                // label and image; level 2, for example, gets its own label and the xing_2 image.
                frequency_tv.setText("低频词");
                frequency_img.setImageResource(R.mipmap.xing_4);
                int intValue = collectDetailsBean.getFrequencyLevel();
                switch (intValue) {
                    case 0://低频
                        frequency_tv.setText("低频词");
                        frequency_img.setImageResource(R.mipmap.xing_4);
                        break;
                    case 1://中频
                        frequency_tv.setText("中频词");
                        frequency_img.setImageResource(R.mipmap.xing_3);
                        break;
                    case 2://次高频
                        frequency_tv.setText("次高频词");
                        frequency_img.setImageResource(R.mipmap.xing_2);
                        break;
                    case 3://高频
                        frequency_tv.setText("高频词");
                        frequency_img.setImageResource(R.mipmap.xing_1);
                        break;
                }
                // The icon reflects the current saved state, which word_collection_img's click
                // handler reads to choose save or unsave.
                if (collectDetailsBean.getFollowed()) {
                    word_collection_img.setImageResource(R.mipmap.quxiaoshoucang);
                } else {
                    word_collection_img.setImageResource(R.mipmap.shoucang_card);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage apiErrorMessage, Throwable throwable, Headers headers) {
                super.onFailure(statusCode, apiErrorMessage, throwable, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * 评测
     */
    private void evaluate(TAIOralEvaluationRet oralEvaluationRet) {
        // Combines the entry's display and reference text with the recognizer's overall scores.
        // collectDetailsBean is non-null here because recording only starts once it is loaded.
        SoeThinResponseVo soeThinResponseVo = new SoeThinResponseVo();
        soeThinResponseVo.setDisplayText(collectDetailsBean.getDisplayText());
        soeThinResponseVo.setRefText(collectDetailsBean.getRefText());
        soeThinResponseVo.setPronAccuracy(oralEvaluationRet.pronAccuracy);
        soeThinResponseVo.setPronFluency(oralEvaluationRet.pronFluency);
        soeThinResponseVo.setPronCompletion(oralEvaluationRet.pronCompletion);
        soeThinResponseVo.setSuggestedScore(oralEvaluationRet.suggestedScore);
        List<WordRspVo> wordRspVos = new ArrayList<>();
        // Each recognized word and each of its phones is copied into a DTO in the order the
        // recognizer reported them.
        for (TAIOralEvaluationWord word : oralEvaluationRet.words) {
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
        soeThinResponseVo.setWords(wordRspVos);
        new SoeApi().evaluate(soeThinResponseVo, new ApiResponseHandlerImpl<SoeVisualResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(SoeVisualResultVo object) {
                super.onSuccess(object);
                closeLoading();
                resultBean = object;
                // The score badge replaces the no-score text on the page itself, before the popup
                // opens.
                tv_point_no.setVisibility(View.GONE);
                rl_point.setVisibility(View.VISIBLE);
                // A negative score shows "0分" on the red background.
                if (resultBean.getScore() < 0) {
                    tv_point.setText("0分");
                    rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
                } else {
                    // DecimalFormat("0") rounds to a whole number with half-even rounding: 72.5
                    // shows "72" and 73.5 shows "74". The colour test uses the unrounded score, so
                    // 85.2 shows "85" on the normal background and 62 shows on the red one.
                    DecimalFormat df = new DecimalFormat("0");//格式化小数
                    String s = df.format(resultBean.getScore());//返回的是String类型的
                    tv_point.setText(s);
                    if (resultBean.getScore() < 80) {
                        rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
                    } else {
                        rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape));
                    }
                }
                initScore();
            }


            @Override
            public void onFailure(int statusCode, ApiErrorMessage apiErrorMessage, Throwable throwable, Headers headers) {
                super.onFailure(statusCode, apiErrorMessage, throwable, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * 显示评分弹窗
     */
    private void initScore() {
        // Builds a new popup from popup_window_score on every call and fills it from resultBean,
        // so evaluate must set resultBean first.
        scoreIPopupWindow = IPopupWindow.defaultDialog(CollectDetailsActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_score, null);

        TextView tv_point_result = view.findViewById(R.id.tv_point_result);//分数

        TextView tv_word_result = view.findViewById(R.id.tv_word_result);//测评文本

        TextView tv_pec_acu = view.findViewById(R.id.tv_pec_acu);//准确度
        TextView tv_pec_quickly = view.findViewById(R.id.tv_pec_quickly);//流利度
        TextView tv_pec_all = view.findViewById(R.id.tv_pec_all);//完整度
        TextView tv_pec_right = view.findViewById(R.id.tv_pec_right);//正确率
        TextView tv_point = view.findViewById(R.id.tv_point);//评分
        ImageView view1 = view.findViewById(R.id.iv_recording);

        LinearLayout ll_play = view.findViewById(R.id.ll_play);//详情播放
        LinearLayout ll_voice = view.findViewById(R.id.ll_voice);//跟读
        LinearLayout ll_point = view.findViewById(R.id.ll_point);//评分音频
        RelativeLayout rl_point = view.findViewById(R.id.rl_point);//评分

        String values = "";
        for (int i = 0; resultBean.getDisplayedText() != null && i < resultBean.getDisplayedText().size(); i++) {
            values = values + resultBean.getDisplayedText().get(i).getWord() + " ";
        }

        // The coloured word text is built by CommonUtil only when there are displayed words;
        // otherwise the view keeps its layout text.
        if (resultBean.getDisplayedText() != null && resultBean.getDisplayedText().size() > 0) {
            SpannableStringBuilder ssb = CommonUtil.textScoreBuilder(this, resultBean.getDisplayedText());
            tv_word_result.setText(ssb);
        }

        // Accuracy, fluency and completion show the rounded value when positive and "0" for zero
        // or negative values; 91.6 shows "92".
        if (resultBean.getPronAccuracy() > 0) {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String s = df.format(resultBean.getPronAccuracy());//返回的是String类型的
            tv_pec_acu.setText(s);
        } else {
            tv_pec_acu.setText("0");
        }

        if (resultBean.getPronFluency() > 0) {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String s = df.format(resultBean.getPronFluency());//返回的是String类型的
            tv_pec_quickly.setText(s);
        } else {
            tv_pec_quickly.setText("0");
        }
        if (resultBean.getPronCompletion() > 0) {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String s = df.format(resultBean.getPronCompletion());//返回的是String类型的
            tv_pec_all.setText(s);
        } else {
            tv_pec_all.setText("0");
        }
        // For the correct rate only an exact zero maps to "0"; any other value, negative included,
        // is rounded and shown.
        if (resultBean.getPronCorrect() != 0) {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String s = df.format(resultBean.getPronCorrect());//返回的是String类型的
            tv_pec_right.setText(s);
        } else {
            tv_pec_right.setText("0");
        }

        // Both score views get "0分" for a negative score; any score below 80, negatives included,
        // gets the red background.
        if (resultBean.getScore() < 0) {
            tv_point.setText("0分");
            tv_point_result.setText("0分");
        } else {
            DecimalFormat df = new DecimalFormat("0");//格式化小数
            String s = df.format(resultBean.getScore());//返回的是String类型的
            tv_point.setText(s);
            tv_point_result.setText(s);
        }
        if (resultBean.getScore() < 80) {
            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
        } else {
            rl_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape));
        }
        // Same playback steps as the page's play buttons, using speakUrl and the shared player.
        ll_play.setOnClickListener(new View.OnClickListener() {//播放
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(speakUrl)) {
                    try {
                        Uri uri = Uri.parse(speakUrl);
                        mPlayer.reset();
                        mPlayer.setDataSource(CollectDetailsActivity.this, uri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.TextToast(CollectDetailsActivity.this, "音频文件损坏！");
                }
            }
        });

        // Starts a new recording with the same JSON word list as onClick and dismisses this popup;
        // the next evaluation builds a fresh one.
        ll_voice.setOnClickListener(new View.OnClickListener() {//跟读
            @Override
            public void onClick(View view) {
                //重新评测
                pronunciation_ll.setVisibility(View.GONE);
                wordWavingView.setVisibility(View.VISIBLE);
                wordWavingView.start(60);
                param = RecordUtil.getInit(CollectDetailsActivity.this);
                Map<String, Object> map = new HashMap<>();
                map.put("wordlist", collectDetailsBean.getRefText());
                param.refText = new Gson().toJson(map);
                RecordUtil.start();
                scoreIPopupWindow.dismiss();
            }
        });
        // Prefers the bytes recorded on this device and falls back to the audio url returned with
        // the score; with neither, a toast is shown.
        ll_point.setOnClickListener(new View.OnClickListener() {//评分音频
            @Override
            public void onClick(View view) {
                if (mp3Byte != null && mp3Byte.length > 0) {
                    RecordUtil.playMp3(CollectDetailsActivity.this, mp3Byte);
                } else if (!TextUtils.isEmpty(resultBean.getAudioUrl())) {
                    Uri uri = Uri.parse(resultBean.getAudioUrl());
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(CollectDetailsActivity.this, uri);
                        mPlayer.prepareAsync();
                        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mediaPlayer) {
                                if (!mPlayer.isPlaying()) {
                                    mPlayer.start();
                                }
                            }
                        });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.TextNewToast(CollectDetailsActivity.this, "音频文件损坏！");
                }
            }
        });
        scoreIPopupWindow.setContentView(view);
        // The popup is anchored to the bottom of the root_view layout.
        scoreIPopupWindow.showAtLocation((View) findViewById(R.id.root_view), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 取消收藏
     */
    private void deletePath(String path) {
        // Mirror of follow: on success the local flag and icon switch back to the unsaved state so
        // the next tap saves again.
        showLoading("请稍后...");
        DictionaryFollowVo followVo = new DictionaryFollowVo();
        followVo.setText(path);
        new DictionaryApi().unfollow(followVo, new ApiResponseHandlerImpl<UpdatedVo>(this, false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(CollectDetailsActivity.this, "取消成功");
                collectDetailsBean.setFollowed(false);
                word_collection_img.setImageResource(R.mipmap.shoucang_card);
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage apiErrorMessage, Throwable throwable, Headers headers) {
                super.onFailure(statusCode, apiErrorMessage, throwable, headers);
                // The server's error message is shown when present; otherwise a generic failure
                // toast.
                if (TextUtils.isEmpty(apiErrorMessage.getErrMsg())) {
                    SystemUtils.makeText(CollectDetailsActivity.this, "取消失败");
                } else {
                    SystemUtils.makeText(CollectDetailsActivity.this, apiErrorMessage.getErrMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and set to null, so item listeners would build a new one if they
        // were invoked later.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Posts "refresh" under the tag "refresh" on the shared EventBus when the screen closes.
        EventBus.getDefault().post("refresh", "refresh");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only a playing clip is paused, so a paused clip does not resume on its own when the
        // screen returns.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null) {
            // After stop the player must be prepared again; every play path calls reset and
            // prepareAsync before starting, so later taps still work.
            mPlayer.stop();
        }
    }


}
