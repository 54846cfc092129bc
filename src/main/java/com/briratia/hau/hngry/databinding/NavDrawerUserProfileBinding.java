/*
 * Declares the views and bound values for the navigation drawer's user profile header. The
 * constructor stores six views supplied by a subclass, which must implement the three setters.
 * Each setter feeds one protected field that the subclass reads when it rebinds. The profile view
 * state supplies the text, the image address and the visibility switches, while the two listeners
 * go on the picture and the settings icon.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.main.view.DrawerUserProfileViewState;

public abstract class NavDrawerUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RelativeLayout drawerUserProfileContainer;

  @NonNull
  public final TextView drawerUserProfileEmail;

  @NonNull
  public final TextView drawerUserProfileName;

  @NonNull
  public final ImageView drawerUserProfilePicture;

  @NonNull
  public final ImageView iconSettings;

  protected View.OnClickListener mOnProfileClickListener;

  protected View.OnClickListener mOnSettingsClickListener;

  /**
   * A single state object, so replacing it is the only way to update name, email, picture and
   * their visibility, and all of them are updated together.
   */
  protected DrawerUserProfileViewState mUserProfile;

  protected NavDrawerUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, RelativeLayout drawerUserProfileContainer,
      TextView drawerUserProfileEmail, TextView drawerUserProfileName,
      ImageView drawerUserProfilePicture, ImageView iconSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.drawerUserProfileContainer = drawerUserProfileContainer;
    this.drawerUserProfileEmail = drawerUserProfileEmail;
    this.drawerUserProfileName = drawerUserProfileName;
    this.drawerUserProfilePicture = drawerUserProfilePicture;
    this.iconSettings = iconSettings;
  }

  public abstract void setOnProfileClickListener(@Nullable View.OnClickListener onProfileClickListener);

  public abstract void setOnSettingsClickListener(@Nullable View.OnClickListener onSettingsClickListener);

  /**
   * In the implementation, null hides every profile-driven view on the next rebind and gives both
   * text views null.
   */
  public abstract void setUserProfile(@Nullable DrawerUserProfileViewState userProfile);
}
