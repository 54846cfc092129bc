/*
 * Backs a list row for one camera and adds chainable setters for the camera details, an Android
 * Context and two callbacks that receive the camera. Every setter calls onMutation first, so a
 * change made after the model is added to a controller is caught. The camera and context are
 * written straight into inherited fields, while the callbacks go through the parent's setters.
 * equals and hashCode cover all four values plus whether a bound listener is set, so a new Context
 * or callback instance counts as a change during diffing.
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
import kotlin.jvm.functions.Function1;

public class StorageCameraEpoxyModel_ extends StorageCameraEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only this listener's presence takes part in equality and hashing; its identity does not.
   */
  private OnModelBoundListener<StorageCameraEpoxyModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public StorageCameraEpoxyModel_ camera(CameraDetails camera) {
    onMutation();
    // Assigned directly to the inherited field, so no parent setter logic runs. onMutation above
    // is the only guard.
    this.camera = camera;
    return this;
  }

  public StorageCameraEpoxyModel_ context(Context context) {
    onMutation();
    // The context takes part in equals, so passing a different Context instance with the same
    // camera makes the model differ and rebinds the row.
    this.context = context;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof StorageCameraEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    StorageCameraEpoxyModel_ that = (StorageCameraEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (camera != null ? !camera.equals(that.camera) : that.camera != null) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (getOnViewTapped() != null ? !getOnViewTapped().equals(that.getOnViewTapped()) : that.getOnViewTapped() != null) {
      return false;
    }
    // Both callbacks are compared with equals; a fresh function object that is not equal to the
    // old one marks the model as changed.
    if (getOnSoftwareUpdatingTapped() != null ? !getOnSoftwareUpdatingTapped().equals(that.getOnSoftwareUpdatingTapped()) : that.getOnSoftwareUpdatingTapped() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    // With no listener and super hash h, result here is h times 31 to the fourth power before the
    // camera term is added.
    result = 31 * result + (camera != null ? camera.hashCode() : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (getOnViewTapped() != null ? getOnViewTapped().hashCode() : 0);
    result = 31 * result + (getOnSoftwareUpdatingTapped() != null ? getOnSoftwareUpdatingTapped().hashCode() : 0);
    return result;
  }

  public StorageCameraEpoxyModel_ onSoftwareUpdatingTapped(
      Function1<? super CameraDetails, Unit> onSoftwareUpdatingTapped) {
    onMutation();
    super.setOnSoftwareUpdatingTapped(onSoftwareUpdatingTapped);
    return this;
  }

  public StorageCameraEpoxyModel_ onViewTapped(
      Function1<? super CameraDetails, Unit> onViewTapped) {
    onMutation();
    super.setOnViewTapped(onViewTapped);
    return this;
  }

  @Override
  public String toString() {
    // Neither callback is printed, so the text shows only the camera and context values.
    return "StorageCameraEpoxyModel_{"
        + "camera=" + camera
        + ", context=" + context
        + "}" + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // Runs after the optional listener, so a listener that mutates this model during bind is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public StorageCameraEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Unlike id(long), this is not an override. It lets a string key set the id while still
   * returning this subtype for chaining.
   */
  public StorageCameraEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
}
