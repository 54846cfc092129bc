/*
 * Holds the views and variable fields of a selectable shopping list row. A subclass resolves the
 * views, implements the setters and pushes values to the views when it rebinds. The constructor
 * stores the nine views it receives, in parameter order. It passes the component, root and local
 * field count on to ViewDataBinding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ExtraSpaceTextView;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple;

public abstract class ListShoppinglistSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView shoppingListEdit;

  @NonNull
  public final ConstraintLayout shoppingListEditContainer;

  @NonNull
  public final TextView shoppingListItemCount;

  @NonNull
  public final ImageView shoppingListItemsIcon;

  @NonNull
  public final ImageView shoppingListMembersIcon;

  @NonNull
  public final ExtraSpaceTextView shoppingListName;

  @NonNull
  public final ImageView shoppingListSelected;

  @NonNull
  public final ConstraintLayout shoppingListSelectedContainer;

  @NonNull
  public final TextView shoppingListUsers;

  /**
   * These fields keep the latest values handed to the subclass setters. The subclass's
   * executeBindings reads them and derives text, visibility and backgrounds from them.
   */
  protected String mBannerIcon;

  protected boolean mEditable;

  protected View.OnClickListener mEditListListener;

  protected int mItems;

  protected ShoppingListSimple mList;

  protected String mName;

  protected View.OnClickListener mOnClickListener;

  protected boolean mSelected;

  protected int mMembers;

  /**
   * Each view argument must already be the resolved view for its slot. The fields are final, so
   * these references cannot change after construction.
   */
  protected ListShoppinglistSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView shoppingListEdit, ConstraintLayout shoppingListEditContainer,
      TextView shoppingListItemCount, ImageView shoppingListItemsIcon,
      ImageView shoppingListMembersIcon, ExtraSpaceTextView shoppingListName,
      ImageView shoppingListSelected, ConstraintLayout shoppingListSelectedContainer,
      TextView shoppingListUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingListEdit = shoppingListEdit;
    this.shoppingListEditContainer = shoppingListEditContainer;
    this.shoppingListItemCount = shoppingListItemCount;
    this.shoppingListItemsIcon = shoppingListItemsIcon;
    this.shoppingListMembersIcon = shoppingListMembersIcon;
    this.shoppingListName = shoppingListName;
    this.shoppingListSelected = shoppingListSelected;
    this.shoppingListSelectedContainer = shoppingListSelectedContainer;
    this.shoppingListUsers = shoppingListUsers;
  }
}
