/*
 * Shows one item of a matching section fetched from the server. For that item it loads the
 * reading-text page into a JavaScript-bridged web view, shows directions, position and latest
 * score, and plays the item's audio through a bound AudioService. The intent supplies sectionId,
 * type and index; match fetches the section and calls setQuestionData to render the current index.
 * onClick either re-renders a neighbouring item or hands off to MatchingQuestionActivity, which
 * can return here through onNewIntent with an index and a direction. Playback progress arrives
 * through EventBus subscribers, and index, type, sectionBean, service and mIsPlayBtn are shared
 * across all these paths.
 */
package com.ralnevia.laotu.activity.match;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.dialogue.MusicInfo;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.MatchDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.MatchDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.TranslationWindow;

import java.io.IOException;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class CourseMatchingActivity extends MyBaseActivity {

    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.reminder_tv)
    TextView reminder_tv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.course_matching_web)
    WVJBWebView course_matching_web;
    @BindView(R.id.start_tv)
    TextView start_tv;
    @BindView(R.id.contents_tv)
    TextView contents_tv;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.audio_player_seek)
    SeekBar audio_player_seek;
    @BindView(R.id.audio_player_play_iv)
    ImageView audio_player_play_iv;
    @BindView(R.id.audio_player_time_tv)
    TextView audio_player_time_tv;
    @BindView(R.id.audio_player_duration_tv)
    TextView audio_player_duration_tv;
    @BindView(R.id.layout_audio_player_rl)
    RelativeLayout layout_audio_player_rl;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    @BindView(R.id.original_close_ll)
    LinearLayout original_close_ll;


    /**
     * Parsed with Long.parseLong in match, so a non-numeric value throws there.
     */
    private String sectionId = "";
    /**
     * Null until match succeeds; onRestart and the feedback click check for that.
     */
    private MatchSectionVo sectionBean;
    /**
     * Set to a locally built instance first, then replaced by the bound one in onServiceConnected
     * and nulled on disconnect.
     */
    private AudioService service;
    private ServiceConnection serviceConnect;
    /**
     * Used only to read the audio duration once prepared; playback itself goes through service.
     */
    private MediaPlayer mediaPlayer;
    /**
     * "1" shows the start button with the continue caption and hides the close link, "2" shows the
     * close link and hides the start button, and anything else, null included, shows the start
     * button with the start caption.
     */
    private String type = "";
    /**
     * Zero-based position in sectionBean.getItems().
     */
    private int index = 0;
    private TranslationWindow translationWindow;
    /**
     * True while the pause-style icon (bofang_ting) is shown; it flips on each play tap and is
     * reset by setQuestionData and investigation.
     */
    private boolean mIsPlayBtn = false;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_matching);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        type = getIntent().getStringExtra("type");
        // index defaults to 0. "next" adds one, so 3 becomes 4, and "up" subtracts one unless
        // index is already 0, which keeps it at 0.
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
        // Created once here and reused by the web bridge handler for every word selection.
        translationWindow = new TranslationWindow(this);
    }

    @Override
    protected void initView() {
        // The same three-way layout for type is repeated in setQuestionData and onRestart.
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
        // Without a sectionId no request is made and the screen keeps its initial layout.
        if (sectionId != null) {
            match();
        }

    }

    public void bindServiceConnection(Context context) {
        // Assigning an instance right away means service is non-null before the connection
        // callback arrives.
        service = new AudioService();

        serviceConnect = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                CourseMatchingActivity.this.service = ((AudioService.LocalBinder) service).getService();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                CourseMatchingActivity.this.service = null;
            }
        };

        Intent serviceIntent = new Intent(context, AudioService.class);
        // The service is started as well as bound, so it can keep running after unbindService.
        startService(serviceIntent);

        bindService(serviceIntent, serviceConnect, Context.BIND_AUTO_CREATE);
    }
    /*
     *匹配段落
     * */
    private void match() {

        // The loading dialog is closed in both onSuccess and onFinish.
        showLoading("请稍后...");
        MatchDrillApi matchDrillApi = new MatchDrillApi();
        matchDrillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<MatchSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(MatchSectionVo object) {
                super.onSuccess(object);
                CourseMatchingActivity.this.closeLoading();
                sectionBean = object;
                // Renders only when index lies inside the item list; for example, with 3 items an
                // index of 3 leaves the screen without question data.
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
                CourseMatchingActivity.this.closeLoading();
            }
        });
    }

    private void setQuestionData(int index) {
        mIsPlayBtn = false;
        audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);
        // The play flag and icon are reset and service.onDestroy is called before the new item
        // loads, so every item starts from the play icon.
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
        // Example with 4 items: index 3 hides next and shows previous, index 0 hides previous and
        // shows next, and index 1 or 2 shows both. A single item hides both.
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

        // Directions on the item take precedence over the section's; if both are empty the
        // reminder is hidden.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_tv.setVisibility(View.GONE);
        }
        // Builds a title such as "Name(2/5)" for index 1 of 5 items.
        title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // With reading text, its page URL is loaded and the player is shown only if the audio URL
        // is non-empty. Without reading text, the player is hidden and the web view keeps its
        // previous page.
        if (sectionBean.getItems().get(index).getReadingText() != null) {
            String contents = sectionBean.getItems().get(index).getReadingText().getUrl();
            // Runs on every render, so settings are reapplied and a fresh client is installed
            // before each load.
            initWebView();
            course_matching_web.loadUrl(contents);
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

    private void initWebView() {
        WebSettings webSettings = course_matching_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            course_matching_web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // After each page finishes, the getSelectText handler is registered again and the
        // JavaScript side is called.
        course_matching_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                course_matching_web.setWebContentsDebuggingEnabled(true);
                course_matching_web.registerHandler("getSelectText", new WVJBWebView.WVJBHandler() {
                    @Override
                    public void handler(Object data, WVJBWebView.WVJBResponseCallback callback) {
                        Log.d("wvjsblog", "Java Echo called with: " + data.toString());
                        try {
                            // The bridge data must be a JSONObject with a "word" key; a missing
                            // key throws JSONException, which is only logged. "explanation" is
                            // optional and defaults to empty.
                            String content = ((JSONObject) data).getString("word");
                            String explanation = "";
                            if (((JSONObject) data).has("explanation")) {
                                explanation = ((JSONObject) data).getString("explanation");
                            }
                            // Selections whose word begins with "<span" do not open the
                            // translation window.
                            if (!content.startsWith("<span")) {
                                translationWindow.showWindow(
                                        findViewById(R.id.root_view),
                                        content,
                                        explanation);
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                //java主动调用js注册在javascript环境中的bridge,第二个参数data就是要传递的数据
                course_matching_web.callHandler("getSelectText", null, new WVJBWebView.WVJBResponseCallback() {
                    @Override
                    public void onResult(Object data) {
                        // The JavaScript response is only logged.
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
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    @OnClick({R.id.img_back, R.id.contents_tv, R.id.start_tv, R.id.up_question_iv, R.id.original_close_ll, R.id.next_question_iv, R.id.audio_player_play_iv,R.id.feedback_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The back arrow and the close link both just finish the activity.
            case R.id.original_close_ll:
                finish();
                break;
            case R.id.contents_tv:
                startActivity(new Intent(CourseMatchingActivity.this, MatchingContentsActivity.class)
                        .putExtra("sectionId", sectionId));
                break;
            case R.id.start_tv:
                // Passes the current index to the question screen.
                startActivity(new Intent(CourseMatchingActivity.this, MatchingQuestionActivity.class)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", index));
                break;
            case R.id.up_question_iv:
                // index moves before the check; clearing type makes later renders show the start
                // caption and hide the close link. Example: from index 2, item 1 is checked, and
                // if it has no reading text the question screen gets index 2 with "up".
                index--;
                type = "";
                // Items without reading text are answered in MatchingQuestionActivity, which
                // receives the index it steps from and the direction.
                if (sectionBean.getItems().get(index).getReadingText() == null) {
                    startActivity(new Intent(CourseMatchingActivity.this, MatchingQuestionActivity.class)
                            .putExtra("sectionId", sectionId)
                            .putExtra("index", index + 1)
                            .putExtra("next", "up"));
                } else {
                    setQuestionData(index);
                }
                setQuestionData(index);
                break;
            case R.id.next_question_iv:
                // Mirror of the previous case. From index 1, item 2 is checked, and if it has no
                // reading text the question screen gets index 1 with "next".
                index++;
                type = "";
                if (sectionBean.getItems().get(index).getReadingText() == null) {
                    startActivity(new Intent(CourseMatchingActivity.this, MatchingQuestionActivity.class)
                            .putExtra("sectionId", sectionId)
                            .putExtra("index", index - 1)
                            .putExtra("next", "next"));
                } else {
                    setQuestionData(index);
                }
                setQuestionData(index);
                break;
            case R.id.audio_player_play_iv:
                // On the first tap the service gets the current item's audio URL, read from its
                // reading text.
                if (!service.haveUrl()) {
                    String url = sectionBean.getItems().get(index).getReadingText().getAudioUrl();
                    service.setUrl(url);
                }
                // The icon is toggled from the local flag alone, and the service then toggles
                // playback.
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
                Intent intent = new Intent(CourseMatchingActivity.this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // questionItemId is added only when the section has loaded; audio is stopped after
                // the feedback screen is launched.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                if (service!=null){
                    service.stopMusic();
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // type and index are replaced from the new intent, and the start button is always shown.
        // Example: index 2 with "next" renders item 3. "jump" renders the index as delivered, and
        // a null "next" updates index without re-rendering.
        type = intent.getStringExtra("type");
        start_tv.setVisibility(View.VISIBLE);
        if (type != null && type.equals("1")) {
            start_tv.setText("继续答题");
        } else {
            start_tv.setText("开始答题");
        }
        String next = intent.getStringExtra("next");
        index = intent.getIntExtra("index", 0);
        if (next != null) {
            if (next.equals("next")) {
                index++;
                setQuestionData(index);
            } else if (next.equals("up")) {
                index--;
                setQuestionData(index);
            } else if (next.equals("jump")) {
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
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
        // When the activity comes back, the current item is re-rendered if it is in range, which
        // also resets the audio state.
        if (sectionBean != null && sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
            setQuestionData(index);
        }
    }

    /*
     * 网络音频文件
     */
    public void setyNetData(String url) {
        // The MediaPlayer is created only when external storage is mounted, but service.setUrl
        // runs in every case.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                // reset lets one player be reused for each item, and prepareAsync returns at once,
                // with onPrepared firing later.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, Uri.parse(url));
                mediaPlayer.prepareAsync();

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The seek bar max is the duration in milliseconds, while formatTimeS gets whole
            // seconds; for example, 95000 ms gives 95.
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
        service.setUrl(url);
    }

    @Subscriber(mode = ThreadMode.POST, tag = "musicInfo")
    private void getMusic(MusicInfo musicInfo) {
        // The null check skips updates once the views are gone. The times are in milliseconds, as
        // audioTimeFormat divides by 1000.
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText(audioTimeFormat(musicInfo.getCurTime()));
            audio_player_duration_tv.setText(audioTimeFormat(musicInfo.getTotalTime()));
            audio_player_seek.setMax(musicInfo.getTotalTime());
            audio_player_seek.setProgress(musicInfo.getCurTime());
        }
    }

    @Subscriber(mode = ThreadMode.POST, tag = "investigation")
    private void investigation(String s) {
        // Resets progress and the play icon; the string payload is not read.
        if (audio_player_time_tv != null) {
            audio_player_time_tv.setText("00:00");
            audio_player_seek.setMax(0);
            audio_player_seek.setProgress(0);
            mIsPlayBtn = false;
            audio_player_play_iv.setImageResource(R.drawable.bofang_yuedu);

        }
    }

    /**
     * Milliseconds become whole seconds, which are split by 60. Example: 125000 gives 125 seconds
     * and "02:05", and 600000 gives "10:00". Values of 6000 seconds or more give a three-digit
     * first part.
     */
    public static String audioTimeFormat(int time) {
        int audioTime = time / 1000;
        int hour = audioTime / 60;
        int longDate = audioTime % 60;
        return (hour < 10 ? "0" + hour : hour) + ":" + (longDate < 10 ? "0" + longDate : longDate) + "";

    }

    @Override
    protected void onDestroy() {
        // The service is unbound, the service object is destroyed and the player is released, all
        // before the superclass teardown.
        if (serviceConnect != null) {
            unbindService(serviceConnect);
        }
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

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen pauses playback, and onStop stops it fully.
        service.pause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        service.stopMusic();
    }
}
