/*
 * Connects TranslationAnswerActivity's view fields to views in its layout and sends clicks from
 * five views to the activity's single onClick. The constructor does all the lookups and listener
 * setup at once. Every lookup is required, so a missing id or a wrong view type throws during
 * construction. unbind reverses the setup: it clears the activity's fields, removes the listeners,
 * and works only once per binding.
 */
package com.ralnevia.laotu.activity.translation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.RoundAngleImageView;

public class TranslationAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TranslationAnswerActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View contentsView;

  private View nextQuestionView;

  private View upQuestionView;

  /**
   * img_back and feedback_tv have no field in the activity; these references exist only so their
   * listeners can be cleared.
   */
  private View imgBackView;

  private View feedbackView;

  public TranslationAnswerActivity_ViewBinding(TranslationAnswerActivity target) {
    // With no root given, the lookup starts at the decor view, which holds the views only after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public TranslationAnswerActivity_ViewBinding(final TranslationAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    contentsView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to the
    // activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click listener are looked up and cast in a single call.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.translation_answer_question_tv = Utils.findRequiredViewAsType(source, R.id.translation_answer_question_tv, "field 'translation_answer_question_tv'", TextView.class);
    target.translation_input_tv = Utils.findRequiredViewAsType(source, R.id.translation_input_tv, "field 'translation_input_tv'", TextView.class);
    target.translation_answer_score_tv = Utils.findRequiredViewAsType(source, R.id.translation_answer_score_tv, "field 'translation_answer_score_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    nextQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    upQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.directions_tv = Utils.findRequiredViewAsType(source, R.id.directions_tv, "field 'directions_tv'", TextView.class);
    target.thumb_url_tv = Utils.findRequiredViewAsType(source, R.id.thumb_url_tv, "field 'thumb_url_tv'", TextView.class);
    target.thumb_url_iv = Utils.findRequiredViewAsType(source, R.id.thumb_url_iv, "field 'thumb_url_iv'", RoundAngleImageView.class);
    // img_back is only given a listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranslationAnswerActivity target = this.target;
    // A second unbind fails fast instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so using them after unbind throws a
    // NullPointerException.
    target.contents_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.translation_answer_question_tv = null;
    target.translation_input_tv = null;
    target.translation_answer_score_tv = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.directions_tv = null;
    target.thumb_url_tv = null;
    target.thumb_url_iv = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    contentsView.setOnClickListener(null);
    contentsView = null;
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
    upQuestionView.setOnClickListener(null);
    upQuestionView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
