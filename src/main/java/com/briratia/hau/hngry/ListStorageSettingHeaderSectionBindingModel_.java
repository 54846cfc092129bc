/*
 * Describes one header row of a data-bound list: a single title string that is pushed into the
 * list_storage_setting_header_section layout when the row is bound. Setters return this so calls
 * chain. addTo records the model's state when it joins a controller, and the pre- and post-bind
 * hooks then check that the state stayed the same through binding. A full bind sets the title and
 * throws if the layout lacks it; a diff bind against a previous model of this class resets the
 * title only if it changed.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListStorageSettingHeaderSectionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSettingHeaderSectionBindingModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode use only whether it is set.
   */
  private OnModelBoundListener<ListStorageSettingHeaderSectionBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private String title;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add so the state at insertion is captured for the bind-time checks to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListStorageSettingHeaderSectionBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListStorageSettingHeaderSectionBindingModel_ that = (ListStorageSettingHeaderSectionBindingModel_) o;
    // Listeners are compared by presence only, so two models holding different non-null listeners
    // still count as equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_header_section;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These zero terms are the same for every model, so the hash rests on super's hash, listener
    // presence and title, the same fields equals checks.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no matching variable, and throwing here
    // exposes a layout/model mismatch at first bind instead of leaving the title blank.
    if (!binding.setVariable(163, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListStorageSettingHeaderSectionBindingModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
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
  public ListStorageSettingHeaderSectionBindingModel_ title(String title) {
    // A title set after the model was added makes the later bind-time checks fail with their
    // messages.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ListStorageSettingHeaderSectionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    if (!(previousModel instanceof ListStorageSettingHeaderSectionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingHeaderSectionBindingModel_ that = (ListStorageSettingHeaderSectionBindingModel_) previousModel;
    // Previous "Storage" and new "Storage" skip this call, while previous null and new "Storage"
    // make it; here the return value of setVariable goes unchecked.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(163, this.title);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  public ListStorageSettingHeaderSectionBindingModel_ id(
      CharSequence idCharSequence) {
    super.id(idCharSequence);
    return this;
  }
}
