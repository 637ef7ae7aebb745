/*
 * Turns one call from an Api class into an OkHttp request and reports the outcome to the handler.
 * get, post and put all go through call, which takes the answer type from the handler's anonymous
 * subclass, joins path and query parameters to ApiClient's base URL and enqueues the request. Each
 * outcome is routed through onMain: a cancel, a network error, an unreadable body, an HTTP error
 * status, a parse error or a success. Each ends with exactly one result callback followed by
 * onFinish.
 */
package com.ralnevia.laotu.swagger.codegen.api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiClient;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The request plumbing shared by every Api class: builds the request (query parameters, JSON
 * body through ApiClient's Gson, the raw token in Authorization), runs it on OkHttp's threads and
 * hands the outcome to the handler on the main thread.
 */
final class ApiInvoker {

    /**
     * The charset parameter makes OkHttp encode the Gson text as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ApiInvoker() {
    }

    /** GET with query parameters given as name, value pairs; null values are left out. */
    static <T> void get(String path, ApiResponseHandlerImpl<T> handler, Object... query) {
        // query alternates names and values: "page", 1, "size", null yields ?page=1, and a
        // trailing name without a value is skipped by the loop condition.
        call("GET", path, query, null, handler);
    }

    static <T> void post(String path, Object body, ApiResponseHandlerImpl<T> handler) {
        call("POST", path, new Object[0], body, handler);
    }

    static <T> void put(String path, Object body, ApiResponseHandlerImpl<T> handler) {
        call("PUT", path, new Object[0], body, handler);
    }

    private static <T> void call(String method, String path, Object[] query, Object body,
                                 final ApiResponseHandlerImpl<T> handler) {
        // Worked out on the caller's thread, from the handler's runtime class.
        final Type type = responseType(handler);
        HttpUrl base = HttpUrl.get(ApiClient.getBaseUrl());
        HttpUrl.Builder url = base.newBuilder().addPathSegments(path);
        for (int i = 0; i + 1 < query.length; i += 2) {
            Object value = query[i + 1];
            if (value != null) {
                // A Date is sent as its getTime() in ms, so a getTime() of 1500 becomes "1500";
                // other values go through String.valueOf.
                url.addQueryParameter(String.valueOf(query[i]),
                        value instanceof Date ? String.valueOf(((Date) value).getTime()) : String.valueOf(value));
            }
        }
        RequestBody requestBody = null;
        if (!"GET".equals(method)) {
            // OkHttp needs a body for POST and PUT, so a null body is sent as an empty JSON-typed
            // body.
            requestBody = RequestBody.create(JSON, body == null ? "" : ApiClient.getGson().toJson(body));
        }
        Request.Builder request = new Request.Builder().url(url.build()).method(method, requestBody)
                .header("Accept", "application/json");
        String token = handler.getToken();
        // A null or empty token leaves the header out.
        if (token != null && !token.isEmpty()) {
            request.header("Authorization", token);
        }

        // On the main thread onStart runs before the call is enqueued; otherwise it is queued on
        // the main Handler before the callbacks, which go to the same queue, so it still comes
        // first.
        onMain(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
            }
        });
        ApiClient.getHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Read on OkHttp's thread, before posting, to tell a cancel from a network error.
                final boolean canceled = call.isCanceled();
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (canceled) {
                            handler.onCancel();
                        } else {
                            handler.onFailure(0, new ApiErrorMessage(e.getMessage()), e, Headers.of());
                        }
                        handler.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final Headers headers = response.headers();
                String text;
                try {
                    ResponseBody responseBody = response.body();
                    // The body is read fully into a string; the finally closes the response on
                    // every path, including the early return.
                    text = responseBody == null ? "" : responseBody.string();
                } catch (final IOException e) {
                    deliverFailure(handler, code, e.getMessage(), e, headers);
                    return;
                } finally {
                    response.close();
                }
                if (!response.isSuccessful()) {
                    String message = errorMessage(text);
                    if (message == null) {
                        // With no JSON "message", a 404 gives e.g. "404 Not Found".
                        message = code + " " + response.message();
                    }
                    deliverFailure(handler, code, message, new IOException("HTTP " + code + ": " + message), headers);
                    return;
                }
                final T result;
                try {
                    // A blank body yields onSuccess(null). When responseType fell back to Object,
                    // Gson yields its generic maps, lists, strings and numbers.
                    result = text.trim().isEmpty() ? null : ApiClient.getGson().<T>fromJson(text, type);
                } catch (RuntimeException e) {
                    deliverFailure(handler, code, e.getMessage(), e, headers);
                    return;
                }
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        handler.onSuccess(result);
                        handler.onFinish();
                    }
                });
            }
        });
    }

    private static void deliverFailure(final ApiResponseHandlerImpl<?> handler, final int code, final String message,
                                       final Throwable error, final Headers headers) {
        onMain(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, new ApiErrorMessage(message), error, headers);
                handler.onFinish();
            }
        });
    }

    /** The "message" of a JSON error body, or null. */
    private static String errorMessage(String text) {
        // A non-JSON body, or a "message" that cannot be read as a string, throws a
        // RuntimeException here and yields null.
        try {
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                if (object.has("message") && !object.get("message").isJsonNull()) {
                    return object.get("message").getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON
        }
        return null;
    }

    /** T of the handler's anonymous subclass (List&lt;X&gt; too); Object when not given. */
    private static Type responseType(ApiResponseHandlerImpl<?> handler) {
        // For new ApiResponseHandlerImpl<List<X>>(ctx, false) {...} the generic superclass is
        // ApiResponseHandlerImpl<List<X>>, found on the first step; an instance made without
        // braces has ApiResponseHandlerImpl itself as class, so the loop never runs.
        Class<?> c = handler.getClass();
        while (c != null && c != ApiResponseHandlerImpl.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == ApiResponseHandlerImpl.class) {
                Type t = ((ParameterizedType) superType).getActualTypeArguments()[0];
                // A type variable or wildcard argument, such as T from an enclosing generic
                // method, cannot be deserialized and falls back to Object.
                return t instanceof Class || t instanceof ParameterizedType ? t : Object.class;
            }
            c = c.getSuperclass();
        }
        return Object.class;
    }

    private static void onMain(Runnable runnable) {
        // Runs at once on the main thread, else posts to it, so callbacks keep their order either
        // way.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
