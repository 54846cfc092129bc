/*
 * Holds the state of a shopping-list join row, which has one click listener, and binds it into its
 * data-binding layout. The setter wraps the Epoxy callback and calls onMutation first. addTo
 * records the state, and handlePreBind and handlePostBind verify that it has not changed since.
 * equals and hashCode consider the listener only by presence. Because of this, binding after a
 * previous join model resets the layout variable only when the listener appears or disappears.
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

public class ListShoppinglistJoinBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistJoinBindingModelBuilder {
  private OnModelBoundListener<ListShoppinglistJoinBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Holds the wrapped click listener, or null when none is set.
   */
  private View.OnClickListener onClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at registration so that the bind-time checks have something to compare
    // against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListShoppinglistJoinBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListShoppinglistJoinBindingModel_ that = (ListShoppinglistJoinBindingModel_) o;
    // Two join models that both have listeners are equal whichever listeners they hold, since
    // presence is all that is compared.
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
    return R.layout.list_shoppinglist_join;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: with base hash h, no bound listener and a click listener set, the result is
    // ((((31h + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three constant terms
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // This is the only variable, and a layout that does not declare it makes the first full bind
    // throw.
    if (!binding.setVariable(120, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListShoppinglistJoinBindingModel_{"
        + "onClickListener=" + onClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs first, so any change it makes to the model is caught by the check on
    // the next line.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListShoppinglistJoinBindingModel_ onClickListener(
      OnModelClickListener<ListShoppinglistJoinBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // Null clears the listener; any other callback is wrapped so that it fits the
    // View.OnClickListener field.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistJoinBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A previous model of another class, or null, gets a full bind; otherwise the variable is set
    // again only when the listener's presence changes.
    if (!(previousModel instanceof ListShoppinglistJoinBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistJoinBindingModel_ that = (ListShoppinglistJoinBindingModel_) previousModel;
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(120, onClickListener);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  /**
   * Returns this class's type so that chained calls can continue with onClickListener.
   */
  public ListShoppinglistJoinBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }
}
