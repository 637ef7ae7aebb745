/*
 * Checks two base-library helpers against data parsed by fastjson and Robolectric's application
 * context. JSONUtils pulls a typed list, or a single typed object, out of a parsed map by key.
 * Sphalper stores strings and objects under a file name, with an optional lifetime. The second
 * test writes through one Sphalper and reads through another initialised on the same file, so it
 * checks what reached storage rather than state kept in the first helper.
 */
package com.melmemex.all.baselib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Lists and objects out of a parsed map, and preferences that expire. */
@RunWith(RobolectricTestRunner.class)
public class DataHelpersTest {

    /**
     * Bean with public fields, so fastjson can fill it from the word objects in the JSON and
     * Sphalper can store and restore it.
     */
    public static class Word {
        public String text;
        public int level;
    }

    @Test
    public void jsonUtilsReadsListsAndObjectsFromAMap() {
        Map<String, Object> answer = JSON.parseObject(
                "{\"words\":[{\"text\":\"runway\",\"level\":1},{\"text\":\"taxiway\",\"level\":2}],\"best\":{\"text\":\"apron\",\"level\":3}}");
        // The "words" array holds two objects, so the list has two entries in array order and
        // index 1 is the second, taxiway.
        List<Word> words = JSONUtils.getList(answer, "words", Word.class);
        assertEquals(2, words.size());
        assertEquals("taxiway", words.get(1).text);
        assertEquals(3, JSONUtils.getOBject(answer, "best", Word.class).level);
        // A missing key gives an empty list, while getOBject on the same missing key gives null.
        assertTrue(JSONUtils.getList(answer, "none", Word.class).isEmpty());
        assertNull(JSONUtils.getOBject(answer, "none", Word.class));
    }

    @Test
    public void sphalperAnswersValuesUntilTheirTimeRunsOut() {
        Sphalper sp = new Sphalper();
        sp.initialize(RuntimeEnvironment.getApplication(), "cache");
        sp.setString("token", "abc", Sphalper.TIME_HOUR);
        // A lifetime of 0 leaves the value unreadable at once, so the later read of "code" falls
        // back to the default passed in.
        sp.setString("code", "1234", 0);
        // The two-argument setter stores the value with no lifetime, and it is still read back.
        sp.setString("forever", "yes");
        Word word = new Word();
        word.text = "holding point";
        word.level = 2;
        sp.setObject("word", word, Sphalper.TIME_DAY);
        // The same object with lifetime 0 comes back as the null default.
        sp.setObject("oldWord", word, 0);

        // A second helper on the same file sees what was saved.
        Sphalper again = new Sphalper();
        again.initialize(RuntimeEnvironment.getApplication(), "cache");
        assertEquals("abc", again.getString("token", ""));
        assertEquals("yes", again.getString("forever", ""));
        assertEquals("过期", again.getString("code", "过期"));
        assertEquals("holding point", again.getObject("word", null, Word.class).text);
        assertNull(again.getObject("oldWord", null, Word.class));
        assertEquals("", again.getString("missing", ""));
        assertEquals("无", again.getString("missing", "无"));   // never saved: the default
        // For a key never saved, getObject hands back the very default instance it was given.
        assertEquals(word, again.getObject("missing", word, Word.class));
    }
}
