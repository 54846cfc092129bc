/*
 * Holds one storage list row's view references and the values bound into them. The constructor
 * takes every view already found in the root layout. It passes the root, binding component and
 * local field count to ViewDataBinding, then stores each view in a final field. The protected
 * m-prefixed fields hold row data (name, quantity, unit, expiration text and colour, icon, flags)
 * and four click handlers. Nothing here assigns them, so they start null until a subclass sets
 * them.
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
 * Abstract, so it is used only through a subclass that supplies the logic reading the protected
 * values into the views.
 */
public abstract class ListStorageItemBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned only in the constructor, so one binding keeps the same view
   * objects for its whole life.
   */
  @NonNull
  public final ImageView buttonAddToShoppinglist;

  @NonNull
  public final ImageView buttonDetailsDisclosure;

  @NonNull
  public final View divider;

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
   * Barriers and guidelines are layout helpers, but storing them lets code reach them the same way
   * as the visible views.
   */
  @NonNull
  public final Barrier storageItemExpirationInfoBarrier;

  @NonNull
  public final Guideline storageItemGuideline;

  @NonNull
  public final Guideline storageItemNameGuideline;

  @NonNull
  public final Barrier storageItemNoteBarrier;

  @NonNull
  public final Barrier storageItemQuantityBarrier;

  @NonNull
  public final Guideline storageTextEnd;

  @NonNull
  public final View verticalDivider;

  /**
   * Variable fields use boxed types, so each starts null and reading code must treat null as
   * unset, not as zero or false.
   */
  protected Integer mAddItemToShoppingListIcon;

  protected Boolean mAddItemToShoppingListIconLocked;

  protected Integer mBackgroundColor;

  protected String mBought;

  /**
   * A SpannableString lets the expiration text carry styling spans as well as characters.
   */
  protected SpannableString mExpiration;

  protected ExpirationIndicatorType mExpirationIndicator;

  protected Integer mExpirationTextColor;

  protected Boolean mHasProductImage;

  protected ProductIcon mIcon;

  protected Boolean mIsHeader;

  protected Boolean mIsRemainingTimeVisible;

  protected Boolean mIsSelected;

  protected Boolean mIsSmartSortDebugInfoVisible;

  protected String mNote;

  /**
   * A Double allows fractional quantities such as 0.5 of a unit, and is null until assigned.
   */
  protected Double mQuantity;

  protected StorageItemId mStorageItemId;

  protected QuantityUnit mUnit;

  protected ProductName mName;

  protected String mSmartSortDebugInfo;

  /**
   * The click handlers are kept as fields, so a listener set on the binding can later be attached
   * to a view; each is null until assigned.
   */
  protected View.OnClickListener mAddItemToShoppingList;

  protected View.OnLongClickListener mItemLongClick;

  protected View.OnClickListener mPresentDetailsListener;

  protected View.OnClickListener mSelectItem;

  protected ListStorageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView buttonAddToShoppinglist, ImageView buttonDetailsDisclosure, View divider,
      ExpirationIndicatorView expirationIndicatorView, DynamicTextView expirationInfo,
      ImageView iconDetailsImage, ImageView lock, ImageView productIcon,
      DynamicTextView productName, DynamicTextView productNote, DynamicTextView productQuantity,
      TextView remainingTime, ExpirationIndicatorView remainingTimeIndicator,
      ImageView selectedIcon, TextView smartsortDebugInfo,
      Barrier storageItemExpirationInfoBarrier, Guideline storageItemGuideline,
      Guideline storageItemNameGuideline, Barrier storageItemNoteBarrier,
      Barrier storageItemQuantityBarrier, Guideline storageTextEnd, View verticalDivider) {
    // Java requires the superclass call before any field is assigned; it gives ViewDataBinding the
    // binding component, root view and local field count.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored unchanged, so a null passed here would break the @NonNull promise
    // that readers of these fields rely on.
    this.buttonAddToShoppinglist = buttonAddToShoppinglist;
    this.buttonDetailsDisclosure = buttonDetailsDisclosure;
    this.divider = divider;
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
    this.storageItemNoteBarrier = storageItemNoteBarrier;
    this.storageItemQuantityBarrier = storageItemQuantityBarrier;
    this.storageTextEnd = storageTextEnd;
    this.verticalDivider = verticalDivider;
  }
}
