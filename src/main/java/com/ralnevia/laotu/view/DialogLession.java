/*
 * Cancelable dialog that either announces the next lesson or shows a tip. show(info, isnext) picks
 * the title and button labels for the mode, sets the body text, and shows the dialog. In
 * next-lesson mode the button calls the listener and then dismisses. In tip mode it only
 * dismisses. The close icon, back and an outside tap all dismiss without calling the listener.
 */
package com.ralnevia.laotu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevia.laotu.R;

public class DialogLession {

    private Context context;
    private Dialog dialog;
    private ImageView dialog_cancel;
    private TextView dialog_next_lesson_tv;
    private TextView dialog_next_name_tv;
    private Button dialog_next_ok_btn;

    private OnClickListener listener;


    public DialogLession(Context context, OnClickListener listener) {
        this.context = context;
        this.listener = listener;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_lession, null);

        dialog = new Dialog(context, R.style.custom_dialog);
        // Because of these settings, the dialog can close without the listener ever being called.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        dialog_cancel = view.findViewById(R.id.dialog_cancel);
        dialog_next_lesson_tv = view.findViewById(R.id.dialog_next_lesson_tv);
        dialog_next_name_tv = view.findViewById(R.id.dialog_next_name_tv);
        dialog_next_ok_btn = view.findViewById(R.id.dialog_next_ok_btn);

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * isnext is final so the click handler below can capture it. Each call replaces the button's
     * handler, so only the mode from the latest show applies.
     */
    public void show(String info, final boolean isnext) {
        if (isnext){
            dialog_next_lesson_tv.setText("即将学习");
            dialog_next_ok_btn.setText("开始学习");
        }else{
            dialog_next_lesson_tv.setText("温馨提示");
            dialog_next_ok_btn.setText("关闭提示");
        }
        dialog_next_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In tip mode, or when no listener is set, the button only closes the dialog.
                if (isnext && listener != null) {
                    DialogLession.this.listener.onClick();
                }
                dismiss();
            }
        });
        dialog_next_name_tv.setText(info);

        // As in the other dialogs, a show that throws is ignored and a second show while visible
        // does nothing.
        try {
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
