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

    /**
     * @param context the screen making the request
     * @param flag    true only for the start-up basic-data request. No caller relies on a
     *                behaviour for either argument, so the client keeps neither: a field here
     *                would hide the caller's own fields of the same name inside its anonymous
     *                subclass.
     */
    public ApiResponseHandlerImpl(Context context, boolean flag) {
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
