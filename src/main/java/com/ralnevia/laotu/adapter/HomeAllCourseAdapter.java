/*
 * Binds course summaries to rows with a thumbnail and a title, and forwards taps on the row to the
 * owner's child-click listener.
 */
package com.ralnevia.laotu.adapter;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.CourseSummaryVo;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAllCourseAdapter extends BaseQuickAdapter<CourseSummaryVo, BaseViewHolder> {
    public HomeAllCourseAdapter(List<CourseSummaryVo> data) {
        super(R.layout.item_home_all_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSummaryVo item) {
        helper.addOnClickListener(R.id.item_home_all_ll);
        RoundAngleImageView item_home_all_course_pic_iv = helper.getView(R.id.item_home_all_course_pic_iv);
        // The thumbnail is center-cropped, with one placeholder image used both while loading and
        // when loading fails.
        Glide.with(mContext).load(item.getThumbUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)).into(item_home_all_course_pic_iv);
        helper.setText(R.id.item_home_all_course_name_tv,item.getTitle());
    }
}
