/*
 * Covers the login screen's two modes against the in-process test server. SMS mode, the default,
 * validates the phone number before asking for a code and counts down on the label until it can be
 * tapped again. The tests check a wrong code, an expired code and the right code, the last of
 * which stores the user and token and opens home. Company mode asks for each field in turn, with
 * the company picked from a dialog list, and refuses a password that belongs to another account.
 */
package com.ralnevia.laotu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

/** The accounts: the SMS code, the login by phone and code, the login by company, account and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void smsCodeIsSentOnlyForAnElevenDigitPhoneAndTheLabelCountsDown() {
        AppTestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue("SMS mode is the default", ((CheckBox) login.findViewById(R.id.change_login_way_check)).isChecked());
        TextView label = login.findViewById(R.id.login_sms_code_tv);
        label.performClick();
        // Idling the main looper lets the toast posted by the click appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_sms_phone_edv)).setText("1394000");
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        String phone = "13940000001";
        ((EditText) login.findViewById(R.id.login_sms_phone_edv)).setText(phone);
        // No code exists for this phone before the tap, so the one found afterwards comes from
        // this request.
        assertNull(AppTestSupport.server().store().lastSmsCode(phone));
        label.performClick();
        // A label ending in " S" shows the countdown has started, which happens only after the
        // server accepted the request.
        AppTestSupport.waitFor(() -> label.getText().toString().endsWith(" S"));
        assertTrue(AppTestSupport.server().store().lastSmsCode(phone).matches("\\d{6}"));
        assertFalse(label.isClickable());
        // Advancing 61 seconds of looper time runs the countdown to its end, restoring the label
        // text and making it clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", label.getText().toString());
        assertTrue(label.isClickable());
    }

    @Test
    public void smsLoginShowsTheServersMessageForAWrongCodeAndStoresTheUserForTheRightOne() {
        String phone = "13800000001";
        LoginActivity login = AccountFixtures.requestSmsCode(phone);
        String sent = AppTestSupport.server().store().lastSmsCode(phone);
        ((EditText) login.findViewById(R.id.login_sms_code_edt)).setText(sent.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused code no user info is stored locally.
        assertNull(LoginUserInfoUtil.getLoginUserInfoBean());

        AccountFixtures.loginWithSentCode(login, phone);
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainHomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("张伟", LoginUserInfoUtil.getLoginUserInfoBean().getName());
        String token = LoginUserInfoUtil.getToken();
        assertFalse(token.isEmpty());
        // The token must also be written to the TokenData shared preferences under the key
        // "token".
        assertEquals(token, RuntimeEnvironment.getApplication().getSharedPreferences("TokenData", Context.MODE_PRIVATE)
                .getString("token", ""));
        // The server resolves the stored token back to account 1, the account holding this phone.
        assertEquals(1L, (long) AppTestSupport.server().store().accountByToken(token).id);
    }

    @Test
    public void anExpiredSmsCodeIsRefused() {
        String phone = "13800000002";
        LoginActivity login = AccountFixtures.requestSmsCode(phone);
        // Ages the sent code by one second more than Store.SMS_CODE_MILLIS, so it is just past its
        // lifetime when checked.
        AppTestSupport.server().store().ageSmsCode(phone, Store.SMS_CODE_MILLIS + 1000);
        AccountFixtures.loginWithSentCode(login, phone);
        AppTestSupport.waitFor(() -> "验证码已过期，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        // No next activity and no stored user: an expired code must not log in.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(LoginUserInfoUtil.getLoginUserInfoBean());
    }

    @Test
    public void accountLoginAsksForEachFieldRefusesAWrongPasswordAndOpensHome() {
        LoginActivity login = AppTestSupport.openLoginWithCompanyList();
        // The company list dialog opens with the screen; dismissing it leaves the company field
        // empty for the first check.
        ShadowDialog.getLatestDialog().dismiss();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请填写公司代码", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.company_number_edt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = AppTestSupport.findList(ShadowDialog.getLatestDialog());
        // Picks the second row of the company dialog; the field then shows that company's name
        // rather than a code.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("云海航空", AppTestSupport.text(login, R.id.company_number_edt));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请填写员工号/学号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.login_account_edt)).setText("YH2001");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请填写密码", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.login_password_edt)).setText("pass1001");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((EditText) login.findViewById(R.id.login_password_edt)).setText("pass2001");
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainHomeActivity.class.getName(), next.getComponent().getClassName());
        // A successful login starts home and finishes the login screen.
        assertTrue(login.isFinishing());
        assertEquals("李娜", LoginUserInfoUtil.getLoginUserInfoBean().getName());
        assertNotNull(AppTestSupport.server().store().accountByToken(LoginUserInfoUtil.getToken()));
    }
}
