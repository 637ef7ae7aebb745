/*
 * Hosts the app's three main screens behind a bottom tab bar: course, vocabulary and personal
 * pages, each a single fragment instance created with the activity and reused. Selecting a tab
 * replaces whatever sits in home_container, records the tab in currentShowIndex, and swaps icon
 * and text colour between the off and on sets. onResume reads currentShowIndex to put the course
 * fragment back when that tab is current. Public helpers let other code jump to the personal tab,
 * confirm and perform logout, or open the password change screen.
 */
package com.ralnevia.laotu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevia.laotu.activity.setting.ChangePasswordActivity;
import com.ralnevia.laotu.base.MyBaseActivity;
import com.ralnevia.laotu.fragment.MeFM;
import com.ralnevia.laotu.fragment.TopCourseFM;
import com.ralnevia.laotu.fragment.WordFM;
import com.ralnevia.laotu.utils.LoginUserInfoUtil;

public class MainHomeActivity extends MyBaseActivity {

    FrameLayout homeContainer;
    TabLayout bottomTabLayout;

    /**
     * Created once per activity and reused on every switch, so each replace commit puts back the
     * same instance rather than a new one; despite the name, this is the course fragment shown on
     * tab 0.
     */
    private TopCourseFM currentFragment = new TopCourseFM();
    private WordFM wordFM = new WordFM();
    private MeFM meFM = new MeFM();
    /**
     * Tab position last selected: 0 course, 1 vocabulary, 2 personal; only onResume reads it.
     */
    private int currentShowIndex = 0;

    /**
     * Parallel to mTabResPressed and mTabTitle and indexed by tab position, so all three arrays
     * need the same length of three. The tab loop runs over mTabTitle.length, and the state
     * methods index these arrays by position.
     */
    public static final int[] mTabRes = new int[]{R.drawable.course_off, R.drawable.word_off, R.drawable.me_off};
    public static final int[] mTabResPressed = new int[]{R.drawable.course_on, R.drawable.word_on, R.drawable.me_on};
    public static final String[] mTabTitle = new String[]{"课程", "词汇", "我的"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("currentShowIndex==>",currentShowIndex+"");
        // Only the course tab is restored here; with index 1 or 2 the container keeps the fragment
        // the last tab switch put there.
        if(currentShowIndex == 0){
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, currentFragment).commit();
        }
    }

    @Override
    protected void setMyContentView() {
        setContentView(R.layout.activity_main_home2);
    }

    @Override
    protected void getDataFromLocal() {
        // Puts the course fragment in the container so tab 0's content is present before any tab
        // is picked.
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, currentFragment).commit();
    }

    @Override
    protected void initView() {
        // The listener is registered before the tabs are added. onTabUnselected resets the old tab
        // and onTabSelected lights the new one, so exactly one tab shows the on state after each
        // switch.
        bottomTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                System.out.println(tab.getText());
                if (tab.getPosition() == 1) {
                    currentShowIndex = 1;
                    getSupportFragmentManager().beginTransaction().replace(R.id.home_container, wordFM).commit();
                } else if (tab.getPosition() == 0) {
                    currentShowIndex = 0;
                    getSupportFragmentManager().beginTransaction().replace(R.id.home_container, currentFragment).commit();
                } else {
                    currentShowIndex = 2;
                    getSupportFragmentManager().beginTransaction().replace(R.id.home_container, meFM).commit();
                }
                // Highlighting runs after the fragment swap; the previously selected tab has
                // already been reset by onTabUnselected.
                setHighlightState(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setNormalState(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //循环注入标签
        for (int i = 0; i < mTabTitle.length; i++) {
            // Each tab starts with its off icon; the on icon is applied only through
            // setHighlightState.
            bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(getTabView(mTabTitle[i], mTabRes[i])));
        }

        bottomTabLayout.getTabAt(0).getCustomView().setSelected(true);//第一个tab被选中

        // Sets the on icon and highlight colour on tab 0 directly, so the bar starts out showing
        // the course tab as active.
        setHighlightState(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 给Tab设置自定义View
     */
    private View getTabView(String Title, int imgResId) {
        // Inflated with a null parent, so layout params declared on the root of tab_item_layout
        // are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item_layout, null);
        ImageView tab_content_image = view.findViewById(R.id.tab_content_image);
        tab_content_image.setImageResource(imgResId);
        TextView tab_content_text = view.findViewById(R.id.tab_content_text);
        tab_content_text.setText(Title);
        return view;
    }

    /**
     * 给导航设置正常状态
     */
    private void setNormalState(int position) {
        int imgRes = mTabRes[position];
        // Looks up views inside the tab's custom view, so it works only on tabs built through
        // getTabView, and position must be 0 to 2.
        ImageView tab_content_image = bottomTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_content_image);
        tab_content_image.setImageResource(imgRes);
        TextView tab_content_text = bottomTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_content_text);
        tab_content_text.setTextColor(Color.parseColor("#464b5a"));
    }

    /**
     * 给导航设置选中状态
     */
    private void setHighlightState(int position) {
        int imgResPressed = mTabResPressed[position];
        ImageView tab_content_image = bottomTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_content_image);
        tab_content_image.setImageResource(imgResPressed);
        TextView tab_content_text = bottomTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_content_text);
        tab_content_text.setTextColor(Color.parseColor("#44D7B6"));
    }

    public void selectMe() {
        // Selecting tab 2 moves the bar's highlight; the replace below then puts meFM in the
        // container directly.
        bottomTabLayout.getTabAt(2).select();
        getSupportFragmentManager().beginTransaction().replace(R.id.home_container, meFM).commit();
    }

    public void showLogoutDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_logout, null);
        builder.setView(view);
        // The back key closes the dialog without logging out.
        builder.setCancelable(true);
        TextView cancel_tv = view.findViewById(R.id.dialog_tips_cancel_tv);
        TextView sure_tv = view.findViewById(R.id.dialog_tips_sure_tv);
        final AlertDialog dialog = builder.create();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout runs first, and the dialog is dismissed afterwards while the activity is
                // finishing.
                logout();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void logout() {
        // Stored login info is removed before the login screen opens. This activity finishes, so
        // back on the login screen does not return to it.
        LoginUserInfoUtil.delLoginInfo();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    public void gotoSettingView() {
        // This activity stays open, so pressing back from the password screen returns here.
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
