/*
 * Implements the compartment row binding. Five setters each store a value, set one dirty bit from
 * 0x1 to 0x10, notify listeners and request a rebind. executeBindings then writes the changed
 * values into the title, counter, purchase count and arrow views and puts the header click
 * listener on the root layout, so a tap anywhere on the row reaches it. Bit 0x20 is a refresh-all
 * bit set by invalidateAll, which the constructor calls so the first pass applies every value.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageCompartmentBindingImpl extends ListStorageCompartmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; every view in the array is found through its binding tag.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListStorageCompartmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at 0, then title 1, counter 2, purchase count 3 and arrow 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListStorageCompartmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts must follow the superclass parameter order of arrow, counter, purchase count, title,
    // which is why the slots run 4, 2, 3, 1; swapping two TextView slots would compile and run but
    // write each text into the wrong label.
    super(bindingComponent, root, 0
        , (com.briratia.hau.food.core.view.ChevronView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.compartmentTitle.setTag(null);
    this.compartmentCounter.setTag(null);
    this.compartmentPurchaseCount.setTag(null);
    this.compartmentArrow.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is part of every mask in executeBindings, so this single bit refreshes all five
      // bindings.
      mDirtyFlags = 0x20L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setArrowDirection((com.briratia.hau.food.core.view.ChevronView.Direction) variable);
    }
    else if (28 == variableId) {
      setCompartmentPurchases((android.text.SpannableString) variable);
    }
    else if (125 == variableId) {
      setOnHeaderExpanded((android.view.View.OnClickListener) variable);
    }
    else if (163 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (164 == variableId) {
      setTitleCounter((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArrowDirection(@Nullable com.briratia.hau.food.core.view.ChevronView.Direction ArrowDirection) {
    this.mArrowDirection = ArrowDirection;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public void setCompartmentPurchases(@Nullable android.text.SpannableString CompartmentPurchases) {
    this.mCompartmentPurchases = CompartmentPurchases;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public void setOnHeaderExpanded(@Nullable android.view.View.OnClickListener OnHeaderExpanded) {
    // The listener is only stored here; it reaches the root layout during the next
    // executeBindings.
    this.mOnHeaderExpanded = OnHeaderExpanded;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(125);
    super.requestRebind();
  }

  public void setTitle(@Nullable java.lang.String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  public void setTitleCounter(@Nullable java.lang.String TitleCounter) {
    this.mTitleCounter = TitleCounter;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(164);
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
      // Snapshot and reset under the lock, so a setter racing with this pass sets its bit again
      // for the following pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briratia.hau.food.core.view.ChevronView.Direction arrowDirection = mArrowDirection;
    android.text.SpannableString compartmentPurchases = mCompartmentPurchases;
    android.view.View.OnClickListener onHeaderExpanded = mOnHeaderExpanded;
    java.lang.String title = mTitle;
    java.lang.String titleCounter = mTitleCounter;
    // 0x24 is the listener bit 0x4 plus the refresh-all bit 0x20.
    if ((dirtyFlags & 0x24L) != 0) {
      this.mboundView0.setOnClickListener(onHeaderExpanded);
    }
    // Example: setTitle followed by setTitleCounter leaves flags 0x18; 0x18 & 0x28 is 0x8 so the
    // title is written, 0x18 & 0x30 is 0x10 so the counter is written, and 0x18 & 0x22 is 0 so the
    // purchase count is skipped.
    if ((dirtyFlags & 0x28L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compartmentTitle, title);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compartmentCounter, titleCounter);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // The SpannableString is passed as a CharSequence, so its spans travel with the text into
      // the view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compartmentPurchaseCount, compartmentPurchases);
    }
    if ((dirtyFlags & 0x21L) != 0) {
      // 0x21 is the arrow bit 0x1 plus the refresh-all bit; the direction may be null if it was
      // never set.
      com.briratia.hau.food.core.databinding.BindingAdaptersKt.arrowDirection(this.compartmentArrow, arrowDirection);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): arrowDirection
      flag 1 (0x2L): compartmentPurchases
      flag 2 (0x4L): onHeaderExpanded
      flag 3 (0x8L): title
      flag 4 (0x10L): titleCounter
      flag 5 (0x20L): null
  flag mapping end*/
}
