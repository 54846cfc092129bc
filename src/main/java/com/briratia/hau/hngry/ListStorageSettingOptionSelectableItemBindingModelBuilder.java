/*
 * Chainable setters for a selectable option row: an id, a nullable Boolean selection flag, a title
 * and a click listener typed to receive the concrete model and its data-binding holder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListStorageSettingOptionSelectableItemBindingModelBuilder {
  ListStorageSettingOptionSelectableItemBindingModelBuilder id(CharSequence idCharSequence);

  ListStorageSettingOptionSelectableItemBindingModelBuilder onSelectItemListener(
      OnModelClickListener<ListStorageSettingOptionSelectableItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onSelectItemListener);

  ListStorageSettingOptionSelectableItemBindingModelBuilder isSelected(Boolean isSelected);

  ListStorageSettingOptionSelectableItemBindingModelBuilder title(String title);
}
