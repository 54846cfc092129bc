/*
 * Binds the camera onboarding failure screen: a ConstraintLayout background holding included
 * wizard header, body and footer bindings. The constructor fills five view slots from the inflated
 * tree, links the three children as contained bindings and calls invalidateAll. invalidateAll
 * leaves only the constants bit 0x10 set and schedules a rebind. executeBindings takes and clears
 * mDirtyFlags under the lock. It applies the style when bit 0x8 or 0x10 is set, applies the fixed
 * texts and switches when 0x10 is set, then runs the children's pending bindings. Style changes
 * enter through setStyle, which setVariable also calls for variable id 155.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingErrorBindingImpl extends FragmentCameraOnboardingErrorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: slot 0, the root, includes the footer into slot 4, and slot 1, the inner
        // ConstraintLayout, includes the header into slot 2 and the body into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    public FragmentCameraOnboardingErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per included binding, matching ids 0 to 2 in
        // onFieldChange; slots go to the base fields as 0 background, 3 body, 4 footer, 2 header.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            );
        // Clearing tags removes the markers mapBindings used to find these views.
        this.background.setTag(null);
        // A contained child routes its rebind requests through this binding.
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
                // Overwrites rather than ORs, so only 0x10 stays set; the style is still applied
                // because the style checks mask with 0x18.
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
    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids follow the order header 0, footer 1, body 2, the same order as dirty bits 0x1,
        // 0x2, 0x4; unknown ids report no change.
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
        // Only a whole-object change (BR._all) counts; the bit keeps hasPendingBindings true until
        // the next pass, while executeBindings itself reads only 0x8 and 0x10.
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
        // Only variable id 155 is accepted and cast to WizardStyle; any other id returns false and
        // leaves state untouched, and a wrong type for 155 throws ClassCastException.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        // The field is written before the flag so the next executeBindings reads the new value;
        // notifyPropertyChanged informs observers of property 155 and requestRebind schedules the
        // pass.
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
            // Snapshot and reset happen together under the lock, so a change arriving mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String footerButtonTextButtonOk = null;
        java.lang.String headerTitleTextCameraOnboardingFailureHeadline = null;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleGetBackground = null;

        // 0x18 is style 0x8 plus constants 0x10. After setStyle alone dirtyFlags is 0x8: 0x8 &
        // 0x18 is nonzero, so the style is applied, but 0x8 & 0x10 is zero, so the strings are not
        // reloaded.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null style leaves the drawable null, so the background is cleared and the children
            // receive null.
            if (style != null) {
                // read style.getBackground()
                styleGetBackground = style.getBackground();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            footerButtonTextButtonOk = getRoot().getResources().getString(R.string.button_ok);
            headerTitleTextCameraOnboardingFailureHeadline = getRoot().getResources().getString(R.string.camera_onboarding_failure_headline);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleGetBackground);
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // constant bindings, applied after a full invalidation
        if ((dirtyFlags & 0x10L) != 0) {

            // Fixed setup: description shown, OK button shown, pagination hidden, failure headline
            // as title, close button shown.
            this.body.setIsDescriptionVisible(true);
            this.footer.setButtonText(footerButtonTextButtonOk);
            this.footer.setIsFooterButtonVisible(true);
            this.footer.setHidePagination(true);
            this.header.setTitleText(headerTitleTextCameraOnboardingFailureHeadline);
            this.header.setHideCloseButton(false);
        }
        // Children bind after receiving their new values, so header, body and footer reflect them
        // in this same pass.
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
