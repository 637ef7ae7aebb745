/*
 * Connects a completion-exercise activity to its layout: the constructor looks up each required
 * view under a root and stores it in the activity's fields, and routes clicks on six views to the
 * activity's single onClick handler. The clickable views are also kept in this object's own fields
 * so that unbind can later detach their listeners. Call unbind once, after the constructor; a
 * second call throws because the target reference has already been cleared.
 */
package com.ralnevia.laotu.activity.completion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.TagFlowLayout;

public class CompletionActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private CompletionActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has its own reference to this
   * view in contents_tv.
   */
  private View contentsTvView;

  private View submitTvView;

  private View nextQuestionIvView;

  private View upQuestionIvView;

  /**
   * The back and feedback views have no field in the activity, so these references are the only
   * handles unbind has to them.
   */
  private View imgBackView;

  private View feedbackTvView;

  public CompletionActivity_ViewBinding(CompletionActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  public CompletionActivity_ViewBinding(final CompletionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // description string only makes that error message readable.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    // The view is looked up as a plain View first so the same reference can be stored in the
    // activity field and also get a click listener.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    contentsTvView = view;
    // DebouncingOnClickListener drops further clicks that come in before it re-enables itself, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_surface_plot = Utils.findRequiredViewAsType(source, R.id.iv_surface_plot, "field 'iv_surface_plot'", ImageView.class);
    target.tv_gap_filling = Utils.findRequiredViewAsType(source, R.id.tv_gap_filling, "field 'tv_gap_filling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.id_flow_layout = Utils.findRequiredViewAsType(source, R.id.id_flow_layout, "field 'id_flow_layout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    // Cast to TextView, so the layout must place a TextView or a subclass under this id, or
    // castView throws.
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    nextQuestionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    upQuestionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_terms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    // Only the click is bound here, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    feedbackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompletionActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views after unbinding.
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.contents_tv = null;
    target.iv_surface_plot = null;
    target.tv_gap_filling = null;
    target.submit_tv = null;
    target.id_flow_layout = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.ll_terms = null;
    target.reminder_tv = null;
    target.reminder_ll = null;

    // Removing the listener drops the anonymous listener's reference to the activity, and with it
    // the view tree's path to the activity.
    contentsTvView.setOnClickListener(null);
    contentsTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    nextQuestionIvView.setOnClickListener(null);
    nextQuestionIvView = null;
    upQuestionIvView.setOnClickListener(null);
    upQuestionIvView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
  }
}
