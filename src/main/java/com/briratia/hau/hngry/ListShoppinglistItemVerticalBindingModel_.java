/*
 * Holds the state of one vertical shopping-list item row and pushes it into the row's data-binding
 * layout. The setters record an item, a selection flag, a background color and three listeners,
 * calling onMutation first. addTo registers the model and records its state, and handlePreBind and
 * handlePostBind check that nothing changed after that point. Binding either sets all six layout
 * variables or, given the previously bound model of this class, only those that differ. equals and
 * hashCode compare the data fields by value and the listeners only by whether they are set.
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

public class ListShoppinglistItemVerticalBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistItemVerticalBindingModelBuilder {
  /**
   * Called after every bind with this model, the holder and the position; it counts toward
   * equality only by being present or absent.
   */
  private OnModelBoundListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private ShoppingListViewItem item;
  /**
   * Holds a WrappedEpoxyModelClickListener built by the setter, or null; the other two listener
   * fields below are filled the same way.
   */
  private View.OnClickListener onClickListener;
  private View.OnClickListener presentDetailsListener;
  private Boolean isSelected;
  private View.OnLongClickListener onLongClickListener;
  private Integer backgroundColor;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base registration and records the current state, which
    // validateStateHasNotChangedSinceAdded compares against at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListShoppinglistItemVerticalBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListShoppinglistItemVerticalBindingModel_ that = (ListShoppinglistItemVerticalBindingModel_) o;
    // Each listener setter wraps its argument in a new object, so listeners are compared only by
    // presence; comparing the wrappers would make every rebuilt model look changed. A model with a
    // bound listener never equals one without.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data fields are compared null-safely by equals, so two null items match and a null never
    // matches a non-null item.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((presentDetailsListener == null) != (that.presentDetailsListener == null)) {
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
    return R.layout.list_shoppinglist_item_vertical;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals so that equal models hash alike: listeners add 1 when set and 0 otherwise,
    // and data fields add their own hashCode. For example, with base hash 5 and a bound listener,
    // this step yields 31 * 5 + 1 = 156.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three constant terms
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (presentDetailsListener != null ? 1 : 0);
    result = 31 * result + (isSelected != null ? isSelected.hashCode() : 0);
    result = 31 * result + (onLongClickListener != null ? 1 : 0);
    result = 31 * result + (backgroundColor != null ? backgroundColor.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable under the given id, so a
    // layout that lacks any of the six variables fails here on its first full bind instead of
    // rendering without it.
    if (!binding.setVariable(97, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(120, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(141, presentDetailsListener)) {
      throw new IllegalStateException("The attribute presentDetailsListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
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
    // Lists the data fields and the wrapped listeners, but not the bound listener, and then
    // appends the base class's own text.
    return "ListShoppinglistItemVerticalBindingModel_{"
        + "item=" + item
        + ", onClickListener=" + onClickListener
        + ", presentDetailsListener=" + presentDetailsListener
        + ", isSelected=" + isSelected
        + ", onLongClickListener=" + onLongClickListener
        + ", backgroundColor=" + backgroundColor
        + "}"
        + super.toString();
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ backgroundColor(Integer backgroundColor) {
    // onMutation comes before the assignment so that the base class can check the change against a
    // model already added to a controller; every setter here starts the same way.
    onMutation();
    this.backgroundColor = backgroundColor;
    return this;
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs before the check, so a listener that changes the model during binding is
    // caught by the validation that follows.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // A setter called after addTo but before binding changes the recorded state and fails here
    // with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ isSelected(Boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ item(ShoppingListViewItem item) {
    onMutation();
    this.item = item;
    return this;
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ onBind(
      OnModelBoundListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ onClickListener(
      OnModelClickListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // Passing null clears the listener; otherwise the callback is adapted to the
    // View.OnClickListener type that the field and the layout variable hold.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ onLongClickListener(
      OnModelLongClickListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onLongClickListener) {
    onMutation();
    if (onLongClickListener == null) {
      this.onLongClickListener = null;
    } else {
      // The same wrapper class also fills this View.OnLongClickListener field, so one type serves
      // both clicks and long clicks.
      this.onLongClickListener = new WrappedEpoxyModelClickListener<>(onLongClickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ presentDetailsListener(
      OnModelClickListener<ListShoppinglistItemVerticalBindingModel_, DataBindingEpoxyModel.DataBindingHolder> presentDetailsListener) {
    onMutation();
    if (presentDetailsListener == null) {
      this.presentDetailsListener = null;
    } else {
      this.presentDetailsListener = new WrappedEpoxyModelClickListener<>(presentDetailsListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistItemVerticalBindingModel_ id(long id) {
    // Both id overloads delegate to the base class and return this class's type so that chained
    // calls keep access to its own setters.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    super.unbind(object);
  }

  public ListShoppinglistItemVerticalBindingModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Returns the stored reference as it was set, which may be null.
   */
  public ShoppingListViewItem item() {
    return item;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel previousModel) {
    // A previous model of another class, or null, fails instanceof and gets a full bind, including
    // the missing-variable checks.
    if (!(previousModel instanceof ListShoppinglistItemVerticalBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistItemVerticalBindingModel_ that = (ListShoppinglistItemVerticalBindingModel_) previousModel;
    // Only values that differ from the previous model's are set again, using the same tests as
    // equals. For example, if isSelected changes from false to true and nothing else changes, a
    // single setVariable call runs. Listeners are set again only when they change between null and
    // non-null.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(97, item);
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(120, onClickListener);
    }
    if ((presentDetailsListener == null) != (that.presentDetailsListener == null)) {
      binding.setVariable(141, presentDetailsListener);
    }
    if (isSelected != null ? !isSelected.equals(that.isSelected) : that.isSelected != null) {
      binding.setVariable(88, isSelected);
    }
    if ((onLongClickListener == null) != (that.onLongClickListener == null)) {
      binding.setVariable(130, onLongClickListener);
    }
    if (backgroundColor != null ? !backgroundColor.equals(that.backgroundColor) : that.backgroundColor != null) {
      binding.setVariable(12, backgroundColor);
    }
  }
}
