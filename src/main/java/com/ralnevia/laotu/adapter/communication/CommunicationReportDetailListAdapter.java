/*
 * Shows one row per scored utterance: the speaker's avatar, a whole-number score and the
 * utterance's words highlighted by color level. A score below 80 is drawn red and any other score
 * green. The words are joined into one string, and a parallel list of keywords and colors is
 * passed to WordToSpan, which applies the highlights to the content view.
 */
package com.ralnevia.laotu.adapter.communication;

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

public class CommunicationReportDetailListAdapter extends BaseQuickAdapter<SoeVisualResultCustomVo, BaseViewHolder> {

    /**
     * Only stored and returned here, and never invoked by this class.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;


    public CommunicationReportDetailListAdapter(List<SoeVisualResultCustomVo> data) {
        super(R.layout.item_course_school_report_detail_chat_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SoeVisualResultCustomVo item) {

        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_head = helper.getView(R.id.iv_head);

        String roleUrl = item.getActorVo().getActorUrl();

        Glide.with(mContext).load(roleUrl).into(iv_head);

        // intValue drops the fraction before display, but the color test uses the full value.
        // Example: 79.9 shows "79" in red, and 80.0 shows "80" in green.
        helper.setText(R.id.tv_score, item.getScore().intValue() + "");
        TextView tv_score = helper.getView(R.id.tv_score);
        if (item.getScore() < 80) {
            tv_score.setTextColor(mContext.getResources().getColor(R.color.color_e02575));
        }else {
            tv_score.setTextColor(mContext.getResources().getColor(R.color.color_44d7b6));
        }

        List<DisplayedWordVo> displayText = item.getDisplayedText();

        StringBuffer stringBuffer = new StringBuffer();
        List<String> keylist = new ArrayList<>();
        List<String> colorlist = new ArrayList<>();
        for (int i = 0; i < displayText.size(); i++) {
            DisplayedWordVo displayedWordInfo = displayText.get(i);
            stringBuffer.append(displayedWordInfo.getWord() + " ");
            keylist.add(displayedWordInfo.getWord());
            //要求：字体为"#282B37"，红色高亮为"#e02575"，绿色高亮为"#44d7b6"
            int intValue = displayedWordInfo.getColorLevel();
            // Level 1 maps to green, 0 to the normal text color and -1 to red. Each color is added
            // at the same index as its word in keylist.
            switch (intValue) {
                case 1:
                    // 绿色高亮
                    colorlist.add("#44d7b6");
                    break;
                case 0:
                    // 字体颜色
                    colorlist.add("#282B37");
                    break;
                case -1:
                    // 红色高亮
                    colorlist.add("#e02575");
                    break;
            }

        }

        // The plain joined text is set first, and WordToSpan then receives the same string with
        // the keyword and color lists and writes its result into tv_content.
        tv_content.setText(stringBuffer.toString());
        new WordToSpan().setBackgroundHIGHLIGHT(0).setHighlight(stringBuffer.toString(), keylist, colorlist).into(tv_content);

    }

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }

    /**
     * Reports a tapped position. No call to it is made from this adapter.
     */
    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }
}
