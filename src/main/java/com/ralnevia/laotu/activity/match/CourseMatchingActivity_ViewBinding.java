/*
 * Wires CourseMatchingActivity's views to its fields and routes taps on eight of them to the
 * activity's onClick, using ButterKnife lookups against a root view. The constructor finds each
 * view by id, casts it to the field's declared type and stores it on the target. Views that get a
 * click listener are also kept in the view-prefixed fields so that unbind can detach those
 * listeners later. unbind clears every field the constructor set and every listener it added, and
 * it can run only once per binding.
 */
package com.ralnevia.laotu.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class CourseMatchingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled here; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private CourseMatchingActivity target;

    /**
     * Each of these fields holds one view that received a click listener, so unbind can remove
     * exactly those listeners; views bound only as fields are not kept here.
     */
    private View view2131296612;
    private View view2131296443;
    private View view2131297087;
    private View view2131297270;
    private View view2131296858;
    private View view2131296322;
    private View view2131296877;
    private View view2131296540;

    /**
     * Binds against the window's decor view, so the activity's content view must be set before
     * this constructor runs or the required lookups fail.
     */
    public CourseMatchingActivity_ViewBinding(CourseMatchingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a view missing from source makes ButterKnife throw
     * IllegalStateException with the quoted description, and a view of the wrong class makes
     * castView throw, so the layout and the field types must match.
     */
    public CourseMatchingActivity_ViewBinding(final CourseMatchingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296612 = view;
        // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself,
        // so a double tap reaches onClick once; every listener here calls the same target.onClick,
        // which has to tell views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
        target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
        view2131296443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step and are not tracked for
        // unbinding.
        target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
        target.course_matching_web = Utils.findRequiredViewAsType(source, R.id.course_matching_web, "field 'course_matching_web'", WVJBWebView.class);
        target.layout_audio_player_rl = Utils.findRequiredViewAsType(source, R.id.layout_audio_player_rl, "field 'layout_audio_player_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.start_tv, "field 'start_tv' and method 'onClick'");
        target.start_tv = Utils.castView(view, R.id.start_tv, "field 'start_tv'", TextView.class);
        view2131297087 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
        // up_question_iv and next_question_iv are cast to TextView, so the layout must declare
        // them as TextView or a subclass.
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
        target.audio_player_seek = Utils.findRequiredViewAsType(source, R.id.audio_player_seek, "field 'audio_player_seek'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.audio_player_play_iv, "field 'audio_player_play_iv' and method 'onClick'");
        target.audio_player_play_iv = Utils.castView(view, R.id.audio_player_play_iv, "field 'audio_player_play_iv'", ImageView.class);
        view2131296322 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.audio_player_time_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_time_tv, "field 'audio_player_time_tv'", TextView.class);
        target.audio_player_duration_tv = Utils.findRequiredViewAsType(source, R.id.audio_player_duration_tv, "field 'audio_player_duration_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.original_close_ll, "field 'original_close_ll' and method 'onClick'");
        target.original_close_ll = Utils.castView(view, R.id.original_close_ll, "field 'original_close_ll'", LinearLayout.class);
        view2131296877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        // feedback_tv gets only a click listener and has no field on the activity, so unbind only
        // detaches its listener.
        view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because the first one nulls target; after a
     * successful call the activity's bound fields are null and must not be used.
     */
    @Override
    public void unbind() {
        CourseMatchingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.contents_tv = null;
        target.recent_score_tv = null;
        target.course_matching_web = null;
        target.layout_audio_player_rl = null;
        target.start_tv = null;
        target.up_question_iv = null;
        target.next_question_iv = null;
        target.audio_player_seek = null;
        target.audio_player_play_iv = null;
        target.audio_player_time_tv = null;
        target.audio_player_duration_tv = null;
        target.original_close_ll = null;
        target.reminder_tv = null;
        target.title_tv = null;

        // Clearing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity; the view references are then dropped too.
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296443.setOnClickListener(null);
        view2131296443 = null;
        view2131297087.setOnClickListener(null);
        view2131297087 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296877.setOnClickListener(null);
        view2131296877 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
    }
}
