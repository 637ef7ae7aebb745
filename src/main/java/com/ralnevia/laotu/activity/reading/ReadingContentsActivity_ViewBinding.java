/*
 * Attaches six display views of ReadingContentsActivity from a root view and sends clicks on the
 * img_back view to the activity's onClick; unbind reverses both. A missing id or a wrong view type
 * throws during construction. unbind may be called once, because the target field doubles as the
 * flag that the binding is still live.
 */
package com.ralnevia.laotu.activity.reading;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ReadingContentsActivity_ViewBinding implements Unbinder {
    private ReadingContentsActivity target;

    /**
     * Held only so unbind can detach the click listener, since the img_back view is not stored on
     * the activity.
     */
    private View view2131296612;

    public ReadingContentsActivity_ViewBinding(ReadingContentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadingContentsActivity_ViewBinding(final ReadingContentsActivity target, View source) {
        this.target = target;

        View view;
        target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
        target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
        target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
        target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
        target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
        target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);
        // This view gets a listener but has no activity field, so it is found without a cast.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of clearing again.
        ReadingContentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.user_point_tv = null;
        target.contents_title_tv = null;
        target.finish_question_iv = null;
        target.point_progress_bar = null;
        target.target_point_tv = null;
        target.contents_rv = null;

        // Detaching the listener drops the captured activity reference from the view.
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
