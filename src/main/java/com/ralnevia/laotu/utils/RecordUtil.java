/*
 * Records speech through one shared TAI oral evaluation instance and passes its scoring callbacks
 * on, and also plays audio from byte arrays or a URI. A getInit overload must run first. It builds
 * the request parameters, keeps the activity for permission checks and attaches the SDK listener;
 * after that, start and stop drive recording. SDK callbacks go straight to the
 * addTAIOralEvaluationListener and are reposted through a Handler to the EvaluationListener. All
 * state is static, so settings and listeners set by one caller are seen by every other.
 */
package com.ralnevia.laotu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.ralnevia.laotu.app.UserApplication;
import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIRecorderParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordUtil {

    private static final String SOE_APP_ID = "YOUR_SOE_APP_ID";
    private static final String SECRET_ID = "YOUR_SECRET_ID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    private static final String APP_ID = "YOUR_APP_ID";

    private static TAIOralEvaluationParam param;
    /**
     * Created once when the class loads and reused by every getInit, start and stop call; each
     * getInit replaces its listener.
     */
    private static TAIOralEvaluation oral = new TAIOralEvaluation();

    /**
     * Set by start, cleared by stop and read through isStart. It tracks those calls, not whether
     * the SDK is actually recording.
     */
    private static boolean start = false;

    /**
     * Receives evaluation data directly on the thread the SDK calls back on, unlike
     * mEvaluationListener.
     */
    private static addTAIOralEvaluationListener mlistener;
    /**
     * Kept from the last getInit and used by checkPermission, so start needs getInit to have run.
     */
    private static Activity mActivity;


    /**
     * Message codes for myHandler; handleMessage dispatches on them to the matching
     * EvaluationListener method.
     */
    private static final int EVALUATION = 200;
    private static final int END_OF_SPEECH = 400;
    private static final int VOLUME_CHANGED = 600;

    private static EvaluationListener mEvaluationListener;
    private static TranscribeFinish mTranscribeFinish;

    /**
     * Builds a fresh parameter set with evalMode 2, stores it as the one that start and stop use,
     * and rebinds the SDK listener. The session id is the millisecond clock formatted with %d, so
     * each call made in a different millisecond gets a new id.
     */
    public static TAIOralEvaluationParam getInit(Activity activity) {
        mActivity = activity;

        param = new TAIOralEvaluationParam();
        // 请求参数参考如下代码
        param.context                = activity;
        param.appId                  = APP_ID;//控制台获取
        param.sessionId              = String.format("%d", System.currentTimeMillis());
        param.workMode               = 1;
        param.evalMode               = 2;
        param.storageMode            = 1;
        param.serverType             = 0;
        param.textMode               = 1;
        param.fileType               = 3;
        param.scoreCoeff             = 2.5;
        param.secretId               = SECRET_ID;// 腾讯云 AccessKeyId
        param.secretKey              = SECRET_KEY;// 腾讯云 AccessKeySecret
        // 其他字段根据具体需求设置

        setEvaluation(mActivity);
        return param;
    }

    /**
     * Same as the other overload, except that singleType picks evalMode: 0 gives evalMode 0 and
     * any other value, such as 1 or -1, gives 2.
     */
    public static TAIOralEvaluationParam getInit(Activity activity, int singleType) {
        mActivity = activity;

        param = new TAIOralEvaluationParam();
        // 请求参数参考如下代码
        param.context                = activity;
        param.appId                  = APP_ID;//控制台获取
        param.sessionId              = String.format("%d", System.currentTimeMillis());
        param.workMode               = 1;
        if (singleType == 0) {
            param.evalMode           = 0;
        } else {
            param.evalMode           = 2;
        }
        param.storageMode            = 1;
        param.serverType             = 0;
        param.textMode               = 1;
        param.fileType               = 3;
        param.scoreCoeff             = 2.5;
        param.secretId               = SECRET_ID;// 腾讯云 AccessKeyId
        param.secretKey              = SECRET_KEY;// 腾讯云 AccessKeySecret
        // 其他字段根据具体需求设置

        setEvaluation(mActivity);
        return param;
    }

    public static void setMyEvaluationListener(EvaluationListener listener) {
        mEvaluationListener = listener;
        return;
    }

    /**
     * Replaces the SDK listener. Each callback is forwarded only if the matching listener is set
     * at the moment the SDK fires it.
     */
    private static void setEvaluation(Activity activity) {
        oral.setListener(new TAIOralEvaluationListener() {
            @Override
            public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError taiError) {

                if (mlistener != null) {
                    mlistener.onEvaluationData(taiOralEvaluationData, taiOralEvaluationRet, taiError);
                }

                // The handler also keeps the latest data/result/error set, but each message carries
                // its own copy, which handleMessage reads.
                if (mEvaluationListener != null) {
                    myHandler.setData(taiOralEvaluationData);
                    myHandler.setResult(taiOralEvaluationRet);
                    myHandler.setError(taiError);

                    Message message = new Message();
                    message.what = EVALUATION;
                    message.obj = new Object[]{taiOralEvaluationData, taiOralEvaluationRet, taiError};
                    myHandler.sendMessage(message);
                }
            }

            @Override
            public void onEndOfSpeech() {
                if (mEvaluationListener != null) {
                    Message msg = new Message();
                    msg.what = END_OF_SPEECH;
                    myHandler.sendMessage(msg);
                }
            }

            @Override
            public void onVolumeChanged(int i) {
                if (mEvaluationListener != null) {
                    Message ms = new Message();
                    ms.what = VOLUME_CHANGED;
                    // The volume level travels in arg1 and is passed unchanged to onVolumeChanged.
                    ms.arg1 = i;
                    myHandler.sendMessage(ms);
                }
            }
        });
    }

    // 开始录音获取评价结果
    public static void start() {
        // The init check runs before the permission check, and a missing grant ends this call
        // even when param is set.
        start = true;

        // start is already true here, so isStart reports true even when this call returns early
        // for a missing param or permission.
        if (param == null) {
            ToastUtil.TextNewToast(UserApplication.application, " 请初始化SDK！");
            return;
        }

        //检查权限
        if (!checkPermission()){
            // After a permission request the caller must call start again; nothing here retries
            // once the grant arrives.
            return;
        }

        // 可选定制录音参数，具体参数对应 public class TAIRecorderParam
        TAIRecorderParam recParam = new TAIRecorderParam();
        recParam.fragSize = 1024;//录音切片大小
        recParam.fragEnable = false;//是否开启录音分片传输
        recParam.vadEnable = true;// 是否开启vad
        recParam.vadInterval = 3000; // vad静音检测时间
        // 其他字段参考 public class TAIRecorderParam

        oral.setRecorderParam(recParam);

        // The start callback only logs the error code, and failures to start reach no listener.
        oral.startRecordAndEvaluation(param, new TAIOralEvaluationCallback() {
            @Override
            public void onResult(TAIError taiError) {
                Log.e("开始录音", taiError.code + "");
            }
        });
    }

    /**
     * On API 23 and later, collects whichever of storage read, storage write and audio recording
     * are not yet granted. If any are missing, it requests them with request code 100 and returns
     * false, so the activity's permission-result callback sees code 100. Below API 23 it returns
     * true without checking.
     */
    private static boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(mActivity,
                        permissions.toArray(new String[0]),
                        100);
                return false;
            }
        }
        return true;
    }
    //停止录音并结束评价得到结果
    public static void stop() {
        // Cleared before the param check, so isStart turns false even when this call returns
        // early.
        start = false;
        if (param == null) {
            ToastUtil.TextNewToast(UserApplication.application, " 请初始化SDK！");
            return;
        }
        if(oral!=null) {
            // The stop result reaches the caller only through mTranscribeFinish.onFinish, which
            // runs whatever the error code is; with no TranscribeFinish set, the result is only
            // dropped.
            oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
                @Override
                public void onResult(TAIError taiError) {
                    if (mTranscribeFinish != null) {
                        Log.e("停止录音", taiError.code + "  dsg  " + taiError.desc);
                        if (mTranscribeFinish != null) {
                            mTranscribeFinish.onFinish();
                        }
                    }
                }
            });
        }
    }

    public static void setTranscribeFinish(TranscribeFinish listener) {
        mTranscribeFinish = listener;
        return;
    }

    /**
     * Writes the bytes to a fixed file named temp.mp3 in the parent of the cache directory,
     * overwriting it on each call, then plays it. Passing null to playFile keeps the file after
     * playback, and errors are printed rather than thrown.
     */
    public static void playWav(Activity activity, byte[] byteWav) {
        String audioFile = activity.getCacheDir().getParent() + File.separator;
        try {
            File dir = new File(audioFile);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File tempMp3 = new File(audioFile, "temp.mp3");
            // FileOutputStream truncates an existing file, so no bytes from a longer earlier clip
            // are left behind.
            if (!tempMp3.exists()) tempMp3.createNewFile();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            try {
                fos.write(byteWav);
                fos.flush();
            } finally {
                fos.close();
            }



            playFile(tempMp3, null);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return;
    }

    public static void playMp3(Activity activity, byte[] mp3SoundByteArray) {
        try {
            // createTempFile adds the suffix without a dot, so names look like "kurchina123mp3".
            // Each call gets its own file, which is removed when playback ends or fails.
            File tempMp3 = File.createTempFile("kurchina", "mp3", activity.getCacheDir());
            tempMp3.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            fos.write(mp3SoundByteArray);
            fos.close();

            playFile(tempMp3, tempMp3);
        } catch (IOException ex) {
            String s = ex.toString();
            ex.printStackTrace();
        }
    }

    /**
     * Streams from a URI string. prepareAsync returns at once and onPrepared starts playback
     * later, while releaseWhenDone releases the player on completion or error.
     */
    public static void playNet(Activity activity, String path) {
        Uri uri = Uri.parse(path);
        MediaPlayer mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(activity, uri);
            releaseWhenDone(mPlayer, null);
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer player) {
                    if (!mPlayer.isPlaying()) {
                        mPlayer.start();
                    } else {
                        return;
                    }
                }
            });
        } catch (Exception e) {
            // Every setup failure is printed and the player released; the caller is not told.
            e.printStackTrace();
            mPlayer.release();
        }
    }

    /**
     * Plays a file through a new MediaPlayer that is released when playback ends or fails;
     * deleteWhenDone, when not null, is deleted then too.
     */
    private static void playFile(File file, File deleteWhenDone) throws IOException {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            FileInputStream fis = new FileInputStream(file);
            try {
                // The stream can be closed as soon as setDataSource returns, because the player
                // keeps its own reference to the descriptor.
                mediaPlayer.setDataSource(fis.getFD());
            } finally {
                fis.close();
            }
            // The listeners are attached before prepare, so an error during playback still
            // releases the player and deletes the file.
            releaseWhenDone(mediaPlayer, deleteWhenDone);
            // prepare blocks the calling thread until the file is ready to play.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            // On a setup failure the listeners never fire, so the release and delete happen here
            // before the exception goes to the caller, and playWav and playMp3 print it.
            mediaPlayer.release();
            if (deleteWhenDone != null) deleteWhenDone.delete();
            throw e;
        }
    }

    private static void releaseWhenDone(MediaPlayer player, final File file) {
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (file != null) file.delete();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.release();
                if (file != null) file.delete();
                // Returning true marks the error as handled, so the completion listener is not
                // also called and the player is released only once.
                return true;
            }
        });
    }

    public static void setEvaluationListener(addTAIOralEvaluationListener listener) {
        mlistener = listener;
        return;
    }

    /**
     * A Handler made without a Looper argument binds to the Looper of the thread that loads
     * RecordUtil, so EvaluationListener methods run on that thread.
     */
    private static MyHandler myHandler = new MyHandler();
    /**
     * Turns the three message codes into EvaluationListener calls; any other code is ignored.
     */
    private static class MyHandler extends Handler {

        private TAIOralEvaluationData data;
        private TAIOralEvaluationRet result;
        private TAIError error;

        public void setData(TAIOralEvaluationData data) {
            this.data = data;
        }

        public void setResult(TAIOralEvaluationRet result) {
            this.result = result;
        }

        public void setError(TAIError error) {
            this.error = error;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EVALUATION:
                    Object[] args = (Object[]) msg.obj;
                    // mEvaluationListener is read when the message is handled, not when it was
                    // posted, so a listener swapped in between receives it.
                    mEvaluationListener.onEvaluationData((TAIOralEvaluationData) args[0], (TAIOralEvaluationRet) args[1], (TAIError) args[2]);
                    break;

                case END_OF_SPEECH:
                    mEvaluationListener.onEndOfSpeech();
                    break;

                case VOLUME_CHANGED:
                    mEvaluationListener.onVolumeChanged(msg.arg1);
                    break;
            }
        }
    }

    /**
     * Receives SDK events on myHandler's thread; volume is the raw value the SDK gave
     * onVolumeChanged.
     */
    public interface EvaluationListener {
        void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

        void onEndOfSpeech();

        void onVolumeChanged(int volume);
    }

    public static boolean isStart(){

        return start;
    }
    /**
     * Registered with setEvaluationListener and called directly from the SDK callback, without
     * going through myHandler.
     */
    public interface addTAIOralEvaluationListener {
        void onEvaluationData(TAIOralEvaluationData stat, TAIOralEvaluationRet result, TAIError error);
    }

    /**
     * Called from stop's SDK callback once stopping finishes, whatever error code is returned.
     */
    public interface TranscribeFinish {
        void onFinish();
    }
}
