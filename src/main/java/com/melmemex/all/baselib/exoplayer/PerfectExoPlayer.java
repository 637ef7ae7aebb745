/*
 * Wraps a single process-wide SimpleExoPlayer behind a lazily created singleton. Callers obtain it
 * with getInstance, load a progressive media URI with prepare, and attach it to a PlayerView with
 * setPlayView. play, stop and reslase act on the player directly, while paupase goes through the
 * last registered PerfectExoPlayerView. Calling setPlayView again moves the same player to a new
 * view rather than creating another player.
 */
package com.melmemex.all.baselib.exoplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class PerfectExoPlayer {
    private Context context;
    public SimpleExoPlayer player;
    private PlayerView oldPlayView;
    public Uri playUri;
    private PerfectExoPlayerView oldPerfectExoPlayerView;

    /**
     * Static holder for the singleton; it also keeps the Context passed on the first call
     * reachable.
     */
    public static PerfectExoPlayer perfectExoPlayer;

    private PerfectExoPlayer(Context context) {
        init(context);
    }

    /**
     * The context is used only when the instance is first created; contexts passed on later calls
     * are ignored.
     */
    public static PerfectExoPlayer getInstance(Context context) {
        if (perfectExoPlayer == null) {
            synchronized (PerfectExoPlayer.class) {
                if (perfectExoPlayer == null) {
                    perfectExoPlayer = new PerfectExoPlayer(context);
                }
            }
        }
        return perfectExoPlayer;
    }

    /**
     * 初始化播放器
     */
    public void init(Context context) {

        new Handler();

        BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory =
                new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector =
                new DefaultTrackSelector(videoTrackSelectionFactory);
        // The player uses an adaptive track selector driven by a bandwidth meter.
        player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
        this.context = context;
    }

    /**
     * 准备播放容器及数据
     */
    public void prepare(Uri mp4VideoUri) {
        playUri = mp4VideoUri;

        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        // The factory opens the URI through its scheme (file, asset, content or http) and sends
        // the literal user-agent string on network requests.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "yourApplicationName"), bandwidthMeterA);
        new DefaultExtractorsFactory();

        // ExtractorMediaSource plays single progressive files such as MP4, not adaptive streams.
        MediaSource videoSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(mp4VideoUri);

        // Prepare the player with the source.
        player.prepare(videoSource);

    }

    /**
     * 设置播放view
     */
    public void setPlayView(PlayerView playView, PerfectExoPlayerView perfectExoPlayerView) {
        // The first view is attached directly. Later calls use switchTargetView to move the
        // player's output from the previous view, so playback is not prepared again.
        if (oldPlayView == null) {
            playView.setPlayer(player);
        } else {
            PlayerView.switchTargetView(player, oldPlayView, playView);
        }
        playView.setResizeMode(2);
        oldPlayView = playView;
        oldPerfectExoPlayerView = perfectExoPlayerView;
    }

    /**
     * 播放
     */
    public void play() {
        player.setPlayWhenReady(true);
    }

    /**
     * 暂停
     */
    public void paupase() {
        // Pausing is delegated to the last view passed to setPlayView; before any view is set this
        // does nothing.
        if (oldPerfectExoPlayerView != null) {
            oldPerfectExoPlayerView.pausePlay();
        }
    }

    /**
     * 停止
     */
    public void stop( boolean reset) {
        // With reset true, ExoPlayer also clears the prepared source and position, so prepare must
        // be called again before play.
        player.stop(reset);
    }

    /**
     * 播放销毁，一个播放器只需调用一次
     */
    public void reslase() {
        // getInstance keeps returning this same instance afterwards, and its player stays
        // released, so no other player method may be called after this.
        player.release();
    }

}
