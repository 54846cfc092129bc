/*
 * Holds final references to the views of the login teaser layout and creates the binding by
 * inflating fragment_login_teaser; it has no included bindings, only five text views, one
 * background image and four guidelines.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class FragmentLoginTeaserBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final Guideline navigationBarGuideline;

  @NonNull
  public final Guideline statusbarGuideline;

  @NonNull
  public final TextView textDescriptionList;

  @NonNull
  public final TextView textDescriptionTitle;

  @NonNull
  public final TextView textTitle;

  /**
   * The arguments are positional and are copied one to one into the final fields of the same name,
   * while the local field count goes to the parent unchanged.
   */
  protected FragmentLoginTeaserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonContinue, TextView buttonLogin, Guideline guidelineEnd, Guideline guidelineStart,
      ImageView imageBackground, Guideline navigationBarGuideline, Guideline statusbarGuideline,
      TextView textDescriptionList, TextView textDescriptionTitle, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.buttonLogin = buttonLogin;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageBackground = imageBackground;
    this.navigationBarGuideline = navigationBarGuideline;
    this.statusbarGuideline = statusbarGuideline;
    this.textDescriptionList = textDescriptionList;
    this.textDescriptionTitle = textDescriptionTitle;
    this.textTitle = textTitle;
  }

  /**
   * Delegates using the library's default DataBindingComponent.
   */
  @NonNull
  public static FragmentLoginTeaserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_login_teaser and returns the binding that the library creates for
   * it, handing component to that binding; when attachToRoot is true, the inflated views are added
   * to root.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginTeaserBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentLoginTeaserBinding>inflateInternal(inflater, R.layout.fragment_login_teaser, root, attachToRoot, component);
  }
}
