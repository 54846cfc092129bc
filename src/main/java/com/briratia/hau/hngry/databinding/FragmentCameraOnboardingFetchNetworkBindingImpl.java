/*
 * Binds the select-network step of camera onboarding: included header, body and footer bindings
 * plus a Lottie animation, inside a ConstraintLayout whose background follows the WizardStyle. The
 * constructor fills six slots, links the three children and calls invalidateAll. invalidateAll
 * leaves only the constants bit 0x10 set and schedules a rebind. executeBindings snapshots and
 * clears the flags, applies the style for bits 0x8 or 0x10 and the fixed title, button text and
 * pagination for 0x10, then runs the children's bindings. setStyle, reached directly or through
 * setVariable with id 155, sets bit 0x8.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingFetchNetworkBindingImpl extends FragmentCameraOnboardingFetchNetworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes the footer into slot 4; slot 1 includes the header into 2 and the body
        // into 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        // imageContent is located by its id and stored in slot 5; the other slots come from tags
        // and includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageContent, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    public FragmentCameraOnboardingFetchNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingFetchNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one per included binding; slots map to background 0, body 3,
        // footer 4, header 2, imageContent 5.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        this.background.setTag(null);
        // Contained children route their rebind requests through this binding.
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x10 alone; the style is still applied because the
                // style checks mask with 0x18.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any child still has work.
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
    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are header, footer and body, matching bits 0x1, 0x2 and 0x4; other ids
        // report no change.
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
        if (fieldId == com.briratia.hau.hngry.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding Footer, int fieldId) {
        if (fieldId == com.briratia.hau.hngry.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding Body, int fieldId) {
        // Only BR._all marks the body dirty; executeBindings reads just 0x8 and 0x10, so the bit
        // only keeps hasPendingBindings true until the next pass.
        if (fieldId == com.briratia.hau.hngry.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 155 is cast to WizardStyle and passed on; other ids return false.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        // Stored before flagging so the scheduled pass reads it.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so updates during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footerButtonTextButtonNext = null;
        java.lang.String headerTitleTextCameraOnboardingSelectNetworkHeadline = null;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleGetBackground = null;

        // 0x18 covers style 0x8 and constants 0x10. A full invalidation gives 0x10: 0x10 & 0x18 is
        // nonzero, so the background and child styles are applied along with the constants.
        if ((dirtyFlags & 0x18L) != 0) {
            if (style != null) {
                // read style.getBackground()
                styleGetBackground = style.getBackground();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            footerButtonTextButtonNext = getRoot().getResources().getString(R.string.button_next);
            headerTitleTextCameraOnboardingSelectNetworkHeadline = getRoot().getResources().getString(R.string.camera_onboarding_select_network_headline);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null style means a null drawable, which clears the background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleGetBackground);
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // constant bindings, applied after a full invalidation
        if ((dirtyFlags & 0x10L) != 0) {

            // Fixed setup: description shown, Next button text, pagination step 3, select-network
            // headline as title.
            this.body.setIsDescriptionVisible(true);
            this.footer.setButtonText(footerButtonTextButtonNext);
            this.footer.setPaginationStep(3);
            this.header.setTitleText(headerTitleTextCameraOnboardingSelectNetworkHeadline);
        }
        // Children bind last so they show the values just pushed into them.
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
