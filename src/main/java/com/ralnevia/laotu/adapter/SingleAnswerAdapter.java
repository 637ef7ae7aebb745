/*
 * Lists the options of one answered single-choice question and colors them by one shared result.
 * When the user's answer equals the correct answer, only that option turns green. Otherwise the
 * correct option turns green and the user's choice turns red. All other options keep the text
 * view's original color.
 */
package com.ralnevia.laotu.adapter;

import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.SpannableStringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SingleAnswerAdapter extends BaseQuickAdapter<QuestionOptionVo, BaseViewHolder> {

    /**
     * One result serves every option row, and its correct and user answers are compared against
     * each option's id.
     */
    ChoiceResultVo resultBean;

    /**
     * The first bound text view's colors are saved and restored at the start of every bind. A
     * reused holder that was colored green or red would otherwise keep that color.
     */
    private ColorStateList defaultTextColors;

    public SingleAnswerAdapter(List<QuestionOptionVo> data, ChoiceResultVo resultBean) {
        super(R.layout.item_single_answer,data);
        this.resultBean = resultBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionVo item) {
        // The displayed text is the option id, a period, then the option text, passed through the
        // italic span helper.
        SpannableStringBuilder ssb = SpannableStringUtils.setItalicSpan(item.getId() + ". " + item.getText());
        helper.setText(R.id.item_single_answer_tv,ssb);
        TextView answerTv = helper.getView(R.id.item_single_answer_tv);
        if (defaultTextColors == null) {
            defaultTextColors = answerTv.getTextColors();
        }
        answerTv.setTextColor(defaultTextColors);
        // Example: correct answer "B" and user answer "C" take the else branch, so B turns green,
        // C turns red, and A and D stay in the default color. If the user answered "B", only B
        // turns green.
        if (resultBean.getData().getCorrectAnswer().equals(resultBean.getData().getUserAnswer())) {
            //答对的情况下
            if (resultBean.getData().getUserAnswer().equals(item.getId())) {
                helper.setTextColor(R.id.item_single_answer_tv, ContextCompat.getColor(mContext, R.color.color_44d7b6));
            }
        }else {
            //答错的情况下
            if (resultBean.getData().getCorrectAnswer().equals(item.getId())) {
                helper.setTextColor(R.id.item_single_answer_tv, ContextCompat.getColor(mContext, R.color.color_44d7b6));
            }
            if (resultBean.getData().getUserAnswer().equals(item.getId())) {
                helper.setTextColor(R.id.item_single_answer_tv, ContextCompat.getColor(mContext, R.color.color_e02575));
            }
        }
    }
}
