/*
 * Describes a footer row of a data-bound list that shows one text string from the
 * list_storage_setting_option_footer layout. The text setter stores the value and returns this for
 * chaining. addTo records the state at insertion, and both bind hooks compare against it and throw
 * on change. The full bind sets the text variable and throws if the layout lacks it, while the
 * diff bind resets it only when it differs from the previous model's.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListStorageSettingOptionFooterBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSettingOptionFooterBindingModelBuilder {
  private OnModelBoundListener<ListStorageSettingOptionFooterBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * May be null; equals and the rebind diff treat null as matching only null.
   */
  private String text;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Captures the state at insertion so the pre- and post-bind checks have a baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListStorageSettingOptionFooterBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListStorageSettingOptionFooterBindingModel_ that = (ListStorageSettingOptionFooterBindingModel_) o;
    // Only the presence of a bound listener is compared, never which listener it is.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (text != null ? !text.equals(that.text) : that.text != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_option_footer;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    // These fixed zero terms do not vary between models, so text, listener presence and super's
    // hash decide the result.
    result = 31 * result + 0;
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A false result means the layout has no variable for this id, and the model stops with an
    // exception rather than binding without its text.
    if (!binding.setVariable(159, text)) {
      throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListStorageSettingOptionFooterBindingModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The callback sees the freshly bound view; the check that follows throws if the callback or
      // the bind altered the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      DataBindingHolder dataBinding, int position) {
    // Detects a setter call made between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListStorageSettingOptionFooterBindingModel_ text(String text) {
    // Setting text after the model was added trips the bind-time state checks.
    onMutation();
    this.text = text;
    return this;
  }

  @Override
  public ListStorageSettingOptionFooterBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // Diffing needs a previous footer model; otherwise the full, checked bind runs.
    if (!(previousModel instanceof ListStorageSettingOptionFooterBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingOptionFooterBindingModel_ that = (ListStorageSettingOptionFooterBindingModel_) previousModel;
    // Previous "Done" and new "Done" skip the call, previous "Done" and new null reset it to null.
    if (text != null ? !text.equals(that.text) : that.text != null) {
      binding.setVariable(159, this.text);
    }
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  public ListStorageSettingOptionFooterBindingModel_ id(
      CharSequence idCharSequence) {
    super.id(idCharSequence);
    return this;
  }
}
