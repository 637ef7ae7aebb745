/*
 * The entry screen for word search. A tap on the input field opens SearchImportActivity for a
 * result. Each category view opens ClassificationVocaActivity with an integer "type" extra from 1
 * to 6, and the collection view opens CollectionActivity. ButterKnife.bind runs right after the
 * layout is set, and initView relies on search_input_edt being bound by then.
 */
package com.ralnevia.laotu.activity.dictionary;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.SearchImportActivity;
import com.melmemex.all.baselib.mvp.BaseActivity;

public class WordSearchActivity extends BaseActivity {
    TextView search_input_edt;
    LinearLayout search_select_ll;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_word_search);
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        search_input_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WordSearchActivity.this, SearchImportActivity.class);
                // Started for a result, with 123 as the request code.
                startActivityForResult(intent, 123);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each category case differs only in the "type" value it passes to
        // ClassificationVocaActivity.
        switch (v.getId()) {
            case R.id.search_back_iv:
                finish();
                break;
            case R.id.weather_vocabulary_tv:
                // The values do not follow the order of the cases: weather is 2, abbreviations is
                // 1, and the ICAO, medical, advanced and general views pass 3 to 6 in turn.
                startActivity(new Intent(this, ClassificationVocaActivity.class).putExtra("type", 2));
                break;
            case R.id.abbreviations_tv:
                startActivity(new Intent(this, ClassificationVocaActivity.class).putExtra("type", 1));
                break;
            case R.id.ICAO_vocabulary_tv:
                startActivity(new Intent(this, ClassificationVocaActivity.class).putExtra("type", 3));
                break;
            case R.id.medical_vocabulary_tv:
                startActivity(new Intent(this, ClassificationVocaActivity.class).putExtra("type", 4));
                break;
            case R.id.advanced_vocabulary_tv:
                startActivity(new Intent(this, ClassificationVocaActivity.class).putExtra("type", 5));
                break;
            case R.id.general_vocabulary_tv:
                startActivity(new Intent(this, ClassificationVocaActivity.class).putExtra("type", 6));
                break;
            case R.id.collection_tv:
                // The collection screen takes no extras and loads its own data when it opens.
                startActivity(new Intent(this, CollectionActivity.class));
                break;
        }
    }
}
