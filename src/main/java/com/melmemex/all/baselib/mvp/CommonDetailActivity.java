/*
 * Detail screen that shows a title, body text, an optional date and a pager of images, and opens
 * the full-screen viewer when an image is tapped. Callers use one of two static starters, which
 * pack the same four extras; getDataFromLocal reads those extras into fields that initView and
 * initData then use. The date extra is a count of seconds formatted as year-month-day.
 */
package com.melmemex.all.baselib.mvp;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.adapter.HomeVPAdapter;
import com.melmemex.all.baselib.util.TextUtil;
import com.melmemex.all.baselib.util.glide.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class CommonDetailActivity extends BaseActivity {
    private TextView title;
    private ArrayList<String> pics;
    private String titleStr;
    private String content;
    private String time;
    private ViewPager vp;
    private HomeVPAdapter<String> homeVPAdapter;
    private TextView tvTime, tvContent;
    private LinearLayout llDot;

    public static void startActivity(Context context, String pics, String titleStr, String content, String time) {
        Intent intent = new Intent(context, CommonDetailActivity.class);
        // Splits a comma-separated list: "a.jpg,b.jpg" becomes two entries and a string with no
        // comma becomes one; a null string throws here.
        ArrayList<String> arrPics = new ArrayList<>(Arrays.asList(pics.split(",")));
        intent.putStringArrayListExtra("pics", arrPics);
        intent.putExtra("titleStr", titleStr);
        intent.putExtra("content", content);
        intent.putExtra("time", time);

        context.startActivity(intent);
    }

    public static void startActivity(Context context, ArrayList<String> pics, String titleStr, String content, String time) {
        Intent intent = new Intent(context, CommonDetailActivity.class);
        intent.putStringArrayListExtra("pics", pics);
        intent.putExtra("titleStr", titleStr);
        intent.putExtra("content", content);
        intent.putExtra("time", time);

        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_common_detail);
    }

    @Override
    protected void getDataFromLocal() {
        // Copies the list from the intent; with no pics extra the ArrayList constructor gets null
        // and throws.
        pics = new ArrayList<>(getIntent().getStringArrayListExtra("pics"));
        titleStr = getIntent().getStringExtra("titleStr");
        content = getIntent().getStringExtra("content");
        time = getIntent().getStringExtra("time");
    }

    @Override
    protected void initView() {
        title = (TextView) findViewById(R.id.title);
        vp = (ViewPager) findViewById(R.id.vp);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvTime = (TextView) findViewById(R.id.tv_time);
        llDot = (LinearLayout) findViewById(R.id.ll_dot);
        // The adapter builds one ImageView per URL; a tap opens PictureShowActivity with the
        // intent's full list and the adapter position minus one as its start page.
        homeVPAdapter = new HomeVPAdapter<String>(context, pics, vp, llDot) {
            @Override
            public View getItemView(String s, final int position) {
                ImageView imageView = new ImageView(context);
                GlideUtils.setRoundImageView(context, s, imageView, 10, 331, 135);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PictureShowActivity.start(context, getIntent().getStringArrayListExtra("pics"), position - 1);
                    }
                });
                return imageView;
            }
        };


    }

    @Override
    protected void initData() {
        title.setText(titleStr);
        tvContent.setText(content);
        // When TextUtil.isValidate rejects time the date view is hidden; otherwise secondTest
        // formats it, which gives empty text if time is not a number.
        if (TextUtil.isValidate(time)) {
            tvTime.setText(secondTest(time));
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }


    /**
     * Parses a count of seconds; any parse failure, such as "abc", returns an empty string instead
     * of throwing.
     */
    public String secondTest(String se) {
        long second = 0;
        try {
            second = Long.valueOf(se);
        } catch (Exception e) {
            return "";
        }
        return secondToDate(second, "yyyy-MM-dd");
    }


    /**
     * 时间戳转String
     *
     * @param second 时间戳
     * @param patten 时间格式
     * @return
     */
    private String secondToDate(long second, String patten) {

        Calendar calendar = Calendar.getInstance();
        // Seconds are multiplied by 1000 because Calendar takes milliseconds, e.g. 86400 becomes
        // 86400000; the result is formatted in the device's default time zone and locale.
        calendar.setTimeInMillis(second * 1000);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat(patten);
        return format.format(date);
    }


    @Override
    public void onClick(View v) {

    }
}
