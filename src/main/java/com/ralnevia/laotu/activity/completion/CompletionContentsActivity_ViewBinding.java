/*
 * Binds the section catalog screen to its layout. The constructor looks up six required views and
 * stores them in the activity's fields, and it connects the back view's clicks to the activity's
 * onClick. unbind clears those fields and the listener, and it may be called only once.
 */
package com.ralnevia.laotu.activity.completion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class CompletionContentsActivity_ViewBinding implements Unbinder {
  private CompletionContentsActivity target;

  /**
   * The back view has no field in the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View imgBackView;

  public CompletionContentsActivity_ViewBinding(CompletionContentsActivity target) {
    // Searches from the window's decor view, so the ids must exist anywhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public CompletionContentsActivity_ViewBinding(final CompletionContentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view's class does not match, so a layout
    // change causes a failure at binding time rather than a null later.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener passes only the first of several quick taps on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletionContentsActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    // Detaching the listener removes the view's reference to the activity that the anonymous
    // listener holds.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
