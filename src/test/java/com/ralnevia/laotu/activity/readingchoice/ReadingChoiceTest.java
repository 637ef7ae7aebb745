/*
 * Drives the reading-choice flow for section "1009": passage screen, question screen, answer
 * screen and back to the passage, each built from the intent that the screen before it started.
 * The tests cover a submit refused for an unanswered question, picks marked right or wrong by
 * colour, a section that fails to load, and word lookup through the page bridge. They also cover
 * half-done answers kept as a draft and restored, and marking by question id when the result's
 * entries are out of order. Each test logs in first, and those that open the passage call the
 * audio setup too.
 */
package com.ralnevia.laotu.activity.readingchoice;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillTestSupport;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import wendu.webviewjavascriptbridge.WVJBWebView;

@RunWith(RobolectricTestRunner.class)
public class ReadingChoiceTest {

    /**
     * The id must name a TextView on the activity's screen; the result is a String ready for
     * equals checks.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Option o of question q on the question screen. */
    private static void pick(Activity question, int q, int o) {
        // Each question row holds its own nested options list, so the row is found first and its
        // inner RecyclerView is taken from it.
        RecyclerView options = (RecyclerView) DrillTestSupport.row(question.findViewById(R.id.question_rv), q,
                R.id.item_listening_radio_text_rv2);
        DrillTestSupport.click(DrillTestSupport.row(options, o, R.id.item_radio_text_ll));
    }

    /** The colour of option o of question q on the answer screen. */
    private static int colour(Activity answer, int q, int o) {
        // The answer screen nests an options list inside each question row in the same way; the
        // check reads the text colour the marking gave to that option.
        RecyclerView options = (RecyclerView) DrillTestSupport.row(answer.findViewById(R.id.choice_answer_rv), q,
                R.id.item_listening_answer_text_rv);
        return ((TextView) DrillTestSupport.row(options, o, R.id.child_text_tv)).getCurrentTextColor();
    }

    /**
     * Builds one result entry by hand, with the correct letter and the learner's letter for one
     * question id.
     */
    private static ReadingChoiceResultDataVo result(long questionId, String right, String user) {
        ReadingChoiceResultDataVo d = new ReadingChoiceResultDataVo();
        d.setQuestionId(questionId);
        d.setCorrectAnswer(right);
        d.setUserAnswer(user);
        return d;
    }

    /** Passage, then the questions: one left open is refused, then one wrong and one right pick are marked. */
    @Test
    public void answersTheQuestionsOfAPassageAndSeesThemMarked() {
        // Login and the audio setup come before the passage is built, since setup() already loads
        // section "1009".
        AppTestSupport.login();
        DrillTestSupport.audio();
        ActivityController<ReadingChoiceActivity> passage = Robolectric.buildActivity(ReadingChoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingChoiceActivity.class).putExtra("sectionId", "1009")).setup();
        ReadingChoiceActivity p = passage.get();
        // The wait ends on the exact title of the first of two passages.
        waitFor(() -> text(p, R.id.question_title_tv).equals("Fuel Emergency(1/2)"));
        assertTrue(shadowOf(p.<android.webkit.WebView>findViewById(R.id.read_choice_web)).getLastLoadedUrl().endsWith("passage1.html"));
        assertEquals(View.VISIBLE, p.findViewById(R.id.layout_audio_player_rl).getVisibility());
        assertEquals("开始答题", text(p, R.id.start_tv));

