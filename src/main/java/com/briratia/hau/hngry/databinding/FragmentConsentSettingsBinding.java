/*
 * Connects the fragment_consent_settings layout to Java code. It exposes a recycler view container
 * plus two text views and holds no variables. Instances come from inflate or bind, and both hand
 * the library the fragment_consent_settings resource id. Populating the container happens outside
 * this type.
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

public abstract class FragmentConsentSettingsBinding extends ViewDataBinding {
  /**
   * A RecyclerView, so it shows nothing until some caller gives it an adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView consentSettingsContainer;

  @NonNull
  public final android.widget.TextView consentSettingsLegalLinks;

  @NonNull
  public final android.widget.TextView consentSettingsSaveButton;

  /**
   * The argument order (container, legal links, save button) is what the subclass constructor
   * follows when casting mapped views.
   */
  protected FragmentConsentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView consentSettingsContainer,
      android.widget.TextView consentSettingsLegalLinks,
      android.widget.TextView consentSettingsSaveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentSettingsContainer = consentSettingsContainer;
    this.consentSettingsLegalLinks = consentSettingsLegalLinks;
    this.consentSettingsSaveButton = consentSettingsSaveButton;
  }

  @NonNull
  public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the new root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fragment_consent_settings id here must agree with bind, so both paths build bindings for
    // the same layout.
    return ViewDataBinding.<FragmentConsentSettingsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_consent_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters on the root element are not
    // applied against a container.
    return ViewDataBinding.<FragmentConsentSettingsBinding>inflateInternal(inflater, com.briratia.hau.hngry.R.layout.fragment_consent_settings, null, false, component);
  }

  public static FragmentConsentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_consent_settings. The one-argument bind
    // forwards here with the default component.
    return (FragmentConsentSettingsBinding)bind(component, view, com.briratia.hau.hngry.R.layout.fragment_consent_settings);
  }
}
