package com.ralnevia.laotu.activity.dialogue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;

import com.ralnevia.laotu.service.AudioService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/** The host of the speech screens: what the platform recorder hears, and the bound audio service. */
public final class Speech {
    private Speech() {
    }

    /** The recorder hears a square wave at half of full scale (about -6 dBFS). */
    public static void loud() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2) {
                    short s = (short) ((i / 40) % 2 == 0 ? 16000 : -16000);
                    data[offset + i] = (byte) s;
                    data[offset + i + 1] = (byte) (s >> 8);
                }
                return size;
            }
        });
    }

    /** The recorder hears silence (Robolectric's default source). */
    public static void silent() {
        ShadowAudioRecord.clearSource();
    }

    /** Robolectric binds a service only to a binder it is given: gives it a created AudioService's. */
    public static void hostAudioService() {
        AudioService service = Robolectric.setupService(AudioService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class), service.onBind(null));
    }
}
