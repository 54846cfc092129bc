/*
 * Declares the binding type for an empty-storage layout with no variables and no view fields
 * besides its root.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListStorageEmptyStorageBinding extends ViewDataBinding {
  protected ListStorageEmptyStorageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
