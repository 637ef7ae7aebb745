/*
 * Binds six views of ReadingChoiceContentsActivity to its fields and routes clicks on img_back to
 * its onClick, using lookups that throw if an id is missing from the layout. unbind reverses this
 * once: it clears the fields and detaches the listener, and a repeated call throws.
 */
package com.ralnevia.laotu.activity.readingchoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ReadingChoiceContentsActivity_ViewBinding implements Unbinder {
  private ReadingChoiceContentsActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view.
   */
  private View imgBackView;

  /**
   * Uses the window's decor view, so the content view must be set before binding.
   */
  public ReadingChoiceContentsActivity_ViewBinding(ReadingChoiceContentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReadingChoiceContentsActivity_ViewBinding(final ReadingChoiceContentsActivity target,
      View source) {
    this.target = target;

    View view;
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    // img_back is looked up for its click alone; a missing view still throws.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingChoiceContentsActivity target = this.target;
    // Because target is set to null on the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
