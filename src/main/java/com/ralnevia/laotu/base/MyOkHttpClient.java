/*
 * Sends JSON-bodied POST, PUT and DELETE requests, and GET requests with optional query or path
 * parts, through a shared OkHttp client, then hands each outcome to a caller callback on the
 * requesting thread. Each public method builds a request with a device-describing User-Agent from
 * getUserAgent. It adds an Authorization header when a token is stored and enqueues the call so
 * the network work runs off the calling thread. OkHttp's background callback turns the reply into
 * a Message tagged SUCCESS or FAILURE and sends it to a per-request MyHandler, which calls
 * onSuccess or onFailure. The only instance state is the Context given at construction, and only
 * getUserAgent reads it.
 */
package com.ralnevia.laotu.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.qqtheme.framework.util.LogUtils;

import com.ralnevia.laotu.entity.SingletonOkhttp;
import com.ralnevia.laotu.utils.DeviceUtil;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.ralnevia.laotu.utils.NetUtils;
import com.ralnevia.laotu.utils.SystemUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp自定义
 */

public class MyOkHttpClient {

    /**
     * Read only by getUserAgent, for the screen size, app version and network type described in
     * each request's User-Agent.
     */
    private Context mContext;
    /**
     * The context must stay usable for device and network queries for as long as requests are made
     * through this client.
     */
    public MyOkHttpClient(Context mContext) {
        this.mContext = mContext;
    }

    //抽取接口回调
    public interface MyOkHttpCallBack {
        /**
         * Receives the raw response body text, and only when the HTTP status is exactly 200; any
         * parsing is left to the caller.
         */
        public void onSuccess(String result);

        /**
         * Receives the IOException message for transport errors, the body's message field for
         * non-200 replies, or the JSON parser's error text when such a body is not a JSON object;
         * it can be null when an IOException carries no message.
         */
        public void onFailure(String message);
    }

