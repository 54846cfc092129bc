/*
 * Declares the base binding for the add row. It exposes the add icon and its ExtraSpaceTextView
 * label as non-null fields fixed at construction, and it holds the click listener variable for a
 * subclass to apply.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ExtraSpaceTextView;

public abstract class ListShoppinglistAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shoppingListAdd;

  @NonNull
  public final ExtraSpaceTextView shoppingListAddText;

  protected View.OnClickListener mOnClickListener;

  protected ListShoppinglistAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shoppingListAdd, ExtraSpaceTextView shoppingListAddText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingListAdd = shoppingListAdd;
    this.shoppingListAddText = shoppingListAddText;
  }
}
