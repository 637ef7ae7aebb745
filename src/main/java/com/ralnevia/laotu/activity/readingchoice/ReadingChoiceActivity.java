/*
 * Shows one reading-choice item of a section fetched by id: the passage in a JavaScript-bridged
 * web view, its directions, latest score and an optional audio player, with buttons to move
 * between items. The intent's sectionId, type and index decide what is loaded and which action
 * buttons appear. readingChoice fetches the section, then setQuestionData redraws everything for
 * the zero-based index, while preAction and nextAction move that index or, at either end, post an
 * event for another screen. Audio goes through AudioService, and its progress and reset arrive as
 * "musicInfo" and "investigation" events; lifecycle callbacks pause, stop and finally unbind and
 * stop that service.
 */
package com.ralnevia.laotu.activity.readingchoice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ralnevia.laotu.swagger.codegen.api.ReadingChoiceDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceSectionVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.TranslationWindow;

import java.io.IOException;

import butterknife.BindView;
import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ReadingChoiceActivity extends MyBaseActivity {

    @BindView(R.id.layout_audio_player_rl)
    RelativeLayout layout_audio_player_rl;
    @BindView(R.id.reminder_tv)
    TextView reminder_tv;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.read_choice_web)
    WVJBWebView read_choice_web;
    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    @BindView(R.id.original_close_ll)
    LinearLayout original_close_ll;
    @BindView(R.id.audio_player_play_iv)
    ImageView audio_player_play_iv;
    @BindView(R.id.audio_player_seek)
    SeekBar audio_player_seek;
    @BindView(R.id.audio_player_time_tv)
    TextView audio_player_time_tv;
    @BindView(R.id.audio_player_duration_tv)
    TextView audio_player_duration_tv;
    @BindView(R.id.contents_tv)
    TextView contents_tv;
    /**
     * The whole fetched section; it stays null until the first successful response, so code that
     * indexes its items must run after readingChoice succeeds.
     */
    private ReadingChoiceSectionVo sectionBean;
    /**
     * Section id from the intent; readingChoice parses it with Long.parseLong, so it must be a
     * decimal number or the parse throws.
     */
    private String sectionId = "";
    /**
     * Mode flag from the intent: "1" shows the start button with the continue label, "2" hides it
     * and shows the close row, and any other value, null included, shows the start label.
     */
    private String type = "";
    /**
     * Zero-based position of the item on screen, always used with sectionBean.getItems().
     */
    private int index = 0;

    /**
     * Tracks which play icon is shown: true while the pause-style icon is up. setQuestionData and
     * the "investigation" event reset it to false.
     */
    private boolean mIsPlayBtn = false;
    /**
     * Set to a directly constructed instance in bindServiceConnection so it is non-null before
     * binding finishes, then replaced by the bound instance in onServiceConnected.
     */
    private AudioService service;

    private ServiceConnection serviceConnect;
    private MediaPlayer mediaPlayer;
    private TranslationWindow translationWindow;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_reading_choice);

        // Reads the launch extras; if "next" is "next" or "up", the index is stepped before any
        // data loads. For example, index 3 with "up" becomes 2, and index 0 with "up" stays 0.
        sectionId = getIntent().getStringExtra("sectionId");

        type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);

        String next = getIntent().getStringExtra("next");
        if (next != null) {
            if (next.equals("next")) {
                index++;
            } else if (next.equals("up")) {
                if (index != 0) {
                    index--;
                }
            }
        }
        translationWindow = new TranslationWindow(this);

    }

    @Override
    protected void getDataFromLocal() {
        // Applies the type mapping described at the field; setQuestionData and onRestart repeat
        // the same three branches.
        if (type != null && type.equals("1")) {
            start_tv.setText("继续答题");
            original_close_ll.setVisibility(View.GONE);
            start_tv.setVisibility(View.VISIBLE);
        } else if (type != null && type.equals("2")) {
            start_tv.setText("继续答题");
            original_close_ll.setVisibility(View.VISIBLE);
            start_tv.setVisibility(View.GONE);
        } else {
            start_tv.setText("开始答题");
            original_close_ll.setVisibility(View.GONE);
            start_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        // Returning true consumes every touch, so the user cannot drag the seek bar; its progress
        // changes only from code such as getMusic.
        audio_player_seek.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        // Binding starts before the fetch because setQuestionData calls methods on service as soon
        // as data arrives.
        bindServiceConnection(this);
        if (sectionId != null)
            readingChoice();
    }

    public void bindServiceConnection(Context context) {
        service = new AudioService();
        serviceConnect = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                ReadingChoiceActivity.this.service = ((AudioService.LocalBinder) service).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                ReadingChoiceActivity.this.service = null;
            }
        };
        Intent intent = new Intent(context, AudioService.class);
        // The service is both started and bound, so it outlives the binding until onDestroy calls
        // stopService.
        startService(intent);
        bindService(intent, serviceConnect, Context.BIND_AUTO_CREATE);
    }


    private void readingChoice() {
        showLoadingView();
        // The handler receives the section, shows no loading UI of its own (false), and hides this
        // activity's loading view on success, failure and finish.
        new ReadingChoiceDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingChoiceSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ReadingChoiceSectionVo response) {
                super.onSuccess(response);
                hiddenLoadingView();
                sectionBean = response;
                // Draws only when the requested index exists; for example, index 3 with three
                // items draws nothing and leaves the screen in its initial state.
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable throwable, Headers headers) {
                super.onFailure(statusCode, response, throwable, headers);
                SystemUtils.makeText(ReadingChoiceActivity.this, response.getErrMsg());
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
     * Redraws the whole screen for one item. It first resets the play flag and icon and calls the
     * service's onDestroy, so each item starts with a fresh player state.
     */
    private void setQuestionData(int position) {
        mIsPlayBtn = false;
        audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        service.onDestroy();
        if (type != null && type.equals("1")) {
            start_tv.setText("继续答题");
            original_close_ll.setVisibility(View.GONE);
            start_tv.setVisibility(View.VISIBLE);
        } else if (type != null && type.equals("2")) {
            start_tv.setText("继续答题");
            original_close_ll.setVisibility(View.VISIBLE);
            start_tv.setVisibility(View.GONE);
        } else {
            start_tv.setText("开始答题");
            original_close_ll.setVisibility(View.GONE);
            start_tv.setVisibility(View.VISIBLE);
        }

        if (sectionBean.getItems().size() > 1) {
            if (position == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                up_question_iv.setVisibility(View.INVISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            } else {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }
        } else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }

        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        // Directions fall back from the item to the section; the reminder is hidden only when both
        // are empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(position).getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(position).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_tv.setVisibility(View.GONE);
        }
        // Title plus a one-based counter, e.g. position 1 of 5 items gives "Title(2/5)".
        question_title_tv.setText(sectionBean.getItems().get(position).getTitle() + "(" + (position + 1) + "/" + sectionBean.getItems().size() + ")");
        if (sectionBean.getItems().get(position).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(position).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }

        // initWebView runs on every redraw, so the web view client and its bridge handler are set
        // again for each item's passage URL.
        if (sectionBean.getItems().get(position).getReadingText() != null) {
            String contents = sectionBean.getItems().get(position).getReadingText().getUrl();
            initWebView();
            read_choice_web.loadUrl(contents);
        }

        // The audio panel shows only when the item has reading text with an audio URL; the audio
        // button handler reads that URL.
        if (sectionBean.getItems().get(position).getReadingText() != null
                && sectionBean.getItems().get(position).getReadingText().getAudioUrl() != null) {
            layout_audio_player_rl.setVisibility(View.VISIBLE);
        } else {
            layout_audio_player_rl.setVisibility(View.GONE);
        }
    }


    private void initWebView() {
        WebSettings settings = read_choice_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            read_choice_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The bridge handler is registered in onPageFinished, so selection callbacks work only
        // after each page has finished loading.
        read_choice_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WVJBWebView.setWebContentsDebuggingEnabled(true);
                read_choice_web.registerHandler("getSelectText", new WVJBWebView.WVJBHandler() {
                    @Override
                    public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                        Log.d("wvjsblog", "Java Echo called with: " + data.toString());
                        try {
                            // The page sends a JSON object with a required "word" and an optional
                            // "explanation"; a missing "word" throws JSONException, which is only
                            // printed, and no window opens.
                            String content = ((JSONObject) data).getString("word");
                            String explanation = "";
                            if (((JSONObject) data).has("explanation")) {
                                explanation = ((JSONObject) data).getString("explanation");
                            }
                            // A word that starts with "<span" is markup rather than a plain word,
                            // so the translation window opens only for other text.
                            if (!content.startsWith("<span")) {
                                translationWindow.showWindow(findViewById(R.id.root_view), content, explanation);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Calls the page-side handler with the same name and no data, and just logs what
                // the page answers.
                read_choice_web.callHandler("getSelectText", null, new WVJBWebView.WVJBResponseCallback() {
                    @Override
                    public void onResult(Object data) {
                        Log.d("wvjsblog", "Java received response: " + data.toString());
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                startActivity(new Intent(this, CourseDetailsActivity.class));
                this.finish();
                break;
            case R.id.up_question_iv:
                // Clearing type before moving makes the redrawn item use the default start-label
                // layout.
                type = "";
                preAction();
                break;
            case R.id.start_tv:
                // Opens the answering screen for the same section at the current index.
                startActivity(new Intent(this, ReadingChoiceQuestionActivity.class).putExtra("sectionId", sectionId).putExtra("index", index));
                break;
            case R.id.next_question_iv:
                type = "";
                nextAction();
                break;
            case R.id.original_close_ll:
                finish();
                break;
            case R.id.audio_player_play_iv:
                // The audio URL is taken from the current item only when the service has none, so
                // the first press sets it and later presses just toggle playback.
                if (!service.haveUrl()) {
                    String url = sectionBean.getItems().get(index).getReadingText().getAudioUrl();
                    service.setUrl(url);
                }
                // The icon and flag flip before playOrPause; they are not read back from the
                // service, so they stay correct only if each press really toggles playback.
                if (mIsPlayBtn) {
                    mIsPlayBtn = false;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
                } else {
                    mIsPlayBtn = true;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_ting);
                }
                service.playOrPause();
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(ReadingChoiceActivity.this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is added only once the section has loaded; before that, feedback
                // carries just the section id.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                if (service != null)
                    service.stopMusic();
                break;
            case R.id.contents_tv:
                startActivity(new Intent(this, ReadingChoiceContentsActivity.class).putExtra("sectionId", sectionId));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses in onPause, and onStop then stops playback completely when the screen is no
        // longer visible.
        service.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        service.stopMusic();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike getDataFromLocal, this always shows the start button and sets only its label: the
        // continue label for "1", the start label otherwise.
        type = intent.getStringExtra("type");
        start_tv.setVisibility(View.VISIBLE);
        if (TextUtils.equals("1", type)) {
            start_tv.setText("继续答题");
        } else {
            start_tv.setText("开始答题");
        }
        String next = intent.getStringExtra("next");
        if (next != null) {
            if (next.equals("next")) {
                nextAction();
            } else if (next.equals("up")) {
                preAction();
            } else if (next.equals("jump")) {
                // "jump" moves straight to the index given in the new intent, defaulting to 0, and
                // redraws without the end checks that preAction and nextAction apply.
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        }
    }

    private void preAction() {
        // Runs on the UI thread so that views can be changed safely when the method is called from
        // an event.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At the first item there is nothing to step back to, so "up" is posted under the
                // "toQuestionEvent" tag for another component to handle.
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

    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads sectionBean directly, so it needs the section to be loaded. At the last
                // item, e.g. index 4 of five items, it posts "next" under "toQuestionEvent"
                // instead of stepping.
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
    public void showDialog(String str) {
        // Messages that begin with the 已经是 prefix pass false as the dialog's second argument; all
        // other messages pass true.
        if (str.startsWith("已经是")) {
            showLessonDialog(str, false);
        } else {
            showLessonDialog(str, true);
        }
    }

    private void showLessonDialog(String s, boolean show) {
        // The dialog's click posts "toQuestionListener" and then closes this screen without an
        // animation.
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(s, show);
    }


    /**
     * Plays a URL through a local MediaPlayer when external storage is mounted, creating the
     * player once and resetting it before each new source. Whether storage is mounted or not, the
     * URL is also handed to the service.
     */
    public void setyNetData(String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.parse(url));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Once prepared, the seek bar's maximum is the duration in milliseconds, while
                    // the duration label is formatted from whole seconds (time / 1000).
                    audio_player_seek.setProgress(0);
                    int time = mediaPlayer.getDuration();
                    audio_player_seek.setMax(time);
                    audio_player_duration_tv.setText(SystemUtils.formatTimeS(time / 1000));
                    audio_player_time_tv.setText("00:00");
                }
            });
        }
        service.setUrl(url);
    }


    // 1. 定义Handler，显示当前播放时间
    Handler handler = new Handler() {
        // msg.what holds the playback position in whole seconds, as MyThread sends it.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            audio_player_time_tv.setText(SystemUtils.formatTimeS((msg.what)));
        }
    };

    // 2. 线程，循环获取当前播放进度
    class MyThread extends Thread {
        public void run() {

            // Polls the player until the bar's progress reaches its maximum, copying the position
            // in milliseconds to the bar and in seconds to the handler.
            while (audio_player_seek.getProgress() < audio_player_seek.getMax()) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                audio_player_seek.setProgress(currentPosition);
                handler.sendEmptyMessage((currentPosition / 1000));
            }
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "musicInfo")
    private void getMusic(MusicInfo musicInfo) {
        // The null check skips updates when the views are not bound. Times are in milliseconds:
        // curTime 65000 and totalTime 125000 show "01:05" of "02:05".
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText(audioTimeFormat(musicInfo.getCurTime()));
            audio_player_duration_tv.setText(audioTimeFormat(musicInfo.getTotalTime()));
            audio_player_seek.setMax(musicInfo.getTotalTime());
            audio_player_seek.setProgress(musicInfo.getCurTime());
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "investigation")
    private void investigation(String s) {
        // Resets the time label, seek bar and play icon to the stopped state whenever the
        // "investigation" event arrives.
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText("00:00");
            audio_player_seek.setMax(0);
            audio_player_seek.setProgress(0);
            mIsPlayBtn = false;
            audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        }
    }

    /**
     * Turns milliseconds into zero-padded minutes and seconds, e.g. 125000 gives minnum 2 and
     * secnum 5, so "02:05". Minutes do not roll over into hours, so 3900000 gives "65:00".
     */
    public static String audioTimeFormat(int time) {
        String timetext = "";
        int minnum = time / 1000 / 60;
        int secnum = time / 1000 % 60;
        timetext = (minnum < 10 ? ("0" + minnum) : minnum) + ":" + (secnum < 10 ? ("0" + secnum) : secnum);
        return timetext;
    }

    @Override
    protected void onDestroy() {
        // Unbinds before stopping the service, and releases the local player before the base class
        // is destroyed.
        if (serviceConnect != null)
            unbindService(serviceConnect);
        stopService(new Intent(this, AudioService.class));
        if (service != null)
            service.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // This is the same type mapping as getDataFromLocal, applied again because type may have
        // changed through onNewIntent or a button press while the screen was stopped.
        if (type != null && type.equals("1")) {
            start_tv.setText("继续答题");
            original_close_ll.setVisibility(View.GONE);
            start_tv.setVisibility(View.VISIBLE);
        } else if (type != null && type.equals("2")) {
            start_tv.setText("继续答题");
            original_close_ll.setVisibility(View.VISIBLE);
            start_tv.setVisibility(View.GONE);
        } else {
            start_tv.setText("开始答题");
            original_close_ll.setVisibility(View.GONE);
            start_tv.setVisibility(View.VISIBLE);
        }
        // Reapplies the type mapping and, once the section has loaded, redraws the current item,
        // which also resets the play state.
        if (sectionBean != null && sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
            setQuestionData(index);
        }
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this screen; CourseDetailsActivity is then started so that back
        // always leads there.
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }


}
