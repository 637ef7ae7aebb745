/*
 * Drives AliPayUtil.pay on a Robolectric activity, with Alipay's PayTask answering a result status
 * the test can set. One test runs three payments in order and collects each reported outcome in a
 * list. The first runs without the phone-state and storage permissions. The second runs with them
 * granted and the default status, and the third with the status set to 9000.
 */
package com.melmemex.all.baselib.util.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.HostScreen;
import com.ralnevia.laotu.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A payment asks the permissions, pays through Alipay and reports the outcome. */
@RunWith(RobolectricTestRunner.class)
public class AliPayUtilTest {

    /**
     * setResultStatus is called on the class, so the status outlives a test; resetting it keeps
     * later tests on the unpaid answer.
     */
    @After
    public void unpaidAgain() {
        PayTask.setResultStatus("6001");
    }

    @Test
    public void paymentOutcomeReachesTheResultAndRefusedPermissionsOpenSettings() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        AliPayUtil pay = new AliPayUtil();
        List<Boolean> results = new ArrayList<>();

        // Without the permissions: a toast and the app's settings page.
        pay.pay(screen, "order=1", results::add);
        assertEquals(screen.getString(R.string.ali_permission_rejected),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText());
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + screen.getPackageName(), settings.getDataString());
        // A refused permission never reaches Alipay, so no outcome is reported at all.
        assertEquals(0, results.size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Alipay answers unpaid (cancelled) unless told otherwise.
        pay.pay(screen, "order=2", results::add);
        // The outcome arrives asynchronously; waitFor idles the main looper until the callback has
        // added its entry.
        AppTestSupport.waitFor(() -> results.size() == 1);
        PayTask.setResultStatus("9000");
        pay.pay(screen, "order=3", results::add);
        AppTestSupport.waitFor(() -> results.size() == 2);
        // The list follows the call order: the default status reported false, and status 9000
        // reported true.
        assertEquals("[false, true]", results.toString());
    }
}
