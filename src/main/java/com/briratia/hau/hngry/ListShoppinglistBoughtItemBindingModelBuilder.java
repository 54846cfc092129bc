/*
 * Declares the chainable setters for configuring an item row: a ShoppingListViewItem, a selection
 * flag, a background color, a bind callback, and click and long-click listeners. Each setter
 * returns the builder so that calls can be strung together, and
 * ListShoppinglistBoughtItemBindingModel_ implements it.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;

public interface ListShoppinglistBoughtItemBindingModelBuilder {
  ListShoppinglistBoughtItemBindingModelBuilder item(ShoppingListViewItem item);

  ListShoppinglistBoughtItemBindingModelBuilder onBind(OnModelBoundListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  /**
   * Takes a model-aware click callback. The implementing model wraps it into a plain view
   * listener, or clears the listener when given null.
   */
  ListShoppinglistBoughtItemBindingModelBuilder onClickListener(OnModelClickListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ListShoppinglistBoughtItemBindingModelBuilder isSelected(Boolean isSelected);

  ListShoppinglistBoughtItemBindingModelBuilder onLongClickListener(OnModelLongClickListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> longClickListener);

  ListShoppinglistBoughtItemBindingModelBuilder backgroundColor(Integer backgroundColor);

  ListShoppinglistBoughtItemBindingModelBuilder id(CharSequence key);
}
