// Stand-in for hongyang's FlowLayout (not served by the registry): makes the tag views of a TagFlowLayout.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> preChecked = new HashSet<>();
    private OnDataChangedListener listener;

    interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Styles a tag that became selected. */
    public void onSelected(int position, View view) {
    }

    /** Styles a tag that is not selected. */
    public void unSelected(int position, View view) {
    }

    /** The positions selected when the tags are (re)built; none clears the selection. */
    public void setSelectedList(int... positions) {
        preChecked.clear();
        if (positions != null) {
            for (int position : positions) {
                preChecked.add(position);
            }
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return preChecked;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