        DrillTestSupport.click(p.findViewById(R.id.start_tv));
        // The question screen is built from the intent that the start tap recorded; Robolectric
        // does not launch it by itself.
        ReadingChoiceQuestionActivity q = Robolectric.buildActivity(ReadingChoiceQuestionActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        waitFor(() -> q.<RecyclerView>findViewById(R.id.question_rv).getAdapter().getItemCount() == 2);
        pick(q, 0, 0);
        DrillTestSupport.click(q.findViewById(R.id.submit_tv));
        // Only question 1 has an answer here, so submit is refused with a toast and nothing is
        // sent.
        assertEquals("请完成后再提交", ShadowToast.getTextOfLatestToast());
        pick(q, 0, 1);
        // Switching to option 1 and back to option 0 must leave a single answer for question 1,
        // not one per tap.
        pick(q, 0, 0);   // changed back: still one answer for question 1
        pick(q, 1, 2);
        DrillTestSupport.click(q.findViewById(R.id.submit_tv));
        waitFor(() -> "答题成功".equals(ShadowToast.getTextOfLatestToast()));
        // Question 1 keeps option 0 while option 1 is correct, and question 2 takes option 2,
        // which is correct. One right out of two gives the score of 50.
        assertEquals("最近得分50", text(q, R.id.recent_score_tv));

        Activity answer = Robolectric.buildActivity(ReadingChoiceAnswerActivity.class, shadowOf(q).getNextStartedActivity()).setup().get();
        waitFor(() -> answer.<RecyclerView>findViewById(R.id.choice_answer_rv).getAdapter().getItemCount() == 2);
        int green = ContextCompat.getColor(answer, R.color.color_44d7b6);
        int pink = ContextCompat.getColor(answer, R.color.color_e02575);
        // The chosen wrong option is pink, the correct one is green, and an option that was
        // neither chosen nor correct is not green.
        assertEquals(pink, colour(answer, 0, 0));
        assertEquals(green, colour(answer, 0, 1));
        assertNotEquals(green, colour(answer, 0, 2));
        assertEquals(green, colour(answer, 1, 2));

        // 查看原文: back to the passage
        DrillTestSupport.click(answer.findViewById(R.id.original_ll));
        Intent original = shadowOf(answer).getNextStartedActivity();
        assertEquals(ReadingChoiceActivity.class.getName(), original.getComponent().getClassName());
        // The original-text link is handed back to the same passage controller through newIntent;
        // the title shows the first passage is still shown.
        passage.newIntent(original);
        assertEquals("Fuel Emergency(1/2)", text(p, R.id.question_title_tv));
    }

