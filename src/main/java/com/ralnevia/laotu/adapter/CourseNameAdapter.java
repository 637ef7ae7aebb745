/*
 * Lists the sections of a course, each with a name, a drill-type icon, a finished mark and a
 * status icon. Whether the status icon shows depends on three flags the owner sets: joined,
 * purchased and free trial. These flags apply to every row alike. Taps on a row go to the owner's
 * child-click listener.
 */
package com.ralnevia.laotu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.DrillTypeEnum;
import com.ralnevia.laotu.swagger.codegen.dto.SectionVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseNameAdapter extends BaseQuickAdapter<SectionVo, BaseViewHolder> {
    public CourseNameAdapter(List<SectionVo> data) {
        super(R.layout.item_coursename, data);
    }

    private Context mContext;
    private boolean mJoined;

    /**
     * The flags take effect on the next bind; rows already drawn keep their old state until the
     * adapter rebinds them.
     */
    public void setJoined(boolean joined) {
        mJoined = joined;
    }

    private boolean freeTrailed;//是否是免费体验课

    public boolean isFreeTrailed() {
        return freeTrailed;
    }

    public void setFreeTrailed(boolean freeTrailed) {
        this.freeTrailed = freeTrailed;
    }

    public boolean isPurchase() {
        return purchase;
    }

    public void setPurchase(boolean purchase) {
        this.purchase = purchase;
    }

    private boolean purchase;//是否是购买过的课程

    @Override
    protected void convert(BaseViewHolder helper, SectionVo item) {
        // The owner tells rows apart by the position passed to its child-click listener.
        helper.addOnClickListener(R.id.item_coursename_ll);
        helper.setText(R.id.txt_coursename, item.getName());
        ImageView status_iv = helper.getView(R.id.status_iv);
        // The finished mark is set first because the branch below may hide it again.
        if (item.getFinished()) {
            helper.getView(R.id.tijiaos_iv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tijiaos_iv).setVisibility(View.GONE);
        }
        // The status icon is hidden when the course is joined or purchased, or else when it is a
        // free trial. Otherwise the icon is shown and the finished mark is hidden even for
        // finished sections. For example, a finished section of an unjoined, unpurchased,
        // non-trial course shows only the status icon.
        if (mJoined || purchase) {
            status_iv.setVisibility(View.GONE);
        } else {
            if (freeTrailed) {
                status_iv.setVisibility(View.GONE);
            } else {
                status_iv.setVisibility(View.VISIBLE);
                helper.getView(R.id.tijiaos_iv).setVisibility(View.GONE);
            }
        }
        // Maps the section's drill type to its icon, and substitution and simulated call practice
        // share one icon. There is no default case, so a type not listed sets no image and the
        // view keeps whatever it last showed.
        switch (DrillTypeEnum.typeOfValue(item.getDrillType())) {
            case NOTE_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.note);
                break;
            case WORD_PHRASE_DRILL://单词卡片
                helper.setImageResource(R.id.icon_iv, R.mipmap.dancikapian);
                break;
            case READING_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.buchongyuedu);
                break;
            case ORAL_READING_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.langdu);
                break;
            case MATCH_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.pipei);
                break;
            case CLOZE_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.wanxingtiankong);
                break;
            case COMPLETION_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.xuancitiankong);
                break;
            case TRANSLATION_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.fanyi);
                break;
            case READING_ESSAY_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.yuedujianda);
                break;
            case LISTENING_ESSAY_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.tingluyinjianda);
                break;
            case SUBSTITUTION_DRILL:
            case SIMULATED_CALL_PRACTICE:
                helper.setImageResource(R.id.icon_iv, R.mipmap.tihuan);
                break;
            case SEQUENCING_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.zucichengju);
                break;
            case READBACK_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.fusong);
                break;
            case CHOICE_QUESTION_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.xuanzheti);
                break;
            case DIALOGUE_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.duihua);
                break;
            case LISTENING_CHOICE_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.luyindanxuan);
                break;
            case READING_CHOICE_DRILL:
                helper.setImageResource(R.id.icon_iv, R.mipmap.yueduoxuanze);
                break;
        }
    }
}
