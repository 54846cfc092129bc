/*
 * Connects the camera search layout to one wizard style and to three included bindings: header,
 * body and footer. Setters and include changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, applies the style's background and forwards the style
 * to all three includes. On a full refresh it also writes fixed texts and a pagination step, and
 * it finally runs each include's own bindings. invalidateAll sets bit 0x10, which each block also
 * tests, so it re-applies everything.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCameraOnboardingCameraSearchBindingImpl extends FragmentCameraOnboardingCameraSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots. Slot 0 is the outer background layout, which holds the footer include
        // in slot 4. Slot 1 is the inner root holding the header (slot 2) and body (slot 3). Slot
        // 5 is the animation view found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.imageContent, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCameraOnboardingCameraSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingCameraSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observed fields for the three includes, which onFieldChange numbers
        // header 0, footer 1 and body 2.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        this.background.setTag(null);
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces earlier bits with 0x10. The style block tests 0x18, so a full refresh
                // re-applies the style as well as the fixed values.
                mDirtyFlags = 0x10L;
        }
        // All three includes keep separate dirty state, so each is invalidated as well.
        header.invalidateAll();
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits, then the header, body and footer; the first one with pending
        // changes returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the style id is accepted; other ids return false and change nothing.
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
            // Bit 0x8 marks the style for the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each include has its own local field and bit: header 0x1, footer 0x2, body 0x4.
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
        // 0 is BR._all
        if (fieldId == 0) {
            // Only field 0, a whole-object change, sets a bit. Bits 0x1, 0x2 and 0x4 are not
            // tested in executeBindings, so they just make a pass run, which ends with
            // executeBindingsOn for every include.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding Footer, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding Body, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so bits set by a setter during the pass
        // carry over to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable boxedDrawableStyle = null;

        // Runs on bit 0x8 or 0x10. With a null style, the background is set to null and null is
        // forwarded to the body, footer and header alike.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

                    // read style.background
                    boxedDrawableStyle = null;
                    if((dirtyFlags & 0x18L) != 0) {
                        if(style != null) {
                            // read style.background
                            boxedDrawableStyle = style.getBackground();
                        }
                    }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, boxedDrawableStyle);
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // These values are applied only on a full refresh. The body shows its description, the
        // footer gets the next-button text and pagination step 2, and the header gets the
        // connecting headline. No close-button setting is made on this header.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.body.setIsDescriptionVisible(java.lang.Boolean.TRUE);
            this.footer.setButtonText(this.getRoot().getResources().getString(com.briratia.hau.hngry.R.string.button_next));
            this.footer.setPaginationStep(2);
            this.header.setTitleText(this.getRoot().getResources().getString(com.briratia.hau.hngry.R.string.camera_onboarding_connecting_headline));
        }
        // Runs the header, body and then footer, so each applies the values set above within this
        // pass.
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
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
