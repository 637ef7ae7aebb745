/*
 * Checks the catalogue of single-choice section 1001 for an account that already has scores, then
 * jumps from it back into the running drill. The drill is launched through a controller so that
 * the catalogue's jump intent can be handed to the same instance with newIntent, rather than
 * starting a second drill. The catalogue is read first as a list, then switched to the grid and
 * tapped there.
 */
package com.ralnevia.laotu.activity.chosequestion;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static com.ralnevia.laotu.activity.DrillScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ChoseQuestionContentsActivityTest {

    /** The catalogue shows points, target and each item's latest score, switches to the grid, and a tap jumps to that item. */
    @Test
    public void showsTheSectionsScoresAndJumpsToAnItem() {
        // This account has latest scores of 80 on item 1 and 95 on item 3 and none on item 2, and
        // the assertions below rely on that.
        AppTestSupport.loginByCode("LT", "LT1002", "pass1002");
        ActivityController<ChoseQuestionActivity> controller = DrillScreens.launch(ChoseQuestionActivity.class, "1001", null);
        ChoseQuestionActivity drill = controller.get();
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/3)"));
        assertEquals("最近得分80", text(drill, R.id.recent_score_tv));
        drill.findViewById(R.id.contents_tv).performClick();
        ChoseQuestionContentsActivity contents = DrillScreens.open(ChoseQuestionContentsActivity.class, shadowOf(drill).getNextStartedActivity());
        RecyclerView list = contents.findViewById(R.id.contents_rv);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("本节已获得积分20", text(contents, R.id.user_point_tv));
        assertTrue(text(contents, R.id.target_point_tv).matches("达标共需要\\d+积分"));
        assertEquals(View.GONE, contents.findViewById(R.id.finish_question_iv).getVisibility());
        assertEquals("80分", ((TextView) DrillScreens.row(list, 0).findViewById(R.id.item_contents_score_tv)).getText().toString());
        // Item 2 has no score, so its score row is hidden instead of showing an empty value.
        assertEquals(View.GONE, DrillScreens.row(list, 1).findViewById(R.id.score_ll).getVisibility());

        contents.findViewById(R.id.layout_change).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        // In grid form the third item's score is read from the grid cell's own view id.
        assertEquals("95分", ((TextView) DrillScreens.row(list, 2).findViewById(R.id.item_contents_score_tv_grid)).getText().toString());
        DrillScreens.tap(list, 2, R.id.item_contents_ll_grid);
        Intent jump = shadowOf(contents).getNextStartedActivity();
        assertEquals("jump", jump.getStringExtra("next"));
        // The jump reaches the drill that is already running as a new intent; idling then lets it
        // move to item 3 and show that item's score of 95.
        controller.newIntent(jump);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(drill, R.id.question_title_tv).endsWith("(3/3)"));
        assertEquals("最近得分95", text(drill, R.id.recent_score_tv));
        controller.destroy();
    }
}
