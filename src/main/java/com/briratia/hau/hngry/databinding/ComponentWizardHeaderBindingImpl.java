/*
 * Applies the header's three variables to its views, with one dirty bit each: 0x1 title text, 0x2
 * style and 0x4 close-button flag. 0x8 is the full-refresh bit and appears in every mask. Setters
 * store the value, set their bit under the lock, notify observers and request a rebind.
 * executeBindings then snapshots and clears the bits and updates only the affected views. The root
 * layout is held privately, and no view is mapped by id alone.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;

public class ComponentWizardHeaderBindingImpl extends ComponentWizardHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ComponentWizardHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are used: the root layout at 0, the close button at 1 and the title at 2,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ComponentWizardHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.closeButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every binding mask, so all bindings run on the next pass
      mDirtyFlags = 8L;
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
    if (165 == variableId) {
      setTitleText((String) variable);
    }
    else if (155 == variableId) {
      setStyle((WizardStyle) variable);
    }
    else if (60 == variableId) {
      setHideCloseButton((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHideCloseButton(@Nullable Boolean HideCloseButton) {
    this.mHideCloseButton = HideCloseButton;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setStyle(@Nullable WizardStyle Style) {
    this.mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setTitleText(@Nullable String TitleText) {
    this.mTitleText = TitleText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(165);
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
    String titleText = mTitleText;
    WizardStyle style = mStyle;
    Boolean hideCloseButton = mHideCloseButton;

    int Header_groupCloseButtonVisibility = 0;
    boolean hideCloseButton_boxed = false;
    int closeTextColor = 0;
    int textColor = 0;

    // Mask 0xa is the style bit 0x2 plus the full-refresh bit. With no style, both colors stay 0,
    // and setTextColor with 0 makes the text fully transparent.
    if ((dirtyFlags & 0xaL) != 0) {
        if (style != null) {
            closeTextColor = style.getCloseTextColor();
            textColor = style.getTextColor();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      hideCloseButton_boxed = ViewDataBinding.safeUnbox(hideCloseButton);
      if((dirtyFlags & 0xcL) != 0) {
        if(hideCloseButton_boxed) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // The visibility is the inverse of the flag: true gives GONE, while false or null keeps
        // the close button VISIBLE.
        Header_groupCloseButtonVisibility = (hideCloseButton_boxed) ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
        this.closeButton.setTextColor(closeTextColor);
        this.title.setTextColor(textColor);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.closeButton.setVisibility(Header_groupCloseButtonVisibility);
    }
    // Mask 0x9 means the title text is rewritten only after setTitleText or a full invalidation.
    // Example: if setStyle alone ran, the flags are 0x2 and the title text is skipped.
    if ((dirtyFlags & 0x9L) != 0) {
        TextViewBindingAdapter.setText(this.title, titleText);
    }
  }
}
