/*
 * Finds six views of CreditsActivity by id, stores them in the activity's fields, and clears those
 * fields on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any root it is given.
 */
package com.ralnevia.laotu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xiao.free.horizontalrefreshlayout.HorizontalRefreshLayout;

/**
 * Binds CreditsActivity's histogram, its pull layout, the per-drill list and the period texts.
 * The back image is found and wired by the activity itself.
 */
public class CreditsActivity_ViewBinding implements Unbinder {
  private CreditsActivity target;

  public CreditsActivity_ViewBinding(CreditsActivity target) {
    // The layout must already be inflated, so create this binding after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CreditsActivity_ViewBinding(CreditsActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing from the layout or belongs to
    // a view of another type.
    target.histogram_recycleView = Utils.findRequiredViewAsType(source, R.id.histogram_recycleView, "field 'histogram_recycleView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.horizontal_refresh = Utils.findRequiredViewAsType(source, R.id.horizontal_refresh, "field 'horizontal_refresh'", HorizontalRefreshLayout.class);
    target.tv_totalPoint = Utils.findRequiredViewAsType(source, R.id.tv_totalPoint, "field 'tv_totalPoint'", TextView.class);
    target.tv_targetPoint = Utils.findRequiredViewAsType(source, R.id.tv_targetPoint, "field 'tv_targetPoint'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CreditsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views; using these fields after unbind
    // gives a NullPointerException.
    target.histogram_recycleView = null;
    target.recyclerView = null;
    target.horizontal_refresh = null;
    target.tv_totalPoint = null;
    target.tv_targetPoint = null;
    target.tv_time = null;
  }
}
