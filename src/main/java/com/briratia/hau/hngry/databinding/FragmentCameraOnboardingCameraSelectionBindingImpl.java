/*
 * Binds the camera-choice onboarding layout to its style and to fixed texts. setStyle,
 * invalidateAll and the child-change callbacks record changes as bits in mDirtyFlags under this
 * object's lock. executeBindings swaps the bits out and applies only the matching updates to the
 * background and the header, body and footer child bindings. Every pass ends by flushing the three
 * children.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingCameraSelectionBindingImpl extends FragmentCameraOnboardingCameraSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the count given to mapBindings. View 0 holds the footer include at
        // slot 4, and view 1 holds the header and body at slots 2 and 3. These are the indices the
        // private constructor casts from.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        // Slots 5 and 6 are found by id rather than by include, and become contentContainer and
        // content.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.contentContainer, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.content, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCameraOnboardingCameraSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingCameraSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the header, footer and body cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            );
        this.background.setTag(null);
        // Registering each child as a contained binding lets changes inside it call back into
        // onFieldChange.
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops any pending style or child bits.
                // The style is still reapplied because 0x10 falls inside the 0x18 mask that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (body.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 155 is recognised, the same id setStyle passes to notifyPropertyChanged. Any
        // other id stores nothing and returns false.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle style) {
        this.mStyle = style;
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
                return onChangeFooter((com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) object, fieldId);
            case 2 :
                return onChangeBody((com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        // Only child field id 0 sets the header bit; any other field id is ignored and returns
        // false.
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
    private boolean onChangeFooter(com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding Footer, int fieldId) {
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
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding Body, int fieldId) {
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
            // Reading and zeroing happen in one locked step, so a setStyle arriving during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleBackground = null;
        // 0x18 is the style bit or the constant bit. Example: after setStyle alone the flags are
        // 0x8, so this block runs and the 0x10 block does not. After invalidateAll they are 0x10,
        // and both blocks run.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null style leaves styleBackground null, so the adapter clears the background and
            // the children receive null.
            if (style != null) {
                // read style.background
                styleBackground = style.getBackground();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // Only invalidateAll sets 0x10, so these fixed values are written on the first pass and on
        // full invalidations. The strings are read from the root's resources.
        if ((dirtyFlags & 0x10L) != 0) {
            this.body.setIsDescriptionVisible(true);
            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setPaginationStep(2);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_choose_camera_headline));
        }
        // The children are flushed on every pass whatever the flags are, so the values just set on
        // them take effect now.
        executeBindingsOn(header);
        executeBindingsOn(body);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): footer
        flag 2 (0x4L): body
        flag 3 (0x8L): style
        flag 4 (0x10L): constant bindings
    flag mapping end*/
}
