/*
 * Wires the views of ListeningEssayOriginalActivity to its fields and sends clicks on seven views
 * to the activity's single onClick, following the Butter Knife Unbinder contract. The two-argument
 * constructor looks up each view by id in the source tree, and the lookup fails when a required
 * view is missing or has the wrong type. Each view that gets a click listener is also kept in a
 * private field so that unbind can detach it later. unbind may run only once: it nulls the
 * activity's view fields, clears every listener, and throws if it is called again.
 */
package com.ralnevia.laotu.activity.listeningessay;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ListeningEssayOriginalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind; null here means the bindings are already cleared.
   */
  private ListeningEssayOriginalActivity target;

  /**
   * Each of the seven View fields holds a view that received a click listener, so unbind can
   * remove it. For img_back and feedback_tv this is the only reference, since the activity has no
   * field for them.
   */
  private View viewPlay;

  private View viewFeedback;

  private View viewBack;

  private View viewOriginalClose;

  private View viewContents;

  private View viewUpQuestion;

  private View viewNextQuestion;

  public ListeningEssayOriginalActivity_ViewBinding(ListeningEssayOriginalActivity target) {
    // Binds against the window's decor view, so an id anywhere in the activity's layout is found;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningEssayOriginalActivity_ViewBinding(final ListeningEssayOriginalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up and casts in one step; the description string names the
    // field in the error raised when the id is absent.
    target.content_web_view = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'content_web_view'", WebView.class);
    // For clickable fields the view is found once and then cast, so the field and the listener
    // share the same instance.
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    viewNextQuestion = view;
    // DebouncingOnClickListener lets one tap through and drops quick repeats; every handler
    // forwards to the same onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    viewUpQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    viewContents = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audio_player_seek = Utils.findRequiredViewAsType(source, R.id.audio_player_seek, "field 'audio_player_seek'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.audio_player_play_iv, "field 'audio_player_play_iv' and method 'onClick'");
    target.audio_player_play_iv = Utils.castView(view, R.id.audio_player_play_iv, "field 'audio_player_play_iv'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audio_player_time_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_time_tv, "field 'audio_player_time_tv'", TextView.class);
    target.audio_player_duration_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_duration_tv, "field 'audio_player_duration_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.layout_audio_player_rl = Utils.findRequiredViewAsType(source, R.id.layout_audio_player_rl, "field 'layout_audio_player_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.original_close_ll, "field 'original_close_ll' and method 'onClick'");
    target.original_close_ll = Utils.castView(view, R.id.original_close_ll, "field 'original_close_ll'", LinearLayout.class);
    viewOriginalClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound here, so the description mentions the method and no field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningEssayOriginalActivity target = this.target;
    // A second unbind fails loudly rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_web_view = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.question_title_tv = null;
    target.contents_tv = null;
    target.audio_player_seek = null;
    target.audio_player_play_iv = null;
    target.audio_player_time_tv = null;
    target.audio_player_duration_tv = null;
    target.recent_score_tv = null;
    target.layout_audio_player_rl = null;
    target.original_close_ll = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, and those
    // listeners capture the activity.
    viewNextQuestion.setOnClickListener(null);
    viewNextQuestion = null;
    viewUpQuestion.setOnClickListener(null);
    viewUpQuestion = null;
    viewContents.setOnClickListener(null);
    viewContents = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewOriginalClose.setOnClickListener(null);
    viewOriginalClose = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
