/*
 * Shows toasts from any thread by posting the work to the main looper. TextNewToast creates a new
 * Toasty info toast on each call. TextToast reuses one shared Toast and updates its text, so rapid
 * calls replace the message on screen instead of queuing new ones.
 */
package com.ralnevia.laotu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public class ToastUtil   {

    /**
     * Created on the first TextToast call with that caller's context and centered gravity, then
     * reused for the life of the process.
     */
    private static Toast toast = null;
    public static int LENGTH_LONG=Toast.LENGTH_LONG;
    private static int LENGTH_SHORT=Toast.LENGTH_SHORT;
    private static Context context=null;

    private static Toasty mToasty;


    public static void TextNewToast(final Context context, final CharSequence text) {
        Handler mainHandler = new Handler(Looper.getMainLooper());

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Empty text or a null context skips the toast without any error.
                if (!TextUtils.isEmpty(text) && context != null) {
                    Toasty.info(context, text, Toast.LENGTH_SHORT, true).show();
                }
            }
        });

    }

    public static void TextToast(final Context context, final CharSequence text) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A reused toast keeps the context and gravity it was created with; only its text
                // and duration change.
                if (toast != null) {
                    toast.setText(text);
                    toast.setDuration(LENGTH_SHORT);
                } else {
                    ToastUtil.context = context;
                    toast = Toast.makeText(context, text, LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER,0,0);

                }
                toast.show();

            }
        });

    }
}
