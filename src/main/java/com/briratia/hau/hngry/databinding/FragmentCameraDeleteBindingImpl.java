/*
 * Binds the delete screen: it maps eight slots of views and included bindings, watches the three
 * included bindings for changes, and pushes the style and fixed header and body values into them
 * on rebind. A dirty mask records what changed. setStyle and the child change callbacks set bits,
 * and invalidateAll sets the full-rebind bit and also invalidates the children. executeBindings
 * clears the mask, updates the header and body, then runs each child's pending bindings so nested
 * views update in the same pass.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraDeleteBindingImpl extends FragmentCameraDeleteBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Eight slots in all: the view in slot 0 contains the progress indicator include in slot 4,
    // and the view in slot 1 contains the header and body includes in slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[]{"component_modal_progress_indicator"},
        new int[]{4}, new int[]{R.layout.component_modal_progress_indicator});
    sIncludes.setIncludes(1, new String[]{"component_wizard_header", "component_wizard_body"},
        new int[]{2, 3}, new int[]{R.layout.component_wizard_header, R.layout.component_wizard_body});
  }

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cancelButton, 5);
    sViewsWithIds.put(R.id.resetButton, 6);
    sViewsWithIds.put(R.id.guidelineBottom, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * Bits 0x1, 0x2 and 0x4 mark changes in the header, body and progress indicator; 0x8 marks a new
   * style and 0x10 a full rebind.
   */
  private long mDirtyFlags = -1L;

  public FragmentCameraDeleteBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCameraDeleteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three local fields are observed, numbered 0 for the header, 1 for the body and 2 for the
    // progress indicator, the numbers onFieldChange switches on.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
        , (com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding) bindings[4]
        , (android.widget.Button) bindings[6]
        );
    this.background.setTag(null);
    // Registers each included binding with this one, so its changes reach onFieldChange and a
    // rebind it requests runs through this binding.
    setContainedBinding(this.body);
    setContainedBinding(this.header);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.progressIndicator);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    // The included bindings get their own full rebind as well, so their views are refreshed in the
    // same pass.
    header.invalidateAll();
    body.invalidateAll();
    progressIndicator.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding counts as pending here, since executeBindings runs it.
    if (header.hasPendingBindings()) {
      return true;
    }
    if (body.hasPendingBindings()) {
      return true;
    }
    if (progressIndicator.hasPendingBindings()) {
      return true;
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
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
      case 1 :
        return onChangeBody((com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) object, fieldId);
      case 2 :
        return onChangeProgressIndicator((com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 on the header counts as a change; returning true lets the base class schedule
   * a rebind, and any other id is ignored.
   */
  private boolean onChangeHeader(ComponentWizardHeaderBinding HeaderBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeBody(ComponentWizardBodyBinding BodyBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProgressIndicator(ComponentModalProgressIndicatorBinding ProgressIndicatorBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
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

    // Only on a full rebind: the description flag and the title string are fixed values, so they
    // are set once after invalidateAll rather than on every style change.
    if ((dirtyFlags & 0x10L) != 0) {

      this.body.setIsDescriptionVisible(true);
      this.header.setTitleText(getRoot().getResources().getString(R.string.camera_reset_title));
    }
    // Mask 0x18 covers a new style or a full rebind; the progress indicator is not given the
    // style.
    if ((dirtyFlags & 0x18L) != 0) {

      this.body.setStyle(style);
      this.header.setStyle(style);
    }
    executeBindingsOn(header);
    executeBindingsOn(body);
    executeBindingsOn(progressIndicator);
  }

}
