/*
 * Connects CollectionActivity to its layout. The constructor looks up each view by id, assigns the
 * three view fields on the activity, and routes clicks on the back and time-sort views to the
 * activity's onClick through debouncing listeners. Utils.findRequiredView and
 * findRequiredViewAsType throw if a view is missing or has the wrong type. unbind undoes all of
 * this, clearing the fields and listeners, and may be called only once.
 */
package com.ralnevia.laotu.activity.dictionary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View collectionBackIvView;

  private View addTimeTvView;

  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.collection_srl = Utils.findRequiredViewAsType(source, R.id.collection_srl, "field 'collection_srl'", SmartRefreshLayout.class);
    target.collection_rv = Utils.findRequiredViewAsType(source, R.id.collection_rv, "field 'collection_rv'", RecyclerView.class);
    target.litre_img = Utils.findRequiredViewAsType(source, R.id.litre_img, "field 'litre_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_back_iv, "method 'onClick'");
    collectionBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_time_tv, "method 'onClick'");
    addTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collection_srl = null;
    target.collection_rv = null;
    target.litre_img = null;

    collectionBackIvView.setOnClickListener(null);
    collectionBackIvView = null;
    addTimeTvView.setOnClickListener(null);
    addTimeTvView = null;
  }
}
