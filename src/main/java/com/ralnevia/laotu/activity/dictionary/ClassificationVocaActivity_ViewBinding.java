/*
 * Connects ClassificationVocaActivity to its layout. The constructor finds each required view
 * under a root view, casts it to the field's type and stores it in the activity. It also attaches
 * click listeners that forward to the activity's onClick. The clickable views are held here as
 * well, so unbind can detach their listeners and null every field, after which a second unbind is
 * refused.
 */
package com.ralnevia.laotu.activity.dictionary;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnevia.laotu.R;
import com.ralnevia.laotu.view.SideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassificationVocaActivity_ViewBinding implements Unbinder {
  private ClassificationVocaActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the back arrow and title views
   * have no activity field, only a listener.
   */
  private View highestImgView;
  private View highImgView;
  private View centreImgView;
  private View lowImgView;
  private View classificationVocaInputEdtView;
  private View classificationVocaBackIvView;
  private View classificationVocaTvView;

  public ClassificationVocaActivity_ViewBinding(ClassificationVocaActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ClassificationVocaActivity_ViewBinding(final ClassificationVocaActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.word_search_tv = Utils.findRequiredViewAsType(source, R.id.word_search_tv, "field 'word_search_tv'", RelativeLayout.class);
    target.classification_voca_type_tv = Utils.findRequiredViewAsType(source, R.id.classification_voca_type_tv, "field 'classification_voca_type_tv'", TextView.class);
    target.classification_voca_rg = Utils.findRequiredViewAsType(source, R.id.classification_voca_rg, "field 'classification_voca_rg'", RadioGroup.class);
    target.classification_voca_letter_rb = Utils.findRequiredViewAsType(source, R.id.classification_voca_letter_rb, "field 'classification_voca_letter_rb'", RadioButton.class);
    target.classification_voca_srl = Utils.findRequiredViewAsType(source, R.id.classification_voca_srl, "field 'classification_voca_srl'", SmartRefreshLayout.class);
    target.classification_voca_rv = Utils.findRequiredViewAsType(source, R.id.classification_voca_rv, "field 'classification_voca_rv'", RecyclerView.class);
    // The side bar field is bound to the id classification_voca_sideBar, which differs from its
    // field name.
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.classification_voca_sideBar, "field 'sideBar'", SideBar.class);
    target.word_frequency_ll = Utils.findRequiredViewAsType(source, R.id.word_frequency_ll, "field 'word_frequency_ll'", LinearLayout.class);
    // Views that are both fields and click targets are found once, then cast and wired in separate
    // steps, so the same View serves both roles.
    view = Utils.findRequiredView(source, R.id.highest_img, "field 'highest_img' and method 'onClick'");
    target.highest_img = Utils.castView(view, R.id.highest_img, "field 'highest_img'", ImageView.class);
    highestImgView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap runs
    // onClick once. Every listener here passes the clicked view to onClick, which dispatches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_img, "field 'high_img' and method 'onClick'");
    target.high_img = Utils.castView(view, R.id.high_img, "field 'high_img'", ImageView.class);
    highImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.centre_img, "field 'centre_img' and method 'onClick'");
    target.centre_img = Utils.castView(view, R.id.centre_img, "field 'centre_img'", ImageView.class);
    centreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.low_img, "field 'low_img' and method 'onClick'");
    target.low_img = Utils.castView(view, R.id.low_img, "field 'low_img'", ImageView.class);
    lowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.classification_voca_input_edt, "field 'classification_voca_input_edt' and method 'onClick'");
    target.classification_voca_input_edt = Utils.castView(view, R.id.classification_voca_input_edt, "field 'classification_voca_input_edt'", TextView.class);
    classificationVocaInputEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is looked up only for its click listener; onClick finishes the activity for
    // this id.
    view = Utils.findRequiredView(source, R.id.classification_voca_back_iv, "method 'onClick'");
    classificationVocaBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title view is wired the same way, and its click opens CollectionActivity.
    view = Utils.findRequiredView(source, R.id.classification_voca_tv, "method 'onClick'");
    classificationVocaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassificationVocaActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds the layout's views after unbinding.
    target.word_search_tv = null;
    target.classification_voca_type_tv = null;
    target.classification_voca_rg = null;
    target.classification_voca_letter_rb = null;
    target.classification_voca_srl = null;
    target.classification_voca_rv = null;
    target.sideBar = null;
    target.word_frequency_ll = null;
    target.highest_img = null;
    target.high_img = null;
    target.centre_img = null;
    target.low_img = null;
    target.classification_voca_input_edt = null;

    // Listeners are detached before the stored views are cleared, which is why those views are
    // kept as fields.
    highestImgView.setOnClickListener(null);
    highestImgView = null;
    highImgView.setOnClickListener(null);
    highImgView = null;
    centreImgView.setOnClickListener(null);
    centreImgView = null;
    lowImgView.setOnClickListener(null);
    lowImgView = null;
    classificationVocaInputEdtView.setOnClickListener(null);
    classificationVocaInputEdtView = null;
    classificationVocaBackIvView.setOnClickListener(null);
    classificationVocaBackIvView = null;
    classificationVocaTvView.setOnClickListener(null);
    classificationVocaTvView = null;
  }
}
