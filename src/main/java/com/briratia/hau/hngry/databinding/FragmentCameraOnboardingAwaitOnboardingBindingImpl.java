/*
 * Connects the camera onboarding wait layout to one wizard style and to the included header and
 * body bindings. setStyle records the style and sets bit 0x4. Changes inside the header or body
 * arrive through onFieldChange and set bit 0x1 or 0x2, and invalidateAll sets 0x8 and invalidates
 * both includes. executeBindings takes and clears the bits, applies the style's background to the
 * outer layout and forwards the style. On a full refresh it writes fixed settings, then runs the
 * header's and then the body's pending bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCameraOnboardingAwaitOnboardingBindingImpl extends FragmentCameraOnboardingAwaitOnboardingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 8 slots. Slot 0 is the outer layout exposed as background, and slot 1 is the
        // inner root ConstraintLayout holding both includes: header in slot 2, body in slot 3.
        // Slots 4 to 7 hold the three animation views and the barrier, found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.animationView1, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.animationView2, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.animationView3, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCameraOnboardingAwaitOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingAwaitOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed fields for the header (localFieldId 0) and the body
        // (localFieldId 1).
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            );
        // The outer layout has a bound background, so its mapping tag is cleared just like the
        // inner root's.
        this.background.setTag(null);
        setContainedBinding(this.body);
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces all earlier bits. The style block tests 0xc, so a full refresh
                // applies the style too.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        body.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding, the header or the body still has changes to apply,
        // checked in that order.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the style id is accepted; any other id returns false.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x4 marks the style; the actual view updates wait for the scheduled pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header and 1 is the body, matching bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBody((com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Only a whole-object change sets the bit. Neither 0x1 nor 0x2 is tested in
            // executeBindings, so they just force a pass, which ends by running both includes.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding Body, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        android.graphics.drawable.Drawable boxedDrawableStyle = null;

        // Runs on bit 0x4 or 0x8. A null style gives a null drawable, so the background is set to
        // null rather than left as it was; the body and header receive the same style, null
        // included.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

                    // read style.background
                    boxedDrawableStyle = null;
                    if((dirtyFlags & 0xcL) != 0) {
                        if(style != null) {
                            // read style.background
                            boxedDrawableStyle = style.getBackground();
                        }
                    }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, boxedDrawableStyle);
            this.body.setStyle(style);
            this.header.setStyle(style);
        }
        // These fixed values are applied only on a full refresh. The body's description is made
        // visible, the header gets the connecting headline, and its close button is hidden.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.body.setIsDescriptionVisible(java.lang.Boolean.TRUE);
            this.header.setTitleText(this.getRoot().getResources().getString(com.briratia.hau.hngry.R.string.camera_onboarding_connecting_headline));
            this.header.setHideCloseButton(java.lang.Boolean.TRUE);
        }
        // Runs the header and then the body, so both show what was pushed into them above within
        // this pass.
        executeBindingsOn(header);
        executeBindingsOn(body);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): body
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
