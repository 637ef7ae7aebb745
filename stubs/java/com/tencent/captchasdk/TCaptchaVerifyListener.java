// Stand-in for the Tencent captcha SDK (a cloud service): receives the captcha's answer.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
