/*
 * Shows the original text of one question in a listening-choice section and plays its audio. The
 * section is fetched from the API using the sectionId intent extra, and setQuestionData fills the
 * title, score, navigation buttons, WebView and audio bar for the item at index. initData binds
 * AudioService before requesting the section. Progress reaches the seek bar and time labels
 * through event-bus subscribers, while the play button delegates to the service. Lifecycle
 * callbacks pause and stop the service; onDestroy unbinds it, stops it and releases the local
 * MediaPlayer.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.dialogue.MusicInfo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ListeningChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceSectionVo;
import com.ralnevia.laotu.utils.SystemUtils;

import java.io.IOException;

import okhttp3.Headers;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 看原文(文字)
 */

public class ListeningChoiceOriginalActivity extends MyBaseActivity {

    WebView content_web_view;
    TextView next_question_iv;//下一题
    TextView up_question_iv;//上一题
    TextView question_title_tv;
    TextView contents_tv;//课程目录
    TextView recent_score_tv;//最近得分
    SeekBar audio_player_seek;
    ImageView audio_player_play_iv;
    TextView audio_player_time_tv, audio_player_duration_tv;
    RelativeLayout layout_audio_player_rl;

    /**
     * Replaced by the intent extra, which is null when absent; initData skips loading then, and
     * otherwise the value must parse as a long.
     */
    private String sectionId = "";
    private ListeningChoiceSectionVo sectionBean;
    /**
     * Position of the shown question in sectionBean's item list, taken from the intent extra and
     * defaulting to 0.
     */
    private int index = 0;
    /**
     * Holds a directly constructed AudioService until onServiceConnected swaps in the bound
     * instance, and becomes null on disconnect.
     */
    private AudioService service;
    private ServiceConnection serviceConnect;
    /**
     * Created in getDataFromLocal, recreated in setyNetData if null, and released and nulled in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listening_original);

    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void initView() {
        // Returning true consumes every touch, so the user cannot drag the seek bar; only code
        // moves its progress.
        audio_player_seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        bindServiceConnection(this);
        if (sectionId != null) {
            listeningChoice();
        }
    }

    /**
     * startService keeps the service running independently of the binding, which is why onDestroy
     * both unbinds and calls stopService.
     */
    public void bindServiceConnection(Context context) {
        service = new AudioService();
        serviceConnect = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                service = ((AudioService.LocalBinder) iBinder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent(context, AudioService.class);
        startService(intent);
        bindService(intent, serviceConnect, BIND_AUTO_CREATE);
    }

    /**
     * 获取小节题目
     */
    private void listeningChoice() {
        showLoading("请稍后...");
        ListeningChoiceDrillApi api = new ListeningChoiceDrillApi();
        // The loading dialog is closed in both onSuccess and onFinish, so it is dismissed
        // whichever callback runs.
        api.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ListeningChoiceSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ListeningChoiceSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // The item is rendered only when index is inside the list; otherwise the views
                // stay as laid out.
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

    /**
     * 设置题目信息
     */
    private void setQuestionData(int index) {
        // With 3 items, index 0 shows only next, index 2 shows only previous and index 1 shows
        // both; a single item hides both buttons.
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.GONE);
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
        // For index 1 of 3 items the title reads the section name followed by "(2/3)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // The audio bar appears only when the item has reading text whose audio URL is non-empty.
        if (sectionBean.getItems().get(index).getReadingText() != null) {
            String contents = sectionBean.getItems().get(index).getReadingText().getUrl();
            content_web_view.loadUrl(contents);

            if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getReadingText().getAudioUrl())) {
                layout_audio_player_rl.setVisibility(View.VISIBLE);
                setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl());
            }else {
                layout_audio_player_rl.setVisibility(View.GONE);
            }
        } else {
            layout_audio_player_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the local player for url when external storage is mounted, then always hands url to
     * the service as well.
     */
    public void setyNetData(String url) {
        //判断sd卡是否可用
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                // MediaPlayer accepts setDataSource only in its idle state, so reset is required
                // when the player has already held a source.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.parse(url));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Once prepared, the seek bar max becomes the duration in milliseconds, and the
            // duration label receives it in seconds.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audio_player_seek.setProgress(0);
                    //获取音频时长
                    int time = mediaPlayer.getDuration();
                    audio_player_seek.setMax(time);
                    audio_player_duration_tv.setText(SystemUtils.formatTimeS(time / 1000));
                    audio_player_time_tv.setText("00:00");
                }
            });
        }
        service.setUrl(url);

    }

    /**
     * Back opens CourseDetailsActivity and finishes; close only finishes; the previous and next
     * buttons open ListeningChoiceActivity with "next" set to "up" or "next".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.original_close_ll:
                finish();
                break;
            case R.id.up_question_iv:
                startActivity(new Intent(this, ListeningChoiceActivity.class).putExtra("next", "up"));
                break;
            case R.id.next_question_iv:
                startActivity(new Intent(this, ListeningChoiceActivity.class).putExtra("next", "next"));
                break;
            case R.id.contents_tv:
                startActivity(new Intent(this, ListeningChoiceContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The question id is attached only when the section is loaded and index is valid;
                // the feedback screen opens either way.
                if (sectionBean != null && sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                if (service!=null) {
                    service.stopMusic();
                }
                break;
            case R.id.audio_player_play_iv:
                // Precondition: the section is loaded and the current item has reading text, since
                // the URL is read from it when the service holds none.
                if (!service.haveUrl()) {
                    String url = sectionBean.getItems().get(index).getReadingText().getAudioUrl();
                    service.setUrl(url);
                }
                // mIsPlayBtn flips and the icon switches between the two drawables before the
                // service toggles playback, so the icon follows this flag, not the service's
                // state.
                if (mIsPlayBtn){
                    mIsPlayBtn = false;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
                }else {
                    mIsPlayBtn = true;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_ting);
                }
                service.playOrPause();

            default:
                break;
        }
    }

    /**
     * Copies the media player's position into the seek bar and time label until progress reaches
     * the seek bar's max.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            //判断进度条是否小于最大长度
            while (audio_player_seek.getProgress() < audio_player_seek.getMax()) {
                //设置进度条进度
                int position = mediaPlayer.getCurrentPosition();
                audio_player_seek.setProgress(position);
                //设置seekbar当前时间转化为时间格式
                audio_player_time_tv.setText(SystemUtils.formatTimeS(position));

            }
        }
    }

    /**
     * Receives "musicInfo" events carrying times in milliseconds; the null check skips updates
     * once the view fields have been cleared by unbinding.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "musicInfo")
    private void getMusic(MusicInfo musicInfo) {
        if (audio_player_time_tv!=null) {
            audio_player_time_tv.setText(audioTimeFormat(musicInfo.getCurTime()));
            audio_player_duration_tv.setText(audioTimeFormat(musicInfo.getTotalTime()));
            audio_player_seek.setMax(musicInfo.getTotalTime());
            audio_player_seek.setProgress(musicInfo.getCurTime());
        }
    }


    /**
     * Formats milliseconds as two-digit minutes and seconds: 125000 gives 125 s, which is 2 min 5
     * s, so the result is "02:05". Minutes at or above 100 print in full, so 6000000 gives
     * "100:00".
     */
    public static String audioTimeFormat(int position) {
        int seconds = position / 1000;
        int minute = seconds / 60;
        int second = seconds % 60;
        StringBuffer stringBuffer = new StringBuffer();
        String m,s;
        m = minute<10?"0"+minute:minute+"";
        s = second<10?"0"+second:second+"";
        stringBuffer.append(m).append(":").append(s);
        return stringBuffer.toString();
    }

    /**
     * True after an odd number of play-button presses since the last "investigation" reset; it
     * selects the play-button icon.
     */
    private boolean mIsPlayBtn = false;

    /**
     * On an "investigation" event, resets time, seek bar and play icon to the initial state; the
     * string payload is ignored.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "investigation")
    private void investigation(String ss) {
        if (audio_player_time_tv!=null) {
            audio_player_time_tv.setText("00:00");
            audio_player_seek.setMax(0);
            audio_player_seek.setProgress(0);
            mIsPlayBtn = false;
            audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        service.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        service.stopMusic();
    }

    /**
     * Unbinds before stopping the service so the stop is not held back by this activity's binding,
     * then releases the player and clears the field so later null checks see it gone.
     */
    @Override
    protected void onDestroy() {
        if (serviceConnect != null) {
            unbindService(serviceConnect);
        }

        stopService(new Intent(this, AudioService.class));

        if (service != null) {
            service.onDestroy();
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }
}
