/*
 * Runs the readback drill of section 1008, which has two items. The prompt plays, recording starts
 * by itself when the prompt ends, a tap on the wave stops it, and the server scores it. setUp
 * installs a microphone source driven by two volatile flags: a ±16000 square wave when loud, zeros
 * when it is not, and ERROR_DEAD_OBJECT on every read when dead. It also marks external storage as
 * mounted, gives all media a 300 ms duration and collects the players' shadows. tearDown clears
 * the source, destroys every screen started through start and resets dead. listenAndReadBack runs
 * one prompt-and-record cycle that the tests then check through scores, colours, playback and the
 * contents list.
 */
package com.ralnevia.laotu.activity.readback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadbackActivityTest {

    /** The microphone: a loud square wave, silence, or nothing at all (a dead microphone). */
    private static volatile boolean loud;
    private static volatile boolean dead;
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
                if (dead) {
                    // ERROR_DEAD_OBJECT is returned in place of a byte count, the way
                    // AudioRecord.read reports a recorder it has lost.
                    return AudioRecord.ERROR_DEAD_OBJECT;
                }
                for (int i = 0; i + 1 < len; i += 2) {
                    // The same 40-sample square wave as a 16-bit little-endian sample pair per
                    // loop step, or all zeros when loud is false.
                    short s = loud ? (short) ((i / 2) % 40 < 20 ? 16000 : -16000) : 0;
                    b[off + i] = (byte) s;
                    b[off + i + 1] = (byte) (s >> 8);
                }
                return len;
            }
        });
        // the prompt is played only with external storage present
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // With every prompt lasting 300 ms, recording starts once 300 ms of looper time have
        // passed.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
        // closes the screens, so that none stays subscribed to the app's events for later tests
        for (ActivityController<?> c : screens) {
            c.pause().stop().destroy();
        }
        // dead is reset so that a later test gets a working microphone.
        dead = false;
    }

    private static String text(ReadbackActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int color(View v) {
        return ((GradientDrawable) v.getBackground()).getColor().getDefaultColor();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a player is playing the URL or local file. */
    private boolean playing(String source) {
        DataSource ds = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(source));
        for (ShadowMediaPlayer p : players) {
            if (ds.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED) {
                return true;
            }
        }
        return false;
    }

    /** Plays the prompt to its end (recording then starts by itself), speaks a moment, taps the wave. */
    private void listenAndReadBack(ReadbackActivity a) throws InterruptedException {
        a.findViewById(R.id.start_play_btn).performClick();
        idle();
        // Right after the tap the prompt is playing and the wave is still hidden.
        assertTrue(playing(AppTestSupport.server().mediaUrl("drill/silence.wav")));
        assertEquals(View.GONE, a.findViewById(R.id.word_waving_view).getVisibility());
        // 400 ms of looper time takes the 300 ms prompt to its end, which starts the recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.VISIBLE, a.findViewById(R.id.word_waving_view).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.readback_bottom_bar).getVisibility());
        // Capture runs on another thread, so real time has to pass for samples to be read.
        Thread.sleep(500);
        a.findViewById(R.id.word_waving_view).performClick();
        AppTestSupport.waitFor(() -> a.findViewById(R.id.ll_point_result).getVisibility() == View.VISIBLE);
    }

    @Test
    public void listensAndReadsBackTwoItemsLoudThenSilent() throws Exception {
        AppTestSupport.loginByCode("YH", "YH2001", "pass2001");
        ActivityController<ReadbackActivity> c = start(ReadbackActivity.class,
                new Intent().putExtra("sectionId", "1008"));
        ReadbackActivity a = c.get();
        AppTestSupport.waitFor(() -> text(a, R.id.question_title_tv).endsWith("(1/2)"));

        // the item's text is hidden until asked for
        assertEquals(View.GONE, a.findViewById(R.id.main_content_text1).getVisibility());
        a.findViewById(R.id.readback_model_btn).performClick();
        idle();
        assertEquals("隐藏内容", text(a, R.id.readback_model_btn));
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_content_text1).getVisibility());
        assertEquals("Turn left heading 270, CCA123. ", text(a, R.id.main_content_text1));
        a.findViewById(R.id.readback_model_btn).performClick();
        idle();
        assertEquals("显示内容", text(a, R.id.readback_model_btn));
        assertEquals(View.GONE, a.findViewById(R.id.main_content_text1).getVisibility());

        loud = true;
        listenAndReadBack(a);
        assertEquals("100", text(a, R.id.tv_point_result));
        assertEquals("最近得分100", text(a, R.id.recent_score_tv));
        // In this drill the badge colour sits on rl_point.
        assertEquals(0xFF44D7B6, color(a.findViewById(R.id.rl_point)));
        Spanned words = (Spanned) ((TextView) a.findViewById(R.id.tv_word_result)).getText();
        assertEquals("Turn left heading 270, CCA123. ", words.toString());
        for (ForegroundColorSpan s : words.getSpans(0, words.length(), ForegroundColorSpan.class)) {
            assertEquals(0xFF44D7B6, s.getForegroundColor());
        }
        for (int id : new int[]{R.id.tv_pec_acu, R.id.tv_pec_quickly, R.id.tv_pec_all, R.id.tv_pec_right}) {
            assertEquals("100", text(a, id));
        }
        // replay the prompt, then the own recording
        a.findViewById(R.id.score_view_play_voice).performClick();
        idle();
        assertTrue(playing(AppTestSupport.server().mediaUrl("drill/silence.wav")));
        a.findViewById(R.id.ll_point).performClick();
        idle();
        // The kept recording is named after item 100801, and exactly one file has to exist.
        File[] own = a.getCacheDir().listFiles((dir, name) -> name.startsWith("tai_100801_"));
        assertEquals(1, own.length);
        assertTrue(playing(own[0].getAbsolutePath()));

        a.findViewById(R.id.next_question_btn).performClick();
        idle();
        assertTrue(text(a, R.id.question_title_tv).endsWith("(2/2)"));
        // Moving to the next item hides the previous item's result panel.
        assertEquals(View.GONE, a.findViewById(R.id.ll_point_result).getVisibility());
        loud = false;
        listenAndReadBack(a);
        assertEquals("0", text(a, R.id.tv_point_result));
        assertEquals(0xFFE02575, color(a.findViewById(R.id.rl_point)));
        assertEquals("0", text(a, R.id.tv_pec_acu));

        // the contents list shows both scores and jumps back to the first item
        a.findViewById(R.id.contents_tv).performClick();
        // The contents screen is a plain started activity, so its intent is taken from the
        // started-activity record.
        Intent contents = shadowOf(a).getNextStartedActivity();
        ReadbackContentsNewActivity list = start(ReadbackContentsNewActivity.class, contents).get();
        RecyclerView rv = list.findViewById(R.id.contents_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals("100分", ((TextView) rv.getChildAt(0).findViewById(R.id.item_contents_score_tv)).getText().toString());
        assertEquals("0分", ((TextView) rv.getChildAt(1).findViewById(R.id.item_contents_score_tv)).getText().toString());
        rv.getChildAt(0).findViewById(R.id.item_contents_ll).performClick();
        // Picking an item starts the drill again with a new intent; newIntent delivers it to the
        // existing instance, so the same screen switches back to item 1.
        c.newIntent(shadowOf(list).getNextStartedActivity());
        idle();
        assertTrue(text(a, R.id.question_title_tv).endsWith("(1/2)"));
        assertEquals("最近得分100", text(a, R.id.recent_score_tv));
    }

    /** A recording the scoring service cannot evaluate (no audio: error 4) closes the drill with a notice. */
    @Test
    public void scoringEngineErrorClosesTheDrill() throws Exception {
        AppTestSupport.loginByCode("LT", "LT1001", "pass1001");
        ReadbackActivity a = start(ReadbackActivity.class,
                new Intent().putExtra("sectionId", "1008")).get();
        AppTestSupport.waitFor(() -> text(a, R.id.question_title_tv).endsWith("(1/2)"));
        // With the microphone dead from the start, every read fails.
        dead = true;
        a.findViewById(R.id.start_play_btn).performClick();
        // 400 ms of looper time ends the 300 ms prompt, so recording starts on the dead
        // microphone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Thread.sleep(300);
        a.findViewById(R.id.word_waving_view).performClick();
        // The drill closes itself after the scoring failure, and the toast carries the notice.
        AppTestSupport.waitFor(a::isFinishing);
        assertEquals("当前打分引擎异常，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
