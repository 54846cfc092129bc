/*
 * Describes an Epoxy list row that inflates list_storage_setting_footer_section and binds one
 * boxed Integer variable, lightBarHeight. The setter calls onMutation first, so the checks before
 * and after binding can detect a change made after the model was added to a controller. A fresh
 * view gets the variable written outright. A rebind against an earlier model of the same class
 * writes it only when the value differs. equals and hashCode compare the height by value and the
 * bind listener only by presence.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class ListStorageSettingFooterSectionBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback run after each bind. It affects equality only by being null or not.
   */
  private OnModelBoundListener<ListStorageSettingFooterSectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Boxed, so it may be null. The null passes through to the binding unchanged.
   */
  private Integer lightBarHeight;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is registered before this validation step.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Fails if the height or listener was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs ahead of the post-bind check, so a listener that changes the model is caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ListStorageSettingFooterSectionBindingModel_ onBind(OnModelBoundListener<ListStorageSettingFooterSectionBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ListStorageSettingFooterSectionBindingModel_ lightBarHeight(Integer lightBarHeight) {
    // Called before the assignment so a change to an already added model can be refused.
    onMutation();
    this.lightBarHeight = lightBarHeight;
    return this;
  }

  @Override
  public ListStorageSettingFooterSectionBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListStorageSettingFooterSectionBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_footer_section;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the layout has no lightBarHeight variable, so a model and layout mismatch shows
    // on the first bind.
    if (!binding.setVariable(BR.lightBarHeight, lightBarHeight)) {
      throw new IllegalStateException("The attribute lightBarHeight was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A missing earlier model or one of another class forces a full write.
    if (!(previousModel instanceof ListStorageSettingFooterSectionBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingFooterSectionBindingModel_ that = (ListStorageSettingFooterSectionBindingModel_) previousModel;
    // Integer.equals compares values, so two separate boxes both holding 200 skip the write. Null
    // versus 8, or 8 versus 12, rewrites the variable.
    if (lightBarHeight != null ? !lightBarHeight.equals(that.lightBarHeight) : that.lightBarHeight != null) binding.setVariable(BR.lightBarHeight, lightBarHeight);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageSettingFooterSectionBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageSettingFooterSectionBindingModel_ that = (ListStorageSettingFooterSectionBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    // Height equality is by value and null-safe, matching the rebind check above.
    if (lightBarHeight != null ? !lightBarHeight.equals(that.lightBarHeight) : that.lightBarHeight != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // Integer's hash is its value. With super hash h, no bound listener and height 12, the result
    // is h·31⁵ + 12.
    result = 31 * result + (lightBarHeight != null ? lightBarHeight.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only lightBarHeight, then the superclass text.
    return "ListStorageSettingFooterSectionBindingModel_{"
        + "lightBarHeight=" + lightBarHeight
        + "}" + super.toString();
  }
}
