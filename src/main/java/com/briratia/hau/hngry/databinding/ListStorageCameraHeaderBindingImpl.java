/*
 * Binds a header layout holding a chevron arrow, a button and an Epoxy carousel to two variables,
 * an arrow direction and an expanded flag. Each setter stores its value, sets one dirty bit,
 * notifies property listeners and requests a rebind. executeBindings then snapshots and clears the
 * bits and pushes only the changed values into the arrow and the carousel. The constructor
 * resolves the views through mapBindings before calling invalidateAll, so the first binding pass
 * refreshes every bound view.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageCameraHeaderBindingImpl extends ListStorageCameraHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The header button has nothing bound to it, so it is looked up by its id and placed in slot 3
    // of the bindings array, while the other views are found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.list_storage_cameras_header_button, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ListStorageCameraHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and returns an array of 4 views, which must be large enough for
    // the highest slot used here, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListStorageCameraHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1, 3 and 2 are cast to the superclass's arrow, button and carousel fields; passing 0
    // local fields means no observable objects are watched, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (com.briratia.hau.food.core.view.ChevronView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.airbnb.epoxy.Carousel) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these views.
    this.mboundView0.setTag(null);
    this.listStorageCamerasHeaderArrow.setTag(null);
    this.listStorageCamerasHeaderCarousel.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies the initial values, even if they
    // are still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning the single bit 0x4 is enough because every update mask in executeBindings
      // includes 0x4, so this one bit forces both views to refresh.
      mDirtyFlags = 0x4L;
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
    else if (79 == variableId) {
      setIsExpanded((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setArrowDirection(@Nullable com.briratia.hau.food.core.view.ChevronView.Direction ArrowDirection) {
    this.mArrowDirection = ArrowDirection;
    synchronized(this) {
      // Bit 0x1 marks the arrow direction as changed; the id passed to notifyPropertyChanged is
      // the same one setVariable routes here.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  public void setIsExpanded(@Nullable java.lang.Boolean IsExpanded) {
    this.mIsExpanded = IsExpanded;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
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
      // Copies and clears the flags under the lock, so a setter that runs while the views are
      // being updated sets its bit again and is picked up on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briratia.hau.food.core.view.ChevronView.Direction arrowDirection = mArrowDirection;
    java.lang.Boolean isExpanded = mIsExpanded;
    // 0x5 is the arrow bit 0x1 plus the refresh-all bit 0x4. Example: after only setIsExpanded the
    // flags are 0x2, so 0x2 & 0x5 is 0 and the arrow is left alone, while 0x2 & 0x6 is 0x2 and the
    // carousel is updated.
    if ((dirtyFlags & 0x5L) != 0) {
      com.briratia.hau.food.core.databinding.BindingAdaptersKt.arrowDirection(this.listStorageCamerasHeaderArrow, arrowDirection);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset expanded flag hides the carousel
      // with GONE, which also removes it from the layout rather than leaving an empty gap.
      this.listStorageCamerasHeaderCarousel.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isExpanded) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): arrowDirection
      flag 1 (0x2L): isExpanded
      flag 2 (0x4L): null
  flag mapping end*/
}
