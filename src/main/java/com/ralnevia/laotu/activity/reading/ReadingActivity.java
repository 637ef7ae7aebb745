/*
 * Shows a section of reading-comprehension items one at a time: it fetches the section named by
 * the intent's "sectionId", renders the current item's text page in a JavaScript-bridged WebView,
 * and plays the item's audio through a bound AudioService. The shared index field picks the item;
 * setQuestionData redraws every view for it and restarts the timing clock, and submit reports the
 * time spent since then for the item being left. Moving before the first or past the last item is
 * not handled here but posted on the event bus under the "toQuestionEvent" tag. Playback progress
 * comes back through the "musicInfo" and "investigation" event-bus subscribers, and words selected
 * in the page come back through the "getSelectText" bridge handler to open a translation popup.
 */
package com.ralnevia.laotu.activity.reading;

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
import android.util.Log;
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

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.dialogue.MusicInfo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadingDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingSectionVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.TranslationWindow;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ReadingActivity extends MyBaseActivity {
    WVJBWebView reading_content_web;

    RelativeLayout layout_audio_player_rl;//播放
    TextView popup_click;//释义
    TextView recent_score_tv;//最近得分
    TextView question_title_tv;//题目
    TextView up_question_iv,next_question_iv;
    SeekBar audio_player_seek;

    private LinearLayout dictionaries_ll;
    private ImageView hide_img;
    private View onClick_view;
    /**
     * Single-thread executor held for the activity's lifetime; nothing in this class submits work
     * to it.
     */
    private ExecutorService cachedThreadPool = Executors.newSingleThreadExecutor();

    private MediaPlayer mediaPlayer;//正在播放的内容
    private String sectionId = "";
    /**
     * Zero-based position of the shown item in sectionBean's item list; every click handler,
     * submit and the event-bus navigation read or move it.
     */
    private int index = 0;
    /**
     * Set each time an item is shown; submit subtracts it from the submit time to get the time
     * spent on that item.
     */
    private long startTime =0;
    private long submitTime =0;

    private AudioService service;
    ImageView audio_player_play_iv,img_back;
    TextView audio_player_time_tv,audio_player_duration_tv,tv_page_num;
    private String speakUrl = "";
    private ServiceConnection serviceConnect;
    /**
     * Mirrors the play button icon: true while the "bofang_ting" icon is shown, false with
     * "bofang_yuedu"; reset to false whenever an item is redrawn or playback is reported finished.
     */
    private boolean mIsPlayBtn = false;
    private ReadingSectionVo sectionBean;
    private ReadingResultVo resultBean;
    private TranslationWindow translationWindow ;
    /**
     * Receives whole seconds in msg.what and writes them, formatted, into the elapsed-time label;
     * MyThread is what sends to it.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            audio_player_time_tv.setText(SystemUtils.formatTimeS(msg.what));
        }
    };

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_collateral_reading);
    }

    @Override
    protected void getDataFromLocal() {
        // May be null when the extra is missing; initData skips the fetch in that case.
        sectionId = getIntent().getStringExtra("sectionId");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        translationWindow = new TranslationWindow(this);
    }

    @Override
    protected void initView() {
        // Submits the current item before opening the contents list, so the time spent on it is
        // recorded; this relies on sectionBean having loaded.
        findViewById(R.id.tv_page_num).setOnClickListener(v -> {
            submit(sectionBean.getCourseId(),sectionBean.getItems().get(index).getId());
            startActivity(new Intent(ReadingActivity.this, ReadingContentsActivity.class)
                    .putExtra("sectionId",sectionId));
        });
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.feedback_tv).setOnClickListener(this);
        dictionaries_ll = (LinearLayout) findViewById(R.id.dictionaries_ll);
        onClick_view = findViewById(R.id.onClick_view);
        hide_img = (ImageView) findViewById(R.id.hide_img);
        // An empty listener still makes the view clickable, so taps on it are consumed instead of
        // reaching views beneath it.
        onClick_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        hide_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dictionaries_ll.setVisibility(View.GONE);
            }
        });
        // Only the end of a drag is acted on; the progress is in milliseconds because the bar's
        // max is set from durations in milliseconds.
        audio_player_seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 丛停止拖动后的进度开始播放
                int currentPosition = seekBar.getProgress();
                // The service plays the audio, so the seek goes there.
                service.seekTo(currentPosition);
            }
        });

        initWebView();
    }

    private void initWebView() {
        // JavaScript and DOM storage are needed by the page scripts and by the bridge handlers
        // registered below.
        WebSettings settings = reading_content_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Mixed-content mode exists only from Lollipop on, so older releases keep their default.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            reading_content_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        reading_content_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                reading_content_web.setWebContentsDebuggingEnabled(true);
                // Registered again after every page load; the page sends a JSON object with a
                // "word" and an optional "explanation", and a selection whose text begins with
                // "<span" opens no popup.
                reading_content_web.registerHandler("getSelectText", new WVJBWebView.WVJBHandler() {
                    @Override
                    public void handler(Object data, WVJBWebView.WVJBResponseCallback jsonCallback) {
                        Log.d("wvjsblog", "Java Echo called with: " + data.toString());
                        try {
                            String content = ((JSONObject)data).getString("word");
                            String explanation = "";
                            if (((JSONObject)data).has("explanation")){
                                explanation = ((JSONObject)data).getString("explanation");
                            }
                            if (!content.startsWith("<span"))
                                translationWindow.showWindow(findViewById(R.id.root_view), content,explanation);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Calls the page's handler of the same name with no data; its reply is only
                // logged.
                reading_content_web.callHandler("getSelectText", null, new WVJBWebView.WVJBResponseCallback() {
                    @Override
                    public void onResult(Object data) {
                        Log.d("wvjsblog", "Java received response: " + data.toString());
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // the default implementation cancels the load
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    protected void initData() {
        // Binding comes first because setQuestionData, reached after the section loads, calls
        // methods on service.
        bindServiceConnection(ReadingActivity.this);
        if (sectionId!=null)
            reading();
    }

    public void bindServiceConnection(Context contetxt){
        // A plain AudioService is assigned at once so service is non-null before the connection
        // completes; onServiceConnected then swaps in the bound instance, and disconnection sets
        // it to null, which the null checks in onClick guard against.
        service=new AudioService();
        serviceConnect=new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service=null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                service=((AudioService.LocalBinder)iBinder).getService();
            }

        };
        Intent bindIntent = new Intent(contetxt, AudioService.class);
        // Started as well as bound, so the service keeps running past unbinding until stopService
        // in onDestroy.
        startService(bindIntent);  //启动服务
        bindService(bindIntent, serviceConnect, Context.BIND_AUTO_CREATE);//绑定服务
    }
    /**
     * 阅读理解
     */
    private void reading() {
        // The loading indicator is closed both in onSuccess and in onFinish, so it disappears on
        // success and failure alike.
        showLoading("请稍后...");
        ReadingDrillApi api = new ReadingDrillApi();
        api.getSection(Long.parseLong(sectionId),new ApiResponseHandlerImpl<ReadingSectionVo>(this,false) {

            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onSuccess(ReadingSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // An item is drawn only if the list holds the current index; on first load index
                // is 0, so any non-empty list shows its first item.
                if (sectionBean!=null&&sectionBean.getItems()!=null&&sectionBean.getItems().size()>index){
                    setQuestionData(index);
                }
            }
            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error,headers);
                SystemUtils.makeText(ReadingActivity.this,response.getErrMsg());
            }
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }
    /**
     * Redraws everything for the item at index: resets the play icon, ends the service's current
     * playback, sets navigation and directions, restarts the clock, shows title and score, and
     * loads the item's page and audio.
     */
    private void setQuestionData(int index){
        mIsPlayBtn = false;
        audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        service.onDestroy();
        if (sectionBean.getItems().size()>1){
            if (index==sectionBean.getItems().size()-1){
                next_question_iv.setVisibility(View.GONE);
                up_question_iv.setVisibility(View.VISIBLE);
            }else if (index==0){
                up_question_iv.setVisibility(View.GONE);
                next_question_iv.setVisibility(View.VISIBLE);
            }else{
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }
        }else{
            up_question_iv.setVisibility(View.GONE);
            next_question_iv.setVisibility(View.GONE);
        }
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        // The item's own directions win over the section's; when both are empty the directions
        // view is hidden.
        if (!android.text.TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())){
            popup_click.setVisibility(View.VISIBLE);
            popup_click.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!android.text.TextUtils.isEmpty(sectionBean.getDirections())){
            popup_click.setVisibility(View.VISIBLE);
            popup_click.setText(sectionBean.getDirections());
        }
        else popup_click.setVisibility(View.GONE);
        // Resetting here means costTime in submit covers only the time on this item.
        startTime = System.currentTimeMillis();
        // For a section named "Unit" with 3 items at index 1 the title reads "Unit(2/3)".
        question_title_tv.setText(sectionBean.getName()+"("+(index+1)+"/"+sectionBean.getItems().size()+")");
        if (sectionBean.getItems().get(index).getPersonalLatestScore()!=null){
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分"+sectionBean.getItems().get(index).getPersonalLatestScore());
        } else recent_score_tv.setVisibility(View.GONE);
        // With no reading text, or with one whose audio URL is empty, the player bar is hidden.
        if (sectionBean.getItems().get(index).getReadingText()!=null){
            String contents = sectionBean.getItems().get(index).getReadingText().getUrl();
             reading_content_web.loadUrl(contents);
            if (!android.text.TextUtils.isEmpty(sectionBean.getItems().get(index).getReadingText().getAudioUrl())){
                layout_audio_player_rl.setVisibility(View.VISIBLE);
                setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl());
            }else layout_audio_player_rl.setVisibility(View.GONE);
        }else layout_audio_player_rl.setVisibility(View.GONE);
    }
    /**
     * Sends the answer for one item with costTime = now − startTime; an item shown at 10,000 ms
     * and left at 45,000 ms reports 35,000.
     */
    private void submit(long courseId,long id) {
        submitTime = System.currentTimeMillis();
        long costTime = submitTime-startTime;
        ReadingAnswerVo body = new ReadingAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(courseId);
        body.setId(id);
        body.setSectionId(Long.parseLong(sectionId));
        // The answer lands after next/up has moved index on: the score belongs to the item left.
        final int submitted = index;
        ReadingDrillApi api = new ReadingDrillApi();
        api.submitAnswer(id, body, new ApiResponseHandlerImpl<ReadingResultVo>(ReadingActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onSuccess(ReadingResultVo object) {
                super.onSuccess(object);
                closeLoading();
                resultBean = object;
                // The score is stored on the item itself so returning to it shows the score; the
                // label changes only if that item is still on screen.
                sectionBean.getItems().get(submitted).setPersonalLatestScore(resultBean.getScore());
                if (submitted == index) {
                recent_score_tv.setVisibility(View.VISIBLE);
                recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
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
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audio_player_play_iv:
                // The icon flag is flipped before playOrPause, so flag and icon assume each call
                // toggles the service's state; the URL is handed to the service on every press.
                if (sectionBean.getItems()!=null && sectionBean.getItems().get(index)!=null
                        && sectionBean.getItems().get(index).getReadingText()!=null)
                {
                    String url = sectionBean.getItems().get(index).getReadingText().getAudioUrl();
                    service.setUrl(url);
                    if (mIsPlayBtn) {
                        mIsPlayBtn = false;
                        audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
                    } else {
                        mIsPlayBtn = true;
                        audio_player_play_iv.setImageResource(R.drawable.bofang_ting);
                    }
                    service.playOrPause();
                }
                break;
            case R.id.feedback_tv://反馈
                Intent intent = new Intent(this,FeedBackActivity.class);
                intent.putExtra("sectionId",sectionId);
                // The item id is added only once the section has loaded; the section id is always
                // sent.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId",sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                // Audio stops when leaving for feedback.
                if(service!=null)
                    service.stopMusic();
                break;
            case R.id.img_back:
                submit(sectionBean.getCourseId(),sectionBean.getItems().get(index).getId());
                finish();
                break;
            case R.id.next_question_iv:
                if(service!=null)
                    service.stopMusic();
                // submit must run before nextAction, because it reads index to choose the item
                // being left.
                submit(sectionBean.getCourseId(),sectionBean.getItems().get(index).getId());
                nextAction();
                break;
            case R.id.popup_click:
                translationWindow.showWindow(findViewById(R.id.root_view),"clearance");
                break;
            case R.id.up_question_iv:
                if(service!=null)
                    service.stopMusic();
                // Same order as for next: the answer is submitted for the current item before
                // preAction moves index.
                submit(sectionBean.getCourseId(),sectionBean.getItems().get(index).getId());
                preAction();
                break;
            default:
                break;
        }
    }

    /**
     * "next" and "up" move by one item, "jump" sets index from the "index" extra (default 0), any
     * other value does nothing, and no extra simply redraws the current item.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String next = intent.getStringExtra("next");
        if (next!=null) {
            if (next.equals("next")) {
                nextAction();
            }else if (next.equals("up")){
                preAction();
            }else if (next.equals("jump")){
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        }else setQuestionData(index);
    }

    /**
     * At the first item the request is posted as "up" under "toQuestionEvent" for another
     * component; otherwise index steps back and the item is redrawn. runOnUiThread lets this run
     * from any thread, and from the UI thread it runs at once.
     */
    private void preAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index ==0){
                    Log.d("toQuestionEvent","toQuestionEvent");
                    EventBus.getDefault().post("up","toQuestionEvent");
                }else {
                    index--;
                    setQuestionData(index);
                }
            }
        });
    }
    /**
     * At the last item the request is posted as "next" under "toQuestionEvent"; otherwise index
     * steps forward and the item is redrawn.
     */
    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
                public void run() {
                if (index ==sectionBean.getItems().size()-1){
                    EventBus.getDefault().post("next", "toQuestionEvent");
                }else {
                    index++;
                    setQuestionData(index);
                }
            }
        });
    }

    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {if (name.startsWith("已经是")) showLessonDialog(name, false);
    else showLessonDialog(name,true);
    }

    private void showLessonDialog(String name, boolean show) {
        // Confirming the dialog posts "toQuestionListener" on the event bus and closes this screen
        // without animation.
        DialogLession dialogLession = new DialogLession(ReadingActivity.this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener","toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name,show);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redrawing on return also resets startTime and reloads the page and audio for the current
        // item.
        setQuestionData(index);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Audio is paused on pause and fully stopped on stop.
        service.pause();
    }
    @Override
    protected void onStop() {
        super.onStop();
        service.stopMusic();
    }
    @Override
    public void onBackPressed() {
        // Submits only once the section has loaded.
        if (sectionBean!=null){
            submit(sectionBean.getCourseId(),sectionBean.getItems().get(index).getId());
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unbinds first, then stops the started service and releases the local player; reset
        // before release clears any pending preparation.
        if(serviceConnect!=null)
            unbindService(serviceConnect);
        stopService(new Intent(this, AudioService.class));
        if(service!=null)
            service.onDestroy();
        if (mediaPlayer!=null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
    /**
     * 设置从网络上获取的数据给MediaPlayer
     * @param url
     */
    public void setyNetData(final String url) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Recreated here because onDestroy may have released and cleared it.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(ReadingActivity.this, Uri.parse(url));
                // Preparation is asynchronous; the listener set below fills in the duration once
                // the audio is ready.
                mediaPlayer.prepareAsync();//开始装载音频文件
            } catch (IOException e) {
                e.printStackTrace();
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audio_player_seek.setProgress(0);
                    int time = mediaPlayer.getDuration();
                    audio_player_seek.setMax(time);
                    // The duration in milliseconds is divided by 1000, so 95,500 ms passes 95
                    // whole seconds.
                    audio_player_duration_tv.setText(SystemUtils.formatTimeS(time/1000));
                    audio_player_time_tv.setText("00:00");
                }

            });
        }
        service.setUrl(url);
    }
    @Subscriber(mode = ThreadMode.POST, tag = "musicInfo")
    private void getMusic(MusicInfo musicInfo) {
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText(audioTimeFormat(musicInfo.getCurTime()));
            audio_player_duration_tv.setText(audioTimeFormat(musicInfo.getTotalTime()));
            audio_player_seek.setMax(musicInfo.getTotalTime());
            audio_player_seek.setProgress(musicInfo.getCurTime());
        }
    }
    @Subscriber(mode = ThreadMode.POST, tag = "investigation")
    private void investigation(String ss) {
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText("00:00");
            audio_player_seek.setMax(0);
            audio_player_seek.setProgress(0);
            mIsPlayBtn = false;
            audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        }
    }
    /**
     * Turns milliseconds into zero-padded "mm:ss"; 125,000 ms gives minute 2 and second 5, so
     * "02:05". Minutes are not capped, so 6,000,000 ms gives "100:00".
     */
    public static String audioTimeFormat(int i) {
        int minute = i / 1000 / 60;
        int second = i / 1000 % 60;
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }

    class MyThread extends Thread{
        /**
         * Copies the player's position into the seek bar and sends whole seconds to handler,
         * looping until the bar's progress reaches its max.
         */
        public void run(){
            //如果停止播放则跳出循环
            while(audio_player_seek.getProgress()<audio_player_seek.getMax()){
                int currentPosition = mediaPlayer.getCurrentPosition();
                audio_player_seek.setProgress(currentPosition);
                handler.sendEmptyMessage(currentPosition / 1000);
            }
        }
    }
}
