/*
 * Binds fragment_help_faq, whose only dynamic part is the included about-entry row. The
 * constructor maps a 4-slot tree in which slot 2 is the included binding, registers that binding
 * as contained, and invalidates. Passes are driven by dirty bits. Bit 0x2L, set by invalidateAll,
 * makes executeBindings fill the row's title from the help_faq_show string and turn on its arrow.
 * Every pass then runs the included binding's own pending work. The lifecycle owner and
 * invalidation are forwarded to the included binding so both stay in step.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.briratia.hau.hngry.R;

public class FragmentHelpFaqBindingImpl extends FragmentHelpFaqBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 1, the inner ConstraintLayout, includes component_about_entry into slot 2 of a 4-slot
    // array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
      new String[] {"component_about_entry"},
      new int[] {2},
      new int[] {R.layout.component_about_entry});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.help_header_faq, 3);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public FragmentHelpFaqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentHelpFaqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because the included binding is tracked as local field 0, so its
    // changes arrive through onFieldChange.
    super(bindingComponent, root, 1
        , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // Links the included binding to this one so that its rebinds are routed through this binding.
    setContainedBinding(this.helpButtonFaq);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Also invalidates the included row, so a full refresh reaches it too.
    helpButtonFaq.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending work here as well.
    if (helpButtonFaq.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included row observes with the same lifecycle owner as this binding.
    helpButtonFaq.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is helpButtonFaq; no other local field exists.
            return onChangeHelpButtonFaq((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHelpButtonFaq(ComponentAboutEntryBinding HelpButtonFaq, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks bit 0x1L and reports a change; any other id returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    java.lang.String helpButtonFaqTitleAndroidStringHelpFaqShow = null;

    // Only bit 0x2L, from invalidateAll, sets the title and arrow. A change in the included
    // binding, bit 0x1L, does not redo them because their values never change.
    if ((dirtyFlags & 0x2L) != 0) {



                // read @string/help_faq_show
                helpButtonFaqTitleAndroidStringHelpFaqShow = getRoot().getResources().getString(R.string.help_faq_show);


        helpButtonFaq.setTitle(helpButtonFaqTitleAndroidStringHelpFaqShow);
        helpButtonFaq.setArrow(true);
    }
    // Runs after the title and arrow are set, so the included row applies them in this same pass.
    executeBindingsOn(helpButtonFaq);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): helpButtonFaq
      flag 1 (0x2L): null
    flag mapping end*/
}
