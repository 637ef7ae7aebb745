/*
 * Binds ten fields of the listening-essay answer screen and wires debounced clicks on seven views
 * to the activity's onClick. vp_ss is both a bound field and a click source, so a tap on it
 * reaches the same onClick as the other clicked views. Views that are clicked but not stored on
 * the activity, such as listen_again_tv, are referenced only by this class's fields until unbind.
 * The constructor's lookups run in a fixed sequence, and the first failure throws without
 * returning a binding, so no unbind can follow it.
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

/**
 * Binds the listening-essay answer screen (activity_listening_answer2) to ListeningEssayAnswerActivity
 * and sends the clicks its onClick switch handles.
 */
public class ListeningEssayAnswerActivity_ViewBinding implements Unbinder {
  private ListeningEssayAnswerActivity target;

  /**
   * The seven stored views, one per listener, are exactly the views unbind later detaches.
   */
  private View viewContents_tv;

  private View viewVp_ss;

  private View viewUp_question_iv;

  private View viewNext_question_iv;

  private View viewImg_back;

  private View viewListen_again_tv;

  private View viewFeedback_tv;

  public ListeningEssayAnswerActivity_ViewBinding(ListeningEssayAnswerActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final target is captured by each anonymous listener below, which ties every clicked view
   * to the activity until unbind removes the listeners.
   */
  public ListeningEssayAnswerActivity_ViewBinding(final ListeningEssayAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call, for views that need
    // a field but no listener.
    target.listening_answer2_rv = Utils.findRequiredViewAsType(source, R.id.listening_answer2_rv, "field 'listening_answer2_rv'", RecyclerView.class);
    target.question_top_img = Utils.findRequiredViewAsType(source, R.id.question_top_img, "field 'question_top_img'", ImageView.class);
    // The description names both the field and the method, so an error message shows this view
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.vp_ss, "field 'vp_ss' and method 'onClick'");
    target.vp_ss = Utils.castView(view, R.id.vp_ss, "field 'vp_ss'", VoisePlayingIcon.class);
    viewVp_ss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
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
    // Click-only views use findRequiredView without castView, since no typed field needs filling.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listen_again_tv is wired the same way and is kept only in viewListen_again_tv.
    view = Utils.findRequiredView(source, R.id.listen_again_tv, "method 'onClick'");
    viewListen_again_tv = view;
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
    ListeningEssayAnswerActivity target = this.target;
    // Fails on a second call; clearing this.target on the next line makes that check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents_tv = null;
    target.listening_answer2_rv = null;
    target.question_top_img = null;
    target.vp_ss = null;
    target.question_title_tv = null;
    target.reminder_tv = null;
    target.reminder_ll = null;
    target.recent_score_tv = null;
    target.up_question_iv = null;
    target.next_question_iv = null;

    // The listeners are removed through the stored views, since the activity's fields are already
    // null at this point and the click-only views never had one.
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewVp_ss.setOnClickListener(null);
    viewVp_ss = null;
    viewUp_question_iv.setOnClickListener(null);
    viewUp_question_iv = null;
    viewNext_question_iv.setOnClickListener(null);
    viewNext_question_iv = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewListen_again_tv.setOnClickListener(null);
    viewListen_again_tv = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
  }
}
