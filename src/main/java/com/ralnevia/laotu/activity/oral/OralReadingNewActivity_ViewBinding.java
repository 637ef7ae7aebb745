/*
 * Fills sixteen view fields of OralReadingNewActivity from a root view by id and class, and clears
 * them again in unbind. It attaches no click listeners, so any button handling is left to the
 * activity.
 */
package com.ralnevia.laotu.activity.oral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.WavingView;

public class OralReadingNewActivity_ViewBinding implements Unbinder {
  private OralReadingNewActivity target;

  public OralReadingNewActivity_ViewBinding(OralReadingNewActivity target) {
    // The decor view root means every id below is searched across the whole window content, so the
    // content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public OralReadingNewActivity_ViewBinding(OralReadingNewActivity target, View source) {
    this.target = target;

    // WavingView is the app's own view class; the view at this id must be that class or a
    // subclass, or the lookup throws.
    target.wordWavingView = Utils.findRequiredViewAsType(source, R.id.word_waving_view, "field 'wordWavingView'", WavingView.class);
    target.oralBottomBar = Utils.findRequiredViewAsType(source, R.id.oral_bottom_bar, "field 'oralBottomBar'", LinearLayout.class);
    // The title, recent score, page number and back image views come in pairs, one plain name and
    // one ending in 2; each pair uses two separate ids, so the layout must contain both.
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.question_title_tv2 = Utils.findRequiredViewAsType(source, R.id.question_title_tv2, "field 'question_title_tv2'", TextView.class);
    target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
    target.recent_score_tv2 = Utils.findRequiredViewAsType(source, R.id.recent_score_tv2, "field 'recent_score_tv2'", TextView.class);
    target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    target.tv_page_num2 = Utils.findRequiredViewAsType(source, R.id.tv_page_num2, "field 'tv_page_num2'", TextView.class);
    target.img_back2 = Utils.findRequiredViewAsType(source, R.id.img_back2, "field 'img_back2'", ImageView.class);
    target.coler_tv = Utils.findRequiredViewAsType(source, R.id.coler_tv, "field 'coler_tv'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.content_words_tv = Utils.findRequiredViewAsType(source, R.id.content_words_tv, "field 'content_words_tv'", TextView.class);
    // up_question_iv and next_question_iv are looked up as TextView despite their names, so the
    // layout must declare TextView-compatible views at those ids and the activity can use them
    // only as TextView.
    target.up_question_iv = Utils.findRequiredViewAsType(source, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
    target.next_question_iv = Utils.findRequiredViewAsType(source, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
    target.standard_img = Utils.findRequiredViewAsType(source, R.id.standard_img, "field 'standard_img'", ImageView.class);
    target.feedback_tv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedback_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OralReadingNewActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the layout, and the activity must
    // not use these fields after unbind.
    target.wordWavingView = null;
    target.oralBottomBar = null;
    target.question_title_tv = null;
    target.question_title_tv2 = null;
    target.recent_score_tv = null;
    target.recent_score_tv2 = null;
    target.tv_page_num = null;
    target.tv_page_num2 = null;
    target.img_back2 = null;
    target.coler_tv = null;
    target.img_back = null;
    target.content_words_tv = null;
    target.up_question_iv = null;
    target.next_question_iv = null;
    target.standard_img = null;
    target.feedback_tv = null;
  }
}
