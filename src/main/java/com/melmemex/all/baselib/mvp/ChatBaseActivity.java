/*
 * Base activity for screens that implement IBaseView. onCreate locks the screen to portrait, makes
 * the status bar transparent and then calls the subclass hooks setContentView, getDataFromLocal,
 * initView and initData in that order, so each hook can rely on the one before it. Loading, empty,
 * content and error states go to a Page2Layout found by R.id.pageLayout, while a lazily created
 * LoadingDialog and a reused Toast give pop-up feedback. When isRightFinishActivity is set,
 * dispatchTouchEvent turns a rightward drag that starts in the left quarter of the screen into
 * sliding the whole window, and past a third of the width it finishes the activity. A static list
 * holds every created activity until it is destroyed.
 */
package com.melmemex.all.baselib.mvp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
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

public abstract class ChatBaseActivity extends AppCompatActivity implements View.OnClickListener, IBaseView {
    protected Bundle savedInstanceState;
    protected Context context;
    protected List<Integer> textDatas = new ArrayList<>();
    protected Page2Layout pageLayout;//全局缺省页
    private LoadingDialog mLoadingDialog;//全局加载弹窗

    /**
     * False unless a subclass sets it; while false, dispatchTouchEvent passes every event straight
     * through and none of the swipe fields are touched.
     */
    protected boolean isRightFinishActivity;///是否支持右滑动关闭

    /**
     * Resource ids of the theme's close animations, read at the end of onCreate and applied in
     * finish(); 0 when the theme defines none, which overridePendingTransition treats as no
     * animation.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    //activity集合（管理）
    protected static List<Activity> activities = new ArrayList<>();

    protected abstract void setContentView();

    /**
     * 从Intent中获取参数
     */
    protected abstract void getDataFromLocal();


    protected abstract void initView();

    protected abstract void initData();

    /**
     * Returning false leaves the orientation to the manifest or the system.
     */
    protected boolean isDefaultScrccn() {
        return true;
    }

