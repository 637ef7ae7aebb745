/*
 * Assigns WordFM's two search views to its fields. It then attaches one shared click handler to
 * seven labels, passing the clicked view so target.onClick can branch on its id. The labels are
 * not stored on the target, only here, so unbind can detach them. Each lookup is required: a
 * layout without one of these ids fails when the binding is built.
 */
package com.ralnevia.laotu.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

/**
 * Binds WordFM's search entry and wires the collection and category labels named in its onClick
 * switch to target.onClick. The search entry's own listener is set in initView.
 */
public class WordFM_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private WordFM target;

  /**
   * Held only for unbind; the six fields below serve the same purpose.
   */
  private View viewCollectionTv;

  private View viewAbbreviationsTv;

  private View viewWeatherVocabularyTv;

  private View viewICAOVocabularyTv;

  private View viewMedicalVocabularyTv;

  private View viewAdvancedVocabularyTv;

  private View viewGeneralVocabularyTv;

  public WordFM_ViewBinding(final WordFM target, View source) {
    this.target = target;

    View view;
    // Cast to TextView at bind time; a view of another type there throws immediately.
    target.search_input_edt = Utils.findRequiredViewAsType(source, R.id.search_input_edt, "field 'search_input_edt'", TextView.class);
    target.search_select_ll = Utils.findRequiredViewAsType(source, R.id.search_select_ll, "field 'search_select_ll'", LinearLayout.class);
    // The label is bound for the method alone, so the target gets no field for it.
    view = Utils.findRequiredView(source, R.id.collection_tv, "method 'onClick'");
    viewCollectionTv = view;
    // The debouncing listener drops clicks on any debounced view until the main thread runs its
    // next posted task, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abbreviations_tv, "method 'onClick'");
    viewAbbreviationsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_vocabulary_tv, "method 'onClick'");
    viewWeatherVocabularyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ICAO_vocabulary_tv, "method 'onClick'");
    viewICAOVocabularyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_vocabulary_tv, "method 'onClick'");
    viewMedicalVocabularyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_vocabulary_tv, "method 'onClick'");
    viewAdvancedVocabularyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A new label needs a field here, a lookup like these, and a detach in unbind, or its listener
    // outlives the binding.
    view = Utils.findRequiredView(source, R.id.general_vocabulary_tv, "method 'onClick'");
    viewGeneralVocabularyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordFM target = this.target;
    // Stops a repeated unbind from working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment must not use these two after unbind.
    target.search_input_edt = null;
    target.search_select_ll = null;

    // Detaching every listener drops each view's path back to the fragment.
    viewCollectionTv.setOnClickListener(null);
    viewCollectionTv = null;
    viewAbbreviationsTv.setOnClickListener(null);
    viewAbbreviationsTv = null;
    viewWeatherVocabularyTv.setOnClickListener(null);
    viewWeatherVocabularyTv = null;
    viewICAOVocabularyTv.setOnClickListener(null);
    viewICAOVocabularyTv = null;
    viewMedicalVocabularyTv.setOnClickListener(null);
    viewMedicalVocabularyTv = null;
    viewAdvancedVocabularyTv.setOnClickListener(null);
    viewAdvancedVocabularyTv = null;
    viewGeneralVocabularyTv.setOnClickListener(null);
    viewGeneralVocabularyTv = null;
  }
}
