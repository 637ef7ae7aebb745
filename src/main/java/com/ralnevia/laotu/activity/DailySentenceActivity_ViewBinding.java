/*
 * Binds the nine @BindView fields of DailySentenceActivity by id. The source is the activity's
 * decor view or a given root view, and the lookup throws if a view is missing or has the wrong
 * type. unbind clears the same fields and may run only once.
 */
package com.ralnevia.laotu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class DailySentenceActivity_ViewBinding implements Unbinder {
  private DailySentenceActivity target;

  public DailySentenceActivity_ViewBinding(DailySentenceActivity target) {
    // The single-argument form searches the whole window, so the bound views must already be
    // inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DailySentenceActivity_ViewBinding(DailySentenceActivity target, View source) {
    this.target = target;

    target.sentence_title_tv = Utils.findRequiredViewAsType(source, R.id.sentence_title_tv, "field 'sentence_title_tv'", TextView.class);
    target.sentence_title_tv2 = Utils.findRequiredViewAsType(source, R.id.sentence_title_tv2, "field 'sentence_title_tv2'", TextView.class);
    target.img_back2 = Utils.findRequiredViewAsType(source, R.id.img_back2, "field 'img_back2'", ImageView.class);
    target.coler_tv = Utils.findRequiredViewAsType(source, R.id.coler_tv, "field 'coler_tv'", TextView.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.content_words_tv = Utils.findRequiredViewAsType(source, R.id.content_words_tv, "field 'content_words_tv'", TextView.class);
    target.standard_img = Utils.findRequiredViewAsType(source, R.id.standard_img, "field 'standard_img'", ImageView.class);
    target.ll_wave = Utils.findRequiredViewAsType(source, R.id.ll_wave, "field 'll_wave'", ImageView.class);
    target.feedback_tv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedback_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DailySentenceActivity target = this.target;
    // A second unbind finds target cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the binding no longer holds the activity.
    this.target = null;

    target.sentence_title_tv = null;
    target.sentence_title_tv2 = null;
    target.img_back2 = null;
    target.coler_tv = null;
    target.img_back = null;
    target.content_words_tv = null;
    target.standard_img = null;
    target.ll_wave = null;
    target.feedback_tv = null;
  }
}
