/*
 * Describes one list row for an Epoxy controller that inflates the
 * list_storage_setting_header_household layout and pushes a single SpannableString into its
 * householdName data binding variable. Setters call onMutation before writing and return this, so
 * calls chain before addTo. After addTo, the pre-bind and post-bind hooks check that no setter
 * changed the model in the meantime. On rebind the two-argument setDataBindingVariables compares
 * against the previous model and sets the variable only when the text differs. equals and hashCode
 * compare the text and whether a bound listener exists, which is how the controller tells if the
 * row changed.
 */
package com.briratia.hau.hngry;

import android.text.SpannableString;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListStorageSettingHeaderHouseholdBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Only whether this listener is null takes part in equals and hashCode, so swapping one listener
   * for another does not make the model count as changed.
   */
  private OnModelBoundListener<ListStorageSettingHeaderHouseholdBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private SpannableString householdName;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so that the state checked later by
    // validateStateHasNotChangedSinceAdded is the state the model had when it was added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Fails with this message if a setter ran after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the check on the next line, so a listener that mutates this model
      // makes that check fail.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ListStorageSettingHeaderHouseholdBindingModel_ onBind(OnModelBoundListener<ListStorageSettingHeaderHouseholdBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // onMutation comes before the write so that changing an already added model is caught instead
    // of silently altering a row in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ListStorageSettingHeaderHouseholdBindingModel_ householdName(SpannableString householdName) {
    onMutation();
    this.householdName = householdName;
    return this;
  }

  @Override
  public ListStorageSettingHeaderHouseholdBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListStorageSettingHeaderHouseholdBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_header_household;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with this id, and that
    // becomes an exception so a mismatched layout fails on the first bind.
    if (!binding.setVariable(BR.householdName, householdName)) {
      throw new IllegalStateException("The attribute householdName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A null previous model or one of another class gives no values to compare, so every variable
    // is set again.
    if (!(previousModel instanceof ListStorageSettingHeaderHouseholdBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingHeaderHouseholdBindingModel_ that = (ListStorageSettingHeaderHouseholdBindingModel_) previousModel;
    // Null-safe comparison: "Home" to "Home" and null to null skip the set, while a change between
    // null and text, or to different text, re-sets the variable.
    if (householdName != null ? !householdName.equals(that.householdName) : that.householdName != null) binding.setVariable(BR.householdName, householdName);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageSettingHeaderHouseholdBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageSettingHeaderHouseholdBindingModel_ that = (ListStorageSettingHeaderHouseholdBindingModel_) o;
    // Listeners are compared only by whether each is null, never by identity.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (householdName != null ? !householdName.equals(that.householdName) : that.householdName != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // A null name adds 0, the same as the fixed terms above it.
    result = 31 * result + (householdName != null ? householdName.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bound listener is left out of the text.
    return "ListStorageSettingHeaderHouseholdBindingModel_{"
        + "householdName=" + householdName
        + "}" + super.toString();
  }
}
