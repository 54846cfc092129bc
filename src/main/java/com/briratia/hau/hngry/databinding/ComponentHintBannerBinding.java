/*
 * Declares the hint banner's views (container, close button, icon, top spacer and text) and the
 * protected slots for its bound values: icon resource, clickable message, close-button hiding,
 * close listener and top-padding flag. The subclass implements the setters, stores each value in
 * these fields and decides how each one reaches the views.
 */
package com.briratia.hau.hngry.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentHintBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView text;

  /**
   * Boxed so that null is possible; the implementation unboxes null to 0 before it sets the image
   * resource.
   */
  protected Integer mIcon;

  protected SpannableString mMessage;

  /**
   * A null value is treated as false when it is unboxed, which leaves the close button visible.
   */
  protected Boolean mHideCloseButton;

  protected View.OnClickListener mOnCloseClick;

  protected Boolean mNeedsTopPadding;

  protected ComponentHintBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerContainer, AppCompatImageView closeButton,
      AppCompatImageView iconView, View spacer, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.closeButton = closeButton;
    this.iconView = iconView;
    this.spacer = spacer;
    this.text = text;
  }

  public abstract void setIcon(@Nullable Integer icon);

  public abstract void setMessage(@Nullable SpannableString message);

  public abstract void setHideCloseButton(@Nullable Boolean hideCloseButton);

  public abstract void setOnCloseClick(@Nullable View.OnClickListener onCloseClick);
}
