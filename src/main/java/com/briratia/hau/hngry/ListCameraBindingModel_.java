/*
 * Describes one camera row of an Epoxy list, shown with the list_camera layout through Android
 * data binding. Setters record a camera, status text, status text color, click listener and bind
 * callback, each calling onMutation first and returning this for chaining. The full
 * setDataBindingVariables writes all four layout variables and throws when the layout rejects one.
 * The overload taking a previous model writes only the values that differ from it. equals,
 * hashCode and toString cover the data fields by value and the listeners only by presence, and
 * handlePreBind and handlePostBind check that this state was not changed after addTo.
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

public class ListCameraBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListCameraBindingModelBuilder {
  /**
   * Callback run by handlePostBind with the model, holder and position; set through onBind.
   */
  private OnModelBoundListener<ListCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Holds the wrapped click callback, not the OnModelClickListener passed to clickListener.
   */
  private View.OnClickListener clickListener;
  private CameraDetails camera;
  private String cameraStatusText;
  /**
   * Boxed, so it can be null; equals, hashCode and the partial rebind all handle null explicitly.
   */
  private Integer cameraStatusTextColor;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListCameraBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListCameraBindingModel_ that = (ListCameraBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    // Data fields compare by value with null-safe checks, unlike the listeners above. For example,
    // two rows with equal CameraDetails but different status text are unequal.
    if (camera != null ? !camera.equals(that.camera) : that.camera != null) {
      return false;
    }
    if (cameraStatusText != null ? !cameraStatusText.equals(that.cameraStatusText) : that.cameraStatusText != null) {
      return false;
    }
    if (cameraStatusTextColor != null ? !cameraStatusTextColor.equals(that.cameraStatusTextColor) : that.cameraStatusTextColor != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_camera;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    // Data fields add their own hashes, or 0 when null, so changing the camera or status after
    // adding changes the value the bind checks compare.
    result = 31 * result + (camera != null ? camera.hashCode() : 0);
    result = 31 * result + (cameraStatusText != null ? cameraStatusText.hashCode() : 0);
    result = 31 * result + (cameraStatusTextColor != null ? cameraStatusTextColor.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Each variable is checked in turn, so the first id the layout rejects throws and the later
    // ones are not set.
    if (!binding.setVariable(25, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(19, camera)) {
      throw new IllegalStateException("The attribute camera was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(20, cameraStatusText)) {
      throw new IllegalStateException("The attribute cameraStatusText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(21, cameraStatusTextColor)) {
      throw new IllegalStateException("The attribute cameraStatusTextColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListCameraBindingModel_{"
        + "clickListener=" + clickListener
        + ", camera=" + camera
        + ", cameraStatusText=" + cameraStatusText
        + ", cameraStatusTextColor=" + cameraStatusTextColor
        + "}"
        + super.toString();
  }

  @Override
  public ListCameraBindingModel_ camera(CameraDetails camera) {
    onMutation();
    this.camera = camera;
    return this;
  }

  /**
   * Getter for the camera; the status text and color have no getters here.
   */
  public CameraDetails camera() {
    return this.camera;
  }

  @Override
  public ListCameraBindingModel_ cameraStatusText(String cameraStatusText) {
    onMutation();
    this.cameraStatusText = cameraStatusText;
    return this;
  }

  @Override
  public ListCameraBindingModel_ cameraStatusTextColor(Integer cameraStatusTextColor) {
    onMutation();
    this.cameraStatusTextColor = cameraStatusTextColor;
    return this;
  }

  @Override
  public ListCameraBindingModel_ clickListener(
      OnModelClickListener<ListCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wrapped into a View.OnClickListener the layout can use; null clears the listener.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so changes it makes to the model are reported against the
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListCameraBindingModel_ onBind(
      OnModelBoundListener<ListCameraBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListCameraBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, final EpoxyModel previousModel) {
    // A previous model of another type gives no values to compare, so every variable is bound with
    // the full checks.
    if (!(previousModel instanceof ListCameraBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListCameraBindingModel_ that = (ListCameraBindingModel_) previousModel;
    // Uses the same tests as equals: the listener by null-ness, the rest by value. For example, if
    // only cameraStatusText changed, only id 20 is written.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(25, clickListener);
    }
    if (camera != null ? !camera.equals(that.camera) : that.camera != null) {
      binding.setVariable(19, camera);
    }
    if (cameraStatusText != null ? !cameraStatusText.equals(that.cameraStatusText) : that.cameraStatusText != null) {
      binding.setVariable(20, cameraStatusText);
    }
    if (cameraStatusTextColor != null ? !cameraStatusTextColor.equals(that.cameraStatusTextColor) : that.cameraStatusTextColor != null) {
      binding.setVariable(21, cameraStatusTextColor);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Key form of id, declared on the builder interface; returns this type for chaining.
   */
  public ListCameraBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
