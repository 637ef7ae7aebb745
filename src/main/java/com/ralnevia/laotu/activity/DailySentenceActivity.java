/*
 * Runs one sentence-practice screen. The user can play a reference recording of the sentence,
 * record themselves through RecordUtil's oral evaluation, and get the result scored by
 * SoeApi.evaluate, which is then shown as coloured text and scores. initView and initData prepare
 * the views, the shrink animation and the sentence, then initListener wires the clicks and the
 * evaluation callbacks. A recording starts from ll_voice and ends either by speech detection or by
 * tapping ll_wave. The final evaluation data then flows into evaluate, and its onSuccess fills the
 * result panel. The recorded bytes or the result URL are kept in mp3Byte and uri so that ll_point
 * can replay the learner's voice. mPlayer is shared between the click handlers and the lifecycle
 * callbacks.
 */
package com.ralnevia.laotu.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.SoeApi;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.swagger.codegen.dto.PhoneInfoVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeThinResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordTranslatedVo;
import com.ralnevia.laotu.utils.RecordUtil;
import com.ralnevia.laotu.utils.ToastUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationPhoneInfo;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIOralEvaluationWord;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class DailySentenceActivity extends MyBaseActivity {
    @BindView(R.id.sentence_title_tv)
    TextView sentence_title_tv;
    @BindView(R.id.sentence_title_tv2)
    TextView sentence_title_tv2;
    @BindView(R.id.img_back2)
    ImageView img_back2;
    @BindView(R.id.coler_tv)
    TextView coler_tv;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.content_words_tv)
    TextView content_words_tv;
    @BindView(R.id.standard_img)
    ImageView standard_img;
    @BindView(R.id.ll_wave)
    ImageView ll_wave;
    @BindView(R.id.feedback_tv)
    TextView feedback_tv;
    /**
     * Read from the launching intent in getDataFromLocal; initData, onClick and evaluate
     * dereference it, so the extra must be present.
     */
    private WordTranslatedVo wordTranslated;

    /**
     * Shrinks and lifts content_words_tv when the result panel appears, and is reversed when a new
     * recording starts while that panel is visible.
     */
    AnimatorSet animatorSet;
    private MediaPlayer mPlayer;
    private LinearLayout ll_play, ll_voice, ll_point, ll_point_result;
    private TextView tv_point, tv_point_result;
    private TextView tv_pec_acu, tv_pec_quickly, tv_pec_all, tv_pec_right;
    private int index = 0;
    /**
     * Becomes true after the first successful evaluation and gates replay on ll_point; nothing
     * shown here sets it back to false.
     */
    private boolean isSubmit = false;
    private LinearLayout ll_speak_ready;
    private TextView tv_speak_tip;
    /**
     * Fetched again before each recording so that refText can be set on a fresh parameter object.
     */
    private TAIOralEvaluationParam param;
    /**
     * Holds the last non-empty audio chunk from the evaluation callbacks and survives into later
     * rounds if a newer round delivers no audio.
     */
    private byte[] mp3Byte;
    private SoeVisualResultVo resultBean;
    /**
     * audioUrl of the last final evaluation result, used as the replay source when mp3Byte is
     * empty.
     */
    private String uri;


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_daily_sentence);
    }

    @Override
    protected void getDataFromLocal() {
        // Key "WordTranslatedBean" must match the key the launching screen uses.
        wordTranslated = (WordTranslatedVo) getIntent().getSerializableExtra("WordTranslatedBean");
    }

    @Override
    protected void initView() {
        param = RecordUtil.getInit(this);
        mPlayer = new MediaPlayer();
        // Glide loads the wave artwork into ll_wave, which is shown while recording is in
        // progress.
        Glide.with(this).load(R.mipmap.bolang_img).into(ll_wave);
        animatorSet = new AnimatorSet();
        // Keyframes 1.0 → 0.7 → 0.7 make the text shrink to 70% and stay there. translationY moves
        // it 310 px upward from its current value. The whole animation runs for 250 ms.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.7f, 0.7f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.7f, 0.7f);
        PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", -310f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(content_words_tv,
                scaleX, scaleY, translationY);
        animatorSet.play(objectAnimator);
        animatorSet.setDuration(250);
        ll_speak_ready = findViewById(R.id.ll_speak_ready);
        ll_point_result = findViewById(R.id.ll_point_result);
        tv_speak_tip = findViewById(R.id.tv_speak_tip);
        ll_play = findViewById(R.id.ll_play);
        ll_voice = findViewById(R.id.ll_voice);
        ll_point = findViewById(R.id.ll_point);
        tv_point = findViewById(R.id.tv_point);
        tv_point_result = findViewById(R.id.tv_point_result);
        tv_pec_acu = findViewById(R.id.tv_pec_acu);
        tv_pec_all = findViewById(R.id.tv_pec_all);
        tv_pec_quickly = findViewById(R.id.tv_pec_quickly);
        tv_pec_right = findViewById(R.id.tv_pec_right);


        // Halves the last character of each layout placeholder, for example the unit after a
        // score. Each of these texts must be non-empty, or getChangeSizeText gets index -1.
        tv_point_result.setText(getChangeSizeText(tv_point_result.getText().toString()));
        tv_pec_acu.setText(getChangeSizeText(tv_pec_acu.getText().toString()));
        tv_pec_quickly.setText(getChangeSizeText(tv_pec_quickly.getText().toString()));
        tv_pec_right.setText(getChangeSizeText(tv_pec_right.getText().toString()));
        tv_pec_all.setText(getChangeSizeText(tv_pec_all.getText().toString()));
    }

    @Override
    protected void initData() {
        index = 0;
        content_words_tv.setText(wordTranslated.getText());
        // A grey play icon marks sentences that have no reference audio; the ll_play handler then
        // shows a toast instead of playing.
        if (TextUtils.isEmpty(wordTranslated.getAudioUrl())) {
            standard_img.setImageResource(R.mipmap.bofang_hui);
        } else {
            standard_img.setImageResource(R.mipmap.bofang_1);
        }
        initListener();
    }

    private void initListener() {
        ll_play.setOnClickListener(this);
        ll_voice.setOnClickListener(this);
        ll_wave.setOnClickListener(this);
        ll_point.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_back2.setOnClickListener(this);
        feedback_tv.setOnClickListener(this);

        // The listener is set once per initData; recording state flows back only through these
        // callbacks.
        RecordUtil.setMyEvaluationListener(new RecordUtil.EvaluationListener() {
            @Override
            public void onVolumeChanged(int i) {

            }

            @Override
            public void onEndOfSpeech() {
                Log.e("CourseOralReading", "onEndOfSpeech");
                // Skips showing the dialog when the activity is already finishing, because a
                // dialog on a finishing window can fail.
                if (!isFinishing()) {
                    showLoading("请稍后...");
                }
                // Stops capture once silence is detected; the final data then arrives in
                // onEvaluationData with bEnd set.
                RecordUtil.stop();
            }

            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet result, TAIError taiError) {
                if (!isFinishing()) {
                    // Empty chunks are ignored so that an earlier recording is not overwritten
                    // with nothing.
                    if (taiOralEvaluationData.audio != null && (taiOralEvaluationData.audio.length > 0)) {
                        mp3Byte = taiOralEvaluationData.audio;
                    }
                    if (taiOralEvaluationData.bEnd) {
                        if (result != null) {
                            Log.e("CourseOralReading", String.valueOf(result.audioUrl));
                            Log.e("CourseOralReading", String.valueOf(taiOralEvaluationData.audio));
                            // Stored before the request so the fallback replay URL exists even if
                            // the server call fails.
                            uri = result.audioUrl;
                            if (wordTranslated != null) {
                                // Loading stays visible here; the response handler in evaluate
                                // closes it.
                                evaluate(result);
                            } else {
                                closeLoading();
                            }
                        } else {
                            closeLoading();
                            ToastUtil.TextNewToast(DailySentenceActivity.this, "录音失败！请重试");
                            Log.e("CourseOralReading", "result = null");
                        }
                    } else {
                        // Any non-final chunk also dismisses the loading dialog.
                        closeLoading();
                        Log.e("CourseOralReading", "bEnd = false");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click first stops the reference playback, so starting a recording or leaving the
        // screen never overlaps with it.
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        switch (v.getId()) {
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                // sectionId is sent empty; questionItemId needs a non-null id on wordTranslated.
                intent.putExtra("sectionId", "");
                intent.putExtra("questionItemId", wordTranslated.getId().toString());
                startActivity(intent);
                if (mPlayer != null) {
                    mPlayer.stop();
                }
                RecordUtil.stop();
                break;
            case R.id.img_back:
            case R.id.img_back2:
                finish();
                break;
            case R.id.ll_play:
                if (!TextUtils.isEmpty(wordTranslated.getAudioUrl())) {
                    try {
                        Uri uri = Uri.parse(wordTranslated.getAudioUrl());
                        // reset returns the shared player to its idle state, so setDataSource is
                        // allowed on repeated taps.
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
                    ToastUtil.TextToast(this, "音频文件损坏！");
                }
                break;
            case R.id.ll_voice:
                // Recording starts only when reference text exists; without it the tap does
                // nothing.
                if (wordTranslated.getRefText() != null) {
                    param = RecordUtil.getInit(this);
                    ll_speak_ready.setVisibility(View.GONE);
                    tv_speak_tip.setVisibility(View.VISIBLE);
                    ll_wave.setVisibility(View.VISIBLE);
                    // The panel being visible means the text is currently shrunk, so reverse
                    // brings it back to full size before the next attempt.
                    if (ll_point_result.getVisibility() == View.VISIBLE) {
                        animatorSet.reverse();
                    }
                    ll_point_result.setVisibility(View.GONE);
                    // The reference text is sent as a JSON object under the key "wordlist" in
                    // param.refText.
                    Map<String, Object> map = new HashMap<>();
                    map.put("wordlist", wordTranslated.getRefText());
                    param.refText = new Gson().toJson(map);
                    RecordUtil.start();
                }
                break;
            case R.id.ll_point:
                // Replay prefers the in-memory recording and falls back to streaming the result
                // URL.
                if (isSubmit) {
                    if (mp3Byte != null && (mp3Byte.length > 0)) {
                        RecordUtil.playMp3(this, mp3Byte);
                    } else {
                        if (!TextUtils.isEmpty(uri)) {
                            Uri myUri = Uri.parse(uri);
                            // A separate one-shot player is released on completion or on a setup
                            // exception, leaving mPlayer untouched.
                            MediaPlayer mPlayer1 = new MediaPlayer();
                            try {
                                mPlayer1.setDataSource(this, myUri);
                                mPlayer1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                mPlayer1.prepareAsync();
                                mPlayer1.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mplayer) {
                                        if (!mPlayer1.isPlaying()) {
                                            mPlayer1.start();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                mPlayer1.release();
                            }
                        } else {
                            ToastUtil.TextNewToast(this, "音频文件损坏！");
                        }
                    }
                }
                break;
            case R.id.ll_wave:
                // A manual stop takes the same path as onEndOfSpeech: stopping triggers the final
                // evaluation callback.
                showLoading("请稍后...");
                RecordUtil.stop();
                break;
        }
    }


    /**
     * 评测
     */
    private void evaluate(TAIOralEvaluationRet result) {
        // Copies the SDK result into a SoeThinResponseVo, covering the overall scores, each word
        // with its timing and match tag, and each phone with its stress and accuracy. It then
        // sends the object to SoeApi.evaluate. result.words and every word's phoneInfos must be
        // non-null for these loops.
        SoeThinResponseVo soeVo = new SoeThinResponseVo();
        soeVo.setDisplayText(wordTranslated.getDisplayText());
        soeVo.setRefText(wordTranslated.getRefText());
        soeVo.setPronAccuracy(result.pronAccuracy);
        soeVo.setPronCompletion(result.pronCompletion);
        soeVo.setPronFluency(result.pronFluency);
        soeVo.setSuggestedScore(result.suggestedScore);
        List<WordRspVo> wordRspVos = new ArrayList<>();
        for (TAIOralEvaluationWord taiOralEvaluationWord : result.words) {
            WordRspVo wordRspVo = new WordRspVo();
            wordRspVo.setMatchTag(taiOralEvaluationWord.matchTag);
            wordRspVo.setMemBeginTime(taiOralEvaluationWord.beginTime);
            wordRspVo.setMemEndTime(taiOralEvaluationWord.endTime);
            wordRspVo.setPronAccuracy(taiOralEvaluationWord.pronAccuracy);
            wordRspVo.setPronFluency(taiOralEvaluationWord.pronFluency);
            wordRspVo.setWord(taiOralEvaluationWord.word);
            List<PhoneInfoVo> phoneInfoVos = new ArrayList<>();
            for (TAIOralEvaluationPhoneInfo t : taiOralEvaluationWord.phoneInfos) {
                PhoneInfoVo phoneInfoVo = new PhoneInfoVo();
                phoneInfoVo.setDetectedStress(t.detectedStress);
                phoneInfoVo.setMemBeginTime(t.beginTime);
                phoneInfoVo.setMemEndTime(t.endTime);
                phoneInfoVo.setPhone(t.phone);
                phoneInfoVo.setPronAccuracy(t.pronAccuracy);
                phoneInfoVo.setStress(t.stress);
                phoneInfoVos.add(phoneInfoVo);
            }
            wordRspVo.setPhoneInfos(phoneInfoVos);
            wordRspVos.add(wordRspVo);
        }
        soeVo.setWords(wordRspVos);
        new SoeApi().evaluate(soeVo, new ApiResponseHandlerImpl<SoeVisualResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish also closes loading, so the dialog is dismissed whether or not
                // onSuccess runs.
                DailySentenceActivity.this.closeLoading();
            }


            @Override
            public void onSuccess(final SoeVisualResultVo object) {
                super.onSuccess(object);
                DailySentenceActivity.this.closeLoading();
                resultBean = object;
                // Builds coloured text word by word. start is the length before appending.
                // Punctuation is added bare, while other words get a trailing space. Example: "Hi"
                // (word) then "!" (punctuation) gives "Hi !"; the first span covers 0–3 and the
                // second covers 3–4.
                if (resultBean.getDisplayedText() != null && resultBean.getDisplayedText().size() > 0) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    int start = 0;
                    String word = "";
                    for (DisplayedWordVo textBean : resultBean.getDisplayedText()) {
                        start = word.length();
                        if (textBean.getIsPunctuation()) {
                            word += textBean.getWord();
                            ssb.append(textBean.getWord());
                        } else {
                            word += (textBean.getWord() + " ");
                            ssb.append(textBean.getWord() + " ");
                        }
                        // -1 红色，0 黑色，1 绿色，其余无色
                        int color = 0;
                        // Unmatched levels keep color 0, which as an ARGB int is fully
                        // transparent.
                        switch (textBean.getColorLevel()) {
                            case -1:
                                color = ContextCompat.getColor(DailySentenceActivity.this, R.color.color_e02575);
                                break;
                            case 0:
                                color = ContextCompat.getColor(DailySentenceActivity.this, R.color.color_464b5a);
                                break;
                            case 1:
                                color = ContextCompat.getColor(DailySentenceActivity.this, R.color.color44D7B6);
                                break;

                        }
                        ssb.setSpan(new ForegroundColorSpan(color),
                                start, word.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    coler_tv.setText(ssb);
                }
                isSubmit = true;
                ll_speak_ready.setVisibility(View.VISIBLE);
                tv_speak_tip.setVisibility(View.GONE);
                ll_wave.setVisibility(View.GONE);
                // Negative scores show as 0. DecimalFormat("0") rounds half-even to a whole
                // number, so 83.5 becomes "84" and 82.5 becomes "82".
                if (resultBean.getScore() < 0) {
                    tv_point.setText("0" + "分");
                    tv_point_result.setText("0" + "分");
                } else {
                    DecimalFormat df = new DecimalFormat("0");
                    String score = df.format(resultBean.getScore());
                    tv_point.setText(score + "分");
                    tv_point_result.setText(score + "分");
                }
                // The "分" suffix is re-shrunk because setText with a plain string dropped the
                // span.
                tv_point.setText(getChangeSizeText(tv_point.getText().toString()));
                tv_point_result.setText(getChangeSizeText(tv_point_result.getText().toString()));
                // The four sub-scores use the same rule: negatives show "0" and other values are
                // rounded to whole numbers.
                if (resultBean.getPronFluency() < 0) {
                    tv_pec_quickly.setText("0");
                } else {
                    DecimalFormat df = new DecimalFormat("0");
                    String pronFluency = df.format(resultBean.getPronFluency());
                    tv_pec_quickly.setText(pronFluency);
                }
                if (resultBean.getPronAccuracy() < 0) {
                    tv_pec_acu.setText("0");
                } else {
                    DecimalFormat df = new DecimalFormat("0");
                    String pronAccuracy = df.format(resultBean.getPronAccuracy());
                    tv_pec_acu.setText(pronAccuracy);
                }
                if (resultBean.getPronCompletion() < 0) {
                    tv_pec_all.setText("0");
                } else {
                    DecimalFormat df = new DecimalFormat("0");
                    String completion = df.format(resultBean.getPronCompletion());
                    tv_pec_all.setText(completion);
                }
                if (resultBean.getPronCorrect() < 0) {
                    tv_pec_right.setText("0");
                } else {
                    DecimalFormat df = new DecimalFormat("0");
                    String Correct = df.format(resultBean.getPronCorrect());
                    tv_pec_right.setText(Correct);
                }
                // Scores below 80 get the red badge, and 80 or above get the default one.
                if (resultBean.getScore() < 80) {
                    tv_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape_red));
                } else {
                    tv_point.setBackground(getResources().getDrawable(R.drawable.bg_reading_point_shape));
                }
                // The panel is shown before the animator starts, so the next recording sees it
                // visible and reverses the shrink.
                ll_point_result.setVisibility(View.VISIBLE);
                standard_img.setImageResource(R.mipmap.bofang_1);
                animatorSet.start();
            }


            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                // Only the base handler reacts to the failure, and isSubmit keeps its previous
                // value.
                super.onFailure(statusCode, response, error, headers);
            }
        });
    }

    /**
     * 修改字体大小：最后一个字缩小一半，如 83分
     */
    private SpannableString getChangeSizeText(String content) {
        // Shrinks the last character to half size, so "83分" renders "分" at 0.5×. An empty string
        // gives start -1, which setSpan rejects.
        SpannableString spannableString = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.5f);
        spannableString.setSpan(sizeSpan, content.length() - 1, content.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing rather than stopping keeps the prepared source, so playback could resume.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases native player resources; mPlayer is nulled so later null checks skip it.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

}
