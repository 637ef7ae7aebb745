/*
 * Looks up the views of a ReadbackActivity layout by resource id, stores twenty-seven of them in
 * the activity's fields, and sends clicks on thirteen views to the activity's single onClick(View)
 * method. The constructor does all lookups at once and fails as soon as any id is missing or has
 * the wrong view type. It keeps its own reference to the activity and to each clickable view so
 * that unbind() can later clear the activity's fields and remove the click listeners. unbind() may
 * be called only once; a second call throws.
 */
package com.ralnevia.laotu.activity.readback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.VoisePlayingIcon;
import com.ralnevia.laotu.view.WavingView;

public class ReadbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private ReadbackActivity target;

  /**
   * This and the following View fields hold the clickable views so unbind() can detach their
   * listeners; four of them (img_back, score_view_play_voice, ll_point, feedback_tv) have no
   * matching field on the activity.
   */
  private View contentsTvView;

  private View nextQuestionBtnView;

  private View upQuestionBtnView;

  private View readbackModelBtnView;

  private View wordWavingViewView;

  private View startPlayBtnView;

  private View rlPointView;

  private View llVoiceView;

  private View tvPointView;

  private View imgBackView;

  private View scoreViewPlayVoiceView;

  private View llPointView;

  private View feedbackTvView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, otherwise every required lookup fails.
   */
  public ReadbackActivity_ViewBinding(ReadbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches the source view tree, so source can be any ancestor of the listed ids,
   * not only the decor view.
   */
  public ReadbackActivity_ViewBinding(final ReadbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes the description string when the
    // id is absent, so a layout missing any of these ids stops binding instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
    // castView checks that the found view is a TextView and throws if it is another type; the same
    // View is also kept in contentsTvView for unbind().
    target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
    contentsTvView = view;
    // A DebouncingOnClickListener suppresses a further click that arrives before the main thread
    // has handled the first one, then forwards to target.onClick, which has to tell the thirteen
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check for views that need a field
    // but no listener.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.read_question_ll = Utils.findRequiredViewAsType(source, R.id.read_question_ll, "field 'read_question_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_question_btn, "field 'next_question_btn' and method 'onClick'");
    target.next_question_btn = Utils.castView(view, R.id.next_question_btn, "field 'next_question_btn'", TextView.class);
    nextQuestionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_question_btn, "field 'up_question_btn' and method 'onClick'");
    target.up_question_btn = Utils.castView(view, R.id.up_question_btn, "field 'up_question_btn'", TextView.class);
    upQuestionBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_player_loading_img = Utils.findRequiredViewAsType(source, R.id.ll_player_loading_img, "field 'll_player_loading_img'", LinearLayout.class);
    target.iv_player_loading_img = Utils.findRequiredViewAsType(source, R.id.iv_player_loading_img, "field 'iv_player_loading_img'", ImageView.class);
    target.vp_ss2 = Utils.findRequiredViewAsType(source, R.id.vp_ss2, "field 'vp_ss2'", VoisePlayingIcon.class);
    target.tv_player_tips = Utils.findRequiredViewAsType(source, R.id.tv_player_tips, "field 'tv_player_tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.readback_model_btn, "field 'readback_model_btn' and method 'onClick'");
    target.readback_model_btn = Utils.castView(view, R.id.readback_model_btn, "field 'readback_model_btn'", TextView.class);
    readbackModelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_content_text1 = Utils.findRequiredViewAsType(source, R.id.main_content_text1, "field 'main_content_text1'", TextView.class);
    // The id word_waving_view maps to the camel-case field wordWavingView, while the other fields
    // reuse the id name unchanged.
    view = Utils.findRequiredView(source, R.id.word_waving_view, "field 'wordWavingView' and method 'onClick'");
    target.wordWavingView = Utils.castView(view, R.id.word_waving_view, "field 'wordWavingView'", WavingView.class);
    wordWavingViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.readback_bottom_bar = Utils.findRequiredViewAsType(source, R.id.readback_bottom_bar, "field 'readback_bottom_bar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_play_btn, "field 'start_play_btn' and method 'onClick'");
    target.start_play_btn = Utils.castView(view, R.id.start_play_btn, "field 'start_play_btn'", ImageView.class);
    startPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.play_my_voice = Utils.findRequiredViewAsType(source, R.id.play_my_voice, "field 'play_my_voice'", ImageView.class);
    target.tv_word_result = Utils.findRequiredViewAsType(source, R.id.tv_word_result, "field 'tv_word_result'", TextView.class);
    target.tv_pec_acu = Utils.findRequiredViewAsType(source, R.id.tv_pec_acu, "field 'tv_pec_acu'", TextView.class);
    target.tv_pec_quickly = Utils.findRequiredViewAsType(source, R.id.tv_pec_quickly, "field 'tv_pec_quickly'", TextView.class);
    target.tv_pec_all = Utils.findRequiredViewAsType(source, R.id.tv_pec_all, "field 'tv_pec_all'", TextView.class);
    target.tv_pec_right = Utils.findRequiredViewAsType(source, R.id.tv_pec_right, "field 'tv_pec_right'", TextView.class);
    target.tv_point_result = Utils.findRequiredViewAsType(source, R.id.tv_point_result, "field 'tv_point_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_point, "field 'rl_point' and method 'onClick'");
    target.rl_point = Utils.castView(view, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
    rlPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onClick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    llVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_point, "field 'tv_point' and method 'onClick'");
    target.tv_point = Utils.castView(view, R.id.tv_point, "field 'tv_point'", TextView.class);
    tvPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_point_result = Utils.findRequiredViewAsType(source, R.id.ll_point_result, "field 'll_point_result'", LinearLayout.class);
    // From here on the views only get listeners: the activity has no field for them, so each view
    // is kept solely in this class.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks on score_view_play_voice, ll_point and feedback_tv also reach target.onClick, where
    // the view id decides the action.
    view = Utils.findRequiredView(source, R.id.score_view_play_voice, "method 'onClick'");
    scoreViewPlayVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_point, "method 'onClick'");
    llPointView = view;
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
    // Reading target into a local first lets the fields be cleared after this.target is nulled, so
    // a repeated unbind() fails at the check below instead of partway through clearing.
    ReadbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the layout from the activity once the bindings
    // end.
    target.contents_tv = null;
    target.question_title_tv = null;
    target.recent_score_tv = null;
    target.read_question_ll = null;
    target.next_question_btn = null;
    target.up_question_btn = null;
    target.ll_player_loading_img = null;
    target.iv_player_loading_img = null;
    target.vp_ss2 = null;
    target.tv_player_tips = null;
    target.readback_model_btn = null;
    target.main_content_text1 = null;
    target.wordWavingView = null;
    target.readback_bottom_bar = null;
    target.start_play_btn = null;
    target.play_my_voice = null;
    target.tv_word_result = null;
    target.tv_pec_acu = null;
    target.tv_pec_quickly = null;
    target.tv_pec_all = null;
    target.tv_pec_right = null;
    target.tv_point_result = null;
    target.rl_point = null;
    target.ll_play = null;
    target.ll_voice = null;
    target.tv_point = null;
    target.ll_point_result = null;

    // Each listener captured target, so removing it stops the views from keeping the activity
    // reachable; the stored views are then dropped as well.
    contentsTvView.setOnClickListener(null);
    contentsTvView = null;
    nextQuestionBtnView.setOnClickListener(null);
    nextQuestionBtnView = null;
    upQuestionBtnView.setOnClickListener(null);
    upQuestionBtnView = null;
    readbackModelBtnView.setOnClickListener(null);
    readbackModelBtnView = null;
    wordWavingViewView.setOnClickListener(null);
    wordWavingViewView = null;
    startPlayBtnView.setOnClickListener(null);
    startPlayBtnView = null;
    rlPointView.setOnClickListener(null);
    rlPointView = null;
    llVoiceView.setOnClickListener(null);
    llVoiceView = null;
    tvPointView.setOnClickListener(null);
    tvPointView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    scoreViewPlayVoiceView.setOnClickListener(null);
    scoreViewPlayVoiceView = null;
    llPointView.setOnClickListener(null);
    llPointView = null;
    feedbackTvView.setOnClickListener(null);
    feedbackTvView = null;
  }
}
