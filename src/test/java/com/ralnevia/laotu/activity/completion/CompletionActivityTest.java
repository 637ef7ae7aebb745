/*
 * Runs the word-bank completion drill of section 1002. Blanks are filled out of order, a submit
 * with one blank empty is refused, a submit while the server is down fails and is repeated, and
 * then the graded passage is checked. A failing submit must close its waiting dialog, and the test
 * waits for that before checking that the toast gives a reason other than the incomplete message.
 */
package com.ralnevia.laotu.activity.completion;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static com.ralnevia.laotu.activity.DrillScreens.answer;
import static com.ralnevia.laotu.activity.DrillScreens.text;
import static com.ralnevia.laotu.activity.DrillScreens.under;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompletionActivityTest {

    /** Blanks filled from the word bank in any order are sent by blank; the result draws each blank right or wrong. */
    @Test
    public void fillsBlanksFromTheWordBankAndDrawsTheResult() {
        // Opened with the section id and a title; the controller is kept so the drill can be
        // destroyed at the end.
        ActivityController<CompletionActivity> controller =
                DrillScreens.start(CompletionActivity.class, "1002", "Taxi Instructions: Choose Words");
        CompletionActivity drill = controller.get();
        waitFor(() -> text(drill, R.id.tv_gap_filling).contains("3. _________________"));
        assertTrue(text(drill, R.id.question_title_tv).endsWith("(1/2)"));
        // Blank 3 is filled before blank 1, so the order of filling does not matter.
        answer(drill, R.id.tv_gap_filling, 2, 3);
        answer(drill, R.id.tv_gap_filling, 0, 4, 0);
        assertTrue(text(drill, R.id.tv_gap_filling).endsWith("after the landing traffic. "));
        drill.findViewById(R.id.submit_tv).performClick();
        // Blank 2 is still empty, so the submit is refused.
        assertEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());

        answer(drill, R.id.tv_gap_filling, 1, 1);
        // a submit that fails closes its wait and says why; the answers can be sent again
        AppTestSupport.whileServerDown(() -> {
            drill.findViewById(R.id.submit_tv).performClick();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertNotEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());
        });
        drill.findViewById(R.id.submit_tv).performClick();
        TextView passage = drill.findViewById(R.id.tv_gap_filling);
        waitFor(() -> !under(passage, StrikethroughSpan.class, 0).isEmpty());
        // With two of the three blanks right the score is 67, the same value the server stores for
        // item 100201.
        assertEquals("最近得分67", text(drill, R.id.recent_score_tv));
        int red = ContextCompat.getColor(drill, R.color.color_e02020);
        int green = ContextCompat.getColor(drill, R.color.color_44d7b6);
        assertEquals(List.of("holding", "36L", "line up"), under(passage, ForegroundColorSpan.class, green));
        assertEquals(List.of("landing"), under(passage, ForegroundColorSpan.class, red));
        // Only landing is wrong, so it alone is drawn red and struck through.
        assertEquals(List.of("landing"), under(passage, StrikethroughSpan.class, 0));
        assertEquals(Integer.valueOf(67), AppTestSupport.server().store().latestScore(1, 100201));
        controller.destroy();
    }
}
