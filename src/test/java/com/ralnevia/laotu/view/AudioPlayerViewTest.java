/*
 * Drives an AudioPlayerView under Robolectric through one whole use: building it with its inflated
 * layout, loading a clip, playing the clip to its end, playing it again, and detaching the view.
 * Each shadow MediaPlayer is collected as it is created, so the last steps can check the state of
 * the first one.
 */
package com.ralnevia.laotu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The audio bar inflated from XML: its time labels, its progress thread, and its player's end. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerViewTest {

    @Test
    public void playsToTheEndTwiceAndReleasesThePlayerWhenDetached() throws InterruptedException {
        // External storage is reported as mounted for the whole test, since the clip path set
        // below lies under /sdcard.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every data source gets a 2500 ms duration and no preparation delay. The duration label
        // therefore reads 00:02, with the half second dropped, and the seek bar ends at 2500.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2500, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AudioPlayerView view = new AudioPlayerView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(view);
        // Runs the work the view posted to the main thread while it was being attached, before its
        // children are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The view holds exactly one child, and that child is not the view itself, which shows the
        // layout was inflated into it.
        assertEquals(1, view.getChildCount());
        assertNotSame(view, view.getChildAt(0));

        view.setFileData("/sdcard/clip.mp3");
        shadowOf(Looper.getMainLooper()).idle();
        SeekBar seekBar = view.findViewById(R.id.audio_player_seek);
        assertEquals("00:02", ((TextView) view.findViewById(R.id.audio_player_duration_tv)).getText().toString());

        // The progress thread follows the clip to its end, setting the elapsed label on the main thread.
        View play = view.findViewById(R.id.audio_player_play_iv);
        play.performClick();
        // The real sleep lets the background progress thread start. idleFor then moves the shadow
        // clock to 3000 ms, which is past the 2500 ms end, so the player completes.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Polls rather than asserts once, because the label updates arrive from another thread
        // through the main looper.
        AppTestSupport.waitFor(() -> seekBar.getProgress() == 2500);
        AppTestSupport.waitFor(() -> "00:02".equals(((TextView) view.findViewById(R.id.audio_player_time_tv)).getText().toString()));

        // Played again after its end, when the thread has stopped, a new thread follows it.
        Thread.sleep(500);
        // The first shadow player must be STARTED again after its completion.
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // Replacing the content detaches the view, and END on the shadow player means it was
        // released.
        activity.setContentView(new View(activity));
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }
}
