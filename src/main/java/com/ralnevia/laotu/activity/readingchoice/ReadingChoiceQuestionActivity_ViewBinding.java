/*
 * Looks up the question screen's views under a root and stores eight of them in the activity's
 * fields. Seven clickable views are hooked through debounced listeners to the activity's one
 * onClick(View). original_ll is both a LinearLayout field and a click target, while img_back,
 * submit_tv and feedback_tv take clicks without any activity field. The constructor binds
 * everything at once and fails at the first bad id. unbind clears the fields, the listeners and
 * the target, and may run only once.
 */
package com.ralnevia.laotu.activity.readingchoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

/**
 * Binds the reading-choice question screen (activity_reading_choice_question) to
 * ReadingChoiceQuestionActivity's BindView fields and wires the ids of its OnClick to onClick.
 */
public class ReadingChoiceQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind tests it to reject a repeat call.
   */
  private ReadingChoiceQuestionActivity target;

  private View viewContents_tv;

  private View viewUp_question_iv;

  private View viewNext_question_iv;

  private View viewOriginal_ll;

  private View viewImg_back;

  /**
   * submit_tv has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View viewSubmit_tv;

  private View viewFeedback_tv;

  public ReadingChoiceQuestionActivity_ViewBinding(ReadingChoiceQuestionActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a view of the wrong class throws
   * IllegalStateException quoting the field or method, and earlier assignments and listeners are
   * left in place.
   */
  public ReadingChoiceQuestionActivity_ViewBinding(final ReadingChoiceQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    // Each listener passes the raw view to onClick, so the activity has to tell the seven taps
    // apart by the view it receives. While the shared debounce flag is off, taps on every
    // debounced view are dropped.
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
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    viewNext_question_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView requires a LinearLayout here; any other container class at this id makes binding
    // throw.
    view = Utils.findRequiredView(source, R.id.original_ll, "field 'original_ll' and method 'onClick'");
    target.original_ll = Utils.castView(view, R.id.original_ll, "field 'original_ll'", LinearLayout.class);
    viewOriginal_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    // Only the RecyclerView reference is taken; the binding sets no adapter or layout manager on
    // it.
    target.question_rv = Utils.findRequiredViewAsType(source, R.id.question_rv, "field 'question_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    viewSubmit_tv = view;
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
    ReadingChoiceQuestionActivity target = this.target;
    // A second unbind throws here instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these run, activity code that reads the view fields gets null.
    target.contents_tv = null;
    target.up_question_iv = null;
    target.next_question_iv = null;
    target.original_ll = null;
    target.reminder_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.question_rv = null;

    // Listeners are detached through the views held here, because the activity's own fields were
    // just nulled and three of these views were never stored there.
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewUp_question_iv.setOnClickListener(null);
    viewUp_question_iv = null;
    viewNext_question_iv.setOnClickListener(null);
    viewNext_question_iv = null;
    viewOriginal_ll.setOnClickListener(null);
    viewOriginal_ll = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewSubmit_tv.setOnClickListener(null);
    viewSubmit_tv = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
  }
}
