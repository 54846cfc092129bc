/*
 * Describes a selectable option row for an Epoxy controller: it binds a title, a boxed selection
 * flag and a click listener into the list_storage_setting_option_selectable_item layout. Setters
 * go through onMutation and return this. Each setter overrides the builder interface, so callers
 * can also use the model through that interface. After addTo, the pre-bind and post-bind hooks
 * check that nothing changed since the model was added. On rebind, only values that differ from
 * the previous model are pushed into the binding. equals and hashCode use the title and flag
 * values but only whether each listener is null.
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

public class ListStorageSettingOptionSelectableItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSettingOptionSelectableItemBindingModelBuilder {
  private OnModelBoundListener<ListStorageSettingOptionSelectableItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private String title;
  private Boolean isSelected;
  /**
   * Stored as a plain View.OnClickListener so the layout can attach it directly, whatever listener
   * type the setter received.
   */
  private View.OnClickListener onSelectItemListener;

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
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ListStorageSettingOptionSelectableItemBindingModel_ onBind(OnModelBoundListener<ListStorageSettingOptionSelectableItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListStorageSettingOptionSelectableItemBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ListStorageSettingOptionSelectableItemBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  @Override
  public ListStorageSettingOptionSelectableItemBindingModel_ onSelectItemListener(OnModelClickListener<ListStorageSettingOptionSelectableItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onSelectItemListener) {
    onMutation();
    // The wrapper turns the model-aware listener into a View.OnClickListener, and null clears the
    // listener instead of wrapping it.
    this.onSelectItemListener = onSelectItemListener == null ? null : new WrappedEpoxyModelClickListener<>(onSelectItemListener);
    return this;
  }

  @Override
  public ListStorageSettingOptionSelectableItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListStorageSettingOptionSelectableItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_option_selectable_item;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are set in the order title, isSelected, onSelectItemListener, and the first one
    // the layout lacks throws, so later ones are not set.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onSelectItemListener, onSelectItemListener)) {
      throw new IllegalStateException("The attribute onSelectItemListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListStorageSettingOptionSelectableItemBindingModel_)) {
      // Without a previous model of this class, all three variables are bound in full.
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingOptionSelectableItemBindingModel_ that = (ListStorageSettingOptionSelectableItemBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) binding.setVariable(BR.title, title);
    // isSelected is a Boolean, so null and false count as different and a change between them
    // re-sets the variable.
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) binding.setVariable(BR.isSelected, isSelected);
    // Only null-ness is compared: replacing one non-null listener with another leaves the binding
    // variable as it was.
    if ((onSelectItemListener == null) != (that.onSelectItemListener == null)) binding.setVariable(BR.onSelectItemListener, onSelectItemListener);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageSettingOptionSelectableItemBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageSettingOptionSelectableItemBindingModel_ that = (ListStorageSettingOptionSelectableItemBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) return false;
    // Same null-only rule as above, so two rows differing only in which listener they hold are
    // equal.
    if ((onSelectItemListener == null) != (that.onSelectItemListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    // Adds 1 or 0 for the listener, keeping hashCode consistent with the null-only check in
    // equals.
    result = 31 * result + (onSelectItemListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the wrapped listener's default text, not the listener the caller passed in.
    return "ListStorageSettingOptionSelectableItemBindingModel_{"
        + "title=" + title
        + ", isSelected=" + isSelected
        + ", onSelectItemListener=" + onSelectItemListener
        + "}" + super.toString();
  }
}
