/*
 * Looks up the answer screen's views in a root view, stores them in the activity's fields and
 * sends clicks on four of them to the activity's single onClick method. Each lookup is required,
 * so a missing id or a view of the wrong type fails while binding rather than later. The binding
 * keeps the target and the four clicked views so that unbind can null the fields and detach the
 * listeners, and it accepts only one unbind call.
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

public class ChoseQuestionAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ChoseQuestionAnswerActivity target;

  /**
   * Kept only so unbind can remove the click listener from contents_tv.
   */
  private View view7f0900b0;

  private View view7f090191;

  private View view7f090097;

  private View view7f090081;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public ChoseQuestionAnswerActivity_ViewBinding(ChoseQuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoseQuestionAnswerActivity_ViewBinding(final ChoseQuestionAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.single_answer_question_tv = Utils.findRequiredViewAsType(source, R.id.single_answer_question_tv, "field 'single_answer_question_tv'", TextView.class);
    // contents_tv needs both a field and a click handler, so the raw view is found first, then
    // cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    view7f0900b0 = view;
    // All four listeners call the same onClick, which must tell the clicks apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.single_answer_rv = Utils.findRequiredViewAsType(source, R.id.single_answer_rv, "field 'single_answer_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.up_question_iv = Utils.findRequiredViewAsType(source, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    // img_back and feedback_tv have no field in the activity, so the stored view is the only
    // reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoseQuestionAnswerActivity target = this.target;
    // A second call throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_title_tv = null;
    target.single_answer_question_tv = null;
    target.contents_tv = null;
    target.recent_score_tv = null;
    target.single_answer_rv = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.reminder_tv = null;
    target.reminder_ll = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity as
    // target.
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
