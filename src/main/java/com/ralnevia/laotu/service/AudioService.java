package com.ralnevia.laotu.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ralnevia.laotu.entity.dialogue.MusicInfo;

import org.simple.eventbus.EventBus;

/**
 * Plays one audio URL for the reading and listening screens, which start and bind it. While
 * playing it posts the position on EventBus tag "musicInfo" (a MusicInfo with current and total
 * time in ms) twice a second; when a clip ends, or playback is stopped or fails, it posts a String
 * on tag "investigation" so the screens reset their player bar.
 * The screens also call it before binding completes, on an instance they made themselves, and
 * call onDestroy() directly to stop playback, so nothing here needs the service to be attached.
 */
public class AudioService extends Service {

    private static final String TAG = "AudioService";
    private static final long PROGRESS_INTERVAL = 500;

    private static final String TAG_MUSIC_INFO = "musicInfo";
    private static final String TAG_INVESTIGATION = "investigation";

    private final IBinder binder = new LocalBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaPlayer mediaPlayer;
    private String url;
    /**
     * True once the current player is prepared (it may be playing, paused or at its end).
     */
    private boolean prepared;

    public class LocalBinder extends Binder {
        public AudioService getService() {
            return AudioService.this;
        }
    }

    public AudioService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    /**
     * Sets the clip to play. A different URL stops the current one; the same URL keeps it (so
     * playOrPause resumes).
     */
    public void setUrl(String url) {
        if (TextUtils.equals(this.url, url)) {
            return;
        }
        releasePlayer();
        this.url = url;
    }

    public boolean haveUrl() {
        return !TextUtils.isEmpty(url);
    }

    /**
     * Sets the clip from the info's audio URL.
     */
    public void setMusicInfo(MusicInfo musicInfo) {
        setUrl(musicInfo.getAudioUrl());
    }

    /**
     * Plays the current clip: resumes it when paused, starts it otherwise.
     */
    public void playMusic() {
        if (!haveUrl()) {
            return;
        }
        if (mediaPlayer != null && prepared) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                startProgress();
            }
            return;
        }
        if (mediaPlayer == null) {
            prepare();
        }
    }

    /**
     * Pauses when playing, plays otherwise.
     */
    public void playOrPause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            pause();
        } else {
            playMusic();
        }
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        stopProgress();
    }

    /**
     * Moves the clip to a position in ms; before it is prepared there is nothing to move.
     */
    public void seekTo(int ms) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(ms);
        }
    }

    /**
     * Stops the clip; the URL stays, and the next play starts it from the beginning.
     */
    public void stopMusic() {
        if (mediaPlayer != null) {
            releasePlayer();
            EventBus.getDefault().post("stop", TAG_INVESTIGATION);
        }
    }

    /**
     * Stops the clip and forgets the URL.
     */
    public void reset() {
        stopMusic();
        url = null;
    }

    /**
     * Ends playback and forgets the URL; called by the system and directly by the screens.
     */
    @Override
    public void onDestroy() {
        releasePlayer();
        url = null;
        super.onDestroy();
    }

    private void prepare() {
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        prepared = false;
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                mp.start();
                startProgress();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                stopProgress();
                EventBus.getDefault().post("complete", TAG_INVESTIGATION);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp != mediaPlayer) {
                    return true;
                }
                Log.w(TAG, "cannot play " + url + " (" + what + "," + extra + ")");
                releasePlayer();
                EventBus.getDefault().post("error", TAG_INVESTIGATION);
                return true;
            }
        });
        try {
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + url, e);
            releasePlayer();
            EventBus.getDefault().post("error", TAG_INVESTIGATION);
        }
    }

    private void releasePlayer() {
        stopProgress();
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
        prepared = false;
    }

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared) {
                return;
            }
            MusicInfo info = new MusicInfo();
            info.setAudioUrl(url);
            info.setCurTime(mediaPlayer.getCurrentPosition());
            info.setTotalTime(mediaPlayer.getDuration());
            EventBus.getDefault().post(info, TAG_MUSIC_INFO);
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private void startProgress() {
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    private void stopProgress() {
        handler.removeCallbacks(progress);
    }
}
