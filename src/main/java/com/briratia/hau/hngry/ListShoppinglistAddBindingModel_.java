/*
 * Describes one list row whose layout, list_shoppinglist_add, receives a single click listener
 * through data binding. Setters first call onMutation, then store the value and return the model
 * for chaining. addTo registers the model with a controller, and the pre- and post-bind hooks then
 * check that it has not changed since. At bind time the listener is pushed into the layout, either
 * in full or, when the previous model has this same type, only if it went from set to unset or
 * back.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class ListShoppinglistAddBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistAddBindingModelBuilder {
  /**
   * Invoked by handlePostBind after each bind when set; it counts toward equality and hashing only
   * by being null or not.
   */
  private OnModelBoundListener<ListShoppinglistAddBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Holds the adapted View listener handed to the layout, not the model-level listener passed to
   * the setter.
   */
  @Nullable
  private View.OnClickListener onClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent add so the controller can note this model's state on adding, which the
    // bind hooks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  @SuppressWarnings({"unchecked", "EqualsWhichDoesntCheckParameterClass"})
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListShoppinglistAddBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListShoppinglistAddBindingModel_ that = (ListShoppinglistAddBindingModel_) o;
    // Listeners are compared only by whether they are set, not by instance, so replacing one
    // listener with another keeps the models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_shoppinglist_add;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, with each listener adding 1 if set and 0 if not: with parent hash h and only
    // the click listener set, the result is h*28629151+1, wrapping as an int.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
      // setVariable returns false when the layout declares no variable under this id, and that is
      // turned into an exception rather than leaving the click unset.
      if (!binding.setVariable(120, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data "
        + "binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name "
        + "was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListShoppinglistAddBindingModel_{"
        + "onClickListener=" + onClickListener
 
     + "}" + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The callback runs before the check below, so a callback that edits the model during the bind
    // is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the "
        + "controller and being bound.", position);
  }

  @Override
  public ListShoppinglistAddBindingModel_ onClickListener(
      @Nullable OnModelClickListener<ListShoppinglistAddBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    // Called before the field changes so an edit to a model already added to a controller is
    // flagged.
    onMutation();
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      // Adapts the model-level listener into a View.OnClickListener the layout can hold; passing
      // null clears it.
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistAddBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every variable is set.
    if (!(previousModel instanceof ListShoppinglistAddBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistAddBindingModel_ that = (ListShoppinglistAddBindingModel_) previousModel;
    // Only a change between set and unset rebinds: a previous model with a listener and this one
    // without passes null, while swapping one non-null listener for another sets nothing.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(120, onClickListener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }
  /**
   * Returns the concrete type so calls can keep chaining.
   */
  public ListShoppinglistAddBindingModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

}
