/*
 * Shows the graded answers for one item of a reading-essay section and lets the learner replay
 * their own recorded answers. Intent extras supply the section id, the item index and a result
 * object, and the result feeds the adapter. A network fetch of the section then fills the title,
 * directions, latest score and the adapter's question list for that index. Recorded answers play
 * from local WAV files through one lazily created MediaPlayer that the lifecycle callbacks pause,
 * stop and release. The buttons send navigation back to ReadingEssayActivity with the same section
 * and index instead of moving within this screen.
 */
package com.ralnevia.laotu.activity.readingessay;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.ShortAnswerCorrectionAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.record.FileUtils;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadingEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssaySectionVo;
import com.ralnevia.laotu.utils.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class ReadingEssayCorrectionActivity extends MyBaseActivity {


    TextView question_title_tv, next_question_iv, up_question_iv, recent_score_tv, reminder_tv, contents_tv;

    ImageView img_back;

    RecyclerView read_correction_rv;

    private ShortAnswerCorrectionAdapter correctionAdapter;

    private List<ReadingEssayQuestionVo> mData = new ArrayList<>();

    private String sectionId = "";
    /**
     * Position of the item inside sectionBean.getItems(). It is read once from the intent and
     * never changed here, so every click passes it on unchanged.
     */
    private int index = 0;
    private ReadingEssayResultVo resultBean;
    private MediaPlayer mediaPlayer;
    /**
     * Icon of the row whose recording was last started. The tap toggle and the completion listener
     * both switch it back to the paused image.
     */
    private ImageView item_my_audio_iv;
    /**
     * Null until getSection succeeds.
     */
    private ReadingEssaySectionVo sectionBean;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_read_short_answer_correction);
    }

    @Override
    protected void getDataFromLocal() {
        // getStringExtra gives null when the extra is absent, and initData checks for that before
        // requesting.
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        resultBean = (ReadingEssayResultVo) getIntent().getSerializableExtra("resultBean");
        SystemUtils.configRecyclerView(read_correction_rv, new LinearLayoutManager(this));
        // The adapter gets mData, which stays empty until setQuestionData fills it, plus the
        // result data passed from the previous screen.
        correctionAdapter = new ShortAnswerCorrectionAdapter(mData, resultBean.getData());
        correctionAdapter.bindToRecyclerView(read_correction_rv);
    }

    @Override
    protected void initView() {

        correctionAdapter.setOnChildAudioPlayListener(new ShortAnswerCorrectionAdapter.OnChildAudioPlayListener() {
            @Override
            public void onAudioPlay(int position) {

                // A tap while anything is playing only pauses and returns, even if the tap is on
                // another row. A further tap then starts that row's recording from the beginning,
                // because setyNetData resets the player.
                if (item_my_audio_iv != null && mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                    return;
                }

                item_my_audio_iv = (ImageView) correctionAdapter.getViewByPosition(position, R.id.item_my_audio_iv);
                // The recording's file name comes from the question item id at the same adapter
                // position. For example, an id of 42 gives the string "42", which FileUtils turns
                // into a WAV path.
                String audioId = sectionBean.getItems().get(index).getQuestionItems().get(position).getId().longValue() + "";
                String audioURL = FileUtils.getWavFileAbsolutePath(audioId);
                item_my_audio_iv.setImageResource(R.mipmap.bofang_1_no);
                setyNetData(audioURL);

            }
        });
    }

    public void setyNetData(String url) {
        Log.e("时长url", "url = " + url);
        // Playback is tried only when external storage is mounted. Otherwise the call does nothing
        // and the icon keeps the playing image set by the caller.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                // reset returns the reused player to the idle state, which setDataSource needs
                // whatever the player did before.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();    //进行缓冲
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//监听是否缓冲完成
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer.start();   //缓冲完成，开始播放
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放结束

                        if (item_my_audio_iv != null) {
                            item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                // A file that cannot be opened puts the icon back to paused instead of leaving it
                // showing playback.
                if (item_my_audio_iv != null) {
                    item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                }
            }

        }
    }

    @Override
    protected void initData() {
        if (sectionId != null) {
            readingEssay();
        }

    }


    private void readingEssay() {
        showLoading("请稍后...");
        ReadingEssayDrillApi drillApi = new ReadingEssayDrillApi();
        // Long.parseLong expects sectionId to be a numeric string.
        drillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingEssaySectionVo>(ReadingEssayCorrectionActivity.this, false) {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(ReadingEssaySectionVo object) {
                super.onSuccess(object);
                sectionBean = object;
                // An index beyond the returned items leaves the screen unfilled instead of
                // throwing.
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
                // The dialog from showLoading is closed here rather than in onSuccess or
                // onFailure.
                closeLoading();

            }
        });
    }


    private void setQuestionData(int index) {
        // The branch hides previous on the first item and next on the last, both with only one
        // item, but the lines after it show both again.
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
        // Both stay visible: at either end of the section ReadingEssayActivity offers the
        // neighbouring lesson instead of moving.
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        // Directions fall back from the item to the section, and the reminder is hidden only when
        // both are empty.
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

        // The title shows the one-based position. For example, index 2 in a five-item section
        // named Unit gives "Unit(3/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }

        // The list is refilled in place so the adapter keeps the same reference it was built with,
        // and then it is redrawn.
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        correctionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The back icon opens the course details screen explicitly and closes this one.
                startActivity(new Intent(ReadingEssayCorrectionActivity.this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.up_question_iv:
                // Previous and next both reopen ReadingEssayActivity with the current index. The
                // "next" extra tells it which way to move, and this activity is not finished.
                startActivity(new Intent(ReadingEssayCorrectionActivity.this, ReadingEssayActivity.class).putExtra("index", index).putExtra("sectionId", sectionId).putExtra("next", "up"));
                break;
            case R.id.next_question_iv:
                startActivity(new Intent(ReadingEssayCorrectionActivity.this, ReadingEssayActivity.class).putExtra("index", index).putExtra("sectionId", sectionId).putExtra("next", "next"));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(ReadingEssayCorrectionActivity.this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                if (sectionBean != null) {
                    // The question item id is added only after the section has loaded. Before
                    // that, the feedback screen gets just the section id.
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);

                break;

            case R.id.original_ll:
                // Opens ReadingEssayActivity at the same index with type "2" in place of a
                // direction extra.
                startActivity(new Intent(ReadingEssayCorrectionActivity.this, ReadingEssayActivity.class).putExtra("index", index).putExtra("sectionId", sectionId).putExtra("type", "2"));
                break;

            case R.id.contents_tv:
                startActivity(new Intent(ReadingEssayCorrectionActivity.this, ReadingEssayContentsActivity.class).putExtra("sectionId", sectionId));
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super runs the base back handling, and then the course details screen is started.
        super.onBackPressed();
        startActivity(new Intent(ReadingEssayCorrectionActivity.this, CourseDetailsActivity.class));
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Playback pauses whenever the screen leaves the foreground, but the row icon is not
            // changed.
            mediaPlayer.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mediaPlayer != null) {
            // A stopped player must be reset before reuse, which setyNetData always does.
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mediaPlayer != null) {
            // The player is released and cleared so a later setyNetData would create a fresh one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
