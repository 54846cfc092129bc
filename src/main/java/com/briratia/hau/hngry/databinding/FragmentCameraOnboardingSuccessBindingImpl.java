/*
 * Implements the success-screen binding. The constructor maps the inflated view tree into an array
 * indexed by binding slot, casts each slot into the base-class fields, then marks everything
 * dirty. Shared state is the mDirtyFlags bit set, guarded by synchronizing on this: 0x1 and 0x2
 * record header and body changes, 0x4 a new style, and 0x8 a full invalidation. setStyle and
 * invalidateAll set bits and request a rebind. executeBindings later snapshots and clears the
 * bits, pushes the style's drawables and the style itself into views and included bindings,
 * applies fixed values on full invalidation, then runs the header and body bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingSuccessBindingImpl extends FragmentCameraOnboardingSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, the container at 1 that holds both includes, calibrate button 2,
        // header 3, body 4, and the id-only animation view at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header", "component_wizard_body"},
            new int[] {3, 4},
            new int[] {R.layout.component_wizard_header,
                R.layout.component_wizard_body});
        sViewsWithIds = new android.util.SparseIntArray();
        // The animation view has no bound attributes, so it is found only by its id and given slot
        // 5.
        sViewsWithIds.put(R.id.imageContent, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with all bits set; invalidateAll in the constructor immediately replaces this with
     * 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCameraOnboardingSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 6-entry array using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the header and body included bindings, which onFieldChange
        // handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.background.setTag(null);
        // Registers the included binding as a child of this one, so it runs as part of this
        // binding's passes.
        setContainedBinding(this.body);
        this.calibrateButton.setTag(null);
        setContainedBinding(this.header);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone drives both the style branch (mask
                // 0xc) and the constant-values branch.
                mDirtyFlags = 0x8L;
        }
        // Included bindings are invalidated too, so their own views refresh as well.
        header.invalidateAll();
        body.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has dirty
            // state.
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
        // 155 is the generated id of the "style" variable
        if (155 == variableId) {
            setStyle((WizardStyle) variable);
        }
        else {
            // Any other id is not handled here, and false tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask in executeBindings, so only the style-dependent
            // views are rebound, not the fixed texts.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the style property id, then schedules executeBindings.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is header and 1 is body; any other id returns false.
                return onChangeHeader((ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBody((ComponentWizardBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ComponentWizardHeaderBinding Header, int fieldId) {
        // Only field id 0, meaning the included binding as a whole, is recorded; bit 0x1 is not
        // part of either mask tested in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(ComponentWizardBodyBinding Body, int fieldId) {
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
            // Snapshot and clear under the lock, so a setStyle arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxStyleBackground = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxStyleFooterButtonBackground = null;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;

        // Mask 0xc matches a style change (0x4) or a full invalidation (0x8); with a null style
        // both drawables stay null and both backgrounds are set to null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (style != null) {
                    // read style.background
                    androidxDatabindingViewDataBindingSafeUnboxStyleBackground = style.getBackground();
                    // read style.footerButtonBackground
                    androidxDatabindingViewDataBindingSafeUnboxStyleFooterButtonBackground = style.getFooterButtonBackground();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, androidxDatabindingViewDataBindingSafeUnboxStyleBackground);
            this.body.setStyle(style);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.calibrateButton, androidxDatabindingViewDataBindingSafeUnboxStyleFooterButtonBackground);
            this.header.setStyle(style);
        }
        // Only on full invalidation: fixed flags and the headline string, read from the root
        // view's resources.
        if ((dirtyFlags & 0x8L) != 0) {
            this.body.setIsDescriptionVisible(true);
            this.header.setHideCloseButton(true);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_finished_headline));
        }
        // Runs the included bindings after their inputs are set, so they pick up this pass's
        // values.
        executeBindingsOn(header);
        executeBindingsOn(body);
    }
}