    /**
     * Content type of every JSON body built here, in post, postPath, put and deletePath.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    //post json原生数据
    public void post(String url, Map<String, Object> params, final MyOkHttpCallBack myOkHttpCallBack) {
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        // Gson writes the map as one JSON object, e.g. a map holding id mapped to 7 becomes
        // {"id":7}; a null map becomes the text null.
        String json = new Gson().toJson(params);//将Map转化为json
        RequestBody requestBody = RequestBody.create(JSON, json);
        //生成request
        Request request;
        // The Authorization header is added only for a non-null, non-empty stored token; otherwise
        // the request carries just User-Agent and ip.
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .post(requestBody)
                    .url(url)
                    .build();
        } else {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .post(requestBody)
                    .url(url)
                    .build();
        }
        // Timeouts, interceptors and connection pooling come from whatever SingletonOkhttp
        // configures; this class sets none itself.
        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        // Success and failure are handled the same way in every request method, and all of them
        // report through the request's own handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Runs on an OkHttp worker thread, not the caller's, which is why the result is
                // passed on through the handler instead of calling the callback directly.
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                // sendMessage queues the result on the requesting thread's Looper; if that Looper
                // has already quit, the message is dropped and the callback never runs.
                myHandler.sendMessage(msg);

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Only an exact 200 counts as success: a 201 or 204 takes the branch below, and an
                // empty 204 body fails JSON parsing, so onFailure gets the parser's message.
                if (response.code() == 200) {
                    // string() reads the whole body into memory and closes it, so each response
                    // body can be read only once.
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    // Status and reason phrase are logged before the body is read, so they appear
                    // in the log even when parsing fails.
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        // optString yields an empty string when the key is absent, e.g. a body of
                        // {"error":"x"} gives onFailure an empty string.
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        // Reached when a non-200 body is not a JSON object, such as an HTML error
                        // page; the caller then gets the parser's error text instead of a server
                        // message.
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //post path
    public void postPath(String url, List<String> pathList, Map<String, Object> params, final MyOkHttpCallBack myOkHttpCallBack) {
        // Same flow as post, but the JSON body goes to a URL extended with path segments.
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        String json = new Gson().toJson(params);//将Map转化为json
        RequestBody requestBody = RequestBody.create(JSON, json);
        // url must be an absolute http or https URL; HttpUrl.parse returns null for anything else,
        // and newBuilder then throws a NullPointerException on the caller's thread before any
        // request is sent.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        // Segments are appended in list order and each is percent-encoded, e.g. a base ending in
        // /api with users and 7 becomes .../api/users/7; a null pathList throws here.
        for (int i = 0; i < pathList.size(); i++) {
            httpBuilder.addPathSegment(pathList.get(i));
        }
        Request request;
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .post(requestBody)
                    .url(httpBuilder.build())
                    .build();
        } else {

            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .post(requestBody)
                    .url(httpBuilder.build())
                    .build();
        }
        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                myHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //put map
    public void put(String url, Map<String, Object> params, final MyOkHttpCallBack myOkHttpCallBack) {
        // Same flow as post, sent with PUT; only a 200 reply counts as success here as well.
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        String json = new Gson().toJson(params);//将Map转化为json
        // Serialized the same way as in post, so a null params map sends the literal JSON null as
        // the body.
        RequestBody requestBody = RequestBody.create(JSON, json);
        //生成request
        Request request;
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .put(requestBody)
                    .url(url)
                    .build();
        } else {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .put(requestBody)
                    .url(url)
                    .build();
        }
        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                myHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //get
    public void get(String url, final MyOkHttpCallBack myOkHttpCallBack) {
        // Sends a GET with no body to url exactly as given, so any query string must already be in
        // it; Request.Builder rejects an invalid url by throwing on the caller's thread.
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        //生成request
        Request request;
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .get()
                    .url(url)
                    .build();
        } else {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .get()
                    .url(url)
                    .build();
        }

        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                myHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    // The status code reaches only this log line; the callback sees just the
                    // message text, so callers cannot tell a 401 from a 500.
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //get query
    public void getQuery(String url, Map<String, Object> params, final MyOkHttpCallBack myOkHttpCallBack) {
        // Builds the query from params, so the map must be non-null; an empty map leaves the URL
        // as given.
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        // The same parse rule as in postPath applies: a url that is not absolute http or https
        // throws before sending.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        Iterator<Map.Entry<String, Object>> entryIterator = params.entrySet().iterator();
        while (entryIterator.hasNext()) {
            Map.Entry<String, Object> entry = entryIterator.next();
            String key = entry.getKey();//map的key
            // String concatenation turns every value into its text form, so 5 becomes 5 and a null
            // value becomes the text null rather than dropping the parameter.
            String value = entry.getValue() + "";//map的value
            // addQueryParameter encodes key and value and appends rather than replaces, so a key
            // already in url's query appears twice; parameter order follows the map's iteration
            // order.
            httpBuilder.addQueryParameter(key, value);
        }
        //生成request
        Request request;
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .get()
                    .url(httpBuilder.build())
                    .build();
        } else {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .get()
                    .url(httpBuilder.build())
                    .build();
        }
        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                myHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //get path
    public void getPath(String url, String path, final MyOkHttpCallBack myOkHttpCallBack) {
        // Same flow as get, but with exactly one segment added to the URL.
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();
        // A path holding a slash stays one segment, encoded as %2F, rather than adding two levels.
        httpBuilder.addPathSegment(path);
        //生成request
        Request request;
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .get()
                    .url(httpBuilder.build())
                    .build();
        } else {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .get()
                    .url(httpBuilder.build())
                    .build();
        }
        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                myHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.code() == 200) {
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * Rebuilt for every request from fresh device and network queries, so a network type change
     * shows up in the next request.
     */
    private String getUserAgent() {
        StringBuilder ua = new StringBuilder();
        ua.append(SystemUtils.getUserAgent());
        ua.append(" ");
        // Parts are joined by single spaces after the system agent, e.g. a 1080 by 1920 screen
        // adds Resolution/1080*1920, followed by Version/, Build/, Device/(brand;model) and
        // NetType/.
        ua.append("Resolution/" + DeviceUtil.deviceWidth(mContext) + "*" + DeviceUtil.deviceHeight(mContext));
        ua.append(" ");
        ua.append("Version/" + DeviceUtil.getVersionName(mContext));
        ua.append(" ");
        ua.append("Build/" + DeviceUtil.getVersionCode(mContext));
        ua.append(" ");
        ua.append("Device/(" + DeviceUtil.getPhoneBrand() + ";" + DeviceUtil.getPhoneModel() + ")");
        ua.append(" ");
        ua.append("NetType/" + NetUtils.getNetType(mContext));
        // Logged at error level on every call, so each request writes its full User-Agent to the
        // log.
        LogUtils.error(ua.toString());
        return ua.toString();
    }

