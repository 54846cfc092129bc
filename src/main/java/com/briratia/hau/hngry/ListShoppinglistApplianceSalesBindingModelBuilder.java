/*
 * Declares the chainable setters that configure the appliance-sales row model: an id, a
 * header-mode flag, three click listeners and a bound callback, each returning the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListShoppinglistApplianceSalesBindingModelBuilder {
  ListShoppinglistApplianceSalesBindingModelBuilder id(CharSequence p0);
  /**
   * The implementing model accepts null here and compares the flag by value.
   */
  ListShoppinglistApplianceSalesBindingModelBuilder headerMode(Boolean p0);
  /**
   * These three click setters take model-level listeners; the model adapts each into a view
   * listener, and null clears it.
   */
  ListShoppinglistApplianceSalesBindingModelBuilder onBannerClickListener(
      OnModelClickListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> p0);
  ListShoppinglistApplianceSalesBindingModelBuilder onCopyCouponClickListener(
      OnModelClickListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> p0);
  ListShoppinglistApplianceSalesBindingModelBuilder onCloseButtonClickListener(
      OnModelClickListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> p0);
  /**
   * The implementing model runs this callback after each bind of its row.
   */
  ListShoppinglistApplianceSalesBindingModelBuilder onBind(
      OnModelBoundListener<ListShoppinglistApplianceSalesBindingModel_, DataBindingEpoxyModel.DataBindingHolder> p0);
}
