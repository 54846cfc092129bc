/*
 * Abstract binding for a layout that shows one description, held as an int in mDescriptionRes. The
 * concrete subclass supplies setDescriptionRes and turns the value into the view's text.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemConsentSettingsDescriptionBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field, and it also marks the value dirty; the getter
   * returns the last value set, whether or not it has been bound yet.
   */
  @Bindable
  protected int mDescriptionRes;

  protected ItemConsentSettingsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDescriptionRes(int descriptionRes);

  public int getDescriptionRes() {
    return mDescriptionRes;
  }
}
