// Stand-in for the Tencent LiteAV VOD player (a video renderer): plays no picture or sound but keeps the media's time and reports it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import standin.LocalMedia;

/**
 * startPlay takes the media's duration from the file when it is a local WAV, else
 * {@link #defaultDurationMs}; a local path that does not exist gives event -2303. While playing, the
 * clock runs on the main looper: a progress event (2005, with EVT_PLAY_PROGRESS_MS) every progress
 * interval, and at the duration a last progress event and the end event (2006).
 */
public class TXVodPlayer {

    /** Duration of media whose length cannot be read (anything but a local WAV file). Settable for tests. */
    public static int defaultDurationMs = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;

    private boolean loaded;
    private boolean playing;
    private int durationMs;
    private int positionMs;
    private long lastTick;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            advance();
            if (positionMs >= durationMs) {
                positionMs = durationMs;
                playing = false;
                sendProgress();
                send(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
                return;
            }
            sendProgress();
            handler.postDelayed(this, interval());
        }
    };

    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config == null ? new TXVodPlayConfig() : config;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int startPlay(String url) {
        stopClock();
        loaded = false;
        positionMs = 0;
        String path = LocalMedia.localPath(url);
        if (path != null && !new File(path).isFile()) {
            final Bundle bundle = new Bundle();
            bundle.putString("EVT_MSG", "file not found: " + path);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    send(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, bundle);
                }
            });
            return -1;
        }
        int wavMs = path == null ? -1 : (int) LocalMedia.wavDurationMs(path);
        durationMs = wavMs >= 0 ? wavMs : defaultDurationMs;
        loaded = true;
        if (autoPlay) {
            startClock();
        }
        return 0;
    }

    public void pause() {
        if (playing) {
            advance();
            stopClock();
        }
    }

    public void resume() {
        if (loaded && !playing && positionMs < durationMs) {
            startClock();
        }
    }

    public int seek(int seconds) {
        return seek((float) seconds);
    }

    public int seek(float seconds) {
        if (!loaded) {
            return -1;
        }
        if (playing) {
            advance();
        }
        positionMs = Math.max(0, Math.min(durationMs, Math.round(seconds * 1000)));
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        stopClock();
        loaded = false;
        positionMs = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds played. */
    public float getCurrentPlaybackTime() {
        if (playing) {
            advance();
        }
        return positionMs / 1000f;
    }

    /** Seconds of media. */
    public float getDuration() {
        return loaded ? durationMs / 1000f : 0f;
    }

    private void startClock() {
        playing = true;
        lastTick = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval());
    }

    private void stopClock() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    private void advance() {
        long now = SystemClock.uptimeMillis();
        positionMs = (int) Math.min(durationMs, positionMs + (now - lastTick));
        lastTick = now;
    }

    private int interval() {
        return config.progressInterval > 0 ? config.progressInterval : 500;
    }

    private void sendProgress() {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, positionMs);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, durationMs);
        bundle.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, durationMs);
        send(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, bundle);
    }

    private void send(int event, Bundle bundle) {
        ITXVodPlayListener l = listener;
        if (l != null) {
            l.onPlayEvent(this, event, bundle);
        }
    }
}
