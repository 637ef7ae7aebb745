/*
 * Wires the views of ListeningEssayActivity's layout into that activity's fields and routes clicks
 * on six views to its onClick. The constructor looks up each view by id under a root view, casts
 * it to the field's type, and attaches a debounced click listener where needed. It keeps those
 * clickable views in its own fields. unbind must then be called once to null the activity's fields
 * and detach every listener; a second call throws.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.VoisePlayingIcon;

public class ListeningEssayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ListeningEssayActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them. img_back and feedback_tv
   * have no field on the activity, so these fields are their only references here.
   */
  private View contentsTvView;

  private View submitTvView;

  private View upQuestionIvView;

  private View nextQuestionIvView;

  private View imgBackView;

  private View feedbackTvView;

  public ListeningEssayActivity_ViewBinding(ListeningEssayActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningEssayActivity_ViewBinding(final ListeningEssayActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an error naming the field and method when the id is absent from the
    // layout, and castView checks the view's type before assigning it.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    contentsTvView = view;
    // Debounced listener drops taps that follow too closely on an earlier one, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listening_radio2_rv = Utils.findRequiredViewAsType(source, R.id.listening_radio2_rv, "field 'listening_radio2_rv'", RecyclerView.class);
    target.question_top_img = Utils.findRequiredViewAsType(source, R.id.question_top_img, "field 'question_top_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    // up_question_iv and next_question_iv are bound as TextView, so the activity must declare them
    // with that type.
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    upQuestionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    nextQuestionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_ss = Utils.findRequiredViewAsType(source, R.id.vp_ss, "field 'vp_ss'", VoisePlayingIcon.class);
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    // img_back and feedback_tv only get a click listener; the activity keeps no field for them.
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
    ListeningEssayActivity target = this.target;
    // Clearing twice is rejected, and target is nulled first so that this check catches the next
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents_tv = null;
    target.listening_radio2_rv = null;
    target.question_top_img = null;
    target.submit_tv = null;
    target.recent_score_tv = null;
    target.up_question_iv = null;
    target.next_question_iv = null;
    target.vp_ss = null;
    target.question_title_tv = null;
    target.reminder_tv = null;
    target.reminder_ll = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold it after unbind.
    contentsTvView.setOnClickListener(null);
    contentsTvView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    upQuestionIvView.setOnClickListener(null);
    upQuestionIvView = null;
    nextQuestionIvView.setOnClickListener(null);
    nextQuestionIvView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
  }
}
