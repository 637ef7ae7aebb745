package com.ralnevia.laotu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnevia.laotu.entity.dialogue.CommunicationDialogueItemCustomVo;
import com.ralnevia.laotu.entity.dialogue.DialogueItemCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the dialogue and speaking screens: a small per-key store of string fields (the local
 * path of a downloaded drill video or audio is kept under field "videourl", keyed by drill, item
 * or section id), the fallback picture of a dialogue line, and the scored-word text.
 */
public class CommonUtil {

    private static final String SETTING_NOTE = "setting_note";

    private static SharedPreferences notes(Context context) {
        return context.getApplicationContext().getSharedPreferences(SETTING_NOTE, Context.MODE_PRIVATE);
    }

    private static Map<String, String> readNote(Context context, String key) {
        String json = notes(context).getString(key, null);
        Map<String, String> map = null;
        if (!TextUtils.isEmpty(json)) {
            map = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        }
        return map == null ? new HashMap<String, String>() : map;
    }

    /**
     * The value of one field stored under key, or "" when there is none.
     */
    public static String getSettingNote(Context context, String key, String field) {
        String value = readNote(context, key).get(field);
        return value == null ? "" : value;
    }

    /**
     * Stores the given fields under key, keeping the key's other fields.
     */
    public static void saveSettingNote(Context context, String key, Map<String, String> fields) {
        Map<String, String> map = readNote(context, key);
        map.putAll(fields);
        notes(context).edit().putString(key, new Gson().toJson(map)).apply();
    }

    /**
     * Forgets every field stored under key.
     */
    public static void delStringData(Context context, String key) {
        notes(context).edit().remove(key).apply();
    }

    /**
     * The picture of the nearest earlier line that has one, for a line without its own; "" when no
     * earlier line has a picture.
     */
    public static String getDialogueItemCustomVoImageUrlByP(List<DialogueItemCustomVo> list, int position) {
        if (list == null) {
            return "";
        }
        for (int i = Math.min(position, list.size() - 1); i >= 0; i--) {
            String url = list.get(i).getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return "";
    }

    /**
     * As getDialogueItemCustomVoImageUrlByP, for the lines of a communication drill.
     */
    public static String getCommunicationDialogueItemCustomVoImageUrlByP(List<CommunicationDialogueItemCustomVo> list, int position) {
        if (list == null) {
            return "";
        }
        for (int i = Math.min(position, list.size() - 1); i >= 0; i--) {
            String url = list.get(i).getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return "";
    }

    /**
     * The scored words as one text: each word followed by a space (punctuation without one),
     * coloured by its level: 1 green #44d7b6, 0 dark #282B37, -1 red #e02575, other levels plain.
     */
    public static SpannableStringBuilder textScoreBuilder(Context context, List<DisplayedWordVo> words) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        if (words == null) {
            return ssb;
        }
        for (DisplayedWordVo word : words) {
            int start = ssb.length();
            String text = word.getWord() == null ? "" : word.getWord();
            if (Boolean.TRUE.equals(word.getIsPunctuation())) {
                ssb.append(text);
            } else {
                ssb.append(text).append(" ");
            }
            Integer level = word.getColorLevel();
            if (level == null) {
                continue;
            }
            int color;
            switch (level) {
                case 1:
                    color = Color.parseColor("#44d7b6");
                    break;
                case 0:
                    color = Color.parseColor("#282B37");
                    break;
                case -1:
                    color = Color.parseColor("#e02575");
                    break;
                default:
                    continue;
            }
            ssb.setSpan(new ForegroundColorSpan(color), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
