/*
 * Describes one suggestion row for an Epoxy list, carrying an InventoryInfo and an add-click
 * listener into the data-binding layout list_suggestion_item. Setters call onMutation and return
 * this. equals and hashCode compare the inventory by value and listeners only by whether they are
 * set, and the two-argument setDataBindingVariables uses the same comparison to rewrite only the
 * changed variables. Beyond the builder interface, it also offers onBind, id(long) and a getter
 * for the inventory.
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
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo;

public class ListSuggestionItemBindingModel_ extends com.airbnb.epoxy.DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListSuggestionItemBindingModelBuilder {
  private OnModelBoundListener<ListSuggestionItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Compared through InventoryInfo.equals, so that type's equality decides whether the row is
   * rebound.
   */
  private InventoryInfo inventory;
  /**
   * Holds the wrapper made in addClickListener, not the caller's listener.
   */
  private View.OnClickListener addClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after base registration so the bind hooks can later detect setters called after the
    // model was added.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ListSuggestionItemBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListSuggestionItemBindingModel_ that = (ListSuggestionItemBindingModel_) o;
    // Only null versus non-null matters here, so rows rebuilt with new listener instances still
    // compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (inventory != null ? !inventory.equals(that.inventory) : that.inventory != null) {
      return false;
    }
    if ((addClickListener == null) != (that.addClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_suggestion_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // fixed zero terms in the hash chain
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (inventory != null ? inventory.hashCode() : 0);
    // Contributes 1 or 0 to match the presence-only listener check in equals.
    result = 31 * result + (addClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout declares no variable under this id, and that becomes an
    // IllegalStateException; the ids 69 and 4 must match the diffing overload below.
    if (!dataBinding.setVariable(69, inventory)) {
      throw new IllegalStateException("The attribute inventory was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(4, addClickListener)) {
      throw new IllegalStateException("The attribute addClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListSuggestionItemBindingModel_{"
        + "inventory=" + inventory
        + ", addClickListener=" + addClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The callback runs before the validation, so a callback that mutates this model is caught
    // right after it returns.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // Checked before the layout variables are written.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListSuggestionItemBindingModel_ inventory(InventoryInfo inventory) {
    // onMutation runs before the write so a change after adding can be flagged while the field
    // still holds its old value.
    onMutation();
    this.inventory = inventory;
    return this;
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * Note: Don't do anything that modifies or holds on to a reference to the view until it is in the
   * bound state. Before that, the view won't have the correct state, and modifying the view can
   * cause issues with other epoxy behavior.
   *
   * @param listener The callback to perform when on item bound is called. This will replace any
   * previously set or existing onModelBound() listener.
   */
  public ListSuggestionItemBindingModel_ onBind(
      OnModelBoundListener<ListSuggestionItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    // Goes through onMutation because whether this listener is set affects equals and hashCode.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "UnusedParameters"})
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public ListSuggestionItemBindingModel_ id(long id) {
    // Narrows the return type so id can be chained with this class's setters.
    super.id(id);
    return this;
  }

  public ListSuggestionItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListSuggestionItemBindingModel_ addClickListener(
      OnModelClickListener<ListSuggestionItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> clickListener) {
    onMutation();
    // null clears the binding variable; any other listener is wrapped so the View click is routed
    // back to this model and its holder.
    if (clickListener == null) {
      this.addClickListener = null;
    } else {
      this.addClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Reads the current inventory without calling onMutation, so it is usable after the model was
   * added.
   */
  public InventoryInfo inventory() {
    return inventory;
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binding, EpoxyModel previousModel) {
    // When the previous model is of another class, both variables are written through the checked
    // overload.
    if (!(previousModel instanceof ListSuggestionItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListSuggestionItemBindingModel_ that = (ListSuggestionItemBindingModel_) previousModel;
    // For example, rebinding where the previous model held an equal InventoryInfo and also had a
    // listener writes nothing at all.
    if (inventory != null ? !inventory.equals(that.inventory) : that.inventory != null) {
      binding.setVariable(69, this.inventory);
    }
    // A swap from one non-null listener to another is not detected, matching equals.
    if ((addClickListener == null) != (that.addClickListener == null)) {
      binding.setVariable(4, this.addClickListener);
    }
  }
}
