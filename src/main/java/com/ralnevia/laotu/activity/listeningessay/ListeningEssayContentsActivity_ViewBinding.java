/*
 * Connects ListeningEssayContentsActivity's annotated fields to the views in its layout and sends
 * clicks on the back image to target.onClick. The constructor looks up each id; a missing view or
 * one of the wrong type makes the Utils lookup throw. unbind reverses everything: it nulls the
 * activity's view fields and removes the click listener. unbind can be called only once per
 * binding.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ListeningEssayContentsActivity_ViewBinding implements Unbinder {
  private ListeningEssayContentsActivity target;

  /**
   * Holds the back image so that unbind can detach its click listener later.
   */
  private View view7f090164;

  @UiThread
  public ListeningEssayContentsActivity_ViewBinding(ListeningEssayContentsActivity target) {
    // For an activity, the window's decor view is the search root, so ids anywhere in the content
    // view are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListeningEssayContentsActivity_ViewBinding(final ListeningEssayContentsActivity target,
                                                    View source) {
    this.target = target;

    View view;
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090164 = view;
    // DebouncingOnClickListener ignores a click that arrives immediately after another one, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListeningEssayContentsActivity target = this.target;
    // A second unbind finds target already null and throws, because the bindings have been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above catches any later repeat call.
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
