/*
 * Typed view references for the generic discovery layout, plus one bindable variable: the
 * DiscoveryItem whose image, title and button text the layout shows. Inflation goes through
 * ViewDataBinding.inflateInternal with R.layout.fragment_generic_discovery. The concrete subclass
 * supplies the views through the protected constructor and implements setDiscoveryItem.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ExtraSpaceTextView;
import com.briratia.hau.food.feature.discovery.view.DiscoveryItem;
import com.briratia.hau.hngry.R;

public abstract class FragmentGenericDiscoveryBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ExtraSpaceTextView discoveryButton;

  @NonNull
  public final ImageView discoveryImage;

  @NonNull
  public final TextView discoveryMessage;

  @NonNull
  public final TextView discoveryTitle;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Backing field for the bound item: setDiscoveryItem in the subclass writes it and
   * executeBindings reads it. A null item binds resource id 0 to all three views.
   */
  @Bindable
  protected DiscoveryItem mDiscoveryItem;

  protected FragmentGenericDiscoveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline bottomGuideline, ExtraSpaceTextView discoveryButton,
      ImageView discoveryImage, TextView discoveryMessage, TextView discoveryTitle,
      Guideline topGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.discoveryButton = discoveryButton;
    this.discoveryImage = discoveryImage;
    this.discoveryMessage = discoveryMessage;
    this.discoveryTitle = discoveryTitle;
    this.topGuideline = topGuideline;
  }

  /**
   * An implementation must mark the binding dirty as well as store the item; if it only stores the
   * item, the views keep showing the previous one.
   */
  public abstract void setDiscoveryItem(@Nullable DiscoveryItem discoveryItem);

  @Nullable
  public DiscoveryItem getDiscoveryItem() {
    // Returns whatever was last set, including null, or null if nothing was set.
    return mDiscoveryItem;
  }

  @NonNull
  public static FragmentGenericDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGenericDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGenericDiscoveryBinding>inflateInternal(inflater, R.layout.fragment_generic_discovery, root, attachToRoot, component);
  }
}
