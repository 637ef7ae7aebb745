/*
 * Finds six views of RankingActivity by id and stores them in the activity's fields: the three
 * summary texts, the list, the radio group and its company button. unbind clears them again. The
 * one-argument constructor searches the window's decor view, so it needs the content view already
 * set.
 */
package com.ralnevia.laotu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds RankingActivity's summary texts, the ranking list and the company/department switch.
 * The back image is found and wired by the activity itself.
 */
public class RankingActivity_ViewBinding implements Unbinder {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // The decor view holds the inflated layout only after setContentView, so the activity must
    // call this afterwards.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or its view is not of the expected
    // type, so a layout change shows up at bind time.
    target.tv_totalPointRankPercent = Utils.findRequiredViewAsType(source, R.id.tv_totalPointRankPercent, "field 'tv_totalPointRankPercent'", TextView.class);
    target.tv_lastThirtyDaysPoint = Utils.findRequiredViewAsType(source, R.id.tv_lastThirtyDaysPoint, "field 'tv_lastThirtyDaysPoint'", TextView.class);
    target.tv_totalPoint = Utils.findRequiredViewAsType(source, R.id.tv_totalPoint, "field 'tv_totalPoint'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.company_btn = Utils.findRequiredViewAsType(source, R.id.company_btn, "field 'company_btn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any late callback that reads them gets a
    // NullPointerException.
    target.tv_totalPointRankPercent = null;
    target.tv_lastThirtyDaysPoint = null;
    target.tv_totalPoint = null;
    target.recyclerView = null;
    target.radioGroup = null;
    target.company_btn = null;
  }
}
