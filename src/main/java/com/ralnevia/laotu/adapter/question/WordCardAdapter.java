/*
 * Each row is filled by convert from one BilingualTextVo. The play listener is looked up when the
 * button is clicked, not when the row is bound, so setOnPlayMiucListener works whether it is
 * called before or after the list is shown. Rows are recycled, so every per-row visibility is set
 * on every bind.
 */
package com.ralnevia.laotu.adapter.question;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.BilingualTextVo;

import java.util.List;

/**
 * One part of a word card ("解析", "例句" or "备注"): the part's title above the first row, then
 * each entry's English and Chinese text, with a play button that hands the entry's audio URL to
 * the listener.
 */
public class WordCardAdapter extends BaseQuickAdapter<BilingualTextVo, BaseViewHolder> {

    /**
     * Shown above row 0 only; null or empty hides it on every row.
     */
    private final String title;
    /**
     * May stay null; play clicks then do nothing.
     */
    private OnPlayMiucListener onPlayMiucListener;

    public WordCardAdapter(List<BilingualTextVo> data, String title) {
        super(R.layout.item_word_card_bilingual, data);
        this.title = title;
    }

    public void setOnPlayMiucListener(OnPlayMiucListener listener) {
        this.onPlayMiucListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BilingualTextVo item) {
        TextView titleTv = helper.getView(R.id.word_card_bilingual_title_tv);
        // A recycled view that once held row 0 would keep the title, so every other row hides it
        // explicitly.
        if (helper.getLayoutPosition() == 0 && !TextUtils.isEmpty(title)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        TextView enTv = helper.getView(R.id.word_card_bilingual_en_tv);
        enTv.setText(item.getTextEn());
        // Null or empty text hides the line instead of leaving a blank gap; the Chinese line below
        // follows the same rule.
        enTv.setVisibility(TextUtils.isEmpty(item.getTextEn()) ? View.GONE : View.VISIBLE);
        TextView zhTv = helper.getView(R.id.word_card_bilingual_zh_tv);
        zhTv.setText(item.getTextZh());
        zhTv.setVisibility(TextUtils.isEmpty(item.getTextZh()) ? View.GONE : View.VISIBLE);
        ImageView play = helper.getView(R.id.word_card_bilingual_play_iv);
        // A fresh listener on each bind replaces the one from the view's previous item, so a click
        // always plays the entry now shown.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPlayMiucListener != null) {
                    onPlayMiucListener.play(item.getAudioUrl());
                }
            }
        });
    }

    /**
     * Receives getAudioUrl() unchecked, so it may be null or empty.
     */
    public interface OnPlayMiucListener {
        void play(String url);
    }
}
