/*
 * Records the microphone on a background thread into a raw PCM file, then converts that file into
 * a WAV with a 44-byte header and deletes the PCM. The one shared instance holds the status, the
 * AudioRecord, the file name and the thread. The recording thread polls status to decide when to
 * stop, and stopRecord or release end a take by setting STOP and joining that thread. Only after
 * the join is the PCM file complete, so the WAV is built from it afterwards and the success
 * listener is posted to the main thread.
 */
package com.ralnevia.laotu.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) for one answer at a time and saves it as
 * FileUtils.getWavFileAbsolutePath(fileName). The screens limit a recording to 60 s.
 * Life cycle: createDefaultAudio (NO_READY -> READY), startRecord (-> START), stopRecord (-> STOP
 * while the WAV is written, then NO_READY).
 */
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";
    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    /**
     * At 16000 samples a second, one channel and 2 bytes a sample, audio takes 32000 bytes a
     * second, the byteRate pcmToWav computes; a 60 s take is 1,920,000 bytes of PCM.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public enum Status {
        STATUS_NO_READY,
        STATUS_READY,
        STATUS_START,
        STATUS_STOP
    }

    /**
     * Called on the main thread once the WAV file is written.
     */
    public interface RecordSuccessListener {
        void onSuccess();
    }

    /**
     * Receives the raw PCM bytes as they are read, on the recording thread.
     */
    public interface RecordStreamListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    /**
     * Created lazily by getInstance, which is synchronized so two first callers cannot each make
     * one.
     */
    private static AudioRecorder audioRecorder;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the recording thread reads it in its loop while stopRecord and release
     * write it from the caller's thread; the write of STOP is what ends writePcm's loop.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    private Thread recordThread;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Prepares a recording that will be saved under fileName (no extension).
     */
    public void createDefaultAudio(String fileName) {
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("a recording is running");
        }
        // An earlier AudioRecord, prepared but never started, would otherwise keep holding the
        // microphone.
        if (audioRecord != null) {
            audioRecord.release();
        }
        // The 2048-byte floor (1024 samples, 64 ms) also covers a negative error code from
        // getMinBufferSize.
        bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 2048);
        audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        this.fileName = fileName;
        status = Status.STATUS_READY;
    }

    /**
     * Starts recording into the prepared file.
     *
     * @param listener gets the PCM data while recording; may be null
     */
    public void startRecord(final RecordStreamListener listener) {
        if (status != Status.STATUS_READY || audioRecord == null) {
            throw new IllegalStateException("createDefaultAudio must come first (status " + status + ")");
        }
        // The thread gets its own reference, so it does not read the field that stopRecord and
        // release later set to null.
        final AudioRecord record = audioRecord;
        final File pcm = new File(FileUtils.getPcmFileAbsolutePath(fileName));
        record.startRecording();
        // Set before the thread starts, so its first check of the loop condition sees START;
        // setting it afterwards could end the loop at once.
        status = Status.STATUS_START;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                writePcm(record, pcm, listener);
            }
        }, "AudioRecorder");
        recordThread.start();
    }

    /**
     * Appends each chunk read to the PCM file until status leaves START, a read returns a negative
     * error code, or the sleep is interrupted. The listener is handed the same buffer, which the
     * next read overwrites, so it must copy any bytes it keeps; its third argument is the count
     * read, which equals the end index because begin is 0.
     */
    private void writePcm(AudioRecord record, File pcm, RecordStreamListener listener) {
        byte[] buffer = new byte[bufferSize];
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(pcm));
            while (status == Status.STATUS_START) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(buffer, 0, read);
                    }
                } else if (read < 0) {
                    break;
                } else {
                    // Nothing available yet: wait a little instead of spinning.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "writing " + pcm, e);
        } finally {
            // Closing flushes the BufferedOutputStream, so the file length pcmToWav later reads
            // covers every byte written.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Stops the recording and saves it as a WAV file; then the listener (may be null) is called.
     * Does nothing unless recording.
     */
    public void stopRecord(final RecordSuccessListener listener) {
        if (status != Status.STATUS_START) {
            return;
        }
        // Status changes first so the loop ends after its current read.
        status = Status.STATUS_STOP;
        audioRecord.stop();
        try {
            // Waits until writePcm has closed the PCM file; converting earlier would read a
            // partial file. An interrupt is re-flagged on this thread rather than swallowed.
            recordThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        recordThread = null;
        audioRecord.release();
        audioRecord = null;
        File pcm = new File(FileUtils.getPcmFileAbsolutePath(fileName));
        File wav = new File(FileUtils.getWavFileAbsolutePath(fileName));
        try {
            pcmToWav(pcm, wav);
        } catch (IOException e) {
            Log.e(TAG, "writing " + wav, e);
            wav.delete();
            status = Status.STATUS_NO_READY;
            return;
        }
        // The PCM is deleted only after the WAV was written in full.
        pcm.delete();
        status = Status.STATUS_NO_READY;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess();
                }
            });
        }
    }

    /**
     * Ends any recording without saving it and frees the microphone.
     */
    public void release() {
        // Stops the thread the same way stopRecord does, but deletes the PCM and writes no WAV.
        if (status == Status.STATUS_START) {
            status = Status.STATUS_STOP;
            audioRecord.stop();
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
            new File(FileUtils.getPcmFileAbsolutePath(fileName)).delete();
        }
        // Also frees a recorder that was prepared but never started.
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }

    private void pcmToWav(File pcm, File wav) throws IOException {
        // With no PCM file the WAV gets a header only, with a data length of 0.
        long dataLen = pcm.exists() ? pcm.length() : 0;
        int channels = 1;
        int bitsPerSample = 16;
        long byteRate = (long) SAMPLE_RATE * channels * bitsPerSample / 8;
        OutputStream out = new BufferedOutputStream(new FileOutputStream(wav));
        try {
            out.write(wavHeader(dataLen, channels, byteRate, bitsPerSample));
            if (dataLen > 0) {
                InputStream in = new FileInputStream(pcm);
                try {
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            out.close();
        }
    }

    /**
     * The RIFF size counts everything after its own 8 bytes: 4 for "WAVE", 24 for the fmt chunk, 8
     * for the data chunk header, then the data; 1 s of audio gives dataLen 32000 and riffLen
     * 32036, and blockAlign is 1 * 16 / 8 = 2.
     */
    private byte[] wavHeader(long dataLen, int channels, long byteRate, int bitsPerSample) {
        long riffLen = dataLen + 36;
        int blockAlign = channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        h[0] = 'R'; h[1] = 'I'; h[2] = 'F'; h[3] = 'F';
        putInt(h, 4, riffLen);
        h[8] = 'W'; h[9] = 'A'; h[10] = 'V'; h[11] = 'E';
        h[12] = 'f'; h[13] = 'm'; h[14] = 't'; h[15] = ' ';
        // A PCM fmt chunk body is 16 bytes long.
        putInt(h, 16, 16);
        h[20] = 1; // PCM
        h[21] = 0;
        h[22] = (byte) channels;
        h[23] = 0;
        putInt(h, 24, SAMPLE_RATE);
        putInt(h, 28, byteRate);
        h[32] = (byte) blockAlign;
        h[33] = 0;
        h[34] = (byte) bitsPerSample;
        h[35] = 0;
        h[36] = 'd'; h[37] = 'a'; h[38] = 't'; h[39] = 'a';
        putInt(h, 40, dataLen);
        return h;
    }

    /**
     * Writes the low 32 bits little-endian, low byte first; 32000 (0x7D00) becomes 00 7D 00 00.
     */
    private static void putInt(byte[] b, int off, long v) {
        b[off] = (byte) (v & 0xff);
        b[off + 1] = (byte) ((v >> 8) & 0xff);
        b[off + 2] = (byte) ((v >> 16) & 0xff);
        b[off + 3] = (byte) ((v >> 24) & 0xff);
    }
}
