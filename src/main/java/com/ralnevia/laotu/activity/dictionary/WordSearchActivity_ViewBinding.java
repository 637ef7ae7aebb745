/*
 * Binds two fields of the word-search screen and attaches debounced click listeners to eight views
 * that have no activity field, all forwarding to target.onClick. Because the activity holds no
 * reference to those eight views, the fields here are the only handles to them, and unbind uses
 * them to remove the listeners. search_input_edt is requested as TextView, so an EditText in the
 * layout also passes the type check. Any id missing from the layout makes the constructor throw
 * before the later listeners are set.
 */
package com.ralnevia.laotu.activity.dictionary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;

/**
 * Binds WordSearchActivity's search entry and wires the back image, the category labels and the
 * collection label named in its onClick switch to target.onClick.
 */
public class WordSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind before anything else, so it also serves as the already-unbound flag.
   */
  private WordSearchActivity target;

  private View viewSearchBackIv;

  private View viewWeatherVocabularyTv;

  private View viewAbbreviationsTv;

  private View viewICAOVocabularyTv;

  private View viewMedicalVocabularyTv;

  private View viewAdvancedVocabularyTv;

  private View viewGeneralVocabularyTv;

  private View viewCollectionTv;

  public WordSearchActivity_ViewBinding(WordSearchActivity target) {
    // Searches from the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WordSearchActivity_ViewBinding(final WordSearchActivity target, View source) {
    this.target = target;

    View view;
    target.search_input_edt = Utils.findRequiredViewAsType(source, R.id.search_input_edt, "field 'search_input_edt'", TextView.class);
    target.search_select_ll = Utils.findRequiredViewAsType(source, R.id.search_select_ll, "field 'search_select_ll'", LinearLayout.class);
    // Each view gets its own listener object, and all of them call the same onClick, so that
    // method must tell the views apart from its argument.
    view = Utils.findRequiredView(source, R.id.search_back_iv, "method 'onClick'");
    viewSearchBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining seven lookups follow the same pattern; their descriptions name only the
    // method, so a missing id is reported against method 'onClick'.
    view = Utils.findRequiredView(source, R.id.weather_vocabulary_tv, "method 'onClick'");
    viewWeatherVocabularyTv = view;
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
    view = Utils.findRequiredView(source, R.id.general_vocabulary_tv, "method 'onClick'");
    viewGeneralVocabularyTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_tv, "method 'onClick'");
    viewCollectionTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only two activity fields exist to clear; the other eight views were never assigned to the
    // activity.
    target.search_input_edt = null;
    target.search_select_ll = null;

    // Eight removals, one for each stored view, release the captured activity from every view.
    viewSearchBackIv.setOnClickListener(null);
    viewSearchBackIv = null;
    viewWeatherVocabularyTv.setOnClickListener(null);
    viewWeatherVocabularyTv = null;
    viewAbbreviationsTv.setOnClickListener(null);
    viewAbbreviationsTv = null;
    viewICAOVocabularyTv.setOnClickListener(null);
    viewICAOVocabularyTv = null;
    viewMedicalVocabularyTv.setOnClickListener(null);
    viewMedicalVocabularyTv = null;
    viewAdvancedVocabularyTv.setOnClickListener(null);
    viewAdvancedVocabularyTv = null;
    viewGeneralVocabularyTv.setOnClickListener(null);
    viewGeneralVocabularyTv = null;
    viewCollectionTv.setOnClickListener(null);
    viewCollectionTv = null;
  }
}
