/*
 * Describes a list row using the list_storage_camera_deeplink layout, whose only bound value is a
 * button click listener. The setter stores the listener. The full bind pushes it into the layout's
 * binding and throws if the layout has no such variable, while the bind against an earlier model
 * of this class pushes it only when it changed between null and non-null. equals and hashCode use
 * the listener's null-ness alone, and the pre-bind and post-bind hooks check that the model was
 * not changed after being added to a controller.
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

public class ListStorageCameraDeeplinkBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageCameraDeeplinkBindingModelBuilder {
  private OnModelBoundListener<ListStorageCameraDeeplinkBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private View.OnClickListener onButtonClick;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the checks in handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  /**
   * Only null-ness is compared, so two models holding different non-null listeners are equal, and
   * a new listener instance alone does not make Epoxy see a changed row.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListStorageCameraDeeplinkBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListStorageCameraDeeplinkBindingModel_ that = (ListStorageCameraDeeplinkBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_camera_deeplink;
  }

  /**
   * Example: with base hash h, no bound callback and a listener set, the result is 31^5*h + 1 in
   * wrapping int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three constant slots that always contribute 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onButtonClick != null ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Unlike the partial bind, this path throws when setVariable reports that the layout has no
    // matching variable.
    if (!binding.setVariable(118, onButtonClick)) {
      throw new IllegalStateException("The attribute onButtonClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListStorageCameraDeeplinkBindingModel_{"
        + "onButtonClick=" + onButtonClick
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListStorageCameraDeeplinkBindingModel_ onButtonClick(View.OnClickListener onButtonClick) {
    // onMutation runs before the write so Epoxy can report a change to a model already added. The
    // listener is stored as given, without wrapping.
    onMutation();
    this.onButtonClick = onButtonClick;
    return this;
  }

  @Override
  public ListStorageCameraDeeplinkBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class gives no values to compare against, so every variable is
    // set.
    if (!(previousModel instanceof ListStorageCameraDeeplinkBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageCameraDeeplinkBindingModel_ that = (ListStorageCameraDeeplinkBindingModel_) previousModel;
    if ((onButtonClick == null) != (that.onButtonClick == null)) {
      binding.setVariable(118, onButtonClick);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListStorageCameraDeeplinkBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
