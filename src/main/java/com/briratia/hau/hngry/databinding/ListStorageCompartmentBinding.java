/*
 * Declares the binding type for a storage compartment row. It exposes the arrow, counter, purchase
 * count and title views as public final fields and holds five bindable values. The getters read
 * protected fields, and each setter is abstract so the implementing class can record which value
 * changed and schedule a rebind. Writing the protected fields directly would therefore change what
 * the getters return without ever updating the views.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageCompartmentBinding extends ViewDataBinding {
  @NonNull
  public final com.briratia.hau.food.core.view.ChevronView compartmentArrow;

  @NonNull
  public final android.widget.TextView compartmentCounter;

  @NonNull
  public final android.widget.TextView compartmentPurchaseCount;

  @NonNull
  public final android.widget.TextView compartmentTitle;

  /**
   * The bindable fields are written only by the subclass setters; a getter returns the last value
   * set, even if the views have not been refreshed with it yet.
   */
  @Bindable
  protected com.briratia.hau.food.core.view.ChevronView.Direction mArrowDirection;

  @Bindable
  protected android.text.SpannableString mCompartmentPurchases;

  @Bindable
  protected android.view.View.OnClickListener mOnHeaderExpanded;

  @Bindable
  protected java.lang.String mTitle;

  @Bindable
  protected java.lang.String mTitleCounter;

  /**
   * Receives views the subclass has already pulled out of the bindings array and cast, and keeps
   * them; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected ListStorageCompartmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.briratia.hau.food.core.view.ChevronView compartmentArrow, android.widget.TextView compartmentCounter, android.widget.TextView compartmentPurchaseCount, android.widget.TextView compartmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compartmentArrow = compartmentArrow;
    this.compartmentCounter = compartmentCounter;
    this.compartmentPurchaseCount = compartmentPurchaseCount;
    this.compartmentTitle = compartmentTitle;
  }

  /**
   * Left abstract so the implementation can flag the change and trigger a rebind; callers should
   * use this rather than assigning mArrowDirection.
   */
  public abstract void setArrowDirection(@Nullable com.briratia.hau.food.core.view.ChevronView.Direction arrowDirection);

  @Nullable
  public com.briratia.hau.food.core.view.ChevronView.Direction getArrowDirection() {
    return mArrowDirection;
  }

  public abstract void setCompartmentPurchases(@Nullable android.text.SpannableString compartmentPurchases);

  @Nullable
  public android.text.SpannableString getCompartmentPurchases() {
    return mCompartmentPurchases;
  }

  public abstract void setOnHeaderExpanded(@Nullable android.view.View.OnClickListener onHeaderExpanded);

  @Nullable
  public android.view.View.OnClickListener getOnHeaderExpanded() {
    return mOnHeaderExpanded;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setTitleCounter(@Nullable java.lang.String titleCounter);

  @Nullable
  public java.lang.String getTitleCounter() {
    return mTitleCounter;
  }
}
