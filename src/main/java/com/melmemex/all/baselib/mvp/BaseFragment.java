/*
 * Builds its view through subclass hooks in onCreateView and runs lazyLoad at most once, after
 * both the view exists and setUserVisibleHint has marked it visible, whichever comes last.
 * Page-state calls look up R.id.pageLayout inside rootView, while loading and toast calls are
 * forwarded to the host, which must be a BaseActivity.
 */
package com.melmemex.all.baselib.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.customView.LoadingDialog;
import com.melmemex.all.baselib.customView.page.Page2Layout;

public abstract class BaseFragment extends Fragment implements IBaseView {
    protected Page2Layout pageLayout;
    protected View rootView;
    protected Context context;
    /**
     * Private and never cleared, so lazyLoad runs at most once per fragment instance, even if the
     * view is recreated.
     */
    private boolean mHasLoadedOnce;
    private boolean isVisible;// 是否显示
    private boolean isPrepared;// 是否加载完成
    private LoadingDialog mLoadingDialog;//加载对话框

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Perfect", "onCreate: ");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("Perfect", "onCreateView: ");


        context = getActivity();
        // context is set before the hooks so they and the forwarding methods can use it; rootView
        // is only set here, so the page-state methods need the view to exist.
        rootView = setContentView(inflater, container, savedInstanceState);
        getDataFromLocal();
        initView();
        // Raised only after initView, then a load is tried in case the visible hint arrived before
        // the view existed.
        isPrepared = true;
        baselazyLoad();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //通过setUserVisibleHint()的调用，可以获知Fragment是否可见的状态
        if (isVisibleToUser) {
            isVisible = true;
            // If the view is not ready yet, visible() does nothing and the load waits for
            // onCreateView.
            visible();
        } else {
            isVisible = false;
            inVisible();
        }
    }

    protected void visible() {
        baselazyLoad();
    }

    protected void inVisible() {

    }

    protected abstract void getDataFromLocal();

    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();


    /**
     * 需要懒加载时实现该方法
     */
    protected abstract void lazyLoad();

    protected void baselazyLoad(){
        Log.i("Perfect", "baselazyLoad: ");
        // 控件初始化完毕并且第一次调用的时候加载数据
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            if (isVisible) {
                mHasLoadedOnce = true;
                lazyLoad();
            }
        }
    }


    @Override
    public void showLoadState() {
        pageLayout = rootView.findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            // The load page is skipped when content is already showing, so a refresh keeps the
            // filled page visible.
            if (pageLayout.getCurrentState() != pageLayout.contentState) {
                pageLayout.showLoad();
            }
        }
    }

    @Override
    public void showContentState() {
        pageLayout = rootView.findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            pageLayout.showContent();
        }
    }

    @Override
    public void showErrorState(String msg) {
        pageLayout = rootView.findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            if (pageLayout.getCurrentState() == pageLayout.contentState) {
                toast(msg);
            } else {
                pageLayout.showNetError();
            }
        }
    }

    public void showEmty() {
        pageLayout = rootView.findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            pageLayout.showEmty();
        }
    }

    public void setOnReloadClickListener(View.OnClickListener onClickListener) {
        pageLayout = rootView.findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            pageLayout.setReloadClickListener(onClickListener);
        }
    }


    @Override
    public void showLoading(String msg) {
        // context is the activity from onCreateView, so the dialog belongs to the host and is the
        // same one the host's own loading calls use.
        BaseActivity activity = (BaseActivity) context;
        activity.showLoading(msg);
    }

    @Override
    public void closeLoading() {
        BaseActivity activity = (BaseActivity) context;
        activity.closeLoading();
    }

    @Override
    public void onDestroyView() {
        Log.i("Perfect", "onDestroyView: ");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        Log.i("Perfect", "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public void toast(String msg) {
        // Uses getActivity() rather than context, so the fragment must be attached to a
        // BaseActivity host.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.toast(msg);
    }

    @Override
    public void toast(int resID) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.toast(resID);
    }

}
