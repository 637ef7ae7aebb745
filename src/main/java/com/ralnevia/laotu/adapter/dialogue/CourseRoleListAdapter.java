/*
 * Binds each actor to a row with its label and avatar. The selected actor's avatar is drawn
 * through GlideCircleWithBorder with a width argument of 2 and a fixed colour, and the others are
 * drawn as loaded. Because the choice is made on every bind, rebinding after the selection changes
 * turns the border on or off.
 */
package com.ralnevia.laotu.adapter.dialogue;

import android.graphics.Color;
import android.widget.ImageView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.dialogue.ActorCustomVo;
import com.ralnevia.laotu.view.GlideCircleWithBorder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CourseRoleListAdapter extends BaseQuickAdapter<ActorCustomVo, BaseViewHolder> {

    public CourseRoleListAdapter(List<ActorCustomVo> data) {
        super(R.layout.item_course_role_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActorCustomVo item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        helper.setText(R.id.tv_content, item.getLabel());
        if (item.isSelectItem()) {
            // A new RequestOptions with the border transform is built on each bind of a selected
            // row. Unselected rows load with no options.
            RequestOptions myOptions = new RequestOptions().transform(new GlideCircleWithBorder(mContext, 2, Color.parseColor("#44d7b6")));

            Glide.with(mContext).load(item.getActorUrl()).apply(myOptions).into(iv_head);
        } else {
            Glide.with(mContext).load(item.getActorUrl()).into(iv_head);
        }
    }

    /**
     * Listener type taking an int position, kept through the accessors below.
     */
    public interface BlankRecyclerViewListener {
        void onBlankClick(int position);
    }

    private BlankRecyclerViewListener mBlankRecyclerViewListener;

    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener mBlankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = mBlankRecyclerViewListener;
    }
}
