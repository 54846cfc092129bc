/*
 * Implements the drawer profile header binding with a bitmask of pending changes. The three
 * setters each store a value, set one bit, notify a property change and request a rebind.
 * executeBindings copies and clears the mask, reads every property of the profile state in one
 * pass and writes all the text, visibility and image bindings, while each listener touches only
 * its own view. Bit 0x8 is the full-refresh bit: invalidateAll sets it from the constructor, and
 * every mask includes it, so the first pass binds everything.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class NavDrawerUserProfileBindingImpl extends NavDrawerUserProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The guideline has an ID but no binding, so it is mapped to slot 6, after the root and bound
    // views in slots 0–5.
    sViewsWithIds.put(R.id.bottom_guideline, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public NavDrawerUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Resolves seven slots. The private constructor casts slot 1 to the picture, 2 to the
    // container, 3 to the name, 4 to the email, 5 to the settings icon and 6 to the guideline;
    // slot 0 is the root layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private NavDrawerUserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        );
    this.drawerUserProfileContainer.setTag(null);
    this.drawerUserProfileEmail.setTag(null);
    this.drawerUserProfileName.setTag(null);
    this.drawerUserProfilePicture.setTag(null);
    this.iconSettings.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh replaces any pending bits with 0x8, which every mask in executeBindings
        // contains (0xc, 0xa and 0x9).
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // An unknown id returns false, and a value of the wrong type throws ClassCastException at the
    // cast.
    if (134 == variableId) {
      setOnSettingsClickListener((android.view.View.OnClickListener) variable);
    }
    else if (131 == variableId) {
      setOnProfileClickListener((android.view.View.OnClickListener) variable);
    }
    else if (169 == variableId) {
      setUserProfile((com.briratia.hau.food.application.main.view.DrawerUserProfileViewState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOnSettingsClickListener(@Nullable android.view.View.OnClickListener OnSettingsClickListener) {
    this.mOnSettingsClickListener = OnSettingsClickListener;
    synchronized(this) {
      // Bit 0x1 reaches only the settings icon listener, through mask 0x9.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }
  @Override
  public void setOnProfileClickListener(@Nullable android.view.View.OnClickListener OnProfileClickListener) {
    this.mOnProfileClickListener = OnProfileClickListener;
    synchronized(this) {
      // Bit 0x2 reaches only the picture's listener, through mask 0xa.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }
  @Override
  public void setUserProfile(@Nullable com.briratia.hau.food.application.main.view.DrawerUserProfileViewState UserProfile) {
    this.mUserProfile = UserProfile;
    synchronized(this) {
      // Bit 0x4 is in mask 0xc, so any new state rewrites all seven profile-driven bindings, even
      // when only one property differs.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(169);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so changes inside the profile state show only after
    // setUserProfile is called again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the mask under the lock lets a setter that runs during this pass queue
      // its bit for the next rebind.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onSettingsClickListener = mOnSettingsClickListener;
    android.view.View.OnClickListener onProfileClickListener = mOnProfileClickListener;
    com.briratia.hau.food.application.main.view.DrawerUserProfileViewState userProfile = mUserProfile;

    int drawerUserProfileContainerAndroidVisibilityHasProfileViewVISIBLEViewGONE = 0;
    boolean hasProfile = false;
    java.lang.String userProfileName = null;
    java.lang.String userProfileEmailAddress = null;
    boolean isNameShown = false;
    int drawerUserProfileNameAndroidVisibilityIsNameShownViewVISIBLEViewGONE = 0;
    java.lang.String userProfileImageUrl = null;
    int drawerUserProfilePictureAndroidVisibilityIsImageShownViewVISIBLEViewGONE = 0;
    boolean isEmailAddressShown = false;
    int drawerUserProfileEmailAndroidVisibilityIsEmailAddressShownViewVISIBLEViewGONE = 0;
    boolean isImageShown = false;

    if ((dirtyFlags & 0xcL) != 0) {
                // When userProfile is null, the locals keep their defaults: all booleans false and
                // all strings null. Every profile-driven view then becomes GONE, and both text
                // views receive null.
                if (userProfile != null) {
                    // read userProfile.hasProfile
                    hasProfile = userProfile.getHasProfile();
                    // read userProfile.isNameShown
                    isNameShown = userProfile.isNameShown();
                    // read userProfile.name
                    userProfileName = userProfile.getName();
                    // read userProfile.isImageShown
                    isImageShown = userProfile.isImageShown();
                    // read userProfile.emailAddress
                    userProfileEmailAddress = userProfile.getEmailAddress();
                    // read userProfile.imageUrl
                    userProfileImageUrl = userProfile.getImageUrl();
                    // read userProfile.isEmailAddressShown
                    isEmailAddressShown = userProfile.isEmailAddressShown();
                }
            // The bits set here only record which branch each flag took; no view update below
            // tests them.
            if((dirtyFlags & 0xcL) != 0) {
                if(hasProfile) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isNameShown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isImageShown) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(isEmailAddressShown) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            // read hasProfile ? View.VISIBLE : View.GONE
            drawerUserProfileContainerAndroidVisibilityHasProfileViewVISIBLEViewGONE = ((hasProfile) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isNameShown ? View.VISIBLE : View.GONE
            drawerUserProfileNameAndroidVisibilityIsNameShownViewVISIBLEViewGONE = ((isNameShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isImageShown ? View.VISIBLE : View.GONE
            drawerUserProfilePictureAndroidVisibilityIsImageShownViewVISIBLEViewGONE = ((isImageShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isEmailAddressShown ? View.VISIBLE : View.GONE
            drawerUserProfileEmailAndroidVisibilityIsEmailAddressShownViewVISIBLEViewGONE = ((isEmailAddressShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // All seven updates share one mask. Each visibility comes from its own flag, so hasProfile
    // false hides the container while isNameShown true still sets the name view to VISIBLE.
    if ((dirtyFlags & 0xcL) != 0) {
        this.drawerUserProfileContainer.setVisibility(drawerUserProfileContainerAndroidVisibilityHasProfileViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawerUserProfileEmail, userProfileEmailAddress);
        this.drawerUserProfileEmail.setVisibility(drawerUserProfileEmailAndroidVisibilityIsEmailAddressShownViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawerUserProfileName, userProfileName);
        this.drawerUserProfileName.setVisibility(drawerUserProfileNameAndroidVisibilityIsNameShownViewVISIBLEViewGONE);
        this.drawerUserProfilePicture.setVisibility(drawerUserProfilePictureAndroidVisibilityIsImageShownViewVISIBLEViewGONE);
        // The image address goes to the project's loader even when the picture is hidden or the
        // address is null.
        com.briratia.hau.food.feature.users.databinding.BindingAdapterKt.loadImageFromFile(this.drawerUserProfilePicture, userProfileImageUrl);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        // A null listener detaches the click handler from the picture.
        this.drawerUserProfilePicture.setOnClickListener(onProfileClickListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.iconSettings.setOnClickListener(onSettingsClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onSettingsClickListener
      flag 1 (0x2L): onProfileClickListener
      flag 2 (0x4L): userProfile
      flag 3 (0x8L): null
      flag 4 (0x10L): userProfile.hasProfile ? View.VISIBLE : View.GONE
      flag 5 (0x20L): userProfile.hasProfile ? View.VISIBLE : View.GONE
      flag 6 (0x40L): userProfile.isEmailAddressShown ? View.VISIBLE : View.GONE
      flag 7 (0x80L): userProfile.isEmailAddressShown ? View.VISIBLE : View.GONE
      flag 8 (0x100L): userProfile.isImageShown ? View.VISIBLE : View.GONE
      flag 9 (0x200L): userProfile.isImageShown ? View.VISIBLE : View.GONE
      flag 10 (0x400L): userProfile.isNameShown ? View.VISIBLE : View.GONE
      flag 11 (0x800L): userProfile.isNameShown ? View.VISIBLE : View.GONE
    flag mapping end*/
}
