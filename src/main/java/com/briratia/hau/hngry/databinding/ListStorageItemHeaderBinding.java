/*
 * Holds the typed handle for a storage list item header: every child view of the layout is exposed
 * as a final non-null field, and the latest value of each bindable variable is kept in a protected
 * field. The subclass passes the views in through the constructor, its setters write the variable
 * fields, and its rebind pass reads them back to update the views. The views are fixed once
 * construction ends, while the variable fields change whenever a setter runs.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.repository.ProductIcon;
import com.briratia.hau.food.application.core.repository.ProductName;
import com.briratia.hau.food.core.view.ChevronView;
import com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorView;

import java.util.List;

/**
 * Holds no binding logic itself; ViewDataBinding supplies the rebind scheduling, and the subclass
 * decides which view each variable reaches.
 */
public abstract class ListStorageItemHeaderBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor, so it points at the same child
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView buttonAddToShoppinglist;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpirationIndicatorView expirationIndicatorsView;

  @NonNull
  public final DynamicTextView expirationInfo;

  @NonNull
  public final ChevronView groupArrow;

  @NonNull
  public final ImageView iconDetailsImage;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final DynamicTextView productName;

  @NonNull
  public final DynamicTextView productNote;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView smartsortDebugInfo;

  @NonNull
  public final Guideline storageItemGuideline;

  @NonNull
  public final Guideline storageItemNameGuideline;

  @NonNull
  public final Barrier storageItemNoteBarrier;

  @NonNull
  public final Guideline storageTextEnd;

  @NonNull
  public final View verticalDivider;

  /**
   * Variable slots, all nullable boxed or reference types; each subclass setter stores here, and
   * all but setGroupKey also mark a dirty bit, so a null Integer or Boolean reaches the views as 0
   * or false after unboxing.
   */
  protected List<ExpirationIndicatorType> mExpirationIndicators;

  protected Integer mBackgroundColor;

  protected ChevronView.Direction mArrowDirection;

  protected View.OnLongClickListener mItemLongClick;

  protected View.OnClickListener mAddItemToShoppingList;

  protected ProductIcon mIcon;

  protected Integer mAddItemToShoppingListIcon;

  protected Boolean mIsSelected;

  protected Boolean mAddItemToShoppingListIconLocked;

  protected ProductName mName;

  protected String mNote;

  protected Integer mExpirationTextColor;

  protected View.OnClickListener mArrowClicked;

  protected String mExpiration;

  protected View.OnClickListener mHeaderClicked;

  protected Boolean mHasProductImage;

  protected String mGroupKey;

  protected String mSmartSortDebugInfo;

  protected Boolean mIsSmartSortDebugInfoVisible;

  /**
   * The views follow the base-class arguments in field declaration order; several share a type, so
   * swapped arguments would compile and still put a view in the wrong field.
   */
  protected ListStorageItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAddToShoppinglist, View divider, ExpirationIndicatorView expirationIndicatorsView,
      DynamicTextView expirationInfo, ChevronView groupArrow, ImageView iconDetailsImage,
      ImageView lock, ImageView productIcon, DynamicTextView productName,
      DynamicTextView productNote, ImageView selectedIcon, TextView smartsortDebugInfo,
      Guideline storageItemGuideline, Guideline storageItemNameGuideline,
      Barrier storageItemNoteBarrier, Guideline storageTextEnd, View verticalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddToShoppinglist = buttonAddToShoppinglist;
    this.divider = divider;
    this.expirationIndicatorsView = expirationIndicatorsView;
    this.expirationInfo = expirationInfo;
    this.groupArrow = groupArrow;
    this.iconDetailsImage = iconDetailsImage;
    this.lock = lock;
    this.productIcon = productIcon;
    this.productName = productName;
    this.productNote = productNote;
    this.selectedIcon = selectedIcon;
    this.smartsortDebugInfo = smartsortDebugInfo;
    this.storageItemGuideline = storageItemGuideline;
    this.storageItemNameGuideline = storageItemNameGuideline;
    this.storageItemNoteBarrier = storageItemNoteBarrier;
    this.storageTextEnd = storageTextEnd;
    this.verticalDivider = verticalDivider;
  }
}
