/*
 * Lists courses with a thumbnail, a title and a summary. Joined courses show the user's points
 * against the target; other courses show a status label. The row at the last index of the list
 * copied at construction hides its dotted separator line.
 */
package com.ralnevia.laotu.adapter;

import android.view.View;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.CourseVo;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseVo, BaseViewHolder> {
    /**
     * A copy of the constructor's list; only its size is read, to find the last row.
     */
    private List<CourseVo> mData = new ArrayList<>();

    public CourseAdapter(List<CourseVo> data) {
        super(R.layout.item_allcourse, data);
        mDecimalFormat = new DecimalFormat("0.0");
        mData.addAll(data);
    }

    private DecimalFormat mDecimalFormat = null;

    @Override
    protected void convert(BaseViewHolder helper, CourseVo item) {
        helper.addOnClickListener(R.id.item_allcourse_ll);
        RoundAngleImageView item_all_course_pic_iv = helper.getView(R.id.item_all_course_pic_iv);
        // Glide loads the thumbnail center-cropped and shows the same placeholder image while
        // loading and if loading fails.
        Glide.with(mContext).load(item.getThumbUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)).into(item_all_course_pic_iv);
        helper.setText(R.id.item_all_course_type_tv, item.getTitle());
        helper.setText(R.id.item_all_course_name_iv, item.getSummary());
        // Both branches set both views' visibility explicitly, since a recycled row carries over
        // the previous item's state.
        if (item.getJoined()) {
            helper.getView(R.id.item_all_course_status_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_all_course_point_ll).setVisibility(View.VISIBLE);
            // The points are split over two texts; for example, 12 earned of 30 shows as "12" and
            // "/30".
            helper.setText(R.id.item_all_course_new_point_tv, "" + item.getMineTotalPoint());
            helper.setText(R.id.item_all_course_all_point_tv, "/" + item.getTargetPoint());
        } else {
            helper.getView(R.id.item_all_course_status_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_all_course_point_ll).setVisibility(View.GONE);
        }
        // For a list of 5 courses, only position 4 hides the separator.
        if(helper.getLayoutPosition() == mData.size()-1){
            helper.getView(R.id.dotted_line_tv).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.dotted_line_tv).setVisibility(View.VISIBLE);
        }
    }
}
