/*
 * Declares typed handles to the main screen's views and nested bindings, plus three values the
 * layout binds: overlay text, a drawer user profile and the main view model. The constructor only
 * stores what a subclass hands it after mapping the inflated layout. ActivityMainBindingImpl
 * supplies those views and implements the abstract setters, which write the protected m fields and
 * schedule a rebind. The getters read those fields directly, so they return null until a setter
 * has run. No overlay text setter is declared here; the subclass adds one.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.briratia.hau.food.application.main.business.MainViewModel;
import com.briratia.hau.food.application.main.view.DrawerUserProfileViewState;
import com.briratia.hau.food.core.view.ExtraSpaceTextView;
import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.food.core.view.NonSwipeNavigationDrawer;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ExtraSpaceTextView actionBarTitle;

  @NonNull
  public final MinimumDurationLottieAnimationView activityProgressBar;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View bottomNavigationDivider;

  /**
   * A nested binding rather than a view; its listeners and user profile are pushed from the
   * subclass's executeBindings.
   */
  @NonNull
  public final NavDrawerUserProfileBinding headerUserProfile;

  @NonNull
  public final Toolbar multiSelectionToolbar;

  /**
   * Both selection toolbar bindings use the same included layout type, each a separate instance
   * inside its own Toolbar.
   */
  @NonNull
  public final ViewMultipleSelectionToolbarBinding multiSelectionToolbarLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView overlay;

  @NonNull
  public final Toolbar shoppingListMultiSelectionToolbar;

  @NonNull
  public final ViewMultipleSelectionToolbarBinding shoppingListMultiSelectionToolbarLayout;

  @NonNull
  public final EpoxyRecyclerView shoppinglistsList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final NonSwipeNavigationDrawer userProfileDrawer;

  /**
   * Backing fields written by the subclass setters; they are protected so the subclass's
   * executeBindings can read them.
   */
  protected String mOverlayText;

  protected DrawerUserProfileViewState mUserProfile;

  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells the ViewDataBinding base how many local fields to track; the subclass
   * passes 3, one for each nested binding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtraSpaceTextView actionBarTitle, MinimumDurationLottieAnimationView activityProgressBar,
      BottomNavigationView bottomNavigation, View bottomNavigationDivider,
      NavDrawerUserProfileBinding headerUserProfile, Toolbar multiSelectionToolbar,
      ViewMultipleSelectionToolbarBinding multiSelectionToolbarLayout,
      FragmentContainerView navHostFragment, NavigationView navigationView, TextView overlay,
      Toolbar shoppingListMultiSelectionToolbar,
      ViewMultipleSelectionToolbarBinding shoppingListMultiSelectionToolbarLayout,
      EpoxyRecyclerView shoppinglistsList, Toolbar toolbar, AppBarLayout toolbarLayout,
      NonSwipeNavigationDrawer userProfileDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTitle = actionBarTitle;
    this.activityProgressBar = activityProgressBar;
    this.bottomNavigation = bottomNavigation;
    this.bottomNavigationDivider = bottomNavigationDivider;
    this.headerUserProfile = headerUserProfile;
    this.multiSelectionToolbar = multiSelectionToolbar;
    this.multiSelectionToolbarLayout = multiSelectionToolbarLayout;
    this.navHostFragment = navHostFragment;
    this.navigationView = navigationView;
    this.overlay = overlay;
    this.shoppingListMultiSelectionToolbar = shoppingListMultiSelectionToolbar;
    this.shoppingListMultiSelectionToolbarLayout = shoppingListMultiSelectionToolbarLayout;
    this.shoppinglistsList = shoppinglistsList;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.userProfileDrawer = userProfileDrawer;
  }

  public abstract void setUserProfile(DrawerUserProfileViewState userProfile);

  @androidx.annotation.Nullable
  public DrawerUserProfileViewState getUserProfile() {
    return mUserProfile;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  @androidx.annotation.Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }
}
