/*
 * Wires the reading-essay activity's views to its fields and click handling, using Butter Knife
 * helpers. Each constructor looks up every view by id under a source view, casts it to the field's
 * type and stores it on the target activity. Eight clickable views also get a debouncing listener
 * that forwards to the activity's single onClick(View), so that method has to branch on the view
 * id. The clickable views are kept in private fields so unbind can detach their listeners later.
 * After unbind the activity's bound fields are null, and a second unbind throws.
 */
package com.ralnevia.laotu.activity.readingessay;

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

public class ReadingEssayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which also marks the bindings
     * as cleared.
     */
    private ReadingEssayActivity target;

    /**
     * References to each view that gets a click listener, held only so unbind can remove the
     * listener; views that are only read need no such field.
     */
    private View imgBackView;
    private View contentsTvView;
    private View startTvView;
    private View upQuestionIvView;
    private View nextQuestionIvView;
    private View audioPlayerPlayIvView;
    private View originalCloseLlView;
    private View feedbackTvView;

    /**
     * Searches the activity's whole window, starting at the decor view, so any id in the layout
     * can be found.
     */
    public ReadingEssayActivity_ViewBinding(ReadingEssayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field or method from its description
     * string if the id is missing under source. castView throws if the view is not of the
     * requested class. A layout without one of these ids therefore fails here rather than later in
     * the activity.
     */
    public ReadingEssayActivity_ViewBinding(final ReadingEssayActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once as a plain View so the same instance can both be cast into the
        // field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops a second click that arrives in the same main-thread
        // frame as the first, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
        target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
        contentsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
        // The web view is only stored here; nothing in this class attaches behaviour to it.
        target.short_answer_web = Utils.findRequiredViewAsType(source, R.id.short_answer_web, "field 'short_answer_web'", WVJBWebView.class);
        target.layout_audio_player_rl = Utils.findRequiredViewAsType(source, R.id.layout_audio_player_rl, "field 'layout_audio_player_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.start_tv, "field 'start_tv' and method 'onClick'");
        target.start_tv = Utils.castView(view, R.id.start_tv, "field 'start_tv'", TextView.class);
        startTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
        // Bound as a TextView, so the layout element with this id must be a TextView or a
        // subclass, or castView throws.
        target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
        upQuestionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
        target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
        nextQuestionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The seek bar gets no listener here; any seek handling has to be set up by the activity
        // itself.
        target.audio_player_seek = Utils.findRequiredViewAsType(source, R.id.audio_player_seek, "field 'audio_player_seek'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.audio_player_play_iv, "field 'audio_player_play_iv' and method 'onClick'");
        target.audio_player_play_iv = Utils.castView(view, R.id.audio_player_play_iv, "field 'audio_player_play_iv'", ImageView.class);
        audioPlayerPlayIvView = view;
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
        originalCloseLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.reminder_tv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminder_tv'", TextView.class);
        // feedback_tv has no matching field on the activity; it is looked up only to receive the
        // click listener.
        view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onClick'");
        feedbackTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReadingEssayActivity target = this.target;
        // Guards against a second unbind. Clearing target before anything else makes a repeated
        // call fail fast instead of nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, each of the activity's bound view fields is null and must not be used.
        target.img_back = null;
        target.question_title_tv = null;
        target.contents_tv = null;
        target.recent_score_tv = null;
        target.short_answer_web = null;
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

        // Each listener is removed as well as the reference, so a click on a view that is still
        // attached can no longer reach target.onClick after unbinding.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        contentsTvView.setOnClickListener(null);
        contentsTvView = null;
        startTvView.setOnClickListener(null);
        startTvView = null;
        upQuestionIvView.setOnClickListener(null);
        upQuestionIvView = null;
        nextQuestionIvView.setOnClickListener(null);
        nextQuestionIvView = null;
        audioPlayerPlayIvView.setOnClickListener(null);
        audioPlayerPlayIvView = null;
        originalCloseLlView.setOnClickListener(null);
        originalCloseLlView = null;
        feedbackTvView.setOnClickListener(null);
        feedbackTvView = null;
    }
}
