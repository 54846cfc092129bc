/*
 * Holds the BarView of a statistics diagram item and the ProductCategoryUsageBar whose values
 * ItemStatisticsDiagramBarBindingImpl copies onto that view.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.BarView;
import com.briratia.hau.food.feature.products.view.ProductCategoryUsageBar;

public abstract class ItemStatisticsDiagramBarBinding extends ViewDataBinding {
  @NonNull
  public final BarView statisticsDiagramBar;

  /**
   * Written only by setBar in the subclass; it may be null.
   */
  protected ProductCategoryUsageBar mBar;

  protected ItemStatisticsDiagramBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BarView statisticsDiagramBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statisticsDiagramBar = statisticsDiagramBar;
  }
}
