/*
 * Checks word search. A prefix followed by the keyboard's search action fills the result list from
 * the test dictionary. A tapped row opens CollectDetailsActivity with that word's title and id,
 * and a prefix with no match leaves the list empty. The search helper drives each query.
 */
package com.ralnevia.laotu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnevia.laotu.activities.CollectDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Word search: the IME search action asks the dictionary's prefix completion. */
@RunWith(RobolectricTestRunner.class)
public class SearchImportActivityTest {

    @Test
    public void searchListsTheMatchesAndATapOpensTheWordNoMatchListsNothing() {
        AppTestSupport.login();
        SearchImportActivity search = Robolectric.buildActivity(SearchImportActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.search_list_rv);

        search(search, "alti");
        // Both the adapter count and the laid-out child count are awaited, because getChildAt
        // returns null until the rows are laid out after the asynchronous reply.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("altimeter", ((TextView) list.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals("高度", ((TextView) list.getChildAt(1).findViewById(R.id.content_tv)).getText().toString());

        list.getChildAt(1).performClick();
        // The second row is tapped, so the intent carries that row's title and its id, both as
        // strings.
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(CollectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("altitude", details.getStringExtra("title"));
        assertEquals("40", details.getStringExtra("id"));

        search(search, "zulu");
        // Only the adapter count is awaited here, to show that the new search replaced the two
        // earlier results.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    private static void search(SearchImportActivity search, String text) {
        EditText field = search.findViewById(R.id.search_input_edt);
        field.setText(text);
        // onEditorAction with IME_ACTION_SEARCH calls the field's action listener in the same way
        // the keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
