// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): the score of one phone (here: one letter) of a word.
package com.tencent.taisdk;

public class TAIOralEvaluationPhoneInfo {
    public String phone;
    public int beginTime;
    public int endTime;
    public double pronAccuracy;
    public boolean detectedStress;
    public boolean stress;
}
