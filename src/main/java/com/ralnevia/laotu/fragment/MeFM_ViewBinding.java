/*
 * Looks up views in MeFM's inflated layout, assigns them to its fields and routes clicks; unbind
 * undoes this once the view is gone. Every lookup is required, so a layout lacking one of these
 * ids, or holding a view of another type, fails at bind time with an exception naming the field.
 * The five clickable views share one handler, which tells them apart by the view it receives.
 */
package com.ralnevia.laotu.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmemex.all.baselib.customView.CircleImageView;
import com.ralnevia.laotu.R;

/**
 * Binds MeFM's @BindView fields. The five items named by its @OnClick go to
 * target.onViewClicked.
 */
public class MeFM_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private MeFM target;

  /**
   * Kept, like the four below, only so unbind can detach its listener.
   */
  private View viewMineLogoutTv;

  private View viewTvFeedback;

  private View viewTvSettingAccount;

  private View viewTest100Item;

  private View viewSijiItem;

  public MeFM_ViewBinding(final MeFM target, View source) {
    this.target = target;

    View view;
    // The description string is the text of the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.mine_logout_tv, "field 'mine_logout_tv' and method 'onViewClicked'");
    target.mine_logout_tv = Utils.castView(view, R.id.mine_logout_tv, "field 'mine_logout_tv'", TextView.class);
    viewMineLogoutTv = view;
    // The debouncing listener ignores clicks on any debounced view until the main thread runs its
    // next posted task, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onViewClicked'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    viewTvFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_account, "field 'tv_setting_account' and method 'onViewClicked'");
    target.tv_setting_account = Utils.castView(view, R.id.tv_setting_account, "field 'tv_setting_account'", TextView.class);
    viewTvSettingAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.test100Item, "field 'test100Item' and method 'onViewClicked'");
    target.test100Item = Utils.castView(view, R.id.test100Item, "field 'test100Item'", TextView.class);
    viewTest100Item = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sijiItem, "field 'sijiItem' and method 'onViewClicked'");
    target.sijiItem = Utils.castView(view, R.id.sijiItem, "field 'sijiItem'", TextView.class);
    viewSijiItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two take no clicks, so they are looked up and cast in one step.
    target.mine_user_name_tv = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mine_user_name_tv'", TextView.class);
    target.mine_avatar_iv = Utils.findRequiredViewAsType(source, R.id.mine_avatar_iv, "field 'mine_avatar_iv'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MeFM target = this.target;
    // Stops a second unbind from running on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields; they are null until a new binding is
    // made.
    target.mine_logout_tv = null;
    target.tv_feedback = null;
    target.tv_setting_account = null;
    target.test100Item = null;
    target.sijiItem = null;
    target.mine_user_name_tv = null;
    target.mine_avatar_iv = null;

    // Removing the listeners stops the views from holding a path back to the fragment.
    viewMineLogoutTv.setOnClickListener(null);
    viewMineLogoutTv = null;
    viewTvFeedback.setOnClickListener(null);
    viewTvFeedback = null;
    viewTvSettingAccount.setOnClickListener(null);
    viewTvSettingAccount = null;
    viewTest100Item.setOnClickListener(null);
    viewTest100Item = null;
    viewSijiItem.setOnClickListener(null);
    viewSijiItem = null;
  }
}
