/*
 * Connects WordCardActivity's view fields to the views in its layout and sends taps on ten of
 * those views to the activity's single onClick method. The constructor looks up each view by
 * resource id under a root view and casts it to the field's declared type. For each clickable view
 * it keeps the view in a private field and installs a debounced click listener. unbind() reverses
 * this: it nulls the activity's fields and detaches each listener. It can run only once, because
 * it clears target and throws on a second call, and it must follow construction, since it
 * dereferences the stored views.
 */
package com.ralnevia.laotu.activity.wordcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.RoundAngleImageView;
import com.ralnevia.laotu.view.WavingView;

/**
 * Implements ButterKnife's Unbinder so the owner can drop every view reference and click listener
 * in one call.
 */
public class WordCardActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, and unbind uses that as its
     * already-cleared check.
     */
    private WordCardActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners. Four of them (img_back,
     * ll_voice, ll_play, feedback_tv) have no field on the activity, so this is the only reference
     * kept to those views.
     */
    private View contentsTvView;
    private View nextQuestionIvView;
    private View upQuestionIvView;
    private View wordCollectionImgView;
    private View rlPointView;
    private View wavingView;
    private View imgBackView;
    private View llVoiceView;
    private View llPlayView;
    private View feedbackTvView;

    /**
     * Searches from the window's decor view, so the layout must already be set on the activity
     * when this runs. Otherwise the required-view lookups fail.
     */
    public WordCardActivity_ViewBinding(WordCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WordCardActivity_ViewBinding(final WordCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string goes into that
        // error. This is why the description names both the field and the click method bound to
        // this id.
        view = Utils.findRequiredView(source, R.id.contents_tv, "field 'contents_tv' and method 'onClick'");
        target.contents_tv = Utils.castView(view, R.id.contents_tv, "field 'contents_tv'", TextView.class);
        contentsTvView = view;
        // ButterKnife's debouncing listener ignores further clicks until its re-enable post has
        // run, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this class forwards to the same target.onClick with the tapped
                // view, so the activity must tell the sources apart by v.getId().
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast for views that only display data
        // and need no listener. A view whose class does not match the field's type makes the cast
        // fail with the description in the message.
        target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
        target.recent_score_tv = Utils.findRequiredViewAsType(source, R.id.recent_score_tv, "field 'recent_score_tv'", TextView.class);
        target.word_card_word_tv = Utils.findRequiredViewAsType(source, R.id.word_card_word_tv, "field 'word_card_word_tv'", TextView.class);
        target.word_card_pronunciation_tv = Utils.findRequiredViewAsType(source, R.id.word_card_pronunciation_tv, "field 'word_card_pronunciation_tv'", TextView.class);
        target.word_card_translated_tv = Utils.findRequiredViewAsType(source, R.id.word_card_translated_tv, "field 'word_card_translated_tv'", TextView.class);
        target.word_card_analysis_rv = Utils.findRequiredViewAsType(source, R.id.word_card_analysis_rv, "field 'word_card_analysis_rv'", RecyclerView.class);
        target.word_card_example_rv = Utils.findRequiredViewAsType(source, R.id.word_card_example_rv, "field 'word_card_example_rv'", RecyclerView.class);
        target.word_card_remarks_rv = Utils.findRequiredViewAsType(source, R.id.word_card_remarks_rv, "field 'word_card_remarks_rv'", RecyclerView.class);
        target.pronunciation_ll = Utils.findRequiredViewAsType(source, R.id.pronunciation_ll, "field 'pronunciation_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.next_question_iv, "field 'next_question_iv' and method 'onClick'");
        // The view with this id must be a TextView or a subclass, because castView checks it
        // against TextView.class.
        target.next_question_iv = Utils.castView(view, R.id.next_question_iv, "field 'next_question_iv'", TextView.class);
        nextQuestionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.up_question_iv, "field 'up_question_iv' and method 'onClick'");
        target.up_question_iv = Utils.castView(view, R.id.up_question_iv, "field 'up_question_iv'", TextView.class);
        upQuestionIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.word_collection_img, "field 'word_collection_img' and method 'onClick'");
        target.word_collection_img = Utils.castView(view, R.id.word_collection_img, "field 'word_collection_img'", ImageView.class);
        wordCollectionImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_point_no = Utils.findRequiredViewAsType(source, R.id.tv_point_no, "field 'tv_point_no'", TextView.class);
        target.tv_point = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tv_point'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_point, "field 'rl_point' and method 'onClick'");
        target.rl_point = Utils.castView(view, R.id.rl_point, "field 'rl_point'", RelativeLayout.class);
        rlPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img_view = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'img_view'", ImageView.class);
        target.img_ll = Utils.findRequiredViewAsType(source, R.id.img_ll, "field 'img_ll'", LinearLayout.class);
        target.one_view = Utils.findRequiredViewAsType(source, R.id.one_view, "field 'one_view'", TextView.class);
        target.two_view = Utils.findRequiredViewAsType(source, R.id.two_view, "field 'two_view'", TextView.class);
        target.thumb_url_tv = Utils.findRequiredViewAsType(source, R.id.thumb_url_tv, "field 'thumb_url_tv'", TextView.class);
        target.thumb_url_iv = Utils.findRequiredViewAsType(source, R.id.thumb_url_iv, "field 'thumb_url_iv'", RoundAngleImageView.class);
        // Here the description uses the field name wordWavingView rather than the id, and the view
        // is stored in wavingView for unbind.
        view = Utils.findRequiredView(source, R.id.word_waving_view, "field 'wordWavingView' and method 'onClick'");
        target.wordWavingView = Utils.castView(view, R.id.word_waving_view, "field 'wordWavingView'", WavingView.class);
        wavingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bottomBtnsBar = Utils.findRequiredViewAsType(source, R.id.bottom_btns_bar, "field 'bottomBtnsBar'", LinearLayout.class);
        // img_back is bound only for its click method and has no activity field. The view is kept
        // solely so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClick'");
        llVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_play, "method 'onClick'");
        llPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        WordCardActivity target = this.target;
        // A second unbind throws instead of silently passing, since target was already set to null
        // by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest ensures that a later call hits the check above even if
        // the cleanup below throws partway.
        this.target = null;

        target.contents_tv = null;
        target.question_title_tv = null;
        target.recent_score_tv = null;
        target.word_card_word_tv = null;
        target.word_card_pronunciation_tv = null;
        target.word_card_translated_tv = null;
        target.word_card_analysis_rv = null;
        target.word_card_example_rv = null;
        target.word_card_remarks_rv = null;
        target.pronunciation_ll = null;
        target.next_question_iv = null;
        target.up_question_iv = null;
        target.word_collection_img = null;
        target.tv_point_no = null;
        target.tv_point = null;
        target.rl_point = null;
        target.img_view = null;
        target.img_ll = null;
        target.one_view = null;
        target.two_view = null;
        target.thumb_url_tv = null;
        target.thumb_url_iv = null;
        target.wordWavingView = null;
        target.bottomBtnsBar = null;

        // Each anonymous listener captured the final target parameter. Removing the listeners
        // stops these views from keeping the activity reachable after unbinding.
        contentsTvView.setOnClickListener(null);
        contentsTvView = null;
        nextQuestionIvView.setOnClickListener(null);
        nextQuestionIvView = null;
        upQuestionIvView.setOnClickListener(null);
        upQuestionIvView = null;
        wordCollectionImgView.setOnClickListener(null);
        wordCollectionImgView = null;
        rlPointView.setOnClickListener(null);
        rlPointView = null;
        wavingView.setOnClickListener(null);
        wavingView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        llVoiceView.setOnClickListener(null);
        llVoiceView = null;
        llPlayView.setOnClickListener(null);
        llPlayView = null;
        feedbackTvView.setOnClickListener(null);
        feedbackTvView = null;
    }
}
