/*
 * Binds the question screen's views into the activity's fields and forwards clicks on five views
 * to its onClick, remembering those five views so unbind can detach them. Two of the clickable
 * views, img_back and feedback_tv, get no field on the activity and are referenced only here.
 * Lookups run in a fixed order, and the first missing or mistyped view stops the constructor with
 * an exception, leaving the earlier fields set. unbind nulls the nine activity fields, then
 * removes the five listeners.
 */
package com.ralnevia.laotu.activity.chosequestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

/**
 * Binds the choice-question screen (activity_course_uniterming) to ChoseQuestionActivity and sends
 * the clicks its onClick switch handles there. img_back and submit_tv are looked up by the activity itself.
 */
public class ChoseQuestionActivity_ViewBinding implements Unbinder {
  private ChoseQuestionActivity target;

  /**
   * There is one field per clicked view, even where the activity also holds the view, so unbind
   * can clear listeners after it has already nulled the activity's fields.
   */
  private View viewContents_tv;

  private View viewIv_up;

  private View viewIv_next;

  private View viewImg_back;

  private View viewFeedback_tv;

  public ChoseQuestionActivity_ViewBinding(ChoseQuestionActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view that contains all the ids, not only the decor view; every lookup
   * searches beneath it.
   */
  public ChoseQuestionActivity_ViewBinding(final ChoseQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    // castView rejects a view of another class with an IllegalStateException naming the field, so
    // changing the widget class for contents_tv in the layout also requires changing the field's
    // type.
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.choice_question_tv = Utils.findRequiredViewAsType(source, R.id.choice_question_tv, "field 'choice_question_tv'", TextView.class);
    target.choice_answer_rv = Utils.findRequiredViewAsType(source, R.id.choice_answer_rv, "field 'choice_answer_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'iv_up' and method 'onClick'");
    target.iv_up = Utils.castView(view, R.id.iv_up, "field 'iv_up'", TextView.class);
    viewIv_up = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", TextView.class);
    viewIv_next = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    // The description names only the method, because no activity field receives this view; the
    // view must still exist or binding fails.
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
    ChoseQuestionActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents_tv = null;
    target.choice_question_tv = null;
    target.choice_answer_rv = null;
    target.iv_up = null;
    target.iv_next = null;
    target.question_title_tv = null;
    target.reminder_ll = null;
    target.reminder_tv = null;
    target.recent_score_tv = null;

    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewIv_up.setOnClickListener(null);
    viewIv_up = null;
    viewIv_next.setOnClickListener(null);
    viewIv_next = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
  }
}
