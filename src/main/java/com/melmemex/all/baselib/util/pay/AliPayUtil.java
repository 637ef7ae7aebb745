/*
 * Runs an Alipay payment for an order string and reports success or failure to a callback. pay
 * first asks for phone-state and storage permissions. Once they are granted, it calls the SDK's
 * payV2 on a new thread, and that call blocks until it returns. The result map is posted to a
 * Handler, which wraps it in a PayResult and calls the callback on the Handler's thread. If the
 * permissions are refused, it shows a toast and opens the app's page in system settings.
 */
package com.melmemex.all.baselib.util.pay;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Map;

public class AliPayUtil {

    BaseActivity activity;

    private CommonPayResult aliPayResult;

    private RxPermissions rxPermissions;

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that creates this
     * object and runs handleMessage there.
     */
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The callback field is read only when the result arrives, so a later pay
                        // call replaces who receives any result still pending.
                        aliPayResult.onPayResult(true);
                    } else {
                        aliPayResult.onPayResult(false);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public void pay(BaseActivity mActivity, final String orderStr, CommonPayResult aliPayResult) {
        this.aliPayResult = aliPayResult;
        this.activity = mActivity;
        // Created once for the first activity passed and reused on later calls, even if a
        // different activity is given.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(activity);
        }
        rxPermissions.request(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        final String orderInfo = orderStr;
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(activity);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                // Must match the case 1 branch in mHandler, or the result is
                                // ignored.
                                msg.what = 1;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中发起支付
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        activity.toast(R.string.ali_permission_rejected);
                        // Opens this app's detail page in system settings so the user can grant
                        // the permissions by hand.
                        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        activity.startActivity(intent);
                    }
                });

    }


}
