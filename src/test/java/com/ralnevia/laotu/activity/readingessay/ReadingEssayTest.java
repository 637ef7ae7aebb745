/*
 * Drives the reading-essay flow for section "1017": passage, question screen with typed and
 * recorded answers, submit, and the correction screen that shows and replays them. Private
 * activity state such as the loaded entity, the answers collected for submit and the correction's
 * player is read by reflection where nothing on screen shows it. A second test builds a result by
 * hand to check which of several answers for one question the correction keeps.
 */
package com.ralnevia.laotu.activity.readingessay;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillTestSupport;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayResultVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadingEssayTest {

    /**
     * The id must name a TextView on the activity's screen; the text is returned as a String.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A screen's state a learner can't see: the upload credentials, the answers held for submit, the player. */
    private static Object field(Activity a, String name) {
        try {
            // getDeclaredField looks only at the activity's own class, not its superclasses; a
            // missing field turns into an AssertionError that carries the cause.
            Field f = a.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds one result entry holding a learner's answer for a question id.
     */
    private static ReadingEssayResultDataVo result(long questionId, String userAnswer) {
        ReadingEssayResultDataVo d = new ReadingEssayResultDataVo();
        d.setQuestionId(questionId);
        d.setUserAnswer(userAnswer);
        return d;
    }

    /** Types one answer, records the other; an emptied box is no answer; the correction shows both and replays the recording. */
    @Test
    public void typesAndRecordsAnswersAndSeesThemCorrected() throws InterruptedException {
        AppTestSupport.login();
        DrillTestSupport.audio();
        // The microphone setup is needed for recording the answer to question 2.
        DrillTestSupport.microphone();
        Activity passage = Robolectric.buildActivity(ReadingEssayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingEssayActivity.class).putExtra("sectionId", "1017")).setup().get();
        waitFor(() -> text(passage, R.id.question_title_tv).endsWith("(1/2)"));
        DrillTestSupport.click(passage.findViewById(R.id.start_tv));
        ReadingEssayQuestionActivity q = Robolectric.buildActivity(ReadingEssayQuestionActivity.class,
                shadowOf(passage).getNextStartedActivity()).setup().get();
        RecyclerView rows = list(q, R.id.read_answer_rv);
        // Submit is only tried once both rows exist and the "entity" field has been filled in.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && field(q, "entity") != null);

        // a box typed in and emptied again is no answer
        EditText first = (EditText) DrillTestSupport.row(rows, 0, R.id.short_question_input_edt);
        first.setText("Mayday");
        // Typing a word and then clearing the box must count as no answer, so submit is refused
        // with the toast asking for a recording.
        first.setText("");
        DrillTestSupport.click(q.findViewById(R.id.submit_tv));
        assertEquals("请先录音", ShadowToast.getTextOfLatestToast());

        // question 1 typed (the last text counts), question 2 recorded and uploaded
        first.setText("It gets");
        // Only the last text set in the box is sent.
        first.setText("It gets priority.");
        DrillTestSupport.click(DrillTestSupport.row(rows, 1, R.id.item_audio_record));
        // The real 300 ms sleep lets the recording run on the wall clock before the main looper is
        // idled.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        DrillTestSupport.click(DrillTestSupport.row(rows, 1, R.id.item_wave));
        // The wait ends once "dataList" holds one answer for each of the two questions.
        waitFor(() -> ((List<?>) field(q, "dataList")).size() == 2);
        // the upload's callbacks (a background thread) closed its loading dialog
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        DrillTestSupport.click(q.findViewById(R.id.submit_tv));
        waitFor(() -> "答题成功".equals(ShadowToast.getTextOfLatestToast()));
        // Both answers are accepted, so the score is 100.
        assertEquals("最近得分100", text(q, R.id.recent_score_tv));
        // the sent answers leave the boxes, which show each question's (now empty) answer again
        assertEquals("", ((EditText) DrillTestSupport.row(rows, 0, R.id.short_question_input_edt)).getText().toString());

        Activity correction = Robolectric.buildActivity(ReadingEssayCorrectionActivity.class, shadowOf(q).getNextStartedActivity())
                .setup().get();
        RecyclerView corrected = list(correction, R.id.read_correction_rv);
        waitFor(() -> corrected.getAdapter().getItemCount() == 2);
        assertEquals("It gets priority.", ((TextView) DrillTestSupport.row(corrected, 0, R.id.short_correction_input_tv)).getText().toString());
        String url = ((TextView) DrillTestSupport.row(corrected, 1, R.id.short_correction_input_tv)).getText().toString();
        // The recorded answer's URL lies on the test server and ends with the section id and
        // question id of question 2.
        assertTrue(url, url.startsWith(AppTestSupport.server().baseUrl()) && url.endsWith("/1017/10170102.wav"));
        DrillTestSupport.click(DrillTestSupport.row(corrected, 1, R.id.item_my_audio));
        // Tapping the recording on the correction screen must start the screen's own MediaPlayer.
        assertTrue(((MediaPlayer) field(correction, "mediaPlayer")).isPlaying());
    }

    /** Of several results for one question, the correction shows the last. */
    @Test
    public void showsTheLastAnswerOfEachQuestion() {
        AppTestSupport.login();
        ReadingEssayResultVo r = new ReadingEssayResultVo();
        r.setScore(50);
        // Question 10170101 has two entries, "Mayday" and then "Priority.", so the list still
        // shows two rows and the first shows "Priority.".
        r.setData(Arrays.asList(result(10170101L, "Mayday"), result(10170102L, "By radio."), result(10170101L, "Priority.")));
        Activity correction = Robolectric.buildActivity(ReadingEssayCorrectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingEssayCorrectionActivity.class)
                        .putExtra("resultBean", r).putExtra("sectionId", "1017").putExtra("index", 0)).setup().get();
        RecyclerView corrected = list(correction, R.id.read_correction_rv);
        waitFor(() -> corrected.getAdapter().getItemCount() == 2);
        assertEquals("Priority.", ((TextView) DrillTestSupport.row(corrected, 0, R.id.short_correction_input_tv)).getText().toString());
        assertEquals("By radio.", ((TextView) DrillTestSupport.row(corrected, 1, R.id.short_correction_input_tv)).getText().toString());
    }
}
