/*
 * Opens the vocabulary-by-category screen for a given type after logging in and checks its paging.
 * A first page of five words appears, a pull-up adds two more, and a further pull past the end
 * must keep all seven. The first test also drives the letter side bar, which narrows the list to
 * one word, and opens that word's detail screen with its name and id. The pull and touch helpers
 * send raw MotionEvent sequences to the laid-out views.
 */
package com.ralnevia.laotu.activity.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activities.CollectDetailsActivity;
import com.ralnevia.laotu.adapter.glossary.ClassificationVocaAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Vocabulary by category: the dictionary's category search, page by page through its scroll cursor. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationVocaActivityTest {

    @Test
    public void abbreviationsLoadPageByPageTheSideBarJumpsAndAWordOpensItsDetails() {
        ClassificationVocaActivity voca = open(1);
        RecyclerView list = voca.findViewById(R.id.classification_voca_rv);
        assertEquals("缩略语", ((TextView) voca.findViewById(R.id.classification_voca_type_tv)).getText().toString());
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // The first row shows its letter header, while the second row's header is hidden in this
        // data, so the headers are not repeated on every row.
        assertEquals("A", text(list.getChildAt(0), R.id.classification_voca_sort_letter_tv));
        assertEquals("ATC", text(list.getChildAt(0), R.id.classification_voca_sort_name_tv));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.classification_voca_sort_letter_tv).getVisibility());

        pullUp(voca.findViewById(R.id.classification_voca_srl));
        // The second page adds two words, so the count goes from 5 to 7 and "VOR" sits at index 6.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("VOR", word(list, 6));

        View sideBar = voca.findViewById(R.id.classification_voca_sideBar);
        // x is the bar's centre and y is 19.5/27 of its height, the point the trailing comment
        // marks as "T".
        touch(sideBar, sideBar.getWidth() / 2f, sideBar.getHeight() * 19.5f / 27);   // "T"
        // The touched letter is shown as a lowercase toast.
        assertEquals("t", ShadowToast.getTextOfLatestToast());
        // Both the adapter count and the child count are awaited, so the single row is laid out
        // before its text is read.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("TAF", text(list.getChildAt(0), R.id.classification_voca_sort_name_tv));

        list.getChildAt(0).performClick();
        Intent details = shadowOf(voca).getNextStartedActivity();
        assertEquals(CollectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("TAF", details.getStringExtra("title"));
        // The id travels as a string extra, not a number.
        assertEquals("4", details.getStringExtra("id"));
    }

    @Test
    public void loadingMorePastTheLastPageKeepsTheWordsLoaded() {
        // Type 6 pages the same way, 5 words and then 7, with plain words instead of
        // abbreviations.
        ClassificationVocaActivity voca = open(6);
        RecyclerView list = voca.findViewById(R.id.classification_voca_rv);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 5);
        pullUp(voca.findViewById(R.id.classification_voca_srl));
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 7);
        ViewGroup layout = voca.findViewById(R.id.classification_voca_srl);
        pullUp(layout);
        // Straight after the third pull the indicator shows, so a load is running; once it hides,
        // the list must still hold 7 words with the same first and last entries.
        assertEquals(true, spinning(layout));
        AppTestSupport.waitFor(() -> !spinning(layout));
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("altitude", word(list, 0));
        assertEquals("taxiway", word(list, 6));
    }

    private static ClassificationVocaActivity open(int type) {
        AppTestSupport.login();
        Intent intent = new Intent().putExtra("type", type);
        return Robolectric.buildActivity(ClassificationVocaActivity.class, intent).setup().get();
    }

    /**
     * Reads names from the adapter's data instead of the rows, so positions that are off screen
     * can be checked too.
     */
    private static String word(RecyclerView list, int position) {
        return ((ClassificationVocaAdapter) list.getAdapter()).getData().get(position).getName();
    }

    /** The pull layout shows its progress indicator while a load runs. */
    private static boolean spinning(ViewGroup layout) {
        // Looks only at the layout's direct children and answers true if any of them is a visible
        // ProgressBar.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof ProgressBar && layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The list is scrolled to its end, then a finger drags it up from its middle by 400 px and lets go. */
    private static void pullUp(ViewGroup layout) {
        // Scrolling to the last item and idling the main looper settles the list at its end before
        // the drag starts.
        RecyclerView list = layout.findViewById(R.id.classification_voca_rv);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Eight moves of 50 px, 10 ms apart, carry the finger from the middle to 400 px above it,
        // where the up event at 100 ms releases it.
        for (int step = 1; step <= 8; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 50, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    private static void touch(View view, float x, float y) {
        // A down and an up at the same point, 10 ms apart, are dispatched straight to the view.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}
