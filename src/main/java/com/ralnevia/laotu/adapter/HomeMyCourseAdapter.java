/*
 * Binds each CourseMineVo to a course row on the home screen. The row shows a thumbnail loaded
 * through GlideLoadUtils with a placeholder, the title, the summary, the points earned against the
 * total points, and a line about the latest lesson. R.id.linear_course is registered as a child
 * click target, so taps reach the host through the BaseQuickAdapter child-click listener and not
 * through a listener set here.
 */
package com.ralnevia.laotu.adapter;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.CourseMineVo;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeMyCourseAdapter extends BaseQuickAdapter<CourseMineVo, BaseViewHolder> {

    public HomeMyCourseAdapter(List<CourseMineVo> data) {
        super(R.layout.item_home_my_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMineVo item) {
        helper.addOnClickListener(R.id.linear_course);
        RoundAngleImageView item_home_my_course_pic_iv = helper.getView(R.id.item_home_my_course_pic_iv);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getThumbUrl() ,item_home_my_course_pic_iv , R.mipmap.zhanweitu);

        helper.setText(R.id.item_home_my_course_title_tv,item.getTitle());
        helper.setText(R.id.item_home_my_course_name_tv,item.getSummary());
        // A null earned-points value is shown as 0, and concatenating with "" turns the number
        // into text, so 12 earned of 40 reads "12" next to "/40".
        helper.setText(R.id.item_home_my_course_msg_tv,(item.getMineTotalPoint()==null?0:item.getMineTotalPoint())+"");
        helper.setText(R.id.item_home_my_course_all_tv,"/"+item.getTotalPoint());
        // With a latest lesson, the label is unit serial, " - ", lesson serial, " | " and the
        // Chinese name, and a null name becomes empty text. For example, "U1 - L2 | " is shown
        // when the name is missing. Without a latest lesson, a fixed label is shown.
        if(item.getLastestLesson()!=null){
            helper.setText(R.id.item_home_my_course_learn_now_tv,item.getLastestLesson().getUnitSerialName()
                    +" - "+item.getLastestLesson().getSerialName()+" | "+(item.getLastestLesson().getNameZh()!=null ? item.getLastestLesson().getNameZh():""));
        }else{
            helper.setText(R.id.item_home_my_course_learn_now_tv,"尚未开始学习");
        }
    }
}
