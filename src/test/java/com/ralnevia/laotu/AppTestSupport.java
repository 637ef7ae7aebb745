package com.ralnevia.laotu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the server replacement on a free port for each test and points the app at it. */
public final class AppTestSupport {
    private static StubServer server;
    private static Application serverApplication;

    private AppTestSupport() {
    }

    /**
     * The server replacement of the running test: each test (each new Application) gets a fresh one with the
     * seeded data only, so no test sees what another stored.
     */
    public static synchronized StubServer server() {
        enableButterKnifeClicks();
        Application application = RuntimeEnvironment.getApplication();
        if (server == null || serverApplication != application) {
            if (server != null) {
                server.stop();
            }
            server = new StubServer(0).start();
            serverApplication = application;
            freshProcess();
        }
        System.setProperty("app.server.url", server.baseUrl());
        return server;
    }

    /**
     * A new test is a new process: the app's statics that outlive an Application are cleared, so that neither the
     * screens an earlier test left on the EventBus nor its local database (saved last lessons, drafts) reach this one.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field bus = org.simple.eventbus.EventBus.class.getDeclaredField("sDefault");
            bus.setAccessible(true);
            bus.set(null, null);
            java.lang.reflect.Field db = com.ralnevia.laotu.utils.DBUtils.class.getDeclaredField("helper");
            db.setAccessible(true);
            if (db.get(null) != null) {
                ((android.database.sqlite.SQLiteOpenHelper) db.get(null)).close();
                db.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ButterKnife's click debounce is one static flag, set back by a task on the main looper; Robolectric drops
     * pending tasks between tests, so a test that ends right after a bound click would leave later clicks dead.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the steps while no server answers (the app points at a port where nothing listens), then points it back. */
    public static void whileServerDown(Runnable steps) {
        String url = System.getProperty("app.server.url");
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        try {
            steps.run();
        } finally {
            System.setProperty("app.server.url", url);
        }
    }

    /**
     * Idles the main looper until the condition holds (the HTTP answer lands on the main thread). A condition
     * that throws, because the screen has not built what it looks at yet, counts as not met.
     */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    /** As {@link #waitFor(BooleanSupplier)}, for what the app times in real time (a loaded machine runs late). */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException notYet = null;
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMillis + " ms", notYet);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The launcher's login screen, once its basic data (the company list) has arrived: the list is showing. */
    public static LoginActivity openLoginWithCompanyList() {
        server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.change_login_way_check)).setChecked(false);
        waitFor(() -> {
            login.findViewById(R.id.company_number_edt).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && findList(dialog) != null;
        });
        return login;
    }

    /** The list of the bottom popup that is showing. */
    public static ListView findList(Dialog dialog) {
        return findView(dialog.getWindow().getDecorView(), ListView.class);
    }

    static <T> T findView(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Logs in through the login screen's account mode (company picked from its list, account, password)
     * and answers the activity it starts next.
     */
    public static Intent loginByCode(String companyCode, String account, String password) {
        LoginActivity login = openLoginWithCompanyList();
        ListView list = findList(ShadowDialog.getLatestDialog());
        for (int i = 0; i < list.getCount(); i++) {
            if (String.valueOf(list.getItemAtPosition(i)).endsWith("(" + companyCode + ")")) {
                list.performItemClick(list.getChildAt(i), i, i);
            }
        }
        ((EditText) login.findViewById(R.id.login_account_edt)).setText(account);
        ((EditText) login.findViewById(R.id.login_password_edt)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as the seeded account LT1001 (蓝天航空) and answers the home screen's intent. */
    public static Intent login() {
        return loginByCode("LT", "LT1001", "pass1001");
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
