/*
 * Declares the views and bound values of the last-used Google sign-in row: an included Google
 * button binding, an info text and a Space separator. It also holds protected slots for the
 * visibility flag, the style and the info string, which the subclass sets through the three
 * abstract setters. The included button is exposed as a binding object, not as a view.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle;

public abstract class ComponentLastUsedGoogleSignInButtonBinding extends ViewDataBinding {
  @NonNull
  public final ComponentGoogleSignInButtonBinding googleSignInButton;

  @NonNull
  public final TextView lastLoginGoogleInfo;

  @NonNull
  public final Space spacerSeparator;

  /**
   * Boxed so that a caller can pass null; the subclass decides how null is treated.
   */
  protected Boolean mShowLastUsedLayout;

  protected LoginButtonComponentStyle mStyle;

  protected String mLastUsedInfo;

  protected ComponentLastUsedGoogleSignInButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentGoogleSignInButtonBinding googleSignInButton,
      TextView lastLoginGoogleInfo, Space spacerSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleSignInButton = googleSignInButton;
    this.lastLoginGoogleInfo = lastLoginGoogleInfo;
    this.spacerSeparator = spacerSeparator;
  }

  public abstract void setShowLastUsedLayout(@Nullable Boolean showLastUsedLayout);

  public abstract void setStyle(@Nullable LoginButtonComponentStyle style);

  public abstract void setLastUsedInfo(@Nullable String lastUsedInfo);
}
