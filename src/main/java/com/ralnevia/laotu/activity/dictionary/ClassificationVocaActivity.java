/*
 * Shows one category of dictionary words in a pull-to-refresh list, sorted either by first letter
 * or by word frequency. Each filter change (radio group, side bar letter, frequency icon) only
 * updates fields and calls autoRefresh. The refresh listener then clears scrollId and calls
 * search, while load-more reuses the scrollId of the last response. search builds a
 * DictionarySearchVo from category, sortBy, acronym, frequencyLevel and scrollId, and its success
 * handler either replaces or extends mData before notifying the adapter. Tapping a row opens
 * CollectDetailsActivity with that word's id and name.
 */
package com.ralnevia.laotu.activity.dictionary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.SearchImportActivity;
import com.ralnevia.laotu.activities.CollectDetailsActivity;
import com.ralnevia.laotu.adapter.glossary.ClassificationVocaAdapter;
import com.ralnevia.laotu.entity.SortModel;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DictionaryApi;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionarySearchVo;
import com.ralnevia.laotu.swagger.codegen.dto.ScrollDictionaryVo;
import com.ralnevia.laotu.utils.PinyinComparator;
import com.ralnevia.laotu.utils.SystemUtils;
import com.ralnevia.laotu.utils.ToastUtil;
import com.ralnevia.laotu.view.SideBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.mvp.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

/**
 * 枚举分类词汇
 */
public class ClassificationVocaActivity extends BaseActivity {

    RelativeLayout word_search_tv;
    TextView classification_voca_type_tv;
    RadioGroup classification_voca_rg;
    RadioButton classification_voca_letter_rb;
    SmartRefreshLayout classification_voca_srl;
    RecyclerView classification_voca_rv;
    SideBar sideBar;
    LinearLayout word_frequency_ll;
    ImageView highest_img;
    ImageView high_img;
    ImageView centre_img;
    ImageView low_img;
    TextView classification_voca_input_edt;


    /**
     * Lower-case letter sent as the acronym filter while sorting by letter; empty means no letter
     * filter, which is also what the side bar's "#" entry maps to.
     */
    private String acronym = "";
    /**
     * Category code from the "type" extra, default 6; initView maps 1 to 6 onto the title labels
     * and leaves the title unchanged for any other value.
     */
    private int category = 6;
    /**
     * Frequency band 0 to 3 picked with the four icons in onClick, or -1 for none; it is sent only
     * when sortBy is 2.
     */
    private int frequencyLevel = -1;
    /**
     * Paging cursor for search: empty asks for a first page that replaces mData, non-empty
     * continues from the last response and appends to it.
     */
    private String scrollId = "";
    /**
     * 1 sorts by letter, 2 by word frequency; set by the radio group.
     */
    private int sortBy = 1;
    LinearLayoutManager manager;
    private ClassificationVocaAdapter classificationVocaAdapter;
    /**
     * Last successful response, kept so load-more can read its scrollId; null until the first
     * search succeeds.
     */
    ScrollDictionaryVo classificationVocaBean;

