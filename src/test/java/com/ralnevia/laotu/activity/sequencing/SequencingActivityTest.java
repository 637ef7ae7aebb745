/*
 * Tests the sentence-building drill for section "1015": fragment labels tapped in order build a
 * sentence, clear empties it, and submit opens an answer screen that colours each fragment of the
 * sentence. Next on the answer screen returns the drill to its second of three items. Screen
 * start-up and span reading go through the shared DrillScreens helpers.
 */
package com.ralnevia.laotu.activity.sequencing;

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
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SequencingActivityTest {

    /**
     * Clicks the label children by index in the order given, then idles the main looper once so
     * the sentence text is updated before it is read.
     */
    private static void tap(SequencingActivity drill, int... fragments) {
        ViewGroup labels = drill.findViewById(R.id.combine_words_lbl);
        for (int f : fragments) {
            labels.getChildAt(f).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fragments tapped in order build the sentence, clear resets; the answer screen colours each word against the right order. */
    @Test
    public void buildsTheSentenceAndColoursItAgainstTheRightOrder() {
        // Starts the drill for section "1015" and keeps its controller so the answer screen's next
        // intent can be handed back later.
        ActivityController<SequencingActivity> controller = DrillScreens.start(SequencingActivity.class, "1015", null);
        SequencingActivity drill = controller.get();
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/3)"));
        // Tapping 1 then 0 gives "CCA123 3000 feet,", so fragment 1 is "CCA123" and fragment 0 is
        // "3000 feet,".
        tap(drill, 1, 0);
        assertEquals("CCA123 3000 feet,", text(drill, R.id.combine_words_content_tv));
        drill.findViewById(R.id.combine_words_clear_rl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(drill, R.id.combine_words_content_tv));

        // Fragments 2, 0, 1 and 3 give "Descend to", "3000 feet,", "CCA123" and "QNH 1013,",
        // joined by spaces.
        tap(drill, 2, 0, 1, 3);
        assertEquals("Descend to 3000 feet, CCA123 QNH 1013,", text(drill, R.id.combine_words_content_tv));
        drill.findViewById(R.id.submit_tv).performClick();
        // Submit starts the answer screen only after the server replies, so the test waits for a
        // started intent before taking it.
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        Intent next = shadowOf(drill).getNextStartedActivity();
        assertEquals("最近得分50", text(drill, R.id.recent_score_tv));

        SequencingAnswerActivity answer = DrillScreens.open(SequencingAnswerActivity.class, next);
        TextView right = answer.findViewById(R.id.combine_answer_content_tv);
        waitFor(() -> right.length() > 0);
        assertEquals("Descend to 3000 feet, CCA123 QNH 1013,", text(answer, R.id.combine_answer_mine_tv));
        // In the answer screen's sentence, "Descend to" and "3000 feet," carry green spans, and
        // "QNH 1013," and "CCA123" carry pink ones.
        assertEquals(List.of("Descend to", "3000 feet,"), under(right, ForegroundColorSpan.class, ContextCompat.getColor(answer, R.color.color_44d7b6)));
        assertEquals(List.of("QNH 1013,", "CCA123"), under(right, ForegroundColorSpan.class, ContextCompat.getColor(answer, R.color.color_e02575)));

        answer.findViewById(R.id.next_question_iv).performClick();
        // The answer screen's next intent is delivered to the drill's own controller, which moves
        // on to item 2 of 3.
        controller.newIntent(shadowOf(answer).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(drill, R.id.question_title_tv).endsWith("(2/3)"));
        controller.destroy();
    }
}
