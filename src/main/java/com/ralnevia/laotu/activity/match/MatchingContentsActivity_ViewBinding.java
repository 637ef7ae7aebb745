/*
 * Connects the matching-contents screen's views to the activity's fields and routes clicks on the
 * back image to the activity's onClick. The constructor looks up every view by id under one root
 * view. unbind reverses this: it clears the fields and removes the click listener, and it may run
 * only once.
 */
package com.ralnevia.laotu.activity.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class MatchingContentsActivity_ViewBinding implements Unbinder {
  private MatchingContentsActivity target;

  /**
   * Keeps the back image so unbind can remove the listener it set.
   */
  private View view2131296612;

  public MatchingContentsActivity_ViewBinding(MatchingContentsActivity target) {
    // Using the window's decor view as the root lets lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MatchingContentsActivity_ViewBinding(final MatchingContentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296612 = view;
    // The debouncing listener collapses rapid repeated taps into a single onClick call on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchingContentsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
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
