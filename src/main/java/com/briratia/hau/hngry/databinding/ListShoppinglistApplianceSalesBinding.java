/*
 * Declares the base binding for the appliance sales banner row. It holds non-null references to
 * the banner's views, each assigned once in the constructor after the ViewDataBinding super call.
 * It also has four protected variable fields: a header mode flag and separate click listeners for
 * the banner, the copy coupon action and the close button. Nothing in this class reads those
 * variables; it only declares them for subclasses.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListShoppinglistApplianceSalesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton arrowButton;

  @NonNull
  public final TextView closeBanner;

  @NonNull
  public final ConstraintLayout copyCoupon;

  @NonNull
  public final ImageButton copyCouponIcon;

  @NonNull
  public final ImageView couponBgImage;

  @NonNull
  public final TextView couponCodeValue;

  @NonNull
  public final TextView couponDescriptionText;

  @NonNull
  public final TextView couponValidDate;

  @NonNull
  public final ConstraintLayout salesBannerContainer;

  @NonNull
  public final ImageView starburstDiscountOutline;

  @NonNull
  public final View view;

  @NonNull
  public final TextView yourCodeText;

  /**
   * The header mode is a boxed Boolean, so it can be null as well as true or false.
   */
  protected Boolean mHeaderMode;

  protected View.OnClickListener mOnBannerClickListener;

  protected View.OnClickListener mOnCopyCouponClickListener;

  protected View.OnClickListener mOnCloseButtonClickListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views arrive already located
   * and cast, in the order the fields are declared.
   */
  protected ListShoppinglistApplianceSalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton arrowButton, TextView closeBanner,
      ConstraintLayout copyCoupon, ImageButton copyCouponIcon, ImageView couponBgImage,
      TextView couponCodeValue, TextView couponDescriptionText, TextView couponValidDate,
      ConstraintLayout salesBannerContainer, ImageView starburstDiscountOutline, View view,
      TextView yourCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowButton = arrowButton;
    this.closeBanner = closeBanner;
    this.copyCoupon = copyCoupon;
    this.copyCouponIcon = copyCouponIcon;
    this.couponBgImage = couponBgImage;
    this.couponCodeValue = couponCodeValue;
    this.couponDescriptionText = couponDescriptionText;
    this.couponValidDate = couponValidDate;
    this.salesBannerContainer = salesBannerContainer;
    this.starburstDiscountOutline = starburstDiscountOutline;
    this.view = view;
    this.yourCodeText = yourCodeText;
  }
}
