/*
 * Builds styled text for exercise screens: keyword colors and underlines, coloring answers by
 * whether the user gave them, clickable blanks, marked result lines and italics from <i> tags.
 * Most methods find a word with indexOf and style only its first occurrence, so later repeats stay
 * plain. Methods that take a SpannableStringBuilder add spans to it in place and return that same
 * builder.
 */
package com.ralnevia.laotu.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.ClickableSpanNoUnderline;
import com.ralnevia.laotu.view.ClickableSpanUnderline;
import com.ralnevia.laotu.view.OnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：添加样式工具类
 */
public class SpannableStringUtils {

    private static final String TAG_ITALIC_START="<i>";
    private static final String TAG_ITALIC_END="</i>";

    /**
     * Styles each keyword in turn on one builder. For example, content "red cat red" with keyword
     * ["red"] colors only 0..3.
     */
    public static SpannableStringBuilder setForegroundColor(String content, List<String> keyword, int color) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(content);

        for (String key : keyword) {
            setForegroundColor(ssb, key, color);
        }
        return ssb;
    }

    /**
     * 设置文字颜色
     *
     * @param ssb
     * @param keyword
     * @param color
     * @return
     */
    public static SpannableStringBuilder setForegroundColor(SpannableStringBuilder ssb, String keyword, int color) {
        // Offsets from the plain text match the builder's, because spans do not change character
        // positions.
        String text = ssb.toString();
        // If the keyword is absent, the builder is returned without a new span.
        if (text.indexOf(keyword) > -1) {
            ssb.setSpan(new ForegroundColorSpan(color), text.indexOf(keyword), text.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    /**
     * Colors each expected answer by whether it appears as a substring of mUserAnswer. Missing
     * answers get color_e02575 and an underline, and found ones get color_44d7b6. Because this is
     * a substring test, "cat" counts as found in "category".
     */
    public static SpannableStringBuilder setForegroundColor(Context context, String content, String mUserAnswer,
            List<String> answerList) {

        SpannableStringBuilder ssb = new SpannableStringBuilder(content);

        for (String key : answerList) {
            if (mUserAnswer.indexOf(key) == -1) {
                setForegroundColor(ssb, key, ContextCompat.getColor(context, R.color.color_e02575));
                setUnderline(ssb, key);
            } else {
                setForegroundColor(ssb, key, ContextCompat.getColor(context, R.color.color_44d7b6));
            }
        }
        return ssb;
    }

    /**
     * 设置下划线
     *
     * @param ssb
     * @param keyword
     * @return
     */
    public static SpannableStringBuilder setUnderline(SpannableStringBuilder ssb, String keyword) {
        String text = ssb.toString();
        if (text.indexOf(keyword) > -1) {
            ssb.setSpan(new UnderlineSpan(), text.indexOf(keyword), text.indexOf(keyword) + keyword.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return ssb;
    }

    /**
     * @param context
     * @param contentBuilder
     * @param replaceWord
     * @param type 0 原文  1是译文 -1标红
     * @param isUnderline
     * @param offset
     * @return
     */
    public static SpannableStringBuilder setReplaceWordAttr(Context context, SpannableStringBuilder contentBuilder,
            String replaceWord, int type, boolean isUnderline, int offset) {
        // The span covers offset to offset plus the length of replaceWord, so offset must be the
        // builder's length before this append. For example, a builder holding "ab" needs offset 2,
        // so that "cd" gets 2..4.
        contentBuilder.append(replaceWord);
        // A type other than 0, 1 or -1 adds no color, though isUnderline still applies.
        switch (type){
            case 0:
                contentBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_282b37)), offset,
                        replaceWord.length() + offset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case 1:
                contentBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_44d7b6)), offset,
                        replaceWord.length() + offset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
            case -1:
                contentBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_e02575)), offset,
                        replaceWord.length() + offset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                break;
        }
        if (isUnderline) {
            contentBuilder
                    .setSpan(new UnderlineSpan(), offset, replaceWord.length() + offset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return contentBuilder;
    }

    public static SpannableStringBuilder setWorlListColor(Context context, List<String> word, List<String> mandarins) {

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // content mirrors ssb's text, so start and end are the word's offsets in the builder.
        String content = "";
        for (int i = 0; i < word.size(); i++) {
            int start = content.length();

            content += word.get(i);
            int end = content.length();
            content += " ";
            ssb.append(word.get(i) + " ");
            if (i < mandarins.size()) {
                if (word.get(i).equals(mandarins.get(i))) {

                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_44d7b6)),
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {

                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_e02575)),
                            start,
                            end,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            } else {

                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_e02575)),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return ssb;
    }

    /**
     * 点击事件
     *
     * @param context
     * @param height
     * @param mTextWorkItemBinding
     * @param word    当前每个字段答案
     */
    public static SpannableStringBuilder setClickableSpan(Context context, Drawable height, SpannableStringBuilder mTextWorkItemBinding, List<String> word, int selectWords, int unSelectWords, int clickPosition, int selectBackground, int selectItem,
                                                           OnClickListener listener) {

        String text = mTextWorkItemBinding.toString();
        height.setBounds(0, 0, SystemUtils.getScreenWidth(context) - SystemUtils.dip2px(context, 40),
                height.getMinimumHeight());
        ImageSpan imgSpan = new ImageSpan(height);
        for (int i = 0; i < word.size(); i++) {

            String area = word.get(i);
            // Duplicate entries all resolve to the first occurrence, so their spans stack on the
            // same range.
            if (text.indexOf(area) > -1) {
                // The word at clickPosition gets selectBackground and passes selectItem to its
                // click span; every other word gets selectWords and passes unSelectWords.
                if (clickPosition == i) {
                    mTextWorkItemBinding.setSpan(new BackgroundColorSpan(selectBackground), text.indexOf(area),
                            text.indexOf(area) + area.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // Words ending in the underscore run get ClickableSpanNoUnderline and all
                    // other words get ClickableSpanUnderline. Each span receives the word, its
                    // index in the list and the chosen value.
                    if (area.endsWith("_________________")) {

                        mTextWorkItemBinding.setSpan(
                                new ClickableSpanNoUnderline(area, i, selectItem, listener),
                                text.indexOf(area),
                                text.indexOf(area) + area.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {

                        mTextWorkItemBinding.setSpan(
                                new ClickableSpanUnderline(area, i, selectItem, listener),
                                text.indexOf(area),
                                text.indexOf(area) + area.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                } else {
                    mTextWorkItemBinding.setSpan(new BackgroundColorSpan(selectWords), text.indexOf(area),
                            text.indexOf(area) + area.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    if (area.endsWith("_________________")) {

                        mTextWorkItemBinding.setSpan(
                                new ClickableSpanNoUnderline(area, i, unSelectWords, listener),
                                text.indexOf(area),
                                text.indexOf(area) + area.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else {

                        mTextWorkItemBinding.setSpan(
                                new ClickableSpanUnderline(area, i, unSelectWords, listener),
                                text.indexOf(area),
                                text.indexOf(area) + area.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
        }

        return mTextWorkItemBinding;
    }

    /**
     * Single-state form of the method above: every word found gets the same background and item
     * value, and the same underscore test picks the click span class.
     */
    public static SpannableStringBuilder setClickableSpan(Context context, Drawable height, SpannableStringBuilder mTextWorkItemBinding, List<String> word, int background, int item,
                                                           OnClickListener listener) {

        String text = mTextWorkItemBinding.toString();
        height.setBounds(0, 0, SystemUtils.getScreenWidth(context) - SystemUtils.dip2px(context, 40),
                height.getMinimumHeight());
        ImageSpan imgSpan = new ImageSpan(height);
        for (int i = 0; i < word.size(); i++) {

            String area = word.get(i);
            if (text.indexOf(area) > -1) {

                mTextWorkItemBinding.setSpan(new BackgroundColorSpan(background), text.indexOf(area),
                        text.indexOf(area) + area.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (area.endsWith("_________________")) {

                    mTextWorkItemBinding.setSpan(new ClickableSpanNoUnderline(area, i, item, listener),
                            text.indexOf(area),
                            text.indexOf(area) + area.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {

                    mTextWorkItemBinding.setSpan(new ClickableSpanUnderline(area, i, item, listener),
                            text.indexOf(area),
                            text.indexOf(area) + area.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }
        }

        return mTextWorkItemBinding;
    }

    //显示题干结果页面
    public static SpannableStringBuilder setResultSpan(SpannableStringBuilder text, List<Boolean> resultList, List<String> mUserAnswerList, List<String> mWordList, int errorWords, int correctWords){
        // For item i, finds its "i+1. " number marker and searches for the answers from there;
        // item 0, for example, looks for "1. ". A right answer colors the expected word with
        // correctWords. A wrong one colors the user's word with errorWords and strikes it through,
        // then colors the expected word with correctWords.
        String content = text.toString();

        // The loop runs over resultList, so mUserAnswerList and mWordList need at least as many
        // entries. Each word must occur at or after its marker, or setSpan receives -1 and throws;
        // if the marker itself is missing, indexOf returns -1 and the search starts from 0.
        for (int i = 0; i < resultList.size(); i++) {

            String correct = mWordList.get(i);
            String user = mUserAnswerList.get(i);

            if(resultList.get(i)){
                text.setSpan(new ForegroundColorSpan(correctWords),
                    content.indexOf(correct, content.indexOf(i+1 + ". ")),
                        content.indexOf(correct, content.indexOf(i+1 + ". ")) + correct.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }else {
                text.setSpan(new ForegroundColorSpan(errorWords),
                        content.indexOf(user, content.indexOf(i+1 + ". ")),
                        content.indexOf(user, content.indexOf(i+1 + ". ")) + user.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                text.setSpan(new StrikethroughSpan(), content.indexOf(user, content.indexOf(i+1 + ". ")),
                        content.indexOf(user, content.indexOf(i+1 + ". ")) + user.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                text.setSpan(new ForegroundColorSpan(correctWords),
                        content.indexOf(correct, content.indexOf(i+1 + ". ")),
                        content.indexOf(correct, content.indexOf(i+1 + ". ")) + correct.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return text;
    }

    /**
     * 英文设置斜体
     * @param content
     * @return
     */
    public static SpannableStringBuilder setItalicSpan(String content){

        // The tagged texts are collected before the tags are stripped, then found again in the
        // stripped text. For example, "a <i>b</i> c" yields keyword "b", content "a b c" and
        // italics over 2..3.
        List<String> keyword=new ArrayList<>();
        keyword=loadKeyword(keyword,content,0);
        content=content.replace(TAG_ITALIC_START,"").replace(TAG_ITALIC_END,"");
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        for (String str:keyword){

            if (content.indexOf(str)>-1){
                ssb.setSpan(new StyleSpan(Typeface.ITALIC),content.indexOf(str),
                        content.indexOf(str)+str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }

        return  ssb;
    }

    /**
     * Recursively collects the text between each <i> and the next </i>, moving fromIndex past the
     * closing tag each time, and stops when either tag is missing after fromIndex. Both tags are
     * searched from the same fromIndex, so they must come in ordered pairs. Returns the list it
     * was given, now filled.
     */
    private static List<String> loadKeyword(List<String> keyword,String content, int fromIndex){

        if (content.indexOf(TAG_ITALIC_START,fromIndex)>-1&&content.indexOf(TAG_ITALIC_END,fromIndex)>-1){

            int startIndex= content.indexOf(TAG_ITALIC_START,fromIndex);
            int endIndex=content.indexOf(TAG_ITALIC_END,fromIndex);
            keyword.add(content.substring(startIndex+TAG_ITALIC_START.length(),endIndex));

            loadKeyword(keyword,content,endIndex+TAG_ITALIC_END.length());
        }
        return keyword;
    }


}
