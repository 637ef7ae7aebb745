package com.ralnevia.laotu.activity.note;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.chosequestion.ChoseQuestionActivity;
import com.ralnevia.laotu.activity.cloze.ClozeActivity;
import com.ralnevia.laotu.activity.communication.CommunicationAliActivity;
import com.ralnevia.laotu.activity.completion.CompletionActivity;
import com.ralnevia.laotu.activity.dialogue.DialogueNewActivity;
import com.ralnevia.laotu.activity.listeningchoice.ListeningChoiceActivity;
import com.ralnevia.laotu.activity.listeningessay.ListeningEssayActivity;
import com.ralnevia.laotu.activity.match.CourseMatchingActivity;
import com.ralnevia.laotu.activity.match.MatchingQuestionActivity;
import com.ralnevia.laotu.activity.oral.OralReadingNewActivity;
import com.ralnevia.laotu.activity.readback.ReadbackActivity;
import com.ralnevia.laotu.activity.reading.ReadingActivity;
import com.ralnevia.laotu.activity.readingchoice.ReadingChoiceActivity;
import com.ralnevia.laotu.activity.readingessay.ReadingEssayActivity;
import com.ralnevia.laotu.activity.sequencing.SequencingActivity;
import com.ralnevia.laotu.activity.translation.TranslationActivity;
import com.ralnevia.laotu.activity.wordcard.WordCardActivity;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.DrillTypeEnum;
import com.ralnevia.laotu.entity.ReadingResultBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.MatchDrillApi;
import com.ralnevia.laotu.swagger.codegen.api.NoteDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteDrillAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteDrillResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.NoteSectionVo;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.view.DialogLession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NoteActivity extends MyBaseActivity {


    @BindView(R.id.tv_page_num)
    TextView tv_page_num;

    @BindView(R.id.img_back)
    ImageView img_back;

    @BindView(R.id.feedback_tv)
    TextView feedback_tv;//反馈

    @BindView(R.id.question_title_tv)
    TextView question_title_tv; //标题

    @BindView(R.id.last_question_iv)
    TextView last_question_iv;

    @BindView(R.id.next_question_iv)
    TextView next_question_iv;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    private ReadingResultBean resultBean;
    /**
     * Comes from the launching intent and is replaced when a note-type section link is followed;
     * getNoteDetails and submit both parse it as a long, so it must hold digits.
     */
    private String sectionId;
    /**
     * Null until the first fetch succeeds; click handlers read its course id and items, and the
     * item ids it holds match mList by position.
     */
    private NoteSectionVo baseSectionBean;

    //对应每个题型的展示
    private int index=0;
    /**
     * Set each time a page is loaded; submit subtracts it from the current time, e.g. a page
     * loaded at 10,000 ms and left at 25,500 ms reports costTime 15,500.
     */
    private long startTime=0;
    private long submitTime=0;
    /**
     * Pages of the current section in display order; index is a position in this list.
     */
    private List<NoteDrillVo> mList=new ArrayList<>();

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_note);
    }

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        // sectionId must be read before getNoteDetails parses it, and initWebView runs first so
        // the settings and clients apply to the first loadUrl.
        initListener();
        sectionId = getIntent().getStringExtra("sectionId");
        initWebView();
        getNoteDetails();
    }
    private void initListener() {
        // Every listener is the activity itself, so clicks on these views arrive in onClick below,
        // dispatched by view id.
        tv_page_num.setOnClickListener(this);
        img_back.setOnClickListener(this);
        last_question_iv.setOnClickListener(this);
        next_question_iv.setOnClickListener(this);
        feedback_tv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }
    private void initWebView() {
        WebSettings mWebSettings = webView.getSettings();
        // JavaScript and DOM storage are switched on for the loaded page; the wide viewport with
        // overview mode scales the page to the screen width.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        mWebSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        //设置进度条
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress_bar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {// 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            //点击链接事件
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
               //点击小节跳转原生题型页面：参数：sectionId 和类型 section_action://?sectionId=xxx&sectionType=1
                if (url.indexOf("section_action://?") != -1) {
                    String[] sectiopnArray = url.substring(url.indexOf("section_action://?") + "section_action://?".length()).split("&");
                    String[] section_id = null;
                    if (!TextUtils.isEmpty(sectiopnArray[0])) {
                        section_id = sectiopnArray[0].split("=");
                    }
                    String[] section_type = null;
                    if (!TextUtils.isEmpty(sectiopnArray[1])) {
                        section_type = sectiopnArray[1].split("=");
                    }
                    if (section_id != null && section_type != null) {
                        // The type is parsed with Integer.parseInt, so a non-numeric sectionType
                        // throws here.
                        if (!TextUtils.isEmpty(section_type[1]) && !TextUtils.isEmpty(section_id[1])) {
                            toQuestion(Integer.parseInt(section_type[1]), section_id[1]);
                        }
                    }
                    // Returning true stops the WebView from trying to load the custom scheme
                    // itself.
                    return true;
                } else if (url.startsWith("scheme:")||url.startsWith("scheme:")) {
                    // Links with this prefix are handed to the system through ACTION_VIEW, so
                    // another app or screen handles them.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                //点击其他链接则在当前webView里跳转
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is shown on each page start and hidden on finish, so it reappears for
                // every navigation inside the WebView.
                progress_bar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progress_bar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows a "load failed" toast; the WebView keeps whatever error page it displays.
                ToastUtil.TextNewToast(NoteActivity.this,"加载失败");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back reports time for the current page only once data has loaded and index is in
                // range, then finishes either way.
                if (baseSectionBean != null && baseSectionBean.getItems() != null && index < baseSectionBean.getItems().size()) {
                    submit(baseSectionBean.getCourseId(),baseSectionBean.getItems().get(index).getId());
                }
                finish();
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                if (baseSectionBean != null) {
                    // The feedback screen receives the current page's item id alongside the
                    // section id.
                    intent.putExtra("questionItemId", baseSectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            case R.id.tv_page_num:
                // Opens the page picker with request code 0; its choice comes back through
                // onActivityResult with result code 200 and an index extra.
                startActivityForResult(new Intent(this, NoteNumActivity.class).putExtra("baseSectionBean", baseSectionBean), 0);
                break;
            case R.id.last_question_iv:
                // Submit runs before the index changes, so the time is charged to the page being
                // left; the same order is used for next.
                submit(baseSectionBean.getCourseId(),baseSectionBean.getItems().get(index).getId());
                preAction();

                break;
            case R.id.next_question_iv:
                submit(baseSectionBean.getCourseId(),baseSectionBean.getItems().get(index).getId());
                nextAction();
                break;
            default:
                break;

        }
    }
    private void preAction() {
        // onClick already runs on the main thread, where runOnUiThread executes the body at once
        // rather than queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the first page index stays 0 and "up" is posted with tag toQuestionEvent,
                // leaving it to a subscriber elsewhere to move to the previous section.
                if (index == 0) {// 最上面一题到课程
                    Log.d("toQuestionEvent", "toQuestionEvent");
                    EventBus.getDefault().post("up","toQuestionEvent");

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
                // On the last page "next" is posted with the same tag, and index stays unchanged.
                if (index == baseSectionBean.getItems().size() - 1) {//最后一题到总结
                    EventBus.getDefault().post("next","toQuestionEvent");
                } else {
                    index++;
                    setQuestionData(index);
                }

            }
        });

    }
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        if (name.startsWith("已经是")){
            showLessonDialog(name,false);
        }else {
            showLessonDialog(name,true);
        }
    }
    private void showLessonDialog(String name, boolean show) {
        // Confirming the dialog posts toQuestionListener and closes this screen without a
        // transition animation.
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener","toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name,show);
    }

    private void getNoteDetails() {
        showLoading("请稍后...");
        // Fetches the section by id and shows a loading indicator until the request ends.
        new NoteDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<NoteSectionVo>(NoteActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(NoteSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                baseSectionBean = object;
                // Clearing before adding means a refetch after a note-type link replaces the pages
                // instead of appending to them; an empty item list leaves the WebView on its
                // previous page.
                mList.clear();
                if (baseSectionBean.getItems() != null) {
                    mList.addAll(baseSectionBean.getItems());
                    if (mList.size() > 0) {
                        // Every successful fetch restarts at the first page.
                        index = 0;
                        setQuestionData(index);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // Shows the server's error text; loading is closed by onFinish.
                SystemUtils.makeText(NoteActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * 加载View
     */
    private void setQuestionData(int index) {
        // After these four lines both arrow buttons are visible whenever a page loads;
        // onActivityResult hides one of them again at either end of the list.
        last_question_iv.setVisibility(View.GONE);
        next_question_iv.setVisibility(View.GONE);
        if (mList.size() > 1) {
            next_question_iv.setVisibility(View.VISIBLE);
        }
        last_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        // Restarting the timer here ties each cost time to the page just loaded.
        startTime= System.currentTimeMillis();

        // Title shows name and one-based position, e.g. name "Unit", index 0 of 5 pages gives
        // "Unit(1/5)".
        question_title_tv.setText(baseSectionBean.getName() + "(" + (index + 1) + "/" + mList.size() + ")");
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", SystemUtils.getMyUserAgent(NoteActivity.this));
        // The page request carries the login token and the app's user agent as headers, so the
        // server can identify the user.
        header.put("Authorization", LoginUserInfoUtil.getToken());
        webView.loadUrl(mList.get(index).getUrl(), header);
    }

    /**
     * Sends the elapsed time for one item; the response is ignored, and the callback only closes
     * the loading indicator.
     */
    private void submit(long courseId,long id) {
        submitTime=System.currentTimeMillis();
        long costTime=submitTime-startTime; //题目花费时间
        NoteDrillAnswerVo body=new NoteDrillAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(courseId);
        body.setId(id);
        // Uses the current sectionId, which after a note-type link is the new section's id.
        body.setSectionId(Long.parseLong(sectionId));
        new NoteDrillApi().submitAnswer(id, body, new ApiResponseHandlerImpl<NoteDrillResultVo>(NoteActivity.this, false) {
            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == 200) {
                // Falls back to the current index when the picker sends no index; example:
                // choosing index 4 of 5 loads the fifth page, sets the counter to "5/5" and hides
                // the next button.
                index = data.getIntExtra("index", index);
                setQuestionData(index);

                tv_page_num.setText((index + 1) + "/" + mList.size());
                if (index == mList.size() - 1)
                    next_question_iv.setVisibility(View.GONE);
                if (index == 0)
                    last_question_iv.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Same guard as the back button: time is reported only when the current page is known.
        if(baseSectionBean!=null && baseSectionBean.getItems() != null && index < baseSectionBean.getItems().size()){
            submit(baseSectionBean.getCourseId(),baseSectionBean.getItems().get(index).getId());
        }
        super.onBackPressed();
    }

 private void toQuestion(int drillType, String id) {
        Intent intent = null;
        // Maps the numeric type through DrillTypeEnum; types without a case leave intent null, and
        // nothing is started.
        switch (DrillTypeEnum.typeOfValue(drillType)) {
            case LISTENING_ESSAY_DRILL://听力简述

                intent = new Intent(this, ListeningEssayActivity.class);
                break;
            case READING_ESSAY_DRILL://阅读简述
                intent = new Intent(this, ReadingEssayActivity.class);
                break;
            case TRANSLATION_DRILL://翻译
                intent = new Intent(this, TranslationActivity.class);
                break;
            case COMPLETION_DRILL://补全
                intent = new Intent(this, CompletionActivity.class);
                break;
            case CLOZE_DRILL://完形
                intent = new Intent(this, ClozeActivity.class);
                break;
            case MATCH_DRILL://连词成句和听力连词
                // Match drills pick their screen only after fetching the section, so this case
                // starts nothing directly.
                match(id);

                break;
            case ORAL_READING_DRILL://跟读
                intent = new Intent(this, OralReadingNewActivity.class);
                break;
            case READING_DRILL://阅读
                intent = new Intent(this, ReadingActivity.class);
                break;
            case NOTE_DRILL://笔记
                // Note sections reload inside this activity: sectionId is replaced and
                // getNoteDetails restarts at the first page.
                this.sectionId=id;
                getNoteDetails();
                break;
            case WORD_PHRASE_DRILL://单词
                intent = new Intent(this, WordCardActivity.class);
                break;
            case SEQUENCING_DRILL://排序
                intent = new Intent(this, SequencingActivity.class);
                break;
            case READBACK_DRILL://回读
                intent = new Intent(this, ReadbackActivity.class);
                break;
            case DIALOGUE_DRILL://对话跟读
                intent = new Intent(this, DialogueNewActivity.class);
                // Dialogue, substitution and simulated-call screens also receive the id under
                // REQUEST_COD_SECTIONID, besides the sectionId extra added below.
                intent.putExtra("REQUEST_COD_SECTIONID", id);
                break;
            case CHOICE_QUESTION_DRILL://选择
                intent = new Intent(this, ChoseQuestionActivity.class);
                break;
            case LISTENING_CHOICE_DRILL://听力选择
                intent = new Intent(this, ListeningChoiceActivity.class);
                break;
            case READING_CHOICE_DRILL://阅读选择
                intent = new Intent(this, ReadingChoiceActivity.class);
                break;
            case SUBSTITUTION_DRILL://代入练习
                intent = new Intent(this, CommunicationAliActivity.class);
                intent.putExtra("REQUEST_COD_SECTIONID", id);
                break;
            case SIMULATED_CALL_PRACTICE://模拟对话
                intent = new Intent(this, CommunicationAliActivity.class);
                intent.putExtra("REQUEST_COD_SECTIONID", id);
                break;

        }
        if (intent != null) {
            // Every screen started here gets the linked section id, not this note's id.
            intent.putExtra("sectionId", id);
            startActivity(intent);
        }

    }
   /**
    * The parameter shadows the sectionId field, so the linked section's id is fetched and passed
    * on while this activity's own section stays unchanged.
    */
   private void match(String sectionId){
        showLoading("请稍后...");
        new MatchDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<MatchSectionVo>(NoteActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MatchSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                if (object.getItems() != null && object.getItems().size() > 0) {
                    Intent intent=null;
                    // A first item without reading text opens MatchingQuestionActivity, otherwise
                    // CourseMatchingActivity; a section with no items opens nothing.
                    if (object.getItems().get(0).getReadingText()==null) {
                        intent=new Intent(NoteActivity.this, MatchingQuestionActivity.class);
                    }else {
                        intent=new Intent(NoteActivity.this, CourseMatchingActivity.class);
                    }
                    intent.putExtra("sectionId",sectionId);
                    startActivity(intent);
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
}
