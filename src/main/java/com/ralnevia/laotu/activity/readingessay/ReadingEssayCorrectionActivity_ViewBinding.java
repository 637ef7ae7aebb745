/*
 * Finds the correction screen's views under a root and assigns eight of them to the activity's
 * fields. Taps on six views go through debounced listeners to the activity's single onClick(View).
 * img_back is both an ImageView field and a click target, while feedback_tv and original_ll take
 * clicks but are kept only here. Everything is bound in the constructor. unbind can be called
 * once; it nulls the fields, detaches the six listeners and drops the target.
 */
package com.ralnevia.laotu.activity.readingessay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

/**
 * Binds the reading-essay correction screen (activity_read_short_answer_correction) to
 * ReadingEssayCorrectionActivity and sends the clicks its onClick switch handles.
 */
public class ReadingEssayCorrectionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ReadingEssayCorrectionActivity target;

  private View viewNext_question_iv;

  private View viewUp_question_iv;

  private View viewContents_tv;

  private View viewImg_back;

  private View viewFeedback_tv;

  /**
   * original_ll and feedback_tv are held only in these fields, which is what lets unbind reach
   * their listeners.
   */
  private View viewOriginal_ll;

  public ReadingEssayCorrectionActivity_ViewBinding(ReadingEssayCorrectionActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting its description, if the id is absent or the
   * view has another class; views bound earlier keep their assignments.
   */
  public ReadingEssayCorrectionActivity_ViewBinding(final ReadingEssayCorrectionActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views go through findRequiredViewAsType, which finds and type-checks in one
    // call and attaches no listener.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    viewNext_question_iv = view;
    // The debounced listener ignores a tap that arrives before the shared flag is re-enabled on
    // the main thread, whichever bound view it hits.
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
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    // img_back is cast to ImageView, not TextView like the views above, so the layout must put an
    // ImageView or subclass at this id.
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The binding only stores the RecyclerView and sets no adapter on it.
    target.read_correction_rv = Utils.findRequiredViewAsType(source, R.id.read_correction_rv, "field 'read_correction_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    viewFeedback_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.original_ll, "method 'onClick'");
    viewOriginal_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingEssayCorrectionActivity target = this.target;
    // Rejects a second unbind with an exception rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_title_tv = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.recent_score_tv = null;
    target.reminder_tv = null;
    target.contents_tv = null;
    // The ImageView field is cleared with the rest, so after unbind the activity sees null for the
    // back view.
    target.img_back = null;
    target.read_correction_rv = null;

    viewNext_question_iv.setOnClickListener(null);
    viewNext_question_iv = null;
    viewUp_question_iv.setOnClickListener(null);
    viewUp_question_iv = null;
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
    // Each setOnClickListener(null) is independent. The order only follows the constructor and
    // carries no dependency.
    viewOriginal_ll.setOnClickListener(null);
    viewOriginal_ll = null;
  }
}
