/*
 * Checks the base screens and fragments the library offers: the main screen's exit on a second
 * back press, ChatBaseActivity's orientation, status bar and hook order, RefreshFragment's finish
 * calls, and FragmentUtil's tab switching. The nested screen and fragment classes fill in the
 * abstract hooks with as little as possible and record calls or counts, so the tests can check
 * both the order of the hooks and how many times a listener ran.
 */
package com.melmemex.all.baselib.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.util.FragmentUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The base screens and fragments the library offers other programs. */
@RunWith(RobolectricTestRunner.class)
public class ScreensForOtherProgramsTest {

    /**
     * Toasts use the library's own layout, so the message is read from its tv_msg text view.
     */
    private static String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    @Test
    public void mainScreenExitsOnlyOnASecondBackWithinThreeSeconds() throws InterruptedException {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        // The first back press only shows the exit prompt.
        screen.onBackPressed();
        assertEquals(screen.getString(R.string.click_and_exit_app), lastToast());
        assertFalse(screen.isFinishing());
        // The interval is wall-clock time.
        Thread.sleep(3100);
        // More than three seconds have passed since the first press, so this press counts as a new
        // first press and does not finish the screen.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        // A second press within three seconds finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    public static class ChatScreen extends ChatBaseActivity {
        /**
         * Names of the lifecycle hooks in the order the base class calls them.
         */
        final List<String> hooks = new ArrayList<>();

        @Override
        protected void setContentView() {
            setContentView(new FrameLayout(this));
            hooks.add("content");
        }

        @Override
        protected void getDataFromLocal() {
            hooks.add("local");
        }

        @Override
        protected void initView() {
            hooks.add("views");
        }

        @Override
        protected void initData() {
            hooks.add("data");
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Test
    public void chatScreenIsPortraitWithAClearStatusBar() {
        ChatScreen chat = Robolectric.buildActivity(ChatScreen.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, chat.getRequestedOrientation());
        assertEquals(Color.TRANSPARENT, chat.getWindow().getStatusBarColor());
        // The base class calls the hooks in this order: content, local data, views, then data.
        assertEquals("[content, local, views, data]", chat.hooks.toString());
        // toast shows the given text in the library's toast layout.
        chat.toast("已发送");
        assertEquals("已发送", lastToast());
    }

    public static class ListFragment extends RefreshFragment {
        int refreshes;
        int loads;

        @Override
        protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // The fragment builds its own SmartRefreshLayout into the inherited field, which
            // finishRefresh and the other finish calls then act on.
            smartRefreshLayout = new SmartRefreshLayout(getContext());
            View rows = new View(getContext());
            rows.setClickable(true);
            smartRefreshLayout.addView(rows, new FrameLayout.LayoutParams(-1, -1));
            // Every refresh is counted and finished at once, so the layout can start the next one.
            smartRefreshLayout.setOnRefreshListener(layout -> {
                refreshes++;
                finishRefresh();
            });
            // The first load is finished normally; any later one marks that no more data exists.
            smartRefreshLayout.setOnLoadMoreListener(layout -> {
                loads++;
                if (loads == 1) {
                    finishLoadMore();
                } else {
                    finishNoMore();
                }
            });
            return smartRefreshLayout;
        }

        @Override
        protected void getDataFromLocal() {
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void lazyLoad() {
        }

        /**
         * Drags from y 400 to y 100, 300 px up across the full-size child, and lets go: a pull-up
         * that asks for more data.
         */
        void pullUp() {
            long t = SystemClock.uptimeMillis();
            smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
            smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
            smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 100, 0));
            smartRefreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 100, 0));
        }
    }

    @Test
    public void refreshFragmentFinishesRefreshLoadMoreAndNoMore() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        ListFragment list = new ListFragment();
        // Without a tag, switchcont places the fragment in the host's frame.
        new FragmentUtil().switchcont(screen, list, screen.frame.getId());
        shadowOf(Looper.getMainLooper()).idle();

        // Each refresh is finished by the fragment, so another can start.
        assertTrue(list.smartRefreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.smartRefreshLayout.autoRefresh());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.refreshes);

        // The first load-more finishes normally; the second marks "no more", after which pulling loads nothing.
        list.pullUp();
        list.pullUp();
        list.pullUp();
        // The third pull-up comes after "no more" and reaches no listener, so the count stays at
        // 2.
        assertEquals(2, list.loads);
    }

    public static class Tab extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new View(getContext());
        }
    }

    @Test
    public void fragmentUtilHidesTheOldTabAndShowsTheNew() {
        HostScreen screen = Robolectric.buildActivity(HostScreen.class).setup().get();
        FragmentUtil tabs = new FragmentUtil();
        Tab courses = new Tab();
        Tab words = new Tab();
        int frame = screen.frame.getId();
        // Each tab goes in under its own tag, in the same frame.
        tabs.switchcont(screen, courses, frame, "courses");
        shadowOf(Looper.getMainLooper()).idle();
        tabs.switchcont(screen, words, frame, "words");
        shadowOf(Looper.getMainLooper()).idle();
        // Switching hides the old tab instead of removing it.
        assertTrue(courses.isHidden() && words.isAdded() && !words.isHidden());
        assertEquals(words, screen.getSupportFragmentManager().findFragmentByTag("words"));
        // Switching back shows the hidden tab again and hides the other.
        tabs.switchcont(screen, courses, frame, "courses");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!courses.isHidden() && words.isHidden());
        // Switching back adds nothing new: the manager still holds just the two tabs.
        assertEquals(2, screen.getSupportFragmentManager().getFragments().size());
    }
}
