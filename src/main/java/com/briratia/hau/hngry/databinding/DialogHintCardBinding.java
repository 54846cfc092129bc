/*
 * Holds direct references to the six views of the hint card dialog layout: a scroll view, title,
 * description, image, close button and action button. It also inflates that layout into a typed
 * binding. The layout declares no bindable variables, so callers set content on the exposed views
 * themselves. Both inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.dialog_hint_card, and the shorter one supplies the default component from
 * DataBindingUtil.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class DialogHintCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView hintCardActionButton;

  @NonNull
  public final AppCompatImageView hintCardCloseButton;

  @NonNull
  public final TextView hintCardDescription;

  @NonNull
  public final ImageView hintCardImage;

  @NonNull
  public final TextView hintCardTitle;

  @NonNull
  public final ScrollView scrollView;

  protected DialogHintCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView hintCardActionButton, AppCompatImageView hintCardCloseButton,
      TextView hintCardDescription, ImageView hintCardImage, TextView hintCardTitle,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintCardActionButton = hintCardActionButton;
    this.hintCardCloseButton = hintCardCloseButton;
    this.hintCardDescription = hintCardDescription;
    this.hintCardImage = hintCardImage;
    this.hintCardTitle = hintCardTitle;
    this.scrollView = scrollView;
  }

  @NonNull
  public static DialogHintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default binding component DataBindingUtil holds. attachToRoot has the usual
    // LayoutInflater meaning: when true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on inflateInternal returning a binding for this layout; the component is
    // passed through unchanged.
    return (DialogHintCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_hint_card, root, attachToRoot, component);
  }
}
