/*
 * Tests that the dictionary entry screen, built from a plain intent, opens the search screen for a
 * result and the category screen for each of six labels with a numbered type. It also checks that
 * the followed-words label opens its screen and that the back image finishes the screen.
 */
package com.ralnevia.laotu.activity.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.SearchImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The dictionary entry screen, opened by intent, leads to search, each word category and the followed words. */
@RunWith(RobolectricTestRunner.class)
public class WordSearchActivityTest {

    @Test
    public void opensAndLeadsToSearchCategoriesAndFollowedWords() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WordSearchActivity.class);
        // setup() takes the activity through create, start and resume, so its views exist and
        // accept clicks.
        WordSearchActivity screen = Robolectric.buildActivity(WordSearchActivity.class, open).setup().get();
        ShadowActivity shadow = shadowOf(screen);

        screen.findViewById(R.id.search_input_edt).performClick();
        // Taking the next started-for-result intent also removes it, so the category loop below
        // reads only intents started after this one.
        ShadowActivity.IntentForResult search = shadow.getNextStartedActivityForResult();
        assertEquals(SearchImportActivity.class.getName(), search.intent.getComponent().getClassName());
        // The request code is checked so a change to the code the screen expects back shows up
        // here.
        assertEquals(123, search.requestCode);

        int[] labels = {R.id.abbreviations_tv, R.id.weather_vocabulary_tv, R.id.ICAO_vocabulary_tv,
                R.id.medical_vocabulary_tv, R.id.advanced_vocabulary_tv, R.id.general_vocabulary_tv};
        // The label at position i must send type i + 1: abbreviations gives 1 and general
        // vocabulary gives 6, so reordering the array breaks the test.
        for (int i = 0; i < labels.length; i++) {
            screen.findViewById(labels[i]).performClick();
            // Work the click posted to the main looper is run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent category = shadow.getNextStartedActivity();
            assertEquals(ClassificationVocaActivity.class.getName(), category.getComponent().getClassName());
            assertEquals(i + 1, category.getIntExtra("type", 0));
        }
        screen.findViewById(R.id.collection_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CollectionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.search_back_iv).performClick();
        // The screen does not start another activity here; it only finishes itself.
        assertTrue(screen.isFinishing());
    }
}
