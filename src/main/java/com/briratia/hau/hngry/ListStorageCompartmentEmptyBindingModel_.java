/*
 * Describes a placeholder row with no data of its own, shown with the
 * list_storage_compartment_empty layout. Its only state is an optional bound listener. Like the
 * other list models, it registers for debug checks when added to a controller, checks its state
 * before and after each bind, and calls the bound listener after binding.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListStorageCompartmentEmptyBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageCompartmentEmptyBindingModelBuilder {
  /**
   * Read by equals, hashCode and handlePostBind; while it is null, binding calls no listener.
   */
  private OnModelBoundListener<ListStorageCompartmentEmptyBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageCompartmentEmptyBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageCompartmentEmptyBindingModel_ that = (ListStorageCompartmentEmptyBindingModel_) o;
    // Besides superclass state, only the listener's presence is compared, so two instances differ
    // only through the superclass, such as their id, or when exactly one of them holds a listener.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_compartment_empty;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: the listener contributes 1 or 0, so equal instances produce the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  /**
   * The layout takes no variables, so nothing is set and there is no missing-variable check to
   * fail.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public String toString() {
    return "ListStorageCompartmentEmptyBindingModel_{"
        +
        "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // Calls the optional listener first, then checks that nothing changed the model during the
    // bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    // Fails if a change reached the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListStorageCompartmentEmptyBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListStorageCompartmentEmptyBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another class goes through the full bind above; a previous model of this
    // class has nothing to update.
    if (!(previousModel instanceof ListStorageCompartmentEmptyBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageCompartmentEmptyBindingModel_ that = (ListStorageCompartmentEmptyBindingModel_) previousModel;
  }
}
