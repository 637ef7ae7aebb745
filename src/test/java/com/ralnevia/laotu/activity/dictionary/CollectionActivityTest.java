/*
 * Seeds the test server's store with 21 follows for one logged-in account and checks the
 * followed-words screen. The first page holds 20 words and a pull-up brings the 21st. The
 * time-order button reloads the list in the other order, and the delete button unfollows both on
 * screen and in the store. Unfollowing and following again from the detail screen moves the word
 * when the list comes back. The second test keeps the server down during the page-2 load and
 * checks that the next pull asks for that page again. Helpers find the account id by its code,
 * read words from the adapter's data and drag the list up.
 */
package com.ralnevia.laotu.activity.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activities.CollectDetailsActivity;
import com.ralnevia.laotu.adapter.glossary.CollectionAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.Account;
import server.Store;

/** Followed words: the user's follows page by page, in either time order; unfollow, follow again, refresh. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    /**
     * 21 words, one more than the 20 shown on the first page, so exactly one word is left for page
     * 2.
     */
    private static final String[] WORDS = {"ATC", "ATIS", "METAR", "TAF", "NOTAM", "ILS", "VOR", "turbulence", "crosswind",
            "windshear", "visibility", "thunderstorm", "icing", "fog", "readback", "squawk", "roger", "wilco", "mayday",
            "pan-pan", "affirm"};

    @Test
    public void followedWordsPageSortUnfollowAndFollowAgainFromTheDetails() {
        AppTestSupport.loginByCode("YH", "YH2001", "pass2001");
        Store store = AppTestSupport.server().store();
        // The store keys follows by account id, so the login code is turned into that id first.
        long user = account(store, "YH2001");
        for (String w : WORDS) {
            store.follow(user, w);
        }
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.collection_rv);
        AppTestSupport.waitFor(() -> words(list).size() == 20);
        // "affirm", followed last, comes first, and "ATC", followed first, lands at index 20, so
        // the default order is newest first.
        assertEquals("affirm", words(list).get(0));
        pullUp(collection.findViewById(R.id.collection_srl), list);
        AppTestSupport.waitFor(() -> words(list).size() == 21);
        assertEquals("ATC", words(list).get(20));

        // The tap reloads the list from page 1 in the other order: 20 words with "ATC" first.
        collection.findViewById(R.id.add_time_tv).performClick();
        AppTestSupport.waitFor(() -> words(list).size() == 20 && words(list).get(0).equals("ATC"));

        // Row 0's delete button removes "ATC", which moves "ATIS" to the top and removes the
        // follow from the store.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        AppTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ATIS", words(list).get(0));
        assertFalse(store.followed(user, "ATC"));

        row(list, 0).findViewById(R.id.item_collection_ll).performClick();
        Intent open = shadowOf(collection).getNextStartedActivity();
        assertEquals(CollectDetailsActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<CollectDetailsActivity> details = Robolectric.buildActivity(CollectDetailsActivity.class, open).setup();
        View star = details.get().findViewById(R.id.word_collection_img);
        TextView translation = details.get().findViewById(R.id.word_card_translated_tv);
        // Waiting for the translation means the word's details have loaded, so the star reflects
        // the current follow state before it is tapped.
        AppTestSupport.waitFor(() -> translation.getText().length() > 0);
        star.performClick();
        // Unfollowing and then following again gives "ATIS" the newest follow time.
        AppTestSupport.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        star.performClick();
        AppTestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the details close, the list reloads oldest first: 20 words remain after the delete,
        // all on one page, with "METAR" first and the refollowed "ATIS" last at index 19.
        details.pause().stop().destroy();
        AppTestSupport.waitFor(() -> words(list).size() == 20 && words(list).get(0).equals("METAR"));
        assertEquals("ATIS", words(list).get(19));
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainByTheNextPull() {
        AppTestSupport.loginByCode("YH", "YH2001", "pass2001");
        Store store = AppTestSupport.server().store();
        long user = account(store, "YH2001");
        for (String w : WORDS) {
            store.follow(user, w);
        }
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.collection_rv);
        ViewGroup layout = collection.findViewById(R.id.collection_srl);
        AppTestSupport.waitFor(() -> words(list).size() == 20);
        // While this block runs the server is unreachable, so the page-2 request fails.
        AppTestSupport.whileServerDown(() -> { // page 2 fails
            pullUp(layout, list);
            // the footer spinner, brought to the front by the pull, goes when the failure lands
            AppTestSupport.waitFor(() -> layout.getChildAt(layout.getChildCount() - 1).getVisibility() != View.VISIBLE);
        });
        // With the server back, the same pull must request page 2 again and bring in the 21st
        // word.
        pullUp(layout, list);
        AppTestSupport.waitFor(() -> words(list).size() == 21);
    }

    /**
     * Fails the test at once with the code as its message if no seeded account has that code.
     */
    static long account(Store store, String code) {
        for (Account a : store.accounts()) {
            if (code.equals(a.code)) {
                return a.id;
            }
        }
        throw new AssertionError(code);
    }

    /** The row at a position, scrolled into view as a finger would. */
    private static View row(RecyclerView list, int position) {
        // Scrolling to the position and idling the main looper binds its holder before it is
        // fetched; otherwise the lookup could return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> words(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The adapter's data is read as plain objects, so each item is cast to DictionaryItemVo to
        // get its text.
        for (Object item : ((CollectionAdapter) list.getAdapter()).getData()) {
            out.add(((com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo) item).getText());
        }
        return out;
    }

    /** The list is scrolled to its end, then a finger drags it up by 400 px and lets go. */
    private static void pullUp(ViewGroup layout, RecyclerView list) {
        // Scrolling to the last item and idling first lets the 400 px drag start from the list's
        // end, through eight 50 px moves 10 ms apart.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 50, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
