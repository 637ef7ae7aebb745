/*
 * Exercises the library's small views and dialogs, one per test, each on a freshly built
 * HostScreen that gives the context and, where needed, an empty frame to attach to. The tests
 * drive each view by direct calls, made-up touch events or repeated draw passes, then check what a
 * user would see: text, clickability, visibility, the value a listener received, or whether a
 * touch was intercepted. Where the checked text changes later rather than during the call, the
 * test polls it with AppTestSupport.waitFor instead of asserting at once.
 */
package com.melmemex.all.baselib.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.mvp.HostScreen;
import com.ralnevia.laotu.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The library's small views and dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SmallViewsTest {

    /**
     * Builds a one-pointer event whose down time and event time are both the current uptime; the
     * last argument is the meta state, so no modifier keys are pressed.
     */
    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void sendCodeViewCountsDownAndIgnoresClicksMeanwhile() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        SendCodeView send = new SendCodeView(screen);
        // A new view shows no text until it is given one.
        assertEquals("", send.getText().toString());
        send.setDefaultText("获取验证码");
        // Starting the countdown makes the view unclickable for as long as it runs.
        send.startTime();
        assertFalse(send.isClickable());
        // The countdown text is checked by polling, because it changes after startTime returns.
        AppTestSupport.waitFor(() -> send.getText().toString().equals("(59s)后可用"));
        // A second start while the countdown runs is the click the view should ignore; the next
        // text awaited is 58s.
        send.startTime();
        AppTestSupport.waitFor(() -> send.getText().toString().equals("(58s)后可用"));
    }

    @Test
    public void wheelDialogHandsTheChosenIndexToItsListener() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        WheelDialog dialog = new WheelDialog(screen);
        dialog.setTitle("提醒周期");
        // The second argument is the starting index, so the wheel opens on the second value, 3.
        dialog.setDatas(Arrays.asList(1, 3, 7, 14), 1);
        List<Object> chosen = new ArrayList<>();
        // Records every value the sure listener receives, in order.
        dialog.setOnSureListener(chosen::add);
        dialog.show();
        // Running the main looper lets the dialog lay out, so the wheel has a height for the tap
        // position below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提醒周期", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        // A tap one row below the middle moves the wheel to the next value.
        WheelView wheel = dialog.findViewById(R.id.wheel);
        // Half the height plus a seventh of it, where the test takes a seventh as one row: a 350
        // px wheel gives 175 + 50 = 225.
        float below = wheel.getHeight() / 2f + wheel.getHeight() / 7f;
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, below));
        wheel.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10, below));
        // The sure button both reports the current choice and closes the dialog.
        dialog.findViewById(R.id.tv_sure).performClick();
        // The listener gets the index, not the value: start index 1 plus one row gives 2, not 7.
        assertEquals(Arrays.asList(2), chosen);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressBarMovesTowardsItsProgressAndHidesAfterThePass() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        // The horizontal progress bar style is passed as the default style; measure and layout
        // then give the bar a fixed 500 by 20 px size, so each draw pass has a width to work with.
        PerfectProgressBar bar = new PerfectProgressBar(screen, null, android.R.attr.progressBarStyleHorizontal);
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 20);
        // The progress set here is a target, and the drawn progress climbs towards it over the
        // following draw passes.
        bar.setProgress(40);
        Canvas canvas = new Canvas(Bitmap.createBitmap(500, 20, Bitmap.Config.ARGB_8888));
        int before = bar.getProgress();
        for (int i = 0; i < 25; i++) {
            bar.draw(canvas);
        }
        // After 25 passes the progress has grown but has not gone past the target of 40.
        assertTrue(bar.getProgress() > before && bar.getProgress() <= 40);
        bar.setVisibility(View.GONE);
        // Hiding is put off while the pass is still running, so the bar stays visible.
        assertEquals(View.VISIBLE, bar.getVisibility());
        for (int i = 0; i < 30; i++) {
            bar.draw(canvas);
        }
        // Thirty more passes finish it, and the deferred GONE is applied.
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void backViewFinishesItsScreen() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        BackView back = new BackView(screen, Robolectric.buildAttributeSet().build());
        // Called by hand because the view is built in code, not inflated; it is what gives the
        // view its backView id, as the next check shows.
        back.onFinishInflate();
        screen.frame.addView(back);
        assertEquals(R.id.backView, back.getId());
        back.performClick();
        // A click on the view finishes the screen that holds it.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void scrollViewTakesVerticalDragsBeforeItsList() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        PerfectScrollView scroll = new PerfectScrollView(screen);
        PerfectRecycleView list = new PerfectRecycleView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The list is told which scroll view it sits in, and a 2000 px minimum height inside a 600
        // px high scroll view leaves content below to scroll to.
        list.setNestedScrollView(scroll);
        list.setMinimumHeight(2000);
        scroll.addView(list);
        boolean[] listAtTop = {false};
        // A one-element array lets the listener read a flag the test changes later; the listener
        // is asked whether the list is at its top.
        scroll.setRvScrollListener(() -> listAtTop[0]);
        screen.frame.addView(scroll, 400, 600);
        // Running the looper lays out the views before any touch.
        shadowOf(Looper.getMainLooper()).idle();

        // Moves below the touch slop, so only the view's own rule can take them.
        // Up while content remains below: the scroll view takes it.
        scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 300));
        // From y 300 to 295 is a 5 px move up, which the scroll view takes while content remains
        // below.
        assertTrue(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 295)));
        // Down: only when the list is at its top.
        scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 300));
        // A 5 px move down is left to the list while the listener says the list is not at its top.
        assertFalse(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 305)));
        listAtTop[0] = true;
        // Once the list reports its top, a move down (300 to 310) is taken by the scroll view.
        assertTrue(scroll.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 310)));
        // The list still handles a down event sent to it directly.
        assertTrue(list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100)));
    }

    @Test
    public void loadingDialogShowsTheScreensMessageUntilClosed() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        // A null message falls back to the loading string resource.
        screen.showLoading(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog && dialog.isShowing());
        assertEquals(screen.getString(R.string.loading), ((LoadingDialog) dialog).getMsgTextView().getText().toString());
        // A second call while the dialog is showing updates the message of that same dialog
        // instead of opening another one.
        screen.showLoading("提交中");
        assertEquals("提交中", ((TextView) dialog.findViewById(R.id.loadingdialog_msg_tv)).getText().toString());
        // Closing the loading dialog dismisses it.
        screen.closeLoading();
        assertFalse(dialog.isShowing());
    }
}
