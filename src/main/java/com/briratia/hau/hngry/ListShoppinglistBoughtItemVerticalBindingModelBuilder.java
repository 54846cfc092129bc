/*
 * Declares the chainable setters for configuring a vertical item row: a ShoppingListViewItem, a
 * selection flag, a background color, a bind callback, and click and long-click listeners. Each
 * setter returns the builder so calls can be strung together; the listener and callback types are
 * tied to ListShoppinglistBoughtItemVerticalBindingModel_.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;

public interface ListShoppinglistBoughtItemVerticalBindingModelBuilder {
  ListShoppinglistBoughtItemVerticalBindingModelBuilder item(ShoppingListViewItem item);

  ListShoppinglistBoughtItemVerticalBindingModelBuilder onBind(OnModelBoundListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  ListShoppinglistBoughtItemVerticalBindingModelBuilder onClickListener(OnModelClickListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ListShoppinglistBoughtItemVerticalBindingModelBuilder isSelected(Boolean isSelected);

  /**
   * Takes a model-aware long-click callback, whose type names the vertical model class so the
   * callback receives that model and its holder.
   */
  ListShoppinglistBoughtItemVerticalBindingModelBuilder onLongClickListener(OnModelLongClickListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> longClickListener);

  ListShoppinglistBoughtItemVerticalBindingModelBuilder backgroundColor(Integer backgroundColor);

  ListShoppinglistBoughtItemVerticalBindingModelBuilder id(CharSequence key);
}
