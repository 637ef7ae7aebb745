/*
 * Binds LoginActivity's view fields to views found by id under a root view. Clicks on the SMS code
 * text and the register button go to LoginActivity.onClick through debouncing listeners. unbind
 * clears the target's fields and both click listeners. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.ralnevia.laotu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the binding as cleared.
   */
  private LoginActivity target;

  /**
   * Kept so unbind can remove the click listener on the SMS code text; view2131296352 does the
   * same for the register button.
   */
  private View view2131296810;

  private View view2131296352;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when an id is missing or the view has another type, quoting
    // the field name in its message.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.orgcode = Utils.findRequiredViewAsType(source, R.id.orgcode, "field 'orgcode'", LinearLayout.class);
    target.account_password_login_ll = Utils.findRequiredViewAsType(source, R.id.account_password_login_ll, "field 'account_password_login_ll'", LinearLayout.class);
    target.phone_code_login_ll = Utils.findRequiredViewAsType(source, R.id.phone_code_login_ll, "field 'phone_code_login_ll'", LinearLayout.class);
    target.change_login_way_check = Utils.findRequiredViewAsType(source, R.id.change_login_way_check, "field 'change_login_way_check'", CheckBox.class);
    target.company_number_edt = Utils.findRequiredViewAsType(source, R.id.company_number_edt, "field 'company_number_edt'", TextView.class);
    target.company_number_edt2 = Utils.findRequiredViewAsType(source, R.id.company_number_edt2, "field 'company_number_edt2'", TextView.class);
    target.login_account_edt = Utils.findRequiredViewAsType(source, R.id.login_account_edt, "field 'login_account_edt'", EditText.class);
    target.login_password_edt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'login_password_edt'", EditText.class);
    target.login_sms_phone_edv = Utils.findRequiredViewAsType(source, R.id.login_sms_phone_edv, "field 'login_sms_phone_edv'", EditText.class);
    target.login_sms_code_edt = Utils.findRequiredViewAsType(source, R.id.login_sms_code_edt, "field 'login_sms_code_edt'", EditText.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.login_sms_code_tv, "field 'login_sms_code_tv' and method 'onClick'");
    target.login_sms_code_tv = Utils.castView(view, R.id.login_sms_code_tv, "field 'login_sms_code_tv'", TextView.class);
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The register button gets only a click binding, no field.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.orgcode = null;
    target.account_password_login_ll = null;
    target.phone_code_login_ll = null;
    target.change_login_way_check = null;
    target.company_number_edt = null;
    target.company_number_edt2 = null;
    target.login_account_edt = null;
    target.login_password_edt = null;
    target.login_sms_phone_edv = null;
    target.login_sms_code_edt = null;
    target.login_sms_code_tv = null;

    // Removing the listeners drops their references to the target activity.
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
  }
}
