/*
 * Binds the views of a SequencingAnswerActivity to its fields and sends clicks on five of them to
 * the activity's single onClick method. unbind undoes this. The constructor looks up every view by
 * id under a root view, casts each one to its declared type, and attaches listeners. unbind nulls
 * the activity's view fields and detaches each listener. An instance is meant to be unbound once.
 * After that the activity's view fields are null, so activity code must not touch them.
 */
package com.ralnevia.laotu.activity.sequencing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.LineBreakLayout;

public class SequencingAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null state is what makes a second unbind call throw instead of
   * silently doing nothing.
   */
  private SequencingAnswerActivity target;

  /**
   * Kept only so unbind can detach this view's click listener; the fields below serve the same
   * purpose.
   */
  private View view7f090164;

  private View view7f0900bb;

  private View view7f09011c;

  private View viewUpQuestion;

  private View viewNextQuestion;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set when this runs, or every required lookup fails.
   */
  public SequencingAnswerActivity_ViewBinding(SequencingAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source. The description string names the
   * field or method so that the error says which binding failed.
   */
  public SequencingAnswerActivity_ViewBinding(final SequencingAnswerActivity target, View source) {
    this.target = target;

    View view;
    // img_back is both a field and a click source. It is first found as a plain View, then cast,
    // and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view7f090164 = view;
    // The debouncing listener suppresses repeated clicks delivered before its re-enable runs, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. It is used for views that get no
    // click handler.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    // Bound as the app's LineBreakLayout, so the layout must declare that type at this id or the
    // cast throws.
    target.combine_answer_lbl = Utils.findRequiredViewAsType(source, R.id.combine_answer_lbl, "field 'combine_answer_lbl'", LineBreakLayout.class);
    target.combine_answer_mine_tv = Utils.findRequiredViewAsType(source, R.id.combine_answer_mine_tv, "field 'combine_answer_mine_tv'", TextView.class);
    target.combine_answer_content_tv = Utils.findRequiredViewAsType(source, R.id.combine_answer_content_tv, "field 'combine_answer_content_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    // Cast to TextView despite the suffix, so the layout must use a TextView or subclass here.
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    viewUpQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    viewNextQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    // feedback_tv has no field in the activity. Only its listener is attached, and the view is
    // kept solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    view7f09011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is cleared before any other work, so a repeated unbind throws
    // IllegalStateException at the null check instead of nulling fields twice.
    SequencingAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.question_title_tv = null;
    target.contents_tv = null;
    target.recent_score_tv = null;
    target.combine_answer_lbl = null;
    target.combine_answer_mine_tv = null;
    target.combine_answer_content_tv = null;
    target.up_question_iv = null;
    target.next_question_iv = null;
    target.reminder_tv = null;
    target.reminder_ll = null;

    // Detaching the listeners drops the anonymous listeners, which reference the activity, from
    // the views.
    view7f090164.setOnClickListener(null);
    view7f090164 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
    viewUpQuestion.setOnClickListener(null);
    viewUpQuestion = null;
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
  }
}
