/*
 * Describes one product category row of an Epoxy list, shown with the list_category_item layout
 * through Android data binding. category and onBind store their values after calling onMutation
 * and return this for chaining. The full setDataBindingVariables binds the category and throws
 * when the layout rejects it, while the overload given a previous model rebinds only a category
 * that differs. equals and hashCode compare the category by value and the bind callback only by
 * presence, which forms the state that handlePreBind and handlePostBind check for changes after
 * addTo.
 */
package com.briratia.hau.hngry;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory;

public class ListCategoryItemBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, ListCategoryItemBindingModelBuilder {
  private OnModelBoundListener<ListCategoryItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private ProductCategory category;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets the later validateStateHasNotChangedSinceAdded calls notice changes made after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ListCategoryItemBindingModel_)) return false;
    if (!super.equals(o)) return false;
    ListCategoryItemBindingModel_ that = (ListCategoryItemBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe value comparison: two null categories are equal, but null and non-null are not.
    if (category != null ? !category.equals(that.category) : that.category != null) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.list_category_item;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // For example, with super.hashCode() 0 and no bound callback, the result is just
    // category.hashCode(), or 0 with no category.
    result = 31 * result + (category != null ? category.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the layout's binding rejects variable id 22, so a layout missing the variable
    // fails on the first full bind.
    if (!binding.setVariable(22, category)) {
      throw new IllegalStateException("The attribute category was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ListCategoryItemBindingModel_{"
        + "category=" + category
        + "}"
        + super.toString();
  }

  @Override
  public ListCategoryItemBindingModel_ category(ProductCategory category) {
    onMutation();
    this.category = category;
    return this;
  }

  public ProductCategory category() {
    return this.category;
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the callback, so a callback that mutates the model is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListCategoryItemBindingModel_ onBind(
      OnModelBoundListener<ListCategoryItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListCategoryItemBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, final EpoxyModel previousModel) {
    // Another model type gives nothing to compare, so the category is bound with the full check.
    if (!(previousModel instanceof ListCategoryItemBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    ListCategoryItemBindingModel_ that = (ListCategoryItemBindingModel_) previousModel;
    // Skips the rebind when the previous model held an equal category.
    if (category != null ? !category.equals(that.category) : that.category != null) {
      binding.setVariable(22, category);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
  }

  public ListCategoryItemBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
