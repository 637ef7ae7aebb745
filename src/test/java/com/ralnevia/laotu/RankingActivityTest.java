/*
 * Opens the ranking screen of LT1002 from home and checks its point totals, its percentile and the
 * two ranked lists. The expected percentile is recomputed from the test server's store rather than
 * fixed, and each list is read as name-plus-points strings from its laid-out rows. The section and
 * company radio buttons switch the one RecyclerView between the org's three accounts and the
 * company's four, and switching back restores the same company rows.
 */
package com.ralnevia.laotu;

import static com.ralnevia.laotu.AppTestSupport.text;
import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.Account;
import server.Store;

/**
 * Ranking of LT1002 (刘洋, 蓝天航空, org 飞行一部): 80 points in the last 30 days, 130 in all. The company has
 * four accounts, the org three (陈静 is in 飞行二部).
 */
@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @Test
    public void pointsPercentileAndTheCompanyAndOrgListsSwitchedByTheRadioGroup() {
        Intent intent = AppTestSupport.loginByCode("LT", "LT1002", "pass1002");
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, intent).setup().get();
        home.findViewById(R.id.linear_ranking).performClick();
        Intent ranking = shadowOf(home).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), ranking.getComponent().getClassName());
        RankingActivity screen = Robolectric.buildActivity(RankingActivity.class, ranking).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The ranking list loads asynchronously; the adapter gaining items marks the response as
        // handled.
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        assertEquals("+ 80", text(screen, R.id.tv_lastThirtyDaysPoint));
        assertEquals("130分  ", text(screen, R.id.tv_totalPoint));
        // Account id 4 is the one logged in here; its percentile is compared with the store's own
        // count.
        assertEquals(percentBelow(4) + "%", text(screen, R.id.tv_totalPointRankPercent));
        List<String> company = rows(list);
        assertEquals(4, company.size());
        assertEquals(true, company.contains("刘洋 +80") && company.contains("陈静 +40"));
        // Row numbers are zero-padded to two digits, so the first row shows 01.
        assertEquals("01", ((TextView) list.getChildAt(0).findViewById(R.id.number_tv)).getText().toString());

        // The section button switches the same list to the org ranking, which leaves out the
        // account in the other org.
        screen.findViewById(R.id.section_btn).performClick();
        List<String> org = rows(list);
        assertEquals(3, org.size());
        assertEquals(false, org.contains("陈静 +40"));

        screen.findViewById(R.id.company_btn).performClick();
        // Switching back must show exactly the same company rows in the same order.
        assertEquals(company, rows(list));
    }

    /** Share of the other accounts with fewer points in all, in whole percent. */
    private static long percentBelow(long userId) {
        Store store = AppTestSupport.server().store();
        // Null bounds take the account's points over all time, matching the 130 shown in total.
        long mine = store.points(userId, null, null);
        int below = 0;
        for (Account o : store.accounts()) {
            if (o.id != userId && store.points(o.id, null, null) < mine) {
                below++;
            }
        }
        // Counts every account in the store except this one, with integer division; for example 2
        // of 7 others gives 200 / 7 = 28. The store needs at least two accounts, or the divisor is
        // zero.
        return below * 100L / (store.accounts().size() - 1);
    }

    /** "name +points" of each row shown. */
    private static List<String> rows(RecyclerView list) {
        // Idling first lets a pending switch of the list re-lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.name_tv)).getText() + " "
                    + ((TextView) row.findViewById(R.id.point_tv)).getText());
        }
        return out;
    }
}
