/*
 * Fills ClozeActivity's twelve view fields from the layout and attaches a forwarding click
 * listener to six views, keeping those six here for teardown. Every listener passes the clicked
 * view unchanged to the activity's onClick, so any difference between the clicked views must be
 * read from the view itself. The field for tv_content has a name that differs from its id, which
 * is why its lookup description cites mTvContent. unbind must follow a constructor that finished,
 * and it may be called only once.
 */
package com.ralnevia.laotu.activity.cloze;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds the cloze screen (activity_course_cloze) to ClozeActivity: the passage text (tv_content), its
 * picture, the options flow and the bars, and sends the clicks its onClick switch handles.
 */
public class ClozeActivity_ViewBinding implements Unbinder {
  private ClozeActivity target;

  private View viewContents_tv;

  private View viewSubmit_tv;

  private View viewNext_question_iv;

  private View viewUp_question_iv;

  private View viewImg_back;

  private View viewFeedback_tv;

  public ClozeActivity_ViewBinding(ClozeActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClozeActivity_ViewBinding(final ClozeActivity target, View source) {
    this.target = target;

    View view;
    // The cast asks only for TextView, so any TextView subclass placed under tv_content passes the
    // lookup.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    // The listener captures the final target parameter, which is why unbind detaches it instead of
    // relying on this.target being cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    viewSubmit_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    viewNext_question_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    viewUp_question_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    // RoundAngleImageView and TagFlowLayout are checked like platform views: the layout must
    // declare these classes or a subclass under the ids, or binding throws.
    target.iv_section_pic = Utils.findRequiredViewAsType(source, R.id.iv_section_pic, "field 'iv_section_pic'", RoundAngleImageView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    target.ll_terms = Utils.findRequiredViewAsType(source, R.id.ll_terms, "field 'll_terms'", LinearLayout.class);
    target.id_flow_layout = Utils.findRequiredViewAsType(source, R.id.id_flow_layout, "field 'id_flow_layout'", TagFlowLayout.class);
    // img_back and feedback_tv are wired for clicks only, so viewImg_back and viewFeedback_tv are
    // the only references kept for detaching them later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    viewFeedback_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClozeActivity target = this.target;
    // Throwing instead of returning quietly makes a double unbind show up; the check works because
    // this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these twelve assignments the activity holds no reference into the layout, and any
    // later read of these fields gives null.
    target.mTvContent = null;
    target.contents_tv = null;
    target.submit_tv = null;
    target.recent_score_tv = null;
    target.reminder_tv = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.question_title_tv = null;
    target.iv_section_pic = null;
    target.reminder_ll = null;
    target.ll_terms = null;
    target.id_flow_layout = null;

    // For each of the six views, the listener is removed first and the stored reference is dropped
    // after, so this binding keeps nothing.
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewSubmit_tv.setOnClickListener(null);
    viewSubmit_tv = null;
    viewNext_question_iv.setOnClickListener(null);
    viewNext_question_iv = null;
    viewUp_question_iv.setOnClickListener(null);
    viewUp_question_iv = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
  }
}