    /**
     * Rows shown by the list; replaced or extended in search's success handler and indexed by
     * position on item clicks.
     */
    private List<SortModel> mData = new ArrayList<>();
    private PinyinComparator pinyinComparator;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_classification_voca);
        ButterKnife.bind(this);
    }

    @Override
    protected void getDataFromLocal() {
        // Checking the letter button makes letter sorting the starting mode, matching the initial
        // sortBy of 1.
        classification_voca_letter_rb.setChecked(true);
        // initView's title switch reads category, so this must run before it.
        category = getIntent().getIntExtra("type",6);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        classification_voca_rv.setLayoutManager(manager);
        // The adapter is built over mData; search fills mData in place and then calls
        // notifyDataSetChanged.
        classificationVocaAdapter = new ClassificationVocaAdapter(mData);
        classification_voca_rv.setAdapter(classificationVocaAdapter);
    }

    @Override
    protected void initView() {
        switch (category) {
            case 1:
                classification_voca_type_tv.setText("缩略语");
                break;
            case 2:
                classification_voca_type_tv.setText("气象词汇");
                break;
            case 3:
                classification_voca_type_tv.setText("ICAO词汇");
                break;
            case 4:
                classification_voca_type_tv.setText("医学词汇");
                break;
            case 5:
                classification_voca_type_tv.setText("高级词汇");
                break;
            case 6:
                classification_voca_type_tv.setText("一般词汇");
                break;
        }

        // Switching mode sets sortBy and panel visibility, then reloads. Letter mode also clears
        // frequencyLevel, while frequency mode keeps the last chosen band. Neither mode clears
        // acronym, so returning to letter mode reapplies the last letter.
        classification_voca_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.classification_voca_letter_rb:
                        sideBar.setVisibility(View.VISIBLE);
                        word_frequency_ll.setVisibility(View.GONE);
                        sortBy = 1;
                        frequencyLevel = -1;
                        classification_voca_srl.autoRefresh();
                        break;
                    case R.id.classification_voca_word_rb:
                        sideBar.setVisibility(View.GONE);
                        word_frequency_ll.setVisibility(View.VISIBLE);
                        sortBy = 2;
                        classification_voca_srl.autoRefresh();
                        break;
                    default:
                        break;
                }
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first row in the touched letter's section if the adapter finds one
                // (-1 means none), before the server is asked for that letter's words.
                int position = classificationVocaAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
                acronym = s.toLowerCase();
                SystemUtils.makeText(getApplicationContext(), acronym);
                // The side bar's "#" entry clears the letter filter instead of being sent as an
                // acronym.
                if (acronym.equals("#"))
                    acronym = "";

                classification_voca_srl.autoRefresh();
            }
        });

        classification_voca_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from the first page, so search's success handler drops
                // the old rows before adding new ones.
                scrollId = "";
                search();
            }
        });
        classification_voca_srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Without a previous response the current scrollId is reused; if it is still
                // empty, the load behaves like a refresh and replaces the list.
                if (classificationVocaBean != null) {
                    scrollId = classificationVocaBean.getScrollId();
                }
                search();
            }
        });
        classificationVocaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ClassificationVocaActivity.this, CollectDetailsActivity.class);
                // position indexes mData, the list the adapter was built over.
                intent.putExtra("id", mData.get(position).getId()+"");
                intent.putExtra("title", mData.get(position).getName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        pinyinComparator = new PinyinComparator();
        // Starts the first load; the refresh listener set in initView performs the actual search.
        classification_voca_srl.autoRefresh();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each frequency icon stores its band (3 for highest down to 0 for low or unrated),
            // resets paging and reloads, then shows the band's name as a toast.
            case R.id.highest_img:
                frequencyLevel = 3;
                scrollId = "";
                classification_voca_srl.autoRefresh();
                ToastUtil.TextToast(this, "高频");
                break;
            case R.id.high_img:
                frequencyLevel = 2;
                scrollId = "";
                classification_voca_srl.autoRefresh();
                ToastUtil.TextToast(this, "次高频");
                break;
            case R.id.centre_img:
                frequencyLevel = 1;
                scrollId = "";
                classification_voca_srl.autoRefresh();
                ToastUtil.TextToast(this, "中频");
                break;
            case R.id.low_img:
                frequencyLevel = 0;
                scrollId = "";
                classification_voca_srl.autoRefresh();
                ToastUtil.TextToast(this, "低频或未统计词频");
                break;
            // The search box only acts as a button that opens SearchImportActivity.
            case R.id.classification_voca_input_edt:
                Intent intent = new Intent(this, SearchImportActivity.class);
                startActivity(intent);
                break;
            case R.id.classification_voca_tv:
                startActivity(new Intent(this, CollectionActivity.class));
                break;
            case R.id.classification_voca_back_iv:
                finish();
                break;

        }
    }


    /**
     * 为列表填充数据
     */
    private List<SortModel> filledData(List<DictionaryItemVo> date) {
        // Each server item becomes a SortModel holding its text, its id as a string and its
        // translation, plus a section letter taken from the text's first character, so the text
        // must be non-null and non-empty.
        List<SortModel> mSortList = new ArrayList<>();
        for (int i = 0; i < date.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(date.get(i).getText());
            sortModel.setId(date.get(i).getId()+"");
            sortModel.setTranslatedText(date.get(i).getTranslatedText());
            // For example "apple" gives "A", while "3D" or a text starting with a non-Latin
            // character gives "#".
            String sortString = date.get(i).getText().substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);

        }
        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新列表
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mData;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : mData) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr) != -1) {
                    filterDateList.add(sortModel);
                }
            }
        }
        classificationVocaAdapter.updateList(filterDateList);
    }

    /**
     * Builds the request from the current fields. The acronym is sent only when sorting by letter
     * and it is non-empty, the frequency band only when sorting by frequency and it is not -1, and
     * scrollId only when it is non-empty. For example, sortBy 2, frequencyLevel 3 and an empty
     * scrollId ask for the first page of highest-frequency words in the category.
     */
    private void search() {
        DictionarySearchVo dictionarySearchVo = new DictionarySearchVo();
        dictionarySearchVo.setCategory(category);
        dictionarySearchVo.setSortBy(sortBy);
        if (sortBy == 1) {
            if (!TextUtils.isEmpty(acronym))
                dictionarySearchVo.setAcronym(acronym);
        } else {
            if (frequencyLevel != -1) {
                dictionarySearchVo.setFrequencyLevel(frequencyLevel);
            }
        }
        if (!TextUtils.isEmpty(scrollId))
            dictionarySearchVo.setScrollId(scrollId);
        DictionaryApi dictionaryApi = new DictionaryApi();
        dictionaryApi.search(dictionarySearchVo, new ApiResponseHandlerImpl<ScrollDictionaryVo>(this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ScrollDictionaryVo object) {
                super.onSuccess(object);
                // Both spinners are stopped because the same search serves refresh and load-more,
                // and the handler does not track which one started it.
                classification_voca_srl.finishLoadMore();
                classification_voca_srl.finishRefresh();
                classificationVocaBean = object;
                // An empty scrollId marks a first page, so the old rows are dropped; otherwise the
                // new rows are appended to those already loaded.
                if (TextUtils.isEmpty(scrollId))
                    mData.clear();
                // A null response or an empty list leaves mData as it is (empty after a refresh),
                // but the adapter is still notified.
                if (classificationVocaBean!=null&&classificationVocaBean.getList()!=null&&classificationVocaBean.getList().size() != 0)
                    mData.addAll(filledData(classificationVocaBean.getList()));
                classificationVocaAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // On failure only the spinners stop; mData and classificationVocaBean keep their
                // previous contents.
                classification_voca_srl.finishLoadMore();
                classification_voca_srl.finishRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

}
