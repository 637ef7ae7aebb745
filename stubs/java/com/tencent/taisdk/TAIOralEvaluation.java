// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): records from the microphone and scores by loudness.
package com.tencent.taisdk;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * While started, records 16 kHz mono 16-bit PCM through {@link AudioRecord} on a thread and reports the
 * volume. On stop it answers the stop callback, then delivers one final result: each word of the
 * reference text is scored from the loudness (RMS) of its equal share of the recording (-50 dBFS or
 * quieter scores 0, -10 dBFS or louder 100). The result echoes the session id; the recording is saved
 * as a WAV file in the cache directory, whose path is the result's audioUrl and whose bytes are the
 * data's audio. A recording without any audio (the microphone gave nothing) is answered with the
 * service's error 4 instead of scores. All callbacks come on the main looper.
 */
public class TAIOralEvaluation {

    private static final int SAMPLE_RATE = 16000;
    private static final double SILENT_DB = -50;
    private static final double LOUD_DB = -10;
    /** Error codes: the recorder cannot start, nothing is being recorded, a start while recording. */
    private static final int ERROR_RECORDER = 1;
    private static final int ERROR_NOT_STARTED = 2;
    /** The service's own failure: it got no audio to evaluate. */
    private static final int ERROR_SERVER = 4;
    private static final int ERROR_BUSY = 5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The stub never calls onEndOfSpeech on this listener; the real SDK calls it when voice
     * detection finds the end of speech.
     */
    private TAIOralEvaluationListener listener;
    /** Kept as given; this recorder always sends the whole recording at the end (no fragments, no VAD). */
    private TAIRecorderParam recorderParam;

    private final Object lock = new Object();
    private TAIOralEvaluationParam param;
    private AudioRecord recorder;
    private Thread recordThread;
    private volatile boolean recording;
    private ByteArrayOutputStream pcm;

    public void setListener(TAIOralEvaluationListener listener) {
        this.listener = listener;
    }

    public void setRecorderParam(TAIRecorderParam recorderParam) {
        this.recorderParam = recorderParam;
    }

