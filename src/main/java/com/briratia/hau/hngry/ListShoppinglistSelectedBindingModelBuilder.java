/*
 * Declares the chainable setters for a selected-shopping-list row. They cover an id, a click
 * listener, an edit listener, and the list's display values such as its name, banner icon and
 * counts of items and members. Each returns the builder so that calls can be strung together.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple;

public interface ListShoppinglistSelectedBindingModelBuilder {

    ListShoppinglistSelectedBindingModelBuilder id(CharSequence id);

    ListShoppinglistSelectedBindingModelBuilder onClickListener(
            OnModelClickListener<ListShoppinglistSelectedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener);

    /**
     * selected, editable, items and members take primitives, so unlike isSelected and
     * backgroundColor in the vertical item builder they cannot be given null.
     */
    ListShoppinglistSelectedBindingModelBuilder selected(boolean selected);

    ListShoppinglistSelectedBindingModelBuilder list(ShoppingListSimple list);

    ListShoppinglistSelectedBindingModelBuilder editable(boolean editable);

    ListShoppinglistSelectedBindingModelBuilder editListListener(
            OnModelClickListener<ListShoppinglistSelectedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> editListListener);

    ListShoppinglistSelectedBindingModelBuilder bannerIcon(String bannerIcon);

    ListShoppinglistSelectedBindingModelBuilder name(String name);

    ListShoppinglistSelectedBindingModelBuilder items(int items);

    ListShoppinglistSelectedBindingModelBuilder members(int members);
}
