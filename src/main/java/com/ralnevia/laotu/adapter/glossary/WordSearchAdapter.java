/*
 * Binds each DictionaryItemVo into an item_word_search row, putting the text in the title view and
 * the translated text in the content view; it registers no child views for clicks.
 */
package com.ralnevia.laotu.adapter.glossary;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WordSearchAdapter extends BaseQuickAdapter<DictionaryItemVo, BaseViewHolder> {

    public WordSearchAdapter(List<DictionaryItemVo> data) {
        super(R.layout.item_word_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictionaryItemVo item) {
        helper.setText(R.id.title_tv, item.getText());
        helper.setText(R.id.content_tv, item.getTranslatedText());
    }
}
