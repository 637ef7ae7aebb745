/*
 * Checks MyOkHttpClient against the local test server. Each call reports through MyOkHttpCallBack,
 * and the shared callBack writes the outcome into answer with a "worker " prefix when it ran off
 * the main looper, so an exact-string assertion also proves the answer came on the main thread.
 * await waits for that slot and then clears it, so each call on callBack needs its own await
 * before the next one. logIn gets a token that the tests store with LoginUserInfoUtil.setToken for
 * later requests.
 */
package com.ralnevia.laotu.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The OkHttp wrapper against the server replacement: answers and failures on the client's thread. */
@RunWith(RobolectricTestRunner.class)
public class MyOkHttpClientTest {
    /**
     * Route paths are appended straight to this base URL.
     */
    private String base;
    private MyOkHttpClient client;

    /** What the last call answered: "ok: <body>" or "fail: <message>", and on which thread. */
    private final String[] answer = new String[1];

    private final MyOkHttpClient.MyOkHttpCallBack callBack = new MyOkHttpClient.MyOkHttpCallBack() {
        @Override
        public void onSuccess(String result) {
            // With no prefix, the answer ran on the main looper; the prefix makes any expected
            // string fail.
            answer[0] = (Looper.myLooper() == Looper.getMainLooper() ? "" : "worker ") + "ok: " + result;
        }

        @Override
        public void onFailure(String message) {
            answer[0] = (Looper.myLooper() == Looper.getMainLooper() ? "" : "worker ") + "fail: " + message;
        }
    };

    @Before
    public void setUp() {
        base = AppTestSupport.server().baseUrl();
        client = new MyOkHttpClient(RuntimeEnvironment.getApplication());
    }

    private String await() {
        AppTestSupport.waitFor(() -> answer[0] != null);
        String a = answer[0];
        // Clearing the slot makes the next await wait for a new answer instead of returning this
        // one.
        answer[0] = null;
        return a;
    }

    /**
     * Takes key and value pairs: map("text", "ati") gives {text=ati} and map() gives an empty map.
     * An odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private String logIn() {
        client.post(base + "api/user/loginByCode", map("companyCode", "LT", "code", "LT1001", "password", "pass1001"), callBack);
        String ok = await();
        assertTrue(ok, ok.startsWith("ok: "));
        // substring(4) drops the "ok: " prefix before the JSON is parsed.
        return JsonParser.parseString(ok.substring(4)).getAsJsonObject().get("token").getAsString();
    }

    @Test
    public void postAndGetAnswerTheBodyAndAFailureItsMessage() {
        // Without a token the server refuses; the JSON message reaches onFailure.
        client.get(base + "api/user/current", callBack);
        // No token is stored yet, so the server's refusal message is what onFailure gets.
        assertEquals("fail: 请先登录", await());
        client.post(base + "api/user/loginByCode", map("companyCode", "LT", "code", "LT1001", "password", "wrong"), callBack);
        assertEquals("fail: 账号或密码错误", await());

        // With the token saved, it travels in Authorization.
        LoginUserInfoUtil.setToken(logIn());
        client.get(base + "api/user/current", callBack);
        String me = await();
        assertEquals("张伟", JsonParser.parseString(me.substring(4)).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void queryPathPutAndDeleteReachTheirRoutes() {
        LoginUserInfoUtil.setToken(logIn());
        client.getQuery(base + "api/dictionary/autoCompletion", map("text", "ati"), callBack);
        // "[{" shows a non-empty JSON array came back.
        assertTrue(await().startsWith("ok: [{"));
        client.getPath(base + "api/course", "1", callBack);
        assertTrue(await().contains("陆空通话基础教程"));
        client.postPath(base + "api/course", Arrays.asList("1", "join"), map(), callBack);
        // The already-joined refusal shows the two path segments reached the join route.
        assertEquals("fail: 您已加入该课程", await());
        client.put(base + "api/user/password", map("phoneNum", "13900000000", "smsCode", "1", "newPassword", "x"), callBack);
        assertEquals("fail: 手机号与当前账号不符", await());
        client.deletePath(base + "api/user/current", map(), callBack);
        // startsWith is used because the refusal may carry more text after this phrase.
        assertTrue(await().startsWith("fail: Method not allowed"));
    }

    @Test
    public void overlappingRequestsEachAnswerTheirOwnCaller() {
        final String[] first = new String[1];
        // This callback has no thread prefix; the request is still pending when the second one is
        // sent.
        client.get(base + "api/user/current", new MyOkHttpClient.MyOkHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                first[0] = "ok: " + result;
            }

            @Override
            public void onFailure(String message) {
                first[0] = "fail: " + message;
            }
        });
        client.post(base + "api/user/loginByCode", map("companyCode", "LT", "code", "LT1001", "password", "wrong"), callBack);
        assertEquals("fail: 账号或密码错误", await());
        // The first call's answer arrives in its own slot, not in answer.
        AppTestSupport.waitFor(() -> first[0] != null);
        assertEquals("fail: 请先登录", first[0]);
    }
}
