/*
 * Declares a bindable header text with a getter. The subclass implements setText so that assigning
 * the text updates the header view.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCategoryHeaderBinding extends ViewDataBinding {
  /**
   * This holds the last text given to setText, and may be null.
   */
  @Bindable
  protected java.lang.String mText;

  protected ItemCategoryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }
}
