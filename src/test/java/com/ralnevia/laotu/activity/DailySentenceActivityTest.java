/*
 * Tests the daily sentence screen reached from the home banner. microphone installs a square-wave
 * recorder source of a chosen amplitude. fromBanner installs the player hooks, grants permissions,
 * logs in and follows the banner's intent. speak records until heard passes 8000 bytes and then
 * waits for the result panel. The loud and silent tests compare the count of coloured spans with
 * the count of non-punctuation words, and the loud test also checks the points the store adds. The
 * third test calls the evaluate API directly to pin the accuracies at which colour levels change.
 */
package com.ralnevia.laotu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.MainHomeActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.codegen.api.SoeApi;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeThinResponseVo;
import com.ralnevia.laotu.swagger.codegen.dto.SoeVisualResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordRspVo;
import com.ralnevia.laotu.swagger.codegen.dto.WordTranslatedVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import server.Account;
import server.Store;

/** The daily sentence from the home banner: listen, speak it, see it scored, hear the own recording. */
@RunWith(RobolectricTestRunner.class)
public class DailySentenceActivityTest {
    /**
     * fromBanner clears this list just before building the screen, so index 0 is the screen's
     * first player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /** Bytes the microphone has given the recorder. */
    private final AtomicLong heard = new AtomicLong();

