/*
 * Formats a double as plain decimal text without trailing zeros.
 */
package com.melmemex.all.baselib.util;

import java.math.BigDecimal;

/**
 * Number formatting.
 */
public class NumberUtil {

    /**
     * The number without trailing zeros: 25.0 gives "25", 12.50 gives "12.5".
     */
    public static String removeZero(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        // String.valueOf keeps the short decimal form, so 0.1 stays 0.1; toPlainString writes
        // 100.0 as "100", not "1E+2".
        String text = new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
        return "-0".equals(text) ? "0" : text;
    }
}
