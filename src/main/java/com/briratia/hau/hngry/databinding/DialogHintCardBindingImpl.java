/*
 * Finds the hint card's views by id and stores them in the parent's fields. There are no
 * variables, so the dirty-flag state only records whether a pass is pending. The constructor maps
 * seven slots and calls invalidateAll, and each executeBindings call just clears the flag.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class DialogHintCardBindingImpl extends DialogHintCardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to the slot the constructor reads, from 1 for the scroll view to 6 for the action
   * button; slot 0 is the root layout, which is found without an id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scroll_view, 1);
    sViewsWithIds.put(R.id.hint_card_title, 2);
    sViewsWithIds.put(R.id.hint_card_description, 3);
    sViewsWithIds.put(R.id.hint_card_image, 4);
    sViewsWithIds.put(R.id.hint_card_close_button, 5);
    sViewsWithIds.put(R.id.hint_card_action_button, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Stays nonzero until the first binding pass, so hasPendingBindings reports true right after
   * construction.
   */
  private long mDirtyFlags = -1L;

  public DialogHintCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogHintCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[6]
        , (AppCompatImageView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (ScrollView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Only the root layout's tag is reset; the six child views are reached through their ids.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough because nothing is recomputed; any nonzero value marks the binding as
      // pending.
      mDirtyFlags = 1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout has no bound expressions; only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