    /**
     * Runs before super.onCreate and before any content is set, so subclasses can request window
     * features or flags that must come before setContentView.
     */
    protected void initWindow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        this.savedInstanceState = savedInstanceState;
        if (isDefaultScrccn()) {
            // Orientation is requested before super.onCreate so the activity is portrait from the
            // start.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initWindow();
        super.onCreate(savedInstanceState);

        initSystemBarColor(ChatBaseActivity.this, getResources().getColor(R.color.transparent));

        setContentView();
        getDataFromLocal();
        initView();
        initData();


        // The decor view is the window's root, so shifting its X in the swipe code moves the whole
        // screen content.
        decorViiew = getWindow().getDecorView();
        // Two-step lookup: first the theme's windowAnimationStyle resource, then the close enter
        // and exit animations inside that style; each TypedArray is recycled right after use.
        final TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowAnimationStyle});
        final int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle.recycle();

        final TypedArray windowAnimations = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[] {
                android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation
        });
        activityCloseEnterAnimation = windowAnimations.getResourceId(0, 0);
        activityCloseExitAnimation = windowAnimations.getResourceId(1, 0);
        windowAnimations.recycle();

        //把该activity添加到集合中
        activities.add(this);
    }

    @Override
    public void finish() {
        // overridePendingTransition right after super.finish makes every close, including a
        // swipe-to-close, use the theme's close animations.
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }


    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }


    /**
     * 显示加载dialog
     *
     * @param msg
     */
    @Override
    public void showLoading(String msg) {
        // Built once on first use and then reused; closeLoading drops the reference, so the next
        // call builds a new dialog.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setShowMsg(msg);
    }

    /**
     * 关闭加载dialog
     */
    @Override
    public void closeLoading() {
        // Only a dialog that is currently showing is dismissed and released; a created but hidden
        // one is kept. Exceptions from dismiss are printed and swallowed, and the reference is
        // then kept.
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
        // Looked up on every call because the layout belongs to the subclass's content; a layout
        // without R.id.pageLayout makes this a no-op.
        pageLayout = findViewById(R.id.pageLayout);
        if (pageLayout != null)
            pageLayout.showEmty();
    }

    /**
     * 吐丝
     */
    @Override
    public void toast(String toast) {
        // A new view is inflated for each message, but one Toast object is reused and pointed at
        // it, centered with short duration.
        View layout1 = getLayoutInflater().inflate(R.layout.mb_toast, null);
        TextView tvMsg = (TextView) layout1.findViewById(R.id.tv_msg);
        tvMsg.setText(toast);
        if (toast1 == null)
            toast1 = new Toast(this);
        toast1.setGravity(Gravity.CENTER, 0, 0);
        toast1.setDuration(Toast.LENGTH_SHORT);
        toast1.setView(layout1);
        toast1.show();
    }

    Toast toast1;

    /**
     * 吐丝
     */
    @Override
    public void toast(int resID) {
        toast(getString(resID));
    }

    protected void onDestroy() {
        super.onDestroy();
        //把该activity移除
        activities.remove(this);
    }


    private View decorViiew;
    /**
     * True once the current gesture has been judged a horizontal swipe.
     */
    boolean isflag;//true 右滑动
    float startX;
    float endX;
    float distanceX;

    float startY;
    float endY;
    float distanceY;
    /**
     * True from a qualifying ACTION_DOWN until the first move of more than one pixel, which fixes
     * the gesture's direction once.
     */
    boolean isFirst;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isRightFinishActivity) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Only a press in the left quarter resets the swipe state; other presses leave it
                // as it was, and MOVE and UP check the same condition, so they ignore such
                // gestures.
                if (startX < DensityUtil.getScreenWidth(context) / 4) {
                    isflag = false;
                    isFirst = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                endX = ev.getX();
                endY = ev.getY();
                // Absolute distances decide the dominant axis; direction is checked separately
                // through endX - startX.
                distanceX = Math.abs(endX - startX);
                distanceY = Math.abs(endY - startY);
                //按下的区域在左边 四分之一区域
                if (startX < DensityUtil.getScreenWidth(context) / 4) {
                    // Moves of one pixel or less on both axes are ignored. The first larger move
                    // locks the gesture: mostly horizontal makes it a swipe, and mostly vertical
                    // rules a swipe out for the rest of the gesture.
                    if (distanceY > 1 || distanceX > 1) {
                        if (distanceX > distanceY) {
                            if (isFirst) {
                                isFirst = false;
                                isflag = true;
                            }
                            // Only rightward drags shift the window; a leftward drag during a
                            // swipe leaves it where it is.
                            if (isflag && endX - startX > 0)
                                decorViiew.setX(distanceX);
                        } else {
                            if (isFirst) {
                                isFirst = false;
                                isflag = false;
                            }
                        }
                        // Consuming the moves of a swipe keeps them from child views, so content
                        // underneath does not scroll while the window slides.
                        if (isflag)
                            return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                endX = ev.getX();
                // Signed here, unlike in ACTION_MOVE, so a release left of the start gives a
                // negative distance.
                distanceX = endX - startX;
                endY = ev.getY();
                distanceY = Math.abs(endY - startY);
                //按下的区域在左边 四分之一区域
                if (startX < DensityUtil.getScreenWidth(context) / 4) {

                    //大于屏幕三分之一 结束当前activity
                    if (isflag && endX - startX > 0 && distanceY < distanceX) {
                        // Example with a 1080-pixel-wide screen: a swipe from x=100 released at
                        // x=500 covers 400 > 360 and finishes through continueMove; released at
                        // x=400 it covers 300 and springs back through rebackToLeft.
                        if (distanceX > DensityUtil.getScreenWidth(context) / 3) {
                            continueMove(distanceX);
                            return true;
                        }
                    }
                    //没有超过屏幕三分之一 回到原处
                    if (isflag && endX - startX > 0 && distanceY < distanceX) {
                        rebackToLeft(distanceX);
                        return true;
                    }
                    // The remaining cases (not a swipe, or released left of the start) snap the
                    // window back without animation; the UP of a swipe is still consumed.
                    decorViiew.setX(0);
                    if (isflag)
                        return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    boolean startLoginStatus;

    /**
     * 继续移动
     *
     * @param moveDistanceX
     */
    private void continueMove(float moveDistanceX) {
        // Animates from the release offset to the full screen width in 150 ms, moving the decor
        // view each frame, then calls finish() once the window has slid off.
        ValueAnimator anim = ValueAnimator.ofFloat(moveDistanceX, DensityUtil.getScreenWidth(context));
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

    /**
     * 回到原点
     *
     * @param moveDistanceX
     */
    private void rebackToLeft(float moveDistanceX) {
        // Animates the decor view's X back to 0 with the same 150 ms duration as the closing
        // slide.
        ObjectAnimator.ofFloat(decorViiew, "X", moveDistanceX, 0f).setDuration(150).start();
    }

    boolean isFirstGetNetData = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume so Umeng analytics can time this
        // activity's visits.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFirstGetNetData = true;
        MobclickAgent.onResume(this);
    }


    @Override
    public void showLoadState() {
        pageLayout = findViewById(R.id.pageLayout);
        // Loading shows only while the page is not already showing content, so a refresh does not
        // hide data already on screen.
        if (pageLayout != null && pageLayout.getCurrentState() != pageLayout.contentState) {
            pageLayout.showLoad();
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
            // An error after content is on screen becomes a toast; before that it replaces the
            // page with the network-error state.
            if (pageLayout.getCurrentState() == pageLayout.contentState) {
                toast(msg);
            } else {
                pageLayout.showNetError();
            }
        }
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            // Forces fontScale back to 1 on each access, so the system font-size setting does not
            // scale this activity's text; the configuration is changed in place and pushed back
            // with updateConfiguration.
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1;  //设置默认
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    /**
     * set for status and nav bar color
     *
     * @param act
     */
    public static void initSystemBarColor(Activity act, int color) {
        SystemBarTintManager tintManager = new SystemBarTintManager(act);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);

        // API 19–20 get a translucent status bar; from API 21 the translucent flags are cleared,
        // the layout extends under the bars and the status bar is painted with the given color.
        // Below 19 only the tint manager is set up.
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
     * close the key bord
     */
    public void closeKeyWord() {
        // peekDecorView returns null before the window has a decor view, and then nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyWord() {
        // SHOW_FORCED toggles the keyboard, so it can also hide one that is already open; any
        // exception is printed and ignored.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
