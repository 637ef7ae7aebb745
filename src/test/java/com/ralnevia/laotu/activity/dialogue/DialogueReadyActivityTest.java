package com.ralnevia.laotu.activity.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.dialogue.CourseReadyChatListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The warm-up, line by line: play, record, score badge, replay of the own recording. */
@RunWith(RobolectricTestRunner.class)
public class DialogueReadyActivityTest {

    /**
     * Measures and lays out the list at 1080 by 6000 px on each call so the holder for the asked
     * position is bound; at a smaller height later rows could stay unbound and
     * findViewHolderForAdapterPosition would return null.
     */
    static View row(android.app.Activity a, int line) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(line).itemView;
    }

    /**
     * Gives the badge's score text only while its container is visible and an empty string
     * otherwise, so waitFor can poll for a non-empty result.
     */
    static String badge(android.app.Activity a, int line) {
        View r = row(a, line);
        return r.findViewById(R.id.lly_user_score_ok).getVisibility() == View.VISIBLE
                ? ((TextView) r.findViewById(R.id.tv_user_score)).getText().toString() : "";
    }

    @Test
    public void warmUpScoresEachLineAndReplaysTheRecording() throws Exception {
        // Robolectric binds only to the binder handed over here, so the audio service is hosted
        // before the hub and warm-up screen start.
        Speech.hostAudioService();
        DialogueNewActivity hub = DialogueNewActivityTest.openHub();
        hub.findViewById(R.id.tv_rs_send).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        DialogueReadyActivity ready = Robolectric.buildActivity(DialogueReadyActivity.class, intent).setup().get();
        assertEquals("热身准备", DialogueNewActivityTest.text(ready, R.id.tv_pagetitle));
        assertEquals(0, DialogueNewActivityTest.highlighted(ready));

        // Line 0, silent: a low score.
        row(ready, 0).findViewById(R.id.tv_sound_recording).performClick();
        row(ready, 0).findViewById(R.id.waveLineView).performClick();
        // Scoring completes asynchronously, so the test polls for the badge instead of sleeping a
        // fixed time.
        AppTestSupport.waitFor(() -> !badge(ready, 0).isEmpty());
        assertEquals("0", badge(ready, 0));

        // Line 2 is played (from 8 s), then recorded loud.
        row(ready, 2).performClick();
        assertEquals(2, DialogueNewActivityTest.highlighted(ready));
        Speech.loud();
        row(ready, 2).findViewById(R.id.tv_sound_recording).performClick();
        // 400 ms of the loud square wave gives the recorder enough loud samples to score high
        // before the stop tap.
        Thread.sleep(400);
        row(ready, 2).findViewById(R.id.waveLineView).performClick();
        // The user taps line 0 before the score is in: it still lands on line 2, by its session id.
        row(ready, 0).performClick();
        AppTestSupport.waitFor(() -> !badge(ready, 2).isEmpty());
        Speech.silent();
        assertTrue(badge(ready, 2), Integer.parseInt(badge(ready, 2)) >= 80);
        assertEquals("", badge(ready, 0));

        // The badge replays the own recording.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player made from here on reports a 1000 ms medium, and the create listener
        // collects each shadow so the test can count players and read their source and state.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        row(ready, 2).findViewById(R.id.lly_user_score_ok).performClick();
        // Advancing the main looper by 100 ms lets the badge tap's playback reach the started
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, players.size());
        String recording = ((CourseReadyChatListAdapter) ((RecyclerView) ready.findViewById(R.id.recycle_view)).getAdapter())
                .getData().get(2).getMp3Play();
        assertTrue(recording, new File(recording).isFile());
        assertEquals(DataSource.toDataSource(ready, Uri.parse(recording)), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }
}
