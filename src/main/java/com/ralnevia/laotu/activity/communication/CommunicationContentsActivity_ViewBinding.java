/*
 * Connects CommunicationContentsActivity to its layout. It assigns six views by id to the
 * activity's fields and routes clicks on the back image to the activity's onClick; unbind undoes
 * both. The activity creates this binding through ButterKnife.bind right after setting its content
 * view.
 */
package com.ralnevia.laotu.activity.communication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class CommunicationContentsActivity_ViewBinding implements Unbinder {
  private CommunicationContentsActivity target;

  /**
   * This view is kept so unbind can take the listener off the same view it was set on.
   */
  private View view2131296612;

  public CommunicationContentsActivity_ViewBinding(CommunicationContentsActivity target) {
    // The search root is the window's decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationContentsActivity_ViewBinding(final CommunicationContentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, and the message names
    // the field.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296612 = view;
    // A repeat click that comes before the first has been handled is dropped, so one quick double
    // tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationContentsActivity target = this.target;
    // A second unbind throws here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    // Removing the listener drops the back view's reference to the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
