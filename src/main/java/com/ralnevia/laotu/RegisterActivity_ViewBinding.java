/*
 * Connects RegisterActivity to its layout with ButterKnife: the constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the activity. For the back button,
 * the submit button and the two picker rows it also installs a DebouncingOnClickListener that
 * forwards to the activity's onClick. References to those four clickable views are kept so unbind
 * can detach their listeners, after which every view field is cleared; unbind may be called only
 * once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is what makes a second unbind throw.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View imgBackView;
  private View btnSubmitView;
  private View majorLlView;
  private View companyLlView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set;
   * every lookup here is required and fails otherwise.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from this
    // description string; castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    // The debouncing listener suppresses clicks arriving in quick succession, so a rapid double
    // tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.change_password_name_tv = Utils.findRequiredViewAsType(source, R.id.change_password_name_tv, "field 'change_password_name_tv'", EditText.class);
    target.change_password_code_tv = Utils.findRequiredViewAsType(source, R.id.change_password_code_tv, "field 'change_password_code_tv'", EditText.class);
    target.change_password_phone_ll = Utils.findRequiredViewAsType(source, R.id.change_password_phone_ll, "field 'change_password_phone_ll'", LinearLayout.class);
    target.change_password_phone_tv = Utils.findRequiredViewAsType(source, R.id.change_password_phone_tv, "field 'change_password_phone_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.majorTv = Utils.findRequiredViewAsType(source, R.id.major_tv, "field 'majorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.major_ll, "field 'majorLl' and method 'onClick'");
    target.majorLl = Utils.castView(view, R.id.major_ll, "field 'majorLl'", LinearLayout.class);
    majorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.company_tv, "field 'companyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_ll, "field 'companyLl' and method 'onClick'");
    target.companyLl = Utils.castView(view, R.id.company_ll, "field 'companyLl'", LinearLayout.class);
    companyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registPwdTv = Utils.findRequiredViewAsType(source, R.id.regist_pwd_tv, "field 'registPwdTv'", EditText.class);
    target.registPwdLl = Utils.findRequiredViewAsType(source, R.id.regist_pwd_ll, "field 'registPwdLl'", LinearLayout.class);
    target.registRepwdTv = Utils.findRequiredViewAsType(source, R.id.regist_repwd_tv, "field 'registRepwdTv'", EditText.class);
    target.registRepwdLl = Utils.findRequiredViewAsType(source, R.id.regist_repwd_ll, "field 'registRepwdLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a repeated call fail with IllegalStateException rather than
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.change_password_name_tv = null;
    target.change_password_code_tv = null;
    target.change_password_phone_ll = null;
    target.change_password_phone_tv = null;
    target.btn_submit = null;
    target.majorTv = null;
    target.majorLl = null;
    target.companyTv = null;
    target.companyLl = null;
    target.registPwdTv = null;
    target.registPwdLl = null;
    target.registRepwdTv = null;
    target.registRepwdLl = null;

    // Removing the listeners releases the activity they reach through the captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    majorLlView.setOnClickListener(null);
    majorLlView = null;
    companyLlView.setOnClickListener(null);
    companyLlView = null;
  }
}
