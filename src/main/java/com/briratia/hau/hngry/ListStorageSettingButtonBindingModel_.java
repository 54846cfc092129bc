/*
 * Describes an Epoxy list row that inflates list_storage_setting_button and binds two variables: a
 * title string and a click listener. Setters go through onMutation, so the controller's pre-bind
 * and post-bind checks can catch a change made after the model was added. On a rebind against an
 * earlier model of the same class, title is compared by value and the listener only by whether it
 * is null, and only changed variables are written back. The same comparisons make up equals and
 * hashCode, and the controller diffs models with those.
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

public class ListStorageSettingButtonBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback run after each bind. Equality sees only whether it is set.
   */
  private OnModelBoundListener<ListStorageSettingButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private String title;
  /**
   * Caller's listener wrapped for the layout, or null.
   */
  private View.OnClickListener clickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo, so the model is already added when this validation step runs.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Rejects a bind when a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs before the post-bind check, so changes made by the listener itself are caught.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ListStorageSettingButtonBindingModel_ onBind(OnModelBoundListener<ListStorageSettingButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public ListStorageSettingButtonBindingModel_ title(String title) {
    // Called before storing, so the change is refused for a model that is already added.
    onMutation();
    this.title = title;
    return this;
  }

  public ListStorageSettingButtonBindingModel_ clickListener(OnModelClickListener<ListStorageSettingButtonBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // Adapts the model-aware callback into a View.OnClickListener. Null clears the listener.
    this.clickListener = clickListener == null ? null : new WrappedEpoxyModelClickListener<>(clickListener);
    return this;
  }

  @Override
  public ListStorageSettingButtonBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListStorageSettingButtonBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_button;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Both variables must exist in the layout. A missing one throws on the first full bind, before
    // the second is set.
    if (!binding.setVariable(BR.title, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.clickListener, clickListener)) {
      throw new IllegalStateException("The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Without an earlier model of this class there is nothing to diff, so both variables are
    // written.
    if (!(previousModel instanceof ListStorageSettingButtonBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingButtonBindingModel_ that = (ListStorageSettingButtonBindingModel_) previousModel;
    // Null-safe value check. Previous "A" and current "A" skip the write, while null versus "A" or
    // "A" versus "B" writes the new title.
    if (title != null ? !title.equals(that.title) : that.title != null) binding.setVariable(BR.title, title);
    // Only a change between set and unset rewrites the listener variable. Swapping one non-null
    // listener for another leaves the bound one.
    if ((clickListener == null) != (that.clickListener == null)) binding.setVariable(BR.clickListener, clickListener);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListStorageSettingButtonBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListStorageSettingButtonBindingModel_ that = (ListStorageSettingButtonBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    // Titles compare by content, so two equal strings held as separate objects still count as
    // equal.
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if ((clickListener == null) != (that.clickListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // With super hash h, no bound listener, no click listener and a title t, the result is h·31⁶ +
    // t.hashCode()·31.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints title and the wrapped listener, followed by the superclass text.
    return "ListStorageSettingButtonBindingModel_{"
        + "title=" + title
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
