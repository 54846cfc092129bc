/*
 * Abstract binding for fragment_help_faq that exposes the included about-entry binding and the
 * header text view. inflate resolves the layout through ViewDataBinding.inflateInternal, and the
 * concrete subclass passes the resolved parts into the protected constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class FragmentHelpFaqBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view. Its title and arrow are set by the
   * parent binding during its own pass.
   */
  @NonNull
  public final ComponentAboutEntryBinding helpButtonFaq;

  @NonNull
  public final TextView helpHeaderFaq;

  protected FragmentHelpFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComponentAboutEntryBinding helpButtonFaq, TextView helpHeaderFaq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButtonFaq = helpButtonFaq;
    this.helpHeaderFaq = helpHeaderFaq;
  }

  /**
   * Delegates with the default binding component from DataBindingUtil.
   */
  @NonNull
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_help_faq under root, forwarding the component for adapters that
   * need one.
   */
  @NonNull
  @Deprecated
  public static FragmentHelpFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpFaqBinding>inflateInternal(inflater, R.layout.fragment_help_faq, root, attachToRoot, component);
  }
}
