/*
 * Declares the view holder for one storage location info list row. It keeps a final reference to
 * each child view, passed in once by the implementing subclass's constructor, and a protected
 * field for each bindable variable. The subclass's setters write those fields and its binding pass
 * reads them. The views never change after construction, while the variables may change at any
 * time.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.storage.view.detail.StorageLocationInfoStyle;

@SuppressWarnings("unused")
public abstract class ListStorageLocationInfoBinding extends ViewDataBinding {

  @NonNull
  public final View background;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * The only child with no variable bound to it; the subclass finds it by its id rather than from
   * the layout's binding data.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView hngryBadgeView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final TextView maximumDuration;

  @NonNull
  public final TextView noExpiration;

  @NonNull
  public final View outline;

  @NonNull
  public final TextView remainingDuration;

  @NonNull
  public final TextView remainingDurationLabel;

  @NonNull
  public final ImageView selectionIndicator;

  @NonNull
  public final TextView unknownDuration;

  /**
   * The variable fields stay null until a setter runs. The binding pass unboxes Boolean and
   * Integer values with safeUnbox, so a null value acts as false or 0.
   */
  protected Boolean mIsUnknownMode;

  /**
   * When this is null, the binding pass leaves every text color at 0 and every background drawable
   * at null.
   */
  protected StorageLocationInfoStyle mColors;

  protected View.OnClickListener mOnSelectedListener;

  protected Boolean mNoExpirationMode;

  protected Boolean mIsSelectionIndicatorShown;

  protected Boolean mIsSelected;

  protected Integer mIconRes;

  protected String mName;

  protected Integer mHngryBadge;

  protected String mDurationLabel;

  protected String mExpiration;

  protected String mDuration;

  protected Boolean mIsLocked;

  protected Boolean mHngryBadgeVisible;

  /**
   * Passes the binding component, the root and the count of watched observable fields (the
   * subclass passes 0) to ViewDataBinding, then stores each child view.
   */
  protected ListStorageLocationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View background, View bottomBar, ConstraintLayout contentContainer,
      Guideline guidelineStart, ImageView hngryBadgeView, ImageView icon, TextView locationName,
      ImageView lock, TextView maximumDuration, TextView noExpiration, View outline,
      TextView remainingDuration, TextView remainingDurationLabel, ImageView selectionIndicator,
      TextView unknownDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bottomBar = bottomBar;
    this.contentContainer = contentContainer;
    this.guidelineStart = guidelineStart;
    this.hngryBadgeView = hngryBadgeView;
    this.icon = icon;
    this.locationName = locationName;
    this.lock = lock;
    this.maximumDuration = maximumDuration;
    this.noExpiration = noExpiration;
    this.outline = outline;
    this.remainingDuration = remainingDuration;
    this.remainingDurationLabel = remainingDurationLabel;
    this.selectionIndicator = selectionIndicator;
    this.unknownDuration = unknownDuration;
  }
}
