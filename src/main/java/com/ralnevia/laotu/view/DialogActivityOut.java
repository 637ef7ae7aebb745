/*
 * Wraps a Dialog showing a single confirm text. Tapping the text calls the listener, then closes
 * the dialog. The dialog cannot be cancelled with back or an outside tap, so only the confirm text
 * or an explicit dismiss() closes it.
 */
package com.ralnevia.laotu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;

/**
 * 退出提示弹窗
 */
public class DialogActivityOut {

    private Context context;
    private Dialog dialog;
    private TextView dialog_tips_sure_tv;
    private OnClickListener listener;


    public DialogActivityOut(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_activityout, null);

        dialog = new Dialog(context, R.style.custom_dialog);
        // With both cancel options off, the listener always runs before the dialog is closed by a
        // user action.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog_tips_sure_tv = view.findViewById(R.id.dialog_tips_sure_tv);

        dialog_tips_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog is dismissed, so it still sees the dialog on
                // screen.
                DialogActivityOut.this.listener.onClick();
                dismiss();
            }
        });

    }

    public void show() {
        try {
            // show is skipped when the dialog is already showing, and any exception from show is
            // swallowed, leaving the dialog hidden instead of crashing the caller.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
        }

    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnClickListener {
        void onClick();
    }


}
