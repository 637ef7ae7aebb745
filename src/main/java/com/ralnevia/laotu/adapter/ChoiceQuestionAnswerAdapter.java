/*
 * Binds each answer option of a choice question to one button, showing the option id and text in
 * italics and tinting the text according to the option's selected flag. Taps on the button go to
 * the adapter's child-click listener, not to this class.
 */
package com.ralnevia.laotu.adapter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.widget.Button;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChoiceQuestionAnswerAdapter extends BaseQuickAdapter<QuestionOptionVo, BaseViewHolder> {
    public ChoiceQuestionAnswerAdapter(List<QuestionOptionVo> data) {
        super(R.layout.item_choice_question_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionVo item) {
        // An option with id A and text apple gets the label "A. apple" before the italic span is
        // applied.
        SpannableStringBuilder ssb = SpannableStringUtils.setItalicSpan(item.getId() + ". " + item.getText());
        helper.setText(R.id.check_answer_b_btn, ssb);
        Button check_answer_b_btn = helper.getView(R.id.check_answer_b_btn);
        if (item.getSelect()) {
            check_answer_b_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_44d7b6));
        } else {
            check_answer_b_btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_3e3e3e));
        }
        helper.addOnClickListener(R.id.check_answer_b_btn);
    }
}
