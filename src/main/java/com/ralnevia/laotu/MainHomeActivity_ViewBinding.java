package com.ralnevia.laotu;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the fragment container and the bottom tab bar of MainHomeActivity. Its onClick names no
 * ids, so no listeners are wired here.
 */
public class MainHomeActivity_ViewBinding implements Unbinder {
  private MainHomeActivity target;

  public MainHomeActivity_ViewBinding(MainHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainHomeActivity_ViewBinding(MainHomeActivity target, View source) {
    this.target = target;

    target.homeContainer = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'homeContainer'", FrameLayout.class);
    target.bottomTabLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tab_layout, "field 'bottomTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeContainer = null;
    target.bottomTabLayout = null;
  }
}
