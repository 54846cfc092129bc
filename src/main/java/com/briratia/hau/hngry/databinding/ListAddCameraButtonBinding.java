/*
 * Abstract binding for a layout with one click target. It holds the listener in mClickListener and
 * leaves it to the concrete subclass to store the listener and attach it to the view.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListAddCameraButtonBinding extends ViewDataBinding {
  /**
   * This may be null; the getter returns whatever was last set, including null.
   */
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  protected ListAddCameraButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return mClickListener;
  }
}
