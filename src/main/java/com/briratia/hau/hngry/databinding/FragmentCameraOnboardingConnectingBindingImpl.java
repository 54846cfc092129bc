/*
 * Connects the connecting-step layout to its style and its fixed texts. The constructor unpacks
 * six mapped slots, registers the header, body and footer as children, and calls invalidateAll.
 * Later, setStyle and child changes OR bits into mDirtyFlags under this object's lock, and
 * executeBindings swaps the bits out and pushes the style and constants into the children.
 * hasPendingBindings checks this binding's own bits first, then each child in turn.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingConnectingBindingImpl extends FragmentCameraOnboardingConnectingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for mapBindings: view 0 is the outer container holding the footer include at
        // slot 4, and view 1 holds the header and body at slots 2 and 3.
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
        // Slot 5 is found by id and becomes imageContent.
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.imageContent, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCameraOnboardingConnectingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingConnectingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: body comes from
        // slot 3, footer from slot 4 and header from slot 2.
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
        // Slot 1 is kept privately; only its tag is cleared and nothing is bound to it.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment discards any pending style or child bits. The style is still
                // pushed because 0x10 falls inside the 0x18 mask.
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
        // The children are consulted only when this binding's own bits are zero, in header, body,
        // footer order.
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
        // Id 155 is also the id setStyle notifies. Every other id leaves the binding unchanged and
        // returns false.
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
        // Until executeBindings runs, repeated calls only re-set the same bit, and the pass
        // applies whichever style was stored last.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 map to the header, footer and body; an unknown id returns false.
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
        // Any child field id other than 0 is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits together means a change made later in this method sets a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleBackground = null;
        // Example: flags 0x8 (style only) give 0x8 & 0x18 = 0x8, so the style is pushed. They also
        // give 0x8 & 0x10 = 0, so the constant texts are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            if (style != null) {
                // read style.background
                styleBackground = style.getBackground();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null style, the background adapter receives null.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // Applied only when the constant bit is set. The strings are read from the root's
        // resources at bind time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.body.setIsDescriptionVisible(true);
            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setPaginationStep(2);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_connecting_headline));
        }
        // Each child is flushed on every pass, so the values just set on it are applied now.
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
