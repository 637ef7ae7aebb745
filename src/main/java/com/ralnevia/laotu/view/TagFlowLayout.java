package com.ralnevia.laotu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A single-choice tag layout (zhy's FlowLayout underneath): one view per adapter item, wrapped
 * into rows. Tapping a tag selects it alone and reports the selection. Each tag is drawn through
 * the adapter as selected, as "already used" (the positions given to setCheckView) or as plain.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private final Set<Integer> mCheckView = new HashSet<>();
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Builds the tags from the adapter, selecting the positions the adapter has marked.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    /**
     * The positions to draw as already used elsewhere (the adapter's isSelected state).
     */
    public void setCheckView(Set<Integer> positions) {
        mCheckView.clear();
        if (positions != null) {
            mCheckView.addAll(positions);
        }
        refreshStates();
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tagView);
            if (preChecked.contains(i)) {
                mSelectedView.add(i);
            }
        }
        refreshStates();
    }

    private void select(int position) {
        mSelectedView.clear();
        mSelectedView.add(position);
        refreshStates();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void refreshStates() {
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mSelectedView.contains(i)) {
                mTagAdapter.onSelected(i, child);
            } else if (mCheckView.contains(i)) {
                mTagAdapter.isSelected(i, child);
            } else {
                mTagAdapter.unSelected(i, child);
            }
        }
    }
}
