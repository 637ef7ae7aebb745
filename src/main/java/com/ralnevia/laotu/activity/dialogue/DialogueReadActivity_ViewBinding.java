/*
 * Finds nine views of DialogueReadActivity by id and writes them into the activity's fields, with
 * video_view going into mSuperPlayerView. The rest are a RecyclerView, the waveLineView image, a
 * bottom layout, a time text and progress bar, a right-hand text, a background image and a video
 * background layout. unbind sets the same nine fields back to null.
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

public class DialogueReadActivity_ViewBinding implements Unbinder {
  private DialogueReadActivity target;

  /**
   * Searches from the decor view, so the content view must be set first.
   */
  public DialogueReadActivity_ViewBinding(DialogueReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogueReadActivity_ViewBinding(DialogueReadActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view class makes this throw at bind time.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mSuperPlayerView'", TXCloudVideoView.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // waveLineView is bound as an ImageView, so the layout must place an ImageView under this id.
    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.waveLineView, "field 'waveLineView'", ImageView.class);
    target.lly_btm = Utils.findRequiredViewAsType(source, R.id.lly_btm, "field 'lly_btm'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.pb_time = Utils.findRequiredViewAsType(source, R.id.pb_time, "field 'pb_time'", ProgressBar.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
    target.lly_videobg = Utils.findRequiredViewAsType(source, R.id.lly_videobg, "field 'lly_videobg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogueReadActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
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
    target.lly_videobg = null;
  }
}
