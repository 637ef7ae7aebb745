package com.ralnevia.laotu.activity.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Read from text and recite from recording, each ending in the submitted answer and the report. */
@RunWith(RobolectricTestRunner.class)
public class DialogueReadActivityTest {

    static void pickRoles(DialogueNewActivity hub, int... roles) {
        hub.findViewById(R.id.tv_lx_start).performClick();
        assertEquals(View.VISIBLE, hub.findViewById(R.id.lly_select_js).getVisibility());
        RecyclerView rv = hub.findViewById(R.id.recycle_view_role);
        for (int role : roles) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 400);
            rv.findViewHolderForAdapterPosition(role).itemView.performClick();
        }
    }

    /**
     * From the hub, reads the first drill as the controller (ATC, the first role, picked by default): the line at
     * 4 s silent, the last line (12 s) loud. Answers the hub and the report's intent.
     */
    static Intent readAsController(DialogueNewActivity hub) throws InterruptedException {
        pickRoles(hub);
        hub.findViewById(R.id.tv_ok).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(DialogueReadActivity.class.getName(), intent.getComponent().getClassName());
        DialogueReadActivity read = Robolectric.buildActivity(DialogueReadActivity.class, intent).setup().get();

        // The pilot's line plays (from its start, 0.1 s in); at the controller's line the media stops for the recording.
        DialogueNewActivityTest.play(Duration.ofMillis(4500));
        assertEquals(1, DialogueNewActivityTest.highlighted(read));
        assertEquals(View.VISIBLE, read.findViewById(R.id.lly_btm).getVisibility());
        assertEquals(60, ((ProgressBar) read.findViewById(R.id.pb_time)).getMax());
        DialogueNewActivityTest.play(Duration.ofMillis(2000));
        assertEquals(1, DialogueNewActivityTest.highlighted(read));
        read.findViewById(R.id.waveLineView).performClick();
        // This screen ends the recording on a thread of its own: the next one can start once it has.
        Thread.sleep(300);
        DialogueNewActivityTest.play(Duration.ofMillis(4500));
        assertEquals(3, DialogueNewActivityTest.highlighted(read));
        assertNull(shadowOf(read).peekNextStartedActivity());
        // The recorder has been reading silence since the line began (0.1 s): the user speaks up for 0.8 s.
        Speech.loud();
        Thread.sleep(800);
        read.findViewById(R.id.waveLineView).performClick();
        DialogueNewActivityTest.stopPlaying();
        AppTestSupport.waitFor(() -> shadowOf(read).peekNextStartedActivity() != null);
        Speech.silent();
        assertTrue(read.isFinishing());
        return shadowOf(read).getNextStartedActivity();
    }

    @Test
    public void readFromTextRecordsTheUsersLinesAndOpensTheReport() throws Exception {
        DialogueNewActivity hub = DialogueNewActivityTest.openHub();
        Intent report = readAsController(hub);
        assertEquals(DialogueReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("看文本朗读", report.getStringExtra("mTitle"));
        SoeCompositeVisualResultCustomVo result = (SoeCompositeVisualResultCustomVo) report.getSerializableExtra("REQUEST_COD_DATA");
        assertEquals(2, result.getCustomData().size());
        SoeVisualResultCustomVo silent = result.getCustomData().get(0);
        SoeVisualResultCustomVo loud = result.getCustomData().get(1);
        assertEquals(Long.valueOf(10030102), silent.getId());
        assertEquals(Long.valueOf(10030104), loud.getId());
        assertEquals("ATC", loud.getActorVo().getLabel());
        assertTrue(silent.getScore() + " / " + loud.getScore(), silent.getScore() < 20 && loud.getScore() >= 80);
        assertEquals(Math.round((silent.getScore() + loud.getScore()) / 2), result.getScore().longValue());
    }

    @Test
    public void reciteFromRecordingRecordsEachPilotLineAfterItWasHeard() throws Exception {
        DialogueNewActivity hub = DialogueNewActivityTest.openHub();
        pickRoles(hub, 0, 1);
        TabLayout tabs = hub.findViewById(R.id.table_layout);
        tabs.getTabAt(1).select();
        hub.findViewById(R.id.tv_ok).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(DialogueRecordingActivity.class.getName(), intent.getComponent().getClassName());
        DialogueRecordingActivity recite = Robolectric.buildActivity(DialogueRecordingActivity.class, intent).setup().get();

        // The pilot's line 0 is heard; when the controller's line would begin the user repeats it.
        DialogueNewActivityTest.play(Duration.ofMillis(4500));
        assertEquals(View.VISIBLE, recite.findViewById(R.id.lly_btm).getVisibility());
        recite.findViewById(R.id.waveLineView).performClick();
        DialogueNewActivityTest.play(Duration.ofMillis(8500));
        assertEquals(View.VISIBLE, recite.findViewById(R.id.lly_btm).getVisibility());
        assertEquals(2, DialogueNewActivityTest.highlighted(recite));
        Speech.loud();
        Thread.sleep(800);
        recite.findViewById(R.id.waveLineView).performClick();
        Speech.silent();
        // The last line is the controller's: at the media's end the answers go off.
        DialogueNewActivityTest.play(Duration.ofSeconds(50));
        DialogueNewActivityTest.stopPlaying();
        AppTestSupport.waitFor(() -> shadowOf(recite).peekNextStartedActivity() != null);
        Intent report = shadowOf(recite).getNextStartedActivity();
        assertEquals("听录音复诵", report.getStringExtra("mTitle"));
        SoeCompositeVisualResultCustomVo result = (SoeCompositeVisualResultCustomVo) report.getSerializableExtra("REQUEST_COD_DATA");
        assertEquals(2, result.getCustomData().size());
        assertEquals(Long.valueOf(10030101), result.getCustomData().get(0).getId());
        assertEquals("Pilot", result.getCustomData().get(1).getActorVo().getLabel());
        assertTrue(result.getCustomData().get(0).getScore() < 20 && result.getCustomData().get(1).getScore() >= 80);
    }
}
