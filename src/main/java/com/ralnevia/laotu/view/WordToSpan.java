package com.ralnevia.laotu.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.List;

/**
 * Colours words inside a text: word i (found in order of occurrence, each search starting after
 * the previous match) gets colour i ("#rrggbb"). Words without a colour stay plain. A non-zero
 * highlight colour is also laid behind each coloured word.
 */
public class WordToSpan {

    private int backgroundHighlight;
    private SpannableString spannable;

    public WordToSpan setBackgroundHIGHLIGHT(int color) {
        this.backgroundHighlight = color;
        return this;
    }

    public WordToSpan setHighlight(String text, List<String> words, List<String> colorHex) {
        spannable = new SpannableString(text == null ? "" : text);
        if (text == null || words == null || colorHex == null) {
            return this;
        }
        int from = 0;
        int count = Math.min(words.size(), colorHex.size());
        for (int i = 0; i < count; i++) {
            String word = words.get(i);
            if (word == null || word.isEmpty()) {
                continue;
            }
            int start = text.indexOf(word, from);
            if (start < 0) {
                continue;
            }
            int end = start + word.length();
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor(colorHex.get(i))), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (backgroundHighlight != 0) {
                spannable.setSpan(new BackgroundColorSpan(backgroundHighlight), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            from = end;
        }
        return this;
    }

    public void into(TextView textView) {
        if (spannable != null) {
            textView.setText(spannable);
        }
    }
}
