/*
 * Shows each unit as a checkbox labeled with its serial name, plus an optional name, above a
 * nested list of its lessons. The lesson list is visible only while the box is checked. Each bind
 * creates a fresh LesoneAdapter for the unit's lessons. A tap on a lesson's child view goes to the
 * outer listener, tagged with the lesson index and the unit row.
 */
package com.ralnevia.laotu.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.UnitVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<UnitVo, BaseViewHolder> {


    /**
     * Called from the lesson click handler without a null check, so it must be set before lessons
     * can be tapped.
     */
    private OnItemChildAdapterClickListener mOnItemChildAdapterClickListener;
    private int mPosition = 0;

    public void setmOnItemChildAdapterClickListener(OnItemChildAdapterClickListener onItemChildAdapterClickListener) {
        mOnItemChildAdapterClickListener = onItemChildAdapterClickListener;
    }

    public OnItemChildAdapterClickListener getmOnItemChildAdapterClickListener() {
        return mOnItemChildAdapterClickListener;
    }

    public UnitAdapter(List<UnitVo> data) {
        super(R.layout.item_unit, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper,  UnitVo item) {
        final CheckBox item_unit_check = helper.getView(R.id.item_unit_check);
        final RecyclerView item_unit_rv = helper.getView(R.id.item_unit_rv);

        // The box is checked from the item's select flag before this bind's listener is attached.
        item_unit_check.setChecked(item.getSelect());

        // Example: serial name "Unit 1" and name "Greetings" give "Unit 1 : Greetings". A null or
        // empty name leaves just "Unit 1".
        if (!TextUtils.isEmpty(item.getName())) {
            item_unit_check.setText(item.getSerialName() + " : " + item.getName());
        }else {
            item_unit_check.setText(item.getSerialName());
        }

        // Toggling the box only shows or hides the lesson list. The listener does not write the
        // checked state back to the item.
        item_unit_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    item_unit_rv.setVisibility(View.VISIBLE);
                }else {
                    item_unit_rv.setVisibility(View.GONE);
                }
            }
        });

        // Visibility is also set here from the item's flag, because the listener above only reacts
        // to later toggles.
        if (item.getSelect()) {
            item_unit_rv.setVisibility(View.VISIBLE);
        }else {
            item_unit_rv.setVisibility(View.GONE);
        }

        SystemUtils.configRecyclerView(item_unit_rv,new LinearLayoutManager(mContext));//初始化RecyclerView
        // The lesson adapter is rebuilt on every bind, so no lesson list is shared between units.
        final LesoneAdapter lesoneAdapter = new LesoneAdapter(item.getLessonList());
        item_unit_rv.setAdapter(lesoneAdapter);

        lesoneAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The unit position is read when the click happens, so it matches the row the
                // holder currently shows.
                UnitAdapter.this.mOnItemChildAdapterClickListener.onItemChildAdapterClick(adapter,view,position,helper.getLayoutPosition());//子条目Item点击事件
            }
        });

    }

    public interface OnItemChildAdapterClickListener{

        /**
         * position is the lesson index inside a unit, and layoutPosition is the unit row.
         */
        void onItemChildAdapterClick(BaseQuickAdapter adapter, View view,int position,int layoutPosition);
    }
}
