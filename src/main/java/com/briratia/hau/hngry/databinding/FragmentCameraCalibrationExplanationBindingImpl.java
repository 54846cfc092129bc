/*
 * Fills the explanation layout's views from a WizardStyle and coordinates its three included
 * bindings. setStyle records the value and a dirty bit, then requests a rebind. Later,
 * executeBindings copies and clears the bits under the lock, applies the style's background,
 * passes the style to the header, body and footer, and then runs their own pending work.
 * invalidateAll and hasPendingBindings also reach into the included bindings, so a full refresh or
 * a pending check covers the whole tree.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briratia.hau.hngry.BR;

public class FragmentCameraCalibrationExplanationBindingImpl extends FragmentCameraCalibrationExplanationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 1 is the inner ConstraintLayout that holds the header and body includes, which
        // take slots 2 and 3. The footer sits directly under the root in slot 0 and takes slot 4.
        // The 7 above is the total slot count, the same number passed to mapBindings.
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header,
                com.briratia.hau.hngry.R.layout.component_wizard_body});
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.videoView, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.animationView, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCameraCalibrationExplanationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraCalibrationExplanationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three localFieldId cases (header 0, body 1, footer 2) that
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[5]
            );
        this.background.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one, so their rebinds run as part of this binding's
        // pass rather than on their own.
        setContainedBinding(this.header);
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and because both masks in executeBindings contain
                // it, it re-runs every block.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null style is accepted: the background is then set to null, and null is passed on to the
     * three included bindings.
     */
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 155 is the same id that setVariable maps to this setter, so observers of the style
        // property learn of the change.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBody((com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) object, fieldId);
            case 2 :
                return onChangeFooter((com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) marks the header dirty. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding Body, int fieldId) {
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
        // 0x18 combines the style bit 0x8 with the full-refresh bit 0x10. A setStyle call (flags
        // 0x8) and invalidateAll (0x10) both pass the test, while a pass caused only by a header
        // change (0x1) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {
            if (style != null) {
                styleBackground = style.getBackground();
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            // The style reaches the included bindings before their executeBindingsOn calls below,
            // so they draw with it in this same pass.
            this.header.setStyle(style);
            this.body.setStyle(style);
            this.footer.setStyle(style);
        }
        // The fragment writes each step's description, so the body shows it.
        if ((dirtyFlags & 0x10L) != 0) {
            this.body.setIsDescriptionVisible(true);
        }
        // Runs each included binding's pending work now, after its values were set, instead of on
        // a later frame.
        executeBindingsOn(header);
        executeBindingsOn(body);
        executeBindingsOn(footer);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): body
        flag 2 (0x4L): footer
        flag 3 (0x8L): style
        flag 4 (0x10L): null
    flag mapping end*/
}
