/*
 * Shows one item of a reading-essay section fetched from the server: its reading text in a
 * JavaScript-bridged WebView, an optional audio track, the directions, the latest score, and
 * arrows for moving between items. getDataFromLocal reads the section id, type and index from the
 * launching intent, and initView and initData rely on those values. initData binds AudioService
 * and requests the section; on success the response is cached in sectionBean and setQuestionData
 * redraws every view for the current index. The fields index, type, sectionBean, service and
 * mIsPlayBtn are shared by the click handlers, onNewIntent, the lifecycle callbacks and the
 * EventBus subscribers. Stepping past either end posts a "toQuestionEvent" event instead of
 * changing index, and audio progress arrives through "musicInfo" events.
 */
package com.ralnevia.laotu.activity.readingessay;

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
import android.os.IBinder;
import android.text.TextUtils;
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

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.dialogue.MusicInfo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ReadingEssayDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssaySectionVo;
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

public class ReadingEssayActivity extends MyBaseActivity {

    @BindView(R.id.short_answer_web)
    WVJBWebView short_answer_web;
    @BindView(R.id.contents_tv)
    TextView contents_tv;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.question_title_tv)
    TextView question_title_tv;
    @BindView(R.id.recent_score_tv)
    TextView  recent_score_tv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.reminder_tv)
    TextView reminder_tv;
    @BindView(R.id.audio_player_seek)
    SeekBar audio_player_seek;
    @BindView(R.id.audio_player_play_iv)
    ImageView audio_player_play_iv;
    @BindView(R.id.audio_player_duration_tv)
    TextView audio_player_duration_tv;
    @BindView(R.id.audio_player_time_tv)
    TextView audio_player_time_tv;
    @BindView(R.id.layout_audio_player_rl)
    RelativeLayout layout_audio_player_rl;
    @BindView(R.id.original_close_ll)
    LinearLayout original_close_ll;

    /**
     * Stays null until the section request succeeds, so onRestart and the feedback click check it
     * before reading items.
     */
    private ReadingEssaySectionVo sectionBean;

    /**
     * readingEssay passes this to Long.parseLong, so it must hold a decimal number when present.
     */
    private String sectionId = "";
    /**
     * Selects the start-button layout: "1" and "2" get the continue label, and "2" also swaps the
     * start button for the close row; anything else gets the start label.
     */
    private  String type = "";
    /**
     * Zero-based position in sectionBean.getItems(); every redraw and click reads the item at this
     * position.
     */
    private int index = 0;
    private TranslationWindow translationWindow;
    /**
     * Holds a locally constructed AudioService until the binding connects, then the bound
     * instance, and null after a disconnect.
     */
    private AudioService service;
    /**
     * Used only to learn the audio duration once preparation finishes; playback itself goes
     * through service.
     */
    private MediaPlayer mediaPlayer;
    private ServiceConnection serviceConnect;
    /**
     * True while the play icon shows the playing image; it is flipped on every play click and
     * cleared whenever an item is redrawn or playback is reset.
     */
    private boolean mIsPlayBtn = false;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_read_short_answer);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        type = getIntent().getStringExtra("type");
        index = getIntent().getIntExtra("index", 0);
        // The index is adjusted before any data exists: "next" adds one without an upper check,
        // and "up" subtracts one but stops at zero. Example: index 2 with "next" becomes 3, which
        // readingEssay renders only if the section has at least four items.
        String isNext = getIntent().getStringExtra("next");
        if (isNext !=null) {
            if (isNext.equals("next")) {
                index = index + 1;
            } else if (isNext.equals("up")){
                if (index != 0) {
                    index = index - 1;
                }
            }
        }

        // The JavaScript "getSelectText" handler shows this window when the page reports a
        // selected word.
        translationWindow = new TranslationWindow(this);

    }

    @Override
    protected void initView() {
        // The same three-way choice is repeated in setQuestionData; onNewIntent repeats the label
        // and start-button part without touching the close row.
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
    protected void initData() {
        bindServiceConnection(this);

        // Without a sectionId extra no request is sent and the item views are never filled.
        if (null != sectionId) {
            readingEssay();
        }
    }

    /**
     * Starts the service and also binds it, so it keeps running apart from the binding; onDestroy
     * both unbinds and stops it.
     */
    public void bindServiceConnection(final Context context){
        service = new AudioService();
        serviceConnect = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                // Replaces the placeholder instance with the one that is actually running, so
                // later calls act on the live player.
                service = ((AudioService.LocalBinder) iBinder).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                service = null;
            }
        };
        Intent intent = new Intent(context,AudioService.class);
        startService(intent);
        bindService(intent,serviceConnect, Context.BIND_AUTO_CREATE);

    }

    private void readingEssay() {
        showLoading("请稍后...");
        // Long.parseLong throws NumberFormatException for an empty or non-numeric sectionId.
        ReadingEssayDrillApi drillApi =new ReadingEssayDrillApi();
        drillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ReadingEssaySectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            public void onSuccess(ReadingEssaySectionVo response) {
                super.onSuccess(response);
                sectionBean = response;

                    // Renders only when index is inside the list. Example: with three items and
                    // index 3, nothing is drawn and the loading overlay simply closes.
                    if (sectionBean.getItems() !=null && sectionBean.getItems().size() > index){
                        setQuestionData(index);
                    }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage errorResponse, Throwable throwable, Headers headers) {
                super.onFailure(statusCode, errorResponse, throwable, headers);
                // Shows the server's error message as a toast.
                SystemUtils.makeText(ReadingEssayActivity.this,errorResponse.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs on completion, so the overlay opened by showLoading is closed whether the
                // request succeeded or failed.
                closeLoading();
            }
        });
    }

    /**
     * Requires sectionBean to be loaded and index to be in range. Each call first stops any
     * running audio and resets the play icon, then rebuilds the buttons, arrows, directions,
     * title, score, web page and audio player.
     */
    private void setQuestionData(int index){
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

        // With more than one item, the previous arrow is hidden on the first item and the next
        // arrow on the last; a single item hides both.
        if(sectionBean.getItems().size() > 1){
            if (index == (sectionBean.getItems().size() - 1)){
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            }else if (index == 0){
                up_question_iv.setVisibility(View.INVISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }else{
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }
        }else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }
            // Both arrows are then made visible whatever the branch above chose, so at the ends a
            // click reaches nextAction or preAction, which post an event instead of moving.
            up_question_iv.setVisibility(View.VISIBLE);
            next_question_iv.setVisibility(View.VISIBLE);

            // Item-level directions take priority over section-level ones, and the reminder is
            // hidden when both are empty.
            if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())){
	            reminder_tv.setVisibility(View.VISIBLE);
	            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
            }else if (!TextUtils.isEmpty(sectionBean.getDirections())){
	            reminder_tv.setVisibility(View.VISIBLE);
	            reminder_tv.setText(sectionBean.getDirections());
            }else {
	            reminder_tv.setVisibility(View.GONE);
            }

        // Builds a one-based counter: index 1 of 5 items gives "Name(2/5)".
        question_title_tv.setText(sectionBean.getName()+"("+(index+1)+"/"+sectionBean.getItems().size()+")");

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null){
        	recent_score_tv.setVisibility(View.VISIBLE);
        	recent_score_tv.setText("最近得分"+sectionBean.getItems().get(index).getPersonalLatestScore());
        }else{
	        recent_score_tv.setVisibility(View.GONE);
        }

        // initWebView runs on every redraw, so a fresh WebViewClient is installed before each page
        // load.
        if (sectionBean.getItems().get(index).getReadingText() != null){
            String contents = sectionBean.getItems().get(index).getReadingText().getUrl();
            initWebView();
            short_answer_web.loadUrl(contents);

            // The audio player row appears only when the item has a non-empty audio URL, which is
            // also the only case the play click can be reached.
            if(!TextUtils.isEmpty(sectionBean.getItems().get(index).getReadingText().getAudioUrl())){
                layout_audio_player_rl.setVisibility(View.VISIBLE);
                setyNetData(sectionBean.getItems().get(index).getReadingText().getAudioUrl());
            }else{
                layout_audio_player_rl.setVisibility(View.GONE);
            }

        }else{
            layout_audio_player_rl.setVisibility(View.GONE);
        }
    }

    private void initWebView(){
        WebSettings settings = short_answer_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Mixed-content mode exists only from Lollipop, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            short_answer_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //只要你的webView是使用WebViewClient打开网页（即不是使用系统浏览器打开网页），就一定要设置WebView类的setWebViewClient()方法，所以你使用的这个WebViewClient()是系统提供的
        short_answer_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The handler is registered after every page finish, so each newly loaded page can
                // call back with the word the user selected.
                WVJBWebView.setWebContentsDebuggingEnabled(true);
                short_answer_web.registerHandler("getSelectText", new WVJBWebView.WVJBHandler()
                {

                    @Override
                    public void handler(Object content, WVJBWebView.WVJBResponseCallback callback)
                    {
                        Log.d("wvjsblog","Java Echo called with: " + content.toString());
                        try {
                            String chineseMeaning = "";
                            // The payload must be a JSON object with a "word" key, otherwise a
                            // JSONException is logged and nothing is shown; "explanation" is
                            // optional and defaults to empty text.
                            String words = ((JSONObject) content).getString("word");
                            if(((JSONObject) content).has("explanation")){
                                chineseMeaning = ((JSONObject) content).getString("explanation");
                            }
                            // Values that begin with "<span" are markup rather than a word, so no
                            // translation window opens for them.
                            if (!words.startsWith("<span")){
                                translationWindow.showWindow(findViewById(R.id.root_view), words, chineseMeaning);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
                // Calls the page's own "getSelectText" handler with no data and only logs its
                // reply.
                short_answer_web.callHandler("getSelectText", null, new WVJBWebView.WVJBResponseCallback()
                {

                    @Override
                    public void onResult(Object result)
                    {
                        Log.d("wvjsblog","Java received response: " + result.toString());
                    }

                });

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Keeps the default behaviour, so links load inside this WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Every SSL error cancels the load, so a page with a certificate problem stays
                // blank.
                handler.cancel();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.contents_tv:
                startActivity(new Intent(ReadingEssayActivity.this, ReadingEssayContentsActivity.class)
                        .putExtra("sectionId", sectionId));
                break;
            case R.id.audio_player_play_iv:
                // The service receives the current item's URL only if it has none yet, which
                // happens after a reset.
                if (!service.haveUrl()) {
                    String url = sectionBean.getItems().get(index).getReadingText().getAudioUrl();
                    service.setUrl(url);
                }
                // The icon is toggled before playOrPause, so it shows the state the click is
                // expected to produce.
                if (mIsPlayBtn) {
                    mIsPlayBtn = false;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
                } else {
                    mIsPlayBtn = true;
                    audio_player_play_iv.setImageResource(R.drawable.bofang_ting);
                }
                service.playOrPause();
                break;
            case R.id.img_back:
                startActivity(new Intent(ReadingEssayActivity.this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.next_question_iv:
                // Stops audio and clears type, so the next item shows the start label and hides
                // the close row.
                service.reset();
                type = "";
                nextAction();
                break;
            case R.id.up_question_iv:
                service.reset();
                type = "";
                preAction();
                break;
            case R.id.start_tv:
                // The question screen gets the same section and the current zero-based index.
                startActivity(new Intent(ReadingEssayActivity.this, ReadingEssayQuestionActivity.class)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", index));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(ReadingEssayActivity.this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is added only once the section has loaded; before that, feedback
                // carries just the section id.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            case R.id.original_close_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a relaunch of this instance: type comes from the new intent, and the start
        // button is reset to visible before "2" hides it again.
        type = intent.getStringExtra("type");
        start_tv.setVisibility(View.VISIBLE);
        if (type != null && type.equals("1")){
            start_tv.setText("继续答题");
        }else if (type != null && type.equals("2")){
            start_tv.setText("继续答题");
            start_tv.setVisibility(View.GONE);
        }else{
            start_tv.setText("开始答题");
        }
        // "next" and "up" step through nextAction or preAction, "jump" takes the index extra
        // (default 0) directly, and a missing value redraws the current item.
        String next = intent.getStringExtra("next");
        if (null != next) {
            if (next.equals("next")) {
                nextAction();
            } else if (next.equals("up")) {
                preAction();
            }else if (next.equals("jump")){
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        } else {
            setQuestionData(index);
        }

    }

    /**
     * At the first item nothing moves and "up" is posted under the "toQuestionEvent" tag for
     * another subscriber; otherwise index drops by one and the item is redrawn. Both paths run on
     * the UI thread because they touch views.
     */
    private void preAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (index == 0){
                    Log.d("toQuestionEvent","toQuestionEvent");
                    EventBus.getDefault().post("up","toQuestionEvent");
                }else{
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

                // At the last item "next" is posted under "toQuestionEvent"; otherwise index grows
                // by one. Example: with 4 items, index 3 posts the event and index 2 moves to 3.
                if (index == (sectionBean.getItems().size() - 1)){
                    EventBus.getDefault().post("next","toQuestionEvent");
                }else{
                    index++;
                    setQuestionData(index);
                }
            }
        });
    }

    @Subscriber(tag = "showDialog")
    public void showDialog(String str) {
        // Messages starting with "已经是" are passed to the dialog with false; every other message is
        // passed with true.
        if (str.startsWith("已经是")) {
            showLessonDialog(str, false);
        } else {
            showLessonDialog(str, true);
        }
    }

    private void showLessonDialog(String str, boolean falge) {
        // Confirming the dialog posts "toQuestionListener" and closes this screen without the exit
        // animation.
        DialogLession d = new DialogLession(this, new DialogLession.OnClickListener() {

            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener","toQuestionListener");
                finishWithNoAnime();
            }
        });

        d.show(str, falge);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen redraws from the cached section; no new request is sent, so the
        // displayed data is what was fetched earlier.
        if (sectionBean != null && sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
            setQuestionData(index);
        }
    }

    /**
     * Prepares the local MediaPlayer only when external storage is mounted; either way the URL is
     * then handed to the service for playback.
     */
    public void setyNetData(String urlpath) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                }
                //网络mp3地址
                mediaPlayer.reset();             //重置mediaPlayer
                mediaPlayer.setDataSource(this, Uri.parse(urlpath));
                mediaPlayer.prepareAsync();             //实现播放前的缓冲
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When preparation finishes, the seek bar maximum becomes the duration in milliseconds
            // and the duration label is formatted from whole seconds.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    audio_player_seek.setProgress(0);
                    int time = mediaPlayer.getDuration();
                    audio_player_seek.setMax(time);
                    audio_player_duration_tv.setText(SystemUtils.formatTimeS(time / 1000));
                    audio_player_time_tv.setText("00:00");
                }
            });
        }

        service.setUrl(urlpath);
    }

    /**
     * Progress updates from the service carry times in milliseconds. The null check skips updates
     * when the views are not bound.
     */
    @Subscriber(mode = ThreadMode.POST,tag = "musicInfo")
    private void getMusic(MusicInfo mc) {
        if (null != audio_player_time_tv) {
            audio_player_time_tv.setText(audioTimeFormat(mc.getCurTime()));
            audio_player_duration_tv.setText(audioTimeFormat(mc.getTotalTime()));
            audio_player_seek.setMax(mc.getTotalTime());
            audio_player_seek.setProgress(mc.getCurTime());

        }
    }

    /**
     * Resets the position label, the seek bar and the play icon to their idle state.
     */
    @Subscriber(mode = ThreadMode.POST,tag = "investigation")
    private void investigation(String s) {
        if (null != audio_player_time_tv) {
            audio_player_time_tv.setText("00:00");
            audio_player_seek.setMax(0);
            audio_player_seek.setProgress(0);
            mIsPlayBtn = false;
            audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        }
    }


    /**
     * Converts milliseconds to zero-padded minutes and seconds: 125000 becomes 125 seconds, giving
     * "02:05". Minutes are not capped, so 6000000 gives "100:00", and the seconds field is always
     * 00 to 59.
     */
    public static String audioTimeFormat(int timeformat) {
        StringBuilder times = new StringBuilder();
        int minute = (timeformat / 1000) / 60;
        int second = (timeformat / 1000) % 60;
        times.append((minute < 10) ? "0" + minute : minute);
        times.append(":");
        times.append((second < 10) ? "0" + second : second);
        return times.toString();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio pauses whenever the screen leaves the foreground and is fully stopped in onStop.
        service.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        service.stopMusic();
    }

    @Override
    protected void onDestroy() {
        // Tears down in order: unbind, stop the service, destroy its player, then release the
        // local MediaPlayer and clear the field.
        if (serviceConnect != null) {
            unbindService(serviceConnect);
        }

        stopService(new Intent(this, AudioService.class));

        if (service != null) {
            service.onDestroy();
        }

        if(mediaPlayer !=null){
            mediaPlayer.reset();             //重置mediaPlayer
            mediaPlayer.release();
            mediaPlayer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the course details screen is opened, just as the back
        // icon does.
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }
}
