/*
 * Looks up the register-check screen's views once, in the constructor, and stores them into the
 * activity's fields. It also keeps the three clickable views in its own fields so their listeners
 * can be removed later. Each click listener only passes the clicked view to the activity's
 * onClick, so that method must tell the buttons apart from its argument. Build the binding before
 * any of those activity fields are read; unbind may then run once, and a second call throws.
 */
package com.ralnevia.laotu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds RegisterCheckActivity's @BindView fields. Clicks on the back image, the code button and
 * the submit button go to target.onClick. unbind undoes both the fields and the listeners.
 */
public class RegisterCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here marks a binding that was
   * already undone.
   */
  private RegisterCheckActivity target;

  private View viewImgBack;

  private View viewBtnSubmit;

  private View viewGetCodeTv;

  public RegisterCheckActivity_ViewBinding(RegisterCheckActivity target) {
    // Searches from the window's decor view, so the layout must already be in the window or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterCheckActivity_ViewBinding(final RegisterCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description if no view with the
    // id lies under source, which aborts the constructor and leaves the earlier fields set.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops a click that arrives before its posted reset runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.change_password_input_phone_ll = Utils.findRequiredViewAsType(source, R.id.change_password_input_phone_ll, "field 'change_password_input_phone_ll'", LinearLayout.class);
    target.change_password_input_phone_edt = Utils.findRequiredViewAsType(source, R.id.change_password_input_phone_edt, "field 'change_password_input_phone_edt'", EditText.class);
    target.verification_code_edt = Utils.findRequiredViewAsType(source, R.id.verification_code_edt, "field 'verification_code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    viewGetCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.change_password_input_phone_ll = null;
    target.change_password_input_phone_edt = null;
    target.verification_code_edt = null;
    target.btn_submit = null;
    target.get_code_tv = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured constructor parameter, not through this.target.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewGetCodeTv.setOnClickListener(null);
    viewGetCodeTv = null;
  }
}
