/*
 * Declares the views of an info panel: a header, two label/value text pairs, a guideline and a
 * barrier. It also declares two bindable inputs, a nullable single-line switch and a title string.
 * A subclass supplies the views once, through the constructor, and implements the two setters so
 * that they store into the protected fields.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentUserInfoPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView panelFirstLabel;

  @NonNull
  public final TextView panelFirstValue;

  @NonNull
  public final Guideline panelGuideline;

  @NonNull
  public final TextView panelHeader;

  @NonNull
  public final Barrier panelLabelBarrier;

  @NonNull
  public final TextView panelSecondLabel;

  @NonNull
  public final TextView panelSecondValue;

  /**
   * Null is allowed here; ComponentUserInfoPanelBindingImpl then leaves the first label and value
   * visible, the same as false.
   */
  protected Boolean mIsSingleLine;

  /**
   * Shown in the header text view, and a null passes straight to the text adapter.
   */
  protected String mTitle;

  /**
   * Parameter order is alphabetical and differs from the subclass's slot order, so each view must
   * go to its named parameter.
   */
  protected ComponentUserInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout container, TextView panelFirstLabel, TextView panelFirstValue,
                                          Guideline panelGuideline, TextView panelHeader, Barrier panelLabelBarrier,
                                          TextView panelSecondLabel, TextView panelSecondValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.panelFirstLabel = panelFirstLabel;
    this.panelFirstValue = panelFirstValue;
    this.panelGuideline = panelGuideline;
    this.panelHeader = panelHeader;
    this.panelLabelBarrier = panelLabelBarrier;
    this.panelSecondLabel = panelSecondLabel;
    this.panelSecondValue = panelSecondValue;
  }

  public abstract void setIsSingleLine(@Nullable Boolean isSingleLine);

  public abstract void setTitle(@Nullable String title);
}
