package com.ralnevia.laotu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melmemex.all.baselib.mvp.BaseFragment;

import butterknife.ButterKnife;

/**
 * Base of the home tabs: the subclass inflates its view in setMyContentView and its fields are
 * bound with ButterKnife before getDataFromLocal runs.
 */
public abstract class MyBaseFragment extends BaseFragment {

    protected abstract View setMyContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setMyContentView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
