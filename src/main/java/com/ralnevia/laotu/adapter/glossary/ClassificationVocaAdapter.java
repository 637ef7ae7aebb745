package com.ralnevia.laotu.adapter.glossary;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnevia.laotu.R;
import com.ralnevia.laotu.entity.SortModel;

import java.util.List;

/**
 * The letter-sorted word list: each row shows the word and its translation, and the first row of
 * each letter group carries the letter as a header.
 */
public class ClassificationVocaAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {

    public ClassificationVocaAdapter(List<SortModel> data) {
        super(R.layout.item_classification_voca_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        int position = helper.getLayoutPosition();
        TextView letter = helper.getView(R.id.classification_voca_sort_letter_tv);
        String current = item.getLetters();
        String previous = position > 0 ? mData.get(position - 1).getLetters() : null;
        if (current != null && !current.equals(previous)) {
            letter.setVisibility(View.VISIBLE);
            letter.setText(current);
        } else {
            letter.setVisibility(View.GONE);
        }
        helper.setText(R.id.classification_voca_sort_name_tv, item.getName());
        helper.setText(R.id.classification_voca_sort_translated_tv, item.getTranslatedText());
    }

    /**
     * The position of the first row whose letter starts with the given character, or -1.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            String letters = mData.get(i).getLetters();
            if (letters != null && !letters.isEmpty() && letters.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shows the given list instead of the current one.
     */
    public void updateList(List<SortModel> list) {
        setNewData(list);
    }
}
