/*
 * Full-screen image viewer. The starters pass a list of URLs and a start index, onCreate reads
 * them back, and initView builds one page view per URL up front and hands them to a ViewPager. A
 * counter shows the current page as a 1-based index over the total, and tapping any image or
 * pressing back closes the viewer.
 */
package com.melmemex.all.baselib.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureShowActivity extends AppCompatActivity {
    private List<String> urls = new ArrayList<>();
    private ViewPager vp;
    private List<View> views = new ArrayList<>();
    private int position = 0;
    private TextView tvNum;

    /**
     * Single-image entry: wraps the URL in a one-item list and sends no position, so the viewer
     * opens at index 0.
     */
    public static void start(Context context, String url){
        Intent intent = new Intent(context,PictureShowActivity.class);
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        intent.putStringArrayListExtra("url", urls);
        context.startActivity(intent);
    }

    public static void start(Context context, ArrayList<String> url,int position) {
        Intent intent = new Intent(context,PictureShowActivity.class);
        intent.putStringArrayListExtra("url", url);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_picture_show);
        // With no url extra this is null, and initView then fails on urls.size().
        urls = getIntent().getStringArrayListExtra("url");
        // The field's initial 0 is the default when no position extra was sent.
        position = getIntent().getIntExtra("position",position);
        initView();

    }

    private void initView() {
        vp = (ViewPager) findViewById(R.id.vp);
        tvNum = (TextView) findViewById(R.id.tv_num);
        // Every page view is inflated and its image passed to GlideUtils before the pager is set,
        // so the work grows with the number of URLs.
        for (int i = 0; i < urls.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_vp_picture,null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            GlideUtils.setImage(this,urls.get(i),img);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            views.add(view);
        }
        // The adapter only attaches and detaches the prebuilt views; since instantiateItem returns
        // the view itself, isViewFromObject can compare by identity.
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }
        });
        // Starts at "1/N" because staying on page 0 fires no page change; selecting page index 2
        // of 5 later shows "3/5".
        tvNum.setText("1/"+urls.size());
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvNum.setText((position+1)+"/"+urls.size());
            }
        });
        // Called after the listener is added, so jumping to a non-zero start page updates the
        // counter; ViewPager clamps an out-of-range index to the nearest page.
        vp.setCurrentItem(position);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
