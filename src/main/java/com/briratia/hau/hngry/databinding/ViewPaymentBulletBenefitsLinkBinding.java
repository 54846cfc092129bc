/*
 * Gives typed access to the title text view of the payment benefits-link bullet layout, and
 * inflates that layout with its binding. The parent class keeps the root and the change tracking.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPaymentBulletBenefitsLinkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  protected ViewPaymentBulletBenefitsLinkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Uses the default binding component and no parent, so the root is left detached for the caller
   * to add.
   */
  @NonNull
  public static ViewPaymentBulletBenefitsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ViewPaymentBulletBenefitsLinkBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.view_payment_bullet_benefits_link, null, false, DataBindingUtil.getDefaultComponent());
  }
}
