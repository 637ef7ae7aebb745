// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): answer to a start or stop call.
package com.tencent.taisdk;

public interface TAIOralEvaluationCallback {
    void onResult(TAIError error);
}
