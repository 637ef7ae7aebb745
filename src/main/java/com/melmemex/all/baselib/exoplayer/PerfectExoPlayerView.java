/*
 * A video widget that plays media through the player held by PerfectExoPlayer.getInstance, handing
 * it from whichever view played last to the view that calls continuePlay. Playback starts from
 * setPlayUrlAndPlay or the play button and requests transient audio focus. It then starts a
 * background loop that posts a message every second to the main-thread handler, which updates the
 * seek bar and time text and detects the end of the clip. Full-screen and top modes build a second
 * instance inside a black FrameLayout added to the activity's content view, passing the current
 * position through the video_position tag. smallScreen and normalScreen resume the original view
 * and remove that layer. The static oldPerfectExoPlayerView records the current owner, and
 * isFullScrreen is shared by every instance.
 */
package com.melmemex.all.baselib.exoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.BaseActivity;
import com.melmemex.all.baselib.util.AppUtil;
import com.melmemex.all.baselib.util.DateUtils;
import com.melmemex.all.baselib.util.DensityUtil;
import com.melmemex.all.baselib.util.glide.GlideUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PerfectExoPlayerView extends FrameLayout {
    private PlayerView playerView;
    private LinearLayout llBottomCotroller;
    private View viewFull;
    private ImageView ivFullVideo;
    private ImageView ivVideoPlay;
    private RelativeLayout rlHandle;
    private SeekBar seekbarProgress;
    private TextView tvVideoTime;
    private ImageView ivFileCover;
    private Uri playUri;
    private static final int UP_TIME = 1;
    /**
     * Runs the progress loop. With one thread, a loop submitted again by a later continuePlay
     * waits until the running loop sees playFlag false and returns.
     */
    private ExecutorService executors = Executors.newSingleThreadExecutor();
    /**
     * Written on the main thread and read by the executor thread, hence volatile. It ends the
     * progress loop and stops the delayed auto-hide of the controls.
     */
    private volatile boolean playFlag = false;
    /**
     * Set only on the full-screen copy made by fullScreen; smallScreen resumes playback in this
     * parent view.
     */
    private PerfectExoPlayerView parentPerfextExoPlayerView;
    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;
    /**
     * Set by setPlayUrlAndPlay so the next granted continuePlay prepares the new uri even when
     * this view already owns the player.
     */
    boolean uriIsChange;
    PerfectExoPlayerView perfectFullPlayerView;


    public PerfectExoPlayerView(Context context) {
        super(context);
        init();
    }

    public PerfectExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PerfectExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PerfectExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Attaches the player to the new view before detaching it from the old one. The same view on
     * both sides changes nothing, and either view may be null.
     */
    public static void switchTargetView(Player player,
                                        PlayerView oldTargetView, PlayerView newTargetView) {
        if (oldTargetView == newTargetView) {
            return;
        }

        if (newTargetView != null) {
            newTargetView.setPlayer(player);
        }
        if (oldTargetView != null) {
            oldTargetView.setPlayer(null);
        }
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    PerfectExoPlayer perfectExoPlayer;

    /**
     * Inflates with attachToRoot false and adds the tree with addView only after the listeners are
     * wired. The controls start visible and the cover hidden.
     */
    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.perfect_exo_player, this, false);
        playerView = view.findViewById(R.id.playerView);
        viewFull = view.findViewById(R.id.view_full);
        ivVideoPlay = view.findViewById(R.id.iv_video_play);
        llBottomCotroller = view.findViewById(R.id.ll_bottom_cotroller);
        ivFullVideo = view.findViewById(R.id.iv_full_video);
        seekbarProgress = view.findViewById(R.id.seekbar_progress);
        tvVideoTime = view.findViewById(R.id.tv_video_time);
        ivFullVideo = view.findViewById(R.id.iv_full_video);
        ivFileCover = view.findViewById(R.id.iv_file_cover);

        rlHandle = view.findViewById(R.id.rl_handle);

        rlHandle.setVisibility(View.VISIBLE);
        ivFileCover.setVisibility(View.GONE);
        perfectExoPlayer = PerfectExoPlayer.getInstance(getContext());
        // A tap on the video shows the controls, then hides them two seconds later only if
        // playback is still running at that moment.
        viewFull.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHandle.setVisibility(View.VISIBLE);
                rlHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (playFlag) {
                            rlHandle.setVisibility(View.GONE);
                        }
                    }
                }, 2000);
            }
        });

        rlHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rlHandle.setVisibility(View.GONE);
            }
        });


        // Toggles playback. Without a uri nothing starts, but the controls are still hidden.
        ivVideoPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playFlag) {
                    pausePlay();
                } else {
                    if (playUri != null) {
                        continuePlay();
                    }
                    rlHandle.setVisibility(View.GONE);
                }

            }
        });

        seekbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The bar counts seconds, so dropping the thumb at 42 seeks to 42,000 ms. continuePlay
            // runs first so this view takes the player. The seek is skipped if it did not, for
            // example when audio focus was refused.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                continuePlay();
                if (oldPerfectExoPlayerView == PerfectExoPlayerView.this) {
                    perfectExoPlayer.player.seekTo(seekBar.getProgress() * 1000);
                }
            }
        });
        addView(view);

        // Only the full-screen copy has its button tagged "small", so that button returns to the
        // original view while every other view opens full screen.
        ivFullVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("small".equals(ivFullVideo.getTag())) {
                    smallScreen();
                } else {
                    fullScreen();
                }
            }
        });

    }

    private void removeListener() {
        perfectExoPlayer.player.removeListener(eventListener);
    }

    Player.EventListener eventListener;

    /**
     * Builds and registers the listener once per view; later calls do nothing. Only one callback
     * acts: state 3, Player.STATE_READY, keeps the screen on while playWhenReady is true.
     */
    private void addListener() {
        if (eventListener == null) {
            eventListener = new Player.EventListener() {
                @Override
                public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {

                }

                @Override
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onPlayerStateChanged(boolean b, int i) {
                    Log.i("Perfect", "b=" + b + "  i=" + i);
                    if (i == 3) {
                        setKeepScreenOn(b);
                    }
                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(int reason) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }
            };

            perfectExoPlayer.player.addListener(eventListener);
        }
    }


    /**
     * Created with the no-argument constructor on the thread that builds the view, so it runs on
     * the main looper and may touch the views that the loop thread cannot.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UP_TIME) {
                // Once another view has taken the player, this view's PlayerView has none, so its
                // loop is stopped here.
                if (playerView.getPlayer() == null) {
                    playFlag = false;
                    return;
                }
                // A negative duration means the length is not yet known; the text then shows a
                // placeholder and the bar is left as it was.
                if (perfectExoPlayer.player.getDuration() >= 0) {
                    // Positions are shown in whole seconds, matching the seek bar scale used in
                    // onStopTrackingTouch.
                    long currentPosition = perfectExoPlayer.player.getCurrentPosition() / 1000;
                    long duaration = perfectExoPlayer.player.getDuration() / 1000;
                    seekbarProgress.setProgress((int) currentPosition);
                    seekbarProgress.setMax((int) duaration);
                    tvVideoTime.setText(DateUtils.getTimeString3(currentPosition) + "/" + DateUtils.getTimeString3(duaration));
                    // The end is judged in whole seconds. For a 12,800 ms clip, reaching 12,000 ms
                    // counts as finished: it rewinds to 0, pauses and shows the controls. A clip
                    // under a second ends when the player reports its ended state.
                    if (duaration > 0 ? currentPosition >= duaration
                            : perfectExoPlayer.player.getPlaybackState() == Player.STATE_ENDED) {
                        perfectExoPlayer.player.seekTo(0);
                        seekbarProgress.setProgress(0);
                        tvVideoTime.setText("00:00" + "/" + DateUtils.getTimeString3(duaration));
                        pausePlay();
                        rlHandle.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvVideoTime.setText("--:--/--:--");

                }
            }
        }
    };

    // Posts a progress update once a second while this view is playing
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Sends one update per second until playFlag turns false. After pausePlay the loop
            // ends within about a second, and one last update may still arrive.
            while (playFlag) {
                Message msg = new Message();
                msg.what = UP_TIME;
                handler.sendMessage(msg);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };


    public static boolean isFullScrreen = false;

    /**
     * Casts the context to BaseActivity, so this view must be created with such an activity as its
     * context or the cast throws.
     */
    private ViewGroup getViewGroup() {
        return (ViewGroup) ((BaseActivity) getContext()).findViewById(android.R.id.content);
    }


    /**
     * Pauses this view by handing the player to a new copy rather than moving this view. The copy
     * seeks to the current content position through the tag, for example 15,000 ms. The
     * "fullLayout" tag is what smallScreen searches for to remove the layer.
     */
    public void fullScreen() {
        AppUtil.setPortraitScreen((Activity) getContext());
        perfectFullPlayerView = new PerfectExoPlayerView(getContext());
        perfectFullPlayerView.setParentPerfextExoPlayerView(this);
        perfectFullPlayerView.setTag(R.id.video_position, perfectExoPlayer.player.getContentPosition());
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int x = point.x;
        int y = point.y;

        LayoutParams lpParent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setTag("fullLayout");

        frameLayout.setBackgroundColor(Color.BLACK);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        frameLayout.addView(perfectFullPlayerView, lp);
        getViewGroup().addView(frameLayout, lpParent);
        // Assumes the PlayerView renders to a SurfaceView. Media-overlay Z order lets the copy's
        // surface draw above the original view's surface.
        SurfaceView surfaceView = (SurfaceView) perfectFullPlayerView.playerView.getVideoSurfaceView();
        surfaceView.setZOrderMediaOverlay(true);
        isFullScrreen = true;
        perfectFullPlayerView.setPlayUrlAndPlay(playUri);
        perfectFullPlayerView.ivFullVideo.setTag("small");
        perfectFullPlayerView.setFocusable(true);
        perfectFullPlayerView.setFocusableInTouchMode(true);
        // Focus lets the copy receive the back key handled in onKeyDown.
        perfectFullPlayerView.requestFocus();
    }


    public long saveDuration;
    public long saveProgress;

    PerfectExoPlayerView topPerfectExoPlayerView;

    /**
     * Adds a 200 dp copy at the top of the content view in a frame with id top_perfect_exo. The
     * copy continues from the current position and takes over the player. isTop prevents a second
     * layer.
     */
    public void topScreen() {
        if (isTop) {
            return;
        }
        topPerfectExoPlayerView = new PerfectExoPlayerView(getContext());
        topPerfectExoPlayerView.setTag(R.id.video_position, perfectExoPlayer.player.getContentPosition());
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        LayoutParams lpParent = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(),200));
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setId(R.id.top_perfect_exo);
        frameLayout.setBackgroundColor(Color.BLACK);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(),200));
        frameLayout.addView(topPerfectExoPlayerView, lp);
        getViewGroup().addView(frameLayout, lpParent);
        topPerfectExoPlayerView.setPlayUrlAndPlay(playUri);
        isTop = true;

    }

    /**
     * Takes the player back at the top copy's current position, then removes the top layer on a
     * later main-loop pass and clears isTop. It does nothing unless topScreen ran first.
     */
    public void normalScreen() {
        if (!isTop) {
            return;
        }
        setTag(R.id.video_position, perfectExoPlayer.player.getContentPosition());
        setPlayUrlAndPlay(playUri);
        new Handler().post(new Runnable() {
            @Override
            public void run() {

                if (getViewGroup().findViewById(R.id.top_perfect_exo) != null) {
                    getViewGroup().removeView(getViewGroup().findViewById(R.id.top_perfect_exo));
                }
                isTop = false;
            }
        });
    }

    public boolean isTop = false;

    /**
     * Meant for the full-screen copy. parentPerfextExoPlayerView is null on any other view, so the
     * calls on it would throw. The parent takes the player at the current position, so when the
     * layer is removed, the copy's onDetachedFromWindow finds it is no longer the owner and does
     * not pause.
     */
    public void smallScreen() {
        AppUtil.setPortraitScreen((Activity) getContext());
        parentPerfextExoPlayerView.setTag(R.id.video_position, perfectExoPlayer.player.getContentPosition());
        isFullScrreen = false;
        parentPerfextExoPlayerView.setPlayUrlAndPlay(playUri);

        getViewGroup().removeView(getViewGroup().findViewWithTag("fullLayout"));
    }


    /**
     * Stores the uri without preparing it. continuePlay prepares it only when this view is not the
     * current owner, while setPlayUrlAndPlay forces preparation.
     */
    public void setPlayUrl(Uri uri) {
        playUri = uri;
    }

    /**
     * The cover stays up until continuePlay hides it, and it is shown again when another view
     * takes the player.
     */
    public void setCover(String covorPath) {
        GlideUtils.setImageRes(getContext(), covorPath, ivFileCover);
        ivFileCover.setVisibility(View.VISIBLE);
    }

    public void setPlayUrlAndPlay(Uri uri) {
        playUri = uri;
        uriIsChange = true;
        continuePlay();
    }


    public void relase() {
    }


    /**
     * Both values are in milliseconds; the duration is negative while still unknown.
     */
    public void savePlayInfo() {
        saveDuration = perfectExoPlayer.player.getDuration();
        saveProgress = perfectExoPlayer.player.getContentPosition();
    }


    /**
     * The parameter hides the field of the same name. Nothing happens until requestTheAudioFocus
     * has created the manager and listener.
     */
    private void releaseTheAudioFocus(AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener) {
        if (mAudioManager != null && mAudioFocusChangeListener != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
        }
    }

    /**
     * Lazily creates the manager and a listener that pauses on any kind of focus loss. While
     * isFullScrreen is set, it makes no request and reports granted. Any other result makes
     * continuePlay do nothing.
     */
    private int requestTheAudioFocus() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            pausePlay();
                            break;
                    }
                }
            };
        }
        if (!isFullScrreen) {
            int requestFocusResult = mAudioManager.requestAudioFocus(mAudioFocusChangeListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return requestFocusResult;
        } else {
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    /**
     * Clearing playFlag ends the progress loop and cancels the pending auto-hide. The shared
     * player is paused even if another view owns it.
     */
    public void pausePlay() {
        perfectExoPlayer.player.setPlayWhenReady(false);
        playFlag = false;
        savePlayInfo();
        ivVideoPlay.setImageResource(R.mipmap.fastmsg_ic_video_play);
        releaseTheAudioFocus(mAudioFocusChangeListener);
        setKeepScreenOn(false);
        isPlaying = false;
        rlHandle.setVisibility(View.VISIBLE);
    }

    boolean isPlaying;

    /**
     * Runs only when focus is granted. The steps are: prepare, then attach; take over from the
     * previous owner; start; then apply a pending position once. The position is cleared after
     * use, so later resumes keep the current position.
     */
    private void continuePlay() {
        ivFileCover.setVisibility(View.GONE);

        if (requestTheAudioFocus() == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            if (uriIsChange) {
                perfectExoPlayer.prepare(playUri);
                perfectExoPlayer.setPlayView(playerView, this);
                uriIsChange = false;
            }

            // The shared player moves over from the view that played last
            if (PerfectExoPlayerView.this != oldPerfectExoPlayerView) {
                if (oldPerfectExoPlayerView != null) {
                    setOldPerfectExoPlayerViewInfo();
                }
                perfectExoPlayer.prepare(playUri);
                perfectExoPlayer.setPlayView(playerView, this);
            }

            // Must follow the handover, because pausing the previous owner also pauses the shared
            // player.
            perfectExoPlayer.player.setPlayWhenReady(true);
            if (getTag(R.id.video_position) != null) {
                perfectExoPlayer.player.seekTo((Long) getTag(R.id.video_position));
                setTag(R.id.video_position, null);
            }

            oldPerfectExoPlayerView = PerfectExoPlayerView.this;
            playFlag = true;
            executors.execute(runnable);
            isPlaying = true;
            ivVideoPlay.setImageResource(R.mipmap.fastmsg_ic_video_paus);
            // The controls hide two seconds after starting, unless playback was paused in the
            // meantime.
            rlHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (playFlag) {
                        rlHandle.setVisibility(View.GONE);
                    }

                }
            }, 2000);
        }
    }

    /**
     * Pauses the previous owner and detaches its PlayerView. Its handler loop then stops, and its
     * cover and controls show again.
     */
    private void setOldPerfectExoPlayerViewInfo() {
        oldPerfectExoPlayerView.savePlayInfo();
        oldPerfectExoPlayerView.pausePlay();
        oldPerfectExoPlayerView.playerView.setPlayer(null);
        oldPerfectExoPlayerView.ivFileCover.setVisibility(VISIBLE);
        oldPerfectExoPlayerView.rlHandle.setVisibility(VISIBLE);
    }

    /**
     * The view that last took the shared player, kept for all instances until that view is
     * detached. continuePlay compares against it to hand playback over, and a seek from the bar
     * applies only while it is this view.
     */
    public static PerfectExoPlayerView oldPerfectExoPlayerView;

    /**
     * Only the owner pauses. Clearing the static reference keeps the next continuePlay from
     * touching a view that has left the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (oldPerfectExoPlayerView == this) {
            pausePlay();
            oldPerfectExoPlayerView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isFullScrreen is static, so any focused instance getting back while it is set calls
        // smallScreen. Only the full-screen copy has a parent to return to.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isFullScrreen) {
                smallScreen();
                this.clearFocus();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setParentPerfextExoPlayerView(PerfectExoPlayerView parentPerfextExoPlayerView) {
        this.parentPerfextExoPlayerView = parentPerfextExoPlayerView;
    }
}
