/*
 * Shows the user's followed dictionary entries as a paged, pull-to-refresh list, sorted by a
 * direction the user can flip between "desc" and "asc". A pull-to-refresh sets page to 1 and a
 * load-more raises it, and both then call user_follow_list. On success that request clears mData
 * for page 1 or appends to it for later pages, then notifies the adapter built on mData. initView
 * and initData both use the adapter that getDataFromLocal creates, so that method has to run
 * before them. A tap on a row opens a detail screen, and a tap on its delete button unfollows the
 * entry by its text and removes the row once the server confirms.
 */
package com.ralnevia.laotu.activity.dictionary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.activities.CollectDetailsActivity;
import com.ralnevia.laotu.adapter.glossary.CollectionAdapter;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.DictionaryApi;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryFollowVo;
import com.ralnevia.laotu.swagger.codegen.dto.DictionaryItemVo;
import com.ralnevia.laotu.swagger.codegen.dto.PagingDictionaryVo;
import com.ralnevia.laotu.swagger.codegen.dto.UpdatedVo;
import com.ralnevia.laotu.utils.SystemUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melmemex.all.baselib.mvp.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CollectionActivity extends BaseActivity {
    /**
     * The view fields are package-private so the binding class can assign them by view id.
     */
    RecyclerView collection_rv;
    SmartRefreshLayout collection_srl;
    ImageView litre_img;
    private CollectionAdapter collectionAdapter;
    private PagingDictionaryVo collectionBean;
    /**
     * The sort direction sent with each page request. It starts as "desc" and onClick flips it.
     */
    private String type = "desc";
    /**
     * The list handed to the adapter. Every change to it below is followed by
     * notifyDataSetChanged.
     */
    private List<DictionaryItemVo> mData = new ArrayList();
    /**
     * A 1-based page number. Refresh resets it to 1, load-more raises it before the request, and a
     * failed later page lowers it again.
     */
    private int page = 1;

    //============================控件初始化==========================================================================
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_collection);
        // Binding comes after setContentView because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.bind(this);
        // Registering here is paired with the unregister in onDestroy, so events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);
    }
    /**
     * Handles events posted with the tag "refresh". The string payload is ignored and the list
     * reloads from page 1 through the refresh listener.
     */
    @Subscriber(tag = "refresh")
    public void refresh(String refresh){
        collection_srl.autoRefresh();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //=============================空间初始化后执行如适配器===========================================================
    @Override
    protected void getDataFromLocal() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collection_rv.setLayoutManager(manager);
        collectionAdapter = new CollectionAdapter(mData);
        collection_rv.setAdapter((collectionAdapter));
    }
//=============================界面初始化数据=====================================================================
    @Override
    protected void initView() {
        collectionAdapter.notifyDataSetChanged();
        collection_srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler replace the list instead of appending
                // to it.
                page = 1;
                user_follow_list();
            }
        });
        collection_srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. If the request fails, onFailure
                // lowers it back, so the next load-more asks for the same page again.
                page++;
                user_follow_list();
            }
        });
    }
//===========================activity里面的点击事件============================================
    @Override
    protected void initData() {
        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, so each branch reads the entry that was tapped.
                switch (view.getId()) {
                    case R.id.btnDelete://删除
                        deletePath(mData.get(position).getId().longValue() + "", mData.get(position).getText(), position);
                        break;
                    case R.id.item_collection_ll:
                        Intent intent = new Intent(CollectionActivity.this, CollectDetailsActivity.class);
                        // The id is sent as a string, so an id of 42 becomes "42".
                        intent.putExtra("id",mData.get(position).getId()+"");
                        intent.putExtra("title",mData.get(position).getText());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Starts the first load through the refresh listener, which fetches page 1.
        collection_srl.autoRefresh();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.collection_back_iv://返回
                finish();
                break;
            case R.id.add_time_tv://时间
                // Flips the order and swaps the icon. For example, "desc" becomes "asc", and
                // autoRefresh then reloads from page 1 in the new order.
                if (TextUtils.equals("desc", type)) {
                    type = "asc";
                    litre_img.setImageResource(R.mipmap.jiarushijian_2);
                } else {
                    type = "desc";
                    litre_img.setImageResource(R.mipmap.jiarushijian_1);
                }
                collection_srl.autoRefresh();
                break;

        }
    }
//===============================网络请求======================================================
    private void user_follow_list() {
        DictionaryApi dictionaryApi = new DictionaryApi();
        // Sends the current page and sort direction. The false argument is passed to the shared
        // response handler.
        dictionaryApi.getUserFollow(page, type, new ApiResponseHandlerImpl<PagingDictionaryVo>(CollectionActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(PagingDictionaryVo object) {
                super.onSuccess(object);
                // One callback serves both refresh and load-more, so both indicators are stopped
                // whichever gesture started the request.
                collection_srl.finishRefresh();
                collection_srl.finishLoadMore();
                collectionBean=object;
                // Page 1 replaces the contents and later pages append. For example, ten items on
                // page 1 plus ten on page 2 gives twenty rows.
                if (page==1){
                    mData.clear();
                }
                // A null response or an empty or missing list adds nothing, yet the adapter is
                // still notified, so an empty page 1 shows an empty list.
                if (collectionBean!=null&&collectionBean.getList()!=null&&collectionBean.getList().size()>0){
                    mData.addAll(collectionBean.getList());
                }
                collectionAdapter.notifyDataSetChanged();


            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                collection_srl.finishRefresh();
                collection_srl.finishLoadMore();
                // Undoes the increment from load-more. Page 1 is never lowered, so the number
                // stays at 1 or above.
                if (page > 1) {
                    page--;
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * Follows an entry by its text. It shows a loading dialog that onFinish closes whether the
     * call succeeds or fails.
     */
    private void follow(String word) {
        showLoading("请稍后...");
        DictionaryFollowVo followVo=new DictionaryFollowVo();
        followVo.setText(word);
        DictionaryApi dictionaryApi = new DictionaryApi();
        dictionaryApi.follow(followVo, new ApiResponseHandlerImpl<UpdatedVo>(CollectionActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                Toast.makeText(CollectionActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });

    }

    /**
     * Unfollows an entry by its text and, on success, removes the row at potion from the local
     * list.
     */
    private void deletePath(String id, String word,int potion) {
        showLoading("请稍后...");
        DictionaryFollowVo followVo=new DictionaryFollowVo();
        followVo.setText(word);
        DictionaryApi dictionaryApi = new DictionaryApi();
        dictionaryApi.unfollow(followVo, new ApiResponseHandlerImpl<UpdatedVo>(CollectionActivity.this, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(UpdatedVo object) {
                super.onSuccess(object);
                // The dialog is closed here and again in onFinish.
                closeLoading();
                SystemUtils.makeText(CollectionActivity.this, "删除成功");
                // Removes by the position captured at tap time, which assumes mData has not
                // changed while the request was running.
                mData.remove(potion);
                collectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int statusCode, ApiErrorMessage response, Throwable error, Headers headers) {
                super.onFailure(statusCode, response, error, headers);
                // Shows the server's error message when it has one, and a fixed fallback text
                // otherwise.
                if (TextUtils.isEmpty(response.getErrMsg()))
                    SystemUtils.makeText(CollectionActivity.this, "取消失败");
                else
                    SystemUtils.makeText(CollectionActivity.this, response.getErrMsg());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoading();
            }
        });

    }
}
