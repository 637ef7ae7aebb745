/*
 * Binds the note screen's eight view fields, including a WebView and a ProgressBar, and forwards
 * clicks on five of them to the activity's onClick. Every clicked view here is also an activity
 * field, yet each one is still kept in this class so its listener can be removed after the fields
 * are nulled. The constructor fails at the first missing or mistyped view, so the layout must
 * provide all eight ids with matching classes. unbind may run once; a second call throws.
 */
package com.ralnevia.laotu.activity.note;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

/**
 * Binds the note screen (activity_course_note) to NoteActivity's BindView fields and sends the
 * clicks its onClick switch handles (the activity also sets itself as their listener in initView).
 */
public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * Kept apart from the activity's fields, because unbind nulls those before it clears the
   * listeners.
   */
  private View viewTv_page_num;

  private View viewImg_back;

  private View viewFeedback_tv;

  private View viewLast_question_iv;

  private View viewNext_question_iv;

  public NoteActivity_ViewBinding(NoteActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    // If the activity later sets another click listener on one of these views, it replaces this
    // debounced one, and unbind then clears that replacement instead.
    view = Utils.findRequiredView(source, R.id.tv_page_num, "field 'tv_page_num' and method 'onClick'");
    target.tv_page_num = Utils.castView(view, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    viewTv_page_num = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImg_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "field 'feedback_tv' and method 'onClick'");
    target.feedback_tv = Utils.castView(view, R.id.feedback_tv, "field 'feedback_tv'", TextView.class);
    viewFeedback_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // question_title_tv gets a field but no listener, so this binding does nothing on taps on it.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.last_question_iv, "field 'last_question_iv' and method 'onClick'");
    target.last_question_iv = Utils.castView(view, R.id.last_question_iv, "field 'last_question_iv'", TextView.class);
    viewLast_question_iv = view;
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
    // The WebView and progress bar are bound as fields only, so unbind just nulls them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_num = null;
    target.img_back = null;
    target.feedback_tv = null;
    target.question_title_tv = null;
    target.last_question_iv = null;
    target.next_question_iv = null;
    target.webView = null;
    target.progress_bar = null;

    // Each listener is removed before its stored reference is dropped; swapping the two lines
    // would call setOnClickListener on null.
    viewTv_page_num.setOnClickListener(null);
    viewTv_page_num = null;
    viewImg_back.setOnClickListener(null);
    viewImg_back = null;
    viewFeedback_tv.setOnClickListener(null);
    viewFeedback_tv = null;
    viewLast_question_iv.setOnClickListener(null);
    viewLast_question_iv = null;
    viewNext_question_iv.setOnClickListener(null);
    viewNext_question_iv = null;
  }
}
