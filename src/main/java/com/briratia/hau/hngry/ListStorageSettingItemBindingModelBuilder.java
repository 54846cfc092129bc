/*
 * Chainable setters for the storage setting item model; each returns the builder, and the click
 * listener is typed to receive the concrete model and its data-binding holder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListStorageSettingItemBindingModelBuilder {
  ListStorageSettingItemBindingModelBuilder id(CharSequence idCharSequence);

  ListStorageSettingItemBindingModelBuilder onSelectItemListener(
      OnModelClickListener<ListStorageSettingItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onSelectItemListener);

  ListStorageSettingItemBindingModelBuilder isSubTitleVisible(Boolean isSubTitleVisible);

  ListStorageSettingItemBindingModelBuilder subTitle(String subTitle);

  ListStorageSettingItemBindingModelBuilder title(String title);
}
