/*
 * Connects ClozeContentsActivity to its layout. The constructor finds six views by id, writes them
 * into the activity's fields and hooks the back image to the activity's onClick. unbind clears
 * those fields and the listener, so the views no longer reach the activity.
 */
package com.ralnevia.laotu.activity.cloze;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ClozeContentsActivity_ViewBinding implements Unbinder {
  private ClozeContentsActivity target;

  /**
   * This view is kept so unbind can remove the listener from the same view it was set on.
   */
  private View view2131296612;

  public ClozeContentsActivity_ViewBinding(ClozeContentsActivity target) {
    // The search root is the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ClozeContentsActivity_ViewBinding(final ClozeContentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class. The
    // quoted string names the field in that error.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296612 = view;
    // A repeat click that arrives before the previous one has been handled is dropped, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClozeContentsActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