    @Test
    public void bannerSentencePlaysRecordsAndShowsTheScoredSentenceAndReplaysTheRecording() {
        // The source is installed before the screen is built, so the recorder started by speak
        // reads this wave.
        microphone((short) 16000);
        Store store = AppTestSupport.server().store();
        // Points are read before the screen opens, so that the 10 added by a full score can be
        // checked as a difference. user finds the account id by its login code.
        long pointsBefore = store.points(user(store, "LT1001"), null, null);
        DailySentenceActivity daily = fromBanner();
        WordTranslatedVo sentence = (WordTranslatedVo) daily.getIntent().getSerializableExtra("WordTranslatedBean");
        assertEquals(sentence.getText(), text(daily, R.id.content_words_tv));

        daily.findViewById(R.id.ll_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(players.get(0).isPlaying());
        // The expected source is the audio URL of the sentence carried in the intent's extra.
        assertEquals(DataSource.toDataSource(daily, Uri.parse(sentence.getAudioUrl())), shadowOf(players.get(0)).getDataSource());

        speak(daily);
        assertEquals("100分", text(daily, R.id.tv_point_result));
        assertEquals("100分", text(daily, R.id.tv_point));
        for (int id : new int[]{R.id.tv_pec_acu, R.id.tv_pec_quickly, R.id.tv_pec_all, R.id.tv_pec_right}) {
            assertEquals("100", text(daily, id));
        }
        // At amplitude 16000, every non-punctuation word is expected to carry the green span.
        assertEquals(words(sentence), colours(daily, R.color.color44D7B6));
        assertEquals(pointsBefore + 10, store.points(user(store, "LT1001"), null, null));

        // The size before the tap is the index where the replay player lands: the tap must add
        // exactly one player, and that player must be playing.
        int created = players.size();
        daily.findViewById(R.id.ll_point).performClick();
        assertEquals(created + 1, players.size());
        assertTrue(players.get(created).isPlaying());
    }

    @Test
    public void aSilentRecordingScoresZeroWithEveryWordRed() {
        // With amplitude 0 both halves of the wave are 0, so every sample the recorder reads is
        // silent.
        microphone((short) 0);
        DailySentenceActivity daily = fromBanner();
        WordTranslatedVo sentence = (WordTranslatedVo) daily.getIntent().getSerializableExtra("WordTranslatedBean");
        speak(daily);
        assertEquals("0分", text(daily, R.id.tv_point_result));
        assertEquals(words(sentence), colours(daily, R.color.color_e02575));
    }

    @Test
    public void wordColoursChangeAtAccuracy60And80() {
        AppTestSupport.login();
        SoeThinResponseVo spoken = new SoeThinResponseVo();
        List<WordRspVo> words = new ArrayList<>();
        // Each value sits at or just below a threshold: 59.9 maps to level -1, 60 and 79.9 map to
        // 0, and 80 maps to 1. So both 60 and 80 begin a higher level.
        double[] accuracies = {59.9, 60, 79.9, 80};
        for (double accuracy : accuracies) {
            WordRspVo w = new WordRspVo();
            w.setWord("w" + words.size());
            w.setPronAccuracy(accuracy);
            w.setPronFluency(1.0);
            w.setMatchTag(0);
            words.add(w);
        }
        spoken.setWords(words);
        List<SoeVisualResultVo> answer = new ArrayList<>();
        // Calling the API directly, rather than going through the screen, lets exact accuracies be
        // sent. onSuccess runs the base handling first and then stores the result, which waitFor
        // polls for.
        new SoeApi().evaluate(spoken, new ApiResponseHandlerImpl<SoeVisualResultVo>(RuntimeEnvironment.getApplication(), false) {
            @Override
            public void onSuccess(SoeVisualResultVo object) {
                super.onSuccess(object);
                answer.add(object);
            }
        });
        AppTestSupport.waitFor(() -> !answer.isEmpty());
        List<Integer> levels = new ArrayList<>();
        for (DisplayedWordVo w : answer.get(0).getDisplayedText()) {
            levels.add(w.getColorLevel());
        }
        // The levels follow the order of the displayed words, which matches the order of the
        // accuracies sent.
        assertEquals(java.util.Arrays.asList(-1, 0, 0, 1), levels);
    }

    /** Logs in, opens the home screen and taps the banner's sentence. */
    private DailySentenceActivity fromBanner() {
        // The hooks are reinstalled on each call, so each test's players go into this instance's
        // list.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, AppTestSupport.login()).setup().get();
        // The banner view is absent until its data is bound, so the test polls for it.
        AppTestSupport.waitFor(() -> home.findViewById(R.id.item_banner_sentence_tv) != null);
        home.findViewById(R.id.item_banner_sentence_tv).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(DailySentenceActivity.class.getName(), open.getComponent().getClassName());
        // Discards any players made by the home screen, so that indexes start with the daily
        // screen's own players.
        players.clear();
        return Robolectric.buildActivity(DailySentenceActivity.class, open).setup().get();
    }

    /** The microphone hears a square wave of this amplitude. */
    private void microphone(short amplitude) {
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) {
                    // The same 10-up, 10-down wave as in the detail test, and the negated int is
                    // cast back to short.
                    short s = (i / 2) % 20 < 10 ? amplitude : (short) -amplitude;
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                heard.addAndGet(size);
                return size;
            }
        });
    }

    /** Taps record, speaks for a quarter second (the recorder runs in real time), taps the wave and waits for the score. */
    private void speak(DailySentenceActivity daily) {
        // heard is reset, so the 8000-byte wait counts only this recording.
        heard.set(0);
        daily.findViewById(R.id.ll_voice).performClick();
        AppTestSupport.waitFor(() -> heard.get() >= 8000);
        daily.findViewById(R.id.ll_wave).performClick();
        AppTestSupport.waitFor(() -> daily.findViewById(R.id.ll_point_result).getVisibility() == View.VISIBLE);
    }

    private static int words(WordTranslatedVo sentence) {
        int n = 0;
        for (DisplayedWordVo w : sentence.getDisplayText()) {
            // Boolean.TRUE.equals treats a null punctuation flag as a word.
            n += Boolean.TRUE.equals(w.getIsPunctuation()) ? 0 : 1;
        }
        return n;
    }

    /** How many spans of the scored sentence have this colour. */
    private static int colours(DailySentenceActivity daily, int colour) {
        CharSequence shown = ((TextView) daily.findViewById(R.id.coler_tv)).getText();
        int n = 0;
        for (ForegroundColorSpan span : ((Spanned) shown).getSpans(0, shown.length(), ForegroundColorSpan.class)) {
            // The colour resource is resolved through the activity, giving the same int value the
            // screen applies to its spans.
            if (span.getForegroundColor() == ContextCompat.getColor(daily, colour)) {
                n++;
            }
        }
        return n;
    }

    private static long user(Store store, String code) {
        for (Account a : store.accounts()) {
            if (code.equals(a.code)) {
                return a.id;
            }
        }
        // An unknown code fails the test, with the code as the message.
        throw new AssertionError(code);
    }

    private static String text(DailySentenceActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
