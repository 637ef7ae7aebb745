/*
 * Connects DialogueReportDetailActivity's recycle_view field to its view and clears it on unbind.
 * The view is found by id under the window's decor view, or under the root passed in. unbind can
 * run only once.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class DialogueReportDetailActivity_ViewBinding implements Unbinder {
  private DialogueReportDetailActivity target;

  public DialogueReportDetailActivity_ViewBinding(DialogueReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogueReportDetailActivity_ViewBinding(DialogueReportDetailActivity target,
      View source) {
    this.target = target;

    // Fails at bind time if the layout lacks recycle_view or it is not a RecyclerView.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogueReportDetailActivity target = this.target;
    // Throws on a second unbind, after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
  }
}
