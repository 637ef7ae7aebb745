/*
 * Looks up views by resource id in a given view tree and assigns each one to a field of
 * CollectDetailsActivity, checking that it has the expected class. The one-argument constructor
 * uses the activity window's decor view as that tree. unbind later sets the same fields to null
 * and detaches the target. A second call to unbind fails, so a binding can be cleared only once.
 */
package com.ralnevia.laotu.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.WavingView;

/**
 * Implements ButterKnife's Unbinder so the activity can keep this object and release its views
 * through unbind.
 */
public class CollectDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call. unbind uses it to tell whether
   * the bindings have already been cleared.
   */
  private CollectDetailsActivity target;

  public CollectDetailsActivity_ViewBinding(CollectDetailsActivity target) {
    // The decor view is the root of the whole window, so every id below is searched for across the
    // entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must already be inflated and contain every id below. A missing view, or one of
   * another class, makes Utils.findRequiredViewAsType throw, so construction fails partway
   * through.
   */
  public CollectDetailsActivity_ViewBinding(CollectDetailsActivity target, View source) {
    this.target = target;

    // The quoted text names the target field and appears in the exception message when the lookup
    // fails.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.word_collection_img = Utils.findRequiredViewAsType(source, R.id.word_collection_img, "field 'word_collection_img'", ImageView.class);
    target.word_card_word_tv = Utils.findRequiredViewAsType(source, R.id.word_card_word_tv, "field 'word_card_word_tv'", TextView.class);
    target.word_card_pronunciation_tv = Utils.findRequiredViewAsType(source, R.id.word_card_pronunciation_tv, "field 'word_card_pronunciation_tv'", TextView.class);
    target.ll_voice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    target.pronunciation_ll = Utils.findRequiredViewAsType(source, R.id.pronunciation_ll, "field 'pronunciation_ll'", LinearLayout.class);
    target.ll_point_result = Utils.findRequiredViewAsType(source, R.id.ll_point_result, "field 'll_point_result'", LinearLayout.class);
    target.ll_play2 = Utils.findRequiredViewAsType(source, R.id.ll_play2, "field 'll_play2'", LinearLayout.class);
    target.ll_voice2 = Utils.findRequiredViewAsType(source, R.id.ll_voice2, "field 'll_voice2'", LinearLayout.class);
    target.word_card_translated_tv = Utils.findRequiredViewAsType(source, R.id.word_card_translated_tv, "field 'word_card_translated_tv'", TextView.class);
    target.word_card_analysis_rv = Utils.findRequiredViewAsType(source, R.id.word_card_analysis_rv, "field 'word_card_analysis_rv'", RecyclerView.class);
    target.word_card_example_rv = Utils.findRequiredViewAsType(source, R.id.word_card_example_rv, "field 'word_card_example_rv'", RecyclerView.class);
    target.word_card_remarks_rv = Utils.findRequiredViewAsType(source, R.id.word_card_remarks_rv, "field 'word_card_remarks_rv'", RecyclerView.class);
    target.frequency_tv = Utils.findRequiredViewAsType(source, R.id.frequency_tv, "field 'frequency_tv'", TextView.class);
    target.frequency_img = Utils.findRequiredViewAsType(source, R.id.frequency_img, "field 'frequency_img'", ImageView.class);
    target.tv_point_no = Utils.findRequiredViewAsType(source, R.id.tv_point_no, "field 'tv_point_no'", TextView.class);
    target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
    target.tv_point2 = Utils.findRequiredViewAsType(source, R.id.tv_point2, "field 'tv_point2'", TextView.class);
    target.rl_point = Utils.findRequiredViewAsType(source, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
    target.img_ll = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'img_ll'", LinearLayout.class);
    target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
    // The field name differs from the id word_waving_view, and the message string follows the
    // field name, not the id.
    target.wordWavingView = Utils.findRequiredViewAsType(source, R.id.word_waving_view, "field 'wordWavingView'", WavingView.class);
  }

  @Override
  public void unbind() {
    CollectDetailsActivity target = this.target;
    // Throws rather than returning quietly, so a repeated unbind is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call sees null and throws.
    this.target = null;

    // Setting each bound field to null means the activity no longer keeps these views reachable
    // after unbinding. Any code that uses them afterwards must expect null.
    target.title_tv = null;
    target.img_back = null;
    target.word_collection_img = null;
    target.word_card_word_tv = null;
    target.word_card_pronunciation_tv = null;
    target.ll_voice = null;
    target.ll_play = null;
    target.pronunciation_ll = null;
    target.ll_point_result = null;
    target.ll_play2 = null;
    target.ll_voice2 = null;
    target.word_card_translated_tv = null;
    target.word_card_analysis_rv = null;
    target.word_card_example_rv = null;
    target.word_card_remarks_rv = null;
    target.frequency_tv = null;
    target.frequency_img = null;
    target.tv_point_no = null;
    target.tv_point = null;
    target.tv_point2 = null;
    target.rl_point = null;
    target.img_ll = null;
    target.img_view = null;
    target.wordWavingView = null;
  }
}
