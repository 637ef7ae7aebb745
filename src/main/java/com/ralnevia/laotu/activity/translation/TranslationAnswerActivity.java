/*
 * Shows one translation question together with the user's submitted answer and the correct answer.
 * The screen gets its data from two places. getDataFromLocal reads the Intent extras: the
 * Serializable result, the item index, the section id and a display name. initData then calls
 * TranslationDrillApi.getSection with that id. When the request succeeds, sectionBean is stored
 * and setQuestionData renders the item at index. The question text, thumbnail and directions come
 * from sectionBean, while the user answer, correct answer and keyword list come from resultBean.
 * onClick sends the user to TranslationActivity (with a "next" extra), the feedback screen, the
 * contents screen or course details.
 */
package com.ralnevia.laotu.activity.translation;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.TranslationDrillApi;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.TranslationSectionVo;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melmemex.all.baselib.mvp.BaseActivity;

import okhttp3.Headers;

public class TranslationAnswerActivity extends BaseActivity {

    TextView contents_tv;
    TextView question_title_tv;
    TextView recent_score_tv;
    TextView translation_answer_question_tv;
    TextView translation_input_tv;
    TextView translation_answer_score_tv;
    TextView next_question_iv;
    TextView up_question_iv;
    TextView directions_tv;
    TextView thumb_url_tv;
    RoundAngleImageView thumb_url_iv;

