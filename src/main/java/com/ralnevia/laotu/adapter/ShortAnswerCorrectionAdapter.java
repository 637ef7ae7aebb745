/*
 * Shows each short-answer question with its number, its text and the user's submitted answer for
 * correction. The answer is found by matching the question id against a separate result list given
 * at construction. A tap on the row's audio view reports the row position to an optional listener.
 */
package com.ralnevia.laotu.adapter;

import android.view.View;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingEssayResultDataVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShortAnswerCorrectionAdapter extends BaseQuickAdapter<ReadingEssayQuestionVo, BaseViewHolder> {

    /**
     * Results are kept apart from the questions and matched to them by question id, not by index.
     */
    private List<ReadingEssayResultDataVo> mResults;
    private OnChildAudioPlayListener onChildAudioPlayListener;

    public void setOnChildAudioPlayListener(OnChildAudioPlayListener onChildAudioPlayListener) {
        this.onChildAudioPlayListener = onChildAudioPlayListener;
    }

    public ShortAnswerCorrectionAdapter(List<ReadingEssayQuestionVo> data, List<ReadingEssayResultDataVo> results) {
        super(R.layout.item_short_answer_correction,data);
        mResults = results;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ReadingEssayQuestionVo item) {
        // The number comes from the layout position plus one, so the first row reads "1. ".
        helper.setText(R.id.short_correction_num_tv, (helper.getLayoutPosition() +1)+ ". ");
        helper.setText(R.id.short_correction_text_tv, item.getText());

        //显示纠错中我的答案

        helper.setText(R.id.short_correction_input_tv, "");
        // Every bind scans the whole result list once. The answer text is cleared just before the
        // scan, so a reused holder never keeps another row's answer.
        for (int i = 0; i < mResults.size(); i++) {
            // If several results share the id, the last one wins. If none match, the answer view
            // is left empty for this row.
            if (item.getId().equals(mResults.get(i).getQuestionId())) {
                helper.setText(R.id.short_correction_input_tv,mResults.get(i).getUserAnswer());
            }
        }

        // The position is read when the click happens, not when the row is bound. Nothing happens
        // if no listener has been set.
        helper.getView(R.id.item_my_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildAudioPlayListener != null) {
                    onChildAudioPlayListener.onAudioPlay(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnChildAudioPlayListener{
        void onAudioPlay(int position);
    }
}
