/*
 * Tests the word-card section 1013 after a login by code, with the recording and storage
 * permissions granted. openSection builds the activity and waits for card one; say records for a
 * set time and returns the score popup, playing reads the private player through reflection, and
 * swipe sends a horizontal drag. The first test walks one card's features (audio, the follow star,
 * a scored recording, paging and the contents grid) and checks the follow and the score in the
 * server store. The second scores a two-word phrase where only the first word is heard. Both tests
 * use the controller and card set in openSection.
 */
package com.ralnevia.laotu.activity.wordcard;

import static com.ralnevia.laotu.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activity.DrillTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import server.Store;

@RunWith(RobolectricTestRunner.class)
public class WordCardActivityTest {
    /**
     * The controller is kept so the contents test can hand the chosen card back to this same
     * activity through newIntent.
     */
    private ActivityController<WordCardActivity> controller;
    private WordCardActivity card;

    /**
     * Reads a TextView under any root, so the same helper serves the card's decor view and the
     * popup's content view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The word card section as CourseDetailsActivity.toQuestion opens it, after a login with the microphone allowed. */
    @Before
    public void openSection() {
        AppTestSupport.loginByCode("YH", "YH2002", "pass2002");
        // The permissions are granted before the activity starts, so recording begins without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DrillTestSupport.audio();
        controller = Robolectric.buildActivity(WordCardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WordCardActivity.class).putExtra("sectionId", "1013").putExtra("name", "Words and Phrases 单词卡片题")).setup();
        card = controller.get();
        // The full title with "(1/2)" means the first card's data is on screen.
        waitFor(() -> text(card.getWindow().getDecorView(), R.id.question_title_tv).equals("Words and Phrases 单词卡片题(1/2)"));
    }

    /** Says the card's word: recording, evaluation, submit; answers the score popup. */
    private PopupWindow say(long millis) throws InterruptedException {
        DrillTestSupport.click(card.findViewById(R.id.ll_voice));
        // The sleep sets how long the recording runs between the tap on ll_voice and the tap on
        // the wave view; callers use 600 ms and 1000 ms.
        Thread.sleep(millis);
        DrillTestSupport.click(card.findViewById(R.id.word_waving_view));
        // rl_point becomes visible once the score is in; only then is the popup the latest one the
        // application shadow has seen.
        waitFor(() -> card.findViewById(R.id.rl_point).getVisibility() == View.VISIBLE);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private boolean playing() {
        try {
            // mPlayer is private, so it is read by reflection; renaming the field makes this
            // helper fail with an AssertionError.
            Field f = WordCardActivity.class.getDeclaredField("mPlayer");
            f.setAccessible(true);
            // Idling first lets the play request from the click take effect before isPlaying is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            return ((MediaPlayer) f.get(card)).isPlaying();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void swipe(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // The down, move and up events share one start time, 40 ms apart at y 400; the direction
        // comes from fromX to toX.
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 400, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 400, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, toX, 400, 0));
        // Runs the page change the drag posted before the caller reads the card.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Card, its audio, the star, a recording scored and submitted, next / swipe back, the contents. */
    @Test
    public void learnsAWordCardByCard() throws InterruptedException {
        Store store = AppTestSupport.server().store();
        // This id, together with the word or item, is what the store's followed and latestScore
        // lookups take.
        long user = DrillTestSupport.userId("YH2002");
        View root = card.getWindow().getDecorView();
        assertEquals("runway", text(root, R.id.word_card_word_tv));
        assertEquals("[ˈrʌnweɪ]", text(root, R.id.word_card_pronunciation_tv));
        assertEquals("n. 跑道", text(root, R.id.word_card_translated_tv));
        assertEquals("Words and Phrases 单词卡片题", text(root, R.id.thumb_url_tv));
        RecyclerView analysis = card.findViewById(R.id.word_card_analysis_rv);
        assertEquals("A strip of ground where aircraft take off and land.",
                text(DrillTestSupport.row(analysis, 0, 0), R.id.word_card_bilingual_en_tv));

        // play the word, then the analysis; the remark has no recording
        DrillTestSupport.click(card.findViewById(R.id.ll_play));
        assertTrue(playing());
        DrillTestSupport.click(DrillTestSupport.row(analysis, 0, R.id.word_card_bilingual_play_iv));
        assertTrue(playing());
        // The remark row has no recording, so its play button gives the broken-audio toast instead
        // of playing.
        DrillTestSupport.click(DrillTestSupport.row(card.findViewById(R.id.word_card_remarks_rv), 0, R.id.word_card_bilingual_play_iv));
        assertEquals("音频文件损坏！", ShadowToast.getTextOfLatestToast());

        // the star follows the word in the dictionary, and unfollows it
        DrillTestSupport.click(card.findViewById(R.id.word_collection_img));
        // Following is asynchronous, so the store is checked only after the toast.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.followed(user, "runway"));
        DrillTestSupport.click(card.findViewById(R.id.word_collection_img));
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(store.followed(user, "runway"));

        // said loud and clear: 100, stored as the item's score
        DrillTestSupport.microphone();
        PopupWindow popup = say(600);
        assertEquals("100", text(root, R.id.tv_point));
        assertTrue(popup.isShowing());
        assertEquals("100", text(popup.getContentView(), R.id.tv_point_result));
        assertEquals(Integer.valueOf(100), store.latestScore(user, 101301));

        // next (from the popup's own listener), then a swipe back to card 1, which shows its latest score
        DrillTestSupport.click(card.findViewById(R.id.next_question_iv));
        // The next button also closes the score popup.
        assertFalse(popup.isShowing());
        assertEquals("holding point", text(root, R.id.word_card_word_tv));
        int width = root.getResources().getDisplayMetrics().widthPixels;
        // A drag from 10% to 90% of the width, say 108 to 972 on a 1080 px screen, goes back to
        // the previous card.
        swipe(width * 0.1f, width * 0.9f);
        assertEquals("runway", text(root, R.id.word_card_word_tv));
        // Card one comes back with the score the store kept for it.
        assertEquals("最近得分100", text(root, R.id.recent_score_tv));

        // contents: the grid jumps to card 2
        DrillTestSupport.click(card.findViewById(R.id.contents_tv));
        WordCardContentsActivity contents = Robolectric.buildActivity(WordCardContentsActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        RecyclerView grid = contents.findViewById(R.id.contents_rv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
        DrillTestSupport.click(DrillTestSupport.row(grid, 1, R.id.item_contents_ll_grid));
        // newIntent delivers the contents result to the existing card activity, so the title under
        // the same root changes to card 2.
        controller.newIntent(shadowOf(contents).getNextStartedActivity());
        assertEquals("Words and Phrases 单词卡片题(2/2)", text(root, R.id.question_title_tv));
    }

    /** "holding point" with only its first word heard: each word coloured, the four sub-scores and the score 50. */
    @Test
    public void scoresEachWordAndTheSubScores() throws InterruptedException {
        // Moves to card 2, the phrase "holding point".
        DrillTestSupport.click(card.findViewById(R.id.next_question_iv));
        DrillTestSupport.microphone(300);
        PopupWindow popup = say(1000);
        View p = popup.getContentView();
        assertEquals("50", text(card.getWindow().getDecorView(), R.id.tv_point));
        assertEquals("50", text(p, R.id.tv_point_result));
        assertEquals("50", text(p, R.id.tv_pec_acu));
        assertEquals("50", text(p, R.id.tv_pec_quickly));
        assertEquals("50", text(p, R.id.tv_pec_all));
        assertEquals("50", text(p, R.id.tv_pec_right));
        Spanned words = (Spanned) ((TextView) p.findViewById(R.id.tv_word_result)).getText();
        // Each word is followed by a space, so the text ends with one.
        assertEquals("holding point ", words.toString());
        ForegroundColorSpan[] colours = words.getSpans(0, words.length(), ForegroundColorSpan.class);
        // The first word is green and the second pink, matching the javadoc's first-word-heard
        // case.
        assertEquals(0xff44d7b6, colours[0].getForegroundColor());
        assertEquals(0xffe02575, colours[1].getForegroundColor());
    }
}
