// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): the recorder settings the app sets.
package com.tencent.taisdk;

public class TAIRecorderParam {
    public boolean fragEnable;
    public int fragSize;
    public boolean vadEnable;
    public int vadInterval;
}
