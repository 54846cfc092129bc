/*
 * Fills the not-rectified calibration screen. A WizardStyle sets the background and styles the
 * header and footer, and fixed resource strings set the title, the footer button text and the
 * footer options. setStyle records a dirty bit and requests a rebind. executeBindings copies and
 * clears the bits under the lock, runs only the blocks whose bits are set, and then runs the
 * pending work of the header, expandable panel and footer bindings. invalidateAll and
 * hasPendingBindings also cascade into those three included bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briratia.hau.hngry.BR;

public class FragmentCameraCalibrationNotRectifiedBindingImpl extends FragmentCameraCalibrationNotRectifiedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The header and the expandable panel are included inside the inner ConstraintLayout in
        // slot 1 and take slots 2 and 3. The footer hangs off the root in slot 0 and takes slot 4,
        // which leaves slot 5 for the photo.
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_expandable_text_panel"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_expandable_text_panel});
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.photo, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCameraCalibrationNotRectifiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root, the inner layout, three includes and the photo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraCalibrationNotRectifiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentExpandableTextPanelBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag that marked this view for mapBindings, now that the view has been found.
        this.background.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.expandableExplanation);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, not every bit, yet it still reaches both blocks because
                // both masks in executeBindings contain it.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        expandableExplanation.invalidateAll();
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
        // An included binding with its own pending work counts as pending here, even when this
        // binding's own flags are clear.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (expandableExplanation.hasPendingBindings()) {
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
        // Any other id returns false and leaves the binding unchanged.
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        // Bit 0x8 alone enables the style block on the next pass but not the fixed-text block.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeExpandableExplanation((com.briratia.hau.hngry.databinding.ComponentExpandableTextPanelBinding) object, fieldId);
            case 2 :
                return onChangeFooter((com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandableExplanation(com.briratia.hau.hngry.databinding.ComponentExpandableTextPanelBinding ExpandableExplanation, int fieldId) {
        // Only the BR._all notification marks the panel dirty. Per-field changes return false and
        // cause no rebind from here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding Footer, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleBackground = null;
        // 0x18 is the style bit 0x8 plus the full-refresh bit 0x10. For example, setStyle alone
        // leaves the flags at 0x8, and 0x8 & 0x18 is nonzero. The background and the header and
        // footer styles therefore update, while the 0x10 block is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            if (style != null) {
                styleBackground = style.getBackground();
            }
            // A null style leaves styleBackground null, so the background drawable is cleared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            this.header.setStyle(style);
            this.footer.setStyle(style);
        }
        // The fixed texts and the retake button, which the fragment wires to onRetakePicture.
        if ((dirtyFlags & 0x10L) != 0) {
            // The strings are resolved against the root view's current resources each time a full
            // refresh runs.
            this.header.setTitleText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.camera_calibration_image_not_rectified_title));
            this.footer.setButtonText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.camera_calibration_retake_picture_button));
            this.footer.setIsFooterButtonVisible(true);
            this.footer.setHidePagination(true);
        }
        // The included bindings run after their values were set above, so they show the new title,
        // button text and style in this same pass.
        executeBindingsOn(header);
        executeBindingsOn(expandableExplanation);
        executeBindingsOn(footer);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): expandableExplanation
        flag 2 (0x4L): footer
        flag 3 (0x8L): style
        flag 4 (0x10L): null
    flag mapping end*/
}
