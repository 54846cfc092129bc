/*
 * Declares the chainable setters a caller uses to configure a vertical shopping-list item row.
 * Each method returns the builder so that calls can be strung together.
 * ListShoppinglistItemVerticalBindingModel_ implements them and keeps each value until the row is
 * bound to its layout. The listener setters take Epoxy callbacks that receive the model and its
 * holder rather than a bare View.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;

public interface ListShoppinglistItemVerticalBindingModelBuilder {

    ListShoppinglistItemVerticalBindingModelBuilder id(CharSequence id);

    ListShoppinglistItemVerticalBindingModelBuilder onBind(
            OnModelBoundListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

    ListShoppinglistItemVerticalBindingModelBuilder item(ShoppingListViewItem item);

    ListShoppinglistItemVerticalBindingModelBuilder onClickListener(
            OnModelClickListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

    ListShoppinglistItemVerticalBindingModelBuilder presentDetailsListener(
            OnModelClickListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> presentDetailsListener);

    ListShoppinglistItemVerticalBindingModelBuilder isSelected(Boolean isSelected);

    ListShoppinglistItemVerticalBindingModelBuilder onLongClickListener(
            OnModelLongClickListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onLongClickListener);

    /**
     * Takes a boxed Integer, as isSelected takes a boxed Boolean, so null is accepted; the model
     * treats null as a value of its own in equals, hashCode and binding.
     */
    ListShoppinglistItemVerticalBindingModelBuilder backgroundColor(Integer backgroundColor);
}
