package com.ralnevia.laotu.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.service.AudioService;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the system does for the drill screens under Robolectric: media it can play, the audio service it binds. */
public final class DrillTestSupport {
    private DrillTestSupport() {
    }

    /**
     * Storage is mounted, every clip is 3 s long and prepares at once, bindService(AudioService) connects to a
     * started service.
     */
    public static void audio() {
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Application app = RuntimeEnvironment.getApplication();
        AudioService service = Robolectric.setupService(AudioService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class), service.onBind(null));
    }

    /** The microphone hears a steady loud tone. */
    public static void microphone() {
        microphone(Long.MAX_VALUE);
    }

    /** Each recording hears a loud tone for its first loudMillis, then silence. */
    public static void microphone(long loudMillis) {
        java.util.Map<Object, ShadowAudioRecord.AudioRecordSource> sources = new java.util.concurrent.ConcurrentHashMap<>();
        ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record, r -> new ShadowAudioRecord.AudioRecordSource() {
            private long read;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                long loudBytes = loudMillis == Long.MAX_VALUE ? Long.MAX_VALUE : loudMillis * record.getSampleRate() / 1000 * 2;
                for (int i = 0; i < size; i++, read++) {
                    boolean high = (read / 2) % 40 < 20;
                    data[offset + i] = read >= loudBytes || read % 2 == 0 ? 0 : (byte) (high ? 0x70 : 0x90);
                }
                return size;
            }
        }));
    }

    /** The server's id of a seeded account. */
    public static long userId(String code) {
        return AppTestSupport.server().store().accounts().stream().filter(a -> code.equals(a.code)).findFirst().get().id;
    }

    /**
     * A tap in a new frame, then the frame runs. ButterKnife's clicks take one tap a frame: its static flag waits
     * for a posted reset, which a test that ended before idling has dropped with its looper.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays the list out and answers the view of a row (child view id, or the row itself with 0). */
    public static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(position);
        return id == 0 ? row : row.findViewById(id);
    }
}
