/*
 * Binds the storage-profile question screen, whose container view at binding index 1 includes
 * three radio-button layouts (indices 2–4) and one extra zero-degree layout (index 5). Plain views
 * with ids fill indices 6–13. The constructor hands every slot to the parent class and registers
 * the four included bindings as children. The four bits 0x1–0x8 of mDirtyFlags track changes in
 * those children, and bit 0x10 means "rebind everything". There are no variables of its own, so
 * every rebind just asks each child to execute its own bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStorageProfileQuestionBindingImpl extends FragmentStorageProfileQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array size of 14 must equal the slot count passed to mapBindings below (indices 0 to
    // 13), or mapping would run past the array.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Only view index 1, the container, holds include tags; its four includes land in binding
    // slots 2, 3, 4 and 5 in the order of the names and layout ids given.
    sIncludes.setIncludes(1,
        new String[] {"component_radio_button", "component_radio_button", "component_radio_button", "layout_storage_question_zero_degree"},
        new int[] {2, 3, 4, 5},
        new int[] {com.briratia.hau.hngry.R.layout.component_radio_button, com.briratia.hau.hngry.R.layout.component_radio_button, com.briratia.hau.hngry.R.layout.component_radio_button, com.briratia.hau.hngry.R.layout.layout_storage_question_zero_degree});
    // These views carry ids but no binding expressions, so mapBindings finds them by id and stores
    // them at fixed slots 6–13, which the constructor then casts by the same numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.background_curve, 6);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.background_image, 7);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.question_title, 8);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.question_description, 9);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.options_title, 10);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_back, 11);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_next, 12);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.progress_bar, 13);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentStorageProfileQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns an Object[14] whose slots the private
    // constructor reads by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentStorageProfileQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the local field count, one per included binding, matching ids 0–3 in onFieldChange.
    // Slot order here follows the parent constructor's parameters, not the numeric order; for
    // example, bindings[4] is passed as optionYes and bindings[2] as optionDontKnow.
    super(bindingComponent, root, 4
        , (com.briratia.hau.food.feature.storage.view.profile.CurvedBackgroundView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) bindings[4]
        , (com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) bindings[3]
        , (com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (com.briratia.hau.hngry.databinding.LayoutStorageQuestionZeroDegreeBinding) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the layout tags on the root and on the container keeps those tags from being read
    // later as binding markers.
    this.mboundView0.setTag(null);
    this.container.setTag(null);
    // Each included binding is linked to this one as its container before the first invalidateAll,
    // which also reaches into these children.
    setContainedBinding(this.optionYes);
    setContainedBinding(this.optionNo);
    setContainedBinding(this.optionDontKnow);
    setContainedBinding(this.zeroDegreeAdditional);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: any per-child bits are replaced by the single "rebind all" bit 0x10,
      // since the children are invalidated directly in the next lines.
      mDirtyFlags = 0x10L;
    }
    optionYes.invalidateAll();
    optionNo.invalidateAll();
    optionDontKnow.invalidateAll();
    zeroDegreeAdditional.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // This binding's own bits are checked first under the lock; after that each child is asked
      // in turn, and the method returns true on the first one still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (optionYes.hasPendingBindings()) {
      return true;
    }
    if (optionNo.hasPendingBindings()) {
      return true;
    }
    if (optionDontKnow.hasPendingBindings()) {
      return true;
    }
    if (zeroDegreeAdditional.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is rejected and false is always returned.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is forwarded to each included binding so that all of them observe with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    optionYes.setLifecycleOwner(lifecycleOwner);
    optionNo.setLifecycleOwner(lifecycleOwner);
    optionDontKnow.setLifecycleOwner(lifecycleOwner);
    zeroDegreeAdditional.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0–3 follow the flag mapping at the end of the class. An id outside that range
    // falls through to false, which means no rebind.
    switch (localFieldId) {
      case 0:
        return onChangeOptionYes((com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) object, fieldId);
      case 1:
        return onChangeOptionNo((com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) object, fieldId);
      case 2:
        return onChangeOptionDontKnow((com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) object, fieldId);
      case 3:
        return onChangeZeroDegreeAdditional((com.briratia.hau.hngry.databinding.LayoutStorageQuestionZeroDegreeBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeOptionYes(com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding OptionYes, int fieldId) {
    // Only a change to every property of the child (BR._all) marks bit 0x1; a change to a single
    // field of the child returns false and leaves the flags untouched.
    if (fieldId == com.briratia.hau.hngry.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOptionNo(com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding OptionNo, int fieldId) {
    // Same rule as for optionYes, but with bit 0x2.
    if (fieldId == com.briratia.hau.hngry.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeOptionDontKnow(com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding OptionDontKnow, int fieldId) {
    // Same rule, but with bit 0x4.
    if (fieldId == com.briratia.hau.hngry.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeZeroDegreeAdditional(com.briratia.hau.hngry.databinding.LayoutStorageQuestionZeroDegreeBinding ZeroDegreeAdditional, int fieldId) {
    // Same rule for the zero-degree layout, but with bit 0x8.
    if (fieldId == com.briratia.hau.hngry.BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared in one locked step, so a change that lands during the rebind sets
    // fresh bits for the next pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The snapshot is never tested. Every pass runs the bindings of all four children in this
    // fixed order, whatever bit was set.
    executeBindingsOn(optionYes);
    executeBindingsOn(optionNo);
    executeBindingsOn(optionDontKnow);
    executeBindingsOn(zeroDegreeAdditional);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): optionYes
      flag 1 (0x2L): optionNo
      flag 2 (0x4L): optionDontKnow
      flag 3 (0x8L): zeroDegreeAdditional
      flag 4 (0x10L): null
  flag mapping end*/
}
