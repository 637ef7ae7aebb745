// Stand-in for ExoPlayer 2.8 (not served by the registry; a renderer): a player that shows and sounds nothing but keeps the media's time.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import standin.LocalMedia;

/**
 * prepare takes the duration from a local WAV file's header, else {@link #defaultDurationMs}, and goes
 * buffering then ready; a missing local file is a player error. While ready and playWhenReady, the
 * position advances with the clock until the end (state ended). Listeners hear about it on the main
 * looper; positions may be read from any thread.
 */
public class SimpleExoPlayer implements Player {

    /** Duration of media whose length cannot be read (anything but a local WAV file). Settable for tests. */
    public static long defaultDurationMs = 60000;

    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /**
     * Listeners are always told on the main looper, unlike the library, which uses the looper of
     * the thread that built the player and falls back to the main one.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long durationMs = TIME_UNSET;
    private long positionMs;
    private long startedAt;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            synchronized (SimpleExoPlayer.this) {
                if (state != STATE_READY || !playWhenReady) {
                    return;
                }
                positionMs = durationMs;
                state = STATE_ENDED;
            }
            notifyState();
        }
    };

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        Uri uri = mediaSource == null ? null : mediaSource.getUri();
        String path = uri == null ? null : ("file".equals(uri.getScheme()) || uri.getScheme() == null ? uri.getPath() : null);
        handler.removeCallbacks(end);
        if (path != null && !new File(path).isFile()) {
            synchronized (this) {
                state = STATE_IDLE;
                durationMs = TIME_UNSET;
                positionMs = 0;
            }
            final ExoPlaybackException error = new ExoPlaybackException("file not found: " + path);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (EventListener l : snapshot()) {
                        l.onPlayerError(error);
                    }
                }
            });
            return;
        }
        long wavMs = path == null ? -1 : LocalMedia.wavDurationMs(path);
        // Only a local WAV file gives its real length; any other media gets defaultDurationMs,
        // unlike the library, which reads the duration from the media itself.
        final long duration = wavMs >= 0 ? wavMs : defaultDurationMs;
        synchronized (this) {
            state = STATE_BUFFERING;
            durationMs = duration;
            positionMs = 0;
        }
        notifyState();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener l : snapshot()) {
                    l.onTimelineChanged(new Timeline(duration), null, TIMELINE_CHANGE_REASON_PREPARED);
                    l.onTracksChanged(TrackGroupArray.EMPTY, TrackSelectionArray.EMPTY);
                }
                synchronized (SimpleExoPlayer.this) {
                    if (state != STATE_BUFFERING) {
                        return;
                    }
                    state = STATE_READY;
                    startedAt = SystemClock.uptimeMillis();
                }
                scheduleEnd();
                for (EventListener l : snapshot()) {
                    l.onPlayerStateChanged(playWhenReady, STATE_READY);
                }
            }
        });
    }

    @Override
    public synchronized void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        synchronized (this) {
            if (play == playWhenReady) {
                return;
            }
            positionMs = currentPosition();
            startedAt = SystemClock.uptimeMillis();
            playWhenReady = play;
        }
        scheduleEnd();
        notifyState();
    }

    @Override
    public synchronized boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public synchronized int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long position) {
        synchronized (this) {
            // A seek with no duration set, before prepare or after stop(true), is dropped here,
            // while the library keeps such a seek and applies it once the media is prepared.
            if (durationMs == TIME_UNSET) {
                return;
            }
            positionMs = Math.max(0, Math.min(durationMs, position));
            startedAt = SystemClock.uptimeMillis();
            if (state == STATE_ENDED && positionMs < durationMs) {
                state = STATE_READY;
            }
        }
        scheduleEnd();
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener l : snapshot()) {
                    l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
                    l.onSeekProcessed();
                }
            }
        });
    }

    @Override
    public synchronized long getCurrentPosition() {
        return currentPosition();
    }

    @Override
    public synchronized long getContentPosition() {
        return currentPosition();
    }

    @Override
    public synchronized long getDuration() {
        return durationMs;
    }

    @Override
    public void stop(boolean reset) {
        handler.removeCallbacks(end);
        synchronized (this) {
            positionMs = reset ? 0 : currentPosition();
            if (reset) {
                durationMs = TIME_UNSET;
            }
            state = STATE_IDLE;
        }
        notifyState();
    }

    @Override
    public void release() {
        handler.removeCallbacks(end);
        synchronized (this) {
            state = STATE_IDLE;
            listeners.clear();
        }
    }

    private long currentPosition() {
        if (state == STATE_READY && playWhenReady) {
            // The position comes from the clock, not from decoded media: positionMs 2000 with 1500
            // ms since startedAt gives 3500, capped at durationMs.
            return Math.min(durationMs, positionMs + SystemClock.uptimeMillis() - startedAt);
        }
        return positionMs;
    }

    private void scheduleEnd() {
        handler.removeCallbacks(end);
        long remaining;
        synchronized (this) {
            if (state != STATE_READY || !playWhenReady) {
                return;
            }
            remaining = durationMs - currentPosition();
        }
        handler.postDelayed(end, Math.max(0, remaining));
    }

    private void notifyState() {
        final boolean play;
        final int playbackState;
        synchronized (this) {
            play = playWhenReady;
            playbackState = state;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener l : snapshot()) {
                    l.onPlayerStateChanged(play, playbackState);
                }
            }
        });
    }

    private synchronized List<EventListener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
