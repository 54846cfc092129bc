/*
 * Lists the chainable setters a caller uses to build a suggestion row: a CharSequence id, the
 * InventoryInfo to show and an addClickListener callback, each returning the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo;

/**
 * A builder interface to generate {@link ListSuggestionItemBindingModel_ }.
 */
public interface ListSuggestionItemBindingModelBuilder {

  ListSuggestionItemBindingModelBuilder id(CharSequence key);

  ListSuggestionItemBindingModelBuilder inventory(InventoryInfo inventoryInfo);

  /**
   * The listener type is bound to the suggestion model class, so the callback receives that model
   * and its holder.
   */
  ListSuggestionItemBindingModelBuilder addClickListener(
      OnModelClickListener<ListSuggestionItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);
}
