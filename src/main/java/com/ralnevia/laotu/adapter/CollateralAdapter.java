/*
 * Shows scored entries as a history list, and checks them against a submission threshold and a
 * total.
 */
package com.ralnevia.laotu.adapter;

import com.ralnevia.laotu.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollateralAdapter extends BaseQuickAdapter<CollateralEntity, BaseViewHolder> {
    public CollateralAdapter(List<CollateralEntity> data) {
        super(R.layout.item_collateral_reading_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollateralEntity item) {
        helper.setText(R.id.tv_point_tip, String.format("最近成绩%s分", item.point));
        helper.setText(R.id.tv_history_num, item.name);
        //位置2的点只有高于3分时才显示为选中样式
        if (helper.getAdapterPosition() != 2) {
            helper.setImageDrawable(R.id.iv_point, mContext.getDrawable(R.drawable.bg_history_point_shape));
        } else if (item.point > 3) {
            helper.setImageDrawable(R.id.iv_point, mContext.getDrawable(R.drawable.bg_history_point_shape));
        } else {
            helper.setImageDrawable(R.id.iv_point, mContext.getDrawable(R.drawable.bg_history_point_shape_unselect));
        }
    }

    /**
     * 判断是否允许提交
     */
    public boolean isCanCommit() {
        // Only scores of 3 or more count toward the sum. For example, points 3, 4 and 2 give 7,
        // which is below 8, so submission is refused.
        int temp = 0;
        for (CollateralEntity entity : getData()) {
            if (entity.point >= 3) {
                temp += entity.point;
            }
        }
        return temp >= 8;
    }

    /**
     * 测验总分
     */
    public int getTotalPoint() {
        // Unlike the check above, every score is added here, including scores under 3.
        int temp = 0;
        for (CollateralEntity entity : getData()) {
            temp += entity.point;
        }
        return temp;
    }
}
