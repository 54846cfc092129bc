/*
 * Keeps a storage location info row in step with its variables. Most setters store their value, OR
 * one bit into mDirtyFlags, notify property listeners and request a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose bits are set. setVariable routes a
 * numeric variable id to the matching setter. mDirtyFlags is the state that both sides share; it
 * is read and changed only under the object lock, and the constructor ends with invalidateAll so
 * the first pass applies every variable.
 */
package com.briratia.hau.hngry.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briratia.hau.food.core.databinding.BindingAdaptersKt;
import com.briratia.hau.food.feature.storage.view.detail.StorageLocationInfoStyle;
import com.briratia.hau.hngry.R;

public class ListStorageLocationInfoBindingImpl extends ListStorageLocationInfoBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other binding layouts, so mapBindings receives null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The guideline has no binding expression, so it is found by its id and placed in slot 15 of
    // the bindings array.
    sViewsWithIds.put(R.id.guidelineStart, 15);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mapBindings fills a 16-slot array with the views under root. The slot numbers must match the
   * casts in the private constructor, and slot 15 comes from sViewsWithIds.
   */
  public ListStorageLocationInfoBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the root ConstraintLayout, which is kept only in mboundView0, and slots 1 to 15 go
   * to the base constructor. The 0 passed as local field count matches onFieldChange, which
   * watches nothing.
   */
  private ListStorageLocationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (View) bindings[7]
        , (ConstraintLayout) bindings[1]
        , (Guideline) bindings[15]
        , (ImageView) bindings[12]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[13]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (View) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (ImageView) bindings[14]
        , (TextView) bindings[11]
        );
    // Each bound view's tag is cleared once the view has been looked up. setRootTag then ties the
    // root view back to this binding.
    this.background.setTag(null);
    this.bottomBar.setTag(null);
    this.contentContainer.setTag(null);
    this.hngryBadgeView.setTag(null);
    this.icon.setTag(null);
    this.locationName.setTag(null);
    this.lock.setTag(null);
    this.maximumDuration.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noExpiration.setTag(null);
    this.outline.setTag(null);
    this.remainingDuration.setTag(null);
    this.remainingDurationLabel.setTag(null);
    this.selectionIndicator.setTag(null);
    this.unknownDuration.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings writes every view, including views for
    // variables that were never set, which unbox to false, 0 or null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough here: every mask that guards a view write in executeBindings
        // includes 0x4000 (for example 0x4009 or 0x5000), so this single bit forces a full
        // rewrite.
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings zeroes the flags at the start of its pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setIsUnknownMode((Boolean) variable);
    }
    else if (27 == variableId) {
      setColors((StorageLocationInfoStyle) variable);
    }
    else if (133 == variableId) {
      setOnSelectedListener((android.view.View.OnClickListener) variable);
    }
    else if (112 == variableId) {
      setNoExpirationMode((Boolean) variable);
    }
    else if (89 == variableId) {
      setIsSelectionIndicatorShown((Boolean) variable);
    }
    else if (88 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (68 == variableId) {
      setIconRes((Integer) variable);
    }
    else if (109 == variableId) {
      setName((String) variable);
    }
    else if (64 == variableId) {
      setHngryBadge((Integer) variable);
    }
    else if (37 == variableId) {
      setDurationLabel((String) variable);
    }
    else if (42 == variableId) {
      setExpiration((String) variable);
    }
    else if (36 == variableId) {
      setDuration((String) variable);
    }
    else if (82 == variableId) {
      setIsLocked((Boolean) variable);
    }
    else if (65 == variableId) {
      setHngryBadgeVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Shared setter pattern: store the value, OR in the variable's bit under the lock, notify
   * listeners with the same id that setVariable matches, then request a rebind. Bits from several
   * setters accumulate until the next pass consumes them.
   */
  public void setIsUnknownMode(Boolean IsUnknownMode) {
    this.mIsUnknownMode = IsUnknownMode;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  /**
   * Bit 0x2 reapplies, in a single block, all six colors and drawables read from the style.
   */
  public void setColors(StorageLocationInfoStyle Colors) {
    this.mColors = Colors;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }
  public void setOnSelectedListener(android.view.View.OnClickListener OnSelectedListener) {
    this.mOnSelectedListener = OnSelectedListener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }
  /**
   * Bit 0x8 drives both the noExpiration view and the combined unknown-or-no-expiration visibility
   * of the three duration views.
   */
  public void setNoExpirationMode(Boolean NoExpirationMode) {
    this.mNoExpirationMode = NoExpirationMode;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }
  /**
   * Bit 0x10 is the only one whose false value yields INVISIBLE instead of GONE.
   */
  public void setIsSelectionIndicatorShown(Boolean IsSelectionIndicatorShown) {
    this.mIsSelectionIndicatorShown = IsSelectionIndicatorShown;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(89);
    super.requestRebind();
  }
  public void setIsSelected(Boolean IsSelected) {
    this.mIsSelected = IsSelected;
  }
  public void setIconRes(Integer IconRes) {
    this.mIconRes = IconRes;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }
  public void setName(String Name) {
    this.mName = Name;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(109);
    super.requestRebind();
  }
  /**
   * The badge image (bit 0x100) and the badge visibility (bit 0x2000) are tracked separately, so
   * changing one does not rewrite the other.
   */
  public void setHngryBadge(Integer HngryBadge) {
    this.mHngryBadge = HngryBadge;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }
  public void setDurationLabel(String DurationLabel) {
    this.mDurationLabel = DurationLabel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  public void setExpiration(String Expiration) {
    this.mExpiration = Expiration;
    synchronized(this) {
        mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  public void setDuration(String Duration) {
    this.mDuration = Duration;
    synchronized(this) {
        mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  /**
   * Bit 0x1000 affects only the visibility of the lock icon.
   */
  public void setIsLocked(Boolean IsLocked) {
    this.mIsLocked = IsLocked;
    synchronized(this) {
        mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }
  public void setHngryBadgeVisible(Boolean HngryBadgeVisible) {
    this.mHngryBadgeVisible = HngryBadgeVisible;
    synchronized(this) {
        mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Copies the flags and zeroes them under the lock. A setter that runs during this pass marks
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each field once into a local, so the whole pass works on one consistent set of values
    // even if a setter runs concurrently.
    java.lang.Boolean isUnknownMode = mIsUnknownMode;
    com.briratia.hau.food.feature.storage.view.detail.StorageLocationInfoStyle colors = mColors;
    android.view.View.OnClickListener onSelectedListener = mOnSelectedListener;
    java.lang.Boolean noExpirationMode = mNoExpirationMode;
    java.lang.Boolean isSelectionIndicatorShown = mIsSelectionIndicatorShown;
    java.lang.Integer iconRes = mIconRes;
    java.lang.String name = mName;
    java.lang.Integer hngryBadge = mHngryBadge;
    java.lang.String durationLabel = mDurationLabel;
    java.lang.String expiration = mExpiration;
    java.lang.String duration = mDuration;
    java.lang.Boolean isLocked = mIsLocked;
    java.lang.Boolean hngryBadgeVisible = mHngryBadgeVisible;

    // Defaults for the values whose block is skipped. A skipped value is never written to a view,
    // because its write is guarded by the same mask.
    boolean androidxDatabindingViewDataBindingSafeUnboxIsUnknownMode = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsUnknownModeViewVISIBLEViewGONE = 0;
    int colorsBottomBarText = 0;
    Drawable colorsOutline = null;
    Drawable colorsBottomBar = null;
    int colorsIconTint = 0;
    int colorsText = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode = false;
    int androidxDatabindingViewDataBindingSafeUnboxNoExpirationModeViewVISIBLEViewGONE = 0;
    Drawable colorsBackground = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShown = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShownViewVISIBLEViewINVISIBLE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxIconRes = 0;
    int androidxDatabindingViewDataBindingSafeUnboxHngryBadge = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsLocked = false;
    int androidxDatabindingViewDataBindingSafeUnboxIsLockedViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisible = false;
    int androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisibleViewVISIBLEViewGONE = 0;
    boolean isUnknownModeOrNoExpirationMode = false;
    int isUnknownModeOrNoExpirationModeViewGONEViewVISIBLE = 0;

    // Mask 0x4009 covers isUnknownMode, noExpirationMode and invalidate all. isUnknownMode is
    // unboxed when either variable changes, because both feed the combined visibility computed
    // further down.
    if ((dirtyFlags & 0x4009L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(isUnknownMode)
      androidxDatabindingViewDataBindingSafeUnboxIsUnknownMode = androidx.databinding.ViewDataBinding.safeUnbox(isUnknownMode);
    if((dirtyFlags & 0x4009L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxIsUnknownMode) {
            dirtyFlags |= 0x40000L;
      }
      else {
            // When isUnknownMode is false, this bit tells the block at 0x20000 that the combined
            // OR still needs noExpirationMode. When it is true, the OR is settled without it.
            dirtyFlags |= 0x20000L;
      }
    }
    if((dirtyFlags & 0x4001L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxIsUnknownMode) {
            dirtyFlags |= 0x400000L;
      }
      else {
            dirtyFlags |= 0x200000L;
      }
    }
      // For example, a null isUnknownMode unboxes to false, so unknownDuration becomes GONE.
      if ((dirtyFlags & 0x4001L) != 0) {
        // read androidx.databinding.ViewDataBinding.safeUnbox(isUnknownMode) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxIsUnknownModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsUnknownMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // Mask 0x4002 covers a changed style or invalidate all.
    if ((dirtyFlags & 0x4002L) != 0) {



        // With a null style, the ints stay 0 and the drawables stay null. The write block then
        // sets text colors to 0 and clears the three backgrounds.
        if (colors != null) {
          // read colors.bottomBarText
          colorsBottomBarText = colors.getBottomBarText();
          // read colors.outline
          colorsOutline = colors.getOutline();
          // read colors.bottomBar
          colorsBottomBar = colors.getBottomBar();
          // read colors.iconTint
          colorsIconTint = colors.getIconTint();
          // read colors.text
          colorsText = colors.getText();
          // read colors.background
          colorsBackground = colors.getBackground();
        }
    }
    // Unboxed here for the noExpiration view. The same value is reused by the combined OR when
    // both variables are dirty.
    if ((dirtyFlags & 0x4008L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(noExpirationMode)
      androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode = androidx.databinding.ViewDataBinding.safeUnbox(noExpirationMode);
    if((dirtyFlags & 0x4008L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode) {
            dirtyFlags |= 0x1000000L;
      }
      else {
            dirtyFlags |= 0x800000L;
      }
    }
        // read androidx.databinding.ViewDataBinding.safeUnbox(noExpirationMode) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxNoExpirationModeViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // false maps to INVISIBLE rather than GONE, so the selection indicator keeps its space in the
    // layout while it is hidden.
    if ((dirtyFlags & 0x4010L) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectionIndicatorShown)
        androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShown = androidx.databinding.ViewDataBinding.safeUnbox(isSelectionIndicatorShown);
    if((dirtyFlags & 0x4010L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShown) {
            dirtyFlags |= 0x10000000L;
      }
      else {
            dirtyFlags |= 0x8000000L;
      }
    }
        // read androidx.databinding.ViewDataBinding.safeUnbox(isSelectionIndicatorShown) ? View.VISIBLE : View.INVISIBLE
        androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShownViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // A null icon resource unboxes to 0 and is still passed to the image resource adapter.
    if ((dirtyFlags & 0x4040L) != 0) {


        // read androidx.databinding.ViewDataBinding.safeUnbox(iconRes)
        androidxDatabindingViewDataBindingSafeUnboxIconRes = androidx.databinding.ViewDataBinding.safeUnbox(iconRes);
    }
    // A null badge resource unboxes to 0 in the same way as the icon.
    if ((dirtyFlags & 0x4100L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(hngryBadge)
      androidxDatabindingViewDataBindingSafeUnboxHngryBadge = androidx.databinding.ViewDataBinding.safeUnbox(hngryBadge);
    }
    if ((dirtyFlags & 0x5000L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked)
      androidxDatabindingViewDataBindingSafeUnboxIsLocked = androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
    if((dirtyFlags & 0x5000L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
            dirtyFlags |= 0x100000L;
      }
      else {
            dirtyFlags |= 0x80000L;
      }
    }
        // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxIsLockedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Mask 0x6000 covers badge visibility or invalidate all; a null value hides the badge.
    if ((dirtyFlags & 0x6000L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(hngryBadgeVisible)
      androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisible = androidx.databinding.ViewDataBinding.safeUnbox(hngryBadgeVisible);
    if((dirtyFlags & 0x6000L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisible) {
            dirtyFlags |= 0x10000L;
      }
      else {
            dirtyFlags |= 0x8000L;
      }
    }
        // read androidx.databinding.ViewDataBinding.safeUnbox(hngryBadgeVisible) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Reached when isUnknownMode was unboxed as false but the 0x4008 block did not run. Example:
    // only setIsUnknownMode(false) was called, so the dirty bits are 0x1, the block at 0x4008 is
    // skipped, and bit 0x20000 is set above, so noExpirationMode is read here. Without this read,
    // the OR below would use the default false.
    if ((dirtyFlags & 0x20000L) != 0) {
      // read androidx.databinding.ViewDataBinding.safeUnbox(noExpirationMode)
      androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode = androidx.databinding.ViewDataBinding.safeUnbox(noExpirationMode);
    if((dirtyFlags & 0x4008L) != 0) {
      if(androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode) {
            dirtyFlags |= 0x1000000L;
      }
      else {
            dirtyFlags |= 0x800000L;
      }
    }
    }

    // Worked example: isUnknownMode false and noExpirationMode true give true. The duration texts
    // and their label then become GONE, while noExpiration becomes VISIBLE. When both are false,
    // the result is VISIBLE.
    if ((dirtyFlags & 0x4009L) != 0) {
        // read isUnknownMode || noExpirationMode
        isUnknownModeOrNoExpirationMode = ((androidxDatabindingViewDataBindingSafeUnboxIsUnknownMode) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxNoExpirationMode));
    if((dirtyFlags & 0x4009L) != 0) {
      if(isUnknownModeOrNoExpirationMode) {
            dirtyFlags |= 0x4000000L;
      }
      else {
            dirtyFlags |= 0x2000000L;
      }
    }
        // read (isUnknownMode || noExpirationMode) ? View.GONE : View.VISIBLE
        isUnknownModeOrNoExpirationModeViewGONEViewVISIBLE = ((isUnknownModeOrNoExpirationMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // Applies every style value together. Text colors are set directly on the TextViews, while
    // drawables go through ViewBindingAdapter.setBackground.
    if ((dirtyFlags & 0x4002L) != 0) {

      ViewBindingAdapter.setBackground(this.background, colorsBackground);
            ViewBindingAdapter.setBackground(this.bottomBar, colorsBottomBar);
            this.locationName.setTextColor(colorsText);
            this.maximumDuration.setTextColor(colorsBottomBarText);
            this.noExpiration.setTextColor(colorsBottomBarText);
            ViewBindingAdapter.setBackground(this.outline, colorsOutline);
            this.remainingDuration.setTextColor(colorsText);
            this.remainingDurationLabel.setTextColor(colorsText);
            this.unknownDuration.setTextColor(colorsBottomBarText);
            // setImageTintList exists only from API 21, so on older devices the icon is left
            // untinted.
            if (getBuildSdkInt() >= 21) {
                this.icon.setImageTintList(Converters.convertColorToColorStateList(colorsIconTint));
            }
    }
    // Passing a null listener removes the click handler from contentContainer.
    if ((dirtyFlags & 0x4004L) != 0) {

      this.contentContainer.setOnClickListener(onSelectedListener);
    }
    // Sets the badge image only; its visibility is written separately under mask 0x6000.
    if ((dirtyFlags & 0x4100L) != 0) {

      BindingAdaptersKt.setImageResource(this.hngryBadgeView, androidxDatabindingViewDataBindingSafeUnboxHngryBadge);
    }
    if ((dirtyFlags & 0x6000L) != 0) {

      this.hngryBadgeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHngryBadgeVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x4040L) != 0) {

      BindingAdaptersKt.setImageResource(this.icon, androidxDatabindingViewDataBindingSafeUnboxIconRes);
    }
    if ((dirtyFlags & 0x4080L) != 0) {

      TextViewBindingAdapter.setText(this.locationName, name);
    }
    if ((dirtyFlags & 0x5000L) != 0) {

      this.lock.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLockedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x4400L) != 0) {

      TextViewBindingAdapter.setText(this.maximumDuration, expiration);
    }
    // maximumDuration, remainingDuration and remainingDurationLabel share one visibility, taken
    // from the combined OR.
    if ((dirtyFlags & 0x4009L) != 0) {

      this.maximumDuration.setVisibility(isUnknownModeOrNoExpirationModeViewGONEViewVISIBLE);
      this.remainingDuration.setVisibility(isUnknownModeOrNoExpirationModeViewGONEViewVISIBLE);
      this.remainingDurationLabel.setVisibility(isUnknownModeOrNoExpirationModeViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x4008L) != 0) {

      this.noExpiration.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNoExpirationModeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x4800L) != 0) {

      TextViewBindingAdapter.setText(this.remainingDuration, duration);
    }
    if ((dirtyFlags & 0x4200L) != 0) {

      TextViewBindingAdapter.setText(this.remainingDurationLabel, durationLabel);
    }
    // The indicator's visibility comes from isSelectionIndicatorShown alone; mIsSelected is not
    // read during this pass.
    if ((dirtyFlags & 0x4010L) != 0) {

      this.selectionIndicator.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSelectionIndicatorShownViewVISIBLEViewINVISIBLE);
    }
    // unknownDuration is shown only when isUnknownMode is true, and is hidden with GONE otherwise.
    if ((dirtyFlags & 0x4001L) != 0) {

      this.unknownDuration.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsUnknownModeViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): isUnknownMode
      flag 1 (0x2L): colors
      flag 2 (0x4L): onSelectedListener
      flag 3 (0x8L): noExpirationMode
      flag 4 (0x10L): isSelectionIndicatorShown
      flag 5 (0x20L): isSelected
      flag 6 (0x40L): iconRes
      flag 7 (0x80L): name
      flag 8 (0x100L): hngryBadge
      flag 9 (0x200L): durationLabel
      flag 10 (0x400L): expiration
      flag 11 (0x800L): duration
      flag 12 (0x1000L): isLocked
      flag 13 (0x2000L): hngryBadgeVisible
      flag 14 (0x4000L): invalidate all
      flag 15 (0x8000L): safeUnbox(hngryBadgeVisible) is false
      flag 16 (0x10000L): safeUnbox(hngryBadgeVisible) is true
      flag 17 (0x20000L): safeUnbox(isUnknownMode) is false, noExpirationMode has to be read
      flag 18 (0x40000L): safeUnbox(isUnknownMode) is true
      flag 19 (0x80000L): safeUnbox(isLocked) is false
      flag 20 (0x100000L): safeUnbox(isLocked) is true
      flag 21 (0x200000L): safeUnbox(isUnknownMode) is false (unknownDuration)
      flag 22 (0x400000L): safeUnbox(isUnknownMode) is true (unknownDuration)
      flag 23 (0x800000L): safeUnbox(noExpirationMode) is false
      flag 24 (0x1000000L): safeUnbox(noExpirationMode) is true
      flag 25 (0x2000000L): isUnknownMode || noExpirationMode is false
      flag 26 (0x4000000L): isUnknownMode || noExpirationMode is true
      flag 27 (0x8000000L): safeUnbox(isSelectionIndicatorShown) is false
      flag 28 (0x10000000L): safeUnbox(isSelectionIndicatorShown) is true
    flag mapping end*/
}
