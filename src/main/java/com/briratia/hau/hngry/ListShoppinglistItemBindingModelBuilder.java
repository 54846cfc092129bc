/*
 * Declares the chainable setters for one shopping-list row model, each returning the builder so
 * values can be set in one expression; ListShoppinglistItemBindingModel_ implements it and narrows
 * each return type to itself. The listener setters take model-aware callbacks, so a callback
 * receives the concrete model.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;

public interface ListShoppinglistItemBindingModelBuilder {
  /**
   * Only the CharSequence form of id is declared here; the long form exists only on the model
   * class.
   */
  ListShoppinglistItemBindingModelBuilder id(CharSequence key);

  ListShoppinglistItemBindingModelBuilder onBind(OnModelBoundListener<ListShoppinglistItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListShoppinglistItemBindingModelBuilder item(ShoppingListViewItem item);

  ListShoppinglistItemBindingModelBuilder onClickListener(OnModelClickListener<ListShoppinglistItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

  ListShoppinglistItemBindingModelBuilder presentDetailsListener(OnModelClickListener<ListShoppinglistItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> presentDetailsListener);

  ListShoppinglistItemBindingModelBuilder isSelected(Boolean isSelected);

  ListShoppinglistItemBindingModelBuilder onLongClickListener(OnModelLongClickListener<ListShoppinglistItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onLongClickListener);

  ListShoppinglistItemBindingModelBuilder backgroundColor(Integer backgroundColor);
}
