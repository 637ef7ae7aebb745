/*
 * Presents one matching item at a time: each definition of the item is a row, and the user pairs a
 * row with one of the item's terms. The item comes from a section fetched through
 * MatchDrillApi.getSection. setQuestionData(index) rebuilds the row list (mData) and the term list
 * (mTerms) and restores any locally saved draft. Tapping a row and then a tag writes that term as
 * the row's option. saveHistory writes the options as JSON before the user leaves the item, and
 * submit sends them and opens the answer screen. Moving to an item that has reading text goes
 * through CourseMatchingActivity, which returns here through onNewIntent.
 */
package com.ralnevia.laotu.activity.match;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.MatchingQuestionAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.entity.HistoryDataBean;
import com.ralnevia.laotu.entity.MatchingDataBean;
import com.ralnevia.laotu.entity.TermsBean;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.MatchDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.MatchAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchDrillVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.MatchSectionVo;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.TagAdapter;
import com.ralnevia.laotu.view.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Headers;

public class MatchingQuestionActivity extends MyBaseActivity {


    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.original_ll)
    LinearLayout original_ll;
    @BindView(R.id.reminder_tv)
    TextView reminder_tv;

    @BindView(R.id.matching_question_rv)
    RecyclerView matching_question_rv;
    private MatchingQuestionAdapter matchingQuestionAdapter;
    /**
     * One entry per definition of the current item. option holds the chosen term's text and is
     * empty or null while the row is unanswered, and select marks the highlighted row.
     */
    private List<MatchingDataBean> mData = new ArrayList<>();


    @BindView(R.id.id_flow_layout)
    TagFlowLayout id_flow_layout;
    /**
     * tagAdapter is built on this same list, so it is only cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<TermsBean> mTerms = new ArrayList<>();

    @BindView(R.id.ll_terms)
    LinearLayout ll_terms;
    @BindView(R.id.up_question_iv)
    TextView up_question_iv;
    @BindView(R.id.next_question_iv)
    TextView next_question_iv;
    @BindView(R.id.recent_score_tv)
    TextView recent_score_tv;
    @BindView(R.id.contents_tv)
    TextView contents_tv;

    /**
     * Parsed with Long.parseLong when the section is fetched and when an answer is submitted, so
     * it must hold a numeric id by then.
     */
    private String sectionId = "";
    /**
     * Zero-based position of the shown item in sectionBean.getItems().
     */
    private int index = 0;


    /**
     * Set each time an item is shown. submit subtracts it from the current time, so an item shown
     * at 10,000 ms and submitted at 70,000 ms is sent with a costTime of 60,000.
     */
    private long startTime = 0;
    private long submitTime = 0;
    private MatchResultVo resultBean;
    private MatchSectionVo sectionBean;

    /**
     * The stored draft for the current item, or null if there is none. saveHistory uses it to
     * decide between inserting a new record and updating this one.
     */
    private HistoryDataBean history;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_matching_question);
    }

    @Override
    protected void getDataFromLocal() {
        // If the extra is absent, sectionId becomes null and initData skips loading.
        sectionId = getIntent().getStringExtra("sectionId");
        index = getIntent().getIntExtra("index", 0);


        // The adapter is created here because initView attaches listeners to it, so this method
        // has to run first.
        SystemUtils.configRecyclerView(matching_question_rv, new LinearLayoutManager(this));
        matchingQuestionAdapter = new MatchingQuestionAdapter(mData);
        matching_question_rv.setAdapter(matchingQuestionAdapter);


    }


    @Override
    protected void initView() {
        // Tapping a row opens the term panel, moves the highlight from the previously active row
        // to the tapped one, and makes that row the target of the next tag pick.
        matchingQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ll_terms.setVisibility(View.VISIBLE);
                termsPosition = 0;
                mData.get(questionPosition).setSelect(false);
                mData.get(position).setSelect(true);
                questionPosition = position;
                tagAdapter.setSelectedList();
                // The tag whose text equals this row's current option is passed to
                // setSelectedList. If several terms share that text, each matching index is
                // passed.
                if (!TextUtils.isEmpty(mData.get(position).getOption())) {
                    for (int i = 0; i < mTerms.size(); i++) {
                        if (mData.get(position).getOption().equals(mTerms.get(i).getTerms())) {
                            tagAdapter.setSelectedList(i);
                        }
                    }
                }
                // collect the terms already used by any question
                Set<Integer> set = new HashSet<>();
                // For example, options "A", "", "C" against terms A, B, C yield {0, 2}: row 1 is
                // skipped because it is empty, and rows 0 and 2 match terms 0 and 2.
                for (int i = 0; i < mData.size(); i++) {
                    if (!TextUtils.isEmpty(mData.get(i).getOption())) {

                        for (int j = 0; j < mTerms.size(); j++) {

                            if (mData.get(i).getOption().equals(mTerms.get(j).getTerms())) {
                                set.add(j);
                            }
                        }

                    }
                }
                // The marked set covers terms used by any row, not only the tapped one.
                id_flow_layout.setCheckView(set);
                id_flow_layout.setAdapter(tagAdapter);
                matchingQuestionAdapter.notifyDataSetChanged();
            }
        });

        id_flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The loop keeps the last index in the set's iteration order, so a one-element set
                // gives that element.
                int position = 0;
                for (int i : selectPosSet) {
                    position = i;
                }
                // The select flag moves from the previously picked term to the new one, and the
                // term's text becomes the option of the row in questionPosition, which is the last
                // tapped row, or row 0 right after an item loads.
                mTerms.get(termsPosition).setSelect(false);
                mTerms.get(position).setSelect(true);
                termsPosition = position;
                mData.get(questionPosition).setOption(mTerms.get(position).getTerms());
                matchingQuestionAdapter.notifyDataSetChanged();

                tagAdapter.setSelectedList();
                if (!TextUtils.isEmpty(mData.get(questionPosition).getOption())) {
                    for (int i = 0; i < mTerms.size(); i++) {
                        if (mData.get(questionPosition).getOption().equals(mTerms.get(i).getTerms())) {
                            tagAdapter.setSelectedList(i);
                        }
                    }
                }
                // The used-term set is rebuilt the same way as in the row-click handler, so the
                // new pairing shows at once.
                Set<Integer> set = new HashSet<>();
                for (int i = 0; i < mData.size(); i++) {
                    if (!TextUtils.isEmpty(mData.get(i).getOption())) {

                        for (int j = 0; j < mTerms.size(); j++) {

                            if (mData.get(i).getOption().equals(mTerms.get(j).getTerms())) {
                                set.add(j);
                            }
                        }

                    }
                }
                id_flow_layout.setCheckView(set);
                id_flow_layout.setAdapter(tagAdapter);
            }
        });
    }


    @Override
    protected void initData() {
        // The section is loaded only when the intent carried a sectionId.
        if (sectionId != null) {
            match();
        }
    }

    private void match() {


        // The loading indicator is closed in both onSuccess and onFinish.
        showLoading("请稍后...");
        new MatchDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<MatchSectionVo>(MatchingQuestionActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MatchSectionVo object) {
                super.onSuccess(object);
                closeLoading();

                sectionBean = object;
                // The requested index must exist. With 3 items and an index of 3, nothing is
                // shown.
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
     * Row in mData that receives the next tag pick. setQuestionData resets it to 0.
     */
    private int questionPosition = 0;
    /**
     * Term whose select flag is currently on. It is reset to 0 together with questionPosition.
     */
    private int termsPosition = 0;

    private void setQuestionData(int index) {
        // Rewritten from the loaded section, so later requests and extras carry the section's own
        // id.
        sectionId = "" + sectionBean.getId().longValue();
        questionPosition = 0;
        termsPosition = 0;
        // With 3 items: index 0 hides "up", index 2 hides "next", and index 1 shows both; a single
        // item hides both. The up and next handlers read index - 1 and index + 1, so hiding the
        // buttons at the ends keeps those reads inside the list.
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
        // The item's own directions take priority, then the section's directions; if neither is
        // set, the reminder is hidden.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_tv.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else {
            if (!TextUtils.isEmpty(sectionBean.getDirections())) {
                reminder_tv.setVisibility(View.VISIBLE);
                reminder_tv.setText(sectionBean.getDirections());
            } else {
                reminder_tv.setVisibility(View.GONE);
            }
        }
        // The title shows a one-based position, for example index 1 of 3 items gives "(2/3)" after
        // the section name.
        title_tv.setText(sectionBean.getName() + "(" + (index + 1) + "/" + sectionBean.getItems().size() + ")");
        startTime = System.currentTimeMillis();
        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // Both lists are rebuilt from the item, one row per definition string and one tag per term
        // string, in server order.
        mData.clear();
        for (int i = 0; i < sectionBean.getItems().get(index).getDefinition().size(); i++) {
            MatchingDataBean dataBean = new MatchingDataBean();
            dataBean.setDefinition(
                    sectionBean.getItems().get(index).getDefinition().get(i)

            );
            mData.add(dataBean);
        }

        mTerms.clear();
        for (int i = 0; i < sectionBean.getItems().get(index).getTerms().size(); i++) {
            TermsBean term = new TermsBean();
            term.setTerms(sectionBean.getItems().get(index).getTerms().get(i));
            mTerms.add(term);
        }


        // restore unsubmitted answers saved locally for this question
        history = DBUtils.find(sectionBean.getItems().get(index).getId().longValue() + "");
        if (history != null) {
            SystemUtils.makeText(this, "当前题目未提交或没做完哦，已为您恢复");
            Gson gson = new Gson();
            // The draft is a JSON array of option strings, one per definition and in row order,
            // with null or empty entries for rows not yet answered.
            List<String> historyList = gson.fromJson(history.getMainData(), new TypeToken<List<String>>() {
            }.getType());
            // A draft whose length differs from the current number of definitions is deleted from
            // the store and emptied here. For example, 5 saved options against 4 definitions means
            // nothing is restored.
            if (historyList.size() != mData.size()) {
                DBUtils.delete(sectionBean.getItems().get(index).getId().longValue() + "");
                historyList.clear();
            }
            for (int i = 0; i < historyList.size(); i++) {
                // Null entries leave their row unanswered. Each restored option also flags every
                // term with the same text as selected.
                if (historyList.get(i) != null) {
                    mData.get(i).setOption(historyList.get(i));
                    for (int j = 0; j < mTerms.size(); j++) {
                        if (historyList.get(i).equals(mTerms.get(j).getTerms())) {
                            mTerms.get(j).setSelect(true);
                        }
                    }
                }
            }
        }


        matchingQuestionAdapter.notifyDataSetChanged();
        // The reading-text bar appears only when the item has reading text. Its click opens
        // CourseMatchingActivity with type "1".
        if (sectionBean.getItems().get(index).getReadingText() == null) {
            original_ll.setVisibility(View.GONE);
        } else {
            original_ll.setVisibility(View.VISIBLE);
        }


        id_flow_layout.setAdapter(tagAdapter);

    }

    /**
     * Java runs field initializers in textual order, so mTerms is already assigned when this
     * adapter captures it; the adapter has to stay declared after mTerms.
     */
    private TagAdapter tagAdapter =
            new com.ralnevia.laotu.view.TagAdapter<TermsBean>(mTerms) {
                @Override
                public View getView(FlowLayout parent, int position, TermsBean o) {
                    LayoutInflater mInflater = LayoutInflater.from(MatchingQuestionActivity.this);
                    // The tag is inflated with the flow layout as its parent for layout parameters
                    // but is not attached here.
                    TextView view = (TextView) mInflater.inflate(R.layout.item_terms_tv, id_flow_layout, false);
                    view.setText(o.getTerms());
                    return view;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    // A tag in the onSelected state gets the selected background and white text.
                    view.setBackgroundResource(R.drawable.flow_text_bg_select_shape);
                    ((TextView) view).setTextColor(ContextCompat.getColor(MatchingQuestionActivity.this, R.color.white));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    // A tag in the unSelected state goes back to the plain background and the
                    // color_44d7b6 text color.
                    view.setBackgroundResource(R.drawable.flow_text_bg_shape);
                    ((TextView) view).setTextColor(ContextCompat.getColor(MatchingQuestionActivity.this, R.color.color_44d7b6));
                }

                @Override
                public void isSelected(int position, View view) {
                    super.isSelected(position, view);
                    // The isSelected state gets a third look, the matching_question_terms_shape
                    // background with color_282b37 text.
                    view.setBackgroundResource(R.drawable.matching_question_terms_shape);
                    ((TextView) view).setTextColor(ContextCompat.getColor(MatchingQuestionActivity.this, R.color.color_282b37));
                }
            };


    /**
     * Sends one answer per definition for item id, in row order, together with the time spent
     * since the item was shown.
     */
    private void submit(long courseId, long id, List<String> data) {

        submitTime = System.currentTimeMillis();
        final long costTime = submitTime - startTime;


        MatchAnswerVo body = new MatchAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(courseId);
        body.setData(data);
        body.setId(id);
        body.setSectionId(Long.parseLong(sectionId));
        // The index is captured now because the user may move to another item before the response
        // arrives; the success handler works on this item even so.
        final int submitIndex = index;
        new MatchDrillApi().submitAnswer(id, body, new ApiResponseHandlerImpl<MatchResultVo>(MatchingQuestionActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MatchResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(MatchingQuestionActivity.this, "答题成功");

                resultBean = object;
                // On success, while the submitted item is still shown, local answers and term flags
                // are cleared. The score is stored on the item so the "recent score" label stays
                // correct when revisiting.
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                if (submitIndex == index) {
                    for (int i = 0; i < mData.size(); i++) {
                        mData.get(i).setOption("");
                        mData.get(i).setSelect(false);
                    }
                    for (int i = 0; i < mTerms.size(); i++) {
                        mTerms.get(i).setSelect(false);
                        mTerms.get(i).setCheck(false);
                    }
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());


                    matchingQuestionAdapter.notifyDataSetChanged();
                }
                // The draft of the submitted item is deleted whether or not that item is still on
                // screen, so it is not offered again after a successful submit.
                DBUtils.delete(sectionBean.getItems().get(submitIndex).getId().longValue() + "");
                // The answer screen gets the result plus the section id and the submitted index.
                startActivity(new Intent(MatchingQuestionActivity.this, MatchingAnswerActivity.class)
                        .putExtra("resultBean", resultBean)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", submitIndex));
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
     * Saves the current options as the item's draft. Nothing is written when every option is
     * empty: for example, options "", null, "" give a count of 0 and the method returns. It reads
     * sectionBean, so it expects the section to have loaded.
     */
    private void saveHistory() {
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            dataList.add(mData.get(i).getOption());
        }
        int num = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (!TextUtils.isEmpty(dataList.get(i))) {
                num++;
            }
        }
        if (num == 0) {
            return;
        }
        Gson gson = new Gson();
        String data = gson.toJson(dataList);
        String courseId = sectionBean.getCourseId().longValue() + "";
        String id = sectionBean.getItems().get(index).getId().longValue() + "";
        if (history == null) {
            // A new record stores the course, item and section ids plus the time the item was
            // first shown.
            DBUtils.save(courseId, id, sectionId, startTime, data);
        } else {
            // An existing record is updated in place with the latest options.
            DBUtils.upData(history, id, data);
        }

    }


    @OnClick({
            R.id.img_back,
            R.id.original_ll,
            R.id.contents_tv,
            R.id.submit_tv,
            R.id.up_question_iv,
            R.id.next_question_iv,
            R.id.feedback_tv
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                // Back returns to the course details screen and closes this one without saving a
                // draft.
                startActivity(new Intent(this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId", sectionId);
                // Put only once the section has loaded, since sectionBean is read here.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId", sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            case R.id.contents_tv:

                // The draft is saved before opening the contents screen so the picks survive the
                // trip.
                saveHistory();
                startActivity(new Intent(this, MatchingContentsActivity.class).putExtra("sectionId", sectionId));

                break;
            case R.id.up_question_iv:
                saveHistory();
                // If the previous item has no reading text, the switch happens on this screen.
                // Otherwise CourseMatchingActivity receives the current index with next = "up",
                // and onNewIntent steps back by one when it returns here.
                if (sectionBean.getItems().get(index - 1).getReadingText() == null) {
                    index = index - 1;
                    setQuestionData(index);
                } else {
                    startActivity(new Intent(this, CourseMatchingActivity.class)
                            .putExtra("sectionId", sectionId)
                            .putExtra("index", index)
                            .putExtra("next", "up")
                    );
                }
                break;
            case R.id.next_question_iv:

                saveHistory();
                // This mirrors the up case: the index is advanced in place, or the move is handed
                // to CourseMatchingActivity with next = "next".
                if (sectionBean.getItems().get(index + 1).getReadingText() == null) {
                    index = index + 1;
                    setQuestionData(index);
                } else {
                    startActivity(new Intent(this, CourseMatchingActivity.class)
                            .putExtra("sectionId", sectionId)
                            .putExtra("index", index)
                            .putExtra("next", "next")
                    );
                }
                break;
            case R.id.submit_tv:
                // The term panel closes on every submit attempt, even when validation fails.
                ll_terms.setVisibility(View.GONE);

                List<String> dataList = new ArrayList<>();
                for (int i = 0; i < mData.size(); i++) {
                    dataList.add(mData.get(i).getOption());
                }
                // Counts unanswered rows. With 4 definitions and one blank, num is 1, so a prompt
                // is shown and nothing is sent.
                int num = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (TextUtils.isEmpty(dataList.get(i))) {
                        num++;
                    }
                }
                if (num != 0) {
                    SystemUtils.makeText(MatchingQuestionActivity.this, "请完成后再提交");
                    return;
                }


                submit(sectionBean.getCourseId(), sectionBean.getItems().get(index).getId(), dataList);
                break;
            case R.id.original_ll:
                saveHistory();
                // The current item's reading text is opened after saving the draft, with type "1"
                // and the current index.
                startActivity(new Intent(this, CourseMatchingActivity.class)
                        .putExtra("sectionId", sectionId)
                        .putExtra("index", index)
                        .putExtra("type", "1")
                );
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; the draft is then saved and the course
        // details screen is opened.
        super.onBackPressed();
        saveHistory();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A fresh sectionId sets index from the intent and starts an asynchronous refetch. The
        // "next" handling below then runs immediately against the section already loaded, and the
        // fetch shows whatever index holds when it completes.
        sectionId = intent.getStringExtra("sectionId");
        if (sectionId != null) {
            index = intent.getIntExtra("index", 0);
            match();

        }
        String next = intent.getStringExtra("next");
        if (TextUtils.isEmpty(next)) {
            index = intent.getIntExtra("index", 0);
            setQuestionData(index);
        } else {
            // For example, an index extra of 2 with next = "next" first sets index to 2 (when
            // sectionId is present) and then to 3. Item 3 is shown at once, and the refetch shows
            // it again.
            if (next.equals("next")) {

                index = index + 1;
                setQuestionData(index);
            } else if (next.equals("up")) {
                index = index - 1;
                setQuestionData(index);
            } else if (next.equals("jump")) {
                // "jump" and any unknown value both show the item at the index extra, the same as
                // when next is absent.
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            } else {
                index = intent.getIntExtra("index", 0);
                setQuestionData(index);
            }


        }

    }
}
