// Stand-in for XPopup (not served by the registry): a popup shown as a dialog at the bottom of the screen.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BasePopupView {
    protected final Context context;
    private Dialog dialog;

    public BasePopupView(Context context) {
        this.context = context;
    }

    /** The popup's content; subclasses build it. */
    protected View createContent() {
        return new View(context);
    }

    public BasePopupView show() {
        if (dialog == null) {
            // This is a plain bottom Dialog with a white window, without the animation and dimmed
            // shadow that XPopup shows its popups with.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(createContent());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
