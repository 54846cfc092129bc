/*
 * Declares the binding type for an empty-compartment layout that has no variables and no view
 * fields beyond its root.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListStorageCompartmentEmptyBinding extends ViewDataBinding {
  protected ListStorageCompartmentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
