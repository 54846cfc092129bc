/*
 * Exposes the title text view of the benefits bullet-point layout as a typed field, and inflates
 * that layout together with its binding in one call. A subclass hands in the view already found in
 * the inflated tree.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBenefitsXtraHngryBulletPointBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  protected ViewBenefitsXtraHngryBulletPointBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Inflates with no parent and attachToParent false, so the returned root is detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static ViewBenefitsXtraHngryBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewBenefitsXtraHngryBulletPointBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.view_benefits_xtra_hngry_bullet_point, null, false, DataBindingUtil.getDefaultComponent());
  }
}
