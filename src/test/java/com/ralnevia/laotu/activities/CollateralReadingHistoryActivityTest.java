/*
 * Opens the reading history screen with different "type" extras and checks the title each one
 * shows, including the title when the extra is absent. On that default screen it reads the three
 * rows' latest scores. From them it recomputes a total and a thresholded sum and checks the
 * summary line and the submit button's visibility. Finally it checks that both submit and back
 * finish the activity.
 */
package com.ralnevia.laotu.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The reading history screen, opened by intent, lists three scores and submits. */
@RunWith(RobolectricTestRunner.class)
public class CollateralReadingHistoryActivityTest {

    private static CollateralReadingHistoryActivity open(Integer type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollateralReadingHistoryActivity.class);
        // With a null type the extra is left out entirely, so the screen's path for a missing
        // extra is tested.
        if (type != null) {
            intent.putExtra("type", type);
        }
        return Robolectric.buildActivity(CollateralReadingHistoryActivity.class, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithItsTitleScoresAndSubmit() {
        assertEquals("Note", text(open(3), R.id.tv_title));
        assertEquals("补充阅读", text(open(2), R.id.tv_title));
        CollateralReadingHistoryActivity history = open(null);
        assertEquals("朗读", text(history, R.id.tv_title));

        // Three rows with their latest score; the tip sums them; submit shows once the scores of 3 and more reach 8.
        RecyclerView rows = history.findViewById(R.id.ry_history);
        assertEquals(3, rows.getChildCount());
        int total = 0;
        int counted = 0;
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals((i + 1) + ".", ((TextView) row.findViewById(R.id.tv_history_num)).getText().toString());
            String tip = ((TextView) row.findViewById(R.id.tv_point_tip)).getText().toString();
            // Strips the text around the number; for example, "最近成绩5分" gives 5.
            int point = Integer.parseInt(tip.replace("最近成绩", "").replace("分", ""));
            total += point;
            // Only scores of 3 or more count. For example, scores 2, 4 and 5 give a total of 11
            // and a counted sum of 9, so submit is expected to be visible.
            counted += point >= 3 ? point : 0;
        }
        assertEquals("本节已获得积分" + total, text(history, R.id.tv_history_tip));
        assertEquals(counted >= 8 ? View.VISIBLE : View.GONE, history.findViewById(R.id.iv_commit).getVisibility());

        history.findViewById(R.id.iv_commit).performClick();
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // isFinishing becomes true once finish() has been called, and that is how the submit
        // click, and later the back click, are confirmed.
        assertTrue(history.isFinishing());
        CollateralReadingHistoryActivity back = open(1);
        back.findViewById(R.id.img_back).performClick();
        assertTrue(back.isFinishing());
    }
}
