/*
 * Connects ListeningChoiceActivity's nine view fields to the layout and forwards clicks on six
 * views to its onClick. Three of the clicked views, iv_up, iv_next and contents_tv, also become
 * activity fields; the other three are held only here. Each lookup must succeed: a missing id or a
 * view of another class throws during construction. unbind clears the nine fields, then removes
 * the six listeners through the views stored in this class.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.VoisePlayingIcon;

/**
 * Binds the listening-choice screen (activity_listening_radio) to ListeningChoiceActivity's BindView
 * fields and wires the ids of its OnClick to onClick.
 */
public class ListeningChoiceActivity_ViewBinding implements Unbinder {
  private ListeningChoiceActivity target;

  /**
   * These per-view references exist because three of the clicked views are never stored on the
   * activity, and the others are nulled there before their listeners are detached.
   */
  private View viewIv_up;

  private View viewIv_next;

  private View viewContents_tv;

  private View viewImg_back;

  private View viewSubmit_tv;

  private View viewFeedback_tv;

  public ListeningChoiceActivity_ViewBinding(ListeningChoiceActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningChoiceActivity_ViewBinding(final ListeningChoiceActivity target, View source) {
    this.target = target;

    View view;
    // castView checks the class against the field's declared TextView type, so the layout entry
    // under iv_up must be a TextView or a subclass.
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
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.listening_radio_rv = Utils.findRequiredViewAsType(source, R.id.listening_radio_rv, "field 'listening_radio_rv'", RecyclerView.class);
    // VoisePlayingIcon is a view class of this app; the lookup succeeds only if the element under
    // vp_ss is that class or a subclass.
    target.vp_ss = Utils.findRequiredViewAsType(source, R.id.vp_ss, "field 'vp_ss'", VoisePlayingIcon.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // submit_tv gets a listener but no activity field, so viewSubmit_tv is this binding's only
    // reference to it.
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
    ListeningChoiceActivity target = this.target;
    // The null check stops a second unbind, which would otherwise throw a NullPointerException on
    // the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_up = null;
    target.iv_next = null;
    target.contents_tv = null;
    target.reminder_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.listening_radio_rv = null;
    target.vp_ss = null;
    target.reminder_ll = null;

    // Removing each listener drops the view's reference to the listener and, with it, to the
    // activity the listener captured.
    viewIv_up.setOnClickListener(null);
    viewIv_up = null;
    viewIv_next.setOnClickListener(null);
    viewIv_next = null;
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewSubmit_tv.setOnClickListener(null);
    viewSubmit_tv = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
  }
}
