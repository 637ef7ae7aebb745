/*
 * Binds the sequencing screen's views under a root and stores eleven of them in the activity's
 * fields. Seven clickable views get debounced listeners that forward taps to the activity's one
 * onClick(View). Six of those clickables are also activity fields, and only feedback_tv is
 * click-only and held just here. The constructor performs every lookup at once and throws at the
 * first bad id. unbind nulls all eleven fields, detaches the seven listeners and may run only
 * once.
 */
package com.ralnevia.laotu.activity.sequencing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.LineBreakLayout;

/**
 * Binds the sequencing screen (activity_course_combine_words) to SequencingActivity's BindView
 * fields and sends the clicks its onClick switch handles.
 */
public class SequencingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that it already
   * ran.
   */
  private SequencingActivity target;

  private View viewImg_back;

  /**
   * Holds the clear control's view apart from the activity's FrameLayout field, so unbind can
   * still detach its listener after that field is nulled.
   */
  private View viewCombine_words_clear_rl;

  private View viewContents_tv;

  private View viewSubmit_tv;

  private View viewIv_up;

  private View viewIv_next;

  private View viewFeedback_tv;

  public SequencingActivity_ViewBinding(SequencingActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException with its quoted description when the id is
   * absent or the class does not match, leaving earlier fields and listeners in place.
   */
  public SequencingActivity_ViewBinding(final SequencingActivity target, View source) {
    this.target = target;

    View view;
    // img_back is looked up once and used both as an ImageView field and as a click target.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    // The word area is cast to the project's LineBreakLayout, so a view of another class at this
    // id makes binding throw.
    target.combine_words_lbl = Utils.findRequiredViewAsType(source, R.id.combine_words_lbl, "field 'combine_words_lbl'", LineBreakLayout.class);
    view = Utils.findRequiredView(source, R.id.combine_words_clear_rl, "field 'combine_words_clear_rl' and method 'onClick'");
    // The clear control must be a FrameLayout or a subclass of it, or castView throws.
    target.combine_words_clear_rl = Utils.castView(view, R.id.combine_words_clear_rl, "field 'combine_words_clear_rl'", FrameLayout.class);
    viewCombine_words_clear_rl = view;
    // The clear control's taps reach the same onClick as submit and the up and next views, so
    // onClick must tell them apart by the view it receives. A tap before the shared debounce flag
    // resets is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.combine_words_content_tv = Utils.findRequiredViewAsType(source, R.id.combine_words_content_tv, "field 'combine_words_content_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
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
    // iv_up and iv_next are cast to TextView, so the layout must place text views at these ids.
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
    // feedback_tv is the only clickable here without an activity field.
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
    SequencingActivity target = this.target;
    // Throws on a second unbind, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven fields are nulled, so activity code reading them after unbind sees null.
    target.img_back = null;
    target.recent_score_tv = null;
    target.reminder_tv = null;
    target.question_title_tv = null;
    target.combine_words_lbl = null;
    target.combine_words_clear_rl = null;
    target.combine_words_content_tv = null;
    target.contents_tv = null;
    target.submit_tv = null;
    target.iv_up = null;
    target.iv_next = null;

    // Removing the listeners releases the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewCombine_words_clear_rl.setOnClickListener(null);
    viewCombine_words_clear_rl = null;
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewSubmit_tv.setOnClickListener(null);
    viewSubmit_tv = null;
    viewIv_up.setOnClickListener(null);
    viewIv_up = null;
    viewIv_next.setOnClickListener(null);
    viewIv_next = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
  }
}
