/*
 * Base type for a suggestion row, holding an icon image, a name text view and two bound values: an
 * add click listener and the inventory entry the row shows. Getters read the fields directly, and
 * the subclass implements the setters.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView suggestionIcon;

  @NonNull
  public final android.widget.TextView suggestionName;

  /**
   * Attached to the row root, so tapping anywhere on the row triggers it.
   */
  @Bindable
  protected android.view.View.OnClickListener mAddClickListener;

  /**
   * Supplies both the icon and the name. While it is null, the subclass leaves both views as they
   * were.
   */
  @Bindable
  protected com.briratia.hau.food.feature.inventory.repository.InventoryInfo mInventory;

  protected ListSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView suggestionIcon, android.widget.TextView suggestionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.suggestionIcon = suggestionIcon;
    this.suggestionName = suggestionName;
  }

  public abstract void setAddClickListener(@Nullable android.view.View.OnClickListener addClickListener);

  @Nullable
  public android.view.View.OnClickListener getAddClickListener() {
    return mAddClickListener;
  }

  public abstract void setInventory(@Nullable com.briratia.hau.food.feature.inventory.repository.InventoryInfo inventory);

  @Nullable
  public com.briratia.hau.food.feature.inventory.repository.InventoryInfo getInventory() {
    return mInventory;
  }
}
