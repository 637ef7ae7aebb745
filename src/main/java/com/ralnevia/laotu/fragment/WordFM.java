/*
 * Fragment for the word section. Tapping the search field opens SearchImportActivity for a result.
 * onClick maps six category ids to ClassificationVocaActivity, each with a type extra from 1 to 6,
 * and the collection id to CollectionActivity.
 */
package com.ralnevia.laotu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.SearchImportActivity;
import com.ralnevia.laotu.activity.dictionary.ClassificationVocaActivity;
import com.ralnevia.laotu.activity.dictionary.CollectionActivity;
import com.ralnevia.laotu.base.MyBaseFragment;

public class WordFM extends MyBaseFragment{

    /**
     * initView calls a method on search_input_edt, so this field must already point to a view when
     * initView runs.
     */
    TextView search_input_edt;
    LinearLayout search_select_ll;

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        // Started for a result under request code 123 rather than with plain startActivity.
        search_input_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SearchImportActivity.class);
                startActivityForResult(intent, 123);
            }
        });
    }

    /**
     * Adds nothing over the base class; the fragment's own layout is inflated in setMyContentView.
     */
    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.setContentView(inflater, container, savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected View setMyContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_fm, container, false);
    }

    /**
     * Each category id sends a fixed integer under the key "type": 1 through 6 in the order
     * abbreviations, weather, ICAO, medical, advanced, general. The collection entry passes no
     * extra, and ids not listed do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collection_tv: //收藏
                startActivity(new Intent(context, CollectionActivity.class));
                break;
            case R.id.abbreviations_tv: //缩略词
                startActivity(new Intent(context, ClassificationVocaActivity.class).putExtra("type", 1));
                break;
            case R.id.weather_vocabulary_tv: //天气词汇
                startActivity(new Intent(context, ClassificationVocaActivity.class).putExtra("type", 2));
                break;
            case R.id.ICAO_vocabulary_tv: //国际民航组织词汇
                startActivity(new Intent(context, ClassificationVocaActivity.class).putExtra("type", 3));
                break;
            case R.id.medical_vocabulary_tv: //医疗词汇
                startActivity(new Intent(context, ClassificationVocaActivity.class).putExtra("type", 4));
                break;
            case R.id.advanced_vocabulary_tv: //高级词汇
                startActivity(new Intent(context, ClassificationVocaActivity.class).putExtra("type", 5));
                break;
            case R.id.general_vocabulary_tv: //普通词汇
                startActivity(new Intent(context, ClassificationVocaActivity.class).putExtra("type", 6));
                break;
        }
    }
}
