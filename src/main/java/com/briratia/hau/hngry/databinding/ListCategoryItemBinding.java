/*
 * Abstract binding for a category list row. It holds a categoryName TextView, a
 * reorderCategoryButton image view and a nullable bindable ProductCategory. The concrete subclass
 * stores the category and shows its name. The reorder button has no bound value and is only
 * exposed as a field, so any behaviour on it must be attached by callers through that field.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView categoryName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView reorderCategoryButton;

  /**
   * This may be null; the subclass then sets null text on categoryName.
   */
  @Bindable
  protected com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory mCategory;

  /**
   * The views are passed in the order categoryName, then reorderCategoryButton, and are assigned
   * once.
   */
  protected ListCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView categoryName, androidx.appcompat.widget.AppCompatImageView reorderCategoryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.reorderCategoryButton = reorderCategoryButton;
  }

  public abstract void setCategory(@Nullable com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory category);

  @Nullable
  public com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory getCategory() {
    return mCategory;
  }
}
