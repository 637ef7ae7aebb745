/*
 * Looks up nineteen views of DialogueNewActivity by id and stores each one in the activity field
 * of the matching name, with one exception: the video_view id fills mSuperPlayerView. The views
 * include a Tencent TXCloudVideoView, two RecyclerViews, a TabLayout, several text and image views
 * and some linear layouts. unbind sets every one of these fields back to null, and unlike the
 * contents binding it installs and removes no click listener.
 */
package com.ralnevia.laotu.activity.dialogue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class DialogueNewActivity_ViewBinding implements Unbinder {
    private DialogueNewActivity target;

    /**
     * Uses the window's decor view as the search root, so this constructor only works once the
     * activity's content view is set.
     */
    public DialogueNewActivity_ViewBinding(DialogueNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup goes through findRequiredViewAsType, which throws when an id is absent or the
     * view's class differs from the one given. Each view named here must therefore exist in the
     * layout with that type.
     */
    public DialogueNewActivity_ViewBinding(DialogueNewActivity target, View source) {
        this.target = target;

        // The layout id and the field name differ here, so a rename on either side must keep this
        // mapping in step.
        target.mSuperPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mSuperPlayerView'", TXCloudVideoView.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_rs_send = Utils.findRequiredViewAsType(source, R.id.tv_rs_send, "field 'tv_rs_send'", TextView.class);
        target.tv_lx_start = Utils.findRequiredViewAsType(source, R.id.tv_lx_start, "field 'tv_lx_start'", TextView.class);
        target.tv_rs_next = Utils.findRequiredViewAsType(source, R.id.tv_rs_next, "field 'tv_rs_next'", TextView.class);
        target.tv_rs_next_left = Utils.findRequiredViewAsType(source, R.id.tv_rs_next_left, "field 'tv_rs_next_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        // The field is a TabLayout even though its id and name read table_layout; the type check
        // fails if the layout puts another widget under this id.
        target.table_layout = Utils.findRequiredViewAsType(source, R.id.table_layout, "field 'table_layout'", TabLayout.class);
        target.recycle_view_role = Utils.findRequiredViewAsType(source, R.id.recycle_view_role, "field 'recycle_view_role'", RecyclerView.class);
        target.ib_back1 = Utils.findRequiredViewAsType(source, R.id.ib_back1, "field 'ib_back1'", ImageView.class);
        target.lly_select_js = Utils.findRequiredViewAsType(source, R.id.lly_select_js, "field 'lly_select_js'", LinearLayout.class);
        target.lly_top_content = Utils.findRequiredViewAsType(source, R.id.lly_top_content, "field 'lly_top_content'", LinearLayout.class);
        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
        target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.lly_videobg = Utils.findRequiredViewAsType(source, R.id.lly_videobg, "field 'lly_videobg'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
        target.feedback_tv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedback_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogueNewActivity target = this.target;
        // Clearing target first makes a repeated unbind throw rather than null the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a field added to one list must also
        // be added to the other.
        target.mSuperPlayerView = null;
        target.recycle_view = null;
        target.tv_rs_send = null;
        target.tv_lx_start = null;
        target.tv_rs_next = null;
        target.tv_rs_next_left = null;
        target.tv_right = null;
        target.table_layout = null;
        target.recycle_view_role = null;
        target.ib_back1 = null;
        target.lly_select_js = null;
        target.lly_top_content = null;
        target.tv_ok = null;
        target.iv_image_bg = null;
        target.tv_score = null;
        target.lly_videobg = null;
        target.tv_title = null;
        target.iv_start = null;
        target.feedback_tv = null;
    }
}
