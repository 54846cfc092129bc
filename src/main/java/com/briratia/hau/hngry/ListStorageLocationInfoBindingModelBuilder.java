/*
 * Declares the chainable setters for a storage location row: selection state, name, icon resource,
 * duration and expiration text, lock and mode flags, a colors style, a badge and its visibility,
 * and the selection indicator. Every setter returns the builder, so calls can be chained. onBind
 * and onSelectedListener attach callbacks typed to ListStorageLocationInfoBindingModel_ and its
 * DataBindingHolder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.feature.storage.view.detail.StorageLocationInfoStyle;

/**
 * A builder interface to generate {@link com.briratia.hau.hngry.ListStorageLocationInfoBindingModel_}.
 * @see com.briratia.hau.hngry.ListStorageLocationInfoBindingModel_
 */
public interface ListStorageLocationInfoBindingModelBuilder {

  ListStorageLocationInfoBindingModelBuilder id(CharSequence key);

  ListStorageLocationInfoBindingModelBuilder isSelected(Boolean isSelected);

  ListStorageLocationInfoBindingModelBuilder name(String name);

  /**
   * Takes a boxed Integer, like the Boolean setters take boxed values, so callers may pass null.
   */
  ListStorageLocationInfoBindingModelBuilder iconRes(Integer iconRes);

  ListStorageLocationInfoBindingModelBuilder duration(String duration);

  ListStorageLocationInfoBindingModelBuilder durationLabel(String durationLabel);

  ListStorageLocationInfoBindingModelBuilder isUnknownMode(Boolean isUnknownMode);

  ListStorageLocationInfoBindingModelBuilder expiration(String expiration);

  ListStorageLocationInfoBindingModelBuilder isLocked(Boolean isLocked);

  ListStorageLocationInfoBindingModelBuilder colors(StorageLocationInfoStyle colors);

  ListStorageLocationInfoBindingModelBuilder noExpirationMode(Boolean noExpirationMode);

  ListStorageLocationInfoBindingModelBuilder hngryBadgeVisible(Boolean hngryBadgeVisible);

  ListStorageLocationInfoBindingModelBuilder hngryBadge(Integer hngryBadge);

  ListStorageLocationInfoBindingModelBuilder isSelectionIndicatorShown(
      Boolean isSelectionIndicatorShown);

  /**
   * The bound listener receives the concrete model and its holder after each bind.
   */
  ListStorageLocationInfoBindingModelBuilder onBind(
      OnModelBoundListener<ListStorageLocationInfoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener);

  /**
   * Takes an Epoxy model click listener rather than a plain View.OnClickListener, so the callback
   * receives the clicked model and its holder.
   */
  ListStorageLocationInfoBindingModelBuilder onSelectedListener(
      OnModelClickListener<ListStorageLocationInfoBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onSelectedListener);

}
