package com.ralnevia.laotu.swagger.client;

/**
 * What a failed request hands to {@code onFailure}: the server's {@code "message"} for a non-2xx
 * answer, or the exception's message for a network error. Never null itself; errMsg may be.
 */
public class ApiErrorMessage {

    private String errMsg;

    public ApiErrorMessage() {
    }

    public ApiErrorMessage(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "ApiErrorMessage{errMsg=" + errMsg + "}";
    }
}
