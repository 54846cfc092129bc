/*
 * Declares the chainable setters for the bought-items header row: an id, header text, arrow
 * direction, visibility, two click listeners and a bound callback.
 */
package com.briratia.hau.hngry;

import android.view.View;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.core.view.ChevronView;

public interface ListShoppinglistBoughtHeaderBindingModelBuilder {
  ListShoppinglistBoughtHeaderBindingModelBuilder id(CharSequence p0);
  ListShoppinglistBoughtHeaderBindingModelBuilder headerText(int p0);
  ListShoppinglistBoughtHeaderBindingModelBuilder arrowDirection(ChevronView.Direction p0);
  /**
   * Takes a Boolean object, so a null value can be passed.
   */
  ListShoppinglistBoughtHeaderBindingModelBuilder isVisible(Boolean p0);
  /**
   * Takes a model-level listener that also receives the model.
   */
  ListShoppinglistBoughtHeaderBindingModelBuilder onClickListener(
      OnModelClickListener<ListShoppinglistBoughtHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> p0);
  /**
   * Takes a plain view listener directly, unlike onClickListener above.
   */
  ListShoppinglistBoughtHeaderBindingModelBuilder onStatisticClickListener(View.OnClickListener p0);
  /**
   * The implementing model runs this callback after each bind.
   */
  ListShoppinglistBoughtHeaderBindingModelBuilder onBind(
      OnModelBoundListener<ListShoppinglistBoughtHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> p0);
}
