/*
 * Shows one item of a listening-essay section in answer mode. It loads the section by sectionId,
 * renders the item at index, and lists its question items through ListeningAnswer2Adapter along
 * with the passed result data. Tapping a row plays that question's audio from a URI or toggles the
 * user's recording, a wav named by the question item id. These and the vp_ss reading audio share
 * one MediaPlayer, with isQuestion and item_my_audio_iv tracking which is active. Navigation
 * buttons open related screens or post events tagged toQuestionEvent.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.ListeningAnswer2Adapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.record.FileUtils;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ListeningEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssaySectionVo;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;

public class ListeningEssayAnswerActivity extends MyBaseActivity {
    TextView contents_tv;
    RecyclerView listening_answer2_rv;
    ImageView question_top_img;
    VoisePlayingIcon vp_ss;
    TextView question_title_tv;
    TextView reminder_tv;
    LinearLayout reminder_ll;
    TextView recent_score_tv;
    TextView up_question_iv;
    TextView next_question_iv;
    private ListeningAnswer2Adapter listeningAnswer2Adpter;
    /**
     * Backing list handed to the adapter; setQuestionData refills it and notifies the adapter.
     */
    private List<ListeningEssayQuestionVo> mData = new ArrayList<>();
    /**
     * Overwritten from the intent and becomes null when the extra is absent, which initData
     * checks.
     */
    private String sectionId = "";
    /**
     * Position of the shown item within sectionBean's items, taken from the intent with a default
     * of 0.
     */
    private int index = 0;
    //设置开关，判断spack语音播放
    private boolean isQuestion = false;
    //初始化的时候赋值，然后在播放的过程中都能拿到此item
    private ImageView item_my_audio_iv;
    /**
     * Single player shared by recording playback, question audio and reading audio. It is created
     * lazily by setNetData or setyNetData, paused in onPause and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Null until getSection succeeds; the vp_ss, feedback and next handlers check for that.
     */
    private ListeningEssaySectionVo sectionBean;
    private ListeningEssayResultVo resultBean;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listening_answer2);
    }

    @Override
    protected void getDataFromLocal() {
        // The caller must pass resultBean, since getData is read from it right away, and a numeric
        // sectionId, since listeningEssay parses it as a long.
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        resultBean = (ListeningEssayResultVo) getIntent().getSerializableExtra("resultBean");
        SystemUtils.configRecyclerView(listening_answer2_rv, new LinearLayoutManager(this));
        listeningAnswer2Adpter = new ListeningAnswer2Adapter(mData, resultBean.getData());
        listeningAnswer2Adpter.bindToRecyclerView(listening_answer2_rv);
    }

    @Override
    protected void initView() {
        listeningAnswer2Adpter.setOnItemChildAdapterClickListener(new ListeningAnswer2Adapter.OnItemChildAdapterClickListener() {
            @Override
            public void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int position) {
                // Only acts when the current item has question items; position indexes that list,
                // which matches the adapter data copied in setQuestionData.
                if (sectionBean.getItems().get(index).getQuestionItems() != null && sectionBean.getItems().get(index).getQuestionItems().size() != 0) {
                    vp_ss.stop();
                    // If the last thing played was a recording, its icon is reset to paused before
                    // the player is reused for question audio.
                    if (item_my_audio_iv != null && !isQuestion) {
                        item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                    }
                    isQuestion = true;
                    setyNetData(sectionBean.getItems().get(index).getQuestionItems().get(position).getAudioUrl());
                }
            }

            @Override
            public void onAudioPlay(final int position) {

                // Toggle: when the active audio is a recording that is still playing, a tap pauses
                // it and shows the paused icon instead of restarting. This applies to a tap on any
                // row, not only the playing one.
                if (item_my_audio_iv != null && !isQuestion) {
                    //正在播放录音时，点击即暂停
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                        return;
                    }
                }
                vp_ss.stop();
                isQuestion = false;
                // The row's icon view is remembered so that the completion and error callbacks in
                // setNetData can reset it later.
                item_my_audio_iv = (ImageView) listeningAnswer2Adpter.getViewByPosition(position, R.id.item_my_audio_iv);
                String id = sectionBean.getItems().get(index).getQuestionItems().get(position).getId() + "";
                // The recording path comes from the question item id; for example, id 42 yields
                // the wav path FileUtils builds for "42".
                String srcPath = FileUtils.getWavFileAbsolutePath(id);
                item_my_audio_iv.setImageResource(R.mipmap.bofang_1_no);
                setNetData(srcPath);
            }
        });
    }

    @Override
    protected void initData() {
        // sectionId is null when the launching intent lacked the extra, and no request is made
        // then.
        if (sectionId != null) {
            listeningEssay();
        }
    }

    private void listeningEssay() {
        // The loading indicator is closed in onFinish, which follows both success and failure.
        showLoading("请稍后...");
        ListeningEssayDrillApi drillApi = new ListeningEssayDrillApi();
        drillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningEssaySectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningEssaySectionVo object) {
                super.onSuccess(object);
                sectionBean = object;
                // Items are shown only when the list reaches the requested index. For example,
                // index 2 needs at least 3 items; otherwise the screen stays unfilled.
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

    private void setQuestionData(int index) {

        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.INVISIBLE);
            } else if (index == 0) {
                next_question_iv.setVisibility(View.VISIBLE);
                up_question_iv.setVisibility(View.INVISIBLE);
            } else {
                next_question_iv.setVisibility(View.VISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            }

        } else {
            next_question_iv.setVisibility(View.INVISIBLE);
            up_question_iv.setVisibility(View.INVISIBLE);
        }
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        // Directions come from the item first and fall back to the section's own directions. The
        // hint row is hidden when neither is set.
        if(!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())){
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        }else if(!TextUtils.isEmpty(sectionBean.getDirections())){
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        }else{
            reminder_ll.setVisibility(View.GONE);
        }
        GlideLoadUtils.getInstance().glideLoad(this, sectionBean.getItems().get(index).getThumbUrl(), question_top_img, R.mipmap.zhanweitu);
        // Title shows a one-based position; for example, index 0 of 5 items gives "Name(1/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // mData was given to the adapter at construction, so it is refilled in place rather than
        // replaced.
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getQuestionItems());
        listeningAnswer2Adpter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contents_tv:
                // Passing sectionId lets the target screen load the same section.
                startActivity(new Intent(this, ListeningEssayContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.img_back:
                // Back explicitly opens the course details screen before finishing, as
                // onBackPressed also does.
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.listen_again_tv:
                startActivity(new Intent(this, ListeningEssayOriginalActivity.class).putExtra("sectionId", sectionId).putExtra("index", index));
                overridePendingTransition(0, 0);
                break;
            case R.id.vp_ss:
                // Starts the vp_ss animation before playback; setyNetData stops it on completion
                // or when the data source cannot be set.
                if (sectionBean != null && sectionBean.getItems().get(index).getReadingText() != null) {
                    vp_ss.start();
                    //朗读
                    setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl());
                }
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;

            case R.id.up_question_iv:
                if (index == 0) {
                    // On the first item, posts "up" with tag toQuestionEvent for a subscriber to
                    // handle. Otherwise it reopens ListeningEssayActivity with next set to up.
                    EventBus.getDefault().post("up", "toQuestionEvent");
                } else {
                    startActivity(new Intent(this, ListeningEssayActivity.class).putExtra("next", "up"));
                    overridePendingTransition(0, 0);
                }
                break;
            case R.id.next_question_iv:
                if (sectionBean == null) {
                    break;
                }
                // On the last item, posts "next" with tag toQuestionEvent. Otherwise it reopens
                // ListeningEssayActivity with next set to next.
                if (index == sectionBean.getItems().size() - 1) {
                    //意味着最后一题。进入下一个布局
                    EventBus.getDefault().post("next", "toQuestionEvent");
                } else {
                    startActivity(new Intent(this, ListeningEssayActivity.class).putExtra("next", "next"));
                    overridePendingTransition(0, 0);
                }
                break;
        }
    }

    /**
     * Plays a local file path, the user's recording. It resets item_my_audio_iv to the paused icon
     * when playback ends or the source cannot be set. Nothing happens unless external storage is
     * mounted.
     */
    public void setNetData(String url) {
        Log.e("时长url", "url = "+url);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //播放器为空，new一个新的
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                //设置音乐流的类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // reset returns the shared player to its idle state, so a new source can be set even
            // while other audio is playing. prepareAsync returns at once, so playback starts in
            // the prepared listener.
            try {
                //重新设置要播放的音频
                mediaPlayer.reset();
                //设置播放音频的位置
                mediaPlayer.setDataSource(url);
                //准备开始
                mediaPlayer.prepareAsync();
                //设置准备好的监听
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //开始播放音频
                        ListeningEssayAnswerActivity.this.mediaPlayer.start();
                    }
                });
                //设置播放完成的监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        //播放完成后设置图片
                        if (item_my_audio_iv != null) {
                            item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                if (item_my_audio_iv != null) {
                    item_my_audio_iv.setImageResource(R.mipmap.zhanting_1);
                }
            }
        }
    }

    /**
     * Plays audio from a URI, used for question audio and the reading text, and stops the vp_ss
     * animation when playback ends or the source fails. Like setNetData, it does nothing unless
     * external storage is mounted.
     */
    public void setyNetData(String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.i("test", sdPath + "asdfghjgfdsfghgjhk");
            //播放器为空，new一个新的
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                //设置音乐流的类型
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                //重新设置要播放的音频
                mediaPlayer.reset();
                //设置播放音频的位置
                mediaPlayer.setDataSource(this, Uri.parse(url));
                //准备开始
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                vp_ss.stop();
            }
            //播放完成后
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    vp_ss.stop();
                }
            });
            //设置准备好的监听
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //开始播放音频
                    ListeningEssayAnswerActivity.this.mediaPlayer.start();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling after release makes later playback calls create a fresh player instead of
        // touching a released one.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This only pauses; nothing here resumes playback when the screen returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the course details screen is opened, matching the
        // img_back button.
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }
}
