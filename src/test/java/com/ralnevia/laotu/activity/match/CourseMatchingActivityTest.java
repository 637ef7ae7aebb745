/*
 * Tests the matching drill on a loaded section of three items, where item 2 has a reading text.
 * Going next or picking that item from the contents opens a reading page instead of the matching
 * list. The reading page shows the text and an audio bar, and shows a word popup when the page's
 * script sends a selected word over the bridge. Its start button, or its next button, sends an
 * intent back to the same running matching screen through newIntent. Items without a reading text
 * open straight on the matching screen.
 */
package com.ralnevia.laotu.activity.match;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.service.AudioService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import wendu.webviewjavascriptbridge.WVJBWebView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CourseMatchingActivityTest {

    /** Runs what the last taps left queued (ButterKnife re-enables its clicks from the main looper). */
    @After
    public void settle() {
        // Queued main-looper work from the test's last taps is run before the next test starts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // This returns null until the layout manager has laid out the position, so callers wait
        // for the row first.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void anItemWithAReadingTextShowsItsPageFirstThenItsMatching() {
        AppTestSupport.login();
        // the system's side of bindService: the screen binds the app's audio service
        AudioService audio = Robolectric.setupService(AudioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class), audio.onBind(null));
        // sectionId 1005 loads three items, and the title shows the position as (n/3).
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MatchingQuestionActivity.class).putExtra("sectionId", "1005");
        ActivityController<MatchingQuestionActivity> matching = Robolectric.buildActivity(MatchingQuestionActivity.class, start).setup();
        waitFor(() -> text(matching.get(), R.id.title_tv).endsWith("(1/3)"));
        matching.get().findViewById(R.id.next_question_iv).performClick(); // item 2 has a reading text

        // Because the next item has a reading text, the matching screen starts the reading page
        // instead of showing the item itself.
        Intent reading = shadowOf(matching.get()).getNextStartedActivity();
        assertEquals(CourseMatchingActivity.class.getName(), reading.getComponent().getClassName());
        CourseMatchingActivity page = Robolectric.buildActivity(CourseMatchingActivity.class, reading).setup().get();
        waitFor(() -> text(page, R.id.title_tv).endsWith("(2/3)"));
        WVJBWebView web = page.findViewById(R.id.course_matching_web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The reading page loads its text as a web page, and only the end of the loaded address is
        // checked.
        assertTrue(url, url.endsWith("/files/drill/match1.html"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_audio_player_rl).getVisibility());
        assertEquals("开始答题", text(page, R.id.start_tv));

        // the page has loaded; the learner taps a word, and the page's script calls the bridge
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // The message carries the tapped word and its explanation as JSON, and no reply callback
        // is given.
        web.onMessageFromJs("getSelectText", "{\"word\":\"squawk\",\"explanation\":\"应答机编码\"}", null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup opened by the message shows the word it was sent.
        assertEquals("squawk", ((TextView) popup.getContentView().findViewById(R.id.popup_word_translation_word_tv)).getText().toString());

        page.findViewById(R.id.start_tv).performClick();
        // Start answering sends item 2 back to the matching screen already running, through
        // newIntent.
        matching.newIntent(shadowOf(page).getNextStartedActivity());
        RecyclerView definitions = matching.get().findViewById(R.id.matching_question_rv);
        // Both the title and the laid-out rows are awaited, as the item's definitions load after
        // the title changes.
        waitFor(() -> text(matching.get(), R.id.title_tv).endsWith("(2/3)") && row(definitions, 1) != null);
        assertEquals("Reported as direction and speed",
                ((TextView) row(definitions, 0).findViewById(R.id.matching_question_question_tv)).getText().toString());

        page.findViewById(R.id.next_question_iv).performClick(); // the next item has no reading text
        matching.newIntent(shadowOf(page).getNextStartedActivity());
        waitFor(() -> text(matching.get(), R.id.title_tv).endsWith("(3/3)"));
    }

    @Test
    public void theContentsOpenAnItemWithAReadingTextOnItsPageAndOthersOnTheMatching() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MatchingQuestionActivity.class).putExtra("sectionId", "1005");
        ActivityController<MatchingQuestionActivity> matching = Robolectric.buildActivity(MatchingQuestionActivity.class, start).setup();
        waitFor(() -> text(matching.get(), R.id.title_tv).endsWith("(1/3)"));
        matching.get().findViewById(R.id.contents_tv).performClick();
        MatchingContentsActivity contents = Robolectric.buildActivity(MatchingContentsActivity.class,
                shadowOf(matching.get()).getNextStartedActivity()).setup().get();
        RecyclerView items = contents.findViewById(R.id.contents_rv);
        waitFor(() -> row(items, 2) != null);

        // Item index 1 has a reading text, so the contents start the reading page and pass index
        // 1.
        row(items, 1).findViewById(R.id.item_contents_ll).performClick();
        Intent page = shadowOf(contents).getNextStartedActivity();
        assertEquals(CourseMatchingActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("index", -1));
        // Item index 2 has no reading text, so the contents return to the matching screen, and
        // newIntent delivers it there.
        row(items, 2).findViewById(R.id.item_contents_ll).performClick();
        matching.newIntent(shadowOf(contents).getNextStartedActivity());
        waitFor(() -> text(matching.get(), R.id.title_tv).endsWith("(3/3)"));
    }
}
