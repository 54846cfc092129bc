/*
 * Declares the typed view handles and bindable state for a wizard footer layout. The constructor
 * fills ten final view references once, and eight protected fields hold the values a subclass
 * later applies to those views. Callers change the footer through the abstract setters, which a
 * concrete subclass implements to store the value and schedule a rebind. The stored fields are
 * then read on the binding pass. No setter for the optional button text is declared here, so
 * holders of this type reach that value only through the subclass or a variable id.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.StepProgressView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;

public abstract class ComponentWizardFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final Button footerBackButton;

  @NonNull
  public final Barrier footerBarrierTop;

  @NonNull
  public final View footerBorder;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final Barrier footerButtonBottomBarrier;

  @NonNull
  public final TextView optionalFooterButton;

  @NonNull
  public final StepProgressView pagination;

  @NonNull
  public final Button secondaryFooterButton;

  @NonNull
  public final View spacer;

  /**
   * These boxed fields stay null until a setter runs, and the implementing subclass unboxes a null
   * to false or zero.
   */
  protected String mButtonText;

  protected Boolean mHasBackButton;

  protected Boolean mHidePagination;

  protected Boolean mIsFooterButtonVisible;

  protected Boolean mIsOptionalButtonVisible;

  protected String mOptionalButtonText;

  protected Integer mPaginationStep;

  /**
   * Stays null until setStyle runs; the subclass then leaves colors at zero and backgrounds null.
   */
  protected WizardStyle mStyle;

  /**
   * The constructor only stores references and does not touch the views, so colors, text and
   * visibility stay as inflated until the first binding pass.
   */
  protected ComponentWizardFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footer, Button footerBackButton, Barrier footerBarrierTop, View footerBorder,
      Button footerButton, Barrier footerButtonBottomBarrier, TextView optionalFooterButton,
      StepProgressView pagination, Button secondaryFooterButton, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.footerBackButton = footerBackButton;
    this.footerBarrierTop = footerBarrierTop;
    this.footerBorder = footerBorder;
    this.footerButton = footerButton;
    this.footerButtonBottomBarrier = footerButtonBottomBarrier;
    this.optionalFooterButton = optionalFooterButton;
    this.pagination = pagination;
    this.secondaryFooterButton = secondaryFooterButton;
    this.spacer = spacer;
  }

  public abstract void setIsFooterButtonVisible(@Nullable Boolean isFooterButtonVisible);

  public abstract void setPaginationStep(@Nullable Integer paginationStep);

  public abstract void setHidePagination(@Nullable Boolean hidePagination);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setHasBackButton(@Nullable Boolean hasBackButton);

  public abstract void setStyle(@Nullable WizardStyle style);

  public abstract void setIsOptionalButtonVisible(@Nullable Boolean isOptionalButtonVisible);
}
