/*
 * Resolves the translation screen's views under a root and stores fifteen of them in the
 * activity's fields, among them an EditText and a RoundAngleImageView. Eight clickable views get
 * debounced listeners that forward every tap to the activity's single onClick(View). Six of these
 * clickables are activity fields, while img_back and feedback_tv are held only here. popup_click
 * is stored but gets no listener. The constructor binds eagerly and throws at the first bad id.
 * unbind clears the fields, listeners and target, and is single use.
 */
package com.ralnevia.laotu.activity.translation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.RoundAngleImageView;

/**
 * Binds the translation screen (activity_translation) to TranslationActivity's BindView fields and
 * sends the clicks its onClick switch handles (its waveLineView case has no view in this layout;
 * shenbo_iv, which shares that case, plays the recording).
 */
public class TranslationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind nulls it and treats an already-null value as a repeat call.
   */
  private TranslationActivity target;

  /**
   * The eight view fields match the eight clickable views. img_back and feedback_tv appear only
   * here, never on the activity.
   */
  private View viewRecording_tv;

  private View viewContents_tv;

  private View viewSubmit_tv;

  private View viewShenbo_iv;

  private View viewIv_up;

  private View viewIv_next;

  private View viewImg_back;

  private View viewFeedback_tv;

  public TranslationActivity_ViewBinding(TranslationActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException, quoting its description, if the id is absent or the
   * view is of another class. Anything bound before that stays assigned.
   */
  public TranslationActivity_ViewBinding(final TranslationActivity target, View source) {
    this.target = target;

    View view;
    // recording_tv is bound first, so if that lookup fails, binding throws before any other field
    // is set.
    view = Utils.findRequiredView(source, R.id.recording_tv, "field 'recording_tv' and method 'onClick'");
    target.recording_tv = Utils.castView(view, R.id.recording_tv, "field 'recording_tv'", TextView.class);
    viewRecording_tv = view;
    // Debounced listener: the flag is shared by all instances, so a second tap on any bound view
    // before the main thread re-enables it is dropped. The listener captures target until unbind
    // detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    // The view is cast to the project's RoundAngleImageView, so a plain ImageView at this id makes
    // binding throw.
    target.thumb_url_iv = Utils.findRequiredViewAsType(source, R.id.thumb_url_iv, "field 'thumb_url_iv'", RoundAngleImageView.class);
    target.thumb_url_tv = Utils.findRequiredViewAsType(source, R.id.thumb_url_tv, "field 'thumb_url_tv'", TextView.class);
    target.translation_question_tv = Utils.findRequiredViewAsType(source, R.id.translation_question_tv, "field 'translation_question_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input box is bound as an EditText field only; this code attaches no text watcher or
    // listener to it.
    target.translation_input_edt = Utils.findRequiredViewAsType(source, R.id.translation_input_edt, "field 'translation_input_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onClick'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    viewSubmit_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both pronunciation containers are plain LinearLayout fields without listeners.
    target.pronunciation_ll = Utils.findRequiredViewAsType(source, R.id.pronunciation_ll, "field 'pronunciation_ll'", LinearLayout.class);
    target.pronunciation_recording_ll = Utils.findRequiredViewAsType(source, R.id.pronunciation_recording_ll, "field 'pronunciation_recording_ll'", LinearLayout.class);
    // shenbo_iv is cast to ImageView and also forwards its taps to onClick.
    view = Utils.findRequiredView(source, R.id.shenbo_iv, "field 'shenbo_iv' and method 'onClick'");
    target.shenbo_iv = Utils.castView(view, R.id.shenbo_iv, "field 'shenbo_iv'", ImageView.class);
    viewShenbo_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // popup_click is only a TextView field, and this binding sets no click listener on it.
    target.popup_click = Utils.findRequiredViewAsType(source, R.id.popup_click, "field 'popup_click'", TextView.class);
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
    TranslationActivity target = this.target;
    // A second unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen activity fields are nulled, including popup_click and the EditText, before any
    // listener is detached.
    target.recording_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.thumb_url_iv = null;
    target.thumb_url_tv = null;
    target.translation_question_tv = null;
    target.contents_tv = null;
    target.translation_input_edt = null;
    target.submit_tv = null;
    target.pronunciation_ll = null;
    target.pronunciation_recording_ll = null;
    target.shenbo_iv = null;
    target.iv_up = null;
    target.iv_next = null;
    target.popup_click = null;

    // Detaching goes through the views held here, because the activity's fields are already null
    // and two of these views were never stored there.
    viewRecording_tv.setOnClickListener(null);
    viewRecording_tv = null;
    viewContents_tv.setOnClickListener(null);
    viewContents_tv = null;
    viewSubmit_tv.setOnClickListener(null);
    viewSubmit_tv = null;
    viewShenbo_iv.setOnClickListener(null);
    viewShenbo_iv = null;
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
