/*
 * Sends typed feedback to the server. getDataFromLocal reads the optional section and item ids
 * from the intent, and send checks the text, builds the form and posts it while the button is
 * disabled. Success closes the screen; failure shows the server's message and leaves the text for
 * another try.
 */
package com.ralnevia.laotu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.FeedbackForm;

import okhttp3.Headers;

/**
 * Feedback on a drill item (or on the app, from the "me" tab): a text and a send button. Extras
 * "sectionId" and "questionItemId" (String or Long, both optional) go with the text.
 */
public class FeedBackActivity extends MyBaseActivity {
    private ImageView mImgBack;
    private EditText mContentEdt;
    private Button mSendBtn;
    private String sectionId;
    private String questionItemId;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    protected void getDataFromLocal() {
        // An intent with no extras leaves both ids null, and the form is then sent without them.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sectionId = extraAsString(extras, "sectionId");
            questionItemId = extraAsString(extras, "questionItemId");
        }
    }

    /**
     * The extra as text whatever its type (callers put a String or a Long); null when absent.
     */
    private static String extraAsString(Bundle extras, String key) {
        Object value = extras.get(key);
        // A Long 42 becomes "42" and a String is passed unchanged, so either type a caller puts in
        // ends up as the same text field.
        return value == null ? null : String.valueOf(value);
    }

    @Override
    protected void initView() {
        mImgBack = findViewById(R.id.feedback_back_iv);
        mContentEdt = findViewById(R.id.feedback_content_edt);
        mSendBtn = findViewById(R.id.feedback_send_btn);
        mImgBack.setOnClickListener(this);
        mSendBtn.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v == mImgBack) {
            finish();
        } else if (v == mSendBtn) {
            send();
        }
    }

    private void send() {
        // Trimming first means text of only spaces counts as empty and is refused below.
        String content = mContentEdt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Null ids are set as they are; the form carries whatever the intent supplied.
        FeedbackForm form = new FeedbackForm();
        form.setContent(content);
        form.setSectionId(sectionId);
        form.setQuestionItemId(questionItemId);
        // The button stays disabled while the request runs, so one text is sent once.
        mSendBtn.setEnabled(false);
        showLoadingView();
        new UserApi().feedback(form, new ApiResponseHandlerImpl<CreatedVo>(this, false) {
            @Override
            public void onSuccess(CreatedVo object) {
                Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // Closing on success drops the typed text; on failure the screen stays open with
                // the text kept.
                finish();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                // Shows the server's error text; the user can send again once the button is
                // enabled.
                Toast.makeText(FeedBackActivity.this, response.getErrMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // Both endings hide the loader and enable the button again, so a failed or
                // cancelled send can be retried.
                hiddenLoadingView();
                mSendBtn.setEnabled(true);
            }

            @Override
            public void onCancel() {
                hiddenLoadingView();
                mSendBtn.setEnabled(true);
            }
        });
    }
}
