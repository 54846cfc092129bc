/*
 * Describes one selectable settings row of a data-bound list: a title, a subtitle, a nullable
 * Boolean that controls whether the subtitle shows, and a click handler, all bound into the
 * list_storage_setting_item layout. Setters store values and return this, and the click setter
 * wraps the model-aware listener into a plain view listener. addTo captures the state at
 * insertion, and both bind hooks throw if it changed afterwards. The full bind sets all four
 * variables in a fixed order. The diff bind, given a previous model of this class, pushes only the
 * fields that differ.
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

public class ListStorageSettingItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListStorageSettingItemBindingModelBuilder {
  private OnModelBoundListener<ListStorageSettingItemBindingModel_, DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private String title;

  private String subTitle;

  /**
   * A Boolean rather than a boolean, so null is a third state that equals and the diff treat as
   * distinct from both TRUE and FALSE.
   */
  private Boolean isSubTitleVisible;

  /**
   * Holds the wrapped listener, not the one passed in; null means no click handler is bound.
   */
  private View.OnClickListener onSelectItemListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListStorageSettingItemBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListStorageSettingItemBindingModel_ that = (ListStorageSettingItemBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      return false;
    }
    if (isSubTitleVisible != null ? !isSubTitleVisible.equals(that.isSubTitleVisible) : that.isSubTitleVisible != null) {
      return false;
    }
    // Same presence-only rule as the bound listener: swapping one non-null click listener for
    // another leaves the models equal.
    return (onSelectItemListener == null) == (that.onSelectItemListener == null);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_storage_setting_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (subTitle != null ? subTitle.hashCode() : 0);
    result = 31 * result + (isSubTitleVisible != null ? isSubTitleVisible.hashCode() : 0);
    // Contributes 1 or 0 by presence, in step with equals, which ignores the listener's identity.
    result = 31 * result + (onSelectItemListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are set one by one and each missing variable throws at once, so when subTitle is
    // missing, the title has already been set on the binding.
    if (!binding.setVariable(163, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(156, subTitle)) {
      throw new IllegalStateException("The attribute subTitle was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(93, isSubTitleVisible)) {
      throw new IllegalStateException("The attribute isSubTitleVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // The wrapped View.OnClickListener is what the layout receives; the caller's model-aware
    // listener is reached only through it.
    if (!binding.setVariable(132, onSelectItemListener)) {
      throw new IllegalStateException("The attribute onSelectItemListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListStorageSettingItemBindingModel_{"
        + "title=" + title
        + ", subTitle=" + subTitle
        + ", isSubTitleVisible=" + isSubTitleVisible
        + ", onSelectItemListener=" + onSelectItemListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Called after the view is bound; the check that follows throws if this callback or the bind
      // changed the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      DataBindingHolder dataBinding, int position) {
    // Throws when a setter ran after addTo but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListStorageSettingItemBindingModel_ isSubTitleVisible(Boolean isSubTitleVisible) {
    // A value set after the model was added makes the bind-time checks fail with their messages.
    onMutation();
    this.isSubTitleVisible = isSubTitleVisible;
    return this;
  }

  @Override
  public ListStorageSettingItemBindingModel_ onSelectItemListener(
      OnModelClickListener<ListStorageSettingItemBindingModel_, DataBindingHolder> onSelectItemListener) {
    onMutation();
    // Null clears the handler, and only a non-null listener is wrapped, so the wrapper never holds
    // null.
    if (onSelectItemListener == null) {
      this.onSelectItemListener = null;
    } else {
      // The wrapper adapts the model-typed callback to the plain click interface that the layout
      // variable expects.
      this.onSelectItemListener = new WrappedEpoxyModelClickListener<>(onSelectItemListener);
    }
    return this;
  }

  @Override
  public ListStorageSettingItemBindingModel_ subTitle(String subTitle) {
    onMutation();
    this.subTitle = subTitle;
    return this;
  }

  @Override
  public ListStorageSettingItemBindingModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ListStorageSettingItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  public ListStorageSettingItemBindingModel_ id(
      CharSequence idCharSequence) {
    super.id(idCharSequence);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so every variable goes through the
    // checked full path.
    if (!(previousModel instanceof ListStorageSettingItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListStorageSettingItemBindingModel_ that = (ListStorageSettingItemBindingModel_) previousModel;
    if (title != null ? !title.equals(that.title) : that.title != null) {
      binding.setVariable(163, this.title);
    }
    if (subTitle != null ? !subTitle.equals(that.subTitle) : that.subTitle != null) {
      binding.setVariable(156, this.subTitle);
    }
    // Example: previous null, new Boolean.TRUE differs, so visibility is rebound; TRUE to TRUE
    // skips it.
    if (isSubTitleVisible != null ? !isSubTitleVisible.equals(that.isSubTitleVisible) : that.isSubTitleVisible != null) {
      binding.setVariable(93, this.isSubTitleVisible);
    }
    // The listener is rebound only when it goes from set to unset or back, the same presence rule
    // equals uses.
    if ((onSelectItemListener == null) != (that.onSelectItemListener == null)) {
      binding.setVariable(132, this.onSelectItemListener);
    }
  }
}
