/*
 * Declares the binding type for a settings section header with a single title TextView and a
 * bindable title string; setTitle is abstract so the implementing class can mark the change and
 * rebind, and getTitle returns the stored value.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSettingHeaderSectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sectionTitle;

  @Bindable
  protected java.lang.String mTitle;

  protected ListStorageSettingHeaderSectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionTitle = sectionTitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }
}
