/*
 * Describes one header row of an Epoxy data-binding list. Chainable setters record a header text
 * value, a chevron direction, a visibility flag and two click listeners, and the layout from
 * getDefaultLayout receives them as binding variables. Each setter calls onMutation before storing
 * its value, and addTo records the model's state so that handlePreBind and handlePostBind can
 * reject a model changed after it was added. equals and hashCode compare the value fields in full
 * but the listeners only by whether they are set. The two-argument setDataBindingVariables uses
 * the same comparisons to push only what differs from the previously bound model.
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
import com.briratia.hau.food.core.view.ChevronView;

public class ListShoppinglistBoughtHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistBoughtHeaderBindingModelBuilder {
  /**
   * Only whether this callback is set counts in equals and hashCode; handlePostBind invokes it.
   */
  private OnModelBoundListener<ListShoppinglistBoughtHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private View.OnClickListener onClickListener;
  private View.OnClickListener onStatisticClickListener;
  /**
   * Holds 0 until headerText(int) is called, and is compared and bound as a raw int.
   */
  private int headerText;
  private ChevronView.Direction arrowDirection;
  private Boolean isVisible;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo registers the model with the controller first. addWithDebugValidation then
    // records its state, which the validateStateHasNotChangedSinceAdded calls in the bind hooks
    // check against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListShoppinglistBoughtHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListShoppinglistBoughtHeaderBindingModel_ that = (ListShoppinglistBoughtHeaderBindingModel_) o;
    // Listeners count only by being set or not. A header with one non-null click lambda equals a
    // header with a different non-null lambda, so swapping one listener for another never makes
    // the model compare as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((onStatisticClickListener == null) != (that.onStatisticClickListener == null)) {
      return false;
    }
    if (headerText != that.headerText) {
      return false;
    }
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) {
      return false;
    }
    if (isVisible != null ? !isVisible.equals(that.isVisible) : that.isVisible != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_shoppinglist_bought_header;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 when set and 0 when null instead of its own hash, so
    // models that are equal under equals keep equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three slots that always contribute zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (onStatisticClickListener != null ? 1 : 0);
    result = 31 * result + headerText;
    result = 31 * result + (arrowDirection != null ? arrowDirection.hashCode() : 0);
    result = 31 * result + (isVisible != null ? isVisible.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Pushes each field into the binding in a fixed order. setVariable returns false when the
    // layout declares no such variable, and the throw then leaves the later variables unset. The
    // ids here must match those in the two-argument overload below.
    if (!binding.setVariable(120, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(135, onStatisticClickListener)) {
      throw new IllegalStateException("The attribute onStatisticClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(59, headerText)) {
      throw new IllegalStateException("The attribute headerText was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, arrowDirection)) {
      throw new IllegalStateException("The attribute arrowDirection was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(96, isVisible)) {
      throw new IllegalStateException("The attribute isVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListShoppinglistBoughtHeaderBindingModel_{"
        + "onClickListener=" + onClickListener
        + ", onStatisticClickListener=" + onStatisticClickListener
        + ", headerText=" + headerText
        + ", arrowDirection=" + arrowDirection
        + ", isVisible=" + isVisible
        + "}"
        + super.toString();
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ arrowDirection(ChevronView.Direction arrowDirection) {
    // onMutation runs before the assignment so that a change to a model already added to a
    // controller can be flagged. Every setter follows the same pattern.
    onMutation();
    this.arrowDirection = arrowDirection;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The bound listener runs first and the validation after it, so a change the listener makes to
    // this model during the bind is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ headerText(int headerText) {
    onMutation();
    this.headerText = headerText;
    return this;
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ isVisible(Boolean isVisible) {
    onMutation();
    this.isVisible = isVisible;
    return this;
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ onBind(OnModelBoundListener<ListShoppinglistBoughtHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ onClickListener(OnModelClickListener<ListShoppinglistBoughtHeaderBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    // A null argument clears the listener. Otherwise the argument is wrapped in
    // WrappedEpoxyModelClickListener, which turns a plain view click into a callback that receives
    // this model and its holder.
    if (listener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ onStatisticClickListener(View.OnClickListener onStatisticClickListener) {
    // Unlike onClickListener, this listener is stored unwrapped, so its callback receives only the
    // clicked View.
    onMutation();
    this.onStatisticClickListener = onStatisticClickListener;
    return this;
  }

  @Override
  public ListShoppinglistBoughtHeaderBindingModel_ id(long id) {
    // Delegates to the inherited id and returns this, so chained calls keep the concrete type;
    // id(CharSequence) below does the same for a text key.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListShoppinglistBoughtHeaderBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // When the earlier model is of another type, none of its fields can be compared. Every
    // variable is then set through the full overload, which can throw if the layout lacks one.
    if (!(previousModel instanceof ListShoppinglistBoughtHeaderBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistBoughtHeaderBindingModel_ that = (ListShoppinglistBoughtHeaderBindingModel_) previousModel;
    // Only differences are pushed here, and the result of setVariable is ignored. Listeners are
    // re-sent only when exactly one side is null, matching equals. For example, a null previous
    // listener and a set current one sends the new listener, while two set listeners send nothing.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(120, onClickListener);
    }
    if ((onStatisticClickListener == null) != (that.onStatisticClickListener == null)) {
      binding.setVariable(135, onStatisticClickListener);
    }
    // Example: a previous headerText of 3 and a current one of 5 sends 5. Two values of 5 leave
    // the variable as the earlier bind set it.
    if (headerText != that.headerText) {
      binding.setVariable(59, headerText);
    }
    if (arrowDirection != null ? !arrowDirection.equals(that.arrowDirection) : that.arrowDirection != null) {
      binding.setVariable(11, arrowDirection);
    }
    if (isVisible != null ? !isVisible.equals(that.isVisible) : that.isVisible != null) {
      binding.setVariable(96, isVisible);
    }
  }
}
