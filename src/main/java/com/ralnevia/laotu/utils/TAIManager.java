/*
 * Records the user's speech through a TAIOralEvaluation instance and has it scored against a
 * reference text. Results go to a single TAIManagerEvaluationListener. The constructor registers
 * an SDK listener that passes on evaluation data and volume levels. start() builds fresh
 * evaluation and recorder parameters and begins recording, and end() stops it. A failure to start
 * or stop reaches the app listener as onError(), while a successful stop becomes onEndOfSpeech().
 * Every forwarding path first checks that a listener has been set, so events that arrive before
 * setmEvaluationListener is called are dropped.
 */
package com.ralnevia.laotu.utils;

import android.app.Activity;
import android.util.Log;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluation;
import com.tencent.taisdk.TAIOralEvaluationCallback;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationParam;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.tencent.taisdk.TAIRecorderParam;

public class TAIManager {
    //用于保存评估类的引用
    private TAIOralEvaluation oral = new TAIOralEvaluation();
    private static final String SECRET_ID = "YOUR_SECRET_ID";   // 替换成您在腾讯云申请的项目对应的SecretId
    private static final String SECRET_KEY = "YOUR_SECRET_KEY"; // 替换成您在腾讯云申请的项目对应的SecretKey

    private static final String APP_ID = "YOUR_APP_ID";      // 替换成您在腾讯云申请的项目对应的appId
    private static final String SOE_APP_ID = "YOUR_SOE_APP_ID";      // 替换成您在腾讯云申请的项目对应的soeAppId
    /**
     * The activity that start() passes as context for this instance.
     */
    private Activity mActivity;

    public TAIManager(Activity activity) {
        this.mActivity = activity;

        // The SDK listener is registered once per instance, so every evaluation started on this
        // manager reports through it. It reads mEvaluationListener each time an event arrives, so
        // a listener set after construction still receives events.
        oral.setListener(new TAIOralEvaluationListener() {
            //评估结果通知实现
            @Override
            public void onEvaluationData(TAIOralEvaluationData result, TAIOralEvaluationRet ret, TAIError error) {
                //监听error状态
                if (error.code != 0) {
                    // On an error the app listener receives a null result together with the error,
                    // so receivers must check error.code before reading the result.
                    if (mEvaluationListener!=null){
                        System.out.println("tai-----requestid-------->"+error.requestId);
                        System.out.println("tai-----error-------->"+error.desc);
                        System.out.println("tai-----error-------->"+error.code);
                        mEvaluationListener.onEvaluationData(null,error);
                    }
                } else { //正常返回
                    //先判空
                    if (mEvaluationListener!=null){
                        System.out.println("tai-----result-------->"+ret);
                        // On success the error object is passed as well, with code 0.
                        mEvaluationListener.onEvaluationData(ret,error);
                    }
                }
            }

            // 录音音量反馈
            @Override
            public void onVolumeChanged(int volume) {
                // The volume value is passed on unchanged.
                if (mEvaluationListener!=null){
                    mEvaluationListener.onVolumeChanged(volume);
                }
            }

            // 录音结束时回调
            @Override
            public void onEndOfSpeech() {
            }
        });
    }

    /**
     * Each call builds new parameter objects, so no settings carry over from an earlier evaluation
     * except the recorder parameters held by oral. txtname becomes the first part of the session
     * id, and text becomes the reference text that the speech is scored against.
     */
    public void start(String txtname, String text){
        TAIOralEvaluationParam oralParam = new TAIOralEvaluationParam();

        oralParam.context = mActivity;
        oralParam.appId = APP_ID;
        // The session id joins txtname and the current time in milliseconds with a bar. For
        // example, txtname "a" at 1234 ms gives "a|1234".
        oralParam.sessionId = txtname+"|"+String.format("%d", System.currentTimeMillis());
        oralParam.workMode = 1;
        oralParam.evalMode = 2;
        oralParam.storageMode = 1;


        oralParam.serverType = 0;

        // 文本模式，0：普通文本模式，1：带标点的文本模式。
        oralParam.textMode = 1;
        oralParam.fileType = 3;

        oralParam.scoreCoeff = 1.0;
        oralParam.secretId = SECRET_ID;
        oralParam.secretKey = SECRET_KEY;
        oralParam.refText = text;
        oralParam.timeout = 5;
        oralParam.retryTimes = 2;

        TAIRecorderParam recorderParam = new TAIRecorderParam();
        recorderParam.fragEnable = false;
        recorderParam.vadEnable = false;

        Log.d("TAI_LOG,",txtname+"|"+String.format("%d", System.currentTimeMillis()));
        Log.d("TAI_LOG,",text);

        // The recorder parameters are applied before the call below starts recording.
        oral.setRecorderParam(recorderParam);

        // This callback only reports whether starting failed. Scores arrive later through the
        // listener registered in the constructor.
        oral.startRecordAndEvaluation(oralParam, new TAIOralEvaluationCallback() {
            @Override
            public void onResult(TAIError error) {
                if (error.code != 0) {
                    if (mEvaluationListener!=null){
                        mEvaluationListener.onError();
                    }
                }
            }
        });
    }

    /**
     * Stops the recording started by start(). A failed stop reports onError(), and a successful
     * one reports onEndOfSpeech(), not the SDK's own end-of-speech event, which is ignored.
     */
    public void end(){
        oral.stopRecordAndEvaluation(new TAIOralEvaluationCallback() {
            @Override
            public void onResult(TAIError error) {
                if (error.code != 0){
                    if (mEvaluationListener!=null){
                        mEvaluationListener.onError();
                    }
                }else{
                    System.out.println("-----end--------");

                    if (mEvaluationListener!=null){
                        System.out.println("mEvaluationListener-----end--------");

                        mEvaluationListener.onEndOfSpeech();
                    }
                }
            }
        });
    }

    /**
     * Holds the one receiver for all forwarded events. It may be null, and every call site checks
     * for that.
     */
    private TAIManagerEvaluationListener mEvaluationListener;

    public TAIManagerEvaluationListener getmEvaluationListener() {
        return mEvaluationListener;
    }

    public void setmEvaluationListener(TAIManagerEvaluationListener mEvaluationListener) {
        this.mEvaluationListener = mEvaluationListener;
    }

    /**
     * onEvaluationData carries scores or an evaluation error. onError covers only failures to
     * start or stop recording.
     */
    public interface TAIManagerEvaluationListener{
        void onEvaluationData(TAIOralEvaluationRet result, TAIError error);
        void onVolumeChanged(int volume);
        void onEndOfSpeech();
        void onError();
    }

}
