/*
 * Drives the listening-essay drill on a loaded section with two questions: one answered by typing,
 * the other by a microphone recording. A fake microphone returns a set number of bytes of a fixed
 * value, and the tests check the recording after it is uploaded. After submit, the result screen
 * shows each answer beside its reference answer. Moving to the next item clears the answers. A
 * recording stops either at its 60 s limit or when submit is tapped, and must be uploaded before a
 * second submit sends the answers. One more test checks the passage screen and its audio bar.
 */
package com.ralnevia.laotu.activity.listeningessay;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.question.ListeningRadio2Adapter;
import com.ralnevia.laotu.record.FileUtils;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayResultVo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ListeningEssayActivityTest {
    /** One second of 16 kHz 16-bit sound from the microphone (silence while level is 0), then nothing. */
    private final AtomicInteger spoken = new AtomicInteger(32000);
    /**
     * This is the value of every byte the fake microphone returns. It is volatile so a change made
     * on the test thread is seen by whichever thread reads the recorder.
     */
    private volatile byte level = 0x21;

    @Before
    public void setUp() {
        FileUtils.setRootPath(""); // a static: the upload keys of an earlier test would pass for this one's
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every clip the fake player opens lasts 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each read takes up to size bytes from what is left. With 4096-byte reads of
                // 32000 bytes, seven reads return 4096 and the eighth returns 3328. After that the
                // counter is negative, so every read returns 0.
                int n = Math.min(size, Math.max(0, spoken.getAndAdd(-size)));
                Arrays.fill(data, offset, offset + n, level);
                return n;
            }
        });
    }

    /** Runs what the last taps left queued (ButterKnife re-enables its clicks from the main looper). */
    @After
    public void tearDown() {
        // The fake source is removed, so no later test reads this test's microphone.
        ShadowAudioRecord.clearSource();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typedAnswerAndUploadedRecordingGoBesideTheReferenceAnswers() throws Exception {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningEssayActivity.class).putExtra("sectionId", "1016");
        ActivityController<ListeningEssayActivity> controller = Robolectric.buildActivity(ListeningEssayActivity.class, start).setup();
        ListeningEssayActivity drill = controller.get();
        RecyclerView rows = drill.findViewById(R.id.listening_radio2_rv);
        // the section's questions are shown and the upload keys (their path names the recordings' folder) have come
        waitFor(() -> row(rows, 1) != null && FileUtils.getWavFileAbsolutePath("x").contains("/records/"));

        drill.findViewById(R.id.submit_tv).performClick();
        // Submit refuses to send while the recording question has no recording.
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

        ((EditText) row(rows, 0).findViewById(R.id.question_input_edt)).setText("cleared for the ILS approach");
        row(rows, 1).findViewById(R.id.item_audio_record).performClick();
        // Starting a recording shows the row's recording view at once, before any sound has been
        // read.
        assertEquals(View.VISIBLE, row(rows, 1).findViewById(R.id.item_recording).getVisibility());
        // Once the counter is spent, all 32000 bytes have been handed to the recorder.
        waitFor(() -> spoken.get() <= 0);
        row(rows, 1).findViewById(R.id.item_wave).performClick(); // stop and upload
        ListeningRadio2Adapter adapter = (ListeningRadio2Adapter) rows.getAdapter();
        // After the upload, the row's content changes from nothing to the address the recording
        // was stored at.
        waitFor(() -> adapter.getData().get(1).getContent() != null && adapter.getData().get(1).getContent().startsWith("http"));
        String url = adapter.getData().get(1).getContent();
        byte[] recorded = Files.readAllBytes(Paths.get(FileUtils.getWavFileAbsolutePath("10160102")));
        // The uploaded file, fetched back from its address, must match the local WAV byte for
        // byte.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(recorded, in.readAllBytes());
        }
        // The recording is a 44-byte WAV header followed by the 32000 bytes read from the
        // microphone.
        assertEquals(44 + 32000, recorded.length);

        drill.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        Intent answer = shadowOf(drill).getNextStartedActivity();
        ListeningEssayResultVo result = (ListeningEssayResultVo) answer.getSerializableExtra("resultBean");
        assertEquals(Integer.valueOf(75), result.getScore()); // one of two keywords (50), a recording all sound (100)

        ListeningEssayAnswerActivity shown = Robolectric.buildActivity(ListeningEssayAnswerActivity.class, answer).setup().get();
        RecyclerView results = shown.findViewById(R.id.listening_answer2_rv);
        waitFor(() -> row(results, 1) != null);
        assertEquals("cleared for the ILS approach", text(row(results, 0), R.id.question_input_tv));
        assertEquals("An ILS approach to runway 36L.", text(row(results, 0), R.id.question_answer_score_tv));
        // For a recorded answer, the answer field shows the upload address.
        assertEquals(url, text(row(results, 1), R.id.question_input_tv));
        assertEquals("3000 feet, QNH 1013.", text(row(results, 1), R.id.question_answer_score_tv));
        row(results, 1).findViewById(R.id.item_my_audio).performClick(); // plays the own recording
        ImageView playing = row(results, 1).findViewById(R.id.item_my_audio_iv);
        // Tapping the own recording switches the row's icon to the playing image.
        assertEquals(R.mipmap.bofang_1_no, shadowOf(playing.getDrawable()).getCreatedFromResId());

        // on to the next item: the answers given to this one are not its answers
        shown.findViewById(R.id.next_question_iv).performClick();
        // The next-item intent from the result screen goes to the running drill through newIntent.
        controller.newIntent(shadowOf(shown).getNextStartedActivity());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((TextView) drill.findViewById(R.id.question_title_tv)).getText().toString().endsWith("(2/2)"));
        // The typed answer from the previous item is not carried over into the new item's input.
        assertEquals("", ((EditText) row(rows, 0).findViewById(R.id.question_input_edt)).getText().toString());
        drill.findViewById(R.id.submit_tv).performClick();
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void originalScreenShowsTheItemsPassagePageWithItsAudioBar() {
        AppTestSupport.login();
        // the system's side of bindService: the screen binds the app's audio service
        AudioService audio = Robolectric.setupService(AudioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class), audio.onBind(null));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningEssayOriginalActivity.class)
                .putExtra("sectionId", "1016").putExtra("index", 1); // as the answer screen's 原文 puts them
        ListeningEssayOriginalActivity original = Robolectric.buildActivity(ListeningEssayOriginalActivity.class, start).setup().get();
        TextView title = original.findViewById(R.id.question_title_tv);
        // The title must match exactly: the item's name followed by its position.
        waitFor(() -> title.getText().toString().equals("After the clearance(2/2)"));
        assertTrue(shadowOf((WebView) original.findViewById(R.id.content_web_view)).getLastLoadedUrl().endsWith("/files/drill/listening1.html"));
        assertEquals(View.VISIBLE, original.findViewById(R.id.layout_audio_player_rl).getVisibility());
        original.findViewById(R.id.audio_player_play_iv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // After 600 ms the duration of the 1000 ms clip already shows as 00:01.
        assertEquals("00:01", ((TextView) original.findViewById(R.id.audio_player_duration_tv)).getText().toString());
    }

    @Test
    public void aRecordingEndsAtSixtySecondsOrOnSubmitAndIsUploadedBeforeTheAnswerGoes() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningEssayActivity.class).putExtra("sectionId", "1016");
        ListeningEssayActivity drill = Robolectric.buildActivity(ListeningEssayActivity.class, start).setup().get();
        RecyclerView rows = drill.findViewById(R.id.listening_radio2_rv);
        waitFor(() -> row(rows, 1) != null && FileUtils.getWavFileAbsolutePath("x").contains("/records/"));
        ListeningRadio2Adapter adapter = (ListeningRadio2Adapter) rows.getAdapter();

        level = 0; // the first answer is recorded in silence
        row(rows, 0).findViewById(R.id.item_audio_record).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        // The row's timer counts whole seconds while recording.
        assertEquals("30s", text(row(rows, 0), R.id.item_timing));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30)); // the limit: stopped and uploaded
        waitFor(() -> adapter.getData().get(0).getContent() != null && adapter.getData().get(0).getContent().startsWith("http"));

        level = 0x21;
        // The microphone is refilled with one more second of sound for the second recording.
        spoken.set(32000);
        row(rows, 1).findViewById(R.id.item_audio_record).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drill.findViewById(R.id.submit_tv).performClick(); // stops the recording and uploads it; nothing is sent yet
        waitFor(() -> adapter.getData().get(1).getContent() != null && adapter.getData().get(1).getContent().startsWith("http"));
        // The first submit only stopped and uploaded the recording; no result screen has been
        // started.
        assertTrue(shadowOf(drill).peekNextStartedActivity() == null);
        String first = adapter.getData().get(0).getContent(), second = adapter.getData().get(1).getContent();
        // With both recordings uploaded, this submit sends the answers.
        drill.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        ListeningEssayResultVo result = (ListeningEssayResultVo) shadowOf(drill).getNextStartedActivity().getSerializableExtra("resultBean");
        assertEquals(first, result.getData().get(0).getUserAnswer());
        assertEquals(second, result.getData().get(1).getUserAnswer());
        assertEquals(Integer.valueOf(50), result.getScore()); // the silent recording 0, the one with sound 100
        // The silent recording is marked wrong and the one with sound right, matching their scores
        // of 0 and 100.
        assertFalse(result.getData().get(0).getCorrect());
        assertTrue(result.getData().get(1).getCorrect());
    }
}
