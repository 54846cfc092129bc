/*
 * Concrete binding for fragment_household_confirmation that only resolves views. The constructor
 * maps nine slots: the root container in slot 0 and eight views found by id in slots 1 to 8. It
 * passes them to the base constructor in parameter order, then invalidates. With no variables or
 * expressions, executeBindings only clears the dirty bits, so hasPendingBindings turns false after
 * the first pass.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentHouseholdConfirmationBindingImpl extends FragmentHouseholdConfirmationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.householdCreatedTitle, 1);
    sViewsWithIds.put(R.id.householdCreatedImage, 2);
    sViewsWithIds.put(R.id.householdCreatedDescription, 3);
    sViewsWithIds.put(R.id.householdCreatedAddButton, 4);
    sViewsWithIds.put(R.id.householdCreatedMembersTitle, 5);
    sViewsWithIds.put(R.id.householdCreatedMembers, 6);
    sViewsWithIds.put(R.id.householdCreatedSkipButton, 7);
    sViewsWithIds.put(R.id.guidelineBottom, 8);
  }

  public FragmentHouseholdConfirmationBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the slot count: the root plus the eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentHouseholdConfirmationBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because there is nothing observable to track. The casts must
    // follow the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the root's marker tag before the binding itself is stored on the root.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag, and it stands for a full refresh.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to apply, so clearing the flags is the whole effect of a pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
