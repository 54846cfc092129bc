/*
 * Declares the chained setup calls for ListStorageSearchHeaderBindingModel_: a text id and a
 * listener that runs after binding. Each call returns the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * DataBinding model builder for ListStorageSearchHeaderBindingModel_
 */
public interface ListStorageSearchHeaderBindingModelBuilder {
    ListStorageSearchHeaderBindingModelBuilder id(CharSequence id);

    ListStorageSearchHeaderBindingModelBuilder onBind(OnModelBoundListener<ListStorageSearchHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);
}
