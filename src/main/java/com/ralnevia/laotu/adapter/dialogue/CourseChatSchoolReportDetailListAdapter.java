/*
 * Binds each scored result to a row with the actor's avatar, the score as a whole number coloured
 * by a threshold, and the line's words coloured one by one. The words are joined into one string.
 * In the same pass each word goes into keylist and a colour string goes into colorlist. WordToSpan
 * then uses the string and both lists to style tv_content, over the plain text set just before.
 */
package com.ralnevia.laotu.adapter.dialogue;

import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.SoeVisualResultCustomVo;
import com.ralnevia.laotu.swagger.codegen.dto.DisplayedWordVo;
import com.ralnevia.laotu.view.WordToSpan;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseChatSchoolReportDetailListAdapter extends BaseQuickAdapter<SoeVisualResultCustomVo, BaseViewHolder> {

    public CourseChatSchoolReportDetailListAdapter(List<SoeVisualResultCustomVo> data ) {
        super(R.layout.item_course_school_report_detail_chat_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SoeVisualResultCustomVo item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_head = helper.getView(R.id.iv_head);

        String roleUrl = item.getActorVo().getActorUrl();

        Glide.with(mContext).load(roleUrl).into(iv_head);

        // intValue truncates, so 79.9 shows as "79". The colour test below uses the unrounded
        // score, so 79.9 still counts as below 80 and gets color_e02575.
        helper.setText(R.id.tv_score,""+item.getScore().intValue());
        TextView tv_score = helper.getView(R.id.tv_score);
        if (item.getScore()<80){
            tv_score.setTextColor(mContext.getResources().getColor(R.color.color_e02575));
        }else{
            tv_score.setTextColor(mContext.getResources().getColor(R.color.color_44d7b6));
        }

        iv_head.setSelected(false);

        List<DisplayedWordVo> displayText =  item.getDisplayedText();
        StringBuffer stringBuffer = new StringBuffer();

        List<String> keylist = new ArrayList<>();
        List<String> colorlist = new ArrayList<>();
        for (int i = 0; i < displayText.size(); i++) {
            DisplayedWordVo displayedWordInfo = displayText.get(i);
            stringBuffer.append(displayedWordInfo.getWord() + " ");
            keylist.add(displayedWordInfo.getWord());
            int intValue = displayedWordInfo.getColorLevel();
            // For colour levels 1, -1 and 0, each word added to keylist gets its colour string at
            // the same index in colorlist. That pairing is what WordToSpan receives.
            switch (intValue){
                case 1:
                    colorlist.add("#44d7b6");
                    break;
                case -1:
                    colorlist.add("#e02575");
                    break;
                case 0:
                    colorlist.add("#282B37");
                    break;
            }
        }

        tv_content.setText(stringBuffer.toString());

        WordToSpan highlight = new WordToSpan();
        // Background highlight is set to 0 before the word colours are applied to the full joined
        // string.
        highlight.setBackgroundHIGHLIGHT(0).setHighlight(stringBuffer.toString(), keylist,colorlist).into(tv_content);
    }
}
