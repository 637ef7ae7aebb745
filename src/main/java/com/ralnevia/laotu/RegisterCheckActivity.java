/*
 * Checks a phone number before registration: the user enters an 11-character number, passes a
 * captcha, receives an SMS code and then submits the number and code to the server for validation.
 * A successful captcha result supplies its randstr and ticket to the SMS request. A successful SMS
 * request starts a 60-second countdown on the get-code label. Submitting re-reads both input
 * fields and checks them locally. A non-null server reply opens RegisterActivity with the phone
 * number, the code and the basicDataVo received from the launching intent, and a loading indicator
 * is shown before each network call and closed in its callbacks.
 */
package com.ralnevia.laotu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.SmsApi;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.MobileValidateDto;
import com.ralnevia.laotu.swagger.codegen.dto.MobileValidateForm;
import com.ralnevia.laotu.swagger.codegen.dto.SmsRequestForm;
import com.ralnevia.laotu.swagger.codegen.dto.TicketDto;
import com.ralnevia.laotu.utils.SystemUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterCheckActivity extends MyBaseActivity {


    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.change_password_input_phone_ll)
    LinearLayout change_password_input_phone_ll;
    @BindView(R.id.change_password_input_phone_edt)
    EditText change_password_input_phone_edt;
    @BindView(R.id.verification_code_edt)
    EditText verification_code_edt;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    private int showModel = -1;
    /**
     * Passed on unchanged from the starting intent to RegisterActivity, and null if the launching
     * intent carried no such extra.
     */
    private BasicDataVo basicDataVo;

    @Override
    protected void getDataFromLocal() {
        // The same "basicDataVo" key is used again when this object is forwarded to
        // RegisterActivity in registerAction.
        basicDataVo = (BasicDataVo) getIntent().getSerializableExtra("basicDataVo");
        Log.d("basicDataVo", "basicDataVo---》");
    }

    @Override
    protected void initView() {
        verification_code_edt.setText("");
        change_password_input_phone_edt.setText("");
        verification_code_edt.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * Uses the application context, so the toast holds no reference to this activity.
     */
    private void toasts(String str) {
        Toast.makeText(getApplication(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_check_register);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and ids not listed here fall through with no action.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.get_code_tv://获取验证码
                // Trimmed, and only its length is checked: any 11 characters pass to the captcha,
                // while a 10-character entry gets the wrong-number prompt.
                String mobileMobileAccount = change_password_input_phone_edt.getText().toString().trim();
                if (TextUtils.isEmpty(mobileMobileAccount)) {
                    toasts("请填写手机号");
                } else if (mobileMobileAccount.length() != 11) {
                    toasts("请填写正确的手机号");
                } else {
                    // The captcha result arrives later in listener, and the phone number is not
                    // passed along; smsSend re-reads the field, so the number sent is whatever the
                    // field holds when the captcha completes.
                    TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", listener, null);
                    tCaptchaDialog.show();
                }
                break;
            case R.id.btn_submit://提交
                registerAction();
                break;
        }
    }

    /**
     * Receives the captcha outcome as JSON, whose randstr and ticket strings are attached to the
     * SMS request as proof.
     */
    TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {

        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                int ret = jsonObject.getInt("ret");
                // Only a ret of 0 goes on to request the SMS code; any other value returns without
                // further action.
                if (ret == 0) {
                    smsSend(jsonObject.getString("randstr"),
                            jsonObject.getString("ticket"));
                }
            } catch (JSONException e) {
                // A missing key or a wrongly typed value ends here with only a printed stack
                // trace, so no SMS is requested.
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds an SmsRequestForm whose geetest slot holds the captcha ticket and randstr, together
     * with the current trimmed phone number, and sends it through SmsApi.
     */
    private void smsSend(String randstr, String ticket) {
        String mobileAccount = change_password_input_phone_edt.getText().toString().trim();
        // Shown before the request; onSuccess and onFinish both call closeLoading.
        showLoading("请稍后...");
        SmsRequestForm smsRequestForm = new SmsRequestForm();
        TicketDto ticketDto = new TicketDto();
        ticketDto.setTicket(ticket);
        ticketDto.setRandStr(randstr);
        smsRequestForm.setGeetest(ticketDto);
        smsRequestForm.setPhoneNum(mobileAccount);
        SmsApi smsApi = new SmsApi();
        smsApi.sendCode(smsRequestForm, new ApiResponseHandlerImpl<CreatedVo>(RegisterCheckActivity.this, false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CreatedVo object) {
                super.onSuccess(object);
                closeLoading();
                // 60000 ms in total with 1000 ms ticks gives about 60 label updates; a tick with
                // 59400 ms left shows "59 S" because integer division drops the fraction.
                CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Ticks can still arrive while the activity is finishing, so the label is
                        // only touched when it is not.
                        if (!RegisterCheckActivity.this.isFinishing()) {
                            // Clickability is switched off on every tick and restored only in
                            // onFinish, which blocks a repeat request during the countdown.
                            get_code_tv.setClickable(false);
                            get_code_tv.setText(millisUntilFinished / 1000 + " S");
                        }
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onFinish() {
                        if (!RegisterCheckActivity.this.isFinishing()) {
                            get_code_tv.setText("重新获取");
                            get_code_tv.setClickable(true);
                        }
                    }
                };
                //开始计时
                countDownTimer.start();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // Shows the server's error message to the user as it is.
                SystemUtils.makeText(RegisterCheckActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * Checks run in this order: empty number, number length not 11, empty code. The first failure
     * shows its prompt and returns before any loading indicator or request.
     */
    private void registerAction() {
        Map<String, String> map = new HashMap<>();
        String verificationCode = verification_code_edt.getText().toString().trim();
        String mobileMobileAccount = change_password_input_phone_edt.getText().toString().trim();

        if (TextUtils.isEmpty(mobileMobileAccount)) {
            toasts("请填写手机号");
            return;
        }
        if (mobileMobileAccount.length() != 11) {
            toasts("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            toasts("请填写验证码");
            return;
        }
        showLoading("请稍后...");
        MobileValidateForm mobileRegisterForm = new MobileValidateForm();
        mobileRegisterForm.setSmsCode(verificationCode);
        mobileRegisterForm.setPhoneNum(mobileMobileAccount);
        UserApi userApi = new UserApi();
        // The anonymous handler captures the local strings, so the values forwarded on success are
        // those read at submit time, not the field contents when the response arrives.
        userApi.validateMobileBeforeRegister(mobileRegisterForm, new ApiResponseHandlerImpl<MobileValidateDto>(this, false) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(MobileValidateDto object) {
                super.onSuccess(object);
                closeLoading();
                // A null body opens no screen, although loading has already been closed.
                if (null != object) {
                    // This screen stays on the back stack, and RegisterActivity receives
                    // basicDataVo, phoneNum and smsCode under these keys.
                    Intent intent = new Intent(RegisterCheckActivity.this, RegisterActivity.class);
                    intent.putExtra("basicDataVo", basicDataVo);
                    intent.putExtra("phoneNum", mobileMobileAccount);
                    intent.putExtra("smsCode", verificationCode);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(RegisterCheckActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is examined, so the rest of a gesture does not repeat the focus
        // check.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            // SystemUtils decides from the focused view and this event whether the soft keyboard
            // should be hidden.
            if (SystemUtils.isShouldHideKeyboard(v, ev)) {

                SystemUtils.hideKeyboard(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
