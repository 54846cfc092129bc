/*
 * Gives typed access to the three views of the get-to-know tile layout: the answer text, the root
 * constraint container and the icon. Callers inflate it through the one-argument inflate, which
 * passes the default binding component to the two-argument overload. The subclass assigns the
 * final view fields once, through the protected constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class ComponentGetToKnowTileBinding extends ViewDataBinding {
  @NonNull
  public final TextView answer;

  @NonNull
  public final ConstraintLayout componentRootContainer;

  @NonNull
  public final ImageView icon;

  protected ComponentGetToKnowTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answer, ConstraintLayout componentRootContainer, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.componentRootContainer = componentRootContainer;
    this.icon = icon;
  }

  @NonNull
  public static ComponentGetToKnowTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ComponentGetToKnowTileBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates component_get_to_know_tile with no parent and without attaching it (null, false),
    // so the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ComponentGetToKnowTileBinding>inflateInternal(inflater, R.layout.component_get_to_know_tile, null, false, component);
  }
}
