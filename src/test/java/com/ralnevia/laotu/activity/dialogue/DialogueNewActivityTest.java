package com.ralnevia.laotu.activity.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Dialog;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.time.Duration;
import java.util.List;

/** The dialogue hub (media download and play, lines following the time, catalogue, stepping, score). */
@RunWith(RobolectricTestRunner.class)
public class DialogueNewActivityTest {

    /** Opens the hub of the dialogue section 1003 as CourseDetailsActivity.toQuestion does, after a login. */
    static DialogueNewActivity openHub() {
        AppTestSupport.server();
        AppTestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogueNewActivity.class)
                .putExtra("REQUEST_COD_SECTIONID", "1003").putExtra("sectionId", "1003");
        ActivityController<DialogueNewActivity> c = Robolectric.buildActivity(DialogueNewActivity.class, intent).setup();
        DialogueNewActivity hub = c.get();
        // The overlay is hidden and the start button shown before the section arrives too: wait for the listed lines.
        AppTestSupport.waitFor(() -> hub.findViewById(R.id.iv_start).getVisibility() == View.VISIBLE
                && hub.findViewById(R.id.lly_loading).getVisibility() == View.GONE && highlighted(hub) == 0);
        return hub;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The index of the highlighted chat line, -1 when none is. */
    @SuppressWarnings("unchecked")
    static int highlighted(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        List<DialogueItemCustomVo> lines = ((BaseQuickAdapter<DialogueItemCustomVo, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).isSelectItem()) {
                return i;
            }
        }
        return -1;
    }

    static void clickLine(android.app.Activity a, int line) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(line).itemView.performClick();
    }

    /**
     * The media plays on by d, a frame at a time. Frames wait for the clock from now on: else each frame of the
     * list's smooth scroll (it runs for seconds) would push the clock, and the playback, on by a frame delay.
     * The frames are stepped through, since a frame's barrier holds the player's ticks until the frame has run.
     */
    static void play(Duration d) {
        ShadowChoreographer.setPaused(true);
        Duration frame = ShadowChoreographer.getFrameDelay();
        for (Duration left = d; !left.isNegative() && !left.isZero(); left = left.minus(frame)) {
            shadowOf(Looper.getMainLooper()).idleFor(left.compareTo(frame) < 0 ? left : frame);
        }
    }

    /** Frames run at once again (before waiting on other threads with idle()); the frame still due runs first. */
    static void stopPlaying() {
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    @Test
    public void hubPlaysTheDrillFollowsItsLinesAndPicksOthers() {
        DialogueNewActivity hub = openHub();
        assertEquals("Dialogue 对话题(1/2)", text(hub, R.id.tv_pagetitle));
        // The latest score of this drill (none yet shows 0; other tests' answers may have set one).
        Integer latest = AppTestSupport.server().store().latestScore(LoginUserInfoUtil.getLoginUserInfoBean().getId(), 100301);
        assertEquals("最近得分" + (latest == null ? 0 : latest), text(hub, R.id.tv_score));
        String media = CommonUtil.getSettingNote(hub, "100301", "videourl");
        assertTrue(media, new File(media).isFile());

        // Play: lines start at 0, 4000, 8000, 12000 ms (running sums of the answer times).
        hub.findViewById(R.id.iv_start).performClick();
        play(Duration.ofMillis(4300));
        assertEquals(1, highlighted(hub));
        assertEquals(View.GONE, hub.findViewById(R.id.iv_start).getVisibility());
        // A tap on line 2 seeks to 8 s: 4.1 s later the line at 12 s is reached.
        clickLine(hub, 2);
        assertEquals(2, highlighted(hub));
        play(Duration.ofMillis(4100));
        assertEquals(3, highlighted(hub));
        stopPlaying();

        // The catalogue picks the second drill (an audio drill): downloaded and shown.
        hub.findViewById(R.id.tv_right).performClick();
        Intent toContents = shadowOf(hub).getNextStartedActivityForResult().intent;
        DialogueContentsActivity contents = Robolectric.buildActivity(DialogueContentsActivity.class, toContents).setup().get();
        AppTestSupport.waitFor(() -> ((RecyclerView) contents.findViewById(R.id.contents_rv)).getAdapter() != null
                && ((RecyclerView) contents.findViewById(R.id.contents_rv)).getAdapter().getItemCount() == 2);
        RecyclerView list = contents.findViewById(R.id.contents_rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_contents_ll).performClick();
        assertTrue(contents.isFinishing());
        shadowOf(hub).receiveResult(toContents, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
        AppTestSupport.waitFor(() -> hub.findViewById(R.id.lly_loading).getVisibility() == View.GONE
                && !CommonUtil.getSettingNote(hub, "100302", "videourl").isEmpty());
        assertEquals("Dialogue 对话题(2/2)", text(hub, R.id.tv_pagetitle));
        assertEquals(0, highlighted(hub));

        // Previous drill; before the first and past the last one the step goes to the course screen,
        // whose answer (the neighbour section's name) is confirmed in a dialog.
        Steps steps = new Steps();
        EventBus.getDefault().register(steps);
        hub.findViewById(R.id.tv_rs_next_left).performClick();
        assertEquals("Dialogue 对话题(1/2)", text(hub, R.id.tv_pagetitle));
        hub.findViewById(R.id.tv_rs_next_left).performClick();
        hub.findViewById(R.id.tv_rs_next).performClick();
        hub.findViewById(R.id.tv_rs_next).performClick();
        assertEquals(Arrays.asList("up", "next"), steps.seen);
        EventBus.getDefault().post("Choice Questions 单项选择题", "showDialog");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Choice Questions 单项选择题", ((TextView) dialog.findViewById(R.id.dialog_next_name_tv)).getText().toString());
        dialog.findViewById(R.id.dialog_next_ok_btn).performClick();
        EventBus.getDefault().unregister(steps);
        assertEquals(Arrays.asList("up", "next", "toQuestionListener"), steps.seen);
        assertTrue(hub.isFinishing());
    }

    /** Stands for the course screen on the bus: the step requests and confirmations it receives. */
    public static class Steps {
        final List<String> seen = new ArrayList<>();

        @Subscriber(tag = "toQuestionEvent")
        public void step(String direction) {
            seen.add(direction);
        }

        @Subscriber(tag = "toQuestionListener")
        public void go(String s) {
            seen.add(s);
        }
    }
}
