/*
 * Connects TopCourseFM's package-private view fields to the views in its inflated layout, and
 * later disconnects them. The constructor looks up each of the sixteen ids in source and assigns
 * the matching field, and unbind() sets those same sixteen fields back to null. The binding keeps
 * a reference to its fragment until unbind() clears it, which also makes a second unbind() fail.
 */
package com.ralnevia.laotu.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.CircleProgressView;
import com.melmemex.all.baselib.customView.CircleImageView;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class TopCourseFM_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as already cleared.
   */
  private TopCourseFM target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or its view is not of the
   * given class, and names the field in the message. A layout change that drops or retypes any of
   * these views therefore fails here rather than later inside TopCourseFM.
   */
  public TopCourseFM_ViewBinding(TopCourseFM target, View source) {
    this.target = target;

    target.word_search_tv = Utils.findRequiredViewAsType(source, R.id.word_search_tv, "field 'word_search_tv'", RelativeLayout.class);
    target.mine_iv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mine_iv'", CircleImageView.class);
    target.scanning_iv = Utils.findRequiredViewAsType(source, R.id.scanning_iv, "field 'scanning_iv'", ImageView.class);
    target.home_cpv = Utils.findRequiredViewAsType(source, R.id.home_cpv, "field 'home_cpv'", CircleProgressView.class);
    target.home_study_statistics_ll = Utils.findRequiredViewAsType(source, R.id.home_study_statistics_ll, "field 'home_study_statistics_ll'", LinearLayout.class);
    target.home_term_point_tv = Utils.findRequiredViewAsType(source, R.id.home_term_point_tv, "field 'home_term_point_tv'", TextView.class);
    target.home_target_point_tv = Utils.findRequiredViewAsType(source, R.id.home_target_point_tv, "field 'home_target_point_tv'", TextView.class);
    target.home_last_point_tv = Utils.findRequiredViewAsType(source, R.id.home_last_point_tv, "field 'home_last_point_tv'", TextView.class);
    target.home_company_ranking_tv = Utils.findRequiredViewAsType(source, R.id.home_company_ranking_tv, "field 'home_company_ranking_tv'", TextView.class);
    target.home_org_ranking_tv = Utils.findRequiredViewAsType(source, R.id.home_org_ranking_tv, "field 'home_org_ranking_tv'", TextView.class);
    target.home_study_statistics_none_tv = Utils.findRequiredViewAsType(source, R.id.home_study_statistics_none_tv, "field 'home_study_statistics_none_tv'", TextView.class);
    target.home_banner_pc = Utils.findRequiredViewAsType(source, R.id.home_banner_pc, "field 'home_banner_pc'", PagerContainer.class);
    target.home_my_course_rv = Utils.findRequiredViewAsType(source, R.id.home_my_course_rv, "field 'home_my_course_rv'", RecyclerView.class);
    target.home_all_course_rv = Utils.findRequiredViewAsType(source, R.id.home_all_course_rv, "field 'home_all_course_rv'", RecyclerView.class);
    target.home_my_course_none_tv = Utils.findRequiredViewAsType(source, R.id.home_my_course_none_tv, "field 'home_my_course_none_tv'", TextView.class);
    // all_class_ll is bound as a TextView, so the layout view with that id must be a TextView or a
    // subclass of it.
    target.all_class_ll = Utils.findRequiredViewAsType(source, R.id.all_class_ll, "field 'all_class_ll'", TextView.class);
  }

  @Override
  public void unbind() {
    TopCourseFM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.word_search_tv = null;
    target.mine_iv = null;
    target.scanning_iv = null;
    target.home_cpv = null;
    target.home_study_statistics_ll = null;
    target.home_term_point_tv = null;
    target.home_target_point_tv = null;
    target.home_last_point_tv = null;
    target.home_company_ranking_tv = null;
    target.home_org_ranking_tv = null;
    target.home_study_statistics_none_tv = null;
    target.home_banner_pc = null;
    target.home_my_course_rv = null;
    target.home_all_course_rv = null;
    target.home_my_course_none_tv = null;
    target.all_class_ll = null;
  }
}
