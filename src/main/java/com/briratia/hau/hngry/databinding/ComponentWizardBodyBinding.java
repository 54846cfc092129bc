/*
 * Declares the views of an onboarding wizard body: a bullet-list box, a description, two content
 * buttons and the root layout. It also declares seven bindable inputs: four visibility switches, a
 * left-align switch, one button label and a WizardStyle. A subclass receives the views once,
 * through the constructor, and implements each setter to store its value into the matching
 * protected field.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;

public abstract class ComponentWizardBodyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout boxBulletList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView largeContentButton;

  @NonNull
  public final TextView smallContentButton;

  /**
   * The Boolean inputs are nullable; ComponentWizardBodyBindingImpl unboxes a null as false, so a
   * null hides the matching view, or centres the description in the case of this field.
   */
  protected Boolean mIsDescriptionLeftAligned;

  protected Boolean mIsOptionalLargeButtonVisible;

  protected Boolean mIsOptionalSmallButtonVisible;

  /**
   * A single label is shared by both the large and the small content button.
   */
  protected String mOptionalButtonText;

  protected Boolean mIsBulletListVisible;

  /**
   * Supplies the description text colour and the buttons' outline and text colour; a null style
   * leaves the colours at 0 and the backgrounds null.
   */
  protected WizardStyle mStyle;

  protected Boolean mIsDescriptionVisible;

  /**
   * Parameter order is alphabetical and differs from the subclass's slot order, so each view must
   * be passed to its named parameter.
   */
  protected ComponentWizardBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout boxBulletList, ConstraintLayout container,
                                       TextView description, TextView largeContentButton,
                                       TextView smallContentButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxBulletList = boxBulletList;
    this.container = container;
    this.description = description;
    this.largeContentButton = largeContentButton;
    this.smallContentButton = smallContentButton;
  }

  public abstract void setIsDescriptionLeftAligned(@Nullable Boolean isDescriptionLeftAligned);

  public abstract void setIsOptionalLargeButtonVisible(
      @Nullable Boolean isOptionalLargeButtonVisible);

  public abstract void setIsOptionalSmallButtonVisible(
      @Nullable Boolean isOptionalSmallButtonVisible);

  public abstract void setOptionalButtonText(@Nullable String optionalButtonText);

  public abstract void setIsBulletListVisible(@Nullable Boolean isBulletListVisible);

  public abstract void setStyle(@Nullable WizardStyle style);

  public abstract void setIsDescriptionVisible(@Nullable Boolean isDescriptionVisible);
}
