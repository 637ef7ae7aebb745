/*
 * Looks up seven views of OralReadingNumActivity from a root view, stores them in its fields, and
 * nulls them in unbind. It sets no listeners, so the back image's click handler comes from the
 * activity itself.
 */
package com.ralnevia.laotu.activity.oral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class OralReadingNumActivity_ViewBinding implements Unbinder {
  private OralReadingNumActivity target;

  public OralReadingNumActivity_ViewBinding(OralReadingNumActivity target) {
    // The decor view root searches the activity's full content, so setContentView must come before
    // this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public OralReadingNumActivity_ViewBinding(OralReadingNumActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not of the named
    // class.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
    target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
    target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
    target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
    target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OralReadingNumActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.img_back = null;
    target.user_point_tv = null;
    target.finish_question_iv = null;
    target.point_progress_bar = null;
    target.target_point_tv = null;
    target.contents_rv = null;
    target.title_tv = null;
  }
}
