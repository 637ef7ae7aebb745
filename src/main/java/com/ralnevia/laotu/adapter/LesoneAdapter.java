/*
 * Shows each LessonVo as a checkbox row labelled with its serial name and, when present, its name.
 * The checked state is copied from the item's select flag and is never written back here. The row
 * container is registered as a child click target.
 */
package com.ralnevia.laotu.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.LessonVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 文件名：LesoneAdapter
 * 描述：单课介绍的 单课程页面
 */

public class LesoneAdapter extends BaseQuickAdapter<LessonVo, BaseViewHolder> {

    public LesoneAdapter(List<LessonVo> data) {
        super(R.layout.item_lesone, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonVo item) {
        helper.addOnClickListener(R.id.item_lesone_ll);
        CheckBox item_lesone_check = helper.getView(R.id.item_lesone_check);
        // An empty or null name falls back to the serial name alone; otherwise the label reads
        // like "L1 : name".
        if (!TextUtils.isEmpty(item.getName())){
            item_lesone_check.setText(item.getSerialName() + " : "+item.getName());
        }else {
            item_lesone_check.setText(item.getSerialName());
        }
        item_lesone_check.setChecked(item.getSelect());
    }
}
