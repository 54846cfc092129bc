/*
 * Base type for a selectable option row, holding the checkmark image, the title label and the
 * three bound values. Getters return the backing fields directly. The abstract setters are
 * implemented by the subclass, which also schedules the view update.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSettingOptionSelectableItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkmark;

  @NonNull
  public final android.widget.TextView titleLabel;

  /**
   * Boxed, so it may be null; the subclass derives the checkmark's visibility from it.
   */
  @Bindable
  protected java.lang.Boolean mIsSelected;

  /**
   * The subclass attaches this listener to the whole row root, not to a single child view.
   */
  @Bindable
  protected android.view.View.OnClickListener mOnSelectItemListener;

  @Bindable
  protected java.lang.String mTitle;

  protected ListStorageSettingOptionSelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkmark, android.widget.TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkmark = checkmark;
    this.titleLabel = titleLabel;
  }

  public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

  @Nullable
  public java.lang.Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setOnSelectItemListener(@Nullable android.view.View.OnClickListener onSelectItemListener);

  @Nullable
  public android.view.View.OnClickListener getOnSelectItemListener() {
    return mOnSelectItemListener;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }
}
