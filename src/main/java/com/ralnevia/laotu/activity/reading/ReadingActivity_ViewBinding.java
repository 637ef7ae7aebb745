/*
 * Binds the reading screen's views from a root view into ReadingActivity's fields and sends clicks
 * on five of them to the activity's single onClick method; unbind undoes both. The constructor
 * looks up each view by resource id and throws if an id is missing or the view has the wrong type.
 * Each clickable view is also kept in a field of this object so that unbind can detach its
 * listener. unbind is meant to run once after construction, and a second call throws because
 * target has already been cleared.
 */
package com.ralnevia.laotu.activity.reading;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

import wendu.webviewjavascriptbridge.WVJBWebView;

public class ReadingActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views; unbind sets it to null, and that null marks the
     * binding as already released.
     */
    private ReadingActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the other four
     * view fields below.
     */
    private View view2131296612;

    private View view2131296858;

    private View view2131297270;

    private View view2131296322;

    private View view2131296920;

    /**
     * Searches from the window's decor view, so the activity must already have set its content
     * view, or every required lookup fails.
     */
    public ReadingActivity_ViewBinding(ReadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadingActivity_ViewBinding(final ReadingActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message raised when the id is
        // absent or the cast fails.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view2131296612 = view;
        // All five clickable views forward to the same target.onClick, so that method must tell
        // them apart by view id; the debouncing base class drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one step and need no tracking field
        // here.
        target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
        target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
        target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
        target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
        view2131296858 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
        target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout must hold a WVJBWebView under this id, or the cast throws during binding.
        target.reading_content_web = Utils.findRequiredViewAsType(source, R.id.reading_content_web, "field 'reading_content_web'", WVJBWebView.class);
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
        target.layout_audio_player_rl = Utils.findRequiredViewAsType(source, R.id.layout_audio_player_rl, "field 'layout_audio_player_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.popup_click, "field 'popup_click' and method 'onClick'");
        target.popup_click = Utils.castView(view, R.id.popup_click, "field 'popup_click'", TextView.class);
        view2131296920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied and nulled before any clearing, so a repeated unbind fails fast
        // instead of running on cleared state.
        ReadingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the activity no longer holds any of the views after
        // unbinding.
        target.img_back = null;
        target.tv_page_num = null;
        target.question_title_tv = null;
        target.recent_score_tv = null;
        target.next_question_iv = null;
        target.up_question_iv = null;
        target.reading_content_web = null;
        target.audio_player_seek = null;
        target.audio_player_play_iv = null;
        target.audio_player_time_tv = null;
        target.audio_player_duration_tv = null;
        target.layout_audio_player_rl = null;
        target.popup_click = null;

        // Removing each listener drops the anonymous class that captures target, so the views stop
        // referencing the activity.
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131296322.setOnClickListener(null);
        view2131296322 = null;
        view2131296920.setOnClickListener(null);
        view2131296920 = null;
    }
}
