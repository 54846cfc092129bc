/*
 * Declares the chained setters used to configure a camera list row: an id, a bind callback, a
 * click listener, the camera details, and its status text and color. Each returns the builder so
 * calls can be chained.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.briratia.hau.food.feature.camera.repository.CameraDetails;

public interface ListCameraBindingModelBuilder {
  ListCameraBindingModelBuilder id(CharSequence key);

  ListCameraBindingModelBuilder onBind(OnModelBoundListener<ListCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListCameraBindingModelBuilder clickListener(
      OnModelClickListener<ListCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener);

  ListCameraBindingModelBuilder camera(CameraDetails camera);

  ListCameraBindingModelBuilder cameraStatusText(String cameraStatusText);

  ListCameraBindingModelBuilder cameraStatusTextColor(Integer cameraStatusTextColor);
}
