/*
 * Binds each reading choice question to a row showing its number, its text and its options in a
 * nested list, with the audio area and mask hidden. Each row builds its own
 * ListeningRadioTextAdapter over the question's options. A tap on an option's child view goes to
 * the outer listener, tagged with both the option index and the question row. The row then redraws
 * its options.
 */
package com.ralnevia.laotu.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.swagger.codegen.dto.ReadingChoiceQuestionVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ReadingChoiceAdapter extends BaseQuickAdapter<ReadingChoiceQuestionVo, BaseViewHolder> {
    /**
     * Receives option taps from every row. It must be set before any option is tapped, because the
     * click handler calls it without a null check.
     */
    private OnItemChildAdapterClickListener mOnItemChildAdapterClickListener;

    public void setmOnItemChildAdapterClickListener(OnItemChildAdapterClickListener onItemChildAdapterClickListener) {
        mOnItemChildAdapterClickListener = onItemChildAdapterClickListener;
    }

    public ReadingChoiceAdapter(List<ReadingChoiceQuestionVo> data) {
        super(R.layout.item_listening_radio,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReadingChoiceQuestionVo item) {
        helper.getView(R.id.item_listening_radio_mask_rl).setVisibility(View.GONE);
        LinearLayout audio_ll = helper.getView(R.id.audio_ll);
        LinearLayout text_ll = helper.getView(R.id.text_ll);
        VoisePlayingIcon questionAudioIcon = helper.getView(R.id.question_audio_iv);
        RecyclerView text_rv1 = helper.getView(R.id.item_listening_radio_text_rv1);
        RecyclerView text_rv2 = helper.getView(R.id.item_listening_radio_text_rv2);

        // The layout is only chosen when there is at least one option. The first option alone
        // decides it: null or empty text gives a two-column grid, and any other text gives a
        // single-column list.
        if (item.getOptionList() != null && item.getOptionList().size() != 0) {
            // 如果文本的内容大于0，则表示可以全部在一排显示出内容
            if (item.getOptionList().get(0).getText() == null || item.getOptionList().get(0).getText().equals("")) {
                //如果文本内容为字母，则作为网格排列
                SystemUtils.configRecyclerView(text_rv1,new GridLayoutManager(mContext,2));
                SystemUtils.configRecyclerView(text_rv2,new GridLayoutManager(mContext,2));
            }else {
                //如果文本框的内容不为字母，则以列表排列
                SystemUtils.configRecyclerView(text_rv1,new LinearLayoutManager(mContext));
                SystemUtils.configRecyclerView(text_rv2,new LinearLayoutManager(mContext));
            }
        }

        //单选题Text布局添加适配器
        final ListeningRadioTextAdapter textAdapter = new ListeningRadioTextAdapter(item.getOptionList());
        audio_ll.setVisibility(View.GONE);
        text_ll.setVisibility(View.VISIBLE);
        // Only text_rv2 gets the options adapter, although both recycler views receive the same
        // layout manager type above.
        text_rv2.setAdapter(textAdapter);
        // The number comes from the row position, so row 0 shows "1. ".
        helper.setText(R.id.question_num_tv2 ,(helper.getLayoutPosition()+1) + ". ");
        helper.setText(R.id.question_text_tv2, item.getText());


        // Forwards the option index together with the row's current layout position. It then
        // redraws all of this row's options, so any option state the listener changed is shown.
        textAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReadingChoiceAdapter.this.mOnItemChildAdapterClickListener.onItemChildAdapterClick(adapter,view,position,helper.getLayoutPosition());//子条目Item点击事件
                textAdapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * position is the option index inside a row, and layoutPosition is the question row.
     */
    public interface OnItemChildAdapterClickListener{

        void onItemChildAdapterClick(BaseQuickAdapter adapter, View view,int position, int layoutPosition);
    }
}
