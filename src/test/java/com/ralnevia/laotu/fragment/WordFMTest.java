/*
 * Opens the home screen after a login, switches to the word tab, and checks that the search box,
 * the six category links and the collection link start the right activities. The next helper takes
 * the started intents one at a time.
 */
package com.ralnevia.laotu.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.ralnevia.laotu.AppTestSupport;
import com.ralnevia.laotu.MainHomeActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.SearchImportActivity;
import com.ralnevia.laotu.activity.dictionary.ClassificationVocaActivity;
import com.ralnevia.laotu.activity.dictionary.CollectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The word tab of the home screen, reached after logging in. */
@RunWith(RobolectricTestRunner.class)
public class WordFMTest {

    @Test
    public void wordTabOpensSearchTheSixCategoriesAndTheCollection() {
        MainHomeActivity home = Robolectric.buildActivity(MainHomeActivity.class, AppTestSupport.login()).setup().get();
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        home.findViewById(R.id.search_input_edt).performClick();
        assertEquals(SearchImportActivity.class.getName(), next(home).getComponent().getClassName());

        int[] links = {R.id.abbreviations_tv, R.id.weather_vocabulary_tv, R.id.ICAO_vocabulary_tv,
                R.id.medical_vocabulary_tv, R.id.advanced_vocabulary_tv, R.id.general_vocabulary_tv};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            Intent category = next(home);
            assertEquals(ClassificationVocaActivity.class.getName(), category.getComponent().getClassName());
            // The type extra is the link's 1-based position, from 1 for abbreviations to 6 for
            // general; a missing extra would read 0.
            assertEquals(i + 1, category.getIntExtra("type", 0));
        }
        home.findViewById(R.id.collection_tv).performClick();
        assertEquals(CollectionActivity.class.getName(), next(home).getComponent().getClassName());
    }

    private static Intent next(MainHomeActivity home) {
        // Runs posted click work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }
}
