/*
 * Declares chained setters for a product category row: an id, a bind callback and the
 * ProductCategory to show. Each returns the builder for further calls.
 */
package com.briratia.hau.hngry;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory;

public interface ListCategoryItemBindingModelBuilder {
  ListCategoryItemBindingModelBuilder id(CharSequence key);

  ListCategoryItemBindingModelBuilder onBind(OnModelBoundListener<ListCategoryItemBindingModel_, DataBindingEpoxyModel.DataBindingHolder> listener);

  ListCategoryItemBindingModelBuilder category(ProductCategory category);
}
