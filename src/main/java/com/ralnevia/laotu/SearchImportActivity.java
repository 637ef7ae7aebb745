/*
 * Searches dictionary entries by keyword. Pressing the keyboard's search action sends the trimmed
 * input to the dictionary auto-completion endpoint and replaces the list contents with the
 * results. mData backs the adapter, so each result set is written into that same list and the
 * adapter is notified instead of being rebuilt. Tapping a row opens its detail screen with the
 * entry's id and text, and the collection label opens the collection screen and closes this one.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.activities.CollectDetailsActivity;
import com.ralnevia.laotu.activity.dictionary.CollectionActivity;
import com.ralnevia.laotu.adapter.glossary.WordSearchAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DictionaryApi;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import okhttp3.Headers;

public class SearchImportActivity extends MyBaseActivity {
    @BindView(R.id.search_input_edt)
    EditText search_input_edt;
    @BindView(R.id.search_back_iv)
    ImageView search_back_iv;
    @BindView(R.id.collection_tv)
    TextView collection_tv;
    @BindView(R.id.search_list_rv)
    RecyclerView search_list_rv;
    private WordSearchAdapter wordSearchAdapter;
    /**
     * The adapter is built on this list, and row positions index straight into it, so it is
     * changed in place and followed by notifyDataSetChanged.
     */
    private List<DictionaryItemVo> mData = new ArrayList<>();

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_search_import);
    }

    @Override
    protected void getDataFromLocal() {
        // Sets up a vertical list bound to mData, with a row-click handler.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        search_list_rv.setLayoutManager(linearLayoutManager);
        wordSearchAdapter = new WordSearchAdapter(mData);
        search_list_rv.setAdapter(wordSearchAdapter);
        wordSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SearchImportActivity.this, CollectDetailsActivity.class);
                // The numeric id is sent as a String extra, and the text goes under "title".
                intent.putExtra("id", mData.get(position).getId() + "");
                intent.putExtra("title", mData.get(position).getText());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        search_input_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search_input_edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) search_input_edt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before the empty check, so it closes even when the
                    // keyword prompt is shown.
                    imm.hideSoftInputFromWindow(search_input_edt.getWindowToken(), 0);
                    String search_input_str = search_input_edt.getText().toString().trim();
                    if (TextUtils.isEmpty(search_input_str)) {
                        SystemUtils.makeText(SearchImportActivity.this, "请输入关键字");
                        // Returning true marks the search action as consumed, whether or not a
                        // request is sent.
                        return true;
                    }
                    dictionary(search_input_str);
                    return true;
                }
                return false;
            }
        });

        search_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //点击收藏
        collection_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collection screen opens and this one finishes, so going back from there does
                // not return here.
                startActivity(new Intent(SearchImportActivity.this, CollectionActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Refreshes with whatever mData holds at this point, because results arrive only later
        // through dictionary.
        wordSearchAdapter.notifyDataSetChanged();
    }


    private void dictionary(String search_input_str) {
        // Repeats the empty check made in the editor listener, so any other caller gets the same
        // guard.
        if (TextUtils.isEmpty(search_input_str)) {
            SystemUtils.makeText(this, "请输入内容！");
            return;
        }
        DictionaryApi dictionaryApi = new DictionaryApi();
        dictionaryApi.autoCompletion(search_input_str, new ApiResponseHandlerImpl<List<DictionaryItemVo>>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<DictionaryItemVo> object) {
                super.onSuccess(object);
                // Clearing and then adding keeps the same list object that the adapter was built
                // on.
                mData.clear();
                mData.addAll(object);
                wordSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                // Only the base handling runs, so the previous results stay in the list.
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The binding class routes search_back_iv clicks here, and initView also sets a listener
        // on that view; whichever was set last is the one that runs, and both call finish.
        switch (v.getId()) {
            case R.id.search_back_iv:
                finish();
                break;
        }
    }
}
