/*
 * Holds typed references to the views of the dialog_sales_card layout, which are a root container,
 * a ViewPager2 and three linear progress indicators, so callers reach them without view lookups.
 * Callers get an instance through inflate, which builds the layout with
 * ViewDataBinding.inflateInternal, and the protected constructor fills the final fields.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.briratia.hau.hngry.R;

public abstract class DialogSalesCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearProgressIndicator firstPageProgress;

  @NonNull
  public final ConstraintLayout salesCardContainer;

  @NonNull
  public final LinearProgressIndicator secondPageProgress;

  @NonNull
  public final LinearProgressIndicator thirdPageProgress;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each view exactly as passed; callers pass them already cast from the mapped view array.
   * _localFieldCount is the number of observed fields the base class tracks, and it is zero for
   * this layout.
   */
  protected DialogSalesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearProgressIndicator firstPageProgress, ConstraintLayout salesCardContainer,
      LinearProgressIndicator secondPageProgress, LinearProgressIndicator thirdPageProgress,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstPageProgress = firstPageProgress;
    this.salesCardContainer = salesCardContainer;
    this.secondPageProgress = secondPageProgress;
    this.thirdPageProgress = thirdPageProgress;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogSalesCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSalesCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal is given this layout id, and its result is cast back to this binding type.
    return (DialogSalesCardBinding)ViewDataBinding.<DialogSalesCardBinding>inflateInternal(inflater, R.layout.dialog_sales_card, root, attachToRoot, _bindingComponent);
  }
}
