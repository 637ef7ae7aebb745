/*
 * Binds WordCardContentsActivity's six display views by id under a root view and gives img_back a
 * debounced click listener that calls the activity's onClick. unbind nulls those fields and
 * removes the listener. It works only once, since it clears target and throws if called again.
 */
package com.ralnevia.laotu.activity.wordcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class WordCardContentsActivity_ViewBinding implements Unbinder {
    private WordCardContentsActivity target;

    private View imgBackView;

    /**
     * Uses the window's decor view as the search root, so the content layout must be set first or
     * the required lookups throw.
     */
    public WordCardContentsActivity_ViewBinding(WordCardContentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordCardContentsActivity_ViewBinding(final WordCardContentsActivity target, View source) {
        this.target = target;

        View view;
        target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
        target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
        target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
        target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
        target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
        target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
        // img_back has no field on the activity. The view is stored only so unbind can detach its
        // listener, which holds the captured activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WordCardContentsActivity target = this.target;
        // A second unbind call throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_point_tv = null;
        target.contents_title_tv = null;
        target.finish_question_iv = null;
        target.point_progress_bar = null;
        target.target_point_tv = null;
        target.contents_rv = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
