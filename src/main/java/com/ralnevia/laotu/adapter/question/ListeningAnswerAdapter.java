/*
 * Renders the review of multiple-choice listening questions from a ListeningChoiceResultVo. For
 * each row, the first option's image URL decides between single-column and two-column option
 * lists. The row then builds a ListenAnswerChildAdapter with the result that matches the question
 * id, or with null. An audio URL selects the audio layout, otherwise the text layout is shown. In
 * both layouts the question text gets a fixed suffix and another color when the matched user
 * answer is exactly "|". Taps on the audio icon go to the OnItemChildAdapterClickListener with the
 * row position.
 */
package com.ralnevia.laotu.adapter.question;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.ListenAnswerChildAdapter;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultDataVo;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceResultVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListeningAnswerAdapter extends BaseQuickAdapter<ListeningChoiceQuestionVo, BaseViewHolder> {

    private OnItemChildAdapterClickListener mOnItemChildAdapterClickListener;
    /**
     * Its data list is scanned on each bind to pair questions with results by question id.
     */
    private ListeningChoiceResultVo resultBean;

    public ListeningAnswerAdapter(List<ListeningChoiceQuestionVo> data, ListeningChoiceResultVo resultBean) {
        super(R.layout.item_listening_answer, data);
        this.resultBean = resultBean;
    }

    public void setmOnItemChildAdapterClickListener(OnItemChildAdapterClickListener mOnItemChildAdapterClickListener) {
        this.mOnItemChildAdapterClickListener = mOnItemChildAdapterClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListeningChoiceQuestionVo item) {
        LinearLayout audio_ll = helper.getView(R.id.item_listening_answer_audio_ll);
        RecyclerView audio_rv = helper.getView(R.id.item_listening_answer_audio_rv);
        LinearLayout text_ll = helper.getView(R.id.item_listening_answer_text_ll);
        RecyclerView text_rv = helper.getView(R.id.item_listening_answer_text_rv);
        ImageView audio_iv = helper.getView(R.id.item_listening_answer_audio_iv);
        // Options whose first entry has no image URL get a single column, and options with one get
        // a two-column grid. With a null or empty option list, this bind configures neither list.
        if (item.getOptionList() != null && item.getOptionList().size() != 0) {
            if (item.getOptionList().get(0).getImageUrl() == null || item.getOptionList().get(0).getImageUrl().equals("")) {
                SystemUtils.configRecyclerView(audio_rv, new LinearLayoutManager(mContext));
                SystemUtils.configRecyclerView(text_rv, new LinearLayoutManager(mContext));
            } else {
                SystemUtils.configRecyclerView(audio_rv, new GridLayoutManager(mContext, 2));
                SystemUtils.configRecyclerView(text_rv, new GridLayoutManager(mContext, 2));
            }
        }

        // Takes the first result whose question id equals the item's id, compared with equals on
        // the boxed values. With no match, the child adapter is given null in place of a result.
        ListenAnswerChildAdapter listenAnswerChildAdapter = null;
        ListeningChoiceResultDataVo tempVo;
        for (int i = 0; i < resultBean.getData().size(); i++) {
            if (resultBean.getData().get(i).getQuestionId().equals(item.getId())) {
                listenAnswerChildAdapter = new ListenAnswerChildAdapter(item.getOptionList(), resultBean.getData().get(i));
                break;
            }
        }
        if (listenAnswerChildAdapter == null) {
            listenAnswerChildAdapter = new ListenAnswerChildAdapter(item.getOptionList(), null);
        }


        // A non-empty audio URL selects the audio layout (audio_ll, audio_rv, the tv1 views);
        // otherwise the text layout (text_ll, text_rv, the tv2 views) is shown. Only the visible
        // layout receives the child adapter, the number and the text.
        if (item.getAudioUrl() != null && !item.getAudioUrl().equals("")) {
            audio_ll.setVisibility(View.VISIBLE);
            text_ll.setVisibility(View.GONE);
            audio_rv.setAdapter(listenAnswerChildAdapter);
            // The number is the layout position plus one; for example, position 0 shows "1. ".
            helper.setText(R.id.item_listening_answer_question_num_tv1, (helper.getLayoutPosition() + 1) + ". ");
            // Reset before the search so an earlier row's match never carries over. This search
            // compares ids as long values, while the one above uses equals.
            tempVo = null;
            for (ListeningChoiceResultDataVo vo : resultBean.getData()) {
                if (vo.getQuestionId().longValue() == item.getId().longValue()) {
                    tempVo = vo;
                    break;
                }
            }
            if (tempVo != null) {
                // A user answer of exactly "|" appends the fixed suffix and uses color_e02575. Any
                // other answer, or no matching result, shows the plain text in defaut_text_color.
                // The color is set in every branch, so a recycled row never keeps the previous
                // row's color.
                if (!tempVo.getUserAnswer().equals("|")) {
                    helper.setText(R.id.item_listening_answer_question_text_tv1, item.getText());
                    helper.setTextColor(R.id.item_listening_answer_question_text_tv1, ContextCompat.getColor(mContext, R.color.defaut_text_color));
                } else {
                    helper.setText(R.id.item_listening_answer_question_text_tv1, item.getText() + "(未做答)");
                    helper.setTextColor(R.id.item_listening_answer_question_text_tv1, ContextCompat.getColor(mContext, R.color.color_e02575));
                }
            } else {
                helper.setText(R.id.item_listening_answer_question_text_tv1, item.getText());
                helper.setTextColor(R.id.item_listening_answer_question_text_tv1, ContextCompat.getColor(mContext, R.color.defaut_text_color));
            }


        } else {
            audio_ll.setVisibility(View.GONE);
            text_ll.setVisibility(View.VISIBLE);
            text_rv.setAdapter(listenAnswerChildAdapter);
            helper.setText(R.id.item_listening_answer_question_num_tv2, (helper.getLayoutPosition() + 1) + ". ");
            // Same lookup and marking as the audio branch, applied to the tv2 views.
            tempVo = null;
            for (ListeningChoiceResultDataVo vo : resultBean.getData()) {
                if (vo.getQuestionId().longValue() == item.getId().longValue()) {
                    tempVo = vo;
                    break;
                }
            }
            if (tempVo != null) {
                if (!tempVo.getUserAnswer().equals("|")) {
                    helper.setText(R.id.item_listening_answer_question_text_tv2, item.getText());
                    helper.setTextColor(R.id.item_listening_answer_question_text_tv2, ContextCompat.getColor(mContext, R.color.defaut_text_color));
                } else {
                    helper.setText(R.id.item_listening_answer_question_text_tv2, item.getText() + "(未做答)");
                    helper.setTextColor(R.id.item_listening_answer_question_text_tv2, ContextCompat.getColor(mContext, R.color.color_e02575));
                }
            } else {
                helper.setText(R.id.item_listening_answer_question_text_tv2, item.getText());
                helper.setTextColor(R.id.item_listening_answer_question_text_tv2, ContextCompat.getColor(mContext, R.color.defaut_text_color));
            }

        }
        // The layout position is read when the tap happens, so it stays current if rows shift
        // after binding.
        audio_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemChildAdapterClickListener.onItemChildAudioClick(ListeningAnswerAdapter.this, audio_iv, helper.getLayoutPosition());
            }
        });
    }

    public interface OnItemChildAdapterClickListener {
        void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int childPosition);
    }
}
