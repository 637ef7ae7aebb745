/*
 * Drives the reading screen for section "1010" under Robolectric, against the test server that
 * AppTestSupport provides. After logging in and calling the audio setup, it works through the
 * page's script bridge, the word popup, the passage audio bar, the next button, the contents
 * screen and the feedback button. It checks each step both on screen and in the server's Store, by
 * user id and item id. All steps share one activity controller in a fixed order, so each step
 * starts from the state the one before it left.
 */
package com.ralnevia.laotu.activity.reading;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.FeedBackActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Store;
import wendu.webviewjavascriptbridge.WVJBWebView;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    /**
     * The id must name a TextView under root, or the cast or the text read fails; the CharSequence
     * is turned into a String so it can be compared with equals.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Reads item 1 (word lookup, audio), moves on to item 2, and jumps back through the contents. */
    @Test
    public void readsLooksUpListensAndReportsEachItem() {
        // Login and the audio setup run before the activity is built, because setup() below
        // already starts the screen with the section id.
        AppTestSupport.login();
        DrillTestSupport.audio();
        Store store = AppTestSupport.server().store();
        // The numeric id of account "LT1001" is the key for the later store.latestScore checks.
        long user = DrillTestSupport.userId("LT1001");
        // setup() runs the activity through create, start and resume; the "sectionId" extra picks
        // the section to read.
        ActivityController<ReadingActivity> controller = Robolectric.buildActivity(ReadingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class).putExtra("sectionId", "1010")).setup();
        ReadingActivity a = controller.get();
        // The title loads asynchronously, so waitFor polls until it ends with "(1/2)", the first
        // of two items.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.question_title_tv).endsWith("(1/2)"));

        // the page loads; the learner taps "runway" on it
        WVJBWebView web = a.findViewById(R.id.reading_content_web);
        // Robolectric records the requested URL without rendering anything, so onPageFinished is
        // called by hand to let the screen treat the page as loaded.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("drill/reading1.html"));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Imitates the page sending a "getSelectText" message whose JSON carries the tapped word
        // and the page's own explanation; no reply callback is given.
        web.onMessageFromJs("getSelectText", "{\"word\":\"runway\",\"explanation\":\"跑道\"}", null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The phonetic line fills in later than the popup opens, so it is awaited before the other
        // popup fields are checked.
        waitFor(() -> text(popup.getContentView(), R.id.popup_word_translation_symbol_tv).equals("ˈrʌnweɪ"));
        assertEquals("runway", text(popup.getContentView(), R.id.popup_word_translation_word_tv));
        // The content starts with the explanation sent by the page, followed by a further line,
        // and each line ends in a newline.
        assertEquals("跑道\nn. 跑道\n", text(popup.getContentView(), R.id.popup_word_translation_content_tv));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The listener is registered before the speaker icon is tapped, so the player created for
        // the word's sound is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        DrillTestSupport.click(popup.getContentView().findViewById(R.id.speak_url_iv));
        DataSource speech = DataSource.toDataSource(AppTestSupport.server().baseUrl() + "files/dict/runway.wav");
        // Passes only if some captured player has the word's file on the test server as its source
        // and is actually playing.
        assertTrue(players.stream().anyMatch(p -> speech.equals(p.getDataSource()) && p.isReallyPlaying()));
        DrillTestSupport.click(popup.getContentView().findViewById(R.id.cancel_iv));

        // the passage audio plays through the service; its bar follows
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_audio_player_rl).getVisibility());
        DrillTestSupport.click(a.findViewById(R.id.audio_player_play_iv));
        // Advances the main looper clock by 1200 ms, so the time label reads "00:01".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("00:01", text(a.getWindow().getDecorView(), R.id.audio_player_time_tv));
        // dragging the bar moves what is heard
        SeekBar bar = a.findViewById(R.id.audio_player_seek);
        bar.setProgress(2000);
        // A drag is ended by calling the listener's onStopTrackingTouch directly, because
        // setProgress from code is not a touch. With progress set to 2000 and 600 ms more idled,
        // the label is expected to read "00:02".
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("00:02", text(a.getWindow().getDecorView(), R.id.audio_player_time_tv));

        // next: item 1 is reported, item 2 shows (no audio, no score yet)
        DrillTestSupport.click(a.findViewById(R.id.next_question_iv));
        // Tapping next must report item 1 to the server first; the wait ends when the store holds
        // a score for 101001.
        waitFor(() -> store.latestScore(user, 101001) != null);
        // Runs the main-thread work still queued, so the screen has switched to item 2 before the
        // asserts below.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(a.getWindow().getDecorView(), R.id.question_title_tv).endsWith("(2/2)"));
        assertEquals(View.GONE, a.findViewById(R.id.layout_audio_player_rl).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.recent_score_tv).getVisibility());

        // contents: item 2 is reported; the list jumps back to item 1, which shows its latest score
        DrillTestSupport.click(a.findViewById(R.id.tv_page_num));
        Intent contents = shadowOf(a).getNextStartedActivity();
        waitFor(() -> store.latestScore(user, 101002) != null);
        ReadingContentsActivity c = Robolectric.buildActivity(ReadingContentsActivity.class, contents).setup().get();
        RecyclerView list = c.findViewById(R.id.contents_rv);
        // The contents list gets its adapter after an asynchronous load, so the wait checks for a
        // non-null adapter and exactly two rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("本节已获得积分20", text(c.getWindow().getDecorView(), R.id.user_point_tv));
        assertEquals("已提交", text(DrillTestSupport.row(list, 1, 0), R.id.item_contents_score_tv));
        DrillTestSupport.click(DrillTestSupport.row(list, 0, R.id.item_contents_ll));
        // Hands the intent started from the contents row to the still-open reading activity, as
        // when it is brought to front, and expects it to jump back to item 1 with its score of
        // 100.
        controller.newIntent(shadowOf(c).getNextStartedActivity());
        assertTrue(text(a.getWindow().getDecorView(), R.id.question_title_tv).endsWith("(1/2)"));
        assertEquals("最近得分100", text(a.getWindow().getDecorView(), R.id.recent_score_tv));

        // feedback on this item
        DrillTestSupport.click(a.findViewById(R.id.feedback_tv));
        Intent feedback = shadowOf(a).getNextStartedActivity();
        // The feedback intent must carry both the section id and the id of the item now shown.
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("1010", feedback.getStringExtra("sectionId"));
        assertEquals("101001", feedback.getStringExtra("questionItemId"));
    }
}
