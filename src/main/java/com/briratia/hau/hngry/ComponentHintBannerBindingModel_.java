/*
 * Describes one hint banner row for an Epoxy list and pushes its values into a data-binding
 * layout. Each setter calls onMutation before storing its value. equals and hashCode compare the
 * fields so that Epoxy can diff lists, and the checks in addTo, handlePreBind and handlePostBind
 * throw if that state changes after the model was added. On bind, setDataBindingVariables writes
 * every field, or only the changed ones when the view last held another banner model. Click
 * listeners are stored wrapped and compared only by whether they are set.
 */
package com.briratia.hau.hngry;

import android.text.SpannableString;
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

public class ComponentHintBannerBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ComponentHintBannerBindingModelBuilder {
  /**
   * Called after each bind with the model, holder and position; set through onBind and counted in
   * equals and hashCode only by whether it is set.
   */
  private OnModelBoundListener<ComponentHintBannerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private Integer icon;
  private SpannableString message;
  private Boolean hideCloseButton;
  private View.OnClickListener onCloseClick;
  private Boolean needsTopPadding;

  @Override
  public void addTo(EpoxyController controller) {
    // Registers with the controller, then records the state that later validation compares
    // against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Runs before the views are bound, and reports any change made to the model after it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the check below, so a listener that changes this model makes the
    // check throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ComponentHintBannerBindingModel_ onBind(OnModelBoundListener<ComponentHintBannerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Every setter calls onMutation before assigning, which lets Epoxy reject changes to a model
    // that is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ icon(Integer icon) {
    onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ message(SpannableString message) {
    onMutation();
    this.message = message;
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ hideCloseButton(Boolean hideCloseButton) {
    onMutation();
    this.hideCloseButton = hideCloseButton;
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ onCloseClick(OnModelClickListener<ComponentHintBannerBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onCloseClick) {
    onMutation();
    // Wraps the model-level listener in a View.OnClickListener the layout can use; null is stored
    // as null rather than wrapped.
    this.onCloseClick = onCloseClick == null ? null : new WrappedEpoxyModelClickListener<>(onCloseClick);
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ needsTopPadding(Boolean needsTopPadding) {
    onMutation();
    this.needsTopPadding = needsTopPadding;
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ id(long id) {
    // Both id overloads return this type, so chaining keeps the concrete model.
    super.id(id);
    return this;
  }

  @Override
  public ComponentHintBannerBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.component_hint_banner;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Each variable must exist in the layout: setVariable returns false otherwise and this throws,
    // so a layout without a message variable fails on its first full bind.
    if (!binding.setVariable(BR.icon, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.message, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.hideCloseButton, hideCloseButton)) {
      throw new IllegalStateException("The attribute hideCloseButton was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onCloseClick, onCloseClick)) {
      throw new IllegalStateException("The attribute onCloseClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.needsTopPadding, needsTopPadding)) {
      throw new IllegalStateException("The attribute needsTopPadding was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no earlier banner model for this view, every variable is written.
    if (!(previousModel instanceof ComponentHintBannerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ComponentHintBannerBindingModel_ that = (ComponentHintBannerBindingModel_) previousModel;
    // A value is written only if it differs from the previous model's: with the same icon and a
    // new message, only message is set. Null counts as a value, so null to null writes nothing.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) binding.setVariable(BR.icon, icon);
    if (message != null ? !message.equals(that.message) : that.message != null) binding.setVariable(BR.message, message);
    if (hideCloseButton != null ? !hideCloseButton.equals(that.hideCloseButton) : that.hideCloseButton != null) binding.setVariable(BR.hideCloseButton, hideCloseButton);
    // The close listener is rewritten only when it goes from set to unset or back, matching how
    // equals treats it.
    if ((onCloseClick == null) != (that.onCloseClick == null)) binding.setVariable(BR.onCloseClick, onCloseClick);
    if (needsTopPadding != null ? !needsTopPadding.equals(that.needsTopPadding) : that.needsTopPadding != null) binding.setVariable(BR.needsTopPadding, needsTopPadding);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ComponentHintBannerBindingModel_)) return false;
    // The base comparison runs first, so models that differ in base state such as id are unequal
    // whatever their fields.
    if (!super.equals(o)) return false;
    ComponentHintBannerBindingModel_ that = (ComponentHintBannerBindingModel_) o;
    // Two banners with the same icon and message but different close handlers compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
    if (message != null ? !message.equals(that.message) : that.message != null) return false;
    if (hideCloseButton != null ? !hideCloseButton.equals(that.hideCloseButton) : that.hideCloseButton != null) return false;
    if ((onCloseClick == null) != (that.onCloseClick == null)) return false;
    if (needsTopPadding != null ? !needsTopPadding.equals(that.needsTopPadding) : that.needsTopPadding != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // These constant terms never depend on the model, so only the fields and the two presence
    // flags vary the hash.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (hideCloseButton != null ? hideCloseButton.hashCode() : 0);
    // A set listener adds 1 whatever instance it is, keeping hashCode consistent with equals.
    result = 31 * result + (onCloseClick != null ? 1 : 0);
    result = 31 * result + (needsTopPadding != null ? needsTopPadding.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Fields come first and the base model's own text follows the closing brace; the listener
    // prints as its wrapper.
    return "ComponentHintBannerBindingModel_{"
        + "icon=" + icon
        + ", message=" + message
        + ", hideCloseButton=" + hideCloseButton
        + ", onCloseClick=" + onCloseClick
        + ", needsTopPadding=" + needsTopPadding
        + "}" + super.toString();
  }
}
