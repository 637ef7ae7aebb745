/*
 * Lets the logged-in user set a new password by confirming an SMS code. initView loads the user
 * from LoginUserInfoUtil, and initData and every click path read that user. Tapping get_code_tv
 * validates the phone and shows a captcha. A passed captcha calls smsSend, which requests the code
 * and starts a 60-second lockout on the button. Tapping btn_submit runs changePassword, which
 * validates the input and sends a PwdChangeForm, closing the screen on success. Each step chooses
 * the phone the same way: the stored number if there is one, otherwise the typed one.
 */
package com.ralnevia.laotu.activity.setting;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.SmsApi;
import com.ralnevia.laotu.swagger.codegen.api.UserApi;
import com.ralnevia.laotu.swagger.codegen.dto.CreatedVo;
import com.ralnevia.laotu.swagger.codegen.dto.LoginSuccessVo;
import com.ralnevia.laotu.swagger.codegen.dto.PwdChangeForm;
import com.ralnevia.laotu.swagger.codegen.dto.SmsRequestForm;
import com.ralnevia.laotu.swagger.codegen.dto.TicketDto;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.SystemUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import java.util.HashMap;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends MyBaseActivity {

    ImageView img_back;
    TextView change_password_name_tv;
    TextView change_password_code_tv;
    LinearLayout change_password_phone_ll;
    LinearLayout change_password_input_phone_ll;
    TextView change_password_phone_tv;
    EditText change_password_input_phone_edt;
    TextView get_code_tv;
    EditText verification_code_edt;
    EditText new_password_edt;
    Button btn_submit;
    LinearLayout paw_ll;

    /**
     * Loaded in initView. An empty phone number here switches the screen to a typed-phone mode in
     * initData and in every request.
     */
    private LoginSuccessVo user;

    /**
     * Recreated after each successful send and kept so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        user = LoginUserInfoUtil.getLoginUserInfoBean();
        verification_code_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (TextUtils.isEmpty(content)) {
                    paw_ll.setVisibility(View.GONE);
                } else {
                    paw_ll.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        change_password_name_tv.setText(user.getName());
        change_password_code_tv.setText(user.getCode());
        // With no stored phone, the read-only row is hidden and the input row is shown.
        if (TextUtils.isEmpty(user.getPhoneNum())) {
            change_password_phone_ll.setVisibility(View.GONE);
            change_password_input_phone_ll.setVisibility(View.VISIBLE);
        } else {
            change_password_phone_ll.setVisibility(View.VISIBLE);
            change_password_input_phone_ll.setVisibility(View.GONE);
            change_password_phone_tv.setText(user.getPhoneNum());
        }
    }

    /**
     * Uses the application context, so the toast does not depend on this activity's window.
     */
    private void toasts(String title) {
        Toast.makeText(getApplication(), title, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_change_password);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.get_code_tv:
                // Only a typed phone is validated: it must be non-empty and exactly 11 characters,
                // so a 10-character entry is rejected. A stored phone is used as-is.
                if (TextUtils.isEmpty(user.getPhoneNum())) {
                    String phone = change_password_input_phone_edt.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        toasts("请填写手机号");
                        return;
                    } else if (phone.length() != 11) {
                        toasts("请填写正确的手机号");
                        return;
                    }
                }
                // The SMS request is made only from the listener's callback after the captcha
                // completes, not here.
                TCaptchaDialog tCaptchaDialog = new TCaptchaDialog(context,"YOUR_CAPTCHA_APP_ID",listener,null);
                tCaptchaDialog.show();
                break;
            case R.id.btn_submit:
                changePassword();
                break;
        }
    }

    TCaptchaVerifyListener listener = new TCaptchaVerifyListener() {
        @Override
        public void onVerifyCallback(JSONObject jsonObject) {
            try {
                // Only ret 0 leads to a send. A missing "ret", "randstr" or "ticket" key throws
                // JSONException, which is caught and printed, so no SMS is requested.
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    smsSend(jsonObject.getString("randstr"), jsonObject.getString("ticket"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void smsSend(String randstr, String ticket) {
        String phone = "";
        // The phone is read from the field again at send time rather than passed on from onClick.
        if (TextUtils.isEmpty(user.getPhoneNum())) {
            phone = change_password_input_phone_edt.getText().toString().trim();
        } else {
            phone = user.getPhoneNum();
        }
        showLoading("请稍后...");
        SmsRequestForm body = new SmsRequestForm();
        TicketDto ticketDto = new TicketDto();
        ticketDto.setTicket(ticket);
        ticketDto.setRandStr(randstr);
        // The captcha's ticket and random string travel in a TicketDto set as the form's geetest
        // field.
        body.setGeetest(ticketDto);
        body.setPhoneNum(phone);

        new SmsApi().sendCode(body, new ApiResponseHandlerImpl<CreatedVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(CreatedVo object) {
                super.onSuccess(object);
                closeLoading();
                // Runs for 60,000 ms in 1,000 ms ticks. The label shows whole seconds left, so
                // 59,500 ms displays "59 S", and the button stays unclickable until onFinish.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // UI updates are skipped once the activity is finishing.
                        if (!isFinishing()) {
                            get_code_tv.setClickable(false);
                            get_code_tv.setText(millisUntilFinished / 1000 + " S");
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (!isFinishing()) {
                            // "重新获取" means "get again". The label is restored and the button
                            // becomes clickable, allowing another captcha and send.
                            get_code_tv.setText("重新获取");
                            get_code_tv.setClickable(true);
                        }
                    }
                }.start();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ChangePasswordActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    /**
     * Checks run in order: phone (only when none is stored), then code, then presence of a new
     * password, then SystemUtils.checkPassword. The first failure shows a toast and returns before
     * any request is made.
     */
    private void changePassword() {
        new HashMap<>();
        String newPassword = new_password_edt.getText().toString().trim();
        String smsCode = verification_code_edt.getText().toString().trim();
        String phone = "";
        if (TextUtils.isEmpty(user.getPhoneNum())) {
            phone = change_password_input_phone_edt.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                toasts("请填写手机号");
                return;
            } else if (phone.length() != 11) {
                toasts("请填写正确的手机号");
                return;
            }
        } else {
            phone = user.getPhoneNum();
        }
        if (TextUtils.isEmpty(smsCode)) {
            toasts("请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            toasts("请填写新密码");
            return;
        }
        if (!SystemUtils.checkPassword(newPassword)) {
            // The toast describes the rule as 8 to 15 characters mixing digits and letters. The
            // actual test is SystemUtils.checkPassword.
            toasts("密码必须是8~15位之间的数字字母组合");
            return;
        }
        showLoading("请稍后...");
        PwdChangeForm body = new PwdChangeForm();
        body.setNewPassword(newPassword);
        body.setPhoneNum(phone);
        body.setSmsCode(smsCode);

        new UserApi().changePassword(body, new ApiResponseHandlerImpl<UpdatedVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                closeLoading();
                toasts("密码修改成功");
                // The screen closes only after the server confirms the change. On failure it stays
                // open with the error message.
                finish();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                SystemUtils.makeText(ChangePasswordActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching get_code_tv after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //隐藏软键盘 - 重写dispatchTouchEvent
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch-down is examined. SystemUtils decides from the focused view and
        // the event whether to hide the keyboard, and the event is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SystemUtils.isShouldHideKeyboard(v, ev)) {
                SystemUtils.hideKeyboard(ChangePasswordActivity.this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
