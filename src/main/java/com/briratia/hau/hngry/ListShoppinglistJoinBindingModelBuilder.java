/*
 * Declares the two chainable setters for the shopping-list join row, an id and a click listener,
 * each returning the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListShoppinglistJoinBindingModelBuilder {

    ListShoppinglistJoinBindingModelBuilder id(CharSequence id);

    ListShoppinglistJoinBindingModelBuilder onClickListener(
            OnModelClickListener<ListShoppinglistJoinBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener);
}
