/*
 * Drives registration end to end under Robolectric against the test server that AppTestSupport
 * provides. openRegisterCheck reaches the phone-check screen from the login screen, and
 * submitPhone asks for a code and enters the one the server store recorded for that phone. Each
 * test then follows the intent that was started. The first test fills the account form, confirms
 * two option dialogs through confirmPicker, and checks the stored account and the saved token. The
 * second test checks that a phone already in the store gets a toast and no next screen.
 */
package com.ralnevia.laotu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Account;

/** Registration from the login screen through the phone check to the account form. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** The login screen's register button, once the basic data has arrived: the phone check screen. */
    private static RegisterCheckActivity openRegisterCheck() {
        LoginActivity login = AppTestSupport.openLoginWithCompanyList();
        // Dismisses whatever dialog openLoginWithCompanyList left showing, before the register
        // button is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        login.findViewById(R.id.btn_register).performClick();
        // getNextStartedActivity removes the intent from the queue, so it is read once here and
        // handed to buildActivity, which passes its extras on to the new screen.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterCheckActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterCheckActivity.class, intent).setup().get();
    }

    /** Has a code sent to the phone and submits it as the server replacement sent it. */
    private static void submitPhone(RegisterCheckActivity check, String phone) {
        ((EditText) check.findViewById(R.id.change_password_input_phone_edt)).setText(phone);
        TextView label = check.findViewById(R.id.get_code_tv);
        label.performClick();
        // The test treats the code as sent once the label ends with " S", and lastSmsCode is read
        // only after that wait.
        AppTestSupport.waitFor(() -> label.getText().toString().endsWith(" S"));
        ((EditText) check.findViewById(R.id.verification_code_edt))
                .setText(AppTestSupport.server().store().lastSmsCode(phone));
        check.findViewById(R.id.btn_submit).performClick();
    }

    /** The options picker that is showing: its first wheel's entries, then "确定". */
    private static String[] confirmPicker() {
        // Idling the main looper lets the click's posted work show the dialog before
        // getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // The first wheel's displayed values are taken before the confirm click, so they show what
        // was offered.
        String[] shown = AppTestSupport.findView(root, NumberPicker.class).getDisplayedValues();
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        root.findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches views whose text contains "确定", and the first match is
        // clicked; if nothing matched, get(0) throws.
        confirm.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void aNewPhoneRegistersWithCodeAndPasswordAndIsLoggedIn() {
        String phone = "13940000401";
        RegisterCheckActivity check = openRegisterCheck();
        submitPhone(check, phone);
        // peek leaves the intent queued so getNextStartedActivity can still take it, and waitFor
        // covers the server's asynchronous answer.
        AppTestSupport.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent intent = shadowOf(check).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(phone, intent.getStringExtra("phoneNum"));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        ((EditText) register.findViewById(R.id.change_password_name_tv)).setText("周航");
        EditText code = register.findViewById(R.id.change_password_code_tv);
        // The code is typed while its field has focus, and then focus moves to the name field; the
        // password rows are checked as visible only after that change.
        code.requestFocus();
        code.setText("LT9401");
        register.findViewById(R.id.change_password_name_tv).requestFocus();
        assertEquals(View.VISIBLE, register.findViewById(R.id.regist_pwd_ll).getVisibility());
        assertEquals(View.VISIBLE, register.findViewById(R.id.regist_repwd_ll).getVisibility());
        ((EditText) register.findViewById(R.id.regist_pwd_tv)).setText("fly12345");
        ((EditText) register.findViewById(R.id.regist_repwd_tv)).setText("fly12345");

        register.findViewById(R.id.major_ll).performClick();
        // The major picker's first entry is confirmed, and its entries are not checked.
        confirmPicker();
        register.findViewById(R.id.company_ll).performClick();
        // Confirming without scrolling picks the first company, so the company field is expected
        // to start with that name followed by "-".
        assertArrayEquals("companies with joinType 1 only", new String[]{"蓝天航空", "云海航空"}, confirmPicker());
        assertTrue(AppTestSupport.text(register, R.id.company_tv).startsWith("蓝天航空-"));

        register.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(FaceCollectActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The account is looked up by phone to check each submitted field, companyId 1 and
        // authenticate 0. The last assertion ties the app's saved token to that same account.
        Account a = AppTestSupport.server().store().accountByPhone(phone);
        assertEquals("周航", a.name);
        assertEquals("LT9401", a.code);
        assertEquals("fly12345", a.password);
        assertEquals(1L, a.companyId);
        assertEquals(0, a.authenticate);
        assertEquals(a, AppTestSupport.server().store().accountByToken(LoginUserInfoUtil.getToken()));
    }

    @Test
    public void aPhoneThatHasAnAccountIsRefusedWithAMessage() {
        RegisterCheckActivity check = openRegisterCheck();
        submitPhone(check, "13800000003");
        // The refusal is shown only as a toast, so the test waits for its text and then expects no
        // started activity.
        AppTestSupport.waitFor(() -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(check).peekNextStartedActivity());
    }
}
