package com.ralnevia.laotu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import server.Account;

/** Accounts of the tests' own (fresh phones, so the seeded ones stay as the README lists them) and the SMS login. */
public final class AccountFixtures {
    private AccountFixtures() {
    }

    /** A new account of 蓝天航空 (company 1) in the server replacement's store. */
    public static Account addAccount(String code, String password, String phone, int authenticate) {
        Account a = new Account();
        a.name = "测试" + code;
        a.code = code;
        a.password = password;
        a.phoneNum = phone;
        a.companyId = 1;
        a.orgId = 11;
        a.jobGradeId = 101;
        a.major = 1;
        a.authenticate = authenticate;
        return AppTestSupport.server().store().addAccount(a);
    }

    /** Opens the login screen (SMS mode), has a code sent to the phone through the captcha and answers the screen. */
    public static LoginActivity requestSmsCode(String phone) {
        AppTestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_sms_phone_edv)).setText(phone);
        login.findViewById(R.id.login_sms_code_tv).performClick();
        TextView label = login.findViewById(R.id.login_sms_code_tv);
        AppTestSupport.waitFor(() -> label.getText().toString().endsWith(" S"));
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Types the phone's code as the server replacement sent it (its console shows the same) and taps login. */
    public static void loginWithSentCode(LoginActivity login, String phone) {
        String code = AppTestSupport.server().store().lastSmsCode(phone);
        ((EditText) login.findViewById(R.id.login_sms_code_edt)).setText(code);
        login.findViewById(R.id.btn_login).performClick();
    }
}
