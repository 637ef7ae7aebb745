/*
 * Drives the credits screen of account LT1002 through Robolectric, reaching it from the home
 * screen's credits entry and waiting until the per-drill-type list has rows. The bar list and the
 * detail list are read straight from the data of the two RecyclerView adapters, so each check
 * compares server-derived numbers, not pixels. One test checks the first page of ten weekly bars,
 * the selected newest week and a tap on another week. The other drags the histogram's refresh
 * layout sideways to load the older page and then reload the first.
 */
package com.ralnevia.laotu;

import static com.ralnevia.laotu.AppTestSupport.text;
import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnevia.laotu.swagger.codegen.dto.UserDrillTypeVo;
import com.ralnevia.laotu.swagger.codegen.dto.UserPeriodStatisticsItemVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * Credits of LT1002 (刘洋): seeded points, 10 a submission, from 2 to 55 days ago and one 90 days ago, so
 * the weekly periods fill more than one page of 10.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditsActivityTest {

    /**
     * Logs in, opens home, taps the credits entry and checks that the started intent targets
     * CreditsActivity before building that activity from the very same intent, so it carries the
     * login extras.
     */
    private static CreditsActivity openCredits() {
        Intent intent = AppTestSupport.loginByCode("LT", "LT1002", "pass1002");
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
        home.findViewById(R.id.linear_credits).performClick();
        Intent credits = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditsActivity.class.getName(), credits.getComponent().getClassName());
        CreditsActivity screen = Robolectric.buildActivity(CreditsActivity.class, credits).setup().get();
        // The detail list fills asynchronously; returning only after it has rows means the first
        // page of bars has arrived too.
        waitFor(() -> detail(screen).size() > 0);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static List<UserPeriodStatisticsItemVo> bars(CreditsActivity screen) {
        // The unchecked cast relies on the histogram adapter being a BaseQuickAdapter of period
        // items; getData returns its live list, so later reads see reloads.
        return ((BaseQuickAdapter<UserPeriodStatisticsItemVo, ?>) ((RecyclerView)
                screen.findViewById(R.id.histogram_recycleView)).getAdapter()).getData();
    }

    @SuppressWarnings("unchecked")
    private static List<UserDrillTypeVo> detail(CreditsActivity screen) {
        return ((BaseQuickAdapter<UserDrillTypeVo, ?>) ((RecyclerView)
                screen.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /**
     * Adds up the total points of every bar; with 10 points a submission, 120 means twelve seeded
     * submissions inside the ten shown weeks.
     */
    private static long sum(List<UserPeriodStatisticsItemVo> bars) {
        long sum = 0;
        for (UserPeriodStatisticsItemVo bar : bars) {
            sum += bar.getTotalPoint();
        }
        return sum;
    }

    @Test
    public void periodsShowAsBarsAndTheSelectedPeriodsPointsPerDrillType() {
        CreditsActivity screen = openCredits();
        List<UserPeriodStatisticsItemVo> bars = bars(screen);
        // Ten weeks reach back at least 63 days, covering every submission from 2 to 55 days ago
        // but not the one 90 days ago.
        assertEquals(10, bars.size());
        assertEquals(120, sum(bars));
        // The newest week is on the right and selected: its dates, target and total head the screen.
        Calendar monday = Calendar.getInstance();
        // Steps back to this week's Monday: DAY_OF_WEEK is 2 on Monday, giving (2+5)%7 = 0 days; 1
        // on Sunday, giving 6 days; 4 on Wednesday, giving 2.
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        assertEquals(day.format(monday.getTime()) + "~" + day.format(sunday.getTime()), text(screen, R.id.tv_time));
        assertEquals("达标共需要30分", text(screen, R.id.tv_targetPoint));
        // Index 9 is the rightmost of the ten bars, the newest week.
        assertTrue(bars.get(9).getChick());

        // Tapping a week with points shows its points per drill type.
        int week = 0;
        // Finds the leftmost week with points; the sum of 120 above guarantees the loop stops
        // inside the list.
        while (bars.get(week).getTotalPoint() == 0) {
            week++;
        }
        RecyclerView histogram = screen.findViewById(R.id.histogram_recycleView);
        // Scrolling and idling the looper lays out the target position, since
        // findViewHolderForAdapterPosition returns a holder only for laid-out items.
        histogram.scrollToPosition(week);
        shadowOf(Looper.getMainLooper()).idle();
        histogram.findViewHolderForAdapterPosition(week).itemView.performClick();
        int tapped = bars.get(week).getTotalPoint();
        // The detail list reloads asynchronously; its points summing to the tapped week's total
        // shows that week's rows have replaced the newest week's.
        waitFor(() -> {
            long points = 0;
            for (UserDrillTypeVo row : detail(screen)) {
                points += row.getTotalPoint();
            }
            return points == tapped;
        });
        assertEquals("" + tapped, text(screen, R.id.tv_totalPoint));
        assertTrue(bars.get(week).getChick());
        View first = ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(0);
        UserDrillTypeVo row = detail(screen).get(0);
        // Each row's name shows the drill name followed by its drill count in full-width
        // parentheses, and the score shows the points with a leading plus.
        assertEquals(row.getDrillName() + "（" + row.getDrillCount() + "题）",
                ((TextView) first.findViewById(R.id.item_credits_name_tv)).getText().toString());
        assertEquals("+" + row.getTotalPoint(), ((TextView) first.findViewById(R.id.item_credits_score_tv)).getText().toString());
    }

    @Test
    public void leftPullLoadsTheOlderPageAndRightPullReloadsTheFirst() {
        CreditsActivity screen = openCredits();
        RecyclerView histogram = screen.findViewById(R.id.histogram_recycleView);
        View layout = screen.findViewById(R.id.horizontal_refresh);

        // The left end must be in view for a rightward drag to count as a pull at the start of the
        // list.
        histogram.scrollToPosition(0);
        pull(layout, 300);
        waitFor(() -> bars(screen).size() > 10);
        int weeks = bars(screen).size();
        // The extra 10 points are the submission 90 days ago, which falls only in the older page.
        assertEquals(130, sum(bars(screen)));
        // the older weeks are added on the left; the selection stays on the newest
        assertTrue(bars(screen).get(weeks - 1).getChick());

        // Scrolling to the last bar puts the list at its right end, so a leftward drag reloads the
        // first page, dropping the older weeks and their 10 points.
        histogram.scrollToPosition(weeks - 1);
        pull(layout, -300);
        waitFor(() -> bars(screen).size() == 10);
        assertEquals(120, sum(bars(screen)));
    }

    /** A sideways drag across the layout: positive dx pulls at the left end, negative at the right. */
    private static void pull(View layout, float dx) {
        // Idling first flushes pending layout so getWidth and getHeight hold real sizes for the
        // touch coordinates.
        shadowOf(Looper.getMainLooper()).idle();
        // Starts 10 pixels inside the edge the drag moves away from, then moves in two steps to dx
        // and lifts, each event 10 ms later; the final idle runs whatever refresh the gesture
        // triggered.
        float x = dx > 0 ? 10 : layout.getWidth() - 10;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
