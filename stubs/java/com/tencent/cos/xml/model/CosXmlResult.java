// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): the answer to a request (accessUrl: where the object is served).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;

    public String printResult() {
        return httpCode + "|" + httpMessage + "|" + accessUrl;
    }
}
