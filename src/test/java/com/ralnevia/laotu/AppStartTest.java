/*
 * Starts the app as a device would and checks what the login screen does with the server
 * replacement up or down. The first test resolves the launcher through the package manager instead
 * of naming LoginActivity. It renders the window with native graphics on a fixed 360x640dp xhdpi
 * screen, prints the visible texts and writes a PNG. The other tests open the company picker from
 * the basic data, and show the retry dialog when nothing listens at the server URL, then recover
 * once the replacement runs.
 */
package com.ralnevia.laotu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start, as the README runs it: the server replacement, then the launcher activity that the
 * manifest names. Prints what the first screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        AppTestSupport.server();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails with this message when the manifest names no launcher activity.
        assertNotNull("the manifest names a launcher", launch);
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        Activity activity = (Activity) Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch)
                .setup().get();
        assertEquals(LoginActivity.class, activity.getClass());
        // A condition that is already true still idles the main looper once, so posted work runs
        // before the view tree is read.
        AppTestSupport.waitFor(() -> true);

        View root = activity.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder();
        describe(root, shown);
        System.out.println("First screen (" + launcher.getSimpleName() + ") shows:\n" + shown);
        // The collected text also serves as the failure message.
        assertTrue(shown.toString(), shown.length() > 0);

        // The bitmap takes the laid-out size of the decor view, which the qualifiers above fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/start.png");
        // Creates target/ when it is missing; the result of mkdirs is not checked.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    @Test
    public void companyFieldListsTheCompaniesOfTheBasicData() {
        AppTestSupport.openLoginWithCompanyList();
        ListView list = AppTestSupport.findList(ShadowDialog.getLatestDialog());
        // The seeded basic data lists three companies, each shown as its name followed by its code
        // in parentheses.
        assertEquals(3, list.getCount());
        assertEquals("蓝天航空(LT)", list.getItemAtPosition(0));
        assertEquals("北辰航空学院(BC)", list.getItemAtPosition(2));
    }

    @Test
    public void serverDownShowsTheRetryDialogWhoseButtonAsksAgain() {
        // Nothing listens on port 1 of localhost, so the basic-data request fails; the property is
        // set before the activity is built because the screen asks for its data during setup.
        System.setProperty("app.server.url", "http://127.0.0.1:1/");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog retry = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("配置信息获取失败,点击重试",
                ((TextView) retry.findViewById(R.id.dialog_tips_msg_tv)).getText().toString());

        // Starting the replacement points app.server.url at its address, so the retry reaches it.
        AppTestSupport.server();
        retry.findViewById(R.id.dialog_tips_sure_tv).performClick();
        // The retry button closes the dialog before the new request has completed.
        assertFalse(retry.isShowing());
        // The list exists only after the data arrives, so each round asks the screen to show it
        // again and looks for a ListView in the latest dialog.
        AppTestSupport.waitFor(() -> {
            login.showList();
            return AppTestSupport.findList(ShadowDialog.getLatestDialog()) != null;
        });
    }

    /**
     * Depth-first walk that appends one line per visible TextView, buttons and edit texts included
     * as subclasses, and uses the hint when the text is empty. A view that is not VISIBLE skips
     * its whole subtree, so children of a hidden group are never listed.
     */
    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence value = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (value != null && value.length() > 0) {
                out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(value).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }
}
