/*
 * Connects ListeningChoiceContentsActivity to its layout. It casts six required views into the
 * activity's fields and forwards img_back clicks to onClick through a debouncing listener. unbind
 * clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ListeningChoiceContentsActivity_ViewBinding implements Unbinder {
  private ListeningChoiceContentsActivity target;

  /**
   * Held only so that unbind can remove the back button's click listener.
   */
  private View view2131296612;

  public ListeningChoiceContentsActivity_ViewBinding(ListeningChoiceContentsActivity target) {
    // The window's decor view is the root, so every id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningChoiceContentsActivity_ViewBinding(ListeningChoiceContentsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing from the layout or has another
    // view type.
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningChoiceContentsActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_point_tv = null;
    target.contents_title_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;

    // Removing the listener drops its reference to the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
