/*
 * Lists matching-question results. Each row takes a question string from the adapter data and the
 * MatchResultDataVo at the same index in a parallel list. It shows a 1-based number, the correct
 * answer and, only when the answer was wrong, the user's answer struck through. The two lists are
 * paired purely by position, so the result list must be at least as long as the data list.
 */
package com.ralnevia.laotu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.MatchResultDataVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 作答结果匹配题
 */

public class MatchingAnswerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Results parallel to the adapter data, indexed by each row's layout position.
     */
    private List<MatchResultDataVo> mResult;

    public MatchingAnswerAdapter(List<String> datas, List<MatchResultDataVo> result) {
        super(R.layout.item_matching_answer, datas);
        mResult = result;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mine_tv = helper.getView(R.id.matching_answer_mine_tv);

        // Layout position 0 prints "1. ".
        helper.setText(R.id.matching_answer_num_tv, helper.getLayoutPosition() + 1 + ". ");
        helper.setText(R.id.matching_answer_option_tv, mResult.get(helper.getLayoutPosition()).getCorrectAnswer());
        helper.setText(R.id.matching_answer_question_tv, item);
        // The OR keeps the existing paint flags and adds strike-through; repeating it on every
        // bind leaves the flags unchanged.
        mine_tv.getPaint().setFlags(mine_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A correct row hides the user-answer view; a wrong row shows the user's answer in it.
        if (mResult.get(helper.getLayoutPosition()).getCorrect()) {
            mine_tv.setVisibility(View.GONE);
        } else {
            mine_tv.setVisibility(View.VISIBLE);
            mine_tv.setText(mResult.get(helper.getLayoutPosition()).getUserAnswer());
        }
    }
}
