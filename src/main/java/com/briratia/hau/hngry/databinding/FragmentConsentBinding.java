/*
 * Connects the fragment_consent layout to Java code through four text views and no variables.
 * Callers obtain an instance with inflate, which creates the layout, or with bind, which wraps an
 * existing view. Every path ends in a library call that is handed the fragment_consent resource
 * id. The views are then reached through the public fields.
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

public abstract class FragmentConsentBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set only by the constructor, so callers can keep the
   * references as long as the binding lives.
   */
  @NonNull
  public final android.widget.TextView consentButtonAcceptAll;

  @NonNull
  public final android.widget.TextView consentButtonDeclineAll;

  @NonNull
  public final android.widget.TextView consentButtonPersonalize;

  @NonNull
  public final android.widget.TextView consentLegal;

  /**
   * The parameter order (accept, decline, personalize, legal) is the contract the subclass
   * constructor follows when it casts the mapped views.
   */
  protected FragmentConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView consentButtonAcceptAll,
      android.widget.TextView consentButtonDeclineAll,
      android.widget.TextView consentButtonPersonalize,
      android.widget.TextView consentLegal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentButtonAcceptAll = consentButtonAcceptAll;
    this.consentButtonDeclineAll = consentButtonDeclineAll;
    this.consentButtonPersonalize = consentButtonPersonalize;
    this.consentLegal = consentLegal;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. Whether the new layout joins root depends on
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fragment_consent id here must stay in step with the id used in bind, or the two paths
    // would produce bindings for different layouts.
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_consent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller is responsible for adding the
    // returned root to a container.
    return ViewDataBinding.<FragmentConsentBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_consent, null, false, component);
  }

  public static FragmentConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_consent. The one-argument bind forwards
    // here with the default component.
    return (FragmentConsentBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_consent);
  }
}
