/*
 * Describes one Epoxy list row that inflates the list_storage_search_header layout and passes a
 * single click listener, onInputChange, into its data binding. Each setter calls onMutation before
 * storing its value, and the pre-bind and post-bind checks compare the model against its state
 * when it was added to a controller. A fresh view gets every variable written. A rebind against an
 * earlier model of the same class rewrites the variable only when it went from set to unset or
 * back. equals and hashCode see listeners only as present or absent.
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

public class ListStorageSearchHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSearchHeaderBindingModelBuilder {
  /**
   * Optional callback run after each bind. It counts toward equality only by being null or not.
   */
  private OnModelBoundListener<ListStorageSearchHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Holds the caller's listener wrapped as a plain View.OnClickListener, or null when none was
   * set.
   */
  private View.OnClickListener onInputChange;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already registered with the controller when this
    // validation step runs.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Fails the bind if the model was changed after addTo, so the view never shows state the
    // controller did not diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check below, so a listener that changes this model makes that
      // check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListStorageSearchHeaderBindingModel_ onBind(OnModelBoundListener<ListStorageSearchHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the assignment so the library can refuse a change to a model already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ListStorageSearchHeaderBindingModel_ onInputChange(OnModelClickListener<ListStorageSearchHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onInputChange) {
    onMutation();
    // Wrapping adapts the model-aware callback to the View.OnClickListener type that the layout
    // variable takes. A null argument clears the field rather than wrapping null.
    this.onInputChange = onInputChange == null ? null : new WrappedEpoxyModelClickListener<>(onInputChange);
    return this;
  }

  @Override
  public ListStorageSearchHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListStorageSearchHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_search_header;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id. Throwing here makes
    // a layout without an onInputChange variable fail on the first bind.
    if (!binding.setVariable(BR.onInputChange, onInputChange)) {
      throw new IllegalStateException("The attribute onInputChange was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier model of this class to compare against, every variable is written in full.
    if (!(previousModel instanceof ListStorageSearchHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSearchHeaderBindingModel_ that = (ListStorageSearchHeaderBindingModel_) previousModel;
    // Only a switch between set and unset rewrites the variable. A different non-null listener
    // leaves the already bound one in place.
    if ((onInputChange == null) != (that.onInputChange == null)) binding.setVariable(BR.onInputChange, onInputChange);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageSearchHeaderBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageSearchHeaderBindingModel_ that = (ListStorageSearchHeaderBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onInputChange == null) != (that.onInputChange == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each step multiplies by 31, so even the zero terms shift the result. With super hash h and
    // no listeners the result is h·31⁵, and with only onInputChange set it is h·31⁵ + 1.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onInputChange != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only onInputChange here, then appends the superclass text.
    return "ListStorageSearchHeaderBindingModel_{"
        + "onInputChange=" + onInputChange
        + "}" + super.toString();
  }
}
