/*
 * Binds seventeen views of the CommunicationAliActivity layout to the activity's fields and
 * releases them again. The constructor looks each one up by id and class and assigns it. unbind
 * detaches the activity and sets each of those fields back to null, after which the activity must
 * not use them. No click listener is installed, so unbind has only fields to clear.
 */
package com.ralnevia.laotu.activity.communication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class CommunicationAliActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity between the constructor and unbind. Its null value afterwards marks
   * the binding as released.
   */
  private CommunicationAliActivity target;

  public CommunicationAliActivity_ViewBinding(CommunicationAliActivity target) {
    // The decor view is the search root, so the layout must already be inflated into the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CommunicationAliActivity_ViewBinding(CommunicationAliActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the stated class. A layout
    // change that removes or retypes one of these views therefore fails here, at bind time.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tv_rs_next = Utils.findRequiredViewAsType(source, R.id.tv_rs_next, "field 'tv_rs_next'", TextView.class);
    target.tv_rs_next_left = Utils.findRequiredViewAsType(source, R.id.tv_rs_next_left, "field 'tv_rs_next_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.lly_videobg = Utils.findRequiredViewAsType(source, R.id.lly_videobg, "field 'lly_videobg'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.lly_top_menu = Utils.findRequiredViewAsType(source, R.id.lly_top_menu, "field 'lly_top_menu'", LinearLayout.class);
    target.tv_top_menu_title = Utils.findRequiredViewAsType(source, R.id.tv_top_menu_title, "field 'tv_top_menu_title'", TextView.class);
    target.skip_tv = Utils.findRequiredViewAsType(source, R.id.skip_tv, "field 'skip_tv'", TextView.class);
    // waveLineView is looked up as an ImageView, so the view with this id must be an ImageView or
    // a subclass of it.
    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", ImageView.class);
    target.lly_btm = Utils.findRequiredViewAsType(source, R.id.lly_btm, "field 'lly_btm'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pb_time = Utils.findRequiredViewAsType(source, R.id.pb_time, "field 'pb_time'", ProgressBar.class);
    target.feedback_tv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedback_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommunicationAliActivity target = this.target;
    // Calling unbind twice throws here, before any field is written.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first so the binding itself no longer references the activity.
    this.target = null;

    target.recycle_view = null;
    target.tv_rs_next = null;
    target.tv_rs_next_left = null;
    target.tv_right = null;
    target.iv_image_bg = null;
    target.tv_score = null;
    target.lly_videobg = null;
    target.tv_title = null;
    target.iv_start = null;
    target.lly_top_menu = null;
    target.tv_top_menu_title = null;
    target.skip_tv = null;
    target.waveLineView = null;
    target.lly_btm = null;
    target.tv_time = null;
    target.pb_time = null;
    target.feedback_tv = null;
  }
}
