/*
 * Declares the views of one entry, an arrow image and content and title texts inside a container,
 * together with the three values its layout binds. The constructor only stores views handed in by
 * a subclass. The abstract setters leave storing into mArrow, mContent and mTitle, and rebinding,
 * to that subclass.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentAboutEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutEntryArrow;

  @NonNull
  public final TextView aboutEntryContent;

  @NonNull
  public final TextView aboutEntryTitle;

  @NonNull
  public final ConstraintLayout container;

  protected boolean mArrow;

  protected String mContent;

  protected String mTitle;

  protected ComponentAboutEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutEntryArrow, TextView aboutEntryContent, TextView aboutEntryTitle,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutEntryArrow = aboutEntryArrow;
    this.aboutEntryContent = aboutEntryContent;
    this.aboutEntryTitle = aboutEntryTitle;
    this.container = container;
  }

  public abstract void setArrow(boolean arrow);

  public abstract void setContent(String content);

  public abstract void setTitle(String title);
}
