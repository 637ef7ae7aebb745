/*
 * Shows a vertical list of course categories loaded from the server, with a back arrow that closes
 * the screen. initData gives the shared mods list to CourseTypeAdapter and then calls course().
 * course() appends the server result to that same list and asks the adapter to redraw, so the
 * adapter shows whatever mods holds. A loading indicator is shown before the request and closed in
 * onFinish.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ralnevia.laotu.adapter.CourseTypeAdapter;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.swagger.ApiResponseHandlerImpl;
import com.ralnevia.laotu.swagger.client.ApiErrorMessage;
import com.ralnevia.laotu.swagger.codegen.api.CourseApi;
import com.ralnevia.laotu.swagger.codegen.dto.CourseCategoryDetailVo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

public class AllCourseActivity extends MyBaseActivity implements View.OnClickListener {
    private Context mContext;
    private ImageView mImgBack;
    private RecyclerView mRecyclerView;
    private CourseTypeAdapter adapter;
    /**
     * The adapter gets this list by reference, and course() fills it in place rather than
     * replacing it, which is why notifyDataSetChanged alone refreshes the rows. course() adds to
     * the list without clearing it first.
     */
    private List<CourseCategoryDetailVo> mods = new ArrayList<>();
    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_all_course);
        mContext = getApplicationContext();
    }

    @Override
    protected void getDataFromLocal() {

    }

    @Override
    protected void initView() {
        mImgBack = (ImageView) findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // initData sets the adapter on mRecyclerView, so it relies on initView having found the
        // view and given it a layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        adapter = new CourseTypeAdapter(mods,this);
        mRecyclerView.setAdapter(adapter);
        course();
    }

    private void course(){
        // The matching closeLoading sits in onFinish, not in onSuccess or onFailure.
        showLoading("请稍后...");
        CourseApi courseApi = new CourseApi();
        courseApi.getCourseList(new ApiResponseHandlerImpl<List<CourseCategoryDetailVo>>(this,false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<CourseCategoryDetailVo> object) {
                super.onSuccess(object);
                // Changing mods in place keeps the adapter's reference valid, and
                // notifyDataSetChanged then rebinds every row.
                mods.addAll(object);
                adapter.notifyDataSetChanged();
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

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, so any other click is
        // ignored.
        if (v==mImgBack){
            finish();
        }
    }
}
