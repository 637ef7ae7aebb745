/*
 * Binds the options of a listening choice question for answering, showing each one as a picture
 * tile with an id label or as a checkbox reading "id. text". Both widgets take the option's select
 * flag, which the adapter only reads. The row container is a child click target. One constructor
 * takes the whole question and keeps it for getItem; the other takes a bare list and leaves the
 * question null until setItem is called.
 */
package com.ralnevia.laotu.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.ListeningChoiceQuestionVo;
import com.ralnevia.laotu.swagger.codegen.dto.QuestionOptionVo;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件名：ListeningRadioTextAdapter
 * 描述：听力选择题选项adapter
 */

public class ListeningRadioTextAdapter extends BaseQuickAdapter<QuestionOptionVo, BaseViewHolder> {
    private ListeningChoiceQuestionVo mItem;
    public Map<String,String> indexMap = new HashMap<>();

    /**
     * Uses the question's option list as the adapter data and remembers the question itself.
     */
    public ListeningRadioTextAdapter(ListeningChoiceQuestionVo item) {
        super(R.layout.item_radio_text, item.getOptionList());
        this.mItem = item;
    }

    public ListeningRadioTextAdapter(List<QuestionOptionVo> data){
        super(R.layout.item_radio_text, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, QuestionOptionVo item) {
        helper.addOnClickListener(R.id.item_radio_text_ll);
        CheckBox read_text_check = helper.getView(R.id.read_text_check);
        CheckBox picture_id_tv = helper.getView(R.id.picture_id_tv);
        FrameLayout picture_fl = helper.getView(R.id.picture_fl);
        RoundAngleImageView picture_iv = helper.getView(R.id.picture_iv);


        // Both widgets get the flag before the visibility switch, so whichever one ends up visible
        // already shows the selection.
        read_text_check.setChecked(item.getSelect());
        picture_fl.setSelected(item.getSelect());

        // A null or empty URL selects the checkbox text form; otherwise the picture tile is shown
        // with an "id. " label.
        if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
            picture_fl.setVisibility(View.VISIBLE);
            read_text_check.setVisibility(View.GONE);
            picture_id_tv.setText(item.getId() + ". ");
            GlideLoadUtils.getInstance().glideLoad(mContext, item.getImageUrl(), picture_iv, R.mipmap.zhanweitu);
        } else {
            picture_fl.setVisibility(View.GONE);
            read_text_check.setVisibility(View.VISIBLE);
            read_text_check.setText(item.getId() + ". " + item.getText());
        }
    }

    public ListeningChoiceQuestionVo getItem() {
        return mItem;
    }

    public void setItem(ListeningChoiceQuestionVo item) {
        mItem = item;
    }

}
