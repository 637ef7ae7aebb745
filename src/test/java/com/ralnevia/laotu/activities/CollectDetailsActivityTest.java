/*
 * Exercises a word's detail screen with Robolectric audio shadows. A create listener collects
 * every MediaPlayer, and a recorder source feeds a square wave while counting its bytes in heard.
 * These hooks and the permissions are set before the activity is built, so the screen uses them.
 * After a login the test opens word 36, waits for the entry, and plays its pronunciation. It then
 * records a follow-reading, checks the score on the page and in the popup, and toggles the star
 * twice.
 */
package com.ralnevia.laotu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/** A word's details: the dictionary entry, its pronunciation, follow-reading with its score, follow / unfollow. */
@RunWith(RobolectricTestRunner.class)
public class CollectDetailsActivityTest {

    @Test
    public void detailsShowTheEntryPlayItFollowReadingScoresItAndTheStarFollowsAndUnfollows() {
        List<MediaPlayer> players = new ArrayList<>();
        AtomicLong heard = new AtomicLong();
        // Every player reports a duration of 1000 ms and no preparation delay, whatever its data
        // source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Writes 16-bit little-endian samples, low byte first. The sign flips every 10
                // samples, so each 20-sample cycle holds 10 samples at +16000 and 10 at -16000,
                // and an odd trailing byte is left unwritten.
                for (int i = 0; i + 1 < size; i += 2) {   // a loud square wave
                    short s = (short) ((i / 2) % 20 < 10 ? 16000 : -16000);
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                // heard counts bytes, so the later wait for 8000 means 4000 samples.
                heard.addAndGet(size);
                return size;
            }
        });
        // The recording and storage permissions are granted up front, so the screen finds them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppTestSupport.loginByCode("LT", "LT1002", "pass1002");
        Intent open = new Intent().putExtra("id", "36").putExtra("title", "cockpit");
        CollectDetailsActivity details = Robolectric.buildActivity(CollectDetailsActivity.class, open).setup().get();

        AppTestSupport.waitFor(() -> text(details, R.id.word_card_translated_tv).equals("驾驶舱"));
        assertEquals("/ˈkɒkpɪt/", text(details, R.id.word_card_pronunciation_tv));
        assertEquals("次高频词", text(details, R.id.frequency_tv));
        assertEquals(View.VISIBLE, details.findViewById(R.id.img_ll).getVisibility());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.word_card_analysis_rv)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.word_card_example_rv)).getAdapter().getItemCount());

        // No audio of its own: the translator's speak URL is played.
        MediaPlayer player = players.get(0);
        // The click is repeated on each poll until the player reports that it is playing, and
        // idling the main looper lets the click's posted work run.
        AppTestSupport.waitFor(() -> {
            details.findViewById(R.id.ll_play).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return player.isPlaying();
        });
        // The expected source is the test server's media URL for this word, turned into a
        // DataSource in the same way the shadow records it.
        Uri speakUrl = Uri.parse(AppTestSupport.server().mediaUrl("dict/cockpit.wav"));
        assertEquals(DataSource.toDataSource(details, speakUrl), shadowOf(player).getDataSource());

        details.findViewById(R.id.ll_voice2).performClick();   // 跟读 in the page body
        AppTestSupport.waitFor(() -> heard.get() >= 8000);   // a quarter second: the recorder runs in real time
        // Tapping the wave view ends the follow-reading, and the test then waits for rl_point to
        // show the score.
        details.findViewById(R.id.word_waving_view).performClick();
        AppTestSupport.waitFor(() -> details.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        assertEquals("100", text(details, R.id.tv_point));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View score = popup.getContentView();
        assertEquals("100", ((TextView) score.findViewById(R.id.tv_point_result)).getText().toString());
        CharSequence words = ((TextView) score.findViewById(R.id.tv_word_result)).getText();
        assertEquals("cockpit ", words.toString());
        ForegroundColorSpan[] colours = ((Spanned) words).getSpans(0, words.length(), ForegroundColorSpan.class);
        // The only word carries the first colour span, which is compared with the parsed hex
        // colour.
        assertEquals(Color.parseColor("#44d7b6"), colours[0].getForegroundColor());
        for (int id : new int[]{R.id.tv_pec_acu, R.id.tv_pec_quickly, R.id.tv_pec_all, R.id.tv_pec_right}) {
            assertEquals("100", ((TextView) score.findViewById(id)).getText().toString());
        }

        // The star toggles its state, so the order matters: the first click must show one toast
        // text and the second click the other, and each click waits for its own text.
        details.findViewById(R.id.word_collection_img).performClick();
        AppTestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        details.findViewById(R.id.word_collection_img).performClick();
        AppTestSupport.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(CollectDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
