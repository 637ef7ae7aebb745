/*
 * Looks up CourseDetailsActivity's view fields by id inside a source view and assigns them. Clicks
 * on the close-dialog area and on the add text view are sent to the activity's single onClick. The
 * one-argument constructor uses the window's decor view as the source. unbind clears every bound
 * field and detaches both click listeners, and it can succeed only once per binding.
 */
package com.ralnevia.laotu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.view.RoundAngleImageView;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  private CourseDetailsActivity target;

  /**
   * The untyped view is kept so that unbind can remove the listener from the same view it was
   * attached to.
   */
  private View closeDialogRlView;

  private View addTvView;

  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // The decor view is the root of the activity window, so an id anywhere in the content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.course_details_thumb_url_iv = Utils.findRequiredViewAsType(source, R.id.course_details_thumb_url_iv, "field 'course_details_thumb_url_iv'", RoundAngleImageView.class);
    target.course_details_title_tv = Utils.findRequiredViewAsType(source, R.id.course_details_title_tv, "field 'course_details_title_tv'", TextView.class);
    target.course_details_point_ll = Utils.findRequiredViewAsType(source, R.id.course_details_point_ll, "field 'course_details_point_ll'", LinearLayout.class);
    target.course_details_user_point_tv = Utils.findRequiredViewAsType(source, R.id.course_details_user_point_tv, "field 'course_details_user_point_tv'", TextView.class);
    target.course_details_target_point_tv = Utils.findRequiredViewAsType(source, R.id.course_details_target_point_tv, "field 'course_details_target_point_tv'", TextView.class);
    target.course_details_summary_tv = Utils.findRequiredViewAsType(source, R.id.course_details_summary_tv, "field 'course_details_summary_tv'", TextView.class);
    target.course_details_unit_name_tv = Utils.findRequiredViewAsType(source, R.id.course_details_unit_name_tv, "field 'course_details_unit_name_tv'", TextView.class);
    target.course_details_le_name_tv = Utils.findRequiredViewAsType(source, R.id.course_details_le_name_tv, "field 'course_details_le_name_tv'", TextView.class);
    target.course_details_study_rv = Utils.findRequiredViewAsType(source, R.id.course_details_study_rv, "field 'course_details_study_rv'", RecyclerView.class);
    target.course_details_exercise_ll = Utils.findRequiredViewAsType(source, R.id.course_details_exercise_ll, "field 'course_details_exercise_ll'", LinearLayout.class);
    target.dialog_ll = Utils.findRequiredViewAsType(source, R.id.dialog_ll, "field 'dialog_ll'", LinearLayout.class);
    View view;
    // A clickable view is found and cast in two steps so that the plain View can be kept in
    // closeDialogRlView for removing its listener later.
    view = Utils.findRequiredView(source, R.id.close_dialog_rl, "field 'close_dialog_rl' and method 'onClick'");
    target.close_dialog_rl = Utils.castView(view, R.id.close_dialog_rl, "field 'close_dialog_rl'", RelativeLayout.class);
    closeDialogRlView = view;
    // The debouncing listener filters out rapid repeat clicks. Both click targets call the same
    // target.onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'add_tv' and method 'onClick'");
    target.add_tv = Utils.castView(view, R.id.add_tv, "field 'add_tv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.course_title_tv = Utils.findRequiredViewAsType(source, R.id.course_title_tv, "field 'course_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseDetailsActivity target = this.target;
    // target is cleared right after this check, so a second call to unbind fails here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_details_thumb_url_iv = null;
    target.course_details_title_tv = null;
    target.course_details_point_ll = null;
    target.course_details_user_point_tv = null;
    target.course_details_target_point_tv = null;
    target.course_details_summary_tv = null;
    target.course_details_unit_name_tv = null;
    target.course_details_le_name_tv = null;
    target.course_details_study_rv = null;
    target.course_details_exercise_ll = null;
    target.dialog_ll = null;
    target.close_dialog_rl = null;
    target.add_tv = null;
    target.course_title_tv = null;

    // Removing the listeners drops the anonymous classes, which hold the final target parameter
    // and so keep the activity reachable from the views.
    closeDialogRlView.setOnClickListener(null);
    closeDialogRlView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
