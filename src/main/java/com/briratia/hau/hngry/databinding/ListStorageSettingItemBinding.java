/*
 * Declares the binding type for a settings list item with a title label and a subtitle label. It
 * holds four bindable values: subtitle visibility, a selection click listener, subtitle text and
 * title text. Each value has a getter over a protected field and an abstract setter, so updates
 * must go through the implementing class's setters to mark the change and schedule the views'
 * refresh.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView subtitleLabel;

  @NonNull
  public final android.widget.TextView titleLabel;

  /**
   * Nullable; the implementation reads null as false, which hides the subtitle label.
   */
  @Bindable
  protected java.lang.Boolean mIsSubTitleVisible;

  @Bindable
  protected android.view.View.OnClickListener mOnSelectItemListener;

  @Bindable
  protected java.lang.String mSubTitle;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * Stores the views the subclass has already cast, with subtitle before title, matching the order
   * the subclass passes them.
   */
  protected ListStorageSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView subtitleLabel, android.widget.TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  public abstract void setIsSubTitleVisible(@Nullable java.lang.Boolean isSubTitleVisible);

  @Nullable
  public java.lang.Boolean getIsSubTitleVisible() {
    return mIsSubTitleVisible;
  }

  public abstract void setOnSelectItemListener(@Nullable android.view.View.OnClickListener onSelectItemListener);

  @Nullable
  public android.view.View.OnClickListener getOnSelectItemListener() {
    return mOnSelectItemListener;
  }

  public abstract void setSubTitle(@Nullable java.lang.String subTitle);

  @Nullable
  public java.lang.String getSubTitle() {
    return mSubTitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }
}
