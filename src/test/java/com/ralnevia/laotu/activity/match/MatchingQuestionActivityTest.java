/*
 * Drives the matching drill of section 1005 through Robolectric, logged in through AppTestSupport.
 * The helpers read a laid-out RecyclerView row by adapter position, read a TextView's text, and
 * resolve colour resources. match taps a definition row and then a term in the flow layout, idling
 * the main looper after each tap so that each selection is applied before the next tap. The first
 * test pairs all three definitions, checks that an early submit is refused, reads the score from
 * the intent handed to the answer screen, and builds that screen from the same intent. The second
 * test leaves mid-way and checks that the picks come back as a draft.
 */
package com.ralnevia.laotu.activity.match;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.MatchResultVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MatchingQuestionActivityTest {

    /** Runs what the last taps left queued (ButterKnife re-enables its clicks from the main looper). */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // findViewByPosition returns null for a position that has not been laid out yet, which is
        // why each test waits for row 2 before reading any row.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        // Fails with a ClassCastException if the id is not a TextView, and with a
        // NullPointerException if the row lacks it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        // Context.getColor turns the resource into an ARGB int, the same form getCurrentTextColor
        // returns, so the two can be compared with assertEquals.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    /** Taps definition i, then term t of the panel. */
    private static void match(MatchingQuestionActivity screen, int definition, int term) {
        RecyclerView definitions = screen.findViewById(R.id.matching_question_rv);
        // The click goes to the row's item_matching_question_ll view, and the idle lets the work
        // posted by that tap run before the term is tapped.
        row(definitions, definition).findViewById(R.id.item_matching_question_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup terms = screen.findViewById(R.id.id_flow_layout);
        // The term index is the child index inside the flow layout, in the order the terms were
        // added.
        terms.getChildAt(term).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachDefinitionTakesATermAndTheAnswerShowsRightTermsAndStrikesWrongOnes() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MatchingQuestionActivity.class).putExtra("sectionId", "1005");
        // setup() takes the activity through create, start and resume, but the definitions arrive
        // asynchronously, hence the wait below.
        MatchingQuestionActivity screen = Robolectric.buildActivity(MatchingQuestionActivity.class, start).setup().get();
        RecyclerView definitions = screen.findViewById(R.id.matching_question_rv);
        waitFor(() -> row(definitions, 2) != null);
        assertEquals("Set the transponder code", text(row(definitions, 0), R.id.matching_question_question_tv));

        match(screen, 0, 1); // squawk: right
        match(screen, 1, 0); // go around: wrong (heading)
        // Only two of the three definitions have a term at this point, so the submit is answered
        // with a toast instead of a request.
        screen.findViewById(R.id.submit_tv).performClick();
        assertEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());

        row(definitions, 2).findViewById(R.id.item_matching_question_ll).performClick();
        ViewGroup terms = screen.findViewById(R.id.id_flow_layout);
        // the terms already taken are marked
        assertEquals(color(R.color.color_282b37), ((TextView) terms.getChildAt(0)).getCurrentTextColor());
        assertEquals(color(R.color.color_282b37), ((TextView) terms.getChildAt(1)).getCurrentTextColor());
        assertEquals(color(R.color.color_44d7b6), ((TextView) terms.getChildAt(2)).getCurrentTextColor());
        terms.getChildAt(2).performClick(); // heading: wrong (go around)
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("heading", text(row(definitions, 2), R.id.matching_question_option_tv));

        screen.findViewById(R.id.submit_tv).performClick();
        // The submit goes to the server first; peekNextStartedActivity does not consume the
        // intent, so getNextStartedActivity can still take it below.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent answer = shadowOf(screen).getNextStartedActivity();
        MatchResultVo result = (MatchResultVo) answer.getSerializableExtra("resultBean");
        // Only squawk is paired correctly, so one pair of three is right, and 33 matches 100 × 1 /
        // 3 with the fraction dropped.
        assertEquals(Integer.valueOf(33), result.getScore());

        // Building the answer screen from the same intent hands it the serialized resultBean.
        MatchingAnswerActivity shown = Robolectric.buildActivity(MatchingAnswerActivity.class, answer).setup().get();
        RecyclerView rows = shown.findViewById(R.id.matching_answer_rv);
        waitFor(() -> row(rows, 2) != null);
        // Row 0 was answered correctly, so its own-answer view is hidden; row 1 shows the correct
        // term and, struck through, the term that was picked.
        assertEquals("squawk", text(row(rows, 0), R.id.matching_answer_option_tv));
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.matching_answer_mine_tv).getVisibility());
        assertEquals("heading", text(row(rows, 1), R.id.matching_answer_option_tv));
        TextView wrong = row(rows, 1).findViewById(R.id.matching_answer_mine_tv);
        assertEquals("go around", wrong.getText().toString());
        // isShown is true only if the view and all of its ancestors are visible, and the
        // strike-through flag is tested as a single bit of the paint flags.
        assertTrue(wrong.isShown() && (wrong.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("heading", text(row(rows, 2), R.id.matching_answer_mine_tv));

        shown.findViewById(R.id.next_question_iv).performClick(); // the next item has a reading text: its page first
        // The next item opens CourseMatchingActivity, not another MatchingQuestionActivity.
        assertEquals(CourseMatchingActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unsubmittedPicksAreKeptAsADraftAndRestoredOnReturn() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MatchingQuestionActivity.class).putExtra("sectionId", "1005");
        MatchingQuestionActivity screen = Robolectric.buildActivity(MatchingQuestionActivity.class, start).setup().get();
        waitFor(() -> row(screen.findViewById(R.id.matching_question_rv), 2) != null);
        // Only definition 1 gets a term, so the draft holds a single pick.
        match(screen, 1, 2); // heading
        screen.findViewById(R.id.contents_tv).performClick(); // leaves for the contents: the draft is saved

        // A fresh screen built from the same intent has to find the saved draft on its own.
        MatchingQuestionActivity again = Robolectric.buildActivity(MatchingQuestionActivity.class, start).setup().get();
        RecyclerView definitions = again.findViewById(R.id.matching_question_rv);
        waitFor(() -> row(definitions, 2) != null);
        assertEquals("当前题目未提交或没做完哦，已为您恢复", ShadowToast.getTextOfLatestToast());
        // Definition 0 was never paired, so it comes back empty, while definition 1 gets its saved
        // term back.
        assertEquals("", text(row(definitions, 0), R.id.matching_question_option_tv));
        assertEquals("heading", text(row(definitions, 1), R.id.matching_question_option_tv));
    }
}
