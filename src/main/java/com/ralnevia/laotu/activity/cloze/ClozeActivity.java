/*
 * Shows one cloze drill item at a time from a section fetched by id, drawing the passage with
 * tappable numbered blanks and letting the user pick an option for the active blank from a flow
 * layout. cloze() loads the section, and setQuestionData(index) splits the item text at {n}
 * placeholders into rs, builds keywordList with one entry per blank and restores any saved draft
 * into dataList. Tapping a blank (listener) fills mTerms and the flow layout, and picking an
 * option (the OnSelectListener) updates keywordList and dataList and redraws the passage. Submit
 * sends dataList once every blank is answered, and setResultData then redraws the passage with
 * right and wrong answers. rs, keywordList, dataList, history, index and topicPosition must all
 * describe the same item, so every item change goes through setQuestionData.
 */
package com.ralnevia.laotu.activity.cloze;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.AnswerDataBean;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ClozeDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeAnswerDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.ClozeSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.ClickableSpanWithUnderline;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.OnClickListener;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClozeActivity extends MyBaseActivity {
    /**
     * Holds the passage; its clickable spans call listener when a blank is tapped.
     */
    TextView mTvContent;
    TextView contents_tv, submit_tv;
    /**
     * Saved draft row for the shown item, looked up in setQuestionData; when null, saveHistory
     * inserts a new row instead of updating one.
     */
    private HistoryDataBean history;
    TextView recent_score_tv, reminder_tv, next_question_iv, up_question_iv, question_title_tv;
    RoundAngleImageView iv_section_pic;
    LinearLayout reminder_ll, ll_terms;
    TagFlowLayout id_flow_layout;
    /**
     * One display string per blank, "n. " followed by either the underscore placeholder or the
     * chosen option's text; entry i is the gap after rs[i] and belongs to questionList.get(i) of
     * the current item.
     */
    private List<String> keywordList = new ArrayList<>();
    /**
     * Options of the last tapped blank; it is the same list object handed to tagAdapter, so it is
     * cleared and refilled in place, never replaced.
     */
    private List<QuestionOptionVo> mTerms = new ArrayList<>();
    /**
     * Answers that will be sent, kept to at most one entry per question id by the select listener;
     * its size is the number of answered blanks.
     */
    private List<ClozeAnswerDataVo> dataList = new ArrayList<>();
    private String sectionId = "";
    private String name = "";
    /**
     * Null until getSection succeeds; nearly every handler below dereferences it.
     */
    private ClozeSectionVo sectionBean;

    /**
     * Position of the shown item in sectionBean.getItems(); the submit callbacks compare against
     * it to see whether the user has moved on.
     */
    private int index = 0;
    private int mPosition = 0;//当前选中选项的索引
    private int topicPosition = 0;//题目对应的位置索引
    /**
     * startTime is reset each time an item is shown; an item shown at 10 000 ms and submitted at
     * 70 000 ms reports a costTime of 60 000.
     */
    private long startTime = 0, submitTime = 0;
    /**
     * correctList, correctAnswerList and userAnswerList are parallel lists filled by setResultData
     * and read together by position.
     */
    private List<String> correctAnswerList = new ArrayList<>();
    private List<String> userAnswerList = new ArrayList<>();
    private List<Boolean> correctList = new ArrayList<>();
    private ClozeResultVo resultBean;

    /**
     * Passage segments around the {n} placeholders; n segments give n - 1 blanks.
     */
    private String[] rs;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_cloze);
    }

    @Override
    protected void getDataFromLocal() {
        // Either extra may be missing; a null sectionId makes initData skip loading, so
        // sectionBean stays null.
        sectionId = getIntent().getStringExtra("sectionId");
        name = getIntent().getStringExtra("name");
        // mTvContent must already be bound here; LinkMovementMethod is what makes its clickable
        // spans react to taps.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setHighlightColor(ContextCompat.getColor(this, R.color.color_d8d8d8));
    }

    @Override
    protected void initView() {

        // Runs when an option in the flow layout is tapped; it updates the blank at topicPosition
        // with that option.
        id_flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                //选中选项的索引
                int position = -1;
                // The loop keeps the last position in the set. An empty set (the chosen option
                // tapped again) leaves position at -1: the blank's answer is withdrawn.
                for (Integer pos : selectPosSet) {
                    position = pos;
                }
                // The selected flag lives on the option objects of the model, so it survives
                // between taps; clearing the previously flagged one first keeps at most one option
                // of this blank flagged.
                mTerms.get(mPosition).setSelect(false);
                if (position >= 0) mTerms.get(position).setSelect(true);
                // For topicPosition 2 and an option whose text is "apple" this stores "3. apple";
                // a withdrawn answer puts the underscore placeholder back.
                keywordList.set(topicPosition, (topicPosition + 1) + ". " + (position < 0 ? "_________________" : mTerms.get(position).getText()));
                String richText = "";
                // Joins each segment with the blank that follows it, then the final segment.
                for (int i = 0; i < rs.length; i++) {
                    if (i != rs.length - 1) {
                        richText += rs[i] + keywordList.get(i);
                    } else richText += rs[i];
                }

                // Every rendering of the passage prefixes the same "." before handing the text to
                // SpannableStringUtils, so all paths give it text of the same shape.
                SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
                // Without a thumbnail the bundled banner is watermarked and set at once; with one,
                // Glide loads it asynchronously and the passage is only redrawn in
                // onResourceReady.
                if (TextUtils.isEmpty(sectionBean.getItems().get(index).getThumbUrl())) {
                    Drawable drawable = addWaterMark(ContextCompat.getDrawable(ClozeActivity.this, R.mipmap.cloze_banner));
                    // This overload also takes topicPosition and two highlight colours, which set
                    // the active blank apart from the others.
                    mTvContent.setText(SpannableStringUtils.setClickableSpan(ClozeActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(ClozeActivity.this, R.color.color_d8d8d8), ContextCompat.getColor(ClozeActivity.this, R.color.color_3e3e3e), topicPosition, ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), listener));
                } else {
                    Glide.with(ClozeActivity.this)
                            .asDrawable()
                            .load(sectionBean.getItems().get(index).getThumbUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            Drawable drawable = addWaterMark(resource);
                            mTvContent.setText(SpannableStringUtils.setClickableSpan(ClozeActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(ClozeActivity.this, R.color.color_d8d8d8), ContextCompat.getColor(ClozeActivity.this, R.color.color_3e3e3e), topicPosition, ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), listener));
                        }
                    });
                }

                // Question ids are compared as strings. An existing entry for this question is
                // overwritten (removed when the answer is withdrawn) and the method returns, so
                // dataList holds at most one answer per question.
                String id = sectionBean.getItems().get(index).getQuestionList().get(topicPosition).getId() + "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (String.valueOf(dataList.get(i).getQuestionId()).equals(id)) {
                        if (position < 0) dataList.remove(i);
                        else dataList.get(i).setUserAnswer(mTerms.get(position).getId());
                        return;
                    }
                }
                // No stored entry and nothing selected: there is nothing to record.
                if (position < 0) return;

                ClozeAnswerDataVo answerDataBean = new ClozeAnswerDataVo();
                // The id string was built from a number above, so parsing it back yields the same
                // question id.
                answerDataBean.setQuestionId(Long.parseLong(id));
                answerDataBean.setUserAnswer(mTerms.get(position).getId());
                dataList.add(answerDataBean);
            }

        });

    }

    @Override
    protected void initData() {
        if (sectionId != null)
            cloze();

    }

    private void cloze() {
        // The loading indicator is closed in onSuccess.
        showLoading("请稍后...");
        new ClozeDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ClozeSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ClozeSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                // If items is null or shorter than index + 1, nothing is drawn and the screen
                // stays as laid out.
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index)
                    setQuestionData(index);
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ClozeActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Resets all per-item state for the item at index; callers update the index field first,
     * because the other handlers read the field rather than this parameter.
     */
    private void setQuestionData(int index) {
        submit_tv.setVisibility(View.VISIBLE);
        // Directions come from the item first, then from the section, and the reminder row is
        // hidden when both are empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_ll.setVisibility(View.GONE);
            reminder_tv.setText("");
        }
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else if (index == 0) {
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
        // For a section named "Verbs" showing its second of five items the title reads
        // "Verbs(2/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");

        Glide.with(ClozeActivity.this).load(sectionBean.getItems().get(index).getThumbUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)).into(iv_section_pic);
        // 按占位符 {n} 拆分题目文本
        String line = sectionBean.getItems().get(index).getText() + " ";

        String pattern = "\\{\\d+\\}";

        // 创建 Pattern 对象
        Pattern r = Pattern.compile(pattern);

        // A leading placeholder still counts, because split keeps the empty first segment: "{1}x "
        // gives ["", "x "], which is one blank.
        rs = r.split(line);

        // Drafts are keyed by the item id, so each item of the section has its own saved answers.
        history = DBUtils.find(sectionBean.getItems().get(index).getId() + "");

        /***************开始答题时记录题目开始时间*******************************************************************************************************************************/
        startTime = System.currentTimeMillis();
        // Both lists are emptied so nothing from the previous item carries over before the
        // placeholders and draft are rebuilt.
        keywordList.clear();
        dataList.clear();
        // Adds one placeholder per blank, which is one fewer than the number of segments.
        for (int i = 0; i < rs.length; i++) {
            if (i != rs.length - 1) {
                keywordList.add((i + 1) + ". _________________");
            }
        }

        // A score is only shown when the item has a latest personal score.
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        if (history != null) {
            // The draft stores question ids as strings, hence the String.valueOf comparisons
            // below.
            List<AnswerDataBean> historyList = new Gson().fromJson(history.getMainData(),
                    new TypeToken<List<AnswerDataBean>>() {
                    }.getType());
            if (historyList != null) {
                dataList.clear();
                SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
                // For each saved answer, this finds the question with the same id and, among its
                // options, the one with the same id, then writes that option's text into that
                // question's blank.
                for (int i = 0; i < historyList.size(); i++) {
                    for (int j = 0; j < sectionBean.getItems().get(index).getQuestionList().size(); j++) {
                        if (historyList.get(i).getQuestionId().equals(String.valueOf(sectionBean.getItems().get(index).getQuestionList().get(j).getId()))) {
                            for (int k = 0; k < sectionBean.getItems().get(index).getQuestionList().get(j).getOptionList().size(); k++) {
                                if (historyList.get(i).getUserAnswer().equals(sectionBean.getItems().get(index).getQuestionList().get(j).getOptionList().get(k).getId())) {
                                    keywordList.set(j, j + 1 + ". " + sectionBean.getItems().get(index).getQuestionList().get(j).getOptionList().get(k).getText());
                                }
                            }
                        }
                    }
                    // Each saved answer is appended to dataList whether or not a matching question
                    // was found above.
                    ClozeAnswerDataVo answerDataBean = new ClozeAnswerDataVo();
                    answerDataBean.setQuestionId(Long.parseLong(historyList.get(i).getQuestionId()));
                    answerDataBean.setUserAnswer(historyList.get(i).getUserAnswer());
                    dataList.add(answerDataBean);
                }
            }
        }
        // Joins each segment with the blank after it, the same way as in the select listener and
        // in listener.
        String richText = "";
        for (int i = 0; i < rs.length; i++) {
            if (i != rs.length - 1) {
                richText += rs[i] + keywordList.get(i);
            } else richText += rs[i];
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
        if (TextUtils.isEmpty(sectionBean.getItems().get(index).getThumbUrl())) {
            Drawable drawable = addWaterMark(ContextCompat.getDrawable(this, R.mipmap.cloze_banner));
            // This shorter overload gets no active-blank position, so no blank is highlighted when
            // an item is first shown.
            mTvContent.setText(SpannableStringUtils.setClickableSpan(this, drawable, ssb, keywordList, ContextCompat.getColor(this, R.color.color_d8d8d8), ContextCompat.getColor(this, R.color.color_3e3e3e), listener));
        } else {

            Glide.with(this)
                    .asDrawable()
                    .load(sectionBean.getItems().get(index).getThumbUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    Drawable drawable = addWaterMark(resource);
                    mTvContent.setText(SpannableStringUtils.setClickableSpan(ClozeActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(ClozeActivity.this, R.color.color_d8d8d8), ContextCompat.getColor(ClozeActivity.this, R.color.color_3e3e3e), listener));
                }
            });
        }
        Glide.with(this).load(sectionBean.getItems().get(index).getThumbUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)).into(iv_section_pic);

    }

    /**
     * The argument is cast to BitmapDrawable, so callers must pass one; the result is a new
     * BitmapDrawable around the watermarked bitmap.
     */
    private Drawable addWaterMark(Drawable drawable) {
        //得到bitmap
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bmp = bd.getBitmap();
        /**给Bitmap加上水印*/
        Bitmap bitmap = SystemUtils.addWaterMark(bmp, name, ClozeActivity.this);
        //生成drawable
        drawable = new BitmapDrawable(getResources(), bitmap);
        return drawable;
    }

    /**
     * 提交测试
     *
     * @param courseId
     * @param id
     */
    private void submit(String courseId, String id, List<ClozeAnswerDataVo> data) {
        /***************提交答案后获得提交时间*******************************************************************************************************************************/
        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;
        ClozeAnswerVo body = new ClozeAnswerVo();
        body.setCostTime(costTime);
        // courseId and id arrive as strings and are parsed back to longs; a non-numeric string
        // throws NumberFormatException before any request is made.
        body.setCourseId(Long.parseLong(courseId));
        body.setData(data);
        body.setId(Long.parseLong(id));
        body.setSectionId(Long.parseLong(sectionId));
        // Records which item this submit belongs to, because the user can change items before the
        // response arrives.
        final int submitIndex = index;
        new ClozeDrillApi().submitAnswer(Long.parseLong(id), body, new ApiResponseHandlerImpl<ClozeResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ClozeResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(ClozeActivity.this, "答题成功");
                resultBean = object;
                // The score is stored on the item model, so setQuestionData shows it again when
                // the user comes back to this item.
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                if (submitIndex == index) {
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }

                //提交后清空数据库对应数据
                DBUtils.delete(sectionBean.getItems().get(submitIndex).getId() + "");
                // Clearing dataList after a successful submit means a later saveHistory returns
                // early and writes nothing. The draft row was already deleted above, so it is not
                // restored next time. Once the user has moved on, dataList and the screen belong
                // to another item and are left alone.
                if (submitIndex == index) {
                    dataList.clear();
                    setResultData();
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ClozeActivity.this, response.getErrMsg());
                // The answers stay, and the submit button shows again so the item can be sent again.
                if (submitIndex == index) {
                    submit_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Builds the parallel result lists: for each result entry it records the correct flag, finds
     * the question with the same id, and adds the text, wrapped in tabs, of the option matching
     * the correct answer and of the one matching the user answer. Entry i of these lists is paired
     * with blank i below, so the result entries are read in blank order, with one match each.
     */
    private void setResultData() {
        correctList.clear();
        correctAnswerList.clear();
        userAnswerList.clear();
        ClozeDrillVo drillBean = sectionBean.getItems().get(index);
        if (drillBean != null) {
            for (int i = 0; i < resultBean.getData().size(); i++) {
                ClozeResultDataVo data = resultBean.getData().get(i);
                correctList.add(data.getCorrect());
                for (int j = 0; j < drillBean.getQuestionList().size(); j++) {
                    ClozeQuestionVo questionBean = drillBean.getQuestionList().get(j);
                    if (questionBean != null) {
                        if (data.getQuestionId().equals(questionBean.getId())) {
                            for (int k = 0; k < questionBean.getOptionList().size(); k++) {
                                QuestionOptionVo optionBean = questionBean.getOptionList().get(k);

                                if (data.getCorrectAnswer().equals(optionBean.getId())) {
                                    correctAnswerList.add("\t" + optionBean.getText() + "\t");
                                }
                                if (data.getUserAnswer().equals(optionBean.getId())) {
                                    userAnswerList.add("\t" + optionBean.getText() + "\t");
                                }
                            }
                        }
                    }
                }
            }
        }
        String richText = "";
        for (int i = 0; i < rs.length; i++) {
            if (i != rs.length - 1) {
                // A correct blank shows "1. \tgo\t", a wrong one shows the user's choice followed
                // by the correct one, as in "1. \twent\t\tgo\t"; setResultSpan gets the same lists
                // to colour them.
                if (correctList.get(i)) {
                    richText += rs[i] + (i + 1) + ". " + correctAnswerList.get(i);
                } else {
                    richText += rs[i] + (i + 1) + ". " + userAnswerList.get(i) + correctAnswerList.get(i);
                }
            } else richText += rs[i];
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
        mTvContent.setText(SpannableStringUtils.setResultSpan(ssb, correctList, userAnswerList, correctAnswerList, ContextCompat.getColor(this, R.color.color_e02020), ContextCompat.getColor(this, R.color.color_44d7b6)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Every way of leaving the item saves the draft first, while index and history
                // still describe that item.
                saveHistory();
                finish();
                break;
            case R.id.contents_tv:
                saveHistory();
                startActivity(new Intent(this, ClozeContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                if (sectionBean != null) {
                    // Before the section has loaded, feedback is opened with only the section id.
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId() + "");
                }
                startActivity(intent);
                break;
            case R.id.up_question_iv:
                saveHistory();
                preAction();
                break;
            case R.id.next_question_iv:
                saveHistory();
                nextAction();
                break;
            //提交
            case R.id.submit_tv:
                // An empty answer list and a partly answered item are refused separately; with
                // five blanks and four answers, dataList has size 4 against keywordList size 5 and
                // the submit is refused.
                if (dataList == null || dataList.size() == 0) {
                    SystemUtils.makeText(this, "请填写答案");

                    return;
                }
                if (dataList.size() < keywordList.size()) {
                    SystemUtils.makeText(this, "请完成后再提交");

                    return;
                }
                // The submit button and options are hidden while the request runs; a failed
                // request shows the button again.
                submit_tv.setVisibility(View.GONE);
                ll_terms.setVisibility(View.GONE);
                submit(sectionBean.getCourseId() + "", sectionBean.getItems().get(index).getId() + "", dataList);

                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String next = intent.getStringExtra("next");
        if (next != null) {
            if (next.equals("next")) {
                preAction();
            } else if (next.equals("up")) {
                nextAction();
            } else if (next.equals("jump")) {
                // A jump takes the item position from the intent, defaulting to 0, and redraws
                // that item.
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }
        }
    }

    /**
     * On the first item this posts "up" under the tag "toQuestionEvent" for a subscriber outside
     * this class; otherwise it steps back one item. runOnUiThread runs the block at once when it
     * is called from the UI thread.
     */
    private void preAction() {
        ClozeActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        ClozeActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the last item this posts "next" under the same tag instead of moving; it
                // needs sectionBean to be loaded.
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
     * Receives strings posted under the tag "showDialog"; a name starting with the fixed prefix
     * opens the dialog with false, any other name with true.
     */
    @Subscriber(tag = "showDialog")

    public void showDialog(String name) {
        if (name.startsWith("已经是")) {
            showLessonDialog(name, false);
        } else {
            showLessonDialog(name, true);
        }
    }

    /**
     * 课程结束弹窗
     */
    private void showLessonDialog(String name, boolean show) {
        // Confirming the dialog posts "toQuestionListener" and closes this screen without a
        // transition animation.
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                finishWithNoAnime();
            }
        });
        dialogLession.show(name, show);
    }

    /**
     * Saves nothing when no answer was given. Otherwise it serialises dataList to JSON and inserts
     * a row with startTime, or updates the row found when the item was shown; since history and
     * the id come from the current index, this must run before index changes.
     */
    private void saveHistory() {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        String data = new Gson().toJson(dataList);
        String courseId = sectionBean.getCourseId() + "";
        String id = sectionBean.getItems().get(index).getId() + "";
        if (history == null) {
            DBUtils.save(courseId, id, sectionId, startTime, data);
        } else {
            DBUtils.upData(history, id, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveHistory();
    }

    /**
     * Handles a tap on blank span.getPosition(): it loads that question's options into mTerms,
     * preselects the option already answered, rebinds the flow layout, makes that blank the active
     * one, shows the options and redraws the passage with it highlighted.
     */
    private OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick(View widget, ClickableSpanWithUnderline span) {
            mTerms.clear();
            mTerms.addAll(sectionBean.getItems().get(index).getQuestionList().get(span.getPosition()).getOptionList());
            // Calling setSelectedList with no positions clears the selection left over from the
            // previous blank before the stored answer is marked.
            tagAdapter.setSelectedList();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getQuestionId().equals(sectionBean.getItems().get(index).getQuestionList().get(span.getPosition()).getId())) {
                    for (int j = 0; j < mTerms.size(); j++) {
                        if (mTerms.get(j).getId().equals(dataList.get(i).getUserAnswer())) {
                            tagAdapter.setSelectedList(j);
                        }
                    }
                }
            }
            // The adapter is set again after the preselection so the flow layout redraws with the
            // new options and the marked choice.
            id_flow_layout.setAdapter(tagAdapter);

            // mPosition becomes the last option flagged as selected; if no option is flagged it
            // keeps its old value.
            for (int i = 0; i < mTerms.size(); i++) {
                if (mTerms.get(i).getSelect()) {
                    mPosition = i;
                }
            }
            // topicPosition must be set before the redraw below, which highlights the blank at
            // that position, and before the next option tap, which writes to it.
            topicPosition = span.getPosition();
            ll_terms.setVisibility(View.VISIBLE);
            String richText = "";
            for (int i = 0; i < rs.length; i++) {
                if (i != rs.length - 1) {
                    richText += rs[i] + keywordList.get(i);
                } else richText += rs[i];
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);

            if (TextUtils.isEmpty(sectionBean.getItems().get(index).getThumbUrl())) {
                Drawable drawable = addWaterMark(ContextCompat.getDrawable(ClozeActivity.this, R.mipmap.cloze_banner));
                mTvContent.setText(SpannableStringUtils.setClickableSpan(ClozeActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(ClozeActivity.this, R.color.color_d8d8d8), ContextCompat.getColor(ClozeActivity.this, R.color.color_3e3e3e), topicPosition, ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), listener));
            } else {
                Glide.with(ClozeActivity.this)
                        .asDrawable()
                        .load(sectionBean.getItems().get(index).getThumbUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        Drawable drawable = addWaterMark(resource);
                        mTvContent.setText(SpannableStringUtils.setClickableSpan(ClozeActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(ClozeActivity.this, R.color.color_d8d8d8), ContextCompat.getColor(ClozeActivity.this, R.color.color_3e3e3e), topicPosition, ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6), listener));
                    }
                });
            }

        }
    };
    /**
     * Shows each entry of mTerms as a tag and swaps the background and text colour when a tag is
     * selected or deselected.
     */
    private TagAdapter tagAdapter = new TagAdapter<QuestionOptionVo>(mTerms) {
        @Override
        public View getView(FlowLayout parent, int position, QuestionOptionVo o) {
            LayoutInflater mInflater = LayoutInflater.from(ClozeActivity.this);

            // A fresh view is inflated for each option, using the flow layout only for layout
            // parameters and not attaching it.
            TextView tv = (TextView)
                    mInflater.inflate(R.layout.item_terms_tv,
                            id_flow_layout, false);
            tv.setText(o.getText());
            return tv;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            view.setBackgroundResource(R.drawable.flow_text_bg_select_shape);
            ((TextView) view).setTextColor(ContextCompat.getColor(ClozeActivity.this, R.color.white));
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            view.setBackgroundResource(R.drawable.flow_text_bg_shape);
            ((TextView) view).setTextColor(ContextCompat.getColor(ClozeActivity.this, R.color.color_44d7b6));
        }
    };
}
