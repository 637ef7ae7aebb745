/*
 * Checks that a generated API call reports through ApiResponseHandlerImpl in the order start, then
 * success or failure, then finish, on the main thread. Recorder calls super and then logs each
 * callback, tagging any call off the main looper with "@background"; askBasicData sends a
 * basic-data form and waits for "finish". One test reads the company list from the test server,
 * and the other points the app at an address where no server answers.
 */
package com.ralnevia.laotu.swagger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;


import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.BasicDataApi;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataForm;
import com.ralnevia.laotu.swagger.codegen.dto.BasicDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.CompanySummaryVo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseHandlerImplTest {

    /**
     * Runs after each test because the server-down test changes the app.server.url system
     * property.
     */
    @After
    public void pointBackAtServer() {
        AppTestSupport.server();
    }

    /** Records each callback with the thread it ran on. */
    private static class Recorder extends ApiResponseHandlerImpl<BasicDataVo> {
        final List<String> calls = new ArrayList<>();
        BasicDataVo data;
        ApiErrorMessage error;

        Recorder() {
            super(RuntimeEnvironment.getApplication(), true);
        }

        private void record(String name) {
            // The tag shows up in the exact list string, so a callback off the main thread fails
            // the assertion.
            calls.add(name + (Looper.myLooper() == Looper.getMainLooper() ? "" : "@background"));
        }

        @Override
        public void onStart() {
            super.onStart();
            record("start");
        }

        @Override
        public void onSuccess(BasicDataVo object) {
            super.onSuccess(object);
            data = object;
            record("success");
        }

        @Override
        public void onFailure(int statusCode, ApiErrorMessage response, Throwable throwable, Headers headers) {
            super.onFailure(statusCode, response, throwable, headers);
            error = response;
            record("failure");
        }

        @Override
        public void onFinish() {
            super.onFinish();
            record("finish");
        }
    }

    private static Recorder askBasicData() {
        BasicDataForm form = new BasicDataForm();
        form.setAppPlatform(2);
        form.setAppVersion("1.0|25");
        Recorder recorder = new Recorder();
        new BasicDataApi().getBasicData(form, recorder);
        // Waiting for "finish" means every callback before it has been logged.
        AppTestSupport.waitFor(() -> recorder.calls.contains("finish"));
        return recorder;
    }

    @Test
    public void basicDataArrivesOnTheMainThreadInOrder() {
        AppTestSupport.server();
        Recorder recorder = askBasicData();
        assertEquals("[start, success, finish]", recorder.calls.toString());
        List<String> names = new ArrayList<>();
        for (CompanySummaryVo company : recorder.data.getCommpanyList()) {
            names.add(company.getName());
        }
        // Checking for a non-empty list first gives a clearer failure than the contains check
        // below when nothing came back.
        assertFalse(names.isEmpty());
        assertTrue(names.toString(), names.contains("蓝天航空"));
    }

    @Test
    public void serverDownGivesAnErrorMessageThenFinish() {
        // Nothing listens at this address, so the call fails before any answer.
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        Recorder recorder = askBasicData();
        assertEquals("[start, failure, finish]", recorder.calls.toString());
        assertNotNull(recorder.error);
        // Even with no HTTP answer, the failure still carries a message.
        assertNotNull(recorder.error.getErrMsg());
    }
}
