/*
 * Connects the fragment_consent_change layout to Java code through two text views and no
 * variables. Instances come from inflate, which creates the layout, or from bind, which wraps an
 * existing view. Each path hands the library the fragment_consent_change resource id and returns
 * the typed binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentConsentChangeBinding extends ViewDataBinding {
  /**
   * Both view fields are final and assigned only in the constructor, so they never change after
   * creation.
   */
  @NonNull
  public final android.widget.TextView consentChangeButtonNext;

  @NonNull
  public final android.widget.TextView consentChangeLegal;

  /**
   * The parameter order, next button first and then legal text, is the contract the subclass
   * follows when it casts the mapped views.
   */
  protected FragmentConsentChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView consentChangeButtonNext,
      android.widget.TextView consentChangeLegal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentChangeButtonNext = consentChangeButtonNext;
    this.consentChangeLegal = consentChangeLegal;
  }

  @NonNull
  public static FragmentConsentChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. The root is added to the parent only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one in bind, so that inflating and binding yield the same
    // structure.
    return ViewDataBinding.<FragmentConsentChangeBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_consent_change, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the returned root is detached and must be added to a
    // container by the caller.
    return ViewDataBinding.<FragmentConsentChangeBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_consent_change, null, false, component);
  }

  public static FragmentConsentChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_consent_change. The one-argument bind forwards
    // here with the default component.
    return (FragmentConsentChangeBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_consent_change);
  }
}
