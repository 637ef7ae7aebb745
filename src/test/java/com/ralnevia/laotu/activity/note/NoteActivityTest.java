/*
 * Exercises the note screen, which shows a section's pages in a WebView. open logs in, starts
 * section 1006 and waits until the title ends with "(1/3)", which means the first of three pages
 * has loaded. The tests check three things. Each page URL is loaded with an Authorization header
 * that the server store maps back to the logged-in account. Leaving a page records its time as a
 * score and as section points. The page picker sends its choice back as an activity result. A last
 * test checks that section_action links inside a page route to the screen for the section type.
 */
package com.ralnevia.laotu.activity.note;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.chosequestion.ChoseQuestionActivity;
import com.ralnevia.laotu.activity.match.MatchingQuestionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.Store;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NoteActivityTest {

    /** Runs what the last taps left queued (ButterKnife re-enables its clicks from the main looper). */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static NoteActivity open() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class).putExtra("sectionId", "1006");
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, start).setup().get();
        // The title ends with "(current/total)", and waiting on it also covers the asynchronous
        // loading of the section.
        waitFor(() -> text(note, R.id.question_title_tv).endsWith("(1/3)"));
        return note;
    }

    @Test
    public void pagesLoadWithTheTokenAndLeavingAPageSubmitsItsTime() {
        NoteActivity note = open();
        WebView web = note.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/drill/note1.html"));
        Store store = AppTestSupport.server().store();
        // The header value is looked up as a token in the server's store, which proves the WebView
        // request carries the session of the account that logged in.
        Account user = store.accountByToken(shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("LT1001", user.code);

        note.findViewById(R.id.next_question_iv).performClick();
        assertTrue(text(note, R.id.question_title_tv).endsWith("(2/3)"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/drill/note2.html"));
        // The time is sent asynchronously after the page change, so the test polls the store until
        // it holds a score.
        waitFor(() -> store.latestScore(user.id, 100601) != null); // page 1's time went to the server
        assertEquals(10, store.sectionPoints(user.id, 1006));

        note.findViewById(R.id.tv_page_num).performClick();
        // Robolectric only records the picker's start, so the picker screen is built by hand from
        // the recorded intent.
        Intent picker = shadowOf(note).getNextStartedActivity();
        NoteNumActivity pages = Robolectric.buildActivity(NoteNumActivity.class, picker).setup().get();
        RecyclerView list = pages.findViewById(R.id.contents_rv);
        // Position 2 is the third page in the picker's list.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.item_contents_ll).performClick();
        // receiveResult delivers the picker's result code and intent to the note screen's
        // onActivityResult, as a real return would.
        shadowOf(note).receiveResult(picker, shadowOf(pages).getResultCode(), shadowOf(pages).getResultIntent());
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/drill/note3.html"));
        // The jump through the picker still loads the page with the same account's token.
        assertEquals(user, store.accountByToken(shadowOf(web).getLastAdditionalHttpHeaders().get("Authorization")));
        assertTrue(text(note, R.id.question_title_tv).endsWith("(3/3)"));
        assertEquals("3/3", text(note, R.id.tv_page_num));
    }

    @Test
    public void theBackIconClosesASectionThatDidNotLoad() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class).putExtra("sectionId", "999");
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, start).setup().get();
        // No section has id 999 on the server, so loading ends in a toast instead of pages.
        waitFor(() -> "没有这个小节".equals(ShadowToast.getTextOfLatestToast()));
        note.findViewById(R.id.img_back).performClick();
        // isFinishing turns true once finish() has been called, even without the lifecycle having
        // moved on.
        assertTrue(note.isFinishing());
    }

    @Test
    public void aSectionLinkOnAPageOpensThatSectionsDrillScreen() {
        NoteActivity note = open();
        WebView web = note.findViewById(R.id.webView);
        // A true return means the WebView does not load the link itself. Section type 1 opens
        // ChoseQuestionActivity at once, with no request, so no wait is needed.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "section_action://?sectionId=1001&sectionType=1"));
        Intent choice = shadowOf(note).getNextStartedActivity();
        assertEquals(ChoseQuestionActivity.class.getName(), choice.getComponent().getClassName());
        assertEquals("1001", choice.getStringExtra("sectionId"));

        // a match section first asks for its items: its first item has no reading text
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "section_action://?sectionId=1005&sectionType=5");
        // Unlike type 1, this route has to ask the server for the items first, so the start is
        // awaited.
        waitFor(() -> shadowOf(note).peekNextStartedActivity() != null);
        Intent match = shadowOf(note).getNextStartedActivity();
        assertEquals(MatchingQuestionActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("1005", match.getStringExtra("sectionId"));

        // a note section reloads this screen with its pages, from the first
        note.findViewById(R.id.next_question_iv).performClick();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "section_action://?sectionId=1006&sectionType=6");
        waitFor(() -> text(note, R.id.question_title_tv).endsWith("(1/3)"));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/files/drill/note1.html"));
    }
}
