/*
 * Abstract binding for a camera header made of a ChevronView arrow, a ConstraintLayout button and
 * an Epoxy Carousel. It has two bindable values: the arrow's ChevronView.Direction and a nullable
 * Boolean expanded state. A subclass implements the setters; the getters return the stored values,
 * which are null until set. The views are final and fixed at construction, so callers can reach
 * them directly without going through the bindable values.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageCameraHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.briratia.hau.food.core.view.ChevronView listStorageCamerasHeaderArrow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout listStorageCamerasHeaderButton;

  @NonNull
  public final com.airbnb.epoxy.Carousel listStorageCamerasHeaderCarousel;

  /**
   * This holds a ChevronView.Direction value and may be null before any setter runs.
   */
  @Bindable
  protected com.briratia.hau.food.core.view.ChevronView.Direction mArrowDirection;

  /**
   * This is boxed so an unset state stays null rather than false.
   */
  @Bindable
  protected java.lang.Boolean mIsExpanded;

  /**
   * A subclass must pass the views in this order: arrow, button, carousel.
   */
  protected ListStorageCameraHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.briratia.hau.food.core.view.ChevronView listStorageCamerasHeaderArrow, androidx.constraintlayout.widget.ConstraintLayout listStorageCamerasHeaderButton, com.airbnb.epoxy.Carousel listStorageCamerasHeaderCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listStorageCamerasHeaderArrow = listStorageCamerasHeaderArrow;
    this.listStorageCamerasHeaderButton = listStorageCamerasHeaderButton;
    this.listStorageCamerasHeaderCarousel = listStorageCamerasHeaderCarousel;
  }

  public abstract void setArrowDirection(@Nullable com.briratia.hau.food.core.view.ChevronView.Direction arrowDirection);

  @Nullable
  public com.briratia.hau.food.core.view.ChevronView.Direction getArrowDirection() {
    return mArrowDirection;
  }

  public abstract void setIsExpanded(@Nullable java.lang.Boolean isExpanded);

  @Nullable
  public java.lang.Boolean getIsExpanded() {
    return mIsExpanded;
  }
}
