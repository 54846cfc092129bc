/*
 * Declares the views and bound values of a sign-in row that pairs an included Facebook button with
 * a last-used info text. The included button is exposed as its own binding object, not as a view,
 * so callers reach its views through that object. The subclass implements the three setters for
 * the visibility flag, the style and the info string.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle;

public abstract class ComponentLastUsedFacebookSingInButtonBinding extends ViewDataBinding {
  @NonNull
  public final ComponentFacebookSignInButtonBinding facebookSignInButton;

  @NonNull
  public final TextView lastLoginFacebookInfo;

  /**
   * Boxed so that a null value is possible; the implementation unboxes null to false.
   */
  protected Boolean mShowLastUsedLayout;

  protected LoginButtonComponentStyle mStyle;

  protected String mLastUsedInfo;

  protected ComponentLastUsedFacebookSingInButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComponentFacebookSignInButtonBinding facebookSignInButton,
      TextView lastLoginFacebookInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookSignInButton = facebookSignInButton;
    this.lastLoginFacebookInfo = lastLoginFacebookInfo;
  }

  public abstract void setShowLastUsedLayout(@Nullable Boolean showLastUsedLayout);

  public abstract void setStyle(@Nullable LoginButtonComponentStyle style);

  public abstract void setLastUsedInfo(@Nullable String lastUsedInfo);
}