    /**
     * Each request makes its own handler, holding that request's callback, so overlapping requests
     * each hear their own result. It binds to the Looper of the thread that makes the request; that
     * thread must have a Looper, and the callback runs on it. Being an inner class, the handler
     * keeps a reference to this client and its context for as long as messages are queued.
     */
    private class MyHandler extends Handler {
        /**
         * Assigned in each request method before the call is enqueued, so it is set before any
         * message arrives; a null callback from the caller would throw in handleMessage.
         */
        private MyOkHttpCallBack myOkHttpCallBack;

        public void setMyOkHttpCallBack(MyOkHttpCallBack myOkHttpCallBack) {
            this.myOkHttpCallBack = myOkHttpCallBack;
        }

        @Override
        public void handleMessage(Message msg) {
            // Handler's own handleMessage does nothing, so this call has no effect on dispatch.
            super.handleMessage(msg);
            // Dispatch uses this class's message codes, not HTTP statuses; any other what value is
            // ignored, and both casts expect the String every sender puts in obj.
            switch (msg.what) {
                case SUCCESS:
                    myOkHttpCallBack.onSuccess((String) msg.obj);
                    break;
                case FAILURE:
                    myOkHttpCallBack.onFailure((String) msg.obj);
                    break;
            }
        }
    }

    /**
     * These tags only mark the outcome for MyHandler: a 500 reply is still sent as FAILURE, and a
     * 200 with any body as SUCCESS.
     */
    private static final int SUCCESS = 200;
    private static final int FAILURE = 400;

    //delete json
    public void deletePath(String url, Map<String, Object> params, final MyOkHttpCallBack myOkHttpCallBack) {
        // Same flow as post, sent with DELETE and a JSON body.
        final MyHandler myHandler = new MyHandler();
        myHandler.setMyOkHttpCallBack(myOkHttpCallBack);
        String json = new Gson().toJson(params);//将Map转化为json
        RequestBody requestBody = RequestBody.create(JSON, json);
        // No segments are added, so the URL is only parsed and rebuilt, which still rejects a url
        // that is not absolute http or https with a NullPointerException before sending.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url).newBuilder();

        //生成request
        Request request;
        if (LoginUserInfoUtil.getToken() != null && !LoginUserInfoUtil.getToken().equals("")) {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("Authorization", LoginUserInfoUtil.getToken())
                    .addHeader("ip", "ip")
                    .delete(requestBody)
                    .url(httpBuilder.build())
                    .build();
        } else {
            request = new Request.Builder()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("ip", "ip")
                    .delete(requestBody)
                    .url(httpBuilder.build())
                    .build();
        }

        OkHttpClient okHttpClient = SingletonOkhttp.getInstance();//单例模式
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("MyOkHttpClient", "IOException:" + e.getMessage());
                Message msg = new Message();
                msg.what = FAILURE;
                msg.obj = e.getMessage();
                myHandler.sendMessage(msg);

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // Each branch reads the body once with string(), so every response body is
                // consumed and closed exactly once, whichever path is taken.
                if (response.code() == 200) {
                    String resStr = response.body().string();
                    Message msg = new Message();
                    msg.what = SUCCESS;
                    msg.obj = resStr;
                    myHandler.sendMessage(msg);
                } else {
                    Log.e("MyOkHttpClient", "code:" + response.code() + "message:" + response.message());
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = jsonObject.optString("message");
                        myHandler.sendMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Message msg = new Message();
                        msg.what = FAILURE;
                        msg.obj = e.getMessage();
                        myHandler.sendMessage(msg);
                    }
                }
            }
        });
    }
}
