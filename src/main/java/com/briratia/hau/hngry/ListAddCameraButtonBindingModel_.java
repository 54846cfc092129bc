/*
 * Describes one Epoxy list row whose only bound data is a click listener, shown with the
 * list_add_camera_button layout through Android data binding. The clickListener setter wraps the
 * model callback into a View.OnClickListener. Both setDataBindingVariables overloads push that
 * listener into the binding; the second does so only when it changed from a previous model. After
 * addTo, handlePreBind and handlePostBind check that the model's state has not changed. equals and
 * hashCode see each listener only as present or absent.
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

public class ListAddCameraButtonBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListAddCameraButtonBindingModelBuilder {
  /**
   * This class has no setter for it, and handlePostBind skips it while it is null.
   */
  private OnModelBoundListener<ListAddCameraButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded calls notice a model changed after
    // adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListAddCameraButtonBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListAddCameraButtonBindingModel_ that = (ListAddCameraButtonBindingModel_) o;
    // Listeners compare only by null-ness, so models holding different non-null listeners are
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_add_camera_button;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // For example, with super.hashCode() 0, no bound listener and a click listener set, each step
    // stays 0 until the last adds 1, giving 1.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the layout's binding rejects variable id 25, so a layout lacking it fails on the
    // first full bind.
    if (!binding.setVariable(25, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListAddCameraButtonBindingModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public ListAddCameraButtonBindingModel_ clickListener(
      OnModelClickListener<ListAddCameraButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      // Wrapping gives the layout a View.OnClickListener; null clears it.
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the callback, so a callback that mutates the model is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListAddCameraButtonBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, final EpoxyModel previousModel) {
    if (!(previousModel instanceof ListAddCameraButtonBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListAddCameraButtonBindingModel_ that = (ListAddCameraButtonBindingModel_) previousModel;
    // Rebinds only on a change between null and non-null, the same test equals uses.
    if ((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(25, clickListener);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListAddCameraButtonBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
