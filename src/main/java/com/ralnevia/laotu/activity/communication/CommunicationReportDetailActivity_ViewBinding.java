/*
 * Binds the report detail screen's single RecyclerView to the activity's recycle_view field, and
 * unbind sets that field back to null. The lookup throws if the layout has no RecyclerView with
 * that id.
 */
package com.ralnevia.laotu.activity.communication;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class CommunicationReportDetailActivity_ViewBinding implements Unbinder {
  private CommunicationReportDetailActivity target;

  public CommunicationReportDetailActivity_ViewBinding(CommunicationReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationReportDetailActivity_ViewBinding(CommunicationReportDetailActivity target,
      View source) {
    this.target = target;

    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommunicationReportDetailActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
