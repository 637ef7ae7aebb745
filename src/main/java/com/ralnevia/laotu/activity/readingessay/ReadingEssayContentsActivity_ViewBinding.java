/*
 * Binds the section catalogue screen's views by id onto the activity's fields and sends debounced
 * clicks on the back button to the activity's onClick. Lookups throw if an id is missing or the
 * view has a different type, so the layout must contain all of them. unbind nulls the fields,
 * removes the back button's listener and throws if called a second time.
 */
package com.ralnevia.laotu.activity.readingessay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class ReadingEssayContentsActivity_ViewBinding implements Unbinder {
    private ReadingEssayContentsActivity target;

    private View imgBackView;

    public ReadingEssayContentsActivity_ViewBinding(ReadingEssayContentsActivity target) {
        // Uses the window's decor view as the root, so the whole layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ReadingEssayContentsActivity_ViewBinding(final ReadingEssayContentsActivity target, View source) {
        this.target = target;


        target.user_point_tv = Utils.findRequiredViewAsType(source, R.id.user_point_tv, "field 'user_point_tv'", TextView.class);
        target.contents_title_tv = Utils.findRequiredViewAsType(source, R.id.contents_title_tv, "field 'contents_title_tv'", TextView.class);
        target.finish_question_iv = Utils.findRequiredViewAsType(source, R.id.finish_question_iv, "field 'finish_question_iv'", ImageView.class);
        target.point_progress_bar = Utils.findRequiredViewAsType(source, R.id.point_progress_bar, "field 'point_progress_bar'", ProgressBar.class);
        target.target_point_tv = Utils.findRequiredViewAsType(source, R.id.target_point_tv, "field 'target_point_tv'", TextView.class);
        target.contents_rv = Utils.findRequiredViewAsType(source, R.id.contents_rv, "field 'contents_rv'", RecyclerView.class);

        // The back button is not stored on the activity; it is kept here only so unbind can remove
        // its listener.
        View view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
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
        ReadingEssayContentsActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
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