    public void startRecordAndEvaluation(TAIOralEvaluationParam param, final TAIOralEvaluationCallback callback) {
        synchronized (lock) {
            if (recording) {
                answer(callback, new TAIError(ERROR_BUSY, "evaluation already running", requestId(param)));
                return;
            }
            AudioRecord record = null;
            try {
                int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT);
                int size = Math.max(minSize, SAMPLE_RATE / 5);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    throw new IllegalStateException("recorder not initialized");
                }
                record.startRecording();
            } catch (RuntimeException e) {
                if (record != null) {
                    record.release();
                }
                answer(callback, new TAIError(ERROR_RECORDER, "cannot record: " + e.getMessage(), requestId(param)));
                return;
            }
            // Only the sessionId, refText and context of this param are read later. The appId,
            // secretId, secretKey, the modes, timeout, retryTimes and scoreCoeff are ignored here,
            // while the real SDK sends them to the cloud service, which authenticates the request
            // and applies them.
            this.param = param;
            this.recorder = record;
            this.pcm = new ByteArrayOutputStream();
            this.recording = true;
            recordThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    readLoop();
                }
            }, "TAIOralEvaluation-record");
            recordThread.start();
        }
        answer(callback, new TAIError(0, "", requestId(param)));
    }

    public void stopRecordAndEvaluation(final TAIOralEvaluationCallback callback) {
        final TAIOralEvaluationParam stopped;
        final byte[] samples;
        synchronized (lock) {
            if (!recording) {
                answer(callback, new TAIError(ERROR_NOT_STARTED, "no evaluation running", ""));
                return;
            }
            recording = false;
            stopped = param;
            Thread thread = recordThread;
            if (thread != null && thread != Thread.currentThread()) {
                try {
                    thread.join(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            if (pcm.size() == 0) {
                // Stopped before the read loop ran: take what the recorder holds since its start.
                byte[] buffer = new byte[SAMPLE_RATE / 10 * 2];
                int n;
                try {
                    n = recorder.read(buffer, 0, buffer.length);
                } catch (RuntimeException e) {
                    n = -1;
                }
                if (n > 0) {
                    pcm.write(buffer, 0, n);
                }
            }
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // already stopped
            }
            recorder.release();
            recorder = null;
            recordThread = null;
            synchronized (pcm) {
                samples = pcm.toByteArray();
            }
            param = null;
        }
        final String requestId = requestId(stopped);
        final TAIOralEvaluationData data = new TAIOralEvaluationData();
        data.seqId = 1;
        data.bEnd = true;
        data.audio = wav(samples);
        final TAIOralEvaluationRet ret;
        final TAIError result;
        if (samples.length == 0) {
            // The microphone gave nothing (e.g. taken by another app): the service rejects the empty audio.
            ret = new TAIOralEvaluationRet();
            ret.sessionId = stopped.sessionId;
            result = new TAIError(ERROR_SERVER, "no audio data", requestId);
        } else {
            // Scoring runs on the device with no network request, so wrong credentials or no
            // connection never make this fail, unlike the real cloud evaluation.
            ret = evaluate(stopped, samples);
            // This is a local path in the cache directory, not the URL of audio stored by the
            // service as the real SDK returns.
            ret.audioUrl = saveWav(stopped, data.audio);
            result = new TAIError(0, "", requestId);
        }
        answer(callback, new TAIError(0, "", requestId));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TAIOralEvaluationListener l = listener;
                if (l != null) {
                    l.onEvaluationData(data, ret, result);
                }
            }
        });
    }

    private void readLoop() {
        AudioRecord record = recorder;
        ByteArrayOutputStream out = pcm;
        byte[] buffer = new byte[SAMPLE_RATE / 10 * 2];
        long lastVolume = 0;
        long started = now();
        long total = 0;
        while (recording) {
            int n;
            try {
                n = record.read(buffer, 0, buffer.length);
            } catch (RuntimeException e) {
                n = -1;
            }
            if (n <= 0) {
                pause(10);
                continue;
            }
            synchronized (out) {
                out.write(buffer, 0, n);
            }
            total += n;
            // Keep to real time when a source answers faster than a microphone would.
            long ahead = total * 1000L / (SAMPLE_RATE * 2) - (now() - started);
            if (ahead > 0) {
                pause(ahead);
            }
            long now = now();
            if (now - lastVolume >= 100) {
                lastVolume = now;
                final int volume = (int) Math.round(score(rmsDb(buffer, 0, n)));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TAIOralEvaluationListener l = listener;
                        if (l != null) {
                            l.onVolumeChanged(volume);
                        }
                    }
                });
            }
        }
    }

    /** Wall time, not the (possibly simulated) uptime clock. */
    private static long now() {
        return System.nanoTime() / 1000000L;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void answer(final TAIOralEvaluationCallback callback, final TAIError error) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(error);
            }
        });
    }

    private static String requestId(TAIOralEvaluationParam param) {
        return param == null || param.sessionId == null ? "" : param.sessionId;
    }

    /** Scores each word of the reference text from its equal share of the samples. */
    private static TAIOralEvaluationRet evaluate(TAIOralEvaluationParam param, byte[] samples) {
        TAIOralEvaluationRet ret = new TAIOralEvaluationRet();
        ret.sessionId = param.sessionId;
        List<String> words = words(param.refText);
        int totalMs = (int) ((samples.length / 2) * 1000L / SAMPLE_RATE);
        int sampleCount = samples.length / 2;
        double sum = 0;
        int heard = 0;
        for (int i = 0; i < words.size(); i++) {
            int from = (int) ((long) sampleCount * i / words.size());
            int to = (int) ((long) sampleCount * (i + 1) / words.size());
            double accuracy = score(rmsDb(samples, from * 2, (to - from) * 2));
            TAIOralEvaluationWord word = new TAIOralEvaluationWord();
            word.word = words.get(i);
            word.beginTime = (int) ((long) totalMs * i / words.size());
            word.endTime = (int) ((long) totalMs * (i + 1) / words.size());
            word.pronAccuracy = accuracy;
            word.pronFluency = accuracy / 100.0;
            word.matchTag = accuracy > 0 ? 0 : 2;
            String letters = word.word.replaceAll("[^\\p{L}\\p{N}']", "");
            int len = Math.max(1, letters.length());
            for (int j = 0; j < letters.length(); j++) {
                TAIOralEvaluationPhoneInfo phone = new TAIOralEvaluationPhoneInfo();
                phone.phone = String.valueOf(letters.charAt(j));
                phone.beginTime = word.beginTime + (word.endTime - word.beginTime) * j / len;
                phone.endTime = word.beginTime + (word.endTime - word.beginTime) * (j + 1) / len;
                phone.pronAccuracy = accuracy;
                word.phoneInfos.add(phone);
            }
            ret.words.add(word);
            sum += accuracy;
            if (accuracy > 0) {
                heard++;
            }
        }
        if (!words.isEmpty()) {
            ret.pronAccuracy = sum / words.size();
            ret.pronCompletion = (double) heard / words.size();
            ret.pronFluency = ret.pronAccuracy / 100.0;
        }
        ret.suggestedScore = ret.pronAccuracy * ret.pronCompletion;
        return ret;
    }

    /** The words of the reference text: plain text, or the app's JSON {"wordlist": text | [{"word": ..}, ..]}. */
    private static List<String> words(String refText) {
        List<String> out = new ArrayList<>();
        if (refText == null) {
            return out;
        }
        String text = refText;
        String trimmed = refText.trim();
        if (trimmed.startsWith("{")) {
            try {
                Object list = new JSONObject(trimmed).opt("wordlist");
                if (list instanceof JSONArray) {
                    JSONArray array = (JSONArray) list;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < array.length(); i++) {
                        Object item = array.opt(i);
                        String w = item instanceof JSONObject ? ((JSONObject) item).optString("word", "")
                                : String.valueOf(item);
                        sb.append(w).append(' ');
                    }
                    text = sb.toString();
                } else if (list != null) {
                    text = String.valueOf(list);
                }
            } catch (Exception ignored) {
                // not JSON: score the text as written
            }
        }
        for (String w : text.trim().split("\\s+")) {
            // Punctuation around a word is not part of it: "land," is scored as "land".
            String word = w.replaceAll("^[^\\p{L}\\p{N}]+|[^\\p{L}\\p{N}]+$", "");
            if (word.length() > 0) {
                out.add(word);
            }
        }
        return out;
    }

    private static double rmsDb(byte[] pcm16, int offset, int length) {
        int count = length / 2;
        if (count <= 0) {
            return -120;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            int lo = pcm16[offset + 2 * i] & 0xff;
            int hi = pcm16[offset + 2 * i + 1];
            double s = ((hi << 8) | lo) / 32768.0;
            sum += s * s;
        }
        double rms = Math.sqrt(sum / count);
        return rms <= 0 ? -120 : 20 * Math.log10(rms);
    }

    /** Maps loudness to 0..100: -50 dBFS or quieter 0, -10 dBFS or louder 100. */
    private static double score(double db) {
        double s = (db - SILENT_DB) / (LOUD_DB - SILENT_DB) * 100.0;
        return Math.max(0, Math.min(100, s));
    }

    private static byte[] wav(byte[] pcm) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + pcm.length);
        writeAscii(out, "RIFF");
        writeInt(out, 36 + pcm.length);
        writeAscii(out, "WAVE");
        writeAscii(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, SAMPLE_RATE);
        writeInt(out, SAMPLE_RATE * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        writeAscii(out, "data");
        writeInt(out, pcm.length);
        out.write(pcm, 0, pcm.length);
        return out.toByteArray();
    }

    private static String saveWav(TAIOralEvaluationParam param, byte[] wav) {
        if (param.context == null) {
            return "";
        }
        String name = "tai_" + requestId(param).replaceAll("[^A-Za-z0-9_-]", "_") + ".wav";
        File file = new File(param.context.getCacheDir(), name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(wav);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                    // nothing to do
                }
            }
        }
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        for (int i = 0; i < s.length(); i++) {
            out.write(s.charAt(i));
        }
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
        out.write((v >> 16) & 0xff);
        out.write((v >> 24) & 0xff);
    }

    private static void writeShort(ByteArrayOutputStream out, int v) {
        out.write(v & 0xff);
        out.write((v >> 8) & 0xff);
    }
}
