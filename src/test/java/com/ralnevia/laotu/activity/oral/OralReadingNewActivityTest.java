/*
 * Runs the oral reading drill of section 1007, whose two sentences are recorded through
 * Robolectric's shadowed microphone and media player. setUp installs an AudioRecord source that
 * fills every read with a square wave whose height is the static amplitude, so a test picks a loud
 * or silent voice by setting it before recording. It also gives every media file a 300 ms duration
 * and keeps each created player's shadow, so that playing can check which source has started.
 * start remembers each controller so that tearDown can close every screen. record taps the voice
 * button, lets half a second of audio be captured in real time, taps the wave and waits for the
 * score panel; the tests then check scores, colours, the sentence picker and what the server kept.
 */
package com.ralnevia.laotu.activity.oral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.activity.dialogue.DialogueNewActivity;
import com.ralnevia.laotu.R;

import server.Account;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OralReadingNewActivityTest {

    /** The microphone: a square wave of this amplitude (0: silence). */
    private static volatile int amplitude;
    /**
     * Filled by the create listener in creation order. JUnit makes a new instance for each test,
     * so the list starts empty every time.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c;
    }

    @Before
    public void setUp() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] b, int off, int len, boolean blocking) {
                // Writes 16-bit little-endian PCM, two bytes per sample. Samples 0–19 get
                // +amplitude and samples 20–39 get −amplitude, a 40-sample period. For example,
                // 16000 is 0x3E80, so the bytes are 0x80 then 0x3E.
                for (int i = 0; i + 1 < len; i += 2) {
                    short s = (short) ((i / 2) % 40 < 20 ? amplitude : -amplitude);
                    b[off + i] = (byte) s;
                    b[off + i + 1] = (byte) (s >> 8);
                }
                // Reports the whole buffer as read, even an odd trailing byte that the loop leaves
                // unwritten.
                return len;
            }
        });
        // MediaInfo(300, 0) gives each source a 300 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        // closes the screens, so that none stays subscribed to the app's events for later tests
        for (ActivityController<?> c : screens) {
            // Going through pause, stop and destroy runs each screen's teardown callbacks before
            // the next test starts.
            c.pause().stop().destroy();
        }
    }

    private static String text(OralReadingNewActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(View v) {
        // The fill colour of the GradientDrawable background, read as its ColorStateList's default
        // colour.
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    private OralReadingNewActivity open() {
        OralReadingNewActivity a = start(OralReadingNewActivity.class,
                new Intent().putExtra("sectionId", "1007")).get();
        // "(1/2)" shows the first of the two sentences has loaded.
        AppTestSupport.waitFor(() -> text(a, R.id.question_title_tv).endsWith("(1/2)"));
        return a;
    }

    /** Speaks for a moment, then taps the wave to stop; answers when the result panel shows. */
    private static void record(OralReadingNewActivity a) throws InterruptedException {
        a.findViewById(R.id.ll_voice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While recording, the wave is shown and the bottom bar is hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.word_waving_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.oral_bottom_bar).getVisibility());
        // The audio is captured off the main thread, so real time has to pass; idling the looper
        // would not feed it samples.
        Thread.sleep(500);
        a.findViewById(R.id.word_waving_view).performClick();
        AppTestSupport.waitFor(() -> a.findViewById(R.id.ll_point_result).getVisibility() == View.VISIBLE);
    }

    /** Whether a player is playing the URL or local file. */
    private boolean playing(String source) {
        // toDataSource builds the same key the player was given, so a URL and a local file path
        // can both be compared with equals.
        DataSource ds = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(source));
        for (ShadowMediaPlayer p : players) {
            // Only a player in the STARTED state counts; a player that is prepared or stopped does
            // not.
            if (ds.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void readsTwoSentencesAloudLoudThenSilent() throws Exception {
        AppTestSupport.loginByCode("LT", "LT1002", "pass1002");
        OralReadingNewActivity a = open();
        assertEquals("Runway 36L, cleared for takeoff, CCA123.", text(a, R.id.content_words_tv));

        // A ±16000 square wave is loud enough to score 100.
        amplitude = 16000;
        record(a);
        assertEquals("100分", text(a, R.id.tv_point));
        assertEquals("最近得分100", text(a, R.id.recent_score_tv));
        // 0xFF44D7B6 is the colour the badge uses for a passing score; the silent case below
        // checks 0xFFE02575.
        assertEquals(0xFF44D7B6, color(a.findViewById(R.id.tv_point)));
        Spanned words = (Spanned) ((TextView) a.findViewById(R.id.coler_tv)).getText();
        // The coloured text carries one span per word and ends with a trailing space.
        assertEquals("Runway 36L, cleared for takeoff, CCA123. ", words.toString());
        for (ForegroundColorSpan s : words.getSpans(0, words.length(), ForegroundColorSpan.class)) {
            assertEquals(0xFF44D7B6, s.getForegroundColor());
        }
        for (int id : new int[]{R.id.tv_pec_acu, R.id.tv_pec_quickly, R.id.tv_pec_all, R.id.tv_pec_right}) {
            assertEquals("100", text(a, id));
        }
        // the reference audio, then the own recording
        a.findViewById(R.id.ll_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(playing(AppTestSupport.server().mediaUrl("drill/silence.wav")));
        a.findViewById(R.id.ll_point).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The recording is kept in the cache under a name starting with tai_ and the item id, and
        // exactly one file has to exist for item 100701.
        File[] own = a.getCacheDir().listFiles((dir, name) -> name.startsWith("tai_100701_"));
        assertEquals(1, own.length);
        assertTrue(playing(own[0].getAbsolutePath()));

        a.findViewById(R.id.next_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Descend to 3000 feet, QNH 1013, CCA123.", text(a, R.id.content_words_tv));
        assertTrue(text(a, R.id.question_title_tv).endsWith("(2/2)"));
        // Silence scores 0, which turns the badge and every word span red.
        amplitude = 0;
        record(a);
        assertEquals("0分", text(a, R.id.tv_point));
        assertEquals(0xFFE02575, color(a.findViewById(R.id.tv_point)));
        Spanned silent = (Spanned) ((TextView) a.findViewById(R.id.coler_tv)).getText();
        for (ForegroundColorSpan s : silent.getSpans(0, silent.length(), ForegroundColorSpan.class)) {
            assertEquals(0xFFE02575, s.getForegroundColor());
        }
        assertEquals("0", text(a, R.id.tv_pec_acu));

        a.findViewById(R.id.up_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(a, R.id.question_title_tv).endsWith("(1/2)"));
        // Going back to the first sentence hides the result panel instead of showing its old
        // score.
        assertEquals(View.GONE, a.findViewById(R.id.ll_point_result).getVisibility());

        // the sentence picker lists both items with their latest scores and jumps to the second
        a.findViewById(R.id.tv_page_num).performClick();
        // The picker is started for a result, so its intent is taken from the for-result record.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        OralReadingNumActivity num = start(OralReadingNumActivity.class, pick).get();
        RecyclerView rv = num.findViewById(R.id.contents_rv);
        // Robolectric runs no layout pass on its own, so measure and layout are forced to create
        // the RecyclerView's children.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals("100分", ((TextView) rv.getChildAt(0).findViewById(R.id.item_contents_score_tv)).getText().toString());
        assertEquals("0分", ((TextView) rv.getChildAt(1).findViewById(R.id.item_contents_score_tv)).getText().toString());
        rv.getChildAt(1).findViewById(R.id.item_contents_ll).performClick();
        // Picking a sentence finishes the picker; receiveResult then hands its result to the
        // drill.
        assertTrue(num.isFinishing());
        shadowOf(a).receiveResult(pick, shadowOf(num).getResultCode(), shadowOf(num).getResultIntent());
        assertTrue(text(a, R.id.question_title_tv).endsWith("(2/2)"));
        // The second sentence's latest score, 0, comes with the jump.
        assertEquals("最近得分0", text(a, R.id.recent_score_tv));

        // the server kept the latest scores and the points: a new visit shows them
        OralReadingNewActivity again = open();
        // The new visit starts on sentence 1, whose latest stored score is 100.
        assertEquals("最近得分100", text(again, R.id.recent_score_tv));
        again.findViewById(R.id.tv_page_num).performClick();
        OralReadingNumActivity num2 = start(OralReadingNumActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).get();
        // The picker also shows the points the section earned on the server.
        assertEquals("本节已获得积分10", ((TextView) num2.findViewById(R.id.user_point_tv)).getText().toString());
    }

    /** The score badge is red below 80 and green from 80 (a -24 dBFS voice scores 79, -23.3 dBFS 80). */
    @Test
    public void scoreBadgeTurnsGreenAt80() throws Exception {
        AppTestSupport.loginByCode("LT", "LT1003", "pass1003");
        OralReadingNewActivity a = open();
        // A square wave's RMS equals its amplitude, so 2068 is 20·log10(2068/32768) ≈ −24.0 dBFS
        // and 2241 is ≈ −23.3 dBFS, the two sides of the 80 threshold.
        amplitude = 2068;
        record(a);
        assertEquals("79分", text(a, R.id.tv_point));
        assertEquals(0xFFE02575, color(a.findViewById(R.id.tv_point)));
        amplitude = 2241;
        record(a);
        assertEquals("80分", text(a, R.id.tv_point));
        assertEquals(0xFF44D7B6, color(a.findViewById(R.id.tv_point)));
    }

    /** Without a tap the wave counts down from 60 s and then stops the recording, which is scored. */
    @Test
    public void recordingStopsWhenTheMinuteRunsOut() throws Exception {
        AppTestSupport.loginByCode("LT", "LT1003", "pass1003");
        OralReadingNewActivity a = open();
        amplitude = 16000;
        a.findViewById(R.id.ll_voice).performClick();
        // The real sleep lets capture begin before the looper clock is moved ahead.
        Thread.sleep(300);
        // idleFor advances the looper clock by 10 s, so the countdown label reads 60 − 10 = 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("50", ((TextView) a.findViewById(R.id.tv_time_label)).getText().toString());
        // The other 50 s bring the countdown to zero, which stops the recording with no tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        AppTestSupport.waitFor(() -> a.findViewById(R.id.ll_point_result).getVisibility() == View.VISIBLE);
        assertEquals("100分", text(a, R.id.tv_point));
    }

    /** The session id names the item recorded: a recording abandoned by moving on never lands on any item. */
    @Test
    public void recordingLandsOnTheItemItsSessionNames() throws Exception {
        AppTestSupport.loginByCode("YH", "YH2002", "pass2002");
        long user = -1;
        // Scans every account for YH2002 and keeps its id; user stays −1 if that code is missing.
        for (Account acc : AppTestSupport.server().store().accounts()) {
            user = "YH2002".equals(acc.code) ? acc.id : user;
        }
        OralReadingNewActivity a = open();
        amplitude = 16000;
        // Recording starts on sentence 1, and the screen moves to sentence 2 without stopping it.
        a.findViewById(R.id.ll_voice).performClick();
        Thread.sleep(300);
        a.findViewById(R.id.next_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        record(a);
        assertEquals("100分", text(a, R.id.tv_point));
        // Only item 100702, the one the scored recording was made on, has a stored score.
        assertEquals(Integer.valueOf(100), AppTestSupport.server().store().latestScore(user, 100702));
        assertEquals(null, AppTestSupport.server().store().latestScore(user, 100701));
    }

    /** The showing dialog of the screen that offers the named section. */
    private static Dialog offer(Activity screen, String name) {
        // Scans every dialog shown so far and returns the first that is still showing, belongs to
        // this screen and names the section.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView shown = d.findViewById(R.id.dialog_next_name_tv);
            // The dialog's context wraps its activity, so the base context identifies the screen
            // that opened it.
            if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == screen
                    && shown != null && name.equals(shown.getText().toString())) {
                return d;
            }
        }
        throw new AssertionError("no dialog offers " + name);
    }

    /** Past either end of its sentences the drill offers the neighbour section of the course and opens it. */
    @Test
    public void stepsToTheNeighbourSectionAtEitherEnd() throws Exception {
        AppTestSupport.login();
        CourseDetailsActivity course = start(CourseDetailsActivity.class,
                new Intent().putExtra("courseId", "1")).get();
        RecyclerView study = course.findViewById(R.id.course_details_study_rv);
        // The course list loads asynchronously; five rows means its sections have arrived.
        AppTestSupport.waitFor(() -> study.getAdapter() != null && study.getAdapter().getItemCount() == 5);
        study.measure(0, 0);
        study.layout(0, 0, 1000, 3000);
        // The fourth row of the study list opens section 1007.
        study.getChildAt(3).findViewById(R.id.item_coursename_ll).performClick();
        Intent started = shadowOf(course).getNextStartedActivity();
        assertEquals("1007", started.getStringExtra("sectionId"));
        OralReadingNewActivity a = start(OralReadingNewActivity.class, started).get();
        AppTestSupport.waitFor(() -> text(a, R.id.question_title_tv).endsWith("(1/2)"));

        // Going back from the first sentence offers the previous section, and cancel dismisses
        // that offer.
        a.findViewById(R.id.up_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        offer(a, "Reading 纯阅读题").findViewById(R.id.dialog_cancel).performClick();

        // The first tap reaches sentence 2, and the second goes past the end, which offers the
        // next section.
        a.findViewById(R.id.next_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.next_question_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        offer(a, "Dialogue 对话题").findViewById(R.id.dialog_next_ok_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
        // The dialogue screen's start is recorded on the course screen, not on the drill.
        assertEquals(DialogueNewActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }
}
