/*
 * Holds the views and bound values of one vertical storage-item list row on top of
 * ViewDataBinding. The constructor receives each view and stores it in a public final field, so
 * callers reach views directly instead of looking them up. The protected m-prefixed fields hold
 * the row's values and click listeners. This class declares no accessors for them and neither
 * reads nor writes them, so subclasses must keep them in step with the views.
 */
package com.briratia.hau.hngry.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.repository.ProductIcon;
import com.briratia.hau.food.application.core.repository.ProductName;
import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView;
import com.briratia.hau.food.feature.storage.repository.StorageItemId;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorView;

/**
 * Abstract, so instances come only from subclasses, which must pass every view through the
 * protected constructor.
 */
public abstract class ListStorageItemVerticalBinding extends ViewDataBinding {
  /**
   * The annotation marks a contract only; the constructor stores whatever it is given without a
   * null check, so callers must supply real views.
   */
  @NonNull
  public final ImageView buttonAddToShoppinglist;

  @NonNull
  public final ImageView buttonDetailsDisclosure;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView dummyView;

  @NonNull
  public final ExpirationIndicatorView expirationIndicatorView;

  @NonNull
  public final DynamicTextView expirationInfo;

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
  public final DynamicTextView productQuantity;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final ExpirationIndicatorView remainingTimeIndicator;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView smartsortDebugInfo;

  /**
   * Barriers and Guidelines are ConstraintLayout helpers that only position sibling views and draw
   * nothing, but they are still held here.
   */
  @NonNull
  public final Barrier storageItemExpirationInfoBarrier;

  @NonNull
  public final Guideline storageItemGuideline;

  @NonNull
  public final Guideline storageItemNameGuideline;

  @NonNull
  public final Barrier storageItemQuantityBarrier;

  @NonNull
  public final Guideline storageTextEnd;

  @NonNull
  public final View verticalDivider;

  /**
   * Boxed types such as Integer, Boolean and Double start out as null rather than 0 or false, so
   * code reading them must handle null before unboxing.
   */
  protected Integer mAddItemToShoppingListIcon;

  protected Boolean mAddItemToShoppingListIconLocked;

  protected Integer mBackgroundColor;

  protected String mBought;

  protected SpannableString mExpiration;

  protected ExpirationIndicatorType mExpirationIndicator;

  protected Integer mExpirationTextColor;

  protected Boolean mHasProductImage;

  protected ProductIcon mIcon;

  protected Boolean mIsHeader;

  protected Boolean mIsRemainingTimeVisible;

  protected Boolean mIsSelected;

  protected Boolean mIsSmartSortDebugInfoVisible;

  protected ProductName mName;

  protected String mNote;

  protected Double mQuantity;

  protected String mSmartSortDebugInfo;

  protected StorageItemId mStorageItemId;

  protected QuantityUnit mUnit;

  /**
   * These four listeners start as null until a value is stored, so a row can exist with no click
   * handling.
   */
  protected View.OnClickListener mAddItemToShoppingList;

  protected View.OnLongClickListener mItemLongClick;

  protected View.OnClickListener mPresentDetailsListener;

  protected View.OnClickListener mSelectItem;

  /**
   * Parameters follow the same order as the fields. Several share a type, such as seven ImageViews
   * and four DynamicTextViews, so swapping two of them still compiles but wires the wrong view.
   */
  protected ListStorageItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAddToShoppinglist, ImageView buttonDetailsDisclosure, View divider,
      TextView dummyView, ExpirationIndicatorView expirationIndicatorView,
      DynamicTextView expirationInfo, ImageView iconDetailsImage, ImageView lock,
      ImageView productIcon, DynamicTextView productName, DynamicTextView productNote,
      DynamicTextView productQuantity, TextView remainingTime,
      ExpirationIndicatorView remainingTimeIndicator, ImageView selectedIcon,
      TextView smartsortDebugInfo, Barrier storageItemExpirationInfoBarrier,
      Guideline storageItemGuideline, Guideline storageItemNameGuideline,
      Barrier storageItemQuantityBarrier, Guideline storageTextEnd, View verticalDivider) {
    // The binding component, root view and local field count go to ViewDataBinding first, before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored once here; the fields are final, so a row's views cannot be replaced
    // after construction.
    this.buttonAddToShoppinglist = buttonAddToShoppinglist;
    this.buttonDetailsDisclosure = buttonDetailsDisclosure;
    this.divider = divider;
    this.dummyView = dummyView;
    this.expirationIndicatorView = expirationIndicatorView;
    this.expirationInfo = expirationInfo;
    this.iconDetailsImage = iconDetailsImage;
    this.lock = lock;
    this.productIcon = productIcon;
    this.productName = productName;
    this.productNote = productNote;
    this.productQuantity = productQuantity;
    this.remainingTime = remainingTime;
    this.remainingTimeIndicator = remainingTimeIndicator;
    this.selectedIcon = selectedIcon;
    this.smartsortDebugInfo = smartsortDebugInfo;
    this.storageItemExpirationInfoBarrier = storageItemExpirationInfoBarrier;
    this.storageItemGuideline = storageItemGuideline;
    this.storageItemNameGuideline = storageItemNameGuideline;
    this.storageItemQuantityBarrier = storageItemQuantityBarrier;
    this.storageTextEnd = storageTextEnd;
    this.verticalDivider = verticalDivider;
  }
}
