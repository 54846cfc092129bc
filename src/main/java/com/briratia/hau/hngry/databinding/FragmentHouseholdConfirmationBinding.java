/*
 * Holds references to the fragment_household_confirmation views: title, description and
 * members-title texts, an image, two buttons, an Epoxy recycler for members, a bottom guideline
 * and the root container. It declares no bound variable, so it offers no setter for content.
 * inflate resolves the layout through inflateInternal, and the concrete subclass supplies every
 * view through the protected constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.briratia.hau.hngry.R;

public abstract class FragmentHouseholdConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final AppCompatButton householdCreatedAddButton;

  @NonNull
  public final TextView householdCreatedDescription;

  @NonNull
  public final ImageView householdCreatedImage;

  /**
   * Epoxy recycler view; this binding only holds the reference and sets nothing on it.
   */
  @NonNull
  public final EpoxyRecyclerView householdCreatedMembers;

  @NonNull
  public final TextView householdCreatedMembersTitle;

  @NonNull
  public final AppCompatButton householdCreatedSkipButton;

  @NonNull
  public final TextView householdCreatedTitle;

  /**
   * The root ConstraintLayout of the layout, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Stores each resolved view in its final field. _localFieldCount is passed straight to the base
   * class.
   */
  protected FragmentHouseholdConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guidelineBottom, AppCompatButton householdCreatedAddButton,
      TextView householdCreatedDescription, ImageView householdCreatedImage,
      EpoxyRecyclerView householdCreatedMembers, TextView householdCreatedMembersTitle,
      AppCompatButton householdCreatedSkipButton, TextView householdCreatedTitle,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineBottom = guidelineBottom;
    this.householdCreatedAddButton = householdCreatedAddButton;
    this.householdCreatedDescription = householdCreatedDescription;
    this.householdCreatedImage = householdCreatedImage;
    this.householdCreatedMembers = householdCreatedMembers;
    this.householdCreatedMembersTitle = householdCreatedMembersTitle;
    this.householdCreatedSkipButton = householdCreatedSkipButton;
    this.householdCreatedTitle = householdCreatedTitle;
    this.rootContainer = rootContainer;
  }

  /**
   * Delegates with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FragmentHouseholdConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_household_confirmation under root, forwarding the component to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentHouseholdConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdConfirmationBinding>inflateInternal(inflater, R.layout.fragment_household_confirmation, root, attachToRoot, component);
  }
}