    /** A section that did not load leaves the passage empty; leaving the screen and coming back keeps it open. */
    @Test
    public void comesBackToAPassageThatDidNotLoad() {
        AppTestSupport.login();
        DrillTestSupport.audio();
        ActivityController<ReadingChoiceActivity> passage = Robolectric.buildActivity(ReadingChoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingChoiceActivity.class).putExtra("sectionId", "999")).setup();
        waitFor(() -> "没有这个小节".equals(ShadowToast.getTextOfLatestToast()));
        // Running the activity through pause, stop, restart and resume after the failed load must
        // leave the start button in place with its first-time label.
        passage.pause().stop().restart().resume();
        assertEquals("开始答题", text(passage.get(), R.id.start_tv));
    }

    /** The page's getSelectText reaches the popup with a plain word; a selection of markup opens nothing. */
    @Test
    public void looksUpPlainWordsSelectedOnThePassage() {
        AppTestSupport.login();
        DrillTestSupport.audio();
        ReadingChoiceActivity p = Robolectric.buildActivity(ReadingChoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingChoiceActivity.class).putExtra("sectionId", "1009")).setup().get();
        waitFor(() -> text(p, R.id.question_title_tv).equals("Fuel Emergency(1/2)"));
        WVJBWebView web = p.findViewById(R.id.read_choice_web);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The selected "word" is markup, a span element, and must open no popup at all.
        web.onMessageFromJs("getSelectText", "{\"word\":\"<span class=\\\"w\\\">fuel</span>\"}", null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        // A plain word opens the popup, whose translation arrives later and so is awaited.
        web.onMessageFromJs("getSelectText", "{\"word\":\"Mayday\"}", null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        waitFor(() -> ((TextView) popup.getContentView().findViewById(R.id.popup_word_translation_content_tv)).getText()
                .toString().equals("n. 遇险呼叫（无线电求救信号）\n"));
    }

    /** Answers left half done are kept as a draft: "查看原文" and "继续答题" bring them back, and they count for submit. */
    @Test
    public void keepsUnsubmittedAnswersAsADraft() {
        AppTestSupport.login();
        DrillTestSupport.audio();
        ActivityController<ReadingChoiceActivity> passage = Robolectric.buildActivity(ReadingChoiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingChoiceActivity.class).putExtra("sectionId", "1009")
                        .putExtra("next", "jump").putExtra("index", 1)).setup();
        ReadingChoiceActivity p = passage.get();
        waitFor(() -> text(p, R.id.question_title_tv).equals("Departure Briefing(2/2)"));
        DrillTestSupport.click(p.findViewById(R.id.start_tv));
        Intent toQuestions = shadowOf(p).getNextStartedActivity();
        ReadingChoiceQuestionActivity q = Robolectric.buildActivity(ReadingChoiceQuestionActivity.class, toQuestions).setup().get();
        waitFor(() -> q.<RecyclerView>findViewById(R.id.question_rv).getAdapter().getItemCount() == 2);
        pick(q, 0, 1);
        // Leaving through the original-text link with only question 1 answered keeps that pick as
        // a draft; the start button then shows its continue label.
        DrillTestSupport.click(q.findViewById(R.id.original_ll));
        passage.newIntent(shadowOf(q).getNextStartedActivity());
        assertEquals("继续答题", text(p, R.id.start_tv));

        DrillTestSupport.click(p.findViewById(R.id.start_tv));
        ReadingChoiceQuestionActivity again = Robolectric.buildActivity(ReadingChoiceQuestionActivity.class,
                shadowOf(p).getNextStartedActivity()).setup().get();
        // The new question screen restores the draft and announces it with a toast; option 1 of
        // question 1 is checked again.
        waitFor(() -> "当前题目未提交或没做完哦，已为您恢复".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView options = (RecyclerView) DrillTestSupport.row(again.findViewById(R.id.question_rv), 0,
                R.id.item_listening_radio_text_rv2);
        assertTrue(((android.widget.CheckBox) DrillTestSupport.row(options, 1, R.id.read_text_check)).isChecked());
        pick(again, 1, 2);
        DrillTestSupport.click(again.findViewById(R.id.submit_tv));
        waitFor(() -> "答题成功".equals(ShadowToast.getTextOfLatestToast()));
        // The restored pick and the new pick for question 2 are both right, so the score is 100.
        assertEquals("最近得分100", text(again, R.id.recent_score_tv));
    }

    /** The answer screen marks each question by its id, whatever the order of the result's entries. */
    @Test
    public void marksEachQuestionByItsId() {
        AppTestSupport.login();
        ReadingChoiceResultVo r = new ReadingChoiceResultVo();
        r.setScore(50);
        // The entries are given in reverse id order: 10090102 (correct C, picked A) first, then
        // 10090101 (correct B, picked B).
        r.setData(Arrays.asList(result(10090102L, "C", "A"), result(10090101L, "B", "B")));
        Activity answer = Robolectric.buildActivity(ReadingChoiceAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingChoiceAnswerActivity.class)
                        .putExtra("resultBean", r).putExtra("sectionId", "1009").putExtra("index", 0)).setup().get();
        waitFor(() -> answer.<RecyclerView>findViewById(R.id.choice_answer_rv).getAdapter().getItemCount() == 2);
        int green = ContextCompat.getColor(answer, R.color.color_44d7b6);
        int pink = ContextCompat.getColor(answer, R.color.color_e02575);
        // Row 0 is question 10090101, so B at option 1 is green. Row 1 is question 10090102, so A
        // at option 0 is pink and C at option 2 is green.
        assertEquals(green, colour(answer, 0, 1));
        assertEquals(pink, colour(answer, 1, 0));
        assertEquals(green, colour(answer, 1, 2));
    }
}
