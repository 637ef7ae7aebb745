/*
 * Binds six views of the dialogue preparation screen and sets debounced forwarding click listeners
 * on two of them, keeping both for unbind. The video view field is typed as TXCloudVideoView, so
 * the layout must hold that class or a subclass under mSuperPlayerView. After unbind every bound
 * field is null, so the activity must not touch them past that point.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds the dialogue preparation screen (activity_course_dialogue_ready) to DialogueReadyActivity's
 * BindView fields. tv_right and iv_start reach onClick(View), which base.BaseActivity forwards to
 * onClick(int); setListener sets the same listener again.
 */
public class DialogueReadyActivity_ViewBinding implements Unbinder {
  private DialogueReadyActivity target;

  private View viewTv_right;

  private View viewIv_start;

  public DialogueReadyActivity_ViewBinding(DialogueReadyActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in the order the fields are assigned; a missing recycle_view fails first,
   * before any listener is attached.
   */
  public DialogueReadyActivity_ViewBinding(final DialogueReadyActivity target, View source) {
    this.target = target;

    View view;
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTv_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'iv_start' and method 'onClick'");
    target.iv_start = Utils.castView(view, R.id.iv_start, "field 'iv_start'", ImageView.class);
    viewIv_start = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup, so a failure here leaves the five earlier fields and both listeners
    // already in place on the activity.
    target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.mSuperPlayerView, "field 'mSuperPlayerView'", TXCloudVideoView.class);
  }

  @Override
  public void unbind() {
    DialogueReadyActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;
    target.iv_image_bg = null;
    target.tv_right = null;
    target.tv_title = null;
    target.iv_start = null;
    target.mSuperPlayerView = null;

    // Only the two clicked views carry listeners here, so two removals detach the activity from
    // every view.
    viewTv_right.setOnClickListener(null);
    viewTv_right = null;
    viewIv_start.setOnClickListener(null);
    viewIv_start = null;
  }
}
