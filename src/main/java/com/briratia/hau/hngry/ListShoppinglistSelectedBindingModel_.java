/*
 * Describes one row of an Epoxy RecyclerView list that uses the list_shoppinglist_selected layout.
 * Chainable setters store the shopping list, two counts, name, banner icon, two flags and two
 * click listeners. The data binding hooks then copy those values into the layout's binding
 * variables: a full bind sets every variable and throws if the layout lacks one, while a bind
 * against an earlier model of this class sets only the values that differ. equals and hashCode
 * decide what Epoxy's diffing treats as a change, and the pre-bind and post-bind hooks check that
 * no setter ran after the model was added to a controller.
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
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple;

public class ListShoppinglistSelectedBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListShoppinglistSelectedBindingModelBuilder {
  /**
   * Optional callback run in handlePostBind; only whether it is null takes part in equals and
   * hashCode.
   */
  private OnModelBoundListener<ListShoppinglistSelectedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  private ShoppingListSimple list;
  /**
   * The setters store these already wrapped, so the layout receives a plain View.OnClickListener.
   */
  private View.OnClickListener onClickListener;
  private View.OnClickListener editListListener;
  private int members;
  private int items;
  private String name;
  private String bannerIcon;
  private boolean selected;
  private boolean editable;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base class adds the model, this records the model's state for the checks in
    // handlePreBind and handlePostBind.
    addWithDebugValidation(controller);
  }

  /**
   * Two models are equal only when the base fields and every field below match. Listeners count
   * only by whether they are null, so two models holding different non-null listeners are equal
   * and a new listener instance alone is not seen as a change.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ListShoppinglistSelectedBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListShoppinglistSelectedBindingModel_ that = (ListShoppinglistSelectedBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (list != null ? !list.equals(that.list) : that.list != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    if ((editListListener == null) != (that.editListListener == null)) {
      return false;
    }
    if (members != that.members) {
      return false;
    }
    if (items != that.items) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (bannerIcon != null ? !bannerIcon.equals(that.bannerIcon) : that.bannerIcon != null) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    if (editable != that.editable) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_shoppinglist_selected;
  }

  /**
   * Follows equals field by field with the 31 multiplier, so equal models hash alike, and
   * listeners add 1 when set and 0 when null. Example: with r as the value after bannerIcon,
   * selected true and editable false give 31*(31*r + 1) in int arithmetic.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // three constant slots that always contribute 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (list != null ? list.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (editListListener != null ? 1 : 0);
    result = 31 * result + members;
    result = 31 * result + items;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (bannerIcon != null ? bannerIcon.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (editable ? 1 : 0);
    return result;
  }

  /**
   * Sets every layout variable in a fixed order. setVariable returns false when the layout
   * declares no variable with that id, and the first such miss throws, leaving the later variables
   * unset.
   */
  @Override
  @SuppressWarnings("unchecked")
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(102, list)) {
      throw new IllegalStateException("The attribute list was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(120, onClickListener)) {
      throw new IllegalStateException("The attribute onClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(38, editListListener)) {
      throw new IllegalStateException("The attribute editListListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(107, members)) {
      throw new IllegalStateException("The attribute members was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(99, items)) {
      throw new IllegalStateException("The attribute items was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(109, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(13, bannerIcon)) {
      throw new IllegalStateException("The attribute bannerIcon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(146, selected)) {
      throw new IllegalStateException("The attribute selected was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(39, editable)) {
      throw new IllegalStateException("The attribute editable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Lists the displayed fields but not the bound callback, then appends the base class text.
   */
  @Override
  public String toString() {
    return "ListShoppinglistSelectedBindingModel_{"
        + "list=" + list
        + ", onClickListener=" + onClickListener
        + ", editListListener=" + editListListener
        + ", members=" + members
        + ", items=" + items
        + ", name=" + name
        + ", bannerIcon=" + bannerIcon
        + ", selected=" + selected
        + ", editable=" + editable
        + "}"
        + super.toString();
  }

  /**
   * Runs the optional bound callback first, then checks that neither it nor the bind changed the
   * model since it was added.
   */
  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder holder,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks before binding that no setter ran between adding the model to a controller and binding
   * it.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ bannerIcon(String bannerIcon) {
    // Each setter calls onMutation before writing, which lets Epoxy report a change to a model
    // already added to a controller, and returns this so calls can be chained.
    onMutation();
    this.bannerIcon = bannerIcon;
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ editListListener(OnModelClickListener<ListShoppinglistSelectedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> editListListener) {
    onMutation();
    // A null listener clears the field rather than being wrapped. Otherwise the wrapper forwards
    // View clicks to the given model listener.
    if (editListListener == null) {
      this.editListListener = null;
    } else {
      this.editListListener = new WrappedEpoxyModelClickListener<>(editListListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ editable(boolean editable) {
    onMutation();
    this.editable = editable;
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ items(int items) {
    onMutation();
    this.items = items;
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ list(ShoppingListSimple list) {
    onMutation();
    this.list = list;
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ members(int members) {
    onMutation();
    this.members = members;
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ name(String name) {
    onMutation();
    this.name = name;
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ onClickListener(OnModelClickListener<ListShoppinglistSelectedBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onClickListener) {
    onMutation();
    // Same null handling as editListListener: null clears the field, and any other value is
    // wrapped.
    if (onClickListener == null) {
      this.onClickListener = null;
    } else {
      this.onClickListener = new WrappedEpoxyModelClickListener<>(onClickListener);
    }
    return this;
  }

  @Override
  public ListShoppinglistSelectedBindingModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  /**
   * Both id overloads delegate to the base class and return this as the concrete type, so chaining
   * keeps access to this class's setters.
   */
  @Override
  public ListShoppinglistSelectedBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListShoppinglistSelectedBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Plain getter for the value set through list(). It does not call onMutation because it changes
   * nothing.
   */
  public ShoppingListSimple list() {
    return list;
  }

  /**
   * Runs when a view that last showed previousModel is rebound. A previous model of another class
   * falls back to setting everything. One of this class gets only the variables whose values
   * differ: for example, items going from 3 to 4 with all else equal sets only the items variable.
   * Return values are not checked here.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListShoppinglistSelectedBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListShoppinglistSelectedBindingModel_ that = (ListShoppinglistSelectedBindingModel_) previousModel;
    if (list != null ? !list.equals(that.list) : that.list != null) {
      binding.setVariable(102, list);
    }
    // Listeners follow the equals rule, so only a switch between null and non-null is pushed to
    // the binding.
    if ((onClickListener == null) != (that.onClickListener == null)) {
      binding.setVariable(120, onClickListener);
    }
    if ((editListListener == null) != (that.editListListener == null)) {
      binding.setVariable(38, editListListener);
    }
    if (members != that.members) {
      binding.setVariable(107, members);
    }
    if (items != that.items) {
      binding.setVariable(99, items);
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      binding.setVariable(109, name);
    }
    if (bannerIcon != null ? !bannerIcon.equals(that.bannerIcon) : that.bannerIcon != null) {
      binding.setVariable(13, bannerIcon);
    }
    if (selected != that.selected) {
      binding.setVariable(146, selected);
    }
    if (editable != that.editable) {
      binding.setVariable(39, editable);
    }
  }
}
