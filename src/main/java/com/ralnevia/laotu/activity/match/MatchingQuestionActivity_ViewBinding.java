/*
 * Binds the views of the matching-question screen into fields of a MatchingQuestionActivity and
 * routes clicks on seven of them to the activity's single onClick(View) handler. The constructor
 * looks each view up under the source view, casts and stores it on the target where the activity
 * has a field for it, and keeps each clickable view in a private field of this binding. unbind
 * later uses those private fields to detach the listeners and nulls the activity's fields; it
 * works once per binding and throws on a second call.
 */
package com.ralnevia.laotu.activity.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.TagFlowLayout;

public class MatchingQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: it is non-null from construction until unbind runs, and unbind
   * checks it before clearing anything.
   */
  private MatchingQuestionActivity target;

  /**
   * Each of the seven view fields below holds one view that received a click listener, so unbind
   * can remove that listener even for views the activity keeps no field for.
   */
  private View view2131296443;

  private View view2131297270;

  private View view2131296858;

  private View view2131296878;

  private View view2131296612;

  private View view2131297102;

  private View view2131296540;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set; a
   * required id that is absent makes the lookup throw.
   */
  public MatchingQuestionActivity_ViewBinding(MatchingQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchingQuestionActivity_ViewBinding(final MatchingQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    view2131296443 = view;
    // DebouncingOnClickListener collapses rapid repeat clicks, so a fast double tap reaches
    // target.onClick once; every listener here passes the clicked view so onClick can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.matching_question_rv = Utils.findRequiredViewAsType(source, R.id.matching_question_rv, "field 'matching_question_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.original_ll, "field 'original_ll' and method 'onClick'");
    target.original_ll = Utils.castView(view, R.id.original_ll, "field 'original_ll'", LinearLayout.class);
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_terms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
    target.id_flow_layout = Utils.findRequiredViewAsType(source, R.id.id_flow_layout, "field 'id_flow_layout'", TagFlowLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // img_back, submit_tv and feedback_tv get a listener but no field on the activity, so the
    // private view fields are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchingQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind call hits the guard above instead of
    // nulling fields twice.
    this.target = null;

    target.contents_tv = null;
    target.recent_score_tv = null;
    target.reminder_tv = null;
    target.matching_question_rv = null;
    target.up_question_iv = null;
    target.next_question_iv = null;
    target.original_ll = null;
    target.ll_terms = null;
    target.id_flow_layout = null;
    target.title_tv = null;

    // Removing each listener drops the anonymous listener's reference to the activity along with
    // the view.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
