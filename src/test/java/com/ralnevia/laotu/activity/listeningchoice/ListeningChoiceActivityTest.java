/*
 * Drives the listening-choice drill on a loaded section with two questions, where a fake media
 * player gives every clip 2000 ms. The test clock moves by whole clip and countdown lengths, so
 * the passage, each question's clip and each question's countdown happen in that order. After the
 * last countdown the answers are sent without a tap, or at once when submit is tapped. The tests
 * then read the result from the started answer screen and check its option colours. Other tests
 * check the passage screen's audio bar against a bound audio service, and the contents screen
 * jumping to a second item.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.service.AudioService;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultVo;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ListeningChoiceActivityTest {
    /**
     * Every clip lasts this long, so each idleFor step is a number of clip lengths plus a small
     * margin that lets the clip's end run.
     */
    private static final int CLIP_MS = 2000;

    /** Runs what the last taps left queued (ButterKnife re-enables its clicks from the main looper). */
    @After
    public void settle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        // Any check of external storage made by the screens finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The fake player reports a 2000 ms duration for any source and a preparation delay of 0.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(CLIP_MS, 0));
    }

    private static void idleFor(int ms) {
        // Moves the looper's clock forward and runs every delayed task that falls due, which is
        // what makes clips end and countdowns tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(int id) {
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    private static int optionColor(RecyclerView options, int position) {
        // Option colour is the text colour of the option row's label. The answer screen uses it to
        // tell chosen from right.
        return ((TextView) row(options, position).findViewById(R.id.child_text_tv)).getCurrentTextColor();
    }

    private static View row(RecyclerView list, int position) {
        // This returns null for a position the layout manager has not laid out, which is why
        // callers wait for a row before touching it.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void passageAndQuestionClipsWithCountdownsThenSubmitsByItself() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningChoiceActivity.class).putExtra("sectionId", "1004");
        ListeningChoiceActivity drill = Robolectric.buildActivity(ListeningChoiceActivity.class, start).setup().get();
        // The section loads asynchronously, so waitFor polls until the title shows the first of
        // two items.
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/2)"));
        RecyclerView questions = drill.findViewById(R.id.listening_radio_rv);

        idleFor(CLIP_MS + 100); // the passage ends, question 1's clip plays
        idleFor(CLIP_MS + 100); // question 1's clip ends: its countdown runs
        TextView countdown = row(questions, 0).findViewById(R.id.count_down_time_tv);
        assertTrue(countdown.isShown());
        // Only the question whose countdown is running has its mask hidden; the next question
        // stays covered until its turn.
        assertEquals(View.GONE, row(questions, 0).findViewById(R.id.item_listening_radio_mask_rl).getVisibility());
        assertEquals(View.VISIBLE, row(questions, 1).findViewById(R.id.item_listening_radio_mask_rl).getVisibility());
        assertTrue(countdown.getText().toString(), countdown.getText().toString().startsWith("答题时间:"));
        RecyclerView options = row(questions, 0).findViewById(R.id.item_listening_radio_text_rv1);
        // Tapping an option records it, but the countdown goes on: the next step still allows
        // question 1's full 8000 ms.
        options.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_radio_text_ll).performClick(); // A: wrong
        shadowOf(Looper.getMainLooper()).idle();

        // 8000 ms for question 1's remaining countdown, then 2000 ms for question 2's clip, plus
        // 100 ms margin: 10100 ms in all.
        idleFor(8000 + CLIP_MS + 100); // question 2's clip, left unanswered
        idleFor(8000 + 100); // its countdown ends: the answer goes by itself
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        Intent answer = shadowOf(drill).getNextStartedActivity();
        assertEquals(ListeningChoiceAnswerActivity.class.getName(), answer.getComponent().getClassName());
        ListeningChoiceResultVo result = (ListeningChoiceResultVo) answer.getSerializableExtra("resultBean");
        assertEquals("A", result.getData().get(0).getUserAnswer());
        // An unanswered question is sent as "|", not as an empty string.
        assertEquals("|", result.getData().get(1).getUserAnswer());
        // The score is 0: the chosen A is wrong and the second question has no answer.
        assertEquals(Integer.valueOf(0), result.getScore());
        // The drill screen shows the new score itself as well as passing it on.
        assertEquals("最近得分0", text(drill, R.id.recent_score_tv));

        // The answer screen is built from the intent the drill started, so it receives the same
        // serialized result.
        ListeningChoiceAnswerActivity shown = Robolectric.buildActivity(ListeningChoiceAnswerActivity.class, answer).setup().get();
        RecyclerView rows = shown.findViewById(R.id.listening_answer_rv);
        waitFor(() -> row(rows, 1) != null);
        RecyclerView firstOptions = row(rows, 0).findViewById(R.id.item_listening_answer_audio_rv);
        assertEquals(color(R.color.color_e02575), optionColor(firstOptions, 0)); // the chosen A: pink
        assertEquals(color(R.color.color_44d7b6), optionColor(firstOptions, 1)); // the right B: green
        TextView second = row(rows, 1).findViewById(R.id.item_listening_answer_question_text_tv1);
        // The unanswered question's text gets the suffix, and its right option is still coloured
        // green.
        assertEquals("Which frequency must the pilot contact?(未做答)", second.getText().toString());
        assertEquals(color(R.color.color_44d7b6),
                optionColor(row(rows, 1).findViewById(R.id.item_listening_answer_audio_rv), 0));
    }

    /** On a phone held sideways a question's row is not laid out yet when its clip starts: its countdown still runs, then the answers go. */
    @Test
    @Config(qualifiers = "w640dp-h360dp")
    public void sidewaysTheCountdownsStillLeadToTheSubmit() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningChoiceActivity.class).putExtra("sectionId", "1004");
        ListeningChoiceActivity drill = Robolectric.buildActivity(ListeningChoiceActivity.class, start).setup().get();
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/2)"));
        // 2 × (2000 + 8000) + 2000 + 300 = 22300 ms, which covers the passage plus two
        // clip-and-countdown pairs with margin.
        idleFor(2 * (CLIP_MS + 8000) + CLIP_MS + 300); // the passage, then each question's clip and countdown
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        assertEquals(ListeningChoiceAnswerActivity.class.getName(), shadowOf(drill).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void originalScreenShowsThePassagePageAndItsAudioBarFollowsTheService() {
        AppTestSupport.login();
        // the system's side of bindService: the screen binds the app's audio service
        AudioService audio = Robolectric.setupService(AudioService.class);
        // Any bindService call for AudioService now connects to this instance's binder, so the
        // screen's audio bar can reach it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AudioService.class), audio.onBind(null));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningChoiceOriginalActivity.class)
                .putExtra("sectionId", "1004").putExtra("index", 1); // as the answer screen's 原文 puts them
        ListeningChoiceOriginalActivity original = Robolectric.buildActivity(ListeningChoiceOriginalActivity.class, start).setup().get();
        waitFor(() -> text(original, R.id.question_title_tv).endsWith("(2/2)"));
        // The passage is shown as a web page, and only the end of the loaded address is checked.
        assertTrue(shadowOf((WebView) original.findViewById(R.id.content_web_view)).getLastLoadedUrl().endsWith("/files/drill/listening1.html"));
        assertEquals(View.VISIBLE, original.findViewById(R.id.layout_audio_player_rl).getVisibility());

        original.findViewById(R.id.audio_player_play_iv).performClick();
        idleFor(1100);
        // After 1100 ms of a 2000 ms clip, the position reads 00:01 and the duration reads 00:02.
        assertEquals("00:01", text(original, R.id.audio_player_time_tv));
        assertEquals("00:02", text(original, R.id.audio_player_duration_tv));
        idleFor(CLIP_MS);
        // After the clip has run out, the position shows 00:00 again.
        assertEquals("00:00", text(original, R.id.audio_player_time_tv)); // the clip ended
    }

    @Test
    public void theContentsJumpToAnItemAndSubmitSendsItsAnswersAtOnce() {
        AppTestSupport.login();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ListeningChoiceActivity.class).putExtra("sectionId", "1004");
        // The controller is kept so the contents screen's intent can be delivered to this same
        // drill as a new intent.
        ActivityController<ListeningChoiceActivity> controller = Robolectric.buildActivity(ListeningChoiceActivity.class, start).setup();
        ListeningChoiceActivity drill = controller.get();
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(1/2)"));
        drill.findViewById(R.id.contents_tv).performClick();
        ListeningChoiceContentsActivity contents = Robolectric.buildActivity(ListeningChoiceContentsActivity.class,
                shadowOf(drill).getNextStartedActivity()).setup().get();
        RecyclerView items = contents.findViewById(R.id.contents_rv);
        waitFor(() -> row(items, 1) != null);
        assertEquals("Speed control", ((TextView) row(items, 1).findViewById(R.id.item_contents_name_tv)).getText().toString());
        row(items, 1).findViewById(R.id.item_contents_ll).performClick();
        // newIntent hands the item chosen in the contents to the running drill, which then
        // switches to (2/2).
        controller.newIntent(shadowOf(contents).getNextStartedActivity());
        waitFor(() -> text(drill, R.id.question_title_tv).endsWith("(2/2)"));

        RecyclerView questions = drill.findViewById(R.id.listening_radio_rv);
        // 2 × 2000 + 200 = 4200 ms: the passage and question 1's clip have ended, and question 1's
        // countdown is running.
        idleFor(2 * CLIP_MS + 200); // the passage and question 1's clip
        // The second question's options are pictures, so their rows show the picture frame.
        RecyclerView pictures = row(questions, 1).findViewById(R.id.item_listening_radio_text_rv1);
        assertEquals(View.VISIBLE, row(pictures, 0).findViewById(R.id.picture_fl).getVisibility());
        RecyclerView options = row(questions, 0).findViewById(R.id.item_listening_radio_text_rv1);
        row(options, 1).findViewById(R.id.item_radio_text_ll).performClick(); // 180 knots: right
        shadowOf(Looper.getMainLooper()).idle();
        // Submit sends the answers without waiting for the remaining countdowns.
        drill.findViewById(R.id.submit_tv).performClick();
        waitFor(() -> shadowOf(drill).peekNextStartedActivity() != null);
        ListeningChoiceResultVo result = (ListeningChoiceResultVo) shadowOf(drill).getNextStartedActivity().getSerializableExtra("resultBean");
        assertEquals("B", result.getData().get(0).getUserAnswer());
        assertEquals("|", result.getData().get(1).getUserAnswer());
        // One of two questions is right, so the score is 50.
        assertEquals(Integer.valueOf(50), result.getScore());
    }
}
