/*
 * Declares the chained setters for the add-shopping-list row model: a key id, plus a model-aware
 * click listener that handles creating a shopping list.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListShoppinglistAddBindingModelBuilder {

    ListShoppinglistAddBindingModelBuilder id(CharSequence key);

    /**
     * Set the click listener for create shopping list.
     */
    ListShoppinglistAddBindingModelBuilder onClickListener(OnModelClickListener<ListShoppinglistAddBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
