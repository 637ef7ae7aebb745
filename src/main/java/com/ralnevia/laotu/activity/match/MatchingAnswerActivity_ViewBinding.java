/*
 * Binds MatchingAnswerActivity's views to its fields and routes taps on six views to the
 * activity's onClick through ButterKnife. The constructor looks up each view by id in the source
 * root and casts it to the field's type. Views that receive a click listener are also kept in the
 * view-prefixed fields so unbind can detach them. unbind clears the eight bound fields and the six
 * listeners, and it can run only once.
 */
package com.ralnevia.laotu.activity.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

public class MatchingAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private MatchingAnswerActivity target;

    /**
     * One field per view given a click listener, held only so unbind can detach it.
     */
    private View view2131296443;
    private View view2131297270;
    private View view2131296858;
    private View view2131296878;
    private View view2131296612;
    private View view2131296540;

    /**
     * Uses the decor view as the root, so setContentView must have run before binding.
     */
    public MatchingAnswerActivity_ViewBinding(MatchingAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the layout lacks the id, and castView
     * throws if the view is not of the field's type.
     */
    public MatchingAnswerActivity_ViewBinding(final MatchingAnswerActivity target, View source) {
        this.target = target;

        View view;
        target.match_title_tv = Utils.findRequiredViewAsType(source, R.id.match_title_tv, "field 'match_title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
        target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
        view2131296443 = view;
        // Clicks are debounced so a quick double tap calls onClick once; all listeners share the
        // activity's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
        target.matching_answer_rv = Utils.findRequiredViewAsType(source, R.id.matching_answer_rv, "field 'matching_answer_rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
        target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
        target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // original_ll is both a field, whose visibility the activity toggles, and a click target
        // that opens the item's reading text.
        view = Utils.findRequiredView(source, R.id.original_ll, "field 'original_ll' and method 'onClick'");
        target.original_ll = Utils.castView(view, R.id.original_ll, "field 'original_ll'", LinearLayout.class);
        view2131296878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
        // img_back and feedback_tv are click-only; the activity declares no field for either.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MatchingAnswerActivity target = this.target;
        // A second call throws because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.match_title_tv = null;
        target.contents_tv = null;
        target.recent_score_tv = null;
        target.matching_answer_rv = null;
        target.up_question_iv = null;
        target.next_question_iv = null;
        target.original_ll = null;
        target.reminder_tv = null;

        // Detaching the listeners drops their captured reference to the activity before the views
        // themselves are released.
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296878.setOnClickListener(null);
        view2131296878 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
    }
}
