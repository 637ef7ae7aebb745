/*
 * Tests the translation drill for section 1012 through the DrillScreens helpers. In the first test
 * the first of two items loads and an empty submit is refused. A typed translation is then scored
 * and opens TranslationAnswerActivity, which colours the reference sentence's keywords by whether
 * the typed text has them. The second test submits and moves on to item 2 at once, and checks that
 * the score and the answer screen's index stay with item 1. Each test destroys its controller at
 * the end.
 */
package com.ralnevia.laotu.activity.translation;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static com.ralnevia.laotu.activity.DrillScreens.text;
import static com.ralnevia.laotu.activity.DrillScreens.under;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillScreens;
import com.ralnevia.laotu.activity.DrillTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {

    /** An empty translation is refused; the answer screen shows the typed one beside the reference, keywords found green, missed pink. */
    @Test
    public void submitsTheTranslationAndMarksTheKeywords() {
        ActivityController<TranslationActivity> controller =
                DrillScreens.start(TranslationActivity.class, "1012", "Translate the Instruction");
        TranslationActivity drill = controller.get();
        // The "(1/2)" suffix means the two-item section has loaded and item one is shown.
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/2)"));
        assertEquals("国航123，下降到3000英尺，修正海压1013，可以ILS进近36L跑道。", text(drill, R.id.translation_question_tv));
        assertEquals("Translate the sentence into English.", text(drill, R.id.popup_click));
        drill.findViewById(R.id.submit_tv).performClick();
        assertEquals("请填写答案", ShadowToast.getTextOfLatestToast());
        // Lets the refused click's main-thread work finish before the real submit.
        shadowOf(Looper.getMainLooper()).idle();

        // This differs from the reference: it has QNH 1012 instead of 1013 and leaves out runway
        // 36L.
        String typed = "CCA123, descend to 3000 feet, QNH 1012, cleared ILS approach.";
        ((EditText) drill.findViewById(R.id.translation_input_edt)).setText(typed);
        drill.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        Intent next = shadowOf(drill).getNextStartedActivity();
        // The score 67 agrees with four of the six keywords found below (4/6 is 66.7).
        assertEquals("最近得分67", text(drill, R.id.recent_score_tv));

        TranslationAnswerActivity answer = DrillScreens.open(TranslationAnswerActivity.class, next);
        TextView reference = answer.findViewById(R.id.translation_answer_score_tv);
        // The reference text arrives later than the screen, so the test waits for it before
        // reading spans.
        waitFor(() -> reference.length() > 0);
        assertEquals(typed, text(answer, R.id.translation_input_tv));
        assertEquals("CCA123, descend to 3000 feet, QNH 1013, cleared ILS approach runway 36L.", reference.getText().toString());
        // Green spans mark keywords that also appear in the typed text.
        assertEquals(List.of("descend", "3000 feet", "cleared", "ILS approach"),
                under(reference, ForegroundColorSpan.class, ContextCompat.getColor(answer, R.color.color_44d7b6)));
        // Pink marks what the typed text missed: it says QNH 1012 and has no runway.
        assertEquals(List.of("QNH 1013", "runway 36L"),
                under(reference, ForegroundColorSpan.class, ContextCompat.getColor(answer, R.color.color_e02575)));
        // The answer screen shows the same item position as the drill did.
        assertTrue(text(answer, R.id.question_title_tv).endsWith("(1/2)"));
        controller.destroy();
    }

    /** Stepping on before the score is in: the score and the answer screen stay with the item answered. */
    @Test
    public void keepsTheScoreOnTheAnsweredItemWhenSteppingOn() {
        ActivityController<TranslationActivity> controller =
                DrillScreens.start(TranslationActivity.class, "1012", "Translate the Instruction");
        TranslationActivity drill = controller.get();
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/2)"));
        ((EditText) drill.findViewById(R.id.translation_input_edt)).setText("CCA123, descend to 3000 feet, QNH 1012, cleared ILS approach.");
        drill.findViewById(R.id.submit_tv).performClick();
        // The next click comes straight after submit, before the score reply has been handled.
        DrillTestSupport.click(drill.findViewById(R.id.iv_next));
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        // The index extra is zero-based, so 0 is the item that was answered even though item 2 is
        // now on screen.
        assertEquals(0, shadowOf(drill).getNextStartedActivity().getIntExtra("index", -1));
        assertTrue(text(drill, R.id.question_title_tv).endsWith("(2/2)"));
        // Item 2 has no score yet, so the score label is hidden.
        assertEquals(View.GONE, drill.findViewById(R.id.recent_score_tv).getVisibility());
        // Going back to item 1 brings back the score it got after the step.
        DrillTestSupport.click(drill.findViewById(R.id.iv_up));
        assertEquals("最近得分67", text(drill, R.id.recent_score_tv));
        controller.destroy();
    }
}
