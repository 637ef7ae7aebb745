/*
 * Connects SearchImportActivity's annotated fields to views found in its layout, and routes
 * back-button clicks to the activity's onClick. Each lookup is required and fails if its view id
 * is missing, so binding has to happen after the layout has been set. unbind clears the fields and
 * the stored listener, and it can run only once.
 */
package com.ralnevia.laotu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchImportActivity_ViewBinding implements Unbinder {
  private SearchImportActivity target;

  private View searchBackIvView;

  @UiThread
  public SearchImportActivity_ViewBinding(SearchImportActivity target) {
    // Searches from the window's decor view, which contains whatever content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchImportActivity_ViewBinding(final SearchImportActivity target, View source) {
    this.target = target;

    View view;
    target.search_input_edt = Utils.findRequiredViewAsType(source, R.id.search_input_edt, "field 'search_input_edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_back_iv, "field 'search_back_iv' and method 'onClick'");
    target.search_back_iv = Utils.castView(view, R.id.search_back_iv, "field 'search_back_iv'", ImageView.class);
    // Kept so that unbind can remove the listener from this view.
    searchBackIvView = view;
    // The debouncing listener drops rapid repeat clicks before doClick forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.collection_tv = Utils.findRequiredViewAsType(source, R.id.collection_tv, "field 'collection_tv'", TextView.class);
    target.search_list_rv = Utils.findRequiredViewAsType(source, R.id.search_list_rv, "field 'search_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchImportActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_input_edt = null;
    target.search_back_iv = null;
    target.collection_tv = null;
    target.search_list_rv = null;

    searchBackIvView.setOnClickListener(null);
    searchBackIvView = null;
  }
}
