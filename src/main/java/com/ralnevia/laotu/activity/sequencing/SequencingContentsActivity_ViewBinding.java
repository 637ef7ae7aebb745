/*
 * Binds six views of SequencingContentsActivity to its fields and sends clicks on img_back to the
 * activity's onClick. unbind later nulls those fields and removes the listener. Each lookup throws
 * if the id is missing from the root view or holds a view of the wrong type. unbind may run only
 * once.
 */
package com.ralnevia.laotu.activity.sequencing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class SequencingContentsActivity_ViewBinding implements Unbinder {
  private SequencingContentsActivity target;

  /**
   * Held only so unbind can detach the listener. img_back has no field in the activity, only a
   * click binding.
   */
  private View view7f090164;

  public SequencingContentsActivity_ViewBinding(SequencingContentsActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SequencingContentsActivity_ViewBinding(final SequencingContentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing. For example, contents_rv must be a RecyclerView in
    // the layout.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SequencingContentsActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    view7f090164.setOnClickListener(null);
    view7f090164 = null;
  }
}
