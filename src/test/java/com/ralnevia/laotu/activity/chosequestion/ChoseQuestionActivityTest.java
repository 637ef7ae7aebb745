/*
 * Drives the single-choice drill of section 1001 through one right answer, one wrong answer, and
 * the answer screen that the wrong answer opens. The drill moves on only a second after a right
 * choice, so the test idles the main looper that long before it checks the next item. A wrong
 * choice starts ChoseQuestionAnswerActivity instead. The test builds that screen from the same
 * intent twice: once only created, to tap feedback before the section arrives, and once opened
 * fully, to check the option colours and the feedback extras.
 */
package com.ralnevia.laotu.activity.chosequestion;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static com.ralnevia.laotu.activity.DrillScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChoseQuestionActivityTest {

    /** A right option goes on to the next item; a wrong one opens the answer screen, right option green, chosen pink. */
    @Test
    public void rightAnswerGoesOnWrongAnswerShowsTheRightOption() {
        // Waits for the first of the three items before reading any text, since the title only
        // shows the count once the section has loaded.
        ChoseQuestionActivity drill = DrillScreens.start(ChoseQuestionActivity.class, "1001", null).get();
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/3)"));
        assertEquals("Choose the correct pilot readback.", text(drill, R.id.reminder_tv));
        RecyclerView options = drill.findViewById(R.id.choice_answer_rv);
        assertEquals("B. Runway 36L, cleared for takeoff, CCA123.",
                ((TextView) DrillScreens.row(options, 1).findViewById(R.id.check_answer_b_btn)).getText().toString());

        // Option row 1 (B) is the right readback for item 1.
        DrillScreens.tap(options, 1, R.id.check_answer_b_btn);
        waitFor(() -> "答题成功".equals(ShadowToast.getTextOfLatestToast()));
        // The chosen option stays highlighted for a second, then the next item shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(drill, R.id.question_title_tv).endsWith("(2/3)"));
        // No other toast appears during the one-second wait, so the success message is still the
        // latest one.
        assertEquals("答题成功", ShadowToast.getTextOfLatestToast());
        assertEquals("Choose the best answer.", text(drill, R.id.reminder_tv));

        // Option row 0 is wrong for item 2, so this tap leaves the drill and the recent score
        // becomes zero.
        DrillScreens.tap(options, 0, R.id.check_answer_b_btn);
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        Intent next = shadowOf(drill).getNextStartedActivity();
        assertEquals(ChoseQuestionAnswerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("最近得分0", text(drill, R.id.recent_score_tv));

        // Feedback tapped before the section has arrived opens feedback on the section alone.
        ChoseQuestionAnswerActivity early = Robolectric.buildActivity(ChoseQuestionAnswerActivity.class, next).create().get();
        // This activity is only created, not started, so its section has not loaded and the
        // feedback intent carries no item id.
        early.onClick(early.findViewById(R.id.feedback_tv));
        assertNull(shadowOf(early).getNextStartedActivity().getStringExtra("questionItemId"));

        ChoseQuestionAnswerActivity answer = DrillScreens.open(ChoseQuestionAnswerActivity.class, next);
        RecyclerView shown = answer.findViewById(R.id.single_answer_rv);
        waitFor(() -> shown.getAdapter().getItemCount() == 3);
        int green = ContextCompat.getColor(answer, R.color.color_44d7b6);
        int pink = ContextCompat.getColor(answer, R.color.color_e02575);
        // Row 0, the wrong option that was chosen, is pink; row 2, the right one, is green.
        assertEquals(pink, ((TextView) DrillScreens.row(shown, 0).findViewById(R.id.item_single_answer_tv)).getCurrentTextColor());
        assertEquals(green, ((TextView) DrillScreens.row(shown, 2).findViewById(R.id.item_single_answer_tv)).getCurrentTextColor());
        assertTrue(text(answer, R.id.question_title_tv).endsWith("(2/3)"));

        answer.findViewById(R.id.feedback_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(answer).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        // Once the section is in, feedback names both the section and the second item, 100102.
        assertEquals("1001", feedback.getStringExtra("sectionId"));
        assertEquals("100102", feedback.getStringExtra("questionItemId"));
    }
}
