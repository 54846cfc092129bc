/*
 * Maps the tutorial logo layout: a root container at slot 0 and five views found by id at slots
 * 1–5. Nothing is bound by expression or observed, so the dirty-flag methods only track whether a
 * pass is due, and executeBindings only clears the flags.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTutorialLogoBindingImpl extends FragmentTutorialLogoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here decide which cast each view receives. For example, slot 1 is passed as
    // the scroll view, and slots 2 and 3 as the grow and loop animations.
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_scroll_view, 1);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_logo_grow_animation_view, 2);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_logo_loop_animation_view, 3);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_logo_text, 4);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_next, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentTutorialLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentTutorialLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, which is why slot 1 comes last in this
    // list.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (android.widget.HorizontalScrollView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only bit 0x1 is enough to make hasPendingBindings report true until the next pass.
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
    // No variables exist, so every id returns false.
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are reset under the same lock that the setters of other bindings use; nothing else
    // happens here.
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
