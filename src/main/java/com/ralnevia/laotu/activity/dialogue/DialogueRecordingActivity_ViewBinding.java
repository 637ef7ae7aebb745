/*
 * Looks up nine views of DialogueRecordingActivity by id and stores them in its fields, with
 * video_view going into mSuperPlayerView. Most lookups check the view's class, but v_line is
 * fetched as a plain View with no type check. unbind clears all nine fields and reports a repeated
 * call by throwing.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DialogueRecordingActivity_ViewBinding implements Unbinder {
  private DialogueRecordingActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be in place.
   */
  public DialogueRecordingActivity_ViewBinding(DialogueRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogueRecordingActivity_ViewBinding(DialogueRecordingActivity target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is absent from the layout or holds a different widget
    // class.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mSuperPlayerView'", TXCloudVideoView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", ImageView.class);
    target.lly_btm = Utils.findRequiredViewAsType(source, R.id.lly_btm, "field 'lly_btm'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pb_time = Utils.findRequiredViewAsType(source, R.id.pb_time, "field 'pb_time'", ProgressBar.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
    // findRequiredView only checks that the id exists, so any widget under v_line satisfies it.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
  }

  @Override
  public void unbind() {
    DialogueRecordingActivity target = this.target;
    // target is cleared before the fields, which marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSuperPlayerView = null;
    target.recycle_view = null;
    target.waveLineView = null;
    target.lly_btm = null;
    target.tv_time = null;
    target.pb_time = null;
    target.tv_right = null;
    target.iv_image_bg = null;
    target.v_line = null;
  }
}
