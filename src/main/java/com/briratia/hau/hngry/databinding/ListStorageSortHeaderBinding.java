/*
 * Base type for the storage list's sort header, holding the sort button, the item-count label and
 * four bound values. Getters return the backing fields directly. The subclass implements the
 * setters and applies the values to the two views.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSortHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sortButton;

  @NonNull
  public final android.widget.TextView totalNumberOfItemsLabel;

  @Bindable
  protected java.lang.Boolean mIsCompartmentThresholdReached;

  /**
   * Passed to the count label as a CharSequence, so any spans it holds are kept.
   */
  @Bindable
  protected android.text.SpannableString mNumberOfStorageItemsText;

  /**
   * The subclass sets this click listener on the sort button, not on the header root.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnTapped;

  /**
   * Becomes the sort button's text.
   */
  @Bindable
  protected java.lang.String mTitleText;

  protected ListStorageSortHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sortButton, android.widget.TextView totalNumberOfItemsLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortButton = sortButton;
    this.totalNumberOfItemsLabel = totalNumberOfItemsLabel;
  }

  public abstract void setIsCompartmentThresholdReached(@Nullable java.lang.Boolean isCompartmentThresholdReached);

  @Nullable
  public java.lang.Boolean getIsCompartmentThresholdReached() {
    return mIsCompartmentThresholdReached;
  }

  public abstract void setNumberOfStorageItemsText(@Nullable android.text.SpannableString numberOfStorageItemsText);

  @Nullable
  public android.text.SpannableString getNumberOfStorageItemsText() {
    return mNumberOfStorageItemsText;
  }

  public abstract void setOnTapped(@Nullable android.view.View.OnClickListener onTapped);

  @Nullable
  public android.view.View.OnClickListener getOnTapped() {
    return mOnTapped;
  }

  public abstract void setTitleText(@Nullable java.lang.String titleText);

  @Nullable
  public java.lang.String getTitleText() {
    return mTitleText;
  }
}
