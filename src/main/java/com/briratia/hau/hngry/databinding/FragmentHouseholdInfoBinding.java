/*
 * Abstract binding for fragment_household_info that exposes its views. These are title and
 * description texts, a background image, a button container, and two option areas for storage and
 * shopping list, each with a plain View field plus icon, subtitle and description. It also has a
 * guideline and an included modal progress indicator binding. inflate resolves the layout through
 * inflateInternal, and the concrete subclass fills every field through the protected constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class FragmentHouseholdInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout buttonContainer;

  /**
   * Typed only as View, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View buttonShoppingList;

  @NonNull
  public final View buttonStorage;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionShoppingList;

  @NonNull
  public final TextView descriptionStorage;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView iconShoppingList;

  @NonNull
  public final ImageView iconStorage;

  /**
   * Binding of an included layout rather than a view; its views are reached through its own fields
   * or getRoot().
   */
  @NonNull
  public final ComponentModalProgressIndicatorBinding progressIndicator;

  @NonNull
  public final TextView subtitleShoppingList;

  @NonNull
  public final TextView subtitleStorage;

  @NonNull
  public final TextView title;

  /**
   * Stores each resolved view and the included binding in its final field after the base class is
   * set up.
   */
  protected FragmentHouseholdInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView background, ConstraintLayout buttonContainer,
      View buttonShoppingList, View buttonStorage, TextView description,
      TextView descriptionShoppingList, TextView descriptionStorage, Guideline guidelineBottom,
      ImageView iconShoppingList, ImageView iconStorage,
      ComponentModalProgressIndicatorBinding progressIndicator, TextView subtitleShoppingList,
      TextView subtitleStorage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.buttonContainer = buttonContainer;
    this.buttonShoppingList = buttonShoppingList;
    this.buttonStorage = buttonStorage;
    this.description = description;
    this.descriptionShoppingList = descriptionShoppingList;
    this.descriptionStorage = descriptionStorage;
    this.guidelineBottom = guidelineBottom;
    this.iconShoppingList = iconShoppingList;
    this.iconStorage = iconStorage;
    this.progressIndicator = progressIndicator;
    this.subtitleShoppingList = subtitleShoppingList;
    this.subtitleStorage = subtitleStorage;
    this.title = title;
  }

  /**
   * Delegates with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FragmentHouseholdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_household_info under root, forwarding the component to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentHouseholdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHouseholdInfoBinding>inflateInternal(inflater, R.layout.fragment_household_info, root, attachToRoot, component);
  }
}
