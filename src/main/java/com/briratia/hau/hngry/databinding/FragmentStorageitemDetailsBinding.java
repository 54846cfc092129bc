/*
 * Holds typed references to the views of the storage item details layout so fragment code can
 * reach them directly. The abstract class only stores what a subclass constructor passes in, and
 * the inflate methods create the instance from R.layout.fragment_storageitem_details. Fields typed
 * as a Binding class hold the bindings of included layouts rather than views. The views inside
 * those layouts are reached through those bindings' own fields.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase;
import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.hngry.R;
import com.ortiz.touchview.TouchImageView;

/**
 * Abstract, so an instance is always a subclass; all fields are final and set once in the
 * constructor.
 */
public abstract class FragmentStorageitemDetailsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View-level calls such as setOnClickListener work without a cast;
   * becomeProButton, locationsBackground, photoTouchInterceptor and toggleFullscreenButton are
   * typed the same way.
   */
  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView backButtonIcon;

  @NonNull
  public final ImageView badgeHighlighted;

  @NonNull
  public final TextView badgeHighlightedDummyView;

  @NonNull
  public final TextView badgeHighlightedLabel;

  @NonNull
  public final ConstraintLayout badgeHighlightedPanel;

  @NonNull
  public final ImageView badgeNormal;

  @NonNull
  public final TextView badgeNormalDummyView;

  @NonNull
  public final TextView badgeNormalLabel;

  @NonNull
  public final ConstraintLayout badgeNormalPanel;

  /**
   * Barriers are ConstraintLayout helpers that take the position of the farthest of their
   * referenced views; they draw nothing, so changing one affects only where constrained views are
   * placed.
   */
  @NonNull
  public final Barrier barrierDeleteButton;

  @NonNull
  public final Barrier barrierDisclaimer;

  @NonNull
  public final Barrier barrierLocationInfo;

  @NonNull
  public final View becomeProButton;

  /**
   * Binding of an included layout, not a view: its root comes from getRoot(), and the views inside
   * are its own fields.
   */
  @NonNull
  public final ComponentUserInfoPanelBinding boughtPanel;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView editImageButton;

  @NonNull
  public final Barrier expirationDateBarrier;

  @NonNull
  public final ConstraintLayout expirationDateButton;

  @NonNull
  public final ImageView expirationDateButtonIcon;

  /**
   * Typed as AppCompatTextView rather than TextView, which exposes AppCompat features such as
   * auto-size text; lifespanSectionLabel is typed the same way.
   */
  @NonNull
  public final AppCompatTextView expirationDateButtonLabel;

  @NonNull
  public final ImageView expirationDateDisclosure;

  @NonNull
  public final TextView expirationDateKnownSubscriptionTeaser;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final ImageView expirationDateLock;

  @NonNull
  public final ConstraintLayout expirationDatePanel;

  @NonNull
  public final TextView expirationDateSubscriptionTeaser;

  @NonNull
  public final TextView expirationDateValue;

  @NonNull
  public final ComponentFreshmagHintBinding freshMagHint;

  /**
   * Guidelines are invisible ConstraintLayout anchors; moving one, for example with
   * setGuidelinePercent, moves every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ConstraintLayout lifespanSectionBackground;

  @NonNull
  public final AppCompatTextView lifespanSectionLabel;

  /**
   * Typed as the project's EpoxyRecyclerViewBase; this binding only holds the reference and sets
   * no content on it.
   */
  @NonNull
  public final EpoxyRecyclerViewBase locationInfo;

  @NonNull
  public final ConstraintLayout locationInfoSubscriptionTeaser;

  @NonNull
  public final View locationsBackground;

  @NonNull
  public final ImageView locationsExclamationMark;

  @NonNull
  public final Barrier locationsLabelBarrier;

  @NonNull
  public final TextView locationsLabelSelected;

  @NonNull
  public final TextView locationsLabelUnselected;

  /**
   * Same binding type as quantityPanel: two separate instances of one included layout, so each has
   * its own views and setting one leaves the other unchanged.
   */
  @NonNull
  public final ComponentEditTextPanelBinding notePanel;

  /**
   * TouchImageView from the com.ortiz.touchview library is an ImageView that handles pinch zoom
   * and panning itself.
   */
  @NonNull
  public final TouchImageView photo;

  @NonNull
  public final View photoTouchInterceptor;

  @NonNull
  public final ImageView productIcon;

  @NonNull
  public final ImageView productIconPlaceholder;

  @NonNull
  public final TextView productName;

  /**
   * Typed as the project's MinimumDurationLottieAnimationView, so its API is that class's rather
   * than ProgressBar's.
   */
  @NonNull
  public final MinimumDurationLottieAnimationView progressBar;

  @NonNull
  public final ComponentEditTextPanelBinding quantityPanel;

  @NonNull
  public final TextView removalDescription;

  @NonNull
  public final TextView removalLabel;

  @NonNull
  public final ConstraintLayout removalPanel;

  @NonNull
  public final TextView removalValue;

  /**
   * NestedScrollView takes part in nested scrolling with scrolling parents and children, unlike
   * the platform ScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Included-layout binding, as are unitPanel, notePanel and quantityPanel; none of these are
   * views, so calls on their layout go through getRoot().
   */
  @NonNull
  public final ComponentChipPanelBinding storeTagPanel;

  @NonNull
  public final TextView subscriptionTeaserDescription;

  @NonNull
  public final TextView subscriptionTeaserTitle;

  @NonNull
  public final View toggleFullscreenButton;

  /**
   * ImageFilterView from ConstraintLayout's utils adds properties such as crossfade, saturation
   * and rounded corners to an ImageView.
   */
  @NonNull
  public final ImageFilterView toggleFullscreenButtonIcon;

  @NonNull
  public final ComponentPickerPanelBinding unitPanel;

  /**
   * A separate field from the root View passed to the constructor; this class does not relate the
   * two.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Arguments arrive in alphabetical field order and are stored one to one; a subclass must pass
   * them in exactly this order, since the many same-typed parameters, such as the TextViews, let a
   * swap compile unnoticed.
   */
  protected FragmentStorageitemDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backButton, ImageView backButtonIcon, ImageView badgeHighlighted,
      TextView badgeHighlightedDummyView, TextView badgeHighlightedLabel,
      ConstraintLayout badgeHighlightedPanel, ImageView badgeNormal, TextView badgeNormalDummyView,
      TextView badgeNormalLabel, ConstraintLayout badgeNormalPanel, Barrier barrierDeleteButton,
      Barrier barrierDisclaimer, Barrier barrierLocationInfo, View becomeProButton,
      ComponentUserInfoPanelBinding boughtPanel, TextView buttonDelete,
      ConstraintLayout details, TextView disclaimer, TextView editImageButton,
      Barrier expirationDateBarrier, ConstraintLayout expirationDateButton,
      ImageView expirationDateButtonIcon, AppCompatTextView expirationDateButtonLabel,
      ImageView expirationDateDisclosure, TextView expirationDateKnownSubscriptionTeaser,
      TextView expirationDateLabel, ImageView expirationDateLock,
      ConstraintLayout expirationDatePanel, TextView expirationDateSubscriptionTeaser,
      TextView expirationDateValue, ComponentFreshmagHintBinding freshMagHint,
      Guideline guidelineBottom, Guideline guidelineCenter, ImageView imagePlaceholder,
      ConstraintLayout lifespanSectionBackground, AppCompatTextView lifespanSectionLabel,
      EpoxyRecyclerViewBase locationInfo, ConstraintLayout locationInfoSubscriptionTeaser,
      View locationsBackground, ImageView locationsExclamationMark, Barrier locationsLabelBarrier,
      TextView locationsLabelSelected, TextView locationsLabelUnselected,
      ComponentEditTextPanelBinding notePanel, TouchImageView photo, View photoTouchInterceptor,
      ImageView productIcon, ImageView productIconPlaceholder, TextView productName,
      MinimumDurationLottieAnimationView progressBar, ComponentEditTextPanelBinding quantityPanel,
      TextView removalDescription, TextView removalLabel, ConstraintLayout removalPanel,
      TextView removalValue, NestedScrollView scrollView,
      ComponentChipPanelBinding storeTagPanel, TextView subscriptionTeaserDescription,
      TextView subscriptionTeaserTitle, View toggleFullscreenButton,
      ImageFilterView toggleFullscreenButtonIcon, ComponentPickerPanelBinding unitPanel,
      ConstraintLayout viewRoot) {
    // _localFieldCount is forwarded to ViewDataBinding, which sizes its tables of observed local
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonIcon = backButtonIcon;
    this.badgeHighlighted = badgeHighlighted;
    this.badgeHighlightedDummyView = badgeHighlightedDummyView;
    this.badgeHighlightedLabel = badgeHighlightedLabel;
    this.badgeHighlightedPanel = badgeHighlightedPanel;
    this.badgeNormal = badgeNormal;
    this.badgeNormalDummyView = badgeNormalDummyView;
    this.badgeNormalLabel = badgeNormalLabel;
    this.badgeNormalPanel = badgeNormalPanel;
    this.barrierDeleteButton = barrierDeleteButton;
    this.barrierDisclaimer = barrierDisclaimer;
    this.barrierLocationInfo = barrierLocationInfo;
    this.becomeProButton = becomeProButton;
    this.boughtPanel = boughtPanel;
    this.buttonDelete = buttonDelete;
    this.details = details;
    this.disclaimer = disclaimer;
    this.editImageButton = editImageButton;
    this.expirationDateBarrier = expirationDateBarrier;
    this.expirationDateButton = expirationDateButton;
    this.expirationDateButtonIcon = expirationDateButtonIcon;
    this.expirationDateButtonLabel = expirationDateButtonLabel;
    this.expirationDateDisclosure = expirationDateDisclosure;
    this.expirationDateKnownSubscriptionTeaser = expirationDateKnownSubscriptionTeaser;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationDateLock = expirationDateLock;
    this.expirationDatePanel = expirationDatePanel;
    this.expirationDateSubscriptionTeaser = expirationDateSubscriptionTeaser;
    this.expirationDateValue = expirationDateValue;
    this.freshMagHint = freshMagHint;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.imagePlaceholder = imagePlaceholder;
    this.lifespanSectionBackground = lifespanSectionBackground;
    this.lifespanSectionLabel = lifespanSectionLabel;
    this.locationInfo = locationInfo;
    this.locationInfoSubscriptionTeaser = locationInfoSubscriptionTeaser;
    this.locationsBackground = locationsBackground;
    this.locationsExclamationMark = locationsExclamationMark;
    this.locationsLabelBarrier = locationsLabelBarrier;
    this.locationsLabelSelected = locationsLabelSelected;
    this.locationsLabelUnselected = locationsLabelUnselected;
    this.notePanel = notePanel;
    this.photo = photo;
    this.photoTouchInterceptor = photoTouchInterceptor;
    this.productIcon = productIcon;
    this.productIconPlaceholder = productIconPlaceholder;
    this.productName = productName;
    this.progressBar = progressBar;
    this.quantityPanel = quantityPanel;
    this.removalDescription = removalDescription;
    this.removalLabel = removalLabel;
    this.removalPanel = removalPanel;
    this.removalValue = removalValue;
    this.scrollView = scrollView;
    this.storeTagPanel = storeTagPanel;
    this.subscriptionTeaserDescription = subscriptionTeaserDescription;
    this.subscriptionTeaserTitle = subscriptionTeaserTitle;
    this.toggleFullscreenButton = toggleFullscreenButton;
    this.toggleFullscreenButtonIcon = toggleFullscreenButtonIcon;
    this.unitPanel = unitPanel;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static FragmentStorageitemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so this is the overload callers use without
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStorageitemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Deprecated overload; the component is forwarded unchanged to inflateInternal, which returns
    // the binding created for this layout.
    return ViewDataBinding.<FragmentStorageitemDetailsBinding>inflateInternal(inflater, R.layout.fragment_storageitem_details, root, attachToRoot, component);
  }
}
