/*
 * Describes one chip-panel row in an Epoxy list. Callers set two nullable Boolean flags and an
 * optional bound listener through chained setters, then add the model to a controller. Binding
 * writes the flags into the list_chip_panel layout's data-binding variables. equals and hashCode
 * cover both flags but only whether a listener is present, which is how the controller tells
 * changed rows from unchanged ones. A rebind from an older model of this class writes only the
 * flags that differ. Any other rebind writes both flags, and a missing layout variable throws.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListChipPanelBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListChipPanelBindingModelBuilder {
  /**
   * Compared and hashed only by whether it is null, so two models holding different non-null
   * listeners still count as equal.
   */
  private OnModelBoundListener<ListChipPanelBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private Boolean isSingleSelection_Boolean;
  private Boolean hasBottomMargin_Boolean;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first. addWithDebugValidation then records the model so the pre- and
    // post-bind checks can compare it against its state when it was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    };
    if(!(o instanceof ListChipPanelBindingModel_)) {
      return false;
    };
    if(!super.equals(o)) {
      return false;
    };
    ListChipPanelBindingModel_ that = (ListChipPanelBindingModel_)o;
    if((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    };
    // Null-safe comparison: two null flags match, but null and FALSE do not.
    if(this.isSingleSelection_Boolean != null ? !this.isSingleSelection_Boolean.equals(that.isSingleSelection_Boolean) : that.isSingleSelection_Boolean != null) {
      return false;
    };
    if(hasBottomMargin_Boolean != null ? !hasBottomMargin_Boolean.equals(that.hasBottomMargin_Boolean) : that.hasBottomMargin_Boolean != null) {
      return false;
    };
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_chip_panel;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. The listener adds 1 or 0, and each flag adds its Boolean hash or 0, so equal
    // models always give equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (isSingleSelection_Boolean != null ? isSingleSelection_Boolean.hashCode() : 0);
    result = 31 * result + (hasBottomMargin_Boolean != null ? hasBottomMargin_Boolean.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with this id, and the full bind
    // treats that as an error. The diffing overload below uses the same ids but ignores the return
    // value.
    if (!binding.setVariable(91, isSingleSelection_Boolean)) {
      throw new IllegalStateException("The attribute isSingleSelection was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(50, hasBottomMargin_Boolean)) {
      throw new IllegalStateException("The attribute hasBottomMargin was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListChipPanelBindingModel_{"
        + "isSingleSelection=" + isSingleSelection_Boolean
        + ", hasBottomMargin=" + hasBottomMargin_Boolean
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the state check, so if a listener edits this model during the bind,
    // that check reports it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    };
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder object,
      int position) {
    // Fails if any setter changed the model after it was added to the controller. The message
    // names the stage at which the change was found.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public ListChipPanelBindingModel_ isSingleSelection(Boolean isSingleSelection) {
    // onMutation runs before the field changes so the base model can refuse edits to a model that
    // is already added. Returning this allows chaining.
    onMutation();
    this.isSingleSelection_Boolean = isSingleSelection;
    return this;
  }

  @Override
  public ListChipPanelBindingModel_ hasBottomMargin(Boolean hasBottomMargin) {
    onMutation();
    this.hasBottomMargin_Boolean = hasBottomMargin;
    return this;
  }

  @Override
  public ListChipPanelBindingModel_ onBind(
      OnModelBoundListener<ListChipPanelBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ListChipPanelBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListChipPanelBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no previous model of this class there is nothing to diff against, so every variable
    // goes through the checked full bind.
    if (!(previousModel instanceof ListChipPanelBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListChipPanelBindingModel_ that = (ListChipPanelBindingModel_) previousModel;
    // Example: the previous model holds TRUE and null, the current one TRUE and FALSE. This test
    // finds no change; the next finds null against FALSE, so only variable 50 is set.
    if(this.isSingleSelection_Boolean != null ? !this.isSingleSelection_Boolean.equals(that.isSingleSelection_Boolean) : that.isSingleSelection_Boolean != null) {
      binding.setVariable(91, this.isSingleSelection_Boolean);
    };
    if(hasBottomMargin_Boolean != null ? !hasBottomMargin_Boolean.equals(that.hasBottomMargin_Boolean) : that.hasBottomMargin_Boolean != null) {
      binding.setVariable(50, this.hasBottomMargin_Boolean);
    };
  }

}
