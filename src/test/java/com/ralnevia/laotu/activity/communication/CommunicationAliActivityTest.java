package com.ralnevia.laotu.activity.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.dialogue.DialogueReportActivity;
import com.ralnevia.laotu.activity.dialogue.Speech;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.dialogue.CommunicationDialogueItemCustomVo;
import com.ralnevia.laotu.utils.CommonUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The simulated call: downloads, role, the call with the user's lines recorded, report and detail, catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CommunicationAliActivityTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The index of the highlighted line of the call, -1 when none is. */
    @SuppressWarnings("unchecked")
    static int highlighted(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        List<CommunicationDialogueItemCustomVo> lines =
                ((BaseQuickAdapter<CommunicationDialogueItemCustomVo, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).isSelectItem()) {
                return i;
            }
        }
        return -1;
    }

    static void play(Duration d) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(d);
    }

    /** Opens the simulated call of section 1018 as CourseDetailsActivity.toQuestion does, after a login. */
    static CommunicationAliActivity openCall() {
        AppTestSupport.server();
        AppTestSupport.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunicationAliActivity.class)
                .putExtra("REQUEST_COD_SECTIONID", "1018").putExtra("sectionId", "1018");
        CommunicationAliActivity call = Robolectric.buildActivity(CommunicationAliActivity.class, intent).setup().get();
        // The overlay is hidden and the start button shown before the section arrives too: wait for the listed lines.
        AppTestSupport.waitFor(() -> call.findViewById(R.id.lly_loading).getVisibility() == View.GONE
                && call.findViewById(R.id.iv_start).getVisibility() == View.VISIBLE && highlighted(call) == 0);
        return call;
    }

    @Test
    public void callDownloadsAllMediaRecordsThePilotsLinesAndReports() throws Exception {
        Speech.hostAudioService();
        CommunicationAliActivity call = openCall();
        // Every substitution item of the section (2 + 1) was downloaded first, each kept under its id.
        assertEquals("加载中3/3", text(call, R.id.skip_tv));
        for (String item : new String[]{"1018011", "1018012", "1018021", "1018"}) {
            assertTrue(item, new File(CommonUtil.getSettingNote(call, item, "videourl")).isFile());
        }
        assertEquals("Simulated Call 模拟通话练习(1/2)", text(call, R.id.tv_pagetitle));

        // The role list: the pilot's version of the call.
        call.findViewById(R.id.lly_top_menu).performClick();
        RecyclerView roles = laidOut(ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view));
        assertEquals(2, roles.getAdapter().getItemCount());
        assertEquals("扮演Ground角色", ((TextView) roles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText());
        roles.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("扮演Pilot角色", text(call, R.id.tv_top_menu_title));

        // The call: the pilot speaks first (silent), the ground's line plays, the pilot's last line (loud).
        // Frames wait for the clock: else the list's smooth scroll, run inside one idle(), would push the clock
        // (and the playback) on by seconds, past the ground's line, depending on when the recorder thread answers.
        ShadowChoreographer.setPaused(true);
        call.findViewById(R.id.iv_start).performClick();
        play(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, call.findViewById(R.id.lly_btm).getVisibility());
        assertEquals(30, ((ProgressBar) call.findViewById(R.id.pb_time)).getMax());
        call.findViewById(R.id.waveLineView).performClick();
        AppTestSupport.waitFor(() -> {
            play(Duration.ofMillis(100));
            return highlighted(call) == 1;
        });
        // One result of the two is in: nothing is submitted yet.
        assertNull(shadowOf(call).peekNextStartedActivity());
        play(Duration.ofMillis(4200));
        assertEquals(2, highlighted(call));
        assertEquals(View.VISIBLE, call.findViewById(R.id.lly_btm).getVisibility());
        ShadowChoreographer.setPaused(false);
        play(Duration.ofMillis(20)); // the frame still due (its barrier holds the main looper's messages)
        Speech.loud();
        Thread.sleep(800);
        call.findViewById(R.id.waveLineView).performClick();
        AppTestSupport.waitFor(() -> shadowOf(call).peekNextStartedActivity() != null);
        Speech.silent();

        Intent toReport = shadowOf(call).getNextStartedActivity();
        assertEquals(DialogueReportActivity.class.getName(), toReport.getComponent().getClassName());
        assertTrue(toReport.getBooleanExtra("mIscmmu", false));
        SoeCompositeVisualResultCustomVo result = (SoeCompositeVisualResultCustomVo) toReport.getSerializableExtra("REQUEST_COD_DATA");
        assertEquals(2, result.getCustomData().size());
        assertEquals(Long.valueOf(101801101), result.getCustomData().get(0).getId());
        assertTrue(result.getCustomData().get(0).getScore() < 20 && result.getCustomData().get(1).getScore() >= 80);

        DialogueReportActivity report = Robolectric.buildActivity(DialogueReportActivity.class, toReport).setup().get();
        assertEquals("模拟通话练习", text(report, R.id.tv_pagetitle));
        assertEquals("最近得分" + result.getScore(), text(call, R.id.tv_score));
        report.findViewById(R.id.tv_more).performClick();
        Intent toDetail = shadowOf(report).getNextStartedActivity();
        assertEquals(CommunicationReportDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        CommunicationReportDetailActivity detail = Robolectric.buildActivity(CommunicationReportDetailActivity.class, toDetail).setup().get();
        RecyclerView rows = laidOut(detail.findViewById(R.id.recycle_view));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(text(detail, R.id.tv_content), ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content))
                .getText().toString().startsWith("Taxi to holding point"));

        // The catalogue picks the second call.
        call.findViewById(R.id.tv_right).performClick();
        Intent toContents = shadowOf(call).getNextStartedActivityForResult().intent;
        CommunicationContentsActivity contents = Robolectric.buildActivity(CommunicationContentsActivity.class, toContents).setup().get();
        AppTestSupport.waitFor(() -> ((RecyclerView) contents.findViewById(R.id.contents_rv)).getAdapter() != null
                && ((RecyclerView) contents.findViewById(R.id.contents_rv)).getAdapter().getItemCount() == 2);
        laidOut(contents.findViewById(R.id.contents_rv)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.item_contents_ll).performClick();
        shadowOf(call).receiveResult(toContents, shadowOf(contents).getResultCode(), shadowOf(contents).getResultIntent());
        assertEquals("Simulated Call 模拟通话练习(2/2)", text(call, R.id.tv_pagetitle));
        assertEquals("扮演Pilot角色", text(call, R.id.tv_top_menu_title));
        assertEquals(0, highlighted(call));
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) call.findViewById(R.id.recycle_view)).getAdapter()).getData().size());
    }
}
