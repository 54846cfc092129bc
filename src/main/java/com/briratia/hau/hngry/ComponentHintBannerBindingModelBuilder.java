/*
 * Chainable setters for the hint banner model; each returns the builder so that calls can be
 * strung together inside the componentHintBanner block of the Kotlin extensions.
 */
package com.briratia.hau.hngry;

import android.text.SpannableString;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;

public interface ComponentHintBannerBindingModelBuilder {
  ComponentHintBannerBindingModelBuilder id(CharSequence key);

  ComponentHintBannerBindingModelBuilder onBind(OnModelBoundListener<ComponentHintBannerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ComponentHintBannerBindingModelBuilder icon(Integer icon);

  ComponentHintBannerBindingModelBuilder message(SpannableString message);

  ComponentHintBannerBindingModelBuilder hideCloseButton(Boolean hideCloseButton);

  /**
   * Takes a model-level click listener, which ComponentHintBannerBindingModel_ stores wrapped as a
   * view click listener.
   */
  ComponentHintBannerBindingModelBuilder onCloseClick(OnModelClickListener<ComponentHintBannerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onCloseClick);

  ComponentHintBannerBindingModelBuilder needsTopPadding(Boolean needsTopPadding);
}
