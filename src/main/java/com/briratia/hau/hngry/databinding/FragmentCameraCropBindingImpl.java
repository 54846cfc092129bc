/*
 * Binds the crop screen: it pulls the views out of the inflated tree, records changed inputs in a
 * dirty-bit mask, and on rebind copies the style's close and text colors onto the close button and
 * title. The constructor maps views and calls invalidateAll, so the first pass always applies
 * colors. setStyle sets bit 0x1 and schedules another pass. executeBindings reads and clears the
 * mask under the object's lock before it touches any view.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraCropBindingImpl extends FragmentCameraCropBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Layout ids of views without binding expressions, mapped to their slot in the 8-entry bindings
   * array; slots 0 to 2 hold the root, close button and title, which are found by their binding
   * tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.subtitle, 3);
    sViewsWithIds.put(R.id.cropView, 4);
    sViewsWithIds.put(R.id.cancelButton, 5);
    sViewsWithIds.put(R.id.saveButton, 6);
    sViewsWithIds.put(R.id.guidelineBottom, 7);
  }

  /**
   * Bit 0x1 means the style changed and 0x2 means a full rebind; the mask starts with all bits set
   * until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentCameraCropBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCameraCropBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (com.canhub.cropper.CropImageView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.background.setTag(null);
    this.closeButton.setTag(null);
    this.title.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (155 == variableId) {
      setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStyle(com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
    this.mStyle = Style;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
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
    com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
    // Both colors default to 0, which as an ARGB value is fully transparent, so a null style
    // leaves the close button and title with transparent text.
    int androidxDatabindingViewDataBindingSafeUnboxStyleCloseTextColor = 0;
    int androidxDatabindingViewDataBindingSafeUnboxStyleTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                if (style != null) {
                    androidxDatabindingViewDataBindingSafeUnboxStyleCloseTextColor = style.getCloseTextColor();
                    androidxDatabindingViewDataBindingSafeUnboxStyleTextColor = style.getTextColor();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.closeButton.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleCloseTextColor);
      this.title.setTextColor(androidxDatabindingViewDataBindingSafeUnboxStyleTextColor);
    }
  }

}
