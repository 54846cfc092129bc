/*
 * Binds the wizard footer's eight variables to its views with a dirty-bit scheme. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock, announces the change and
 * requests a rebind. executeBindings then takes and clears the bits in one step and updates only
 * the views whose inputs changed. Bit 0x100 is the full-refresh bit and is part of every check, so
 * invalidateAll forces every view update.
 */
package com.briratia.hau.hngry.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briratia.hau.food.core.view.StepProgressView;
import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public class ComponentWizardFooterBindingImpl extends ComponentWizardFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views carry an id but no bound expression. mapBindings stores each one at the given
   * index, which is why the constructor reads bindings 7, 8 and 9 for the secondary button and
   * both barriers.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.secondaryFooterButton, 7);
    sViewsWithIds.put(R.id.footerButtonBottomBarrier, 8);
    sViewsWithIds.put(R.id.footerBarrierTop, 9);
  }

  /**
   * Starting with all bits set makes hasPendingBindings true at once; the constructor then
   * replaces the value with 0x100 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ComponentWizardFooterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for ten slots, indices 0 to 9, one for each view cast in the private
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ComponentWizardFooterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are cast in the parameter order of the parent constructor, with slot 0 as the root
    // footer layout. A slot holding another view type would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (Button) bindings[3]
        , (Barrier) bindings[9]
        , (View) bindings[1]
        , (Button) bindings[5]
        , (Barrier) bindings[8]
        , (TextView) bindings[2]
        , (StepProgressView) bindings[6]
        , (Button) bindings[7]
        , (View) bindings[4]
        );
    // Resets the tag of each view that executeBindings updates; the three views reached only by id
    // keep their tags.
    this.footer.setTag(null);
    this.footerBackButton.setTag(null);
    this.footerBorder.setTag(null);
    this.footerButton.setTag(null);
    this.optionalFooterButton.setTag(null);
    this.pagination.setTag(null);
    this.spacer.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first pass applies all eight inputs, including their null
    // defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x100 is part of every binding mask, so all bindings run on the next pass
      mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (80 == variableId) {
      setIsFooterButtonVisible((Boolean) variable);
    }
    else if (140 == variableId) {
      setPaginationStep((Integer) variable);
    }
    else if (137 == variableId) {
      setOptionalButtonText((String) variable);
    }
    else if (62 == variableId) {
      setHidePagination((Boolean) variable);
    }
    else if (18 == variableId) {
      setButtonText((String) variable);
    }
    else if (49 == variableId) {
      setHasBackButton((Boolean) variable);
    }
    else if (155 == variableId) {
      setStyle((WizardStyle) variable);
    }
    else if (84 == variableId) {
      setIsOptionalButtonVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsFooterButtonVisible(@Nullable Boolean IsFooterButtonVisible) {
    this.mIsFooterButtonVisible = IsFooterButtonVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setPaginationStep(@Nullable Integer PaginationStep) {
    this.mPaginationStep = PaginationStep;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(140);
    super.requestRebind();
  }

  /**
   * This setter overrides nothing, because the abstract parent declares no such method; code
   * holding the parent type reaches it through setVariable with id 137.
   */
  public void setOptionalButtonText(@Nullable String OptionalButtonText) {
    this.mOptionalButtonText = OptionalButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }

  @Override
  public void setHidePagination(@Nullable Boolean HidePagination) {
    this.mHidePagination = HidePagination;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String ButtonText) {
    this.mButtonText = ButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setHasBackButton(@Nullable Boolean HasBackButton) {
    this.mHasBackButton = HasBackButton;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void setStyle(@Nullable WizardStyle Style) {
    this.mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setIsOptionalButtonVisible(@Nullable Boolean IsOptionalButtonVisible) {
    this.mIsOptionalButtonVisible = IsOptionalButtonVisible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean isFooterButtonVisible = mIsFooterButtonVisible;
    Integer paginationStep = mPaginationStep;
    String optionalButtonText = mOptionalButtonText;
    Boolean hidePagination = mHidePagination;
    String buttonText = mButtonText;
    Boolean hasBackButton = mHasBackButton;
    WizardStyle style = mStyle;
    Boolean isOptionalButtonVisible = mIsOptionalButtonVisible;

    int WizardFooter_groupFooterButtonVisibility = 0;
    boolean isFooterButtonVisible_boxed = false;
    int paginationStep_int = 0;
    int WizardFooter_groupPaginationVisibility = 0;
    boolean hidePagination_boxed = false;
    int WizardFooter_groupFooterBackButtonVisibility = 0;
    boolean hasBackButton_boxed = false;
    int WizardColors_paginationColor = 0;
    Drawable style_FooterBackground = null;
    Drawable style_FooterButtonBackground = null;
    int footerBorderStyleColorValue = 0;
    int optionalFooterButtonViewVisibility = 0;
    boolean isOptionalButtonVisible_boxed = false;

    // Each block tests its own bit together with 0x100. Example: if only setButtonText ran, the
    // flags are 0x10, so only the 0x110 check passes and only the button text is rewritten.
    if ((dirtyFlags & 0x101L) != 0) {
      // safeUnbox turns null into false, so an unset flag hides the main button with GONE.
      isFooterButtonVisible_boxed = ViewDataBinding.safeUnbox(isFooterButtonVisible);
      if((dirtyFlags & 0x101L) != 0) {
        if(isFooterButtonVisible_boxed) {
            dirtyFlags |= 0x1000L;
        }
        else {
            dirtyFlags |= 0x800L;
        }
      }

        WizardFooter_groupFooterButtonVisibility = (isFooterButtonVisible_boxed) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x102L) != 0) {
        paginationStep_int = ViewDataBinding.safeUnbox(paginationStep);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      hidePagination_boxed = ViewDataBinding.safeUnbox(hidePagination);
      if((dirtyFlags & 0x108L) != 0) {
        if(hidePagination_boxed) {
            dirtyFlags |= 0x400L;
        }
        else {
            dirtyFlags |= 0x200L;
        }
      }

        // Hiding pagination uses INVISIBLE rather than GONE, so the view keeps its layout space; a
        // null flag leaves it visible.
        WizardFooter_groupPaginationVisibility = (hidePagination_boxed) ? View.INVISIBLE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x120L) != 0) {
      hasBackButton_boxed = ViewDataBinding.safeUnbox(hasBackButton);
      if((dirtyFlags & 0x120L) != 0) {
        if(hasBackButton_boxed) {
            dirtyFlags |= 0x10000L;
        }
        else {
            dirtyFlags |= 0x8000L;
        }
      }

        WizardFooter_groupFooterBackButtonVisibility = (hasBackButton_boxed) ? View.VISIBLE : View.GONE;
    }
    // With a null style all four values stay at their defaults, zero colors and null drawables,
    // and the block below still applies them.
    if ((dirtyFlags & 0x140L) != 0) {
        if (style != null) {
            WizardColors_paginationColor = style.getPaginationColor();
            style_FooterBackground = style.getFooterBackground();
            style_FooterButtonBackground = style.getFooterButtonBackground();
            footerBorderStyleColorValue = style.getFooterBorderColor();
        }
    }
    if ((dirtyFlags & 0x180L) != 0) {
      isOptionalButtonVisible_boxed = ViewDataBinding.safeUnbox(isOptionalButtonVisible);
      if((dirtyFlags & 0x180L) != 0) {
        if(isOptionalButtonVisible_boxed) {
            dirtyFlags |= 0x4000L;
        }
        else {
            dirtyFlags |= 0x2000L;
        }
      }

        optionalFooterButtonViewVisibility = (isOptionalButtonVisible_boxed) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x140L) != 0) {
        ViewBindingAdapter.setBackground(this.footer, style_FooterBackground);
        ViewBindingAdapter.setBackground(this.footerBorder, Converters.convertColorToDrawable(footerBorderStyleColorValue));
        ViewBindingAdapter.setBackground(this.footerButton, style_FooterButtonBackground);
        this.pagination.setCircleColor(WizardColors_paginationColor);
    }
    // The back button and spacer always share one visibility, so the spacer is removed together
    // with the button.
    if ((dirtyFlags & 0x120L) != 0) {
        this.footerBackButton.setVisibility(WizardFooter_groupFooterBackButtonVisibility);
        this.spacer.setVisibility(WizardFooter_groupFooterBackButtonVisibility);
    }
    if ((dirtyFlags & 0x110L) != 0) {
        TextViewBindingAdapter.setText(this.footerButton, buttonText);
    }
    if ((dirtyFlags & 0x101L) != 0) {
        this.footerButton.setVisibility(WizardFooter_groupFooterButtonVisibility);
    }
    if ((dirtyFlags & 0x104L) != 0) {
        TextViewBindingAdapter.setText(this.optionalFooterButton, optionalButtonText);
    }
    if ((dirtyFlags & 0x180L) != 0) {
        this.optionalFooterButton.setVisibility(optionalFooterButtonViewVisibility);
    }
    if ((dirtyFlags & 0x108L) != 0) {
        this.pagination.setVisibility(WizardFooter_groupPaginationVisibility);
    }
    // safeUnbox gives 0 for a null step, so an unset step passes 0 to setCompleted.
    if ((dirtyFlags & 0x102L) != 0) {
        this.pagination.setCompleted(paginationStep_int);
    }
  }
}
