/*
 * Serves as the base activity for screens: onCreate sets up the window, then runs the subclass
 * hooks setContentView, getDataFromLocal, initView and initData in that order. It also records
 * each instance in a shared static list, which onDestroy removes it from. The IBaseView calls
 * switch the Page2Layout found by R.id.pageLayout between load, content, empty and error states,
 * show a reused custom toast and drive one LoadingDialog. When isRightFinishActivity is set,
 * dispatchTouchEvent turns a rightward drag from near the left edge into moving the decor view
 * and, past a threshold, an animated finish.
 */
package com.melmemex.all.baselib.mvp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.customView.LoadingDialog;
import com.melmemex.all.baselib.customView.page.Page2Layout;
import com.melmemex.all.baselib.util.DensityUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, IBaseView {
    /**
     * Shared by all subclasses in the process; each instance is added at the end of onCreate and
     * removed in onDestroy, so it holds the activities created and not yet destroyed.
     */
    protected static List<Activity> activities = new ArrayList<>();
    /**
     * False by default, so dispatchTouchEvent passes events straight through; a subclass has to
     * set it to true to get the swipe gesture.
     */
    protected boolean isRightFinishActivity;//是否右滑关闭Activtiy
    /**
     * Resource ids read from the theme's window animation style in onCreate and passed to
     * overridePendingTransition in finish(); 0 when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    protected Bundle savedInstanceState;
    protected Context context;
    protected Page2Layout pageLayout;
    protected LoadingDialog mLoadingDialog;//加载对话框
    protected List<Integer> textDatas = new ArrayList<>();
    boolean isFirstGetNetData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        this.savedInstanceState = savedInstanceState;
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs before super.onCreate and setContentView, while window features and flags can still
        // be requested.
        initWindow();
        super.onCreate(savedInstanceState);
        // The hooks run in a fixed order, so initView can rely on the layout and the local data
        // already being in place.
        setContentView();
        getDataFromLocal();
        initView();
        initData();
        // Assigned only after the hooks return; the swipe code moves this view, so the gesture
        // relies on onCreate having completed.
        decorViiew = getWindow().getDecorView();
        // Two-step theme lookup: first the windowAnimationStyle resource, then the close enter and
        // exit animations inside that style; getResourceId falls back to 0 at either step.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{
                android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
        activities.add(this);

    }

    protected boolean isDefaultScrccn() {
        return true;
    }

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void getDataFromLocal();

    @Override
    public void finish() {
        // Every finish, including the one at the end of the swipe animation, plays the theme's
        // close animations; finishWithNoAnime calls super.finish and so bypasses this.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    public void finishWithNoAnime() {
        super.finish();
    }

    protected void initWindow() {
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void showLoading(String msg) {
        // Skipped while finishing; the dialog is created lazily once and reused, and only its
        // message is set here.
        if (!isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            mLoadingDialog.setShowMsg(msg);
        }
    }

    @Override
    public void closeLoading() {
        // Dismissal errors are caught and printed, and the field is cleared only after a
        // successful dismiss, so the next showLoading builds a new dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void showEmty() {
        // The page layout is looked up by id on every call, so screens without R.id.pageLayout
        // ignore these state calls.
        pageLayout = findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            pageLayout.showEmty();
        }
    }

    //自定义显示toast
    Toast toast1;

    @Override
    public void toast(String toast) {
        // A fresh view is inflated per call, but every message goes through the one Toast object,
        // centered and short.
        View layout = getLayoutInflater().inflate(R.layout.mb_toast, null);
        TextView tvMsg = (TextView) layout.findViewById(R.id.tv_msg);
        tvMsg.setText(toast);
        if (toast1 == null) {
            toast1 = new Toast(this);
        }
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.setDuration(Toast.LENGTH_SHORT);
        toast1.setView(layout);
        toast1.show();
    }

    @Override
    public void toast(int resID) {
        toast(getString(resID));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }


    // 下面是Activity滑动关闭的相关代码

    float startX;
    float startY;
    float endX;
    float endY;
    float distanceX;
    float distanceY;
    float downX;
    boolean isflag;
    boolean startLoginStatus;
    private View decorViiew;
    boolean isFirst;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!isRightFinishActivity) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://开始的坐标
                startX = event.getX();
                startY = event.getY();
                // Only drags starting in the left quarter count, for example x below 270 on a 1080
                // px wide screen; such a down resets the flags so the next move decides the
                // direction.
                if (startX < DensityUtil.getScreenWidth(context) / 4) {
                    isflag = false;
                    isFirst = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                endX = event.getX();
                endY = event.getY();
                distanceX = Math.abs((endX - startX));
                distanceY = Math.abs((endY - startY));
                // Moves of 1 px or less on both axes are ignored; the first larger move locks the
                // touch as horizontal (isflag true) or vertical (isflag false).
                if (startX < DensityUtil.getScreenWidth(context) / 4 && (distanceY > 1 || distanceX > 1)) {
                    if (distanceX > distanceY) {
                        if (isFirst) {
                            isFirst = false;
                            isflag = true;
                        }
                        if (isflag && endX - startX > 0) {
                            // The decor view is shifted by the drag distance only while the finger
                            // is right of the start point.
                            decorViiew.setX(distanceX);
                        }
                    } else {
                        if (isFirst) {
                            isFirst = false;
                            isflag = false;
                        }
                    }
                    // Returning true consumes the move, so child views do not scroll or click
                    // while the screen is being dragged.
                    if (isflag) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                endX = event.getX();
                // Unlike in ACTION_MOVE, distanceX is signed here, so a release left of the start
                // gives a negative value.
                distanceX = endX - startX;
                endY = event.getY();
                distanceY = Math.abs((endY - startY));
                if (startX < DensityUtil.getScreenWidth(context) / 4) {
                    // After a horizontal drag, a rightward release past a third of the width (360
                    // px of 1080) slides out and finishes; a shorter one slides back.
                    if (isflag && endX - startX > 0 && distanceY < distanceX && distanceX > DensityUtil.getScreenWidth(context) / 3) {
                        continueMove(distanceX);
                        return true;
                    } else if (isflag && endX - startX > 0 && distanceY < distanceX) {
                        rebackToLeft(distanceX);
                        return true;
                    }
                    // Any other release from the left quarter, such as a vertical or leftward one,
                    // snaps the view back to 0; only a horizontal gesture also consumes the up
                    // event.
                    decorViiew.setX(0);
                    if (isflag) {
                        return true;
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    //Activity滑动关闭动画完成后结束Activity
    private void continueMove(float distanceX) {
        // Animates from the release offset to the full screen width in 150 ms, moving the decor
        // view each frame, then calls finish().
        ValueAnimator anim = ValueAnimator.ofFloat(distanceX, DensityUtil.getScreenWidth(context));
        anim.setDuration(150);
        anim.start();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float x = (float) animation.getAnimatedValue();
                decorViiew.setX(x);
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finish();
            }
        });

    }

    private void rebackToLeft(float distanceX) {
        // Animates the decor view's X from the release offset back to 0 in 150 ms, leaving the
        // activity open.
        ObjectAnimator object = ObjectAnimator.ofFloat(decorViiew, "X", new float[]{distanceX, 0f});
        object.setDuration(150);
        object.start();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pause and resume are reported to the analytics agent for every activity extending this
        // class.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False until the first onResume and true from then on; nothing here resets it.
        isFirstGetNetData = true;
        MobclickAgent.onResume(this);
    }

    @Override
    public void showLoadState() {
        pageLayout = findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            // The loading page is shown only when content is not already displayed, so a reload on
            // a filled screen keeps the content visible.
            if (pageLayout.getCurrentState() != pageLayout.contentState) {
                pageLayout.showLoad();
            }
        }
    }

    @Override
    public void showContentState() {
        pageLayout = findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            pageLayout.showContent();
        }
    }

    @Override
    public void showErrorState(String msg) {
        pageLayout = findViewById(R.id.pageLayout);
        if (pageLayout != null) {
            // With content on screen, the error appears as a toast instead of replacing the
            // content with the network error page.
            if (pageLayout.getCurrentState() == pageLayout.contentState) {
                toast(msg);
            } else {
                pageLayout.showNetError();
            }
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Forces fontScale back to 1 whenever the system setting differs, so sp-sized text ignores
        // the user's font size choice.
        if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = (float) 1; //设置默认系统字体大小
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * On API 19 and 20 it only makes the status bar translucent; from API 21 it clears
     * translucency, lays content out under the system bars and sets the status bar to color. Below
     * 19 only the tint manager is enabled.
     */
    public static void initSystemBarColor(Activity act, int color) {
        SystemBarTintManager tintManager = new SystemBarTintManager(act);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        if (hasKitKat() && !hasLollipop()) {
            act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            Window window = act.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * 隐藏软键盘
     */
    public void closeKeyWord() {
        // peekDecorView returns null before the decor exists, leaving no window token to hide the
        // keyboard from.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    /**
     * 弹出软键盘
     */
    public void showKeyWord() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput toggles, so if the keyboard is already shown this hides it; any
            // exception is printed and ignored.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
