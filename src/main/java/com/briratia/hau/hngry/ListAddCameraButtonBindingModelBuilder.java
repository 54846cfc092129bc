/*
 * Declares the chained setters for an add-camera-button model: a click listener that receives the
 * clicked model together with its holder, and a string-keyed id, each returning the builder.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

public interface ListAddCameraButtonBindingModelBuilder {
  ListAddCameraButtonBindingModelBuilder clickListener(
      OnModelClickListener<ListAddCameraButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ListAddCameraButtonBindingModelBuilder id(CharSequence key);
}
