/*
 * Runs a multiple-choice drill for one section. It loads the section named by the "sectionId"
 * extra, shows one item at a time by index, and submits an option as soon as it is tapped. A
 * correct answer moves to the next item after one second, or opens the contents screen after the
 * last item. A wrong answer opens ChoseQuestionAnswerActivity with the result. index, sectionBean
 * and optionList are shared by the loading, display, submit and navigation paths, so sectionBean
 * must be loaded before any item is shown or answered. Steps past either end are posted on
 * EventBus under "toQuestionEvent", and onNewIntent accepts "next", "up" or "jump" requests from
 * other screens.
 */
package com.ralnevia.laotu.activity.chosequestion;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.ChoiceQuestionAnswerAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.ChoiceQuestionDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionAnswerVo;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceQuestionSectionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.DialogLession;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChoseQuestionActivity extends MyBaseActivity {


    private ImageView mImgBack;
    private Context mContext;
    TextView contents_tv;
    TextView choice_question_tv;
    RecyclerView choice_answer_rv;

    TextView iv_up;
    TextView iv_next;
    TextView question_title_tv;
    LinearLayout reminder_ll;
    TextView reminder_tv;
    TextView recent_score_tv;
    private TextView submit_tv;

    /**
     * Section id from the intent; getStringExtra yields null when the extra is absent. It is
     * parsed with Long.parseLong both when loading and when submitting, so a non-numeric value
     * throws NumberFormatException.
     */
    private String sectionId = "";

    /**
     * Options of the item on screen. The adapter is built over this list, which is cleared and
     * refilled for each item and followed by notifyDataSetChanged.
     */
    private List<QuestionOptionVo> optionList = new ArrayList<>();
    private ChoiceQuestionAnswerAdapter choiceQuestionAnswerAdapter;
    /**
     * Null until getSection succeeds. Option taps, nextAction and setQuestionData all read it, so
     * they depend on that load having finished.
     */
    private ChoiceQuestionSectionVo sectionBean;
    private ChoiceResultVo resultBean;

    /**
     * Set each time an item is shown; submit measures the answer time in milliseconds from here.
     */
    private long startTime = 0;
    private long submitTime = 0;

    /**
     * Position of the last tapped option, used to clear its selection once the submit result
     * arrives.
     */
    private int mPosition = 0;
    /**
     * Zero-based position of the displayed item in sectionBean.getItems().
     */
    private int index = 0;


    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_course_uniterming);

    }

    @Override
    protected void getDataFromLocal() {
        this.mContext=getApplicationContext();
        sectionId = getIntent().getStringExtra("sectionId");
        SystemUtils.configRecyclerView(choice_answer_rv,new LinearLayoutManager(this));

    }

    @Override
    protected void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        submit_tv = (TextView) findViewById(R.id.submit_tv);
        submit_tv.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // The adapter is attached before loading, so the list starts empty and fills when
        // setQuestionData runs.
        choiceQuestionAnswerAdapter = new ChoiceQuestionAnswerAdapter(optionList);
        choice_answer_rv.setAdapter(choiceQuestionAnswerAdapter);
        if (sectionId != null){
            choiceQuestion();
        }
        // A tap answers at once: it marks the option selected, redraws, and submits the course id,
        // the current item id and the option id. Every tap sends a new submission, and sectionBean
        // must already be loaded.
        choiceQuestionAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                optionList.get(position).setSelect(true);
                choiceQuestionAnswerAdapter.notifyDataSetChanged();
               submit(sectionBean.getCourseId(),sectionBean.getItems().get(index).getId(),optionList.get(position).getId());

            }
        });
    }

    /**
     * Fetches the section and stores it in sectionBean, then shows the item at index only if one
     * exists. A null or too-short item list therefore leaves the screen unfilled, and a failure
     * shows the server's error text as a toast.
     */
    private void choiceQuestion() {
        showLoading("请稍后...");
        new ChoiceQuestionDrillApi().getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<ChoiceQuestionSectionVo>(this,false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ChoiceQuestionSectionVo object) {
                super.onSuccess(object);
                closeLoading();
                sectionBean = object;
                if (sectionBean.getItems() != null && sectionBean.getItems().size() > index){
                    setQuestionData(index);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ChoseQuestionActivity.this,response.getErrMsg());
                closeLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    /**
     * Renders the item at index: the arrows, title, directions, latest score and options, and it
     * restarts the answer timer. It expects sectionBean to be loaded and index to be within its
     * items.
     */
    private void setQuestionData(int index) {
        //判断是否有上一题
        if (sectionBean.getItems().size() > 1) {
            if (index == sectionBean.getItems().size() - 1) {//最后一题
                iv_next.setVisibility(View.GONE);
                iv_up.setVisibility(View.VISIBLE);
            } else if (index == 0) {//第一题
                iv_up.setVisibility(View.GONE);
                iv_next.setVisibility(View.VISIBLE);
            } else {
                iv_up.setVisibility(View.VISIBLE);
                iv_next.setVisibility(View.VISIBLE);
            }
        }else {
            iv_up.setVisibility(View.GONE);
            iv_next.setVisibility(View.GONE);
        }

        iv_up.setVisibility(View.VISIBLE);
        iv_next.setVisibility(View.VISIBLE);

        // Title is name plus position over total; for example, index 2 of 5 items gives "(3/5)".
        question_title_tv.setText(sectionBean.getName() + "(" + String.valueOf(index + 1) + "/" + sectionBean.getItems().size() + ")");

        // Directions set on the item take precedence over the section's; the reminder row is
        // hidden only when both are empty.
        if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())) {
            reminder_ll.setVisibility(View.VISIBLE);
            reminder_tv.setText(sectionBean.getItems().get(index).getDirections());
        } else {
            if (!TextUtils.isEmpty(sectionBean.getDirections())) {
                reminder_ll.setVisibility(View.VISIBLE);
                reminder_tv.setText(sectionBean.getDirections());
            } else {
                reminder_ll.setVisibility(View.GONE);
            }
        }

        if (sectionBean.getItems().get(index).getPersonalLatestScore() != null) {
            recent_score_tv.setVisibility(View.VISIBLE);
            recent_score_tv.setText("最近得分" + sectionBean.getItems().get(index).getPersonalLatestScore());
        } else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // Resetting here makes costTime count from when this item appeared, including after
        // navigating back to it.
        startTime = System.currentTimeMillis();


        // The list is cleared before addAll so that options from the previous item do not stay in
        // it.
        optionList.clear();
        SpannableStringBuilder ssb = SpannableStringUtils.setItalicSpan((index + 1) + "." + sectionBean.getItems().get(index).getText());
        choice_question_tv.setText(ssb);
        optionList.addAll(sectionBean.getItems().get(index).getOptionList());
        choiceQuestionAnswerAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the answer from the elapsed time and the ids, then posts it. For example, an item
     * shown at 10,000 ms and answered at 13,500 ms gives a costTime of 3,500. The option id
     * travels as data.
     */
    private void submit(long courseId,long id,String data) {
        submitTime=System.currentTimeMillis();
        long costTime=submitTime-startTime;

        ChoiceQuestionAnswerVo body=new ChoiceQuestionAnswerVo();
        body.setCostTime(costTime);
        body.setCourseId(courseId);
        body.setData(data);
        body.setId(id);
        body.setSectionId(Long.parseLong(sectionId));
        // Snapshot of the answered item, because the user can move to another item while the
        // request is in flight.
        final int submitIndex = index;
        new ChoiceQuestionDrillApi().submitAnswer(id, body, new ApiResponseHandlerImpl<ChoiceResultVo>(this,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ChoiceResultVo object) {
                super.onSuccess(object);
                closeLoading();
                SystemUtils.makeText(ChoseQuestionActivity.this,"答题成功");
                resultBean = object;
                // The score is stored on the answered item, so it appears when the user returns
                // there. The visible label changes only if that item is still on screen.
                sectionBean.getItems().get(submitIndex).setPersonalLatestScore(resultBean.getScore());
                if (submitIndex == index) {
                    recent_score_tv.setVisibility(View.VISIBLE);
                    recent_score_tv.setText("最近得分" + sectionBean.getItems().get(submitIndex).getPersonalLatestScore());
                }
                // On a correct answer, the selection is cleared after a one-second delay and the
                // drill advances. On a wrong answer, the selection is cleared at once and the
                // answer screen opens.
                if (resultBean.getData().getCorrect()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                    // Only the item just answered moves on; a user who stepped away meanwhile stays.
                    if (submitIndex != index) {
                        return;
                    }
                    optionList.get(mPosition).setSelect(false);
                    choiceQuestionAnswerAdapter.notifyDataSetChanged();
                    // On the last item, the contents screen opens instead of advancing.
                    if (index == sectionBean.getItems().size() - 1){
                        startActivity(new Intent(ChoseQuestionActivity.this, ChoseQuestionContentsActivity.class)
                                .putExtra("sectionId", sectionId));
                    }else {
                        index++;
                        setQuestionData(index);
                    }
                        }
                    }, 1*1000);
                } else {
                    optionList.get(mPosition).setSelect(false);
                    choiceQuestionAnswerAdapter.notifyDataSetChanged();
                    // ChoseQuestionAnswerActivity reads resultBean back with getSerializableExtra,
                    // so ChoiceResultVo must stay Serializable. It also reads index to show the
                    // answered item.
                    startActivity(new Intent(ChoseQuestionActivity.this, ChoseQuestionAnswerActivity.class)
                            .putExtra("resultBean", resultBean).putExtra("sectionId", sectionId).putExtra("index", submitIndex));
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
        // Dispatches on the clicked view's id.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.contents_tv:
                startActivity(new Intent(ChoseQuestionActivity.this, ChoseQuestionContentsActivity.class).putExtra("sectionId", sectionId));
                break;
            case R.id.iv_up:
                preAction();
                break;
            case R.id.iv_next:
                nextAction();
                break;
            // questionItemId is attached only after the section has loaded, and it is sent as the
            // item id's string form.
            case R.id.feedback_tv:
                Intent intent = new Intent(this, FeedBackActivity.class);
                intent.putExtra("sectionId",sectionId);
                if (sectionBean != null) {
                    intent.putExtra("questionItemId",sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart(){
        super.onRestart();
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
            }else if (next.equals("jump")) {
                index = intent.getIntExtra("index",0);
                setQuestionData(index);
            }
        }
    }

    /**
     * At the first item, this posts "up" under "toQuestionEvent" instead of moving. Otherwise it
     * steps back one item and redraws it on the UI thread.
     */
    private void preAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (index == 0)
                {
                    Log.d("toQuestionEvent","toQuestionEvent");
                    EventBus.getDefault().post("up", "toQuestionEvent");

                } else {
                    index--;
                    setQuestionData(index);
                }
            }
        });

    }

    /**
     * At the last item, this posts "next" under "toQuestionEvent"; otherwise it steps forward. It
     * reads sectionBean, so it assumes the section has loaded.
     */
    private void nextAction() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
     * Handles strings posted under the "showDialog" tag. Messages beginning with the "已经是" prefix
     * pass false as the dialog's second argument, and all others pass true.
     */
    @Subscriber(tag = "showDialog")
    public void showDialog(String name) {
        if (name.startsWith("已经是")){
            showLessonDialog(name,false);
        }else {
            showLessonDialog(name,true);
        }
    }

    /**
     * The dialog's click posts "toQuestionListener" under the tag of the same name, then closes
     * this screen through finishWithNoAnime.
     */
    private void showLessonDialog(String name,boolean show) {
        final DialogLession dialogLession = new DialogLession(this, new DialogLession.OnClickListener() {
            @Override
            public void onClick() {
                EventBus.getDefault().post( "toQuestionListener", "toQuestionListener");
                ChoseQuestionActivity.this.finishWithNoAnime();
            }
        });
        dialogLession.show(name,show);
    }
}
