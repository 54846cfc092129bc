/*
 * Declares typed handles for one vertical storage-item header row: eighteen final views from the
 * layout and nineteen protected variable fields. The subclass in this document finds the views in
 * the inflated layout and passes them in once through the constructor. That subclass's setters
 * write the variable fields, and its binding pass reads them back to update the views.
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
 * Abstract: this type holds only the view fields and the variable state, while all binding logic
 * lives in the subclass.
 */
public abstract class ListStorageItemHeaderVerticalBinding extends ViewDataBinding {
  /**
   * Slot 9 of the subclass's binding array; both its click listener and its image resource come
   * from variables.
   */
  @NonNull
  public final ImageView buttonAddToShoppinglist;

  /**
   * divider, dummyView, the three guidelines, the barrier and verticalDivider are found by id only
   * and are never written during binding.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dummyView;

  @NonNull
  public final ExpirationIndicatorView expirationIndicatorsView;

  /**
   * Gets its text and visibility from expiration, where null hides it, and its text color from
   * expirationTextColor.
   */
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

  /**
   * productName and productNote have the same type, so swapping them in the constructor call would
   * compile and run but show each text in the other's place.
   */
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
   * Each holder keeps the last value passed to its setter. Boxed types allow null, and the
   * subclass turns a null into 0 or false before it reaches a view.
   */
  protected View.OnClickListener mAddItemToShoppingList;

  protected Integer mAddItemToShoppingListIcon;

  protected Boolean mAddItemToShoppingListIconLocked;

  protected View.OnClickListener mArrowClicked;

  protected ChevronView.Direction mArrowDirection;

  protected Integer mBackgroundColor;

  protected String mExpiration;

  protected List<ExpirationIndicatorType> mExpirationIndicators;

  protected Integer mExpirationTextColor;

  /**
   * Its setter writes it, but the binding pass in this document never reads it.
   */
  protected String mGroupKey;

  protected Boolean mHasProductImage;

  protected View.OnClickListener mHeaderClicked;

  protected ProductIcon mIcon;

  protected Boolean mIsSelected;

  protected Boolean mIsSmartSortDebugInfoVisible;

  protected View.OnLongClickListener mItemLongClick;

  protected ProductName mName;

  protected String mNote;

  protected String mSmartSortDebugInfo;

  /**
   * Only assigns fields, with no lookups or null checks, so the caller must pass the views in
   * exactly this parameter order.
   */
  protected ListStorageItemHeaderVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView buttonAddToShoppinglist, View divider, TextView dummyView,
      ExpirationIndicatorView expirationIndicatorsView, DynamicTextView expirationInfo,
      ChevronView groupArrow, ImageView iconDetailsImage, ImageView lock, ImageView productIcon,
      DynamicTextView productName, DynamicTextView productNote, ImageView selectedIcon,
      TextView smartsortDebugInfo, Guideline storageItemGuideline,
      Guideline storageItemNameGuideline, Barrier storageItemNoteBarrier, Guideline storageTextEnd,
      View verticalDivider) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddToShoppinglist = buttonAddToShoppinglist;
    this.divider = divider;
    this.dummyView = dummyView;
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
