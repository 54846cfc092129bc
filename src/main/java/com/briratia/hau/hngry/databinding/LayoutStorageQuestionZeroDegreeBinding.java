/*
 * Abstract binding for a storage-question layout that exposes two views: the TextView
 * questionMoreInfo and the root ConstraintLayout zeroDegreeContainer. It declares no bindable
 * values, so callers reach the views only through these final fields, which are set once in the
 * constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutStorageQuestionZeroDegreeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView questionMoreInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout zeroDegreeContainer;

  protected LayoutStorageQuestionZeroDegreeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView questionMoreInfo, androidx.constraintlayout.widget.ConstraintLayout zeroDegreeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionMoreInfo = questionMoreInfo;
    this.zeroDegreeContainer = zeroDegreeContainer;
  }
}
