/*
 * Compares two entries by getLetters, treating a null value as "#".
 */
package com.ralnevia.laotu.utils;

import com.ralnevia.laotu.entity.SortModel;

import java.util.Comparator;

/**
 * Orders words by their group letter, "A".."Z" first and "#" (non-letters) last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        String l1 = o1.getLetters() == null ? "#" : o1.getLetters();
        String l2 = o2.getLetters() == null ? "#" : o2.getLetters();
        boolean other1 = l1.equals("#");
        boolean other2 = l2.equals("#");
        // "#" entries are equal to each other and come after every other entry.
        if (other1 && other2) {
            return 0;
        }
        if (other1) {
            return 1;
        }
        if (other2) {
            return -1;
        }
        // Neither value is "#", so plain String order applies, e.g. "B" before "C".
        return l1.compareTo(l2);
    }
}
