/*
 * Binds matching-question rows from MatchingDataBean with a 1-based number, the definition, and a
 * slot that shows either the chosen option or a blank line. The row container is a child click
 * target. An item without an option shows the line unless it is flagged selected; in that case the
 * empty option view is shown in its selected state instead of the line. An item with an option
 * always shows that option with its selected flag applied.
 */
package com.ralnevia.laotu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.MatchingDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MatchingQuestionAdapter extends BaseQuickAdapter<MatchingDataBean, BaseViewHolder> {

    public MatchingQuestionAdapter(List<MatchingDataBean> data) {
        super(R.layout.item_matching_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchingDataBean item) {
        helper.addOnClickListener(R.id.item_matching_question_ll);
        TextView option_tv = helper.getView(R.id.matching_question_option_tv);
        View line = helper.getView(R.id.matching_question_line);

        helper.setText(R.id.matching_question_num_tv, helper.getLayoutPosition() + 1 + ". ");
        helper.setText(R.id.matching_question_question_tv, item.getDefinition());

        // The text is cleared first so a recycled view cannot show the option of an earlier item;
        // the visibility set next is then decided by the select flag.
        if(TextUtils.isEmpty(item.getOption())){
            helper.setText(R.id.matching_question_option_tv, "");
            option_tv.setVisibility(View.INVISIBLE);
            line.setVisibility(View.VISIBLE);

            // Selected but still empty: the option view is shown with empty text in its selected
            // state, and the line is hidden.
            if(item.isSelect()){
                option_tv.setVisibility(View.VISIBLE);
                line.setVisibility(View.GONE);
                option_tv.setSelected(item.isSelect());
            }else{
                option_tv.setVisibility(View.INVISIBLE);
                line.setVisibility(View.VISIBLE);
            }
        }else{
            // An option is present, so it replaces the line whatever the select flag is.
            option_tv.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            option_tv.setSelected(item.isSelect());
            option_tv.setText(item.getOption());
        }

    }
}
