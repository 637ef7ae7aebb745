/*
 * Drives a PerfectExoPlayerView in HostScreen through play, auto-hidden controls, seeking,
 * pausing, full screen and back, reading the time label and play state between steps. Full screen
 * adds a second view tagged "fullLayout" to the activity's content and moves playback to it. The
 * static oldPerfectExoPlayerView points to whichever of the two views is playing, and the checks
 * follow it across the switch.
 */
package com.melmemex.all.baselib.exoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.HostScreen;
import com.ralnevia.laotu.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The video view plays, pauses, seeks and shows its time, goes full screen and comes back. */
@RunWith(RobolectricTestRunner.class)
public class PerfectExoPlayerViewTest {

    /**
     * The label reads elapsed time and total length, each as mm:ss.
     */
    private static String time(View view) {
        return ((TextView) view.findViewById(R.id.tv_video_time)).getText().toString();
    }

    @Test
    public void playsSeeksPausesAndGoesFullScreenAndBack() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        PerfectExoPlayerView video = new PerfectExoPlayerView(screen);
        screen.frame.addView(video);
        video.setPlayUrl(Uri.parse("http://media.invalid/lesson.mp4"));
        View handle = video.findViewById(R.id.rl_handle);

        // The same button starts playback here and pauses it further down.
        video.findViewById(R.id.iv_video_play).performClick();
        assertTrue(video.isPlaying());
        // Five seconds of looper time with nothing touched hide the control bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, handle.getVisibility());
        // The stand-in player keeps a minute of time; the view shows it each second.
        AppTestSupport.waitFor(() -> time(video).equals("00:05/01:00"));

        SeekBar bar = video.findViewById(R.id.seekbar_progress);
        bar.setProgress(30);
        // Setting the bar alone does not seek; the seek happens when the stop-tracking callback
        // runs, and 30 then shows as 00:30, one bar unit per second.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppTestSupport.waitFor(() -> time(video).equals("00:30/01:00"));

        video.findViewById(R.id.iv_video_play).performClick();
        assertFalse(video.isPlaying());
        // Pausing brings the controls back.
        assertEquals(View.VISIBLE, handle.getVisibility());
        // The paused position is saved in milliseconds: 30 s gives 30000.
        assertEquals(30000, video.saveProgress);

        // Full screen: a copy over the content takes the player at the same place.
        video.findViewById(R.id.iv_full_video).performClick();
        ViewGroup content = screen.findViewById(android.R.id.content);
        View full = content.findViewWithTag("fullLayout");
        assertNotNull(full);
        PerfectExoPlayerView copy = video.perfectFullPlayerView;
        // The full-screen view plays and the small one has stopped.
        assertTrue(copy.isPlaying() && !video.isPlaying());
        assertSame(copy, PerfectExoPlayerView.oldPerfectExoPlayerView);
        // Both views share one player, which is still at the 30 s position.
        assertEquals(30000, video.perfectExoPlayer.player.getCurrentPosition());

        // Back leaves full screen; the small view plays on.
        assertTrue(copy.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(content.findViewWithTag("fullLayout"));
        assertTrue(video.isPlaying() && !copy.isPlaying());
        assertSame(video, PerfectExoPlayerView.oldPerfectExoPlayerView);
        video.pausePlay();
    }
}
