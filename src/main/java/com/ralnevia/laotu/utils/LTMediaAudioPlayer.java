package com.ralnevia.laotu.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Plays one clip (URL or local path) at a time with a MediaPlayer. Preparation is asynchronous,
 * so the delegate hears of the start, the end or an error later, on the thread that created the
 * player (the main thread for the screens). The player can be used again after stop(), reset()
 * and release().
 */
public class LTMediaAudioPlayer {

    private static final String TAG = "LTMediaAudioPlayer";

    private final Context context;
    private MediaPlayer mediaPlayer;
    private LTMediaAudioPlayerDelegate delegate;
    private boolean prepared;

    public LTMediaAudioPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setMediaAudioPlayerDelegate(LTMediaAudioPlayerDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Stops whatever is playing and plays the clip from its start.
     */
    public void play(String url) {
        if (mediaPlayer == null) {
            mediaPlayer = createPlayer();
        }
        prepared = false;
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + url, e);
            final MediaPlayer failed = mediaPlayer;
            // Reported asynchronously, like every other outcome of play().
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (failed == mediaPlayer && delegate != null) {
                        delegate.playerOnError(LTMediaAudioPlayer.this);
                    }
                }
            });
        }
    }

    private MediaPlayer createPlayer() {
        final MediaPlayer player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                mp.start();
                if (delegate != null) {
                    delegate.playerOnStart(LTMediaAudioPlayer.this);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && delegate != null) {
                    delegate.playerOnEnd(LTMediaAudioPlayer.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer) {
                    return true;
                }
                prepared = false;
                if (delegate != null) {
                    delegate.playerOnError(LTMediaAudioPlayer.this);
                }
                // true: no completion callback follows the error.
                return true;
            }
        });
        return player;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops playback; the next play() starts a new clip.
     */
    public void stop() {
        if (mediaPlayer != null) {
            if (prepared) {
                mediaPlayer.stop();
            } else {
                // Still preparing (or idle): reset cancels the pending start.
                mediaPlayer.reset();
            }
        }
        prepared = false;
    }

    /**
     * Drops the current clip; the player stays ready for play().
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
        prepared = false;
    }

    /**
     * Frees the MediaPlayer. A later play() makes a new one.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public interface LTMediaAudioPlayerDelegate {
        void playerOnStart(LTMediaAudioPlayer player);

        void playerOnEnd(LTMediaAudioPlayer player);

        void playerOnError(LTMediaAudioPlayer player);
    }
}
