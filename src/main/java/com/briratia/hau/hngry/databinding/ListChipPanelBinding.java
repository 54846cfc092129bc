/*
 * Abstract binding for a panel around a Material ChipGroup named chips. It has two nullable
 * Boolean settings: whether the group gets a bottom margin, and whether it allows only one
 * selected chip. The subclass applies both settings to chips; the getters return the stored
 * Booleans, which stay null until set.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListChipPanelBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.ChipGroup chips;

  /**
   * This is a boxed Boolean, so null is possible; the subclass treats null as false when it
   * unboxes the value.
   */
  @Bindable
  protected java.lang.Boolean mHasBottomMargin;

  @Bindable
  protected java.lang.Boolean mIsSingleSelection;

  protected ListChipPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.chip.ChipGroup chips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chips = chips;
  }

  public abstract void setHasBottomMargin(@Nullable java.lang.Boolean hasBottomMargin);

  @Nullable
  public java.lang.Boolean getHasBottomMargin() {
    return mHasBottomMargin;
  }

  public abstract void setIsSingleSelection(@Nullable java.lang.Boolean isSingleSelection);

  @Nullable
  public java.lang.Boolean getIsSingleSelection() {
    return mIsSingleSelection;
  }
}
