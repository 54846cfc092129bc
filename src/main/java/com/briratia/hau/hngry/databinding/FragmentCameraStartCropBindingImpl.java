/*
 * Connects the camera start-crop layout to one WizardStyle variable and to three included
 * bindings: header, body and footer. The constructor maps a nine-slot view array, casts it into
 * fields and calls invalidateAll. setStyle and child-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits under a lock. It applies the
 * style to the root background and the three children, sets the fixed texts and switches only on a
 * full refresh, and then runs each child's own pending bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class FragmentCameraStartCropBindingImpl extends FragmentCameraStartCropBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots match the nine-entry bindings array: view 0 includes the footer into slot 4,
        // and view 1 includes the header into slot 2 and the body into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        // Views with ids but no bound expressions get slots 5 to 8, matching the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.scroll_view, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.imageContent, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.footerGuideline, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineBottom, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCameraStartCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCameraStartCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: header 0, footer 1 and body 2, as
        // onFieldChange maps them.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            );
        this.background.setTag(null);
        // Each include is registered as a child binding so that its rebind requests are handled
        // through this binding.
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The initial invalidateAll sets the full-refresh bit, so the first pass applies both the
        // style and the fixed strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 clears every other bit; the style block still runs because its
                // mask 0x18 includes 0x10.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending is true if any own bit is set, or if header, body or footer (checked in that
        // order) has pending work.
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
        // Only id 155 routes to setStyle; any other id returns false.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x8 marks only the style as dirty, so a style change does not reapply the fixed
            // strings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed local field to the handler that sets its bit: 0 for header, 1 for
        // footer, 2 for body.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks the body bit 0x4 and returns true to request a rebind; other field ids
     * return false.
     */
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding Body, int fieldId) {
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
        // The copy-and-reset under the lock keeps a setStyle made during this pass from being
        // lost; it sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleBackground = null;

        // 0x18 is style 0x8 or full refresh 0x10; for example, after only setStyle the flags are
        // 0x8, so 0x8 & 0x18 is nonzero and the style block runs.
        if ((dirtyFlags & 0x18L) != 0) {



                // A null style leaves styleBackground null, and that null goes to the root
                // background while the null style goes to all three children.
                if (style != null) {
                    // read Style.background
                    styleBackground = style.getBackground();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // With flags 0x8, 0x8 & 0x10 = 0, so the strings and visibility switches are skipped; they
        // are set only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            // Strings are read from the root view's Resources on each full refresh, so they follow
            // the current configuration.
            this.body.setOptionalButtonText(getRoot().getResources().getString(R.string.camera_start_crop_edit_button));
            this.body.setIsDescriptionVisible(true);
            this.body.setIsDescriptionLeftAligned(false);
            this.footer.setButtonText(getRoot().getResources().getString(R.string.camera_start_crop_close_button));
            this.footer.setIsFooterButtonVisible(true);
            this.footer.setHidePagination(true);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_start_crop_title));
            this.header.setHideCloseButton(true);
        }
        // Children run their bindings last, header then body then footer, after this pass has set
        // their inputs.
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
        flag 3 (0x8L): Style
        flag 4 (0x10L): null
    flag mapping end*/
}
