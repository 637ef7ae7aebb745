/*
 * Runs a fill-in-the-blank drill: it fetches a section of items by the "sectionId" extra, shows
 * one item at a time, and lets the user fill each blank from a tag list of options. Each item's
 * text is split around "{n}" placeholders into the segments in rs. keywordList holds the label for
 * each blank and dataList holds the chosen answers, and both are rebuilt whenever a blank is
 * tapped or an option picked. Submitting sends the answers ordered by blank number and redraws the
 * text with right and wrong marks. Unsubmitted answers are saved locally through DBUtils when the
 * user navigates away and restored when the item is shown again. Stepping past either end of the
 * section is handed off through EventBus.
 */
package com.ralnevia.laotu.activity.completion;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.AnswerDataBean;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CompletionDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompletionSectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.ClickableSpanWithUnderline;
import com.ralnevia.laotu.view.DialogLession;
import com.ralnevia.laotu.view.OnClickListener;
import com.ralnevia.laotu.view.TagAdapter;
import com.ralnevia.laotu.view.TagFlowLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CompletionActivity extends MyBaseActivity {

    /**
     * Options of the current item that back tagAdapter; it is cleared and refilled in place, so
     * the list object handed to the adapter at construction stays the same one.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Answers for the current item, at most one per blank from the option picker, keyed by
     * questionId holding the zero-based blank index as a decimal string.
     */
    private List<AnswerDataBean> dataList = new ArrayList<>();
    /**
     * Display label for each blank, "n. _________________" while empty or "n. answer" once chosen;
     * it holds rs.length - 1 entries.
     */
    private List<String> keywordList = new ArrayList<>();
    /**
     * Local draft record for the current item, or null when none exists; saveHistory uses it to
     * choose between inserting and updating.
     */
    private HistoryDataBean history;
    private CompletionSectionVo sectionBean;
    private CompletionResultVo resultBean;
    /**
     * Zero-based index of the blank being edited, taken from the tapped span.
     */
    private int topicPosition = 0;
    private String sectionId = "";
    private String name = "";
    /**
     * Text segments of the current item; a blank sits between each pair of neighbours, so there
     * are rs.length - 1 blanks.
     */
    private String[] rs;
    /**
     * Position of the shown item within sectionBean.getItems().
     */
    private int index = 0;
    /**
     * Set each time an item is shown; submit reports submitTime - startTime in milliseconds, and
     * the draft record also stores it.
     */
    private long startTime = 0;
    private long submitTime = 0;
    /**
     * The three lists below run parallel to the result data, one entry per blank.
     */
    private List<String> correctAnswerList = new ArrayList<>();
    private List<String> userAnswerList = new ArrayList<>();
    private List<Boolean> correctList = new ArrayList<>();


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_choose_word);
    }

    ImageView iv_surface_plot;
    TextView submit_tv, contents_tv;
    TextView up_question_iv, next_question_iv;
    TextView question_title_tv;
    TextView tv_gap_filling, recent_score_tv;
    TagFlowLayout id_flow_layout;
    LinearLayout ll_terms;
    LinearLayout reminder_ll;
    TextView reminder_tv;

    @Override
    protected void getDataFromLocal() {
        // sectionId can be null when the extra is absent, and initData then skips the fetch.
        sectionId = getIntent().getStringExtra("sectionId");
        name = getIntent().getStringExtra("name");
        // A link movement method is needed so taps reach the clickable spans that mark the blanks.
        tv_gap_filling.setMovementMethod(LinkMovementMethod.getInstance());//设置为可分割的，分割为子view
        tv_gap_filling.setHighlightColor(ContextCompat.getColor(this, R.color.color_d8d8d8));//设置点击背景颜色

    }

    @Override
    protected void initView() {

        // Fires when an option tag is picked for the blank at topicPosition: it updates that
        // blank's label, redraws the text, then records the answer.
        id_flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // If the set holds several positions, the last one iterated wins.
                for (Integer o : selectPosSet) {
                    keywordList.set(topicPosition, topicPosition + 1 + ". " + mData.get(o));
                }
                String richText = "";
                // Each segment followed by a blank is joined with it; the trailing segment follows.
                for (int i = 0; i < rs.length; i++) {
                    if (i != rs.length - 1) {                           //最后一行不再加下划线
                        richText = richText + rs[i] + keywordList.get(i);
                    } else {
                        richText = richText + rs[i];
                    }
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
                // Without a thumbnail the bundled banner is drawn at once; otherwise the text is
                // redrawn only when Glide delivers the image.
                if(TextUtils.isEmpty(sectionBean.getItems().get(index).getThumbUrl())) {
                    Drawable drawable = addWaterMark(ContextCompat.getDrawable(CompletionActivity.this, R.mipmap.completion_banner));
                    // Passing topicPosition and the extra pair of colours marks the blank being
                    // edited.
                    tv_gap_filling.setText(SpannableStringUtils.setClickableSpan(CompletionActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(CompletionActivity.this,
                            R.color.color_d8d8d8), ContextCompat.getColor(CompletionActivity.this, R.color.color_3e3e3e), topicPosition,
                            ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6), ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6
                    ), listener));
                } else {
                    Glide.with(CompletionActivity.this).asDrawable().load(sectionBean.getItems().get(index).getThumbUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Drawable drawable = addWaterMark(resource);
                            tv_gap_filling.setText(SpannableStringUtils.setClickableSpan(CompletionActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(CompletionActivity.this,
                                    R.color.color_d8d8d8), ContextCompat.getColor(CompletionActivity.this, R.color.color_3e3e3e), topicPosition,
                                    ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6), ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6
                            ), listener));
                        }
                    });
                }

                // Updates the existing entry for this blank and returns, so a blank never gets a
                // second entry; questionId must parse as an int or parseInt throws.
                for (int i = 0; i < dataList.size(); i++) {
                    if (Integer.parseInt(dataList.get(i).getQuestionId()) == topicPosition) {
                        for (Integer it : selectPosSet) {
                            dataList.get(i).setUserAnswer(mData.get(it));
                        }
                        return;
                    }
                }
                // No entry yet for this blank, so a new one is appended.
                AnswerDataBean data = new AnswerDataBean();
                data.setQuestionId(topicPosition + "");
                for (Integer it : selectPosSet) {
                    data.setUserAnswer(mData.get(it));
                }
                dataList.add(data);
            }
        });
    }

    @Override
    protected void initData() {
        if (sectionId != null) {
            completion();
        }
    }

    //获取题的信息
    private void completion() {
        showLoading("请稍后...");
        // Long.parseLong throws for an empty or non-numeric sectionId; on success the item at
        // index is shown only if the list is long enough.
        new CompletionDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<CompletionSectionVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CompletionSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index) {
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // On failure only the server's error message is shown.
                SystemUtils.makeText(CompletionActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //显示题目
    private void setQuestionData(int index) {
        submit_tv.setVisibility(View.VISIBLE);
        // Arrow visibility depends on whether the item is first, last or in the middle of a
        // section with more than one item.
        if (sectionBean.getItems().size() > 1) {
            //最后一页
            if (index == sectionBean.getItems().size() - 1) {
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            } else if (index == 0) {//第一页
                up_question_iv.setVisibility(View.INVISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            } else {//中间一页
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }
        } else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);

        // The item's own directions take priority over the section's, and the reminder is hidden
        // when neither is set.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else if (!TextUtils.isEmpty(sectionBean.getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getDirections());
        } else {
            reminder_ll.setVisibility(View.GONE);
        }
        // Example: item index 1 of 5 in section "Unit" gives "Unit(2/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        GlideLoadUtils.getInstance().glideLoad(this, sectionBean.getItems().get(index).getThumbUrl(), iv_surface_plot, R.mipmap.zhanweitu);

        String regEx = "\\{\\d+\\}";
        Pattern pat = Pattern.compile(regEx);
        // The appended space keeps a final segment after a trailing placeholder, because
        // Pattern.split drops trailing empty strings: "A{1}B{2}" + " " splits into ["A", "B", "
        // "], giving two blanks, where "A{1}B{2}" alone would give ["A", "B"] and only one.
        rs = pat.split(sectionBean.getItems().get(index).getText() + " ");

        // Looks up a saved draft for this item by its id.
        history = DBUtils.find(sectionBean.getItems().get(index).getId().longValue() + "");
        // The timer restarts whenever an item is shown, including on a return to an earlier one.
        startTime = System.currentTimeMillis();
        keywordList.clear();
        dataList.clear();
        // Adds one empty label per blank, none for the final segment.
        for (int i = 0; i < rs.length; i++) {
            if (i != rs.length - 1) {                           //最后一行不再加下划线
                keywordList.add((i + 1) + ". _________________");
            }
        }
        // Restores the draft: all saved answers go into dataList, and each blank whose index
        // matches a saved questionId shows that answer; if several match, the last one wins.
        if (history != null) {
            List<AnswerDataBean> historyList = new Gson().fromJson(history.getMainData(), new TypeToken<List<AnswerDataBean>>() {
            }.getType());
            if (historyList != null) {
                SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
                dataList.addAll(historyList);
                for (int i = 0; i < keywordList.size(); i++) {
                    for (int j = 0; j < dataList.size(); j++) {
                        if (Integer.parseInt(dataList.get(j).getQuestionId()) == i) {
                            keywordList.set(i, (i + 1) + ". " + dataList.get(j).getUserAnswer());
                        }
                    }
                }
            }
        }

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }

        // Same assembly as after a pick, but this overload takes no topicPosition, so no blank is
        // marked as being edited.
        String richText = "";
        for (int i = 0; i < rs.length; i++) {
            if (i != rs.length - 1) {                           //最后一行不再加下划线
                richText = richText + rs[i] + keywordList.get(i);
            } else {
                richText = richText + rs[i];
            }
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
        if(TextUtils.isEmpty(sectionBean.getItems().get(index).getThumbUrl())) {
            Drawable drawable = addWaterMark(ContextCompat.getDrawable(this, R.mipmap.completion_banner));
            tv_gap_filling.setText(SpannableStringUtils.setClickableSpan(this, drawable, ssb, keywordList, ContextCompat.getColor(this, R.color.color_d8d8d8), ContextCompat.getColor(this, R.color.color_3e3e3e), listener));
        } else {
            Glide.with(this).asDrawable().load(sectionBean.getItems().get(index).getThumbUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    Drawable drawable = addWaterMark(resource);
                    tv_gap_filling.setText(SpannableStringUtils.setClickableSpan(CompletionActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(CompletionActivity.this, R.color.color_d8d8d8), ContextCompat.getColor(CompletionActivity.this, R.color.color_3e3e3e), listener));
                }
            });
        }


        // Loads the thumbnail into the header image with center crop, using the same placeholder
        // while loading and on error.
        Glide.with(this).load(sectionBean.getItems().get(index).getThumbUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.zhanweitu)
                        .error(R.mipmap.zhanweitu))
                .into(iv_surface_plot);
        // Refills the options and resets the adapter so the tags show this item's choices.
        mData.clear();
        mData.addAll(sectionBean.getItems().get(index).getOptionList());
        id_flow_layout.setAdapter(tagAdapter);
    }

    /**
     * Draws each option as an inflated item_terms_tv text view and restyles it for three states:
     * picked, not picked, and the isSelected callback.
     */
    private TagAdapter tagAdapter = new TagAdapter<String>(mData) {
        @Override
        public View getView(FlowLayout parent, int position, String o) {
            LayoutInflater mInflater = LayoutInflater.from(CompletionActivity.this);
            TextView view = (TextView) mInflater.inflate(R.layout.item_terms_tv, id_flow_layout, false);
            view.setText(o);
            return view;
        }

        @Override
        public void onSelected(int position, View view) {
            super.onSelected(position, view);
            // A picked tag gets the select background and white text.
            view.setBackgroundResource(R.drawable.flow_text_bg_select_shape);
            ((TextView) view).setTextColor(ContextCompat.getColor(CompletionActivity.this, R.color.white));
        }

        @Override
        public void unSelected(int position, View view) {
            super.unSelected(position, view);
            // An unpicked tag returns to the outline background with teal text.
            view.setBackgroundResource(R.drawable.flow_text_bg_shape);
            ((TextView) view).setTextColor(ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6));
        }

        @Override
        public void isSelected(int position, View view) {
            super.isSelected(position, view);
            view.setBackgroundResource(R.drawable.matching_question_terms_shape);
            ((TextView) view).setTextColor(ContextCompat.getColor(CompletionActivity.this, R.color.color_282b37));
        }
    };

    //提交答案
    private void submit(String courseId, String id, List<AnswerDataBean> data) {
        // Answers are sent ordered by blank number, with the time spent since the item was shown.
        showLoading("请稍后...");
        submitTime = System.currentTimeMillis();
        long costTime = submitTime - startTime;
        List<String> strData = bubbleSort(data, data.size());
        CompletionAnswerVo body = new CompletionAnswerVo();

        body.setCostTime(costTime);
        // Long.decode parses the id strings built from the section and item ids.
        body.setCourseId(Long.decode(courseId));
        body.setData(strData);
        body.setId(Long.decode(id));
        body.setSectionId(Long.decode(sectionId));
        new CompletionDrillApi().submitAnswer(Long.parseLong(id), body, new ApiResponseHandlerImpl<CompletionResultVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CompletionResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(CompletionActivity.this, "答题成功");
                // On success the item's latest score is updated on screen, the local draft is
                // deleted, and the text is redrawn as the result.
                resultBean = object;
                sectionBean.getItems().get(index).setPersonalLatestScore(resultBean.getScore());//改变最新分数
                recent_score_tv.setVisibility(View.VISIBLE);
                recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
                DBUtils.delete(sectionBean.getItems().get(index).getId().longValue() + "");//删除本地历史数据
                dataList.clear();
                setResultData();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // The answers stay and the submit button with them, so the item can be sent again.
                closeLoading();
                SystemUtils.makeText(CompletionActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //显示结果
    private void setResultData() {

        // Result data entry i is read as blank i; fewer entries than blanks makes correctList.get
        // throw in the loop below.
        correctList.clear();
        correctAnswerList.clear();
        userAnswerList.clear();
        CompletionDrillVo drillBean = sectionBean.getItems().get(index);
        if (drillBean != null) {
            for (int i = 0; i < resultBean.getData().size(); i++) {
                CompletionResultDataVo data = resultBean.getData().get(i);
                correctList.add(data.getCorrect());
                // Answers are padded with tabs before they are joined into the text.
                correctAnswerList.add("\t" + data.getCorrectAnswer() + "\t");
                userAnswerList.add("\t" + data.getUserAnswer() + "\t");
            }
        }

        String richText = "";
        for (int i = 0; i < rs.length; i++) {
            if (i != rs.length - 1) {                           //最后一行不再加下划线
                // A correct blank shows "n. " plus the correct answer; a wrong one shows the
                // user's answer followed by the correct one.
                if (correctList.get(i)) {
                    richText = richText + rs[i] + (i + 1) + ". " + correctAnswerList.get(i);
                } else {
                    richText = richText + rs[i] + (i + 1) + ". " + userAnswerList.get(i) + correctAnswerList.get(i);
                }
            } else {
                richText = richText + rs[i];
            }
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
        // setResultSpan colours the answers from correctList using the two colours passed.
        tv_gap_filling.setText(SpannableStringUtils.setResultSpan(ssb, correctList, userAnswerList, correctAnswerList, ContextCompat.getColor(this, R.color.color_e02020), ContextCompat.getColor(this, R.color.color_44d7b6)));
    }

    //按题号排序，返回用户答案列表，n是data中元素的个数
    private List<String> bubbleSort(List<AnswerDataBean> data, int n) {
        // Returns the user answers ordered by numeric questionId; a copy of data is sorted so the
        // caller's list keeps its order. Example: ids ["2","0","1"] with answers [c,a,b] become
        // [a,b,c] after the first pass, and the second pass makes no swap and stops.
        List<String> strData = new ArrayList<>();
        int i, j;
        String temp;
        // An empty list returns empty, and a single answer needs no sorting.
        if (n < 1) return strData;
        for (i = 0; i < data.size(); i++) {
            strData.add(data.get(i).getUserAnswer());
        }
        if (n == 1) return strData;
        List<AnswerDataBean> sortData = new ArrayList<>(data);
        // Each pass moves the largest remaining id to the end; strData and sortData swap together
        // so the answers follow their ids.
        for (i = 0; i < n; i++)     //表示n次排序过程。
        {
            boolean flag = false;
            for (j = 0; j < n - i - 1; j++) {
                if (Integer.parseInt(sortData.get(j).getQuestionId()) > Integer.parseInt(sortData.get(j + 1).getQuestionId()))   ///前面的数字大于后面的数字就交换
                {
                    //交换第j项和第j+1项
                    temp = strData.get(j);
                    strData.set(j, strData.get(j + 1));
                    strData.set(j + 1, temp);
                    AnswerDataBean tempData = sortData.get(j);
                    sortData.set(j, sortData.get(j + 1));
                    sortData.set(j + 1, tempData);
                    flag = true;
                }
            }
            // A pass with no swap means the order is final.
            if (!flag)
                break;

        }
        return strData;
    }

    /**
     * Fires when a blank is tapped: it makes that blank current, shows the option panel with its
     * saved answer pre-picked, and redraws the text with the blank marked.
     */
    private OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View widget, ClickableSpanWithUnderline span) {

                // Setting the adapter again rebuilds the tags before the selection is reapplied.
                id_flow_layout.setAdapter(tagAdapter);
                topicPosition = span.getPosition();
                tagAdapter.setSelectedList();
                for(int i = 0; i < dataList.size(); i++) {
                    // Pre-picks the saved answer only if it is still one of the current options.
                    if (Integer.parseInt(dataList.get(i).getQuestionId()) == topicPosition && mData.indexOf(dataList.get(i).getUserAnswer()) != -1) {
                        tagAdapter.setSelectedList(mData.indexOf(dataList.get(i).getUserAnswer()));
                    }
                }
                ll_terms.setVisibility(View.VISIBLE);
                String richText = "";
                for (int i = 0; i < rs.length; i++) {
                    if (i != rs.length - 1) {                           //最后一行不再加下划线
                        richText = richText + rs[i] + keywordList.get(i);
                    } else {
                        richText = richText + rs[i];
                    }
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder("." + richText);
                if(TextUtils.isEmpty(sectionBean.getItems().get(index).getThumbUrl())) {
                    Drawable drawable = addWaterMark(ContextCompat.getDrawable(CompletionActivity.this, R.mipmap.completion_banner));
                    tv_gap_filling.setText(SpannableStringUtils.setClickableSpan(CompletionActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(CompletionActivity.this,
                            R.color.color_d8d8d8), ContextCompat.getColor(CompletionActivity.this, R.color.color_3e3e3e), topicPosition,
                            ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6), ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6
                    ), listener));
                } else {
                    Glide.with(CompletionActivity.this).asDrawable().load(sectionBean.getItems().get(index).getThumbUrl()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Drawable drawable = addWaterMark(resource);
                            tv_gap_filling.setText(SpannableStringUtils.setClickableSpan(CompletionActivity.this, drawable, ssb, keywordList, ContextCompat.getColor(CompletionActivity.this,
                                    R.color.color_d8d8d8), ContextCompat.getColor(CompletionActivity.this, R.color.color_3e3e3e), topicPosition,
                                    ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6), ContextCompat.getColor(CompletionActivity.this, R.color.color_44d7b6
                            ), listener));
                        }
                    });
                }

            }
        };

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_back:
                saveHistory();
                finish();
                break;

            case R.id.contents_tv:
                saveHistory();
                startActivity(new Intent(this, CompletionContentsActivity.class).putExtra("sectionId", sectionId));
                break;

            case R.id.submit_tv:
                // An empty answer list only shows a prompt; fewer answers than blanks blocks the
                // submit.
                if (dataList == null || dataList.size() == 0) {
                    SystemUtils.makeText(this, "请填写答案");
                } else if (dataList.size() < keywordList.size()) {
                    SystemUtils.makeText(this, "请完成后再提交");
                    return;
                } else {
                    // The option panel is hidden before the answers are sent.
                    ll_terms.setVisibility(View.GONE);
                    submit(sectionBean.getCourseId().longValue() + "", sectionBean.getItems().get(index).getId().longValue() + "", dataList);
                }
                break;

            case R.id.feedback_tv:
                intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // The item id is added only once the section has loaded.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;

            case R.id.up_question_iv:
                // The draft is saved before moving, because setQuestionData clears dataList.
                saveHistory();
                preAction();
                break;

            case R.id.next_question_iv:
                saveHistory();
                nextAction();
                break;

            default:
                break;
        }
    }

    private void preAction() {
        // At the first item, instead of stepping back, it posts "up" with tag "toQuestionEvent"
        // for a subscriber to handle.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == 0) {//是第一页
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
                // Needs sectionBean loaded; at the last item it posts "next" instead of stepping
                // forward.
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
     * Receives EventBus posts tagged "showDialog"; a message starting with "已经是" shows the dialog
     * with false, any other message with true.
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        if (name.startsWith("已经是")) {
            showLessonDialog(name, false);
        } else {
            showLessonDialog(name, true);
        }
    }

    private void showLessonDialog(String name, boolean show) {
        // Confirming the dialog posts "toQuestionListener" and closes this screen without
        // animation.
        DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post("toQuestionListener", "toQuestionListener");
                CompletionActivity.this.finishWithNoAnime();
            }
        });
        dialogLession.show(name, show);
    }

    private void saveHistory() {
        // Nothing is saved while no answer has been picked.
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        String data = new Gson().toJson(dataList);
        // Needs sectionBean loaded, because it reads the course and item ids.
        String courseId = sectionBean.getCourseId().longValue() + "";
        String id = sectionBean.getItems().get(index).getId().longValue() + "";

        if (history == null) {
            DBUtils.save(courseId, id, sectionId, startTime, data);
        } else {
            DBUtils.upData(history, id, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The draft is still saved after super.onBackPressed, since the method carries on once the
        // finish is requested.
        super.onBackPressed();
        saveHistory();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-delivered intents reuse the step actions, or jump straight to the "index" extra
        // (default 0) without saving the draft.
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
    }

    private Drawable addWaterMark (Drawable drawable) {
        // The drawable must be a BitmapDrawable or the cast throws; the "name" extra is stamped
        // onto its bitmap, which is wrapped with this activity's resources.
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap bmp = bd.getBitmap();
        Bitmap bitmap = SystemUtils.addWaterMark(bmp, name, this);
        Drawable result = new BitmapDrawable(getResources(), bitmap);
        return result;
    }
}
