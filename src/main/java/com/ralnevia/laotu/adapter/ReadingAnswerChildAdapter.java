/*
 * Renders the options of one reading choice question on a result screen, as either an image with
 * an id label or "id. text", and colours them from a ReadingChoiceResultDataVo. Each bind resets
 * every option to neutral first. A correct answer then turns only the chosen option green. A wrong
 * answer turns the correct option green and the user's option red. With a null result, no option
 * is coloured.
 */
package com.ralnevia.laotu.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultDataVo;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文件名：ReadingAnswerChildAdapter
 * 描述：作答 阅读 课文阅读 子选项
 */

public class ReadingAnswerChildAdapter extends BaseQuickAdapter<QuestionOptionVo, BaseViewHolder> {
    /**
     * The answer record for this question; null leaves every option neutral.
     */
    private ReadingChoiceResultDataVo resultBean;

    public ReadingAnswerChildAdapter(List<QuestionOptionVo> data, ReadingChoiceResultDataVo resultBean) {
        super(R.layout.item_aswer_child,data);
        this.resultBean = resultBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionVo item) {
        RoundAngleImageView child_picture_iv = helper.getView(R.id.child_picture_iv);
        FrameLayout child_picture_rl = helper.getView(R.id.child_picture_rl);

        // A null or empty image URL selects the text form; otherwise the picture block is shown
        // with an "id. " label.
        if(item.getImageUrl() != null && !item.getImageUrl().equals("")){
            helper.getView(R.id.child_text_tv).setVisibility(View.GONE);
            helper.getView(R.id.child_picture_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.child_picture_id_tv,item.getId()+". ");
            // Fit-centred load that uses the same placeholder while loading and on error.
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.mipmap.zhanweitu)
                            .error(R.mipmap.zhanweitu)
                    )
                    .into(child_picture_iv);
        }else{
            helper.getView(R.id.child_text_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.child_picture_ll).setVisibility(View.GONE);
            helper.setText(R.id.child_text_tv,item.getId()+". " + item.getText());
        }

        // Neutral reset, needed because the branches below only add highlights and never clear
        // them on a recycled view.
        helper.setTextColor(R.id.child_text_tv,ContextCompat.getColor(mContext,R.color.color_3e3e3e));
        helper.setTextColor(R.id.child_picture_id_tv,ContextCompat.getColor(mContext,R.color.color_3e3e3e));
        child_picture_rl.setBackgroundResource(R.drawable.listening_radio_nomal_shape);

        if (resultBean != null){
            // Correct answer: only the option whose id equals the user's answer turns green, and
            // every other option stays neutral.
            if (resultBean.getCorrectAnswer().equals(resultBean.getUserAnswer())){
                if (resultBean.getUserAnswer().equals(item.getId())){
                    helper.setTextColor(R.id.child_picture_id_tv,ContextCompat.getColor(mContext,R.color.color_44d7b6));
                    helper.setTextColor(R.id.child_text_tv,ContextCompat.getColor(mContext,R.color.color_44d7b6));
                    child_picture_rl.setBackgroundResource(R.drawable.listening_radio_select_shape);
                }
            }else{
                // Wrong answer: the two ids differ, so the green and red checks never hit the same
                // option. For example, with correct "C" and user "A", C is green and A is red.
                if (resultBean.getCorrectAnswer().equals(item.getId())){
                    child_picture_rl.setBackgroundResource(R.drawable.listening_radio_select_shape);
                    helper.setTextColor(R.id.child_text_tv,ContextCompat.getColor(mContext,R.color.color_44d7b6));
                    helper.setTextColor(R.id.child_picture_id_tv,ContextCompat.getColor(mContext,R.color.color_44d7b6));
                }
                if (resultBean.getUserAnswer().equals(item.getId())){
                    helper.setTextColor(R.id.child_text_tv,ContextCompat.getColor(mContext,R.color.color_e02575));
                    helper.setTextColor(R.id.child_picture_id_tv,ContextCompat.getColor(mContext,R.color.color_e02575));
                    child_picture_rl.setBackgroundResource(R.drawable.listening_radio_rong_shape);
                }
            }
        }

    }
}
