package com.melmemex.all.baselib.util;

import java.util.Collection;

/**
 * Checks that a text or a collection has content.
 */
public class TextUtil {

    /**
     * True for a non-null, non-empty string.
     */
    public static boolean isValidate(String content) {
        return content != null && content.length() > 0;
    }

    /**
     * True for a non-null collection with at least one element.
     */
    public static boolean isValidate(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
