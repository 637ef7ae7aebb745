/*
 * Builds result rows for reading choice questions. Each row shows the 1-based number, the question
 * text and a nested RecyclerView of options driven by a new ReadingAnswerChildAdapter. The row
 * looks up its own answer record in the shared ReadingChoiceResultVo by question id and passes
 * null when none matches, which leaves the options uncoloured. The audio part of the row layout is
 * always hidden here, and only the text part is used.
 */
package com.ralnevia.laotu.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceResultVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文件名：ReadingAnswerAdapter
 * 描述：作答结果 课文阅读 适配器
 */

public class ReadingAnswerAdapter extends BaseQuickAdapter<ReadingChoiceQuestionVo, BaseViewHolder> {

    /**
     * Answer records for every question; its data list is scanned for each bound row.
     */
    private ReadingChoiceResultVo resultBean;

    public ReadingAnswerAdapter(List<ReadingChoiceQuestionVo> data, ReadingChoiceResultVo resultBean) {
        super(R.layout.item_listening_answer, data);
        this.resultBean = resultBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadingChoiceQuestionVo item) {
        LinearLayout audio_ll = helper.getView(R.id.item_listening_answer_audio_ll);
        RecyclerView audio_rv = helper.getView(R.id.item_listening_answer_audio_rv);
        LinearLayout text_ll = helper.getView(R.id.item_listening_answer_text_ll);
        RecyclerView text_rv = helper.getView(R.id.item_listening_answer_text_rv);
        ImageView view = helper.getView(R.id.item_listening_answer_audio_iv);

        ReadingAnswerChildAdapter listenAnswerChildAdapter;

        // The first option decides the layout: a non-empty image URL gives two columns through
        // GridLayoutManager(2), and text options get one column. A null or empty option list skips
        // this step, so the recycler keeps whatever it had before.
        if (item.getOptionList() != null && item.getOptionList().size() != 0 ){
            if(item.getOptionList().get(0).getImageUrl() != null && !item.getOptionList().get(0).getImageUrl().equals("")){
                SystemUtils.configRecyclerView(audio_rv,new GridLayoutManager(mContext,2));
                SystemUtils.configRecyclerView(text_rv,new GridLayoutManager(mContext,2));
            }else{
                SystemUtils.configRecyclerView(audio_rv,new LinearLayoutManager(mContext));
                SystemUtils.configRecyclerView(text_rv,new LinearLayoutManager(mContext));
            }
        }

        // Linear search by question id; the first match wins and later duplicates are ignored.
        listenAnswerChildAdapter = null;
        for (int i = 0;i<resultBean.getData().size();i++){
            if (resultBean.getData().get(i).getQuestionId().equals(item.getId())) {
                listenAnswerChildAdapter = new ReadingAnswerChildAdapter(item.getOptionList(), resultBean.getData().get(i));
                break;
            }
        }
        // No matching record, so the options are built with a null result and stay neutral.
        if (listenAnswerChildAdapter == null){
            listenAnswerChildAdapter = new ReadingAnswerChildAdapter(item.getOptionList(), null);
        }

        audio_ll.setVisibility(View.GONE);
        text_ll.setVisibility(View.VISIBLE);

        // A fresh child adapter is set on every bind and replaces the one from the previous item.
        text_rv.setAdapter(listenAnswerChildAdapter);
        helper.setText(R.id.item_listening_answer_question_num_tv2, helper.getLayoutPosition()+1 + ". ");
        helper.setText(R.id.item_listening_answer_question_text_tv2, item.getText());
    }
}
