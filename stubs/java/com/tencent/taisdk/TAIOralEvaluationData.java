// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): one piece of the recording (the last one has bEnd set and the whole WAV).
package com.tencent.taisdk;

public class TAIOralEvaluationData {
    public int seqId;
    public boolean bEnd;
    public byte[] audio;
}
