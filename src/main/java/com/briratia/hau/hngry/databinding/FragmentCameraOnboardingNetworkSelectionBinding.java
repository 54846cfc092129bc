/*
 * Declares the typed view handles and the bindable style for the network selection onboarding
 * layout, and inflates that layout into a binding. Callers inflate through a static method and
 * then call setStyle; the subclass decides how the style reaches the views.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingNetworkSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ComponentWizardBodyBinding body;

  /**
   * List view located by its id in the layout instead of by a binding tag.
   */
  @NonNull
  public final EpoxyRecyclerViewBase content;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ComponentWizardFooterBinding footer;

  @NonNull
  public final ComponentWizardHeaderBinding header;

  @Bindable
  protected WizardStyle mStyle;

  /**
   * _localFieldCount is how many nested observables the subclass watches; the view arguments are
   * stored as given and are declared non-null.
   */
  protected FragmentCameraOnboardingNetworkSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body,
      EpoxyRecyclerViewBase content, ConstraintLayout contentContainer,
      ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.body = body;
    this.content = content;
    this.contentContainer = contentContainer;
    this.footer = footer;
    this.header = header;
  }

  public abstract void setStyle(@Nullable WizardStyle Style);

  /**
   * Uses the default DataBindingComponent; attachToRoot has LayoutInflater's meaning, adding the
   * inflated view to root when true.
   */
  @NonNull
  public static FragmentCameraOnboardingNetworkSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraOnboardingNetworkSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the network selection layout and returns its binding cast to this
    // type, passing component through to it.
    return ViewDataBinding.<FragmentCameraOnboardingNetworkSelectionBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_network_selection, root, attachToRoot, component);
  }
}
