/*
 * Shows a full-width dialog pinned to the bottom of the window, with a non-cycling wheel of
 * integers, a title and cancel and confirm buttons. The label, title, items and starting index can
 * be set before the dialog is created. They are kept in fields and applied in onCreate, while the
 * title and item setters also push their values straight to the views once those exist. Confirm
 * dismisses the dialog and reports the wheel's selected index through OnSureListener. Cancel
 * dismisses it and calls the cancel listener.
 */
package com.melmemex.all.baselib.customView;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import com.melmemex.all.baselib.R;
import com.melmemex.all.baselib.util.TextUtil;

import java.util.List;

public class WheelDialog extends AlertDialog {

    private TextView tvCancel;
    private TextView tvSure;
    private TextView tvTitle;
    private WheelView wheel;
    /**
     * Suffix shown beside the wheel values. It is read only in onCreate, so it must be set before
     * the dialog is first shown to have any effect.
     */
    private String label;

    String title;


    /**
     * Starting index for the wheel. onCreate and the two-argument setDatas use it; the
     * one-argument setDatas leaves it unchanged.
     */
    int selectItem = 0;
    DialogInterface.OnCancelListener onCancelListener;
    List<Integer> datas;
    OnSureListener onSureListener;

    /**
     * Applies the library's dialog style. The other constructors take the theme or the cancel
     * settings from the caller instead.
     */
    public WheelDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    public WheelDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public WheelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setLabel(String label){
        this.label = label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_period_setting);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSure = (TextView) findViewById(R.id.tv_sure);
        wheel = (WheelView) findViewById(R.id.wheel);
        // The wheel stops at both ends rather than wrapping around, and the selected item is drawn
        // in the red colour resource.
        wheel.setCycleDisable(true);
        wheel.setTextColor(Color.parseColor("#333333"), ContextCompat.getColor(getContext(), R.color.red));
        // If TextUtil.isValidate rejects the label, the wheel falls back to a fixed default
        // suffix.
        if(TextUtil.isValidate(label)){
            wheel.setLabel(label, false);
        }else {
            wheel.setLabel("天", false);
        }
        // With no data set yet the wheel starts empty and is filled by a later setDatas call.
        if (datas != null) {
            wheel.setItems(datas, selectItem);
        }
        wheel.setTextSize(16);
        wheel.setOffset(3);
        wheel.setLineSpaceMultiplier(2.5f);
        if (TextUtil.isValidate(title)) {
            tvTitle.setText(title);
        }
        WheelView.DividerConfig config = new WheelView.DividerConfig(1);
        wheel.setDividerConfig(config);

        // 设置宽度
        Window dialogWindow = this.getWindow();
        // Bottom gravity plus MATCH_PARENT width makes the dialog span the screen along its lower
        // edge, while the height follows the layout.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(wl);

        tvCancel.setOnClickListener((v) -> {
            dismiss();
            if (onCancelListener != null) {
                onCancelListener.onCancel(this);
            }
        });

        // The value passed on is the position in the list, not the item itself. For example, with
        // items [7, 14, 30] and 14 chosen, sure receives 1. The listener is used raw, so the index
        // arrives as a boxed Integer.
        tvSure.setOnClickListener((v) -> {
            dismiss();
            if (onSureListener != null) {
                onSureListener.sure(wheel.getSelectedIndex());
            }
        });

    }


    /**
     * Before onCreate this only stores the list. Afterwards it also replaces the wheel's items at
     * once, but without passing selectItem.
     */
    public void setDatas(List<Integer> datas) {
        this.datas = datas;
        if (wheel != null) {
            wheel.setItems(datas);
        }
    }

    public void setDatas(List<Integer> datas, int selectItem) {
        this.datas = datas;
        this.selectItem = selectItem;
        if (wheel != null) {
            wheel.setItems(datas, selectItem);
        }
    }


    /**
     * Works before or after onCreate. Unlike onCreate, it sets the text even when the title would
     * fail TextUtil.isValidate, for example an empty string.
     */
    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }


    /**
     * The listener is kept in a field and also passed to Dialog. The cancel button calls it
     * explicitly.
     */
    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        super.setOnCancelListener(listener);
        this.onCancelListener = listener;
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    /**
     * The type parameter is not fixed by this class, but this dialog only ever passes the selected
     * index.
     */
    public interface OnSureListener<T> {
        void sure(T t);
    }


}
