/*
 * Covers the "me" tab's logout dialog and the feedback screen against the test server. openMeTab
 * logs in and selects the tab. The logout test cancels, then confirms, and checks the user and
 * token kept by LoginUserInfoUtil. The feedback tests send text from the tab and with drill-style
 * extras, and read what the server kept through last(). A third test sends without a token and
 * checks that the kept list does not grow.
 */
package com.ralnevia.laotu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.LoginActivity;
import com.ralnevia.laotu.MainHomeActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

/** From the "me" tab: log out, and feedback (also as the drill screens start it). */
@RunWith(RobolectricTestRunner.class)
public class MeFMTest {

    /** Logs in as LT1001 and opens the home screen on its "me" tab. */
    private static MainHomeActivity openMeTab() {
        Intent home = AppTestSupport.login();
        MainHomeActivity main = Robolectric.buildActivity(MainHomeActivity.class, home).setup().get();
        main.selectMe();
        // Runs the tab switch so the "me" views exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void logoutAsksFirstAndCancelKeepsTheUser() {
        MainHomeActivity main = openMeTab();
        assertEquals("张伟", ((TextView) main.findViewById(R.id.mine_user_name_tv)).getText().toString());

        main.findViewById(R.id.mine_logout_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tips_cancel_tv).performClick();
        // Cancel only closes the dialog: the user stays logged in and no screen starts.
        assertFalse(dialog.isShowing());
        assertNotNull(LoginUserInfoUtil.getLoginUserInfoBean());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Lets the cancel click's work finish so the second logout click is handled.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.mine_logout_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tips_sure_tv).performClick();
        // Lets butterknife's click debouncing (one static flag) re-enable before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(LoginUserInfoUtil.getLoginUserInfoBean());
        // The token is cleared to an empty string, not null.
        assertEquals("", LoginUserInfoUtil.getToken());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back on the login screen does not lead to the logged-out home.
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackNeedsATextAndIsKeptWithItsIds() {
        MainHomeActivity main = openMeTab();
        main.findViewById(R.id.tv_feedback).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        feedback.findViewById(R.id.feedback_send_btn).performClick();
        // An empty text is refused with a toast before anything is sent.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.feedback_content_edt)).setText("听力音频有杂音");
        feedback.findViewById(R.id.feedback_send_btn).performClick();
        AppTestSupport.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Store.Feedback kept = last();
        assertEquals("听力音频有杂音", kept.content);
        // 1 is the user id the store gives to the logged-in account.
        assertEquals(1L, kept.userId);
        // Opened from the tab, the intent has no sectionId, so none is kept.
        assertNull(kept.sectionId);

        // DialogueNewActivity and CommunicationAliActivity put sectionId as a Long, the others as a String.
        Intent fromDrill = new Intent(main, FeedBackActivity.class).putExtra("sectionId", 1001L)
                .putExtra("questionItemId", "100101");
        FeedBackActivity drill = Robolectric.buildActivity(FeedBackActivity.class, fromDrill).setup().get();
        ((EditText) drill.findViewById(R.id.feedback_content_edt)).setText("第二题答案有误");
        drill.findViewById(R.id.feedback_send_btn).performClick();
        AppTestSupport.waitFor(drill::isFinishing);
        // The Long extra 1001 is kept as the string "1001".
        assertEquals("1001", last().sectionId);
        assertEquals("100101", last().questionItemId);
    }

    @Test
    public void aRequestWithoutATokenIsRefused() {
        AppTestSupport.server();
        // The count is taken first because the list can hold feedback sent earlier.
        int before = AppTestSupport.server().store().feedback().size();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_content_edt)).setText("未登录");
        feedback.findViewById(R.id.feedback_send_btn).performClick();
        AppTestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open so the text can be sent again.
        assertFalse(feedback.isFinishing());
        assertEquals(before, AppTestSupport.server().store().feedback().size());
    }

    /**
     * Returns the most recent feedback; an empty list throws IndexOutOfBoundsException.
     */
    private static Store.Feedback last() {
        List<Store.Feedback> all = AppTestSupport.server().store().feedback();
        return all.get(all.size() - 1);
    }
}
