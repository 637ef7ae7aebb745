/*
 * Runs a full read-from-text session as the controller through
 * DialogueReadActivityTest.readAsController, then opens the report with the intent that session
 * produced. It checks the report against the result object carried in that intent: headline score,
 * four sub-scores, ranking percent, the weakest line in red and the hub's latest score. It then
 * plays the user's recordings in turn and opens the detail screen to check each line's colour.
 * Last, it destroys the report and expects AudioService to be stopped. The audio service is hosted
 * first, and the media player hooks are set just before the play tap, so only the report's players
 * are collected.
 */
package com.ralnevia.laotu.activity.dialogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.SoeCompositeVisualResultCustomVo;
import com.ralnevia.laotu.service.AudioService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The report (scores, weakest line, the recordings in turn) and its detail. */
@RunWith(RobolectricTestRunner.class)
public class DialogueReportActivityTest {

    @Test
    public void reportShowsTheScoresPlaysTheRecordingsAndDetailsEachLine() throws Exception {
        Speech.hostAudioService();
        DialogueNewActivity hub = DialogueNewActivityTest.openHub();
        Intent intent = DialogueReadActivityTest.readAsController(hub);
        SoeCompositeVisualResultCustomVo result = (SoeCompositeVisualResultCustomVo) intent.getSerializableExtra("REQUEST_COD_DATA");
        // The controller is kept, not only the activity, so the report can be destroyed at the
        // end.
        ActivityController<DialogueReportActivity> screen = Robolectric.buildActivity(DialogueReportActivity.class, intent).setup();
        DialogueReportActivity report = screen.get();

        assertEquals("看文本朗读", DialogueNewActivityTest.text(report, R.id.tv_pagetitle));
        // Each expected text is built from the same result field the screen shows: the total score
        // as is, each sub-score cut to an int, and the ranking with a percent sign.
        assertEquals("" + result.getScore(), DialogueNewActivityTest.text(report, R.id.tv_score));
        assertEquals("" + result.getPronAccuracy().intValue(), DialogueNewActivityTest.text(report, R.id.tv_jzd));
        assertEquals("" + result.getPronFluency().intValue(), DialogueNewActivityTest.text(report, R.id.tv_lld));
        assertEquals("" + result.getPronCompletion().intValue(), DialogueNewActivityTest.text(report, R.id.tv_wzd));
        assertEquals("" + result.getPronCorrect().intValue(), DialogueNewActivityTest.text(report, R.id.tv_zqd));
        assertEquals(result.getRankingPercent() + "%", DialogueNewActivityTest.text(report, R.id.tv_bfb));
        // The weakest line (the silent one) in red words; the hub shows the new latest score.
        Spanned weakest = (Spanned) ((TextView) report.findViewById(R.id.tv_tilte)).getText();
        assertTrue(weakest.toString(), weakest.toString().startsWith("CCA123, wind 360 degrees"));
        // Only the first colour span over characters 0 to 6 is checked; it must be the same red
        // that the detail screen uses for scores below 80.
        assertEquals(Color.parseColor("#e02575"), weakest.getSpans(0, 6, ForegroundColorSpan.class)[0].getForegroundColor());
        // The hub is still alive under the report and must already show the new total after its
        // label.
        assertEquals("最近得分" + result.getScore(), DialogueNewActivityTest.text(hub, R.id.tv_score));

        // "Play recordings": the user's two recordings, one after the other.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        report.findViewById(R.id.tv_player_start).performClick();
        // With every medium 1000 ms long, 500 ms in only the first recording has a player, and by
        // 1500 ms the second player exists for the next recording.
        DialogueNewActivityTest.play(Duration.ofMillis(500));
        assertEquals(1, players.size());
        DialogueNewActivityTest.play(Duration.ofMillis(1000));
        assertEquals(2, players.size());
        DialogueNewActivityTest.stopPlaying();
        // Players are matched to recordings by order: player i must play the audio URL of result
        // entry i.
        for (int i = 0; i < 2; i++) {
            assertEquals(DataSource.toDataSource(report, Uri.parse(result.getData().get(i).getAudioUrl())), players.get(i).getDataSource());
        }

        // The detail: each scored line with its actor, its score coloured (red below 80, green from 80).
        report.findViewById(R.id.tv_more).performClick();
        Intent toDetail = shadowOf(report).getNextStartedActivity();
        assertEquals(DialogueReportDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        DialogueReportDetailActivity detail = Robolectric.buildActivity(DialogueReportDetailActivity.class, toDetail).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recycle_view);
        // A 4000 px tall layout binds both rows, so their holders are not null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        assertEquals(2, rows.getAdapter().getItemCount());
        TextView low = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_score);
        TextView high = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_score);
        // Row 0 is the silent line, whose score stays under 20 in the read test, so it is red; row
        // 1 is the loud line at 80 or more, so it is green.
        assertEquals(Color.parseColor("#e02575"), low.getCurrentTextColor());
        assertEquals(Color.parseColor("#44d7b6"), high.getCurrentTextColor());
        TextView words = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content);
        assertTrue(words.getText().toString(), words.getText().toString().startsWith("CCA123, contact departure"));

        // Leaving the report stops the audio service that it started.
        screen.destroy();
        // The stop request made while the report is destroyed is the next stopped service the
        // shadow reports.
        assertEquals(AudioService.class.getName(), shadowOf(report).getNextStoppedService().getComponent().getClassName());
    }
}
