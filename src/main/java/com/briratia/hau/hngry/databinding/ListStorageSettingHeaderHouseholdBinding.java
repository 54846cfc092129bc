/*
 * Declares the binding type for a household header that exposes one TextView and holds the
 * household name as a SpannableString. The setter is abstract so the implementing class can flag
 * the change and rebind, and the getter returns the last value set.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSettingHeaderHouseholdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView householdName;

  /**
   * Holds the name as a SpannableString, so any styling spans set by the caller reach the view
   * together with the text.
   */
  @Bindable
  protected android.text.SpannableString mHouseholdName;

  protected ListStorageSettingHeaderHouseholdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView householdName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.householdName = householdName;
  }

  public abstract void setHouseholdName(@Nullable android.text.SpannableString householdName);

  @Nullable
  public android.text.SpannableString getHouseholdName() {
    return mHouseholdName;
  }
}
