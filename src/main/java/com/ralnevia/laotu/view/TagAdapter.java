package com.ralnevia.laotu.view;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter of the app's TagFlowLayout: makes one view per item and styles it in one of three
 * states, picked by the layout: selected (onSelected), already used elsewhere (isSelected) or
 * plain (unSelected).
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Marks the given positions selected (none clears the selection) and redraws the layout.
     */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        for (int pos : poses) {
            mCheckedPosList.add(pos);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Styles a selected tag.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Styles a plain tag.
     */
    public void unSelected(int position, View view) {
    }

    /**
     * Styles a tag already used elsewhere (see TagFlowLayout.setCheckView).
     */
    public void isSelected(int position, View view) {
    }
}
