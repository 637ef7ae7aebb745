/*
 * Shows the reading text of one item in a listening-essay section in a WebView, with an audio bar
 * for the item's recording. The section id and item index come from the intent. After the section
 * is fetched, setQuestionData fills the title, latest score, page and audio bar for that index.
 * Playback goes through AudioService, which initData starts and binds. Progress arrives as
 * EventBus events tagged "musicInfo", and a reset arrives under "investigation". The local
 * MediaPlayer only prepares the URL to show its duration. Lifecycle callbacks pause, stop and
 * finally unbind and stop the service.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.app.Service;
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.dialogue.MusicInfo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ListeningEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssaySectionVo;
import com.ralnevia.laotu.utils.SystemUtils;

import java.io.IOException;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ListeningEssayOriginalActivity extends MyBaseActivity {

    @BindView(R.id.original_close_ll)
    LinearLayout original_close_ll;
    /**
     * The field is named contents_tv but is bound to the feedback_tv view.
     */
    @BindView(R.id.feedback_tv)
    TextView contents_tv;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    @BindView(R.id.content_web_view)
    WebView content_web_view;
    @BindView(R.id.layout_audio_player_rl)
    RelativeLayout layout_audio_player_rl;
    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    @BindView(R.id.audio_player_time_tv)
    TextView audio_player_time_tv;
    @BindView(R.id.audio_player_duration_tv)
    TextView audio_player_duration_tv;
    @BindView(R.id.audio_player_seek)
    SeekBar audio_player_seek;
    @BindView(R.id.audio_player_play_iv)
    ImageView audio_player_play_iv;

    private String sectionId = "";
    /**
     * Zero-based position of the displayed item among the section's items. It defaults to 0 when
     * the extra is missing.
     */
    private int index = 0;

    /**
     * Starts as a plain instance created in bindServiceConnection. It is replaced by the bound
     * instance once the connection completes and set to null on disconnect.
     */
    private AudioService service;
    private ServiceConnection serviceConnect;
    /**
     * Used only to prepare the audio URL and read its duration. It is reset and released in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;

    private ListeningEssaySectionVo sectionBean;

    /**
     * Mirrors the play icon. It is toggled in onClick and forced back to false by the
     * "investigation" event.
     */
    private boolean mIsPlayBtn = false;//false==未播放，true==播放

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_listening_essay_original);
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
        // Returning true consumes every touch, so the user cannot drag the seek bar. Its position
        // only follows the values sent by the "musicInfo" events.
        audio_player_seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        bindServiceConnection(ListeningEssayOriginalActivity.this);
        if (sectionId != null) {
            listeningEssay();
        }
    }

    /**
     * 绑定音频服务
     */
    public void bindServiceConnection(Context mContext) {
        // A placeholder instance is assigned so that service is not null before onServiceConnected
        // supplies the bound one.
        service = new AudioService();
        serviceConnect = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                service = ((AudioService.LocalBinder) iBinder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                service = null;
            }
        };
        Intent intent = new Intent(mContext, AudioService.class);
        // The service is started before it is bound so that it runs independently of the binding.
        // For that reason onDestroy both unbinds it and stops it.
        this.startService(intent);
        this.bindService(intent, serviceConnect, Service.BIND_AUTO_CREATE);
    }

    private void listeningEssay() {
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
                // The index must point inside the item list. For example, with 3 items, index 3
                // shows nothing.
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
        // Navigation visibility: a single item hides both buttons, the first item hides "up", and
        // the last hides "next". For example, with 5 items, index 4 hides "next".
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else {
                if (index == 0) {
                    up_question_iv.setVisibility(View.INVISIBLE);
                    next_question_iv.setVisibility(View.VISIBLE);
                } else {
                    up_question_iv.setVisibility(View.VISIBLE);
                    next_question_iv.setVisibility(View.VISIBLE);
                }
            }
        } else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }

        up_question_iv.setVisibility(View.GONE);
        next_question_iv.setVisibility(View.GONE);

        // The title gets a one-based counter. For example, index 1 of 3 items gives "Title(2/3)".
        question_title_tv.setText(sectionBean.getItems().get(index).getTitle() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // Without a reading text, neither the page nor the audio bar is shown.
        if (sectionBean.getItems().get(index).getReadingText() != null) {
            String contents = sectionBean.getItems().get(index).getReadingText().getUrl();
            content_web_view.loadUrl(contents);

            // The audio bar appears only when the audio URL is non-empty.
            if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getReadingText().getAudioUrl())) {
                layout_audio_player_rl.setVisibility(View.VISIBLE);
                setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl());
            } else {
                layout_audio_player_rl.setVisibility(View.GONE);
            }
        } else {
            layout_audio_player_rl.setVisibility(View.GONE);
        }

    }

    public void setyNetData(String url) {
        String state = Environment.getExternalStorageState();
        // The duration is prepared locally only while external storage is mounted. The URL is
        // passed to the service either way.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                // reset puts a reused player back into the idle state, where setDataSource is
                // accepted again.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(ListeningEssayOriginalActivity.this, Uri.parse(url));
                // prepareAsync returns at once, so the duration is read later in the onPrepared
                // listener.
                mediaPlayer.prepareAsync();//异步装载，prepare()同步装载
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audio_player_seek.setProgress(0);//设置进度条进度为0
                    int time = mediaPlayer.getDuration();//获取总时间
                    audio_player_seek.setMax(time);//将总时间设置为进度条最大值
                    // getDuration is in milliseconds and is divided by 1000 before formatting, so
                    // 95000 becomes 95 seconds.
                    audio_player_duration_tv.setText(SystemUtils.formatTimeS(time / 1000));
                    audio_player_time_tv.setText("00:00");
                }
            });
        }
        service.setUrl(url);
    }




    @Override
    @OnClick(value = {R.id.img_back, R.id.original_close_ll, R.id.feedback_tv, R.id.up_question_iv, R.id.next_question_iv, R.id.audio_player_play_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.original_close_ll:
            case R.id.img_back:
                Log.e("ListeningEssayOriginal", "finish");
                // Both the close area and the back image finish the activity, with the exit
                // transition set to none.
                finishWithNoAnime();
                overridePendingTransition(0, 0);
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(ListeningEssayOriginalActivity.this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The feedback refers to the item currently shown, picked by index, once it has
                // loaded.
                if (sectionBean != null && sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                // Playback is stopped when the feedback screen opens. This checks for null because
                // service becomes null after a disconnect.
                if (service != null) {
                    service.stopMusic();
                }
                break;
            case R.id.contents_tv://目录
                startActivity(new Intent(ListeningEssayOriginalActivity.this, ListeningEssayContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.up_question_iv:
                // On the first item, "up" is posted to subscribers of "toQuestionEvent". Otherwise
                // ListeningEssayActivity is opened with next="up".
                if (index == 0) {
                    EventBus.getDefault().post("up", "toQuestionEvent");
                } else {
                    startActivity(new Intent(ListeningEssayOriginalActivity.this, ListeningEssayActivity.class).putExtra("next", "up"));
                }
                break;
            case R.id.next_question_iv:
                // On the last item, "next" is posted under "toQuestionEvent". Otherwise
                // ListeningEssayActivity is opened with next="next".
                if (index == sectionBean.getItems().size() - 1) {
                    EventBus.getDefault().post("next", "toQuestionEvent");
                } else {
                    startActivity(new Intent(ListeningEssayOriginalActivity.this, ListeningEssayActivity.class).putExtra("next", "next"));
                }
                break;
            case R.id.audio_player_play_iv:
                // If the service has no URL yet, it gets the current item's audio URL before
                // playback is toggled.
                if (!service.haveUrl()) {
                    String url = sectionBean.getItems().get(index).getReadingText().getAudioUrl();
                    service.setUrl(url);
                }
                // The flag and icon flip before playOrPause, so they track the number of presses
                // rather than the actual player state.
                if (mIsPlayBtn == true) {
                    mIsPlayBtn = false;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
                } else {
                    mIsPlayBtn = true;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_ting);
                }
                service.playOrPause();
                break;
        }
    }

    /**
     * ThreadMode.POST delivers the event on the posting thread. Times are in milliseconds and feed
     * both the labels and the seek bar. The null check skips updates once the views are gone.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "musicInfo")
    private void getMusic(MusicInfo musicInfo) {
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText(audioTimeFormat(musicInfo.getCurTime()));
            audio_player_duration_tv.setText(audioTimeFormat(musicInfo.getTotalTime()));
            audio_player_seek.setMax(musicInfo.getTotalTime());
            audio_player_seek.setProgress(musicInfo.getCurTime());
        }

    }

    /**
     * 音频时间格式化
     */
    public static String audioTimeFormat(int i) {
        // The value is converted from milliseconds to seconds, then split into zero-padded minutes
        // and seconds. For example, 125000 gives 125 seconds, shown as "02:05". Minutes from 100
        // up show three digits.
        i /= 1000;
        int minute = i / 60;
        int second = i % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    @Subscriber(mode = ThreadMode.POST, tag = "investigation")
    private void investigation(String ss) {
        // This reset returns the time, the bar and the play icon to the not-playing state.
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText("00:00");
            audio_player_seek.setMax(0);
            audio_player_seek.setProgress(0);
            mIsPlayBtn = false;
            audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        }
    }

    /**
     * 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground pauses the service's playback.
        service.pause();
    }

    /**
     * 停止
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Becoming invisible stops the service's playback entirely.
        service.stopMusic();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        // The service is unbound first, then stopped, then told to destroy. The local player is
        // released last, before super.onDestroy.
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

    /*
     * 重新显示到最前
     */
    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
