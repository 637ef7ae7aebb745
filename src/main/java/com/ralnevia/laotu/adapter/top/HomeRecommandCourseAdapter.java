package com.ralnevia.laotu.adapter.top;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.CourseMineVo;
import com.ralnevia.laotu.utils.GlideLoadUtils;
import com.ralnevia.laotu.view.RoundAngleImageView;

import java.util.List;

/**
 * The learner's courses as cells of the home tab's 3-column grid: cover, title and points earned
 * against the total (a null earned value shows as 0, e.g. "积分 12/100"). A tap on the cell goes
 * to the item-child click listener.
 */
public class HomeRecommandCourseAdapter extends BaseQuickAdapter<CourseMineVo, BaseViewHolder> {

    public HomeRecommandCourseAdapter(List<CourseMineVo> data) {
        super(R.layout.item_home_recommand_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMineVo item) {
        helper.addOnClickListener(R.id.item_home_recommand_course_ll);
        RoundAngleImageView pic = helper.getView(R.id.item_home_recommand_course_pic_iv);
        GlideLoadUtils.getInstance().glideLoad(mContext, item.getThumbUrl(), pic, R.mipmap.zhanweitu);
        helper.setText(R.id.item_home_recommand_course_title_tv, item.getTitle());
        helper.setText(R.id.item_home_recommand_course_point_tv, "积分 "
                + (item.getMineTotalPoint() == null ? 0 : item.getMineTotalPoint())
                + "/" + (item.getTotalPoint() == null ? 0 : item.getTotalPoint()));
    }
}
