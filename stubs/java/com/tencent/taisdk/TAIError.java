// Stand-in for the Tencent TAI oral-evaluation SDK (a cloud service): the error a call or an evaluation reports (code 0 = ok).
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;
    public String requestId;

    public TAIError() {
    }

    public TAIError(int code, String desc, String requestId) {
        this.code = code;
        this.desc = desc;
        this.requestId = requestId;
    }
}
