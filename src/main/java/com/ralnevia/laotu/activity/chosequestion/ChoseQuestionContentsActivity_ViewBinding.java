/*
 * Finds the catalogue screen's views in a root view, stores them in the activity's fields, and
 * sends clicks on the back and layout-switch views to the activity's onClick. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time. unbind nulls the fields and
 * detaches both listeners, and a second call throws.
 */
package com.ralnevia.laotu.activity.chosequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ChoseQuestionContentsActivity_ViewBinding implements Unbinder {
  private ChoseQuestionContentsActivity target;

  /**
   * Kept only so unbind can detach the listener from img_back, which has no field of its own in
   * the activity.
   */
  private View view7f090097;

  private View view7f090204;

  public ChoseQuestionContentsActivity_ViewBinding(ChoseQuestionContentsActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ChoseQuestionContentsActivity_ViewBinding(final ChoseQuestionContentsActivity target,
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
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_change, "method 'onClick'");
    view7f090204 = view;
    // Every click reaches onClick, which ignores layout_change until the section has loaded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseQuestionContentsActivity target = this.target;
    // The target reference serves as the bound flag, so this check must run before it is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
  }
}
