/*
 * Binds each DictionaryItemVo into an item_collection row, showing its text and its translated
 * text.
 */
package com.ralnevia.laotu.adapter.glossary;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionAdapter extends BaseQuickAdapter<DictionaryItemVo, BaseViewHolder> {

    public CollectionAdapter(List<DictionaryItemVo> data) {
        super(R.layout.item_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryItemVo item) {
        // Registering both ids sends taps on the row body and on the delete button to the
        // adapter's item-child-click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.item_collection_ll);
        helper.addOnClickListener(R.id.btnDelete);
        helper.setText(R.id.content_tv, item.getText());
        helper.setText(R.id.translate_tv, item.getTranslatedText());
    }
}
