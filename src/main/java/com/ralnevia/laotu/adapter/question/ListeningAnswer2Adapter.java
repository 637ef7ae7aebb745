/*
 * Renders the review of essay-style listening questions. Each row numbers the question and shows
 * its text. The audio icon appears only when the question has an audio URL. The user's answer and
 * the correct answer come from the result list, matched by question id. Taps on the audio icon and
 * on the my-audio view go to an optional OnItemChildAdapterClickListener with the row's current
 * layout position, and do nothing when no listener is set.
 */
package com.ralnevia.laotu.adapter.question;

import android.view.View;
import android.widget.ImageView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningEssayResultDataVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListeningAnswer2Adapter extends BaseQuickAdapter<ListeningEssayQuestionVo, BaseViewHolder> {

    private OnItemChildAdapterClickListener mOnItemChildAdapterClickListener;

    /**
     * Scanned on every bind to find the result whose question id equals the row's id.
     */
    private List<ListeningEssayResultDataVo> mResults;

    public ListeningAnswer2Adapter(List<ListeningEssayQuestionVo> data, List<ListeningEssayResultDataVo> results) {
        super(R.layout.item_listening_answer2, data);
        mResults = results;

    }

    public void setOnItemChildAdapterClickListener(OnItemChildAdapterClickListener onItemChildAdapterClickListener) {
        this.mOnItemChildAdapterClickListener = onItemChildAdapterClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, ListeningEssayQuestionVo item) {
        ImageView audio_iv = helper.getView(R.id.question_audio_iv);
        helper.setText(R.id.question_num_tv, (helper.getLayoutPosition() + 1) + ". ");
        helper.setText(R.id.question_text_tv, item.getText());
        if (item.getAudioUrl() != null && !item.getAudioUrl().equals("")) {
            audio_iv.setVisibility(View.VISIBLE);
        } else {
            audio_iv.setVisibility(View.GONE);
        }
        // Both views are cleared first because rows are recycled; without this, a question with no
        // matching result would keep another question's answer. If several results share an id,
        // the last one in the list wins.
        helper.setText(R.id.question_input_tv, "");
        helper.setText(R.id.question_answer_score_tv, "");
        for (int i = 0; i < mResults.size(); i++) {
            if (item.getId().equals(mResults.get(i).getQuestionId())) {
                helper.setText(R.id.question_input_tv, mResults.get(i).getUserAnswer());
                helper.setText(R.id.question_answer_score_tv, mResults.get(i).getCorrectAnswer());
            }
        }
        audio_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildAdapterClickListener != null) {
                    // The layout position is read at tap time, not at bind time, so the reported
                    // index stays right after rows move.
                    mOnItemChildAdapterClickListener.onItemChildAudioClick(ListeningAnswer2Adapter.this, audio_iv, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.item_my_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildAdapterClickListener != null) {
                    mOnItemChildAdapterClickListener.onAudioPlay(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemChildAdapterClickListener {

        void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int childPosition);

        void onAudioPlay(int postion);
    }
}
