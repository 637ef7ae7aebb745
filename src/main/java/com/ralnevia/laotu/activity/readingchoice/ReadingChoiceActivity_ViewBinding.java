/*
 * Binds ReadingChoiceActivity's view fields and click handling to the views found in a layout
 * tree, and undoes that wiring on unbind. The constructor looks up each required view by id. Where
 * the activity keeps a field for a view, the constructor casts the view to that field's type. For
 * each clickable view it stores the view and installs a debouncing listener that forwards every
 * click to the activity's single onClick. unbind clears the activity's fields and detaches every
 * stored listener, and it can run only once, because a second call finds target null and throws.
 */
package com.ralnevia.laotu.activity.readingchoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ReadingChoiceActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ReadingChoiceActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; img_back and
   * feedback_tv have no field in the activity, so these are the binding's only references to them.
   */
  private View startTvView;
  private View contentsTvView;
  private View nextQuestionIvView;
  private View upQuestionIvView;
  private View audioPlayerPlayIvView;
  private View originalCloseLlView;
  private View imgBackView;
  private View feedbackTvView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public ReadingChoiceActivity_ViewBinding(ReadingChoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because every anonymous listener below captures it and forwards
   * clicks to it.
   */
  public ReadingChoiceActivity_ViewBinding(final ReadingChoiceActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the id is absent from source; the description
    // string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.start_tv, "field 'start_tv' and method 'onClick'");
    target.start_tv = Utils.castView(view, R.id.start_tv, "field 'start_tv'", TextView.class);
    startTvView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    contentsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    // Although the id ends in iv, this is cast to TextView, so the layout element must be a
    // TextView or castView throws.
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    nextQuestionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    upQuestionIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bridge web view and seek bar are bound as fields only; the activity must attach its own
    // listeners to them.
    target.read_choice_web = Utils.findRequiredViewAsType(source, R.id.read_choice_web, "field 'read_choice_web'", WVJBWebView.class);
    target.audio_player_seek = Utils.findRequiredViewAsType(source, R.id.audio_player_seek, "field 'audio_player_seek'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.audio_player_play_iv, "field 'audio_player_play_iv' and method 'onClick'");
    target.audio_player_play_iv = Utils.castView(view, R.id.audio_player_play_iv, "field 'audio_player_play_iv'", ImageView.class);
    audioPlayerPlayIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audio_player_time_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_time_tv, "field 'audio_player_time_tv'", TextView.class);
    target.audio_player_duration_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_duration_tv, "field 'audio_player_duration_tv'", TextView.class);
    target.layout_audio_player_rl = Utils.findRequiredViewAsType(source, R.id.layout_audio_player_rl, "field 'layout_audio_player_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.original_close_ll, "field 'original_close_ll' and method 'onClick'");
    target.original_close_ll = Utils.castView(view, R.id.original_close_ll, "field 'original_close_ll'", LinearLayout.class);
    originalCloseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    // img_back and feedback_tv are bound for clicks only; the activity gets no field for either.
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
    ReadingChoiceActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are detached; the activity must not touch these views
    // after unbind.
    target.start_tv = null;
    target.contents_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.read_choice_web = null;
    target.audio_player_seek = null;
    target.audio_player_play_iv = null;
    target.audio_player_time_tv = null;
    target.audio_player_duration_tv = null;
    target.layout_audio_player_rl = null;
    target.original_close_ll = null;
    target.reminder_tv = null;

    // Removing each listener drops the views' references to anonymous listeners that capture the
    // activity.
    startTvView.setOnClickListener(null);
    startTvView = null;
    contentsTvView.setOnClickListener(null);
    contentsTvView = null;
    nextQuestionIvView.setOnClickListener(null);
    nextQuestionIvView = null;
    upQuestionIvView.setOnClickListener(null);
    upQuestionIvView = null;
    audioPlayerPlayIvView.setOnClickListener(null);
    audioPlayerPlayIvView = null;
    originalCloseLlView.setOnClickListener(null);
    originalCloseLlView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
  }
}
