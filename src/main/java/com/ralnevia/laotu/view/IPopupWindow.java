/*
 * A PopupWindow that dims its Activity's window while shown and reports dismissal to its own
 * listener. defaultDialog builds a full-width, content-height, focusable instance with an empty
 * background drawable and the dialog animation. showAtLocation lowers the window alpha to 0.5
 * before showing. dismiss calls the listener unless a one-shot flag suppresses it, then restores
 * the alpha to 1.0.
 */
package com.ralnevia.laotu.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralnevia.laotu.R;

public class IPopupWindow extends PopupWindow {

    private Activity activity;

    public IPopupWindow(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置默认的弹出窗
     *
     * @param activity 弹出该窗口的Activity
     */
    public static IPopupWindow defaultDialog(Activity activity) {
        IPopupWindow dialog = new IPopupWindow(activity);
        dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setBackgroundDrawable(new BitmapDrawable());
        dialog.setAnimationStyle(R.style.DialogDefaultAnimation);
        //设置可以获取焦点，
        dialog.setFocusable(true);
        return dialog;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        //设置背景色，是背景反映一种色调
        setAlpha(0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The listener fires on every dismiss call unless notice is set, including calls made
        // while the window is not showing.
        if (!notice && listener != null) {
            listener.onDismiss(this);
        } else {
            notice = false;
        }
        setAlpha(1.0f);
    }

    /**
     * One-shot flag set by dismiss(boolean). When it is true, the next dismiss skips the listener
     * and clears the flag back to false.
     */
    private boolean notice;

    public void dismiss(boolean notice) {
        this.notice = notice;
        dismiss();
    }

    public interface OnDismissListener {
        public void onDismiss(PopupWindow popWindow);
    }

    private OnDismissListener listener;

    public OnDismissListener getListener() {
        return listener;
    }

    public void setListener(OnDismissListener listener) {
        this.listener = listener;
    }

    /**
     * 设置底部背景色
     */
    private void setAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
