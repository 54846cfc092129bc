/*
 * Maps the zero-degree question layout to its two views and binds no data, because setVariable
 * accepts no id. The root comes from index 0 of the mapped array, and questionMoreInfo comes from
 * index 1, found by id through sViewsWithIds. The constructor's invalidateAll still schedules one
 * pass; that pass only clears the flags, after which hasPendingBindings reports false until
 * invalidateAll runs again.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutStorageQuestionZeroDegreeBindingImpl extends LayoutStorageQuestionZeroDegreeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Index 1 here must match the bindings[1] cast to questionMoreInfo in the constructor; the
    // size of 2 given to mapBindings covers indices 0 and 1.
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.question_more_info, 1);
  }

  public LayoutStorageQuestionZeroDegreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutStorageQuestionZeroDegreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Only the root has its tag cleared; questionMoreInfo is located through its id entry instead.
    this.zeroDegreeContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Every id is rejected, so this method always returns false and stores nothing.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view is updated here; clearing the flags is what lets hasPendingBindings return false
    // after the pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
