/*
 * Exposes the footer row's text view and the text shown in it. The subclass implements setText,
 * which stores the value into mText, and getText reads that field back directly.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListStorageSettingOptionFooterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView footerText;

  @Bindable
  protected java.lang.String mText;

  protected ListStorageSettingOptionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }
}
