// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): the score of one word of the reference text.
package com.tencent.taisdk;

import java.util.ArrayList;
import java.util.List;

public class TAIOralEvaluationWord {
    public String word;
    /** 0: read; 2: missing (not heard). */
    public int matchTag;
    public int beginTime;
    public int endTime;
    public double pronAccuracy;
    public double pronFluency;
    public List<TAIOralEvaluationPhoneInfo> phoneInfos = new ArrayList<>();
}
