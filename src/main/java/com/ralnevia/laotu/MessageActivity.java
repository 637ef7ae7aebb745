/*
 * Shows the message layout and closes the screen when its back image is tapped.
 */
package com.ralnevia.laotu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.ralnevia.laotu.base.MyBaseActivity;

public class MessageActivity extends MyBaseActivity {
    private Context mContext;
    private ImageView mImgBack;

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void getDataFromLocal() {
        // Keeps the application context rather than the activity's own.
        mContext = getApplicationContext();
    }

    @Override
    protected void initView() {
        mImgBack = findViewById(R.id.img_back);
        mImgBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {}

    @Override
    public void onClick(View v) {
        // The back image is the only view registered with this handler, so it is the only path to
        // finish.
        if (v == mImgBack){
            finish();
        }
    }
}
