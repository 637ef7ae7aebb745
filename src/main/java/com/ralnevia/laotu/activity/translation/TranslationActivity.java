/*
 * Runs a translation drill over one section of items, showing one item at a time. The section is
 * fetched by the sectionId from the launching intent. setQuestionData then fills the screen for
 * the item at index: the title with its position, the thumbnail, the directions, the latest score
 * and any locally saved draft. A draft is saved through DBUtils whenever the user leaves the item.
 * Submitting sends the answer and the time spent on the item, deletes the draft and opens
 * TranslationAnswerActivity. Stepping before the first item or past the last posts a
 * "toQuestionEvent" on EventBus. Other screens send navigation back through onNewIntent. The
 * activity registers with EventBus in setContentView and unregisters in onDestroy.
 */
package com.ralnevia.laotu.activity.translation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.TranslationDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationSectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.melmemex.all.baselib.mvp.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class TranslationActivity extends BaseActivity {

    @BindView(R.id.recording_tv)
    TextView recording_tv;

    @BindView(R.id.question_title_tv)
    TextView question_title_tv;

    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;

    @BindView(R.id.thumb_url_iv)
    RoundAngleImageView thumb_url_iv;

    @BindView(R.id.thumb_url_tv)
    TextView thumb_url_tv;

    @BindView(R.id.translation_question_tv)
    TextView translation_question_tv;

    @BindView(R.id.contents_tv)
    TextView contents_tv;

    @BindView(R.id.translation_input_edt)
    EditText translation_input_edt;

    @BindView(R.id.submit_tv)
    TextView submit_tv;

    @BindView(R.id.pronunciation_ll)
    LinearLayout pronunciation_ll;

    @BindView(R.id.pronunciation_recording_ll)
    LinearLayout pronunciation_recording_ll;

    @BindView(R.id.shenbo_iv)
    ImageView shenbo_iv;

    @BindView(R.id.iv_up)
    TextView iv_up;

    @BindView(R.id.iv_next)
    TextView iv_next;

    @BindView(R.id.popup_click)
    TextView popup_click;

    /**
     * Comes from the intent and is parsed with Long.parseLong for every request, so it must be a
     * decimal number when present.
     */
    private String sectionId = "";
    private String name="";
    private TranslationResultVo resultBean;
    /**
     * Stays null until getSection succeeds. Its item list is what index points into.
     */
    private TranslationSectionVo sectionBean;
    /**
     * Position of the shown item in sectionBean's item list. It is changed by preAction,
     * nextAction and the "jump" branch of onNewIntent.
     */
    private int index = 0;
    /**
     * startTime is reset each time an item is shown. submit subtracts it from submitTime to get
     * the time spent.
     */
    private long startTime = 0, submitTime = 0;
    //记录当前的本地数据
    private HistoryDataBean history;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_translation);
        // Binding must come after the layout is inflated, because ButterKnife looks the annotated
        // views up in it.
        ButterKnife.bind(this);
        // Registration is what lets the @Subscriber method below receive "showDialog" events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getDataFromLocal() {
        sectionId = getIntent().getStringExtra("sectionId");
        name= getIntent().getStringExtra("name");
        startTime = System.currentTimeMillis();
        Glide.with(this).load(R.mipmap.bolang_img).into(shenbo_iv);
    }

    @Override
    protected void initView() {
        translation_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // Nothing is fetched when the intent carried no sectionId, so the screen keeps its empty
        // layout.
        if (sectionId != null) {
            translation();
        }
    }

    private void translation() {
        showLoading("请稍后...");
        TranslationDrillApi translationDrillApi = new TranslationDrillApi();
        translationDrillApi.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<TranslationSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(TranslationSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // The item at index is shown only if the list has that many entries. For example,
                // index 0 with three items shows item 1/3, while an empty or null list leaves the
                // screen unfilled.
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                closeLoading();
                SystemUtils.makeText(TranslationActivity.this, error.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The loading indicator is also closed here, so it goes away on success and
                // failure alike.
                closeLoading();
            }
        });
    }

    private void setQuestionData(int index) {
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) { //最后一条
                this.iv_next.setVisibility(View.INVISIBLE);
                this.iv_up.setVisibility(View.VISIBLE);
            } else if (index == 0) { //第一条
                this.iv_up.setVisibility(View.INVISIBLE);
                this.iv_next.setVisibility(View.VISIBLE);
            } else {
                this.iv_up.setVisibility(View.VISIBLE);
                this.iv_next.setVisibility(View.VISIBLE);
            }
        } else {//只有一条
            this.iv_up.setVisibility(View.INVISIBLE);
            this.iv_next.setVisibility(View.INVISIBLE);
        }
        this.iv_up.setVisibility(View.VISIBLE);
        this.iv_next.setVisibility(View.VISIBLE);

        // The title shows a 1-based position. For a section named "Unit 1", index 2 of 5 items
        // gives "Unit 1(3/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        thumb_url_tv.setText(name);


        // Drafts are keyed by the item id as a decimal string. saveHistory and submit use the same
        // key, so a draft found here belongs to this item.
        history = DBUtils.find("" + sectionBean.getItems().get(index).getId().longValue());
        GlideLoadUtils.getInstance().glideLoad(this, sectionBean.getItems().get(index).getThumbUrl(), thumb_url_iv, R.mipmap.translation);

        // Section-wide directions win over per-item directions. When both are empty, the hint view
        // is hidden and cleared.
        if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            popup_click.setVisibility(View.VISIBLE);
            popup_click.setText(sectionBean.getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            popup_click.setVisibility(View.VISIBLE);
            popup_click.setText(sectionBean.getItems().get(index).getDirections());
        } else {
            popup_click.setVisibility(View.GONE);
            popup_click.setText("");
        }

      // A restored draft has its tabs and newlines stripped by checkString, and the cursor is
      // placed after the last character. With no draft the editor is cleared, so text from the
      // previous item does not carry over.
      if (history != null) {
            SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
            String str = checkString(history.getMainData());
            translation_input_edt.setText(str);
            translation_input_edt.setSelection(str.length());
        } else {
            translation_input_edt.setText("");
        }

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }

        // Restarting the timer here makes costTime cover only the time on this item. For example,
        // shown at 10,000 ms and submitted at 55,000 ms gives 45,000.
        startTime = System.currentTimeMillis();
        translation_question_tv.setText(sectionBean.getItems().get(index).getText());
    }

    private void submit(String courseId, String id, String data) {
        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;
        TranslationAnswerVo body = new TranslationAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(Long.parseLong(courseId));
        body.setId(Long.parseLong(id));
        body.setData(data);
        body.setSectionId(Long.parseLong(sectionId));
        // The position is captured because the user may move to another item before the response
        // arrives. The score goes to the item that was answered, and the editor is only cleared if
        // that item is still on screen.
        final int submitIndex = index;
        TranslationDrillApi translationDrillApi = new TranslationDrillApi();
        translationDrillApi.submitAnswer(Long.parseLong(id), body, new ApiResponseHandlerImpl<TranslationResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(TranslationResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(TranslationActivity.this, "答题成功");
                resultBean = object;
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                if (submitIndex == index) {
                    translation_input_edt.setText("");
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }
                // After a successful submission the draft is deleted, so the answer is not
                // restored the next time the item is shown.
                DBUtils.delete("" + sectionBean.getItems().get(submitIndex).getId().longValue());
                // The answer screen receives the result together with the section, name and
                // position, so it can lead back to this item.
                startActivity(new Intent(TranslationActivity.this, TranslationAnswerActivity.class).
                        putExtra("resultBean", resultBean).
                        putExtra("sectionId", sectionId).
                        putExtra("name", name).
                        putExtra("index", submitIndex));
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
     * 保存历史记录
     * */
    private void saveHistory() {
        // Empty input saves nothing and leaves any existing draft untouched.
        String data = translation_input_edt.getText().toString();
        if (TextUtils.isEmpty(data)) return;
        String courseId = "" + sectionBean.getCourseId().longValue();
        String id = "" + sectionBean.getItems().get(index).getId().longValue();
        // history is the draft found when the item was shown. If there is one it is updated in
        // place; otherwise a new record is stored with the item's start time.
        if (history == null) {
            DBUtils.save(courseId, id, sectionId, startTime, data);
        } else {
            DBUtils.upData(history, id, data);
        }
    }


    @Override
    public void onClick(View view) {
        // Every way of leaving the current item (back, contents, previous, next) saves the draft
        // first, so unsent text can be restored later.
        switch (view.getId()) {
            case R.id.img_back:
                saveHistory();
                finish();
                break;
            case R.id.contents_tv:
                saveHistory();
                startActivity(new Intent(TranslationActivity.this, TranslationContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(TranslationActivity.this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is attached only once the section has loaded. Before that, only
                // sectionId is sent.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            case R.id.submit_tv:
                String data = translation_input_edt.getText().toString();
                // An empty answer is refused with a prompt and is never sent.
                if (TextUtils.isEmpty(data)) {
                    SystemUtils.makeText(TranslationActivity.this, "请填写答案");
                    return;
                }
                submit("" + sectionBean.getCourseId().longValue(), "" + sectionBean.getItems().get(index).getId().longValue(), data);
                break;
            case R.id.iv_up://上一题
                saveHistory();
                preAction();
                break;
            case R.id.iv_next://下一题
                saveHistory();
                nextAction();
                break;
            case R.id.recording_tv:
                // Switches from the pronunciation panel to the recording panel.
                pronunciation_ll.setVisibility(View.GONE);
                pronunciation_recording_ll.setVisibility(View.VISIBLE);
                Map<String, Object> params = new HashMap<>();
                params.put("accept-audio-volume", false);
                params.put("decoder", 0);
                params.put("pid", 1737);
                params.put("vad", "dnn");
                params.put("vad.endpoint-timeout", 3000);
                break;
            case R.id.waveLineView:
            // Both views switch back from the recording panel to the pronunciation panel.
            case R.id.shenbo_iv:
                pronunciation_ll.setVisibility(View.VISIBLE);
                pronunciation_recording_ll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void preAction() {
        // The work runs on the UI thread because it changes views through setQuestionData.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At the first item there is nothing earlier in this section, so an "up" event
                // with tag "toQuestionEvent" is posted for a subscriber to handle. Otherwise the
                // previous item is shown.
                if (index == 0) {
                    Log.d("toQuestionEvent","toQuestionEvent");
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
                // At the last item a "next" event with tag "toQuestionEvent" is posted instead of
                // moving past the end of the list. For example, index 4 of 5 items posts the
                // event.
                if (index == sectionBean.getItems().size() - 1) {
                    EventBus.getDefault().post("next", "toQuestionEvent");
                } else {
                    index++;
                    setQuestionData(index);
                }
            }
        });
    }


    /**
     * 弹窗确认 还是提示
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        // A message starting with "已经是" opens the dialog with isShow false. Any other message
        // opens it with isShow true.
        if (name.startsWith("已经是")) {
            showLessonDialog(name, false);
        } else {
            showLessonDialog(name, true);
        }
    }

    private void showLessonDialog(String name, boolean isShow) {
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                // Confirming the dialog posts "toQuestionListener" and then closes this screen
                // without a transition animation.
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name, isShow);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveHistory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String next = intent.getStringExtra("next");
        if (next != null) {
            if (next.equals("next")) {
                nextAction();
            } else if (next.equals("up")) {
                preAction();
            } else if (next.equals("jump")) {
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        }
        // After any new intent the pronunciation panel is shown and the recording panel hidden.
        // This only happens if the views are bound.
        if (pronunciation_ll != null) {
            pronunciation_ll.setVisibility(View.VISIBLE);
            pronunciation_recording_ll.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding and calling this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    // Removes tab and newline characters from the text
    public String checkString(String str) {
        // Null or empty input gives an empty string, so callers can use length() without a check.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int len = str.length();
        char[] strChar = str.toCharArray();
        int i, j;
        // Filters in place: j is the next write position and only advances on kept characters. For
        // example, "a\tb\nc" keeps a, b and c, ends with j = 3, and returns "abc".
        for (j = 0, i = 0; i < len; i++) {
            if ('\t' != strChar[i] && '\n' != strChar[i]) {
                if (i != j) {
                    strChar[j] = strChar[i];
                }
                j++;
            }
        }
        return new String(Arrays.copyOf(strChar, j));
    }

}
