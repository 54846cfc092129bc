/*
 * Binds a footer section made of a root LinearLayout and two bars, with one variable, the light
 * bar's height. setLightBarHeight stores the value, sets bit 0x1, notifies listeners and requests
 * a rebind. executeBindings then rewrites the light bar's layout height. Bit 0x2 is the
 * refresh-all bit set by invalidateAll, so the height is also applied on the first pass after
 * construction.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListStorageSettingFooterSectionBindingImpl extends ListStorageSettingFooterSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The dark bar has nothing bound to it, so it is found by its id and stored in slot 2; the
    // light bar is found by its tag in slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.dark_bar, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ListStorageSettingFooterSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, the tagged light bar at 1 and the id-mapped dark bar at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListStorageSettingFooterSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 and slot 1 are passed in the superclass parameter order; only the light bar's tag is
    // cleared below, because the dark bar was found by id rather than by tag.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.lightBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    // Only id 177 is accepted; the value must be an Integer or the cast throws ClassCastException.
    if (177 == variableId) {
      setLightBarHeight((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setLightBarHeight(@Nullable java.lang.Integer LightBarHeight) {
    this.mLightBarHeight = LightBarHeight;
    synchronized(this) {
      // Bit 0x1 marks the height as changed; the id 177 sent to listeners matches the one
      // setVariable routes here.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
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
      // Snapshot and reset under the lock so a height set during this pass is kept for the next
      // one.
      mDirtyFlags = 0;
    }
    java.lang.Integer lightBarHeight = mLightBarHeight;
    // 0x3 covers both the height bit 0x1 and the refresh-all bit 0x2. The params are read, changed
    // and passed back through setLayoutParams, which triggers a new layout; editing the height
    // field alone would not.
    if ((dirtyFlags & 0x3L) != 0) {
      android.view.ViewGroup.LayoutParams lightBarLayoutParams = this.lightBar.getLayoutParams();
      // safeUnbox turns a null Integer into 0, so an unset height gives the light bar zero height;
      // the value is used as pixels, as LayoutParams.height expects.
      lightBarLayoutParams.height = androidx.databinding.ViewDataBinding.safeUnbox(lightBarHeight);
      this.lightBar.setLayoutParams(lightBarLayoutParams);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): lightBarHeight
      flag 1 (0x2L): null
  flag mapping end*/
}
