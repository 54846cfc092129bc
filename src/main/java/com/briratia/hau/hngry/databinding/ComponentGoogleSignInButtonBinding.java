/*
 * Holds the root container and the image of the Google sign-in button layout, assigned once by a
 * subclass that maps the view tree.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentGoogleSignInButtonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout googleContainer;

  @NonNull
  public final ImageView googleSignInButtonImage;

  protected ComponentGoogleSignInButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout googleContainer, ImageView googleSignInButtonImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleContainer = googleContainer;
    this.googleSignInButtonImage = googleSignInButtonImage;
  }
}
