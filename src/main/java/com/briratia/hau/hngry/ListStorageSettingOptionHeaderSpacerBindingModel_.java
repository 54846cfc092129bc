/*
 * Describes a spacer row of a data-bound list that holds no data of its own, only the
 * list_storage_setting_option_header_spacer layout and an id. Because it has no bound fields,
 * binding sets nothing on the layout, and two spacers are equal when super's comparison and the
 * presence of a bound listener match. addTo still records the state at insertion, and both bind
 * hooks check that the state has not changed, as the other row models do.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListStorageSettingOptionHeaderSpacerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSettingOptionHeaderSpacerBindingModelBuilder {
  /**
   * Optional callback after each bind; its presence is the one field this class adds to equals and
   * hashCode.
   */
  private OnModelBoundListener<ListStorageSettingOptionHeaderSpacerBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the insertion state that handlePreBind and handlePostBind compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListStorageSettingOptionHeaderSpacerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListStorageSettingOptionHeaderSpacerBindingModel_ that = (ListStorageSettingOptionHeaderSpacerBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_option_header_spacer;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With no data fields, only listener presence and the fixed zero terms follow super's hash, so
    // all spacers with equal base state hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public String toString() {
    return "ListStorageSettingOptionHeaderSpacerBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback runs after the empty bind; the following check throws if it altered the
      // model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      DataBindingHolder dataBinding, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // Any previous model, of this class or not, leads to no variable being set, since both paths
    // have nothing to bind.
    if (!(previousModel instanceof ListStorageSettingOptionHeaderSpacerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingOptionHeaderSpacerBindingModel_ that = (ListStorageSettingOptionHeaderSpacerBindingModel_) previousModel;
  }

  @Override
  public ListStorageSettingOptionHeaderSpacerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  public ListStorageSettingOptionHeaderSpacerBindingModel_ id(
      CharSequence idCharSequence) {
    super.id(idCharSequence);
    return this;
  }
}
