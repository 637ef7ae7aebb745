// Stand-in for the Aliyun player SDK (a video renderer): makes players that show nothing but keep the media's time.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

import java.io.File;

import standin.LocalMedia;

public class AliPlayerFactory {

    /** Duration of media whose length cannot be read (anything but a local WAV file). Settable for tests. */
    public static int defaultDurationMs = 60000;
    /** How often a playing player reports InfoCode.CurrentPosition. */
    public static int positionIntervalMs = 100;

    /**
     * Every player made here is the same timed player, which decodes and draws nothing. The SDK's
     * factory returns a player that actually plays the media.
     */
    public static AliPlayer createAliPlayer(Context context) {
        return new TimedPlayer();
    }

    /**
     * prepare() reads the duration (a local WAV's header, else defaultDurationMs; a missing local file
     * is an error), reports onPrepared and starts when auto-play is on. While playing, the position
     * advances on the main looper with CurrentPosition infos; at the end onCompletion.
     */
    private static final class TimedPlayer implements AliPlayer {
        private static final int STATE_PREPARED = 2;
        private static final int STATE_STARTED = 3;
        private static final int STATE_PAUSED = 4;
        private static final int STATE_STOPPED = 5;
        private static final int STATE_COMPLETION = 6;
        private static final int STATE_ERROR = 7;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnPreparedListener preparedListener;
        private OnStateChangedListener stateListener;
        private OnSeekCompleteListener seekListener;
        private OnInfoListener infoListener;

        private UrlSource source;
        private boolean autoPlay;
        private boolean prepared;
        private boolean playing;
        private long durationMs;
        private long positionMs;
        private long lastTick;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (!playing) {
                    return;
                }
                advance();
                info(InfoCode.CurrentPosition, positionMs);
                if (positionMs >= durationMs) {
                    playing = false;
                    state(STATE_COMPLETION);
                    if (completionListener != null) {
                        completionListener.onCompletion();
                    }
                    return;
                }
                handler.postDelayed(this, positionIntervalMs);
            }
        };

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            seekListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void prepare() {
            stopClock();
            positionMs = 0;
            prepared = false;
            String url = source == null ? null : source.getUri();
            String path = LocalMedia.localPath(url);
            if (path != null && !new File(path).isFile()) {
                final String message = "file not found: " + path;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        state(STATE_ERROR);
                        if (errorListener != null) {
                            errorListener.onError(new ErrorInfo(message));
                        }
                    }
                });
                return;
            }
            // Only a local WAV header gives a real length here. The SDK reads the actual duration
            // of any media it can play.
            long wavMs = path == null ? -1 : LocalMedia.wavDurationMs(path);
            durationMs = wavMs >= 0 ? wavMs : defaultDurationMs;
            prepared = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state(STATE_PREPARED);
                    if (preparedListener != null) {
                        preparedListener.onPrepared();
                    }
                }
            });
            if (autoPlay) {
                startClock();
                info(InfoCode.AutoPlayStart, 0);
            }
        }

        @Override
        public void start() {
            if (prepared && !playing && positionMs < durationMs) {
                startClock();
                state(STATE_STARTED);
            }
        }

        @Override
        public void pause() {
            if (playing) {
                advance();
                stopClock();
                state(STATE_PAUSED);
            }
        }

        @Override
        public void stop() {
            stopClock();
            prepared = false;
            positionMs = 0;
            state(STATE_STOPPED);
        }

        /**
         * Only stops the clock, so the player can be prepared again afterwards. The SDK's release
         * frees the native player, which must not be used after that.
         */
        @Override
        public void release() {
            stop();
        }

        @Override
        public void seekTo(long position, SeekMode mode) {
            if (!prepared) {
                return;
            }
            if (playing) {
                advance();
            }
            positionMs = Math.max(0, Math.min(durationMs, position));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (seekListener != null) {
                        seekListener.onSeekComplete();
                    }
                }
            });
        }

        /**
         * This body is empty, as are setSurface and redraw, while the SDK renders video onto the
         * given holder or surface.
         */
        @Override
        public void setDisplay(SurfaceHolder holder) {
            // nothing is drawn
        }

        @Override
        public void setSurface(Surface surface) {
            // nothing is drawn
        }

        @Override
        public void redraw() {
            // nothing is drawn
        }

        private void startClock() {
            playing = true;
            lastTick = SystemClock.uptimeMillis();
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, positionIntervalMs);
        }

        private void stopClock() {
            playing = false;
            handler.removeCallbacks(tick);
        }

        private void advance() {
            long now = SystemClock.uptimeMillis();
            positionMs = Math.min(durationMs, positionMs + (now - lastTick));
            lastTick = now;
        }

        private void state(final int state) {
            if (stateListener != null) {
                stateListener.onStateChanged(state);
            }
        }

        private void info(final InfoCode code, final long value) {
            if (infoListener != null) {
                infoListener.onInfo(new InfoBean(code, value));
            }
        }
    }
}
