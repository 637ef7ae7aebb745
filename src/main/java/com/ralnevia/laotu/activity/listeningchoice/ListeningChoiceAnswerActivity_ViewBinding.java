/*
 * Connects ListeningChoiceAnswerActivity to its layout. The two-argument constructor looks up each
 * required view in source and casts it into the activity's field. For seven views it installs a
 * DebouncingOnClickListener that forwards the click to target.onClick. The private view fields
 * keep those clickable views so that unbind can detach their listeners, and unbind can run only
 * once.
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

public class ListeningChoiceAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private ListeningChoiceAnswerActivity target;

  /**
   * This view and the six below are held only so that unbind can remove their click listeners;
   * listen_again_tv, img_back and feedback_tv have no field in the activity.
   */
  private View view2131296443;

  private View view2131296858;

  private View view2131297270;

  private View view2131297290;

  private View view2131296761;

  private View view2131296612;

  private View view2131296540;

  public ListeningChoiceAnswerActivity_ViewBinding(ListeningChoiceAnswerActivity target) {
    // Uses the window's decor view as the root, so every id in the content view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ListeningChoiceAnswerActivity_ViewBinding(ListeningChoiceAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, when the id is missing from the
    // layout; castView fails the same way on a wrong view type.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    view2131296443 = view;
    // The debouncing listener ignores quick repeat clicks before the click is passed on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single call.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.listening_answer_rv = Utils.findRequiredViewAsType(source, R.id.listening_answer_rv, "field 'listening_answer_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
    target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    view2131296858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
    target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vp_ss, "field 'vp_ss' and method 'onClick'");
    target.vp_ss = Utils.castView(view, R.id.vp_ss, "field 'vp_ss'", VoisePlayingIcon.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
    target.reminder_ll = Utils.findRequiredViewAsType(source, R.id.reminder_ll, "field 'reminder_ll'", LinearLayout.class);
    // Views that only take clicks get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.listen_again_tv, "method 'onClick'");
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListeningChoiceAnswerActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contents_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.listening_answer_rv = null;
    target.next_question_iv = null;
    target.up_question_iv = null;
    target.vp_ss = null;
    target.reminder_tv = null;
    target.reminder_ll = null;

    // Removing each listener drops its reference to the activity, and nulling the view drops the
    // reference to the view.
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296858.setOnClickListener(null);
    view2131296858 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
  }
}
