/*
 * Connects TranslationContentsActivity's header, progress and list views to their layout ids and
 * sends clicks on the back button to the activity's onClick. Every lookup is required, so a
 * missing id or a wrong view type throws while the binding is constructed. unbind clears the
 * fields and the listener, and it may be called only once.
 */
package com.ralnevia.laotu.activity.translation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class TranslationContentsActivity_ViewBinding implements Unbinder {
  private TranslationContentsActivity target;

  /**
   * Kept so that unbind can remove the back button's listener; the activity has no field for this
   * view.
   */
  private View imgBackView;

  public TranslationContentsActivity_ViewBinding(TranslationContentsActivity target) {
    // The decor view is the root for the lookups, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TranslationContentsActivity_ViewBinding(final TranslationContentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each field is found and cast in one call; the description string appears in the error
    // message if that fails.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // Rapid repeat clicks are dropped before the click reaches the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranslationContentsActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    // Removing the listener stops the back button from calling into the activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
