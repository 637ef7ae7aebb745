/*
 * Binds the password-change screen's views to fields of a ChangePasswordActivity and sends clicks
 * on three of them to the activity's onClick. The constructor finds each view under a source view
 * and casts it to the expected widget type. It then stores the widget on the target. The back
 * image, the get-code text and the submit button are also kept in this class, so unbind can detach
 * their listeners. unbind clears every field it set and every listener it added. A second call to
 * unbind throws IllegalStateException, because the target reference is cleared on the first call.
 */
package com.ralnevia.laotu.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Keeps the back image view so unbind can remove the click listener attached in the constructor.
   */
  private View view2131296612;

  /**
   * Keeps the get-code text view so unbind can remove its click listener.
   */
  private View view2131296563;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view2131296354;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With the window's decor view as the root, lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is not in the layout, and the description
    // string becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296612 = view;
    // The debouncing listener drops a click that follows too closely on a click just handled, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.change_password_name_tv = Utils.findRequiredViewAsType(source, R.id.change_password_name_tv, "field 'change_password_name_tv'", TextView.class);
    target.change_password_code_tv = Utils.findRequiredViewAsType(source, R.id.change_password_code_tv, "field 'change_password_code_tv'", TextView.class);
    target.change_password_phone_ll = Utils.findRequiredViewAsType(source, R.id.change_password_phone_ll, "field 'change_password_phone_ll'", LinearLayout.class);
    target.change_password_phone_tv = Utils.findRequiredViewAsType(source, R.id.change_password_phone_tv, "field 'change_password_phone_tv'", TextView.class);
    target.change_password_input_phone_ll = Utils.findRequiredViewAsType(source, R.id.change_password_input_phone_ll, "field 'change_password_input_phone_ll'", LinearLayout.class);
    target.change_password_input_phone_edt = Utils.findRequiredViewAsType(source, R.id.change_password_input_phone_edt, "field 'change_password_input_phone_edt'", EditText.class);
    target.verification_code_edt = Utils.findRequiredViewAsType(source, R.id.verification_code_edt, "field 'verification_code_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.paw_ll = Utils.findRequiredViewAsType(source, R.id.paw_ll, "field 'paw_ll'", LinearLayout.class);
    target.new_password_edt = Utils.findRequiredViewAsType(source, R.id.new_password_edt, "field 'new_password_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Clearing target first makes any later call fail here, before it can touch the already-nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.change_password_name_tv = null;
    target.change_password_code_tv = null;
    target.change_password_phone_ll = null;
    target.change_password_phone_tv = null;
    target.change_password_input_phone_ll = null;
    target.change_password_input_phone_edt = null;
    target.verification_code_edt = null;
    target.get_code_tv = null;
    target.paw_ll = null;
    target.new_password_edt = null;
    target.btn_submit = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reference it.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
