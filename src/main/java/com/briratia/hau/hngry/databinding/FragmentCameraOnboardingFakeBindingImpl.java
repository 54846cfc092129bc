/*
 * Binds the fake camera onboarding screen: header and footer includes plus two Buttons inside a
 * ConstraintLayout. Construction, invalidation and rebinding follow the same flow as the other
 * wizard screens, except that bit 0x4 is the style and 0x8 the constant bindings. The style
 * reaches only the header and footer, not the background. The two button labels are literal
 * strings, while the footer button text comes from resources.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingFakeBindingImpl extends FragmentCameraOnboardingFakeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root includes the footer into slot 5, and slot 1 includes the header into
        // slot 4; the buttons occupy slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {5},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    public FragmentCameraOnboardingFakeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingFakeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields, header 0 and footer 1; slot 3 becomes copyTokentToClipboard and
        // slot 2 openCameraApp.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (Button) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[4]
            , (Button) bindings[2]
            );
        this.background.setTag(null);
        this.copyTokentToClipboard.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.openCameraApp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit 0x8 is kept; the style is still applied since the style
                // mask 0xc includes it.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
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
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no body in this layout, any id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        // Sets bit 0x1 only for a whole-object change; executeBindings tests only 0x4 and 0x8, so
        // the bit just keeps hasPendingBindings true until the next pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 155 is handled; other ids return false.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        // Assigns before flagging so the scheduled pass reads the new style.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so changes during the pass set bits for another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footerButtonTextButtonNext = null;
        java.lang.String copyTokentToClipboardTextCopyTokenToClipboard = null;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        java.lang.String openCameraAppTextOpenCameraApp = null;

        // Strings are produced only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            footerButtonTextButtonNext = getRoot().getResources().getString(R.string.button_next);
            copyTokentToClipboardTextCopyTokenToClipboard = "Copy token to clipboard";
            openCameraAppTextOpenCameraApp = "Open camera app";
        }
        // 0xc is style 0x4 plus constants 0x8. setStyle alone yields 0x4: 0x4 & 0xc is nonzero, so
        // header and footer get the style, while 0x4 & 0x8 is zero, so the labels are not reset.
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // constant bindings, applied after a full invalidation
        if ((dirtyFlags & 0x8L) != 0) {

            // Fixed setup: both button labels, the Next footer button shown, pagination at step 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyTokentToClipboard, copyTokentToClipboardTextCopyTokenToClipboard);
            this.footer.setButtonText(footerButtonTextButtonNext);
            this.footer.setIsFooterButtonVisible(true);
            this.footer.setPaginationStep(3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openCameraApp, openCameraAppTextOpenCameraApp);
        }
        // Header then footer bind in this pass after receiving their values.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): footer
        flag 2 (0x4L): style
        flag 3 (0x8L): constant bindings
    flag mapping end*/
}
