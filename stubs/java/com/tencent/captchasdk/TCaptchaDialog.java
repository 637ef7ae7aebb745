// Stand-in for the Tencent captcha SDK (a cloud service): a captcha that is always passed.
package com.tencent.captchasdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * show() answers the listener on the main looper with {"ret": 0, "appid", "randstr", "ticket"},
 * randstr and ticket fresh random strings, as when the user has solved the captcha.
 */
public class TCaptchaDialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String bizState) {
        this.appId = appId;
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                try {
                    result.put("ret", 0);
                    result.put("appid", appId);
                    result.put("randstr", "@" + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
                    result.put("ticket", "t" + UUID.randomUUID().toString().replace("-", ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                if (listener != null) {
                    listener.onVerifyCallback(result);
                }
            }
        });
    }
}
