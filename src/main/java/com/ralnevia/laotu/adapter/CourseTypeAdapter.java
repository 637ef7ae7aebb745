/*
 * Shows course categories; each row holds a title, a thumbnail and a nested vertical list of that
 * category's courses, built with CourseAdapter. Tapping a course in the nested list opens the
 * course details screen with that course's id.
 */
package com.ralnevia.laotu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralnevia.laotu.CourseDetailsActivity;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.CourseCategoryDetailVo;
import com.ralnevia.laotu.swagger.codegen.dto.CourseVo;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseTypeAdapter extends BaseQuickAdapter<CourseCategoryDetailVo, BaseViewHolder> {
    /**
     * Context passed in by the owner; it is used for image loading, the nested layout manager and
     * starting the details activity.
     */
    private Context mContext;

    public CourseTypeAdapter(List<CourseCategoryDetailVo> data, Context context) {
        super(R.layout.item_course_type, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryDetailVo item) {
        RecyclerView recyclerView = helper.getView(R.id.item_course_type_rv);
        helper.setText(R.id.item_course_type_title_tv, item.getName());
        RoundAngleImageView item_course_type_pic_iv = helper.getView(R.id.item_course_type_pic_iv);
        Glide.with(mContext).load(item.getThumbUrl()).apply(new RequestOptions().centerCrop().placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu)).into(item_course_type_pic_iv);
        // A new layout manager, course list copy and nested adapter are created each time a row is
        // bound, so the nested list always matches the current item.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        List<CourseVo> mods = new ArrayList<>();
        mods.addAll(item.getCourseList());
        CourseAdapter adapter = new CourseAdapter(mods);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes into mods, the same list the nested adapter was built from.
                // The id is sent as a string extra under the key courseId; for example, id 42
                // becomes "42".
                mContext.startActivity(new Intent(mContext, CourseDetailsActivity.class).putExtra("courseId", "" + mods.get(position).getId().longValue()));
            }
        });
    }
}
