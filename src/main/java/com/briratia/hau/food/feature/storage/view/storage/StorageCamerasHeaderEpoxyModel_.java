/*
 * Adds chainable setters, value equality and bind-time checks to the storage cameras header model
 * so an EpoxyController can diff it and catch late changes. Each setter calls onMutation before
 * storing its value and returns this for chaining. Some setters write a field directly and others
 * go through the parent's setter. addTo registers the model and records its state for debug
 * validation, and handlePreBind and handlePostBind later compare that record with the current
 * hashCode, so every property has to be set before the model is added. equals and hashCode cover
 * the same properties in the same order, and both diffing and the change check rely on that.
 */
package com.briratia.hau.food.feature.storage.view.storage;

import android.content.Context;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.briratia.hau.food.feature.camera.repository.CameraDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class StorageCamerasHeaderEpoxyModel_ extends StorageCamerasHeaderEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, StorageCamerasHeaderEpoxyModelBuilder {
  /**
   * Optional callback run after each bind. Equality and hashing look only at whether it is set,
   * never at which instance it is.
   */
  private OnModelBoundListener<StorageCamerasHeaderEpoxyModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Calls the parent first so the model is added, then addWithDebugValidation, which records the
   * state that the bind-time checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StorageCamerasHeaderEpoxyModel_)) return false;
    // Lets the parent compare its own base state, such as the id, before this model's properties
    // are checked; an instance of a subclass also passes the instanceof test above.
    if (!super.equals(o)) return false;
    StorageCamerasHeaderEpoxyModel_ that = (StorageCamerasHeaderEpoxyModel_) o;
    // Counts only whether the bound listener is present, matching the 1-or-0 term in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if (context != null ? !context.equals(that.context) : that.context != null) return false;
    // Callbacks are compared with their own equals, so passing a new callback instance that is not
    // equal to the old one makes the two models differ and leads to a rebind.
    if (onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null) return false;
    if (onPromotionActionClicked != null ? !onPromotionActionClicked.equals(that.onPromotionActionClicked) : that.onPromotionActionClicked != null) return false;
    if (onCodeClicked != null ? !onCodeClicked.equals(that.onCodeClicked) : that.onCodeClicked != null) return false;
    if (onCameraImageTapped != null ? !onCameraImageTapped.equals(that.onCameraImageTapped) : that.onCameraImageTapped != null) return false;
    if (onSoftwareUpdatingTapped != null ? !onSoftwareUpdatingTapped.equals(that.onSoftwareUpdatingTapped) : that.onSoftwareUpdatingTapped != null) return false;
    // The size values are read through getters because the setters below store them in the parent.
    if (getHorizontalMarginExpanded() != that.getHorizontalMarginExpanded()) return false;
    if (getHorizontalMarginCollapsed() != that.getHorizontalMarginCollapsed()) return false;
    if (getHorizontalPaddingExpanded() != that.getHorizontalPaddingExpanded()) return false;
    if (getHorizontalPaddingCollapsed() != that.getHorizontalPaddingCollapsed()) return false;
    if (getHeightExpanded() != that.getHeightExpanded()) return false;
    if (getHeightCollapsed() != that.getHeightCollapsed()) return false;
    if (getWidthExpanded() != that.getWidthExpanded()) return false;
    if (getWidthCollapsed() != that.getWidthCollapsed()) return false;
    if (getPromotionHeight() != that.getPromotionHeight()) return false;
    if (getPromotionWideWidth() != that.getPromotionWideWidth()) return false;
    if (getPromotionNarrowWidth() != that.getPromotionNarrowWidth()) return false;
    if (getPromotionNarrowHeight() != that.getPromotionNarrowHeight()) return false;
    if (getShouldAnimate() != that.getShouldAnimate()) return false;
    if (onAnimationFinished != null ? !onAnimationFinished.equals(that.onAnimationFinished) : that.onAnimationFinished != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each property in as 31 * result + term, in the same order as equals. For example, with
    // a parent hash of 7 and a listener set, the first step gives 31 * 7 + 1 = 218. Int overflow
    // simply wraps, which keeps the result deterministic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Fixed slots for the listener kinds this model does not use
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
    result = 31 * result + (onPromotionActionClicked != null ? onPromotionActionClicked.hashCode() : 0);
    result = 31 * result + (onCodeClicked != null ? onCodeClicked.hashCode() : 0);
    result = 31 * result + (onCameraImageTapped != null ? onCameraImageTapped.hashCode() : 0);
    result = 31 * result + (onSoftwareUpdatingTapped != null ? onSoftwareUpdatingTapped.hashCode() : 0);
    result = 31 * result + getHorizontalMarginExpanded();
    result = 31 * result + getHorizontalMarginCollapsed();
    result = 31 * result + getHorizontalPaddingExpanded();
    result = 31 * result + getHorizontalPaddingCollapsed();
    result = 31 * result + getHeightExpanded();
    result = 31 * result + getHeightCollapsed();
    result = 31 * result + getWidthExpanded();
    result = 31 * result + getWidthCollapsed();
    result = 31 * result + getPromotionHeight();
    result = 31 * result + getPromotionWideWidth();
    result = 31 * result + getPromotionNarrowWidth();
    result = 31 * result + getPromotionNarrowHeight();
    // The boolean adds 1 or 0, so flipping shouldAnimate after the model is added changes the hash
    // and is reported by the bind checks.
    result = 31 * result + (getShouldAnimate() ? 1 : 0);
    result = 31 * result + (onAnimationFinished != null ? onAnimationFinished.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data and size values but none of the callbacks, and appends the parent's string
    // after the closing brace.
    return "StorageCamerasHeaderEpoxyModel_{" +
        "model=" + model +
        ", context=" + context +
        ", horizontalMarginExpanded=" + getHorizontalMarginExpanded() +
        ", horizontalMarginCollapsed=" + getHorizontalMarginCollapsed() +
        ", horizontalPaddingExpanded=" + getHorizontalPaddingExpanded() +
        ", horizontalPaddingCollapsed=" + getHorizontalPaddingCollapsed() +
        ", heightExpanded=" + getHeightExpanded() +
        ", heightCollapsed=" + getHeightCollapsed() +
        ", widthExpanded=" + getWidthExpanded() +
        ", widthCollapsed=" + getWidthCollapsed() +
        ", promotionHeight=" + getPromotionHeight() +
        ", promotionWideWidth=" + getPromotionWideWidth() +
        ", promotionNarrowWidth=" + getPromotionNarrowWidth() +
        ", promotionNarrowHeight=" + getPromotionNarrowHeight() +
        ", shouldAnimate=" + getShouldAnimate() +
        "}" + super.toString();
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ id(long id) {
    // Returns this as the concrete type so an id call can be chained with the setters below.
    super.id(id);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ model(StoragePromotionalModel model) {
    // onMutation runs before the write so Epoxy can reject a change to a model that has already
    // been added to a controller.
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ context(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ onViewClicked(Function0<Unit> onViewClicked) {
    onMutation();
    this.onViewClicked = onViewClicked;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ onPromotionActionClicked(
      Function1<? super String, Unit> onPromotionActionClicked) {
    onMutation();
    this.onPromotionActionClicked = onPromotionActionClicked;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ onCodeClicked(
      Function1<? super String, Unit> onCodeClicked) {
    onMutation();
    this.onCodeClicked = onCodeClicked;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ onCameraImageTapped(
      Function1<? super CameraDetails, Unit> onCameraImageTapped) {
    onMutation();
    this.onCameraImageTapped = onCameraImageTapped;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ onSoftwareUpdatingTapped(
      Function1<? super CameraDetails, Unit> onSoftwareUpdatingTapped) {
    onMutation();
    this.onSoftwareUpdatingTapped = onSoftwareUpdatingTapped;
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ horizontalMarginExpanded(int horizontalMarginExpanded) {
    onMutation();
    // Stores the value through the parent's setter rather than a field here, and the getters used
    // by equals and hashCode read it back from there.
    super.setHorizontalMarginExpanded(horizontalMarginExpanded);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ horizontalMarginCollapsed(
      int horizontalMarginCollapsed) {
    onMutation();
    super.setHorizontalMarginCollapsed(horizontalMarginCollapsed);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ horizontalPaddingExpanded(
      int horizontalPaddingExpanded) {
    onMutation();
    super.setHorizontalPaddingExpanded(horizontalPaddingExpanded);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ horizontalPaddingCollapsed(
      int horizontalPaddingCollapsed) {
    onMutation();
    super.setHorizontalPaddingCollapsed(horizontalPaddingCollapsed);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ heightExpanded(int heightExpanded) {
    onMutation();
    super.setHeightExpanded(heightExpanded);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ heightCollapsed(int heightCollapsed) {
    onMutation();
    super.setHeightCollapsed(heightCollapsed);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ widthExpanded(int widthExpanded) {
    onMutation();
    super.setWidthExpanded(widthExpanded);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ widthCollapsed(int widthCollapsed) {
    onMutation();
    super.setWidthCollapsed(widthCollapsed);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ promotionHeight(int promotionHeight) {
    onMutation();
    super.setPromotionHeight(promotionHeight);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ promotionWideWidth(int promotionWideWidth) {
    onMutation();
    super.setPromotionWideWidth(promotionWideWidth);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ promotionNarrowWidth(int promotionNarrowWidth) {
    onMutation();
    super.setPromotionNarrowWidth(promotionNarrowWidth);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ promotionNarrowHeight(int promotionNarrowHeight) {
    onMutation();
    super.setPromotionNarrowHeight(promotionNarrowHeight);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ shouldAnimate(boolean shouldAnimate) {
    onMutation();
    super.setShouldAnimate(shouldAnimate);
    return this;
  }

  @Override
  public StorageCamerasHeaderEpoxyModel_ onAnimationFinished(Function0<Unit> onAnimationFinished) {
    onMutation();
    this.onAnimationFinished = onAnimationFinished;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Before binding, the current hashCode must still match the one recorded in addTo. Any setter
    // called in between makes this check fail with the given message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the second check, so a listener that changes the model during
    // binding is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    // Adds nothing of its own and leaves unbinding to the parent.
    super.unbind(holder);
  }
}
