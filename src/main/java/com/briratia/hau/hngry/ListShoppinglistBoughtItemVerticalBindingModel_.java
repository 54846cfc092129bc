/*
 * Represents one bought shopping-list item in a vertical Epoxy list. It carries the
 * ShoppingListViewItem, selection state, background color, and click and long-click handlers into
 * a data-binding layout. Setters call onMutation and return the model for chaining, and equals and
 * hashCode over these fields drive Epoxy's diffing and the checks that throw if the model changes
 * after it was added. Binding writes all five variables to a fresh view, or only those that differ
 * from the previous model of this class when a view is reused.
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

public class ListShoppinglistBoughtItemVerticalBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistBoughtItemVerticalBindingModelBuilder {
  /**
   * Invoked after each bind; only whether it is set, not which listener it is, takes part in
   * equals and hashCode.
   */
  private OnModelBoundListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * The displayed item, compared with its own equals, so item equality decides whether this row
   * counts as changed.
   */
  private ShoppingListViewItem item;
  private View.OnClickListener onClickListener;
  private Boolean isSelected;
  private View.OnLongClickListener onLongClickListener;
  private Integer backgroundColor;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time for the pre-bind and post-bind checks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Fails with this message if a setter ran on the model between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // A bound listener must leave the model alone; the check right after it throws otherwise.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ onBind(OnModelBoundListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ item(ShoppingListViewItem item) {
    // onMutation runs before the field changes, so a rejected mutation leaves the old item in
    // place.
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Plain accessor outside the builder interface, for code that holds the concrete model, such as
   * a click listener receiving it.
   */
  public ShoppingListViewItem item() {
    return item;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ onClickListener(OnModelClickListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // Wrapping turns the model listener into a View.OnClickListener; passing null stores null.
    this.onClickListener = onClickListener == null ? null : new WrappedEpoxyModelClickListener<>(onClickListener);
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ onLongClickListener(OnModelLongClickListener<ListShoppinglistBoughtItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onLongClickListener) {
    onMutation();
    // The same wrapper type serves as a View.OnLongClickListener, and the field keeps only that
    // view-level interface.
    this.onLongClickListener = onLongClickListener == null ? null : new WrappedEpoxyModelClickListener<>(onLongClickListener);
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ backgroundColor(Integer backgroundColor) {
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ id(long id) {
    // Overridden only to narrow the return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public ListShoppinglistBoughtItemVerticalBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_shoppinglist_bought_item_vertical;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind checks each setVariable result and throws when the layout declares no such
    // variable, so renaming a variable in the layout fails here at bind time.
    if (!binding.setVariable(BR.item, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onClickListener, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.isSelected, isSelected)) {
      throw new IllegalStateException("The attribute isSelected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.onLongClickListener, onLongClickListener)) {
      throw new IllegalStateException("The attribute onLongClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(BR.backgroundColor, backgroundColor)) {
      throw new IllegalStateException("The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Any other previous model, including null, falls back to the full bind.
    if (!(previousModel instanceof ListShoppinglistBoughtItemVerticalBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistBoughtItemVerticalBindingModel_ that = (ListShoppinglistBoughtItemVerticalBindingModel_) previousModel;
    // Only differing values are pushed: reusing a view for the same item with isSelected going
    // from false to true writes just isSelected.
    if (item != null ? !item.equals(that.item) : that.item != null) binding.setVariable(BR.item, item);
    // Each listener is rewritten only when one side is null and the other is not; swapping one set
    // listener for another writes nothing here.
    if ((onClickListener == null) != (that.onClickListener == null)) binding.setVariable(BR.onClickListener, onClickListener);
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) binding.setVariable(BR.isSelected, isSelected);
    if ((onLongClickListener == null) != (that.onLongClickListener == null)) binding.setVariable(BR.onLongClickListener, onLongClickListener);
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) binding.setVariable(BR.backgroundColor, backgroundColor);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListShoppinglistBoughtItemVerticalBindingModel_)) return false;
    // The base comparison runs before the field checks, so models with different ids are unequal
    // whatever their fields.
    if (!super.equals(o)) return false;
    ListShoppinglistBoughtItemVerticalBindingModel_ that = (ListShoppinglistBoughtItemVerticalBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if (item != null ? !item.equals(that.item) : that.item != null) return false;
    // Two rows for equal items with different click handlers still compare equal, because only
    // presence is checked.
    if ((onClickListener == null) != (that.onClickListener == null)) return false;
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) return false;
    if ((onLongClickListener == null) != (that.onLongClickListener == null)) return false;
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash builds up by multiplying by 31 in field order; the presence flags add 1 or 0, and
    // the three fixed 0 terms leave only the fields to vary the result.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (onLongClickListener != null ? 1 : 0);
    // An Integer's hash is its own value, so two different background colors change the hash
    // differently.
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listener fields print their wrapper objects; the base model's text follows the closing
    // brace.
    return "ListShoppinglistBoughtItemVerticalBindingModel_{"
        + "item=" + item
        + ", onClickListener=" + onClickListener
        + ", isSelected=" + isSelected
        + ", onLongClickListener=" + onLongClickListener
        + ", backgroundColor=" + backgroundColor
        + "}" + super.toString();
  }
}
