/*
 * Connects ListeningChoiceOriginalActivity's view fields and click handling to its layout. The
 * constructor finds each view by ID under the source view, which is the window's decor view by
 * default, and assigns it to the activity field. Seven clickable views get a
 * DebouncingOnClickListener that forwards to target.onClick, and those views are kept in fields.
 * unbind can then detach their listeners after nulling every bound field on the activity. A second
 * call to unbind throws because target is already null.
 */
package com.ralnevia.laotu.activity.listeningchoice;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ListeningChoiceOriginalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null value to detect repeat calls.
   */
  private ListeningChoiceOriginalActivity target;

  /**
   * These references exist only so unbind can remove the click listeners; three of the views have
   * no activity field at all.
   */
  private View nextQuestionView;
  private View upQuestionView;
  private View contentsView;
  private View audioPlayPlayView;
  private View imgBackView;
  private View originalCloseView;
  private View feedbackView;

  /**
   * Resolves views against the whole window, so it must run after the activity's content view is
   * set.
   */
  public ListeningChoiceOriginalActivity_ViewBinding(ListeningChoiceOriginalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListeningChoiceOriginalActivity_ViewBinding(final ListeningChoiceOriginalActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted description when the layout lacks the ID or
    // the view has another type.
    target.content_web_view = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'content_web_view'", WebView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    nextQuestionView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot, for example, start the
    // same activity twice.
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
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    contentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.audio_player_seek = Utils.findRequiredViewAsType(source, R.id.audio_player_seek, "field 'audio_player_seek'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.audio_player_play_iv, "field 'audio_player_play_iv' and method 'onClick'");
    target.audio_player_play_iv = Utils.castView(view, R.id.audio_player_play_iv, "field 'audio_player_play_iv'", ImageView.class);
    audioPlayPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.audio_player_time_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_time_tv, "field 'audio_player_time_tv'", TextView.class);
    target.audio_player_duration_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_duration_tv, "field 'audio_player_duration_tv'", TextView.class);
    target.layout_audio_player_rl = Utils.findRequiredViewAsType(source, R.id.layout_audio_player_rl, "field 'layout_audio_player_rl'", RelativeLayout.class);
    // The back, close and feedback views are bound only for clicks; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.original_close_ll, "method 'onClick'");
    originalCloseView = view;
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
    ListeningChoiceOriginalActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's null checks on views, such as in its event-bus
    // subscribers, skip work after unbinding.
    target.content_web_view = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.question_title_tv = null;
    target.contents_tv = null;
    target.recent_score_tv = null;
    target.audio_player_seek = null;
    target.audio_player_play_iv = null;
    target.audio_player_time_tv = null;
    target.audio_player_duration_tv = null;
    target.layout_audio_player_rl = null;

    // Listeners are detached so the views no longer hold the forwarding callbacks that reference
    // the activity.
    nextQuestionView.setOnClickListener(null);
    nextQuestionView = null;
    upQuestionView.setOnClickListener(null);
    upQuestionView = null;
    contentsView.setOnClickListener(null);
    contentsView = null;
    audioPlayPlayView.setOnClickListener(null);
    audioPlayPlayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    originalCloseView.setOnClickListener(null);
    originalCloseView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
