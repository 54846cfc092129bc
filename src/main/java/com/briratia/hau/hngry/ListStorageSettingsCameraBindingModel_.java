/*
 * Describes a camera row for an Epoxy controller: it binds CameraDetails, a battery level string,
 * a boxed text colour and a click listener into the list_storage_settings_camera layout. Setters
 * call onMutation and return this for chaining. camera() also lets callers read back the bound
 * camera. After addTo, the bind hooks check that the model was not changed since it was added. On
 * rebind only fields that differ from the previous model are re-set. equals and hashCode compare
 * the camera, level and colour by value and the two listeners only by whether they are null.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.briratia.hau.food.feature.camera.repository.CameraDetails;

public class ListStorageSettingsCameraBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<ListStorageSettingsCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Compared through CameraDetails.equals and hashCode, so those decide when this row counts as
   * changed.
   */
  private CameraDetails camera;
  private String batteryLevel;
  /**
   * Boxed, so null is a distinct value from any colour int and is passed to the layout as null.
   */
  private Integer batteryLevelTextColor;
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the optional listener, so a listener that mutates this model triggers this
    // failure.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ListStorageSettingsCameraBindingModel_ onBind(OnModelBoundListener<ListStorageSettingsCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ListStorageSettingsCameraBindingModel_ camera(CameraDetails camera) {
    onMutation();
    this.camera = camera;
    return this;
  }

  /**
   * The only field with a read accessor, so callers can tell which camera a row holds.
   */
  public CameraDetails camera() {
    return camera;
  }

  public ListStorageSettingsCameraBindingModel_ batteryLevel(String batteryLevel) {
    onMutation();
    this.batteryLevel = batteryLevel;
    return this;
  }

  public ListStorageSettingsCameraBindingModel_ batteryLevelTextColor(Integer batteryLevelTextColor) {
    onMutation();
    this.batteryLevelTextColor = batteryLevelTextColor;
    return this;
  }

  public ListStorageSettingsCameraBindingModel_ clickListener(OnModelClickListener<ListStorageSettingsCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A non-null listener is wrapped into a View.OnClickListener for the layout, and null clears
    // it.
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  @Override
  public ListStorageSettingsCameraBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListStorageSettingsCameraBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_settings_camera;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // The four variables are set in declaration order, and the first one missing from the layout
    // throws before the rest are set.
    if (!binding.setVariable(BR.camera, camera)) {
      throw new IllegalStateException("The attribute camera was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.batteryLevel, batteryLevel)) {
      throw new IllegalStateException("The attribute batteryLevel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.batteryLevelTextColor, batteryLevelTextColor)) {
      throw new IllegalStateException("The attribute batteryLevelTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListStorageSettingsCameraBindingModel_)) {
      // A null previous model or one of another class means nothing can be reused, so every
      // variable is bound again.
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingsCameraBindingModel_ that = (ListStorageSettingsCameraBindingModel_) previousModel;
    // Re-sets the camera whenever CameraDetails.equals reports a difference, or when exactly one
    // side is null.
    if (camera != null ? !camera.equals(that.camera) : that.camera != null) binding.setVariable(BR.camera, camera);
    if (batteryLevel != null ? !batteryLevel.equals(that.batteryLevel) : that.batteryLevel != null) binding.setVariable(BR.batteryLevel, batteryLevel);
    // Integer.equals compares values, so the same colour in two boxed objects skips the set.
    if (batteryLevelTextColor != null ? !batteryLevelTextColor.equals(that.batteryLevelTextColor) : that.batteryLevelTextColor != null) binding.setVariable(BR.batteryLevelTextColor, batteryLevelTextColor);
    // The click listener is re-set only when it goes from null to non-null or back, never when one
    // non-null listener replaces another.
    if ((clickListener == null) != (that.clickListener == null)) binding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageSettingsCameraBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageSettingsCameraBindingModel_ that = (ListStorageSettingsCameraBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (camera != null ? !camera.equals(that.camera) : that.camera != null) return false;
    if (batteryLevel != null ? !batteryLevel.equals(that.batteryLevel) : that.batteryLevel != null) return false;
    if (batteryLevelTextColor != null ? !batteryLevelTextColor.equals(that.batteryLevelTextColor) : that.batteryLevelTextColor != null) return false;
    // Listener identity is ignored here, matching the check on rebind.
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (camera != null ? camera.hashCode() : 0);
    result = 31 * result + (batteryLevel != null ? batteryLevel.hashCode() : 0);
    result = 31 * result + (batteryLevelTextColor != null ? batteryLevelTextColor.hashCode() : 0);
    // 1 or 0 for the listener keeps equal models at equal hash codes.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the model's own fields, then appends the base class text.
    return "ListStorageSettingsCameraBindingModel_{"
        + "camera=" + camera
        + ", batteryLevel=" + batteryLevel
        + ", batteryLevelTextColor=" + batteryLevelTextColor
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
