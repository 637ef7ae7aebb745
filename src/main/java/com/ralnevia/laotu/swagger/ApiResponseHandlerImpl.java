package com.ralnevia.laotu.swagger;

import android.content.Context;

import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import okhttp3.Headers;

/**
 * Callbacks of one server request. Callers pass an anonymous subclass with a concrete type
 * argument, e.g. {@code new ApiResponseHandlerImpl<List<CourseCategoryDetailVo>>(this, false) {...}};
 * the answer body is read as that type. The Api classes run the callbacks on the main thread in
 * the order onStart, then onSuccess or onFailure (or onCancel), then onFinish.
 */
public class ApiResponseHandlerImpl<T> {

    /*
     * Private, so they don't shadow the caller's own members inside the anonymous subclasses.
     * The flag is true only for the start-up basic-data request; no caller relies on a behaviour
     * for it, so the client keeps it without acting on it.
     */
    private final Context context;
    private final boolean flag;

    public ApiResponseHandlerImpl(Context context, boolean flag) {
        this.context = context;
        this.flag = flag;
    }

    public void onStart() {
    }

    /** The answer body read as T; null when the body is empty. */
    public void onSuccess(T object) {
    }

    /**
     * @param statusCode the HTTP status, or 0 when no answer came (network error)
     * @param response   never null; errMsg is the server's "message" or the exception's message
     * @param error      never null
     * @param headers    the answer's headers (empty when no answer came)
     */
    public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
    }

    public void onFinish() {
    }

    public void onCancel() {
    }

    /** The raw token sent in the Authorization header; empty for none. */
    public String getToken() {
        return LoginUserInfoUtil.getToken();
    }
}
