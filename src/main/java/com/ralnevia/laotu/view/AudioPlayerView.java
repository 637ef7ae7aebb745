/*
 * Compound view that plays one audio source, with a play/pause icon, a seek bar, and labels for
 * elapsed and total time. setFileData or setyNetData resets the MediaPlayer and prepares it
 * asynchronously. Once prepared, the seek bar's max becomes the duration in milliseconds and the
 * total is shown in seconds. Tapping the icon toggles playback and starts a MyThread that copies
 * the play position to the seek bar every 200 ms. Dragging the seek bar moves the player to that
 * millisecond. On detach the thread is stopped before the player is released.
 */
package com.ralnevia.laotu.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.utils.SystemUtils;

import java.io.IOException;

public class AudioPlayerView extends RelativeLayout {

    private Context mContext;

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The layout is inflated without attaching to this view, so its root is added explicitly
        // by addView at the end of the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_audio_player, this, false);
        seekBar = (SeekBar) view.findViewById(R.id.audio_player_seek);
        ivPlay = (ImageView) view.findViewById(R.id.audio_player_play_iv);
        tvTime = (TextView) view.findViewById(R.id.audio_player_time_tv);
        tvDuration = (TextView) view.findViewById(R.id.audio_player_duration_tv);

        mediaPlayer = new MediaPlayer();
        thread = new MyThread();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int curPos = seekBar.getProgress();
                // Progress values are milliseconds, because the max is the duration, so they go
                // straight to seekTo.
                mediaPlayer.seekTo(curPos);
            }
        });

        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseOrPlay();
            }
        });
        addView(view);
    }

    private SeekBar seekBar;
    private ImageView ivPlay;
    private TextView tvTime;
    private TextView tvDuration;
    private MediaPlayer mediaPlayer;
    private MyThread thread;

    /**
     * Performs the same setup as the two-argument constructor and also sets the player's stream
     * type to STREAM_MUSIC.
     */
    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_audio_player, this, false);
        seekBar = (SeekBar) view.findViewById(R.id.audio_player_seek);
        ivPlay = (ImageView) view.findViewById(R.id.audio_player_play_iv);
        tvTime = (TextView) view.findViewById(R.id.audio_player_time_tv);
        tvDuration = (TextView) view.findViewById(R.id.audio_player_duration_tv);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        thread = new MyThread();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int curPos = seekBar.getProgress();
                mediaPlayer.seekTo(curPos);
            }
        });

        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseOrPlay();
            }
        });
        addView(view);
    }

    /**
     * Does something only when external storage is mounted; otherwise the call has no effect.
     * filePath is parsed as a Uri and used as the player's source.
     */
    public void setFileData(String filePath) {
        //检查SDCARD是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // sdPath is only written to the log.
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.i("test",sdPath+"asdfghjgfdsfghgjhk");

            // A new player is built if onDetachedFromWindow has already released and cleared the
            // old one.
            if(mediaPlayer==null){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                // reset() returns the player to its idle state, so a new source is accepted even
                // after an earlier one was loaded or played.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mContext, Uri.parse(filePath));
                // prepareAsync() returns at once. The duration is read later, in the prepared
                // listener registered below.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // On an IOException the player stays unprepared, and the seek bar keeps its
                // previous max and duration label.
                e.printStackTrace();
            }

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // For example, a 95000 ms track sets the max to 95000 and formats 95 seconds
                    // for the total label.
                    int time = mediaPlayer.getDuration();
                    seekBar.setMax(time);
                    tvDuration.setText(SystemUtils.formatTimeS(time / 1000));
                }
            });
        }
    }
    /**
     * Does the same as setFileData, but the source is a URL string.
     */
    public void setyNetData(String url){
        //检查SDCARD是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            Log.i("test",sdPath+"asdfghjgfdsfghgjhk");

            if(mediaPlayer==null){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            try {
                mediaPlayer.reset();
                mediaPlayer.setDataSource(mContext, Uri.parse(url));
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    int time = mediaPlayer.getDuration();
                    seekBar.setMax(time);
                    tvDuration.setText(SystemUtils.formatTimeS(time / 1000));
                }
            });
        }
    }

    /**
     * Toggles playback and swaps the icon. The progress thread is started when none is running.
     */
    private void pauseOrPlay() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlay.setImageResource(R.drawable.bofang_yuedu);
        } else {
            mediaPlayer.start();
            ivPlay.setImageResource(R.drawable.bofang_ting);

            // A finished thread cannot start again, so a new one follows the play position.
            if (!thread.isAlive()) {
                thread = new MyThread();
                thread.start();
            }
        }
    }

    /**
     * Stops the progress thread, then releases the player it reads.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediaPlayer == null) {
            return;
        }
        // interrupt() wakes the thread from its sleep so it returns. join() then waits until it no
        // longer calls getCurrentPosition, before the player is released.
        thread.interrupt();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mediaPlayer.release();
        // Clearing the field makes later setFileData or setyNetData calls build a new player.
        mediaPlayer = null;
    }

    /**
     * Copies the player position in milliseconds to the seek bar and elapsed label until progress
     * reaches the max set in onPrepared or the view is detached. The label is set on the main
     * thread, which owns it.
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            while (!isInterrupted() && seekBar.getProgress() < seekBar.getMax()) {
                // curPos is final so the posted Runnable can capture it. For example, 65400 ms
                // shows as 65 seconds.
                final int curPos = mediaPlayer.getCurrentPosition();
                seekBar.setProgress(curPos);
                tvTime.post(new Runnable() {
                    @Override
                    public void run() {
                        tvTime.setText(SystemUtils.formatTimeS(curPos / 1000));
                    }
                });
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    // Catching the interrupt clears the flag, so returning here, not the loop
                    // test, is what ends the thread when it is interrupted during sleep.
                    return;
                }
            }
        }
    }

}
