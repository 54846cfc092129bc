/*
 * Builder contract for a sort-header row: an id key, a bound listener, a tap listener, a boxed
 * threshold flag, title text and a spannable item-count text, each returning the builder for
 * chaining.
 */
package com.briratia.hau.hngry;

import android.text.SpannableString;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListStorageSortHeaderBindingModelBuilder {
  ListStorageSortHeaderBindingModelBuilder id(CharSequence key);

  /**
   * The listener receives the concrete model and its holder after each bind.
   */
  ListStorageSortHeaderBindingModelBuilder onBind(OnModelBoundListener<ListStorageSortHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListStorageSortHeaderBindingModelBuilder isCompartmentThresholdReached(Boolean isCompartmentThresholdReached);

  /**
   * Tap listener typed on the concrete model, so the handler gets the model that was tapped.
   */
  ListStorageSortHeaderBindingModelBuilder onTapped(OnModelClickListener<ListStorageSortHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListStorageSortHeaderBindingModelBuilder titleText(String titleText);

  ListStorageSortHeaderBindingModelBuilder numberOfStorageItemsText(SpannableString numberOfStorageItemsText);
}
