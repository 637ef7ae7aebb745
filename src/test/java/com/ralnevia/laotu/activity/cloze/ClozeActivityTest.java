/*
 * Exercises the cloze drill of section 1014, whose items are passages with three numbered blanks
 * filled from a row of option chips. Each test opens the drill through start, which keeps the
 * controller in a field so that close can destroy it after the test. start also waits until blank
 * 3 is drawn empty, so the passage is ready. The tests cover a refused submit when a blank is
 * left, the graded result, a draft kept across item steps, withdrawing a chosen option, and
 * sending again after a failed submit.
 */
package com.ralnevia.laotu.activity.cloze;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static com.ralnevia.laotu.activity.DrillScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillScreens;
import com.ralnevia.laotu.utils.DBUtils;
import com.ralnevia.laotu.view.ClickableSpanWithUnderline;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClozeActivityTest {
    /**
     * Set by start, which each test calls first, so close has a drill to destroy after every test.
     */
    private ActivityController<ClozeActivity> controller;

    @After
    public void close() {
        controller.destroy();
    }

    private ClozeActivity start() {
        controller = DrillScreens.start(ClozeActivity.class, "1014", "Holding Points: Cloze");
        ClozeActivity drill = controller.get();
        waitFor(() -> text(drill, R.id.tv_content).contains("3. _________________"));
        return drill;
    }

    /** A blank left is refused; the result draws right blanks green, wrong ones struck through in red beside the right one. */
    @Test
    public void submitsOneAnswerPerBlankAndDrawsTheResult() {
        ClozeActivity drill = start();
        DrillScreens.answer(drill, R.id.tv_content, 0, 0);
        DrillScreens.answer(drill, R.id.tv_content, 1, 2, 0);
        assertTrue(text(drill, R.id.tv_content).contains("2. report"));
        assertTrue(text(drill, R.id.tv_content).endsWith("to enter the runway. "));
        drill.findViewById(R.id.submit_tv).performClick();
        // Blank 3 is still empty, so the submit is refused with a toast.
        assertEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());

        DrillScreens.answer(drill, R.id.tv_content, 2, 1);
        drill.findViewById(R.id.submit_tv).performClick();
        TextView passage = drill.findViewById(R.id.tv_content);
        // The struck-through wrong answer shows that the graded result has been drawn.
        waitFor(() -> !DrillScreens.under(passage, StrikethroughSpan.class, 0).isEmpty());
        // Two of the three blanks are right, and both the drill and the server's store show 67.
        assertEquals("最近得分67", text(drill, R.id.recent_score_tv));
        int red = ContextCompat.getColor(drill, R.color.color_e02020);
        int green = ContextCompat.getColor(drill, R.color.color_44d7b6);
        assertEquals(List.of("holding point", "cross", "clearance"), DrillScreens.under(passage, ForegroundColorSpan.class, green));
        assertEquals(List.of("report"), DrillScreens.under(passage, ForegroundColorSpan.class, red));
        // The wrong choice, report, is both red and struck through, while the right answers are
        // drawn in green.
        assertEquals(List.of("report"), DrillScreens.under(passage, StrikethroughSpan.class, 0));
        assertEquals(Integer.valueOf(67), AppTestSupport.server().store().latestScore(1, 101401));
    }

    /**
     * Collects the directions posted with the toQuestionEvent tag, but only while the second test
     * has this instance registered.
     */
    private final List<String> steps = new ArrayList<>();

    @Subscriber(tag = "toQuestionEvent")
    public void toQuestionEvent(String direction) {
        steps.add(direction);
    }

    /** An unsubmitted answer is kept as a draft when leaving the item and restored on return; past the last item the step is posted. */
    @Test
    public void keepsTheDraftAndStepsPastTheLastItem() {
        ClozeActivity drill = start();
        // Only blank 1 is filled, so leaving the item must keep it as a draft instead of
        // submitting it.
        DrillScreens.answer(drill, R.id.tv_content, 0, 1);
        drill.findViewById(R.id.next_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(drill, R.id.question_title_tv).endsWith("(2/2)"));
        // The draft is stored under the first item's id, 101401.
        assertNotNull(DBUtils.find("101401"));

        // The default bus is shared by the whole process, so the test unregisters in finally even
        // when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            drill.findViewById(R.id.next_question_iv).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // There is no item after 2/2, so the drill posts a single next step instead of moving.
            assertEquals(List.of("next"), steps);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Posting a section name with the showDialog tag makes the drill offer that section in a
        // dialog.
        EventBus.getDefault().post("Unit 2", "showDialog");
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Unit 2", ((TextView) dialog.findViewById(R.id.dialog_next_name_tv)).getText().toString());
        assertEquals("开始学习", ((TextView) dialog.findViewById(R.id.dialog_next_ok_btn)).getText().toString());
        dialog.dismiss();

        drill.findViewById(R.id.up_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Going back to item 1 restores its draft and says so in a toast.
        assertEquals("当前题目未提交或没做完哦，已为您恢复", ShadowToast.getTextOfLatestToast());
        assertTrue(text(drill, R.id.tv_content).contains("1. apron"));
        DrillScreens.answer(drill, R.id.tv_content, 1, 1);
        DrillScreens.answer(drill, R.id.tv_content, 2, 1);
        drill.findViewById(R.id.submit_tv).performClick();
        // The tab-wrapped apron appears only in the graded passage, and the draft is deleted once
        // the item is submitted.
        waitFor(() -> text(drill, R.id.tv_content).contains("\tapron\t"));
        assertNull(DBUtils.find("101401"));
    }

    /** Tapping the chosen option again empties its blank; a submit that fails shows why and can be sent again. */
    @Test
    public void aWithdrawnAnswerEmptiesItsBlankAndAFailedSubmitCanBeSentAgain() {
        ClozeActivity drill = start();
        DrillScreens.answer(drill, R.id.tv_content, 0, 0);
        ((ViewGroup) drill.findViewById(R.id.id_flow_layout)).getChildAt(0).performClick();
        waitFor(() -> text(drill, R.id.tv_content).contains("1. _________________"));
        DrillScreens.answer(drill, R.id.tv_content, 1, 2);
        DrillScreens.answer(drill, R.id.tv_content, 2, 1);
        drill.findViewById(R.id.submit_tv).performClick();
        assertEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());

        DrillScreens.answer(drill, R.id.tv_content, 0, 0);
        // While the server is down the submit fails: the submit button shows again, and the toast
        // gives a reason other than the incomplete message.
        AppTestSupport.whileServerDown(() -> {
            drill.findViewById(R.id.submit_tv).performClick();
            waitFor(() -> drill.findViewById(R.id.submit_tv).getVisibility() == View.VISIBLE);
            assertNotEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());
        });
        // With the server back, the same answers are sent again and the score appears.
        drill.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> drill.findViewById(R.id.recent_score_tv).isShown());
    }
}
