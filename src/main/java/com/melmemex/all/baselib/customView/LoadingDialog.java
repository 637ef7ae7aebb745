/*
 * Shows a small loading dialog as soon as it is constructed. Each constructor stores its optional
 * message and listeners, then calls initializeView. That method sizes the window, inflates the
 * layout, wires the listeners and calls show(). The setShowMsg methods change the text and show
 * the dialog again. The dialog dismisses itself in onStop.
 */
package com.melmemex.all.baselib.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melmemex.all.baselib.R;

public class LoadingDialog extends Dialog {
    private String showMsg;
    private TextView loadMsg;
    private DialogInterface.OnDismissListener mDismissListener;
    private DialogInterface.OnCancelListener mCanncelListener;

    public LoadingDialog(Context context) {
        super(context, R.style.dialogTheme);
        initializeView();
    }

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.dialogTheme);
        showMsg = msg;
        initializeView();
    }

    public LoadingDialog(Context context, DialogInterface.OnDismissListener dismissListener, String msg) {
        super(context, R.style.dialogTheme);
        mDismissListener = dismissListener;
        showMsg = msg;
        initializeView();
    }

    public LoadingDialog(Context context, DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancellListener, String msg) {
        super(context, R.style.dialogTheme);
        mDismissListener = dismissListener;
        mCanncelListener = cancellListener;
        showMsg = msg;
        initializeView();
    }

    /**
     * The window is made square at a third of the screen width; for example, a 1080px-wide display
     * gives 360x360. An alpha of 0.3 makes the whole window translucent.
     */
    private void initializeView() {
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = getWindow()
                .getAttributes(); // 获取对话框当前的参数值
        p.alpha = 0.3f;
        p.width = d.getWidth() / 3;
        p.height = p.width;
        getWindow().setAttributes(p);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.loading_dialog_layout, null);
        loadMsg = (TextView) view.findViewById(R.id.loadingdialog_msg_tv);
        // With a null message, the layout's own text stays.
        if (showMsg != null) {
            loadMsg.setText(showMsg);
        }
        setContentView(view);
        if (mCanncelListener != null) {
            setOnCancelListener(mCanncelListener);
        }
        if (mDismissListener != null) {
            setOnDismissListener(mDismissListener);
        }
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        getWindow().setDimAmount(0.0f);
        setCanceledOnTouchOutside(false); //点击外部不dismiss
        setCancelable(true); //可取消
        // Building the dialog displays it, so callers don't need to call show().
        show();
    }

    /**
     * An id of 0 means the default loading string and goes to the String overload. Any other value
     * is used as a string resource id.
     */
    public void setShowMsg(int strId) {
        if (strId == 0) {
            setShowMsg(getContext().getString(R.string.loading));
        } else
            loadMsg.setText(strId);
        show();
    }

    /**
     * The text only changes when the dialog isn't already showing; while it is visible, the call
     * does nothing.
     */
    public void setShowMsgCourse(String msg) {
        if (isShowing()) {

            return;
        }
        loadMsg.setText(msg);
        show();
    }

    public void setShowMsg(String msg) {
        if (msg == null) {
            msg = getContext().getString(R.string.loading);
        }
        loadMsg.setText(msg);
        show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isShowing()) {
            dismiss();
        }
    }

    public TextView getMsgTextView() {
        return loadMsg;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false; // 不在让后退按钮支持
        }
        return super.onKeyDown(keyCode, event);
    }

}
