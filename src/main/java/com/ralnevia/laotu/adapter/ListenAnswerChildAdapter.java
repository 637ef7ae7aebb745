/*
 * Renders the options of one listening choice question on a result screen, either as an image
 * option (an id label plus a picture) or as a text option ("id. text"), and colours them against
 * one ListeningChoiceResultDataVo. Each bind first resets the colours and background to the
 * neutral state, so a recycled row never keeps a highlight from an earlier option. A non-null
 * result then overlays red on the user's pick and green on the correct option. With a null result,
 * every option stays neutral.
 */
package com.ralnevia.laotu.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文件名：ListenAnswerChildAdapter
 * 描述：听力作答的子选项
 */

public class ListenAnswerChildAdapter extends BaseQuickAdapter<QuestionOptionVo, BaseViewHolder> {
    /**
     * The answer record for this question, holding the correct and user answer ids that are
     * compared with each option id; null disables all colouring.
     */
    private ListeningChoiceResultDataVo resultBean;

    public ListenAnswerChildAdapter(List<QuestionOptionVo> data, ListeningChoiceResultDataVo resultBean) {
        super(R.layout.item_aswer_child, data);
        this.resultBean = resultBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionVo item) {
        RoundAngleImageView child_picture_iv = helper.getView(R.id.child_picture_iv);
        FrameLayout child_picture_rl = helper.getView(R.id.child_picture_rl);

        // A null or empty image URL selects the text layout; any other value hides the text view
        // and shows the picture block.
        if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
            helper.getView(R.id.child_text_tv).setVisibility(View.GONE);
            helper.getView(R.id.child_picture_ll).setVisibility(View.VISIBLE);
            helper.setText(R.id.child_picture_id_tv, item.getId() + ". ");
            // Fit-centred load that uses the same placeholder image while loading and on error.
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.mipmap.zhanweitu)
                            .error(R.mipmap.zhanweitu)
                    )
                    .into(child_picture_iv);
        } else {
            helper.getView(R.id.child_text_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.child_picture_ll).setVisibility(View.GONE);
            helper.setText(R.id.child_text_tv, item.getId() + ". " + item.getText());
        }

        // Reset to neutral before any highlight, because the rules below only ever set colours and
        // never clear them.
        helper.setTextColor(R.id.child_text_tv, ContextCompat.getColor(mContext, R.color.color_3e3e3e));
        helper.setTextColor(R.id.child_picture_id_tv, ContextCompat.getColor(mContext, R.color.color_3e3e3e));
        child_picture_rl.setBackgroundResource(R.drawable.listening_radio_nomal_shape);

        if (resultBean != null) {


            // When the user answered correctly, the user's option turns green with the selected
            // background.
            if (resultBean.getCorrectAnswer().equals(resultBean.getUserAnswer())) {

                if(resultBean.getUserAnswer().equals(item.getId())){
                    helper.setTextColor(R.id.child_picture_id_tv, ContextCompat.getColor(mContext, R.color.color_44d7b6));
                    helper.setTextColor(R.id.child_text_tv, ContextCompat.getColor(mContext, R.color.color_44d7b6));
                    child_picture_rl.setBackgroundResource(R.drawable.listening_radio_select_shape);
                }

            }

            // The user's option is painted red here even after a correct answer; for example, with
            // correct "B" and user "B", option B goes green, then red.
            if (resultBean.getUserAnswer().equals(item.getId())) {
                helper.setTextColor(R.id.child_text_tv, ContextCompat.getColor(mContext, R.color.color_e02575));
                helper.setTextColor(R.id.child_picture_id_tv, ContextCompat.getColor(mContext, R.color.color_e02575));
                child_picture_rl.setBackgroundResource(R.drawable.listening_radio_rong_shape);
            }

            // This check runs last, so it overrides the red for the correct option: B ends green,
            // and with correct "B" and user "A", A stays red and B turns green.
            if (resultBean.getCorrectAnswer().equals(item.getId())) {
                child_picture_rl.setBackgroundResource(R.drawable.listening_radio_select_shape);
                helper.setTextColor(R.id.child_text_tv, ContextCompat.getColor(mContext, R.color.color_44d7b6));
                helper.setTextColor(R.id.child_picture_id_tv, ContextCompat.getColor(mContext, R.color.color_44d7b6));

            }


        }
    }
}
