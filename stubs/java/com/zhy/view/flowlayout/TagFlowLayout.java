// Stand-in for hongyang's FlowLayout (not served by the registry): a FlowLayout of selectable tags made by a TagAdapter.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A tap on a tag selects it, a tap on a selected tag unselects it. The layout attribute max_select
 * limits how many tags are selected at once (default -1: no limit); with 1, a tap moves the selection.
 * Each change restyles the tags through the adapter and reports the selected positions.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelected = new LinkedHashSet<>();
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    mSelectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelected.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        mSelected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelected.add(i);
                adapter.onSelected(i, tagView);
            } else {
                adapter.unSelected(i, tagView);
            }
        }
    }

    private void toggle(int position) {
        View view = getChildAt(position);
        if (mSelected.contains(position)) {
            mSelected.remove(position);
            mTagAdapter.unSelected(position, view);
        } else if (mSelectedMax == 1 && mSelected.size() == 1) {
            int old = mSelected.iterator().next();
            mSelected.clear();
            mTagAdapter.unSelected(old, getChildAt(old));
            mSelected.add(position);
            mTagAdapter.onSelected(position, view);
        } else if (mSelectedMax > 0 && mSelected.size() >= mSelectedMax) {
            return;
        } else {
            mSelected.add(position);
            mTagAdapter.onSelected(position, view);
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelected));
        }
    }
}
