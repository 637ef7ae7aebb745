/*
 * Runs the password change end to end on the test server: an account with a phone is created and
 * logged in, the settings row on the "me" tab opens ChangePasswordActivity, an SMS code is
 * requested and read back from the server store, and then the length rule and the successful
 * change are checked. tryLogin then proves the change with two fresh login screens, where the old
 * password is refused and the new one reaches the home screen. The helper and the test share the
 * server store and Robolectric's static toast record, so each attempt clears that record before it
 * waits.
 */
package com.ralnevia.laotu.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevia.laotu.AccountFixtures;
import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.LoginActivity;
import com.ralnevia.laotu.MainHomeActivity;
import com.ralnevia.laotu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The password change from the "me" tab's settings, then the login by account with the new password. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /** A login by company LT, account and password on a new login screen: the screen after the answer. */
    private static LoginActivity tryLogin(String account, String password) {
        // Clicking row 0 of the latest dialog's list is how the company is picked; if the list
        // order changed, the login would go to a different company.
        LoginActivity login = AppTestSupport.openLoginWithCompanyList();
        ListView list = AppTestSupport.findList(ShadowDialog.getLatestDialog());
        list.performItemClick(list.getChildAt(0), 0, 0);
        ((EditText) login.findViewById(R.id.login_account_edt)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_edt)).setText(password);
        // Clearing the toast record keeps a toast from an earlier step from ending the wait below,
        // and it keeps the caller's toast assertion on this attempt's answer.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends on either outcome, a started activity on success or a toast on refusal;
        // peek leaves the intent queued so the caller can still take it.
        AppTestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null
                || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void aNewPasswordSetWithAnSmsCodeReplacesTheOldOne() {
        // The same phone must show on the change screen and is the key under which the store keeps
        // the last SMS code.
        String phone = "13940000501";
        AccountFixtures.addAccount("LT9501", "oldpass1", phone, 1);
        Intent home = AppTestSupport.loginByCode("LT", "LT9501", "oldpass1");
        MainHomeActivity main = Robolectric.buildActivity(MainHomeActivity.class, home).setup().get();
        main.selectMe();
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is taken, not run, and built by hand below so the change screen gets the
        // extras the home screen put in it.
        main.findViewById(R.id.tv_setting_account).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), intent.getComponent().getClassName());

        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
        assertEquals(phone, ((TextView) change.findViewById(R.id.change_password_phone_tv)).getText().toString());
        TextView label = change.findViewById(R.id.get_code_tv);
        label.performClick();
        // A label ending in " S" shows the countdown has started, which the test treats as the
        // sign the code was sent before it reads the code from the store.
        AppTestSupport.waitFor(() -> label.getText().toString().endsWith(" S"));
        ((EditText) change.findViewById(R.id.verification_code_edt))
                .setText(AppTestSupport.server().store().lastSmsCode(phone));
        assertEquals(View.VISIBLE, change.findViewById(R.id.paw_ll).getVisibility());
        ((EditText) change.findViewById(R.id.new_password_edt)).setText("short1");
        change.findViewById(R.id.btn_submit).performClick();
        // "short1" has six characters, outside the 8 to 15 range the toast names, so the screen
        // stays open.
        assertEquals("密码必须是8~15位之间的数字字母组合", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.new_password_edt)).setText("newpass123");
        // Pending main-thread work runs before the second submit, so that click is not handled
        // while the first one's work is still queued.
        shadowOf(Looper.getMainLooper()).idle();
        change.findViewById(R.id.btn_submit).performClick();
        // Finishing is the success signal; the toast is checked only after it.
        AppTestSupport.waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // The old password must now fail: the error toast shows and no activity is started.
        LoginActivity old = tryLogin("LT9501", "oldpass1");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).peekNextStartedActivity());
        LoginActivity now = tryLogin("LT9501", "newpass123");
        // A good login starts MainHomeActivity and finishes the login screen.
        assertEquals(MainHomeActivity.class.getName(), shadowOf(now).getNextStartedActivity().getComponent().getClassName());
        assertTrue(now.isFinishing());
    }
}
