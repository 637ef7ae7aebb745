/*
 * Connects DialogueReportActivity's @BindView fields to their views and clears them again. The
 * constructor looks up each field's view by id under the given root and casts it to the field's
 * type. unbind nulls the same twelve fields and can run only once per binding.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class DialogueReportActivity_ViewBinding implements Unbinder {
  private DialogueReportActivity target;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public DialogueReportActivity_ViewBinding(DialogueReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogueReportActivity_ViewBinding(DialogueReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is missing from the layout or the view
    // has a different class. The quoted text names the field in that error.
    target.tv_rs_listening = Utils.findRequiredViewAsType(source, R.id.tv_rs_listening, "field 'tv_rs_listening'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_player_start = Utils.findRequiredViewAsType(source, R.id.tv_player_start, "field 'tv_player_start'", TextView.class);
    target.tv_jzd = Utils.findRequiredViewAsType(source, R.id.tv_jzd, "field 'tv_jzd'", TextView.class);
    target.tv_lld = Utils.findRequiredViewAsType(source, R.id.tv_lld, "field 'tv_lld'", TextView.class);
    target.tv_wzd = Utils.findRequiredViewAsType(source, R.id.tv_wzd, "field 'tv_wzd'", TextView.class);
    target.tv_zqd = Utils.findRequiredViewAsType(source, R.id.tv_zqd, "field 'tv_zqd'", TextView.class);
    target.tv_tilte = Utils.findRequiredViewAsType(source, R.id.tv_tilte, "field 'tv_tilte'", TextView.class);
    target.tv_bfb = Utils.findRequiredViewAsType(source, R.id.tv_bfb, "field 'tv_bfb'", TextView.class);
    target.tv_score_name = Utils.findRequiredViewAsType(source, R.id.tv_score_name, "field 'tv_score_name'", TextView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    DialogueReportActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.tv_rs_listening = null;
    target.tv_more = null;
    target.tv_score = null;
    target.tv_player_start = null;
    target.tv_jzd = null;
    target.tv_lld = null;
    target.tv_wzd = null;
    target.tv_zqd = null;
    target.tv_tilte = null;
    target.tv_bfb = null;
    target.tv_score_name = null;
    target.ib_back = null;
  }
}
