/*
 * Describes one item row of an Epoxy data-binding list. Chainable setters record a
 * ShoppingListViewItem, a selection flag, a background color, a bind callback and two listeners,
 * and the layout from getDefaultLayout receives them as binding variables. Each setter calls
 * onMutation first, and addTo records the state that handlePreBind and handlePostBind later check,
 * so a model must not change once added. equals, hashCode and the two-argument
 * setDataBindingVariables compare value fields by equals and listeners only by presence, so a
 * rebind pushes just the variables that differ from the previous model.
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;

public class ListShoppinglistBoughtItemBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistBoughtItemBindingModelBuilder {
  private OnModelBoundListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private ShoppingListViewItem item;
  private View.OnClickListener onClickListener;
  private Boolean isSelected;
  private View.OnLongClickListener onLongClickListener;
  /**
   * A nullable Integer. Null is passed to the layout unchanged and counts as different from any
   * set color.
   */
  private Integer backgroundColor;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model with the controller, then records its state so the bind hooks can detect
    // later changes.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListShoppinglistBoughtItemBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListShoppinglistBoughtItemBindingModel_ that = (ListShoppinglistBoughtItemBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // item is compared with its own equals, so whether an updated item counts as a change depends
    // on ShoppingListViewItem.equals.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    // Click and long-click listeners count only by being set or not. Replacing one non-null
    // listener with another leaves the models equal.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      return false;
    }
    if ((onLongClickListener == null) != (that.onLongClickListener == null)) {
      return false;
    }
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_shoppinglist_bought_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Stays consistent with equals: listeners add 1 or 0, and item, isSelected and backgroundColor
    // add their own hashes, or 0 when null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three slots that always contribute zero
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (onLongClickListener != null ? 1 : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Sets every variable in a fixed order. A false return means the layout lacks that variable,
    // and the throw stops before any later variable is set. The ids must match those in the
    // two-argument overload.
    if (!binding.setVariable(97, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(120, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(88, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(130, onLongClickListener)) {
      throw new IllegalStateException("The attribute onLongClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(12, backgroundColor)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListShoppinglistBoughtItemBindingModel_{"
        + "item=" + item
        + ", onClickListener=" + onClickListener
        + ", isSelected=" + isSelected
        + ", onLongClickListener=" + onLongClickListener
        + ", backgroundColor=" + backgroundColor
        + "}"
        + super.toString();
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ backgroundColor(Integer backgroundColor) {
    // onMutation precedes the write, so an already-added model can be flagged as changed. Each
    // setter below does the same and returns this for chaining.
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The callback runs before the check, so a change made to the model inside it fails validation
    // for this position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    // Only checks that nothing changed between addTo and this bind; it sets no variables itself.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ item(ShoppingListViewItem item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ onBind(OnModelBoundListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ onClickListener(OnModelClickListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // A null argument clears the listener. Otherwise the argument is wrapped so that a view click
    // reaches the callback together with this model and its holder.
    if (clickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ onLongClickListener(OnModelLongClickListener<ListShoppinglistBoughtItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> longClickListener) {
    onMutation();
    // The same wrapper class serves long clicks, so one type fills both View listener fields.
    if (longClickListener == null) {
      this.onLongClickListener = null;
    } else {
      this.onLongClickListener = new WrappedEpoxyModelClickListener<>(longClickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Text-key form of id, returning the concrete type so chained calls continue.
   */
  public ListShoppinglistBoughtItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Returns the stored reference, which is null if item was never set.
   */
  public ShoppingListViewItem item() {
    return this.item;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type cannot be diffed, so every variable is set through the full
    // overload, which may throw.
    if (!(previousModel instanceof ListShoppinglistBoughtItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistBoughtItemBindingModel_ that = (ListShoppinglistBoughtItemBindingModel_) previousModel;
    // Example: when the previous item equals the current one, no call is made and the view keeps
    // the earlier value; a differing item, including a change from null, is pushed. setVariable's
    // result is ignored here.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(97, item);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(120, onClickListener);
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      binding.setVariable(88, isSelected);
    }
    // As with the click listener, the listener is re-sent only when exactly one of the two models
    // has one set.
    if ((onLongClickListener == null) != (that.onLongClickListener == null)) {
      binding.setVariable(130, onLongClickListener);
    }
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
      binding.setVariable(12, backgroundColor);
    }
  }
}
