/*
 * Renders single-choice listening questions for answering. Each row builds a
 * ListeningRadioTextAdapter over the question at its position in currentData. That adapter goes
 * into the audio layout's list or the text layout's grid, depending on the audio URL. An option
 * tap tells the optional listener, marks only that option selected and redraws the option list.
 * Taps on the audio icon and its label are forwarded with the row position. getData and setData
 * both work on currentData, the same list the base adapter displays.
 */
package com.ralnevia.laotu.adapter.question;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.adapter.ListeningRadioTextAdapter;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ListeningRadioAdapter extends BaseQuickAdapter<ListeningChoiceQuestionVo, BaseViewHolder> {

    private int index = 0;
    /**
     * The constructor and setData keep this equal to the displayed list. convert reads questions
     * from it by layout position, so the two must stay in step.
     */
    private List<ListeningChoiceQuestionVo> currentData;
    private OnItemChildAdapterClickListener mOnItemChildAdapterClickListener;

    public ListeningRadioAdapter(List<ListeningChoiceQuestionVo> data) {
        super(R.layout.item_listening_radio, data);
        currentData = data;
    }

    /**
     * Returns currentData instead of the base list; after the constructor or setData they are the
     * same object.
     */
    @Override
    public List<ListeningChoiceQuestionVo> getData() {
        return currentData;
    }

    /**
     * Replaces currentData and the displayed list together and sends no notification, so callers
     * must refresh the view themselves.
     */
    public void setData(List<ListeningChoiceQuestionVo> data) {
        currentData = data;
        mData = data;
    }

    public void setmOnItemChildAdapterClickListener(OnItemChildAdapterClickListener mOnItemChildAdapterClickListener) {
        this.mOnItemChildAdapterClickListener = mOnItemChildAdapterClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListeningChoiceQuestionVo item) {
        LinearLayout audio_ll = helper.getView(R.id.audio_ll);
        LinearLayout text_ll = helper.getView(R.id.text_ll);
        VoisePlayingIcon audio_iv = helper.getView(R.id.question_audio_iv);
        RecyclerView text_rv1 = helper.getView(R.id.item_listening_radio_text_rv1);
        RecyclerView text_rv2 = helper.getView(R.id.item_listening_radio_text_rv2);
        // text_rv2 always gets a two-column grid. text_rv1 gets a grid when the first option has
        // no text and one column when it has text. With a null or empty option list, this bind
        // leaves text_rv1 unconfigured.
        SystemUtils.configRecyclerView(text_rv2, new GridLayoutManager(mContext, 2));
        if (item.getOptionList() != null && item.getOptionList().size() != 0) {
            if (item.getOptionList().get(0).getText() == null || item.getOptionList().get(0).getText().equals("")) {
                SystemUtils.configRecyclerView(text_rv1, new GridLayoutManager(mContext, 2));
            } else {
                SystemUtils.configRecyclerView(text_rv1, new LinearLayoutManager(mContext));
            }
        }
        // The child adapter takes the question from currentData at the layout position, not the
        // item argument. The two match only while currentData is the displayed list.
        final ListeningRadioTextAdapter textAdapter = new ListeningRadioTextAdapter(currentData.get(helper.getLayoutPosition()));
        // A non-empty audio URL uses the audio layout, showing only the number, with options in
        // text_rv1. Otherwise the text layout shows the number and the question text, with options
        // in text_rv2.
        if (item.getAudioUrl() != null && !item.getAudioUrl().equals("")) {
            audio_ll.setVisibility(View.VISIBLE);
            text_ll.setVisibility(View.GONE);
            text_rv1.setAdapter(textAdapter);
            helper.setText(R.id.question_num_tv, (helper.getLayoutPosition() + 1) + ". ");
        } else {
            audio_ll.setVisibility(View.GONE);
            text_ll.setVisibility(View.VISIBLE);
            text_rv2.setAdapter(textAdapter);
            helper.setText(R.id.question_num_tv2, (helper.getLayoutPosition() + 1) + ". ");
            helper.setText(R.id.question_text_tv2, item.getText());
        }
        textAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnItemChildAdapterClickListener != null) {
                    mOnItemChildAdapterClickListener.onItemChildAdapterClick(adapter,
                            view, position, helper.getLayoutPosition());
                }
                // Makes the tapped option the only selected one. For example, with four options
                // and position 2, options 0, 1 and 3 are set false and 2 is set true, then the
                // option list redraws. The listener is called before this, so it still sees the
                // previous selection flags.
                for (int i = 0; i < (currentData.get(helper.getLayoutPosition())).getOptionList().size(); i++) {
                    if (i == position) {
                        currentData.get(helper.getLayoutPosition()).getOptionList().get(i).setSelect(true);
                    } else {
                        currentData.get(helper.getLayoutPosition()).getOptionList().get(i).setSelect(false);
                    }
                }
                textAdapter.notifyDataSetChanged();
            }
        });
        audio_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildAdapterClickListener != null) {
                    mOnItemChildAdapterClickListener.onItemChildAudioClick(ListeningRadioAdapter.this,
                            audio_iv, helper.getLayoutPosition());
                }
            }
        });
        helper.getView(R.id.question_audio_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildAdapterClickListener != null) {
                    mOnItemChildAdapterClickListener.onItemChildAudioClick(ListeningRadioAdapter.this,
                            audio_iv, helper.getLayoutPosition());
                }
            }
        });
        // Swallows clicks on the mask so they don't reach the views beneath it
        helper.getView(R.id.item_listening_radio_mask_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public interface OnItemChildAdapterClickListener {
        void onItemChildAdapterClick(BaseQuickAdapter adapter, View view, int childPosition, int itemPosition);

        void onItemChildAudioClick(BaseQuickAdapter adapter, View view, int childPosition);
    }
}
