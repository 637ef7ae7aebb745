/*
 * Feeds Observables of the server's BResponse envelope into MyObserver and ToastObserver
 * subclasses bound to the page-state test screen, and checks where each envelope or error goes.
 * Envelopes are built by fastjson from literal JSON. Successes and failures are recorded as
 * strings in one list, so their order is asserted along with their content. The Page2Layout's
 * current state is compared by identity with its named states.
 */
package com.melmemex.all.baselib.util.rxjavaUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.customView.page.Page2Layout;
import com.melmemex.all.baselib.customView.page.PageStatesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/** Observers over the server's envelope reach their callbacks, page states and toasts. */
@RunWith(RobolectricTestRunner.class)
public class ObserversTest {

    /**
     * The anonymous TypeReference carries BResponse<String> past erasure, so fastjson fills data
     * as a String.
     */
    private static BResponse<String> envelope(String json) {
        return JSON.parseObject(json, new TypeReference<BResponse<String>>() {
        });
    }

    @Test
    public void codesReachTheirCallbacksAndErrorsTheScreen() {
        PageStatesTest.Screen screen = Robolectric.buildActivity(PageStatesTest.Screen.class).setup().get();
        Page2Layout page = screen.findViewById(R.id.pageLayout);
        List<String> seen = new ArrayList<>();
        MyObserver<String> observer = new MyObserver<String>(screen) {
            @Override
            public void onFailMsg(String msg, int code) {
                seen.add(code + " " + msg);
            }

            @Override
            public void onSuccess(String m, String msg) {
                seen.add(m + " " + msg);
                // Records whether the page is still in its loading state at the moment onSuccess
                // runs; the expected list says it is.
                seen.add(page.getCurrentState() == page.loadState ? "loading" : "not loading");
            }
        };
        // Moves the page out of the content state first, so the later content-state check shows
        // that the observer set it.
        screen.showEmty();
        Observable.just(envelope("{\"code\":200,\"data\":\"runway\",\"msg\":\"ok\"}"),
                envelope("{\"code\":401,\"msg\":\"请重新登录\"}")).subscribe(observer);
        // Code 200 reaches onSuccess with data and msg; code 401 reaches onFailMsg with the code
        // and msg.
        assertEquals("[runway ok, loading, 401 请重新登录]", seen.toString());
        assertSame(page.contentState, page.getCurrentState());
        // The observer keeps the last envelope it received, here the 401 one.
        assertEquals(401, observer.getbResponse().code);

        screen.showEmty();
        // An IOException arriving before any envelope switches the page to its network-error
        // state.
        Observable.<BResponse<String>>error(new IOException("timeout")).subscribe(observer);
        assertSame(page.netErrorState, page.getCurrentState());

        // A toast observer shows a failed call's message.
        Observable.<BResponse<String>>error(new IOException("网络不可用")).subscribe(new ToastObserver<String>(screen) {
            @Override
            public void onFailMsg(String msg, int code) {
            }

            @Override
            public void onSuccess(String m, String msg) {
            }
        });
        assertEquals("网络不可用", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText());
    }
}
