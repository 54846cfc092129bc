/*
 * Wraps one ProductCategoryUsageBar value as an Epoxy model for the item_statistics_diagram_bar
 * layout and binds it to a single data-binding variable. The bar setter and onBind both call
 * onMutation before storing, so neither value can change once the model is added to a controller.
 * equals and hashCode compare the bar through its own equals and hashCode, and the bound listener
 * only by presence. A listener set through onBind is called after each bind, and a rebind against
 * a model of the same type sets the variable only when the bar differs.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.briratia.hau.food.feature.products.view.ProductCategoryUsageBar;

public class ItemStatisticsDiagramBarBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private OnModelBoundListener<ItemStatisticsDiagramBarBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * May stay null; equals, hashCode and the partial rebind all treat two null bars as the same.
   */
  private ProductCategoryUsageBar bar;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks right after adding it, fixing the state that later
    // validation compares against.
    addWithDebugValidation(controller);
  }

  /**
   * Stores the reference exactly as passed, after onMutation has had the chance to reject changes
   * to a model that is already added.
   */
  public ItemStatisticsDiagramBarBindingModel_ bar(ProductCategoryUsageBar bar) {
    onMutation();
    this.bar = bar;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemStatisticsDiagramBarBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ItemStatisticsDiagramBarBindingModel_ that = (ItemStatisticsDiagramBarBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: null against null is equal, and null against a bar is not.
    if (bar != null ? !bar.equals(that.bar) : that.bar != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_statistics_diagram_bar;
  }

  @Override
  public int hashCode() {
    // With base hash h, no bound listener and no bar, each of the five steps only multiplies by
    // 31, giving 31^5·h, with int wraparound.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // listener slots this model does not have
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (bar != null ? bar.hashCode() : 0);
    return result;
  }

  /**
   * Like the other setters, this goes through onMutation and counts in equals and hashCode by
   * presence, so it has to be set before the model is added.
   */
  public ItemStatisticsDiagramBarBindingModel_ onBind(OnModelBoundListener<ItemStatisticsDiagramBarBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the inflated layout has no variable under this id, so the layout and this id
    // must stay in step; the partial rebind below uses the same id.
    if (!binding.setVariable(14, bar)) {
      throw new IllegalStateException("The attribute bar was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemStatisticsDiagramBarBindingModel_{"
        + "bar=" + bar
        + "}"
        + super.toString();
  }


  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Notifies the bound listener first, then re-checks the state to catch a change made during
    // the bind or by the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ItemStatisticsDiagramBarBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Returns the stored reference, or null if bar was never set.
   */
  public ProductCategoryUsageBar bar() {
    return bar;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ItemStatisticsDiagramBarBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type cannot tell what the layout holds, so the full checked
    // binding runs instead of a diff.
    if (!(previousModel instanceof ItemStatisticsDiagramBarBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemStatisticsDiagramBarBindingModel_ that = (ItemStatisticsDiagramBarBindingModel_) previousModel;
    // Pushes the bar only when it differs from the previous model's bar; an unchanged bar leaves
    // the binding untouched.
    if (bar != null ? !bar.equals(that.bar) : that.bar != null) {
      binding.setVariable(14, bar);
    }
  }
}
