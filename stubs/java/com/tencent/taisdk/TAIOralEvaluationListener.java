// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): evaluation results, volume and end of speech.
package com.tencent.taisdk;

public interface TAIOralEvaluationListener {
    void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

    void onEndOfSpeech();

    void onVolumeChanged(int volume);
}
