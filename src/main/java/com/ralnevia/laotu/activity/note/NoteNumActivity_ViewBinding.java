/*
 * Looks up the views NoteNumActivity needs from a root view, stores them in the activity's fields,
 * and wires the back button to the activity's onClick; unbind undoes both and may run only once.
 */
package com.ralnevia.laotu.activity.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class NoteNumActivity_ViewBinding implements Unbinder {
  private NoteNumActivity target;

  private View imgBackView;

  public NoteNumActivity_ViewBinding(NoteNumActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content,
    // which must already be set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NoteNumActivity_ViewBinding(final NoteNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call the
    // activity's onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteNumActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents_rv = null;
    target.contents_title_tv = null;
    target.user_point_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
