// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): the evaluation request fields the app sets.
package com.tencent.taisdk;

import android.content.Context;

public class TAIOralEvaluationParam {
    public Context context;
    public String appId;
    public String sessionId;
    public String secretId;
    public String secretKey;
    public String refText;
    public int workMode;
    public int evalMode;
    public int storageMode;
    public int serverType;
    public int textMode;
    public int fileType;
    public int timeout;
    public int retryTimes;
    public double scoreCoeff;
}
