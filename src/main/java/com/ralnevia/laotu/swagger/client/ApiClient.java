package com.ralnevia.laotu.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's one server client: the shared OkHttp client, the shared Gson (one date format, used
 * by the server replacement too) and the base URL.
 */
public class ApiClient {

    /** Dates travel as e.g. {@code 2018-01-13T02:42:30.056+0800}. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private static final Gson GSON = new GsonBuilder().setDateFormat(DATE_FORMAT).create();

    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private ApiClient() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static OkHttpClient getHttpClient() {
        return HTTP_CLIENT;
    }

    /**
     * The system property {@code app.server.url} (runs and tests point it at the server
     * replacement), else the base library's APP_SERVER_URL; always ends with "/".
     */
    public static String getBaseUrl() {
        String url = System.getProperty("app.server.url", com.melmemex.all.baselib.BuildConfig.APP_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }
}