    /**
     * Replaced in getDataFromLocal by the "sectionId" extra, which is null if the caller did not
     * supply it; initData checks for that null.
     */
    private String sectionId = "";
    private String name ="";
    private TranslationSectionVo sectionBean;
    private TranslationResultVo resultBean;
    /**
     * Zero-based position into sectionBean's items; it defaults to 0 when the "index" extra is
     * absent.
     */
    private int index = 0;


    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_translation_answer);
        // Binding must come after setContentView, because TranslationAnswerActivity_ViewBinding
        // looks the views up from the window's decor view and throws if they are not there yet.
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataFromLocal() {
        // This result object supplies every answer shown by setQuestionData, so setQuestionData
        // reads it directly through getData().
        resultBean = (TranslationResultVo) getIntent().getSerializableExtra("resultBean");
        index= getIntent().getIntExtra("index", 0);
        sectionId = getIntent().getStringExtra("sectionId");
        name = getIntent().getStringExtra("name");

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing extra, so no request is made and the views
        // keep their layout defaults.
        if (sectionId != null) {
            translation();
        }
    }

    private void translation() {
        showLoading("请稍后...");
        TranslationDrillApi client = new TranslationDrillApi();
        // sectionId must be a decimal string, because Long.parseLong throws NumberFormatException
        // before the request is sent otherwise.
        client.getSection(Long.parseLong(sectionId), new ApiResponseHandlerImpl<TranslationSectionVo>(this, false) {


            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(TranslationSectionVo object) {
                super.onSuccess(object);
                // The loading dialog opened in translation() is closed here, once the section has
                // arrived.
                closeLoading();
                sectionBean = object;
                // Only renders when index falls inside the items; for example, with 3 items an
                // index of 3 skips rendering.
                if (sectionBean.getItems()!=null&&sectionBean.getItems().size()>index){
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
            }
        });
    }

    private void setQuestionData(int index) {
        // Picks arrow visibility from the position. With 5 items, index 4 hides next, index 0
        // hides up, and indexes 1 to 3 show both. A single item hides both.
        if (sectionBean.getItems().size()>1){
            if (index==sectionBean.getItems().size()-1){
                next_question_iv.setVisibility(View.INVISIBLE);
                up_question_iv.setVisibility(View.VISIBLE);
            }else if (index==0){
                up_question_iv.setVisibility(View.INVISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);

            }else {
                up_question_iv.setVisibility(View.VISIBLE);
                next_question_iv.setVisibility(View.VISIBLE);
            }

        }else {
            up_question_iv.setVisibility(View.INVISIBLE);
            next_question_iv.setVisibility(View.INVISIBLE);
        }
        up_question_iv.setVisibility(View.VISIBLE);
        next_question_iv.setVisibility(View.VISIBLE);
        // The same drawable serves as the placeholder while the image loads and as the error
        // image, so a failed load still fills the view.
        Glide.with(this).load(sectionBean.getItems().get(index).getThumbUrl())
                .apply(new RequestOptions().centerCrop().placeholder(R.mipmap.translation).error(R.mipmap.translation)).into(thumb_url_iv);
        // With section name "Unit" and index 2 of 5 items, the title reads "Unit(3/5)".
        question_title_tv.setText(sectionBean.getName()+"("+(index+1)+"/"+sectionBean.getItems().size()+")");
        thumb_url_tv.setText(name);
        // The recent score row is shown only when a score exists; GONE also removes the row's
        // space from the layout.
        if (sectionBean.getItems().get(index).getPersonalLatestScore()!=null){
            recent_score_tv.setVisibility(View.VISIBLE);
           recent_score_tv.setText("最近得分"+sectionBean.getItems().get(index).getPersonalLatestScore());
        }else {
            recent_score_tv.setVisibility(View.GONE);
        }
        // Section-level directions take precedence over the item's own directions; when both are
        // empty the text is cleared as well as hidden.
        if (!TextUtils.isEmpty(sectionBean.getDirections())){
            directions_tv.setVisibility(View.VISIBLE);
            directions_tv.setText(sectionBean.getDirections());
        }else if (!TextUtils.isEmpty(sectionBean.getItems().get(index).getDirections())){
            directions_tv.setVisibility(View.VISIBLE);
            directions_tv.setText(sectionBean.getItems().get(index).getDirections());
        }else {
            directions_tv.setVisibility(View.GONE);
            directions_tv.setText("");
        }
        translation_answer_question_tv.setText(sectionBean.getItems().get(index).getText());
        translation_input_tv.setText(resultBean.getData().getUserAnswer());
        // A non-empty keyword list makes SpannableStringUtils build a styled correct answer from
        // the correct answer, the user answer and the keywords; otherwise the correct answer is
        // shown as plain text.
        if (resultBean.getData().getKeyWordList()!=null&&resultBean.getData().getKeyWordList().size()!=0){
            SpannableStringBuilder upStyle = SpannableStringUtils.setForegroundColor(this,resultBean.getData().getCorrectAnswer(),resultBean.getData().getUserAnswer(),resultBean.getData().getKeyWordList());
            translation_answer_score_tv.setText(upStyle);
        }else {
            translation_answer_score_tv.setText(resultBean.getData().getCorrectAnswer());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Back goes to course details and finishes this screen, so it does not stay on the
                // back stack.
                startActivity(new Intent(TranslationAnswerActivity.this, CourseDetailsActivity.class));
                finish();
                break;
            case R.id.next_question_iv:
                // Next and previous open TranslationActivity and tell it which way to move through
                // the "next" extra, "next" or "up". This screen is not finished, so it stays on
                // the back stack.
                startActivity(new Intent(TranslationAnswerActivity.this, TranslationActivity.class).putExtra("next", "next"));
                break;
            case R.id.up_question_iv:
                startActivity(new Intent(TranslationAnswerActivity.this, TranslationActivity.class).putExtra("next", "up"));
                break;
            case R.id.feedback_tv:
                Intent intent = new Intent(TranslationAnswerActivity.this, FeedBackActivity.class);
                // sectionId is passed along even when it is null.
                intent.putExtra("sectionId",sectionId);
                // Put once getSection has succeeded; index must be within its items.
                if (sectionBean != null) {
                    intent.putExtra("questionItemId",sectionBean.getItems().get(index).getId().toString());
                }
                startActivity(intent);
                break;
            case R.id.contents_tv:
                // The contents screen gets the same section id and fetches the section on its own.
                startActivity(new Intent(TranslationAnswerActivity.this,TranslationContentsActivity.class).putExtra("sectionId",sectionId));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Course details is opened after the default back handling has run.
        super.onBackPressed();
        startActivity(new Intent(this, CourseDetailsActivity.class));
    }
}
