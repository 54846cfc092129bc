/*
 * Binds a WizardStyle and fixed resource texts onto an onboarding screen whose layout holds
 * header, body and footer includes, a background container, a content button and an image view.
 * The constructor maps the inflated tree into a seven-slot array, keeps the views and nested
 * bindings, and calls invalidateAll to schedule the first full bind. setStyle and setVariable
 * store the style and raise its dirty bit. executeBindings later reads and clears the bits,
 * applies style values or constant texts, and then flushes the three nested bindings. All dirty
 * state is the single mDirtyFlags field, guarded by synchronizing on this.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingJoinOtherNetworkBindingImpl extends FragmentCameraOnboardingJoinOtherNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding tag to their slot in the bindings array; here only
     * imageContent, at slot 6, is found this way.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Inner container at slot 1 that hosts the header and body includes; it is kept only so its
     * tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView1;

    // Member variables for flags
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 (the root) holds the footer include at slot 5, and slot 1 holds the header and
        // body includes at slots 3 and 4; the size 7 matches the array built by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"component_wizard_footer"}, new int[]{5}, new int[]{R.layout.component_wizard_footer});
        sIncludes.setIncludes(
                1, new String[]{"component_wizard_header", "component_wizard_body"},
                new int[]{3, 4},
                new int[]{R.layout.component_wizard_header, R.layout.component_wizard_body}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageContent, 6);
    }

    public FragmentCameraOnboardingJoinOtherNetworkBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-element array, indexes 0 to 6, using the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingJoinOtherNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; each
        // cast relies on the layout placing that view type at that slot, e.g. the text view at
        // slot 2.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ComponentWizardBodyBinding) bindings[4]
            , (TextView) bindings[2]
            , (ComponentWizardFooterBinding) bindings[5]
            , (ComponentWizardHeaderBinding) bindings[3]
            , (View) bindings[6]
            );
        // Tags used to locate bound views are cleared once mapping is done, and
        // setContainedBinding registers each include as a child of this binding.
        this.background.setTag(null);
        setContainedBinding(this.body);
        this.contentButton.setTag(null);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag ties root to this binding; invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 alone triggers the constant block and, through
                // mask 0x18, the style block, so earlier bits add nothing to the next pass.
                mDirtyFlags = 0x10L;
        }
        // Nested bindings are invalidated as well, so their next executeBindingsOn redraws them in
        // full.
        header.invalidateAll();
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock; the nested checks run outside it, and any single
            // pending child makes the answer true.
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
        // Only id 155 is recognized and routed to setStyle; any other id returns false, telling
        // the caller this layout has no such variable.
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
        // The field is written before the dirty bit, so a pass that sees 0x8 also sees the new
        // style; notifyPropertyChanged(155) informs observers and requestRebind schedules
        // executeBindings.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index a nested binding was registered under: 0 header, 1 footer, 2
        // body; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((ComponentWizardFooterBinding) object, fieldId);
            case 2 :
                return onChangeBody((ComponentWizardBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ComponentWizardHeaderBinding Header, int fieldId) {
        // Only fieldId 0 counts as a change and sets 0x1; executeBindings tests only 0x18 and
        // 0x10, so this bit shows up through hasPendingBindings until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ComponentWizardFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(ComponentWizardBodyBinding Body, int fieldId) {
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
        // Copying and resetting in one locked step means a setStyle arriving mid-pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleGetBodyButtonOutline = null;
        android.graphics.drawable.Drawable styleGetBackground = null;
        // With a null style the drawables stay null and the text color stays 0, which Android
        // reads as fully transparent.
        int styleGetButtonTextColor = 0;

        // Mask 0x18 joins the style bit 0x8 and the full-invalidate bit 0x10. Example: after only
        // setStyle the flags are 0x8, so the style blocks run but the 0x10 block does not.
        if ((dirtyFlags & 0x18L) != 0) {
                if (style != null) {
                    styleGetBodyButtonOutline = style.getBodyButtonOutline();
                    styleGetBackground = style.getBackground();
                    styleGetButtonTextColor = style.getButtonTextColor();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleGetBackground);
            // The same style object, possibly null, is handed to each nested binding, which
            // applies it in its own pass.
            this.body.setStyle(style);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentButton, styleGetBodyButtonOutline);
            this.contentButton.setTextColor(styleGetButtonTextColor);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // Runs only after invalidateAll, so the resource texts, pagination step 3 and visible
        // description are set once per full invalidation, not on every style change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.body.setIsDescriptionVisible(true);
            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setPaginationStep(3);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_no_networks_headline));
        }
        // Nested bindings are flushed last so they pick up the values set on them earlier in this
        // same pass.
        executeBindingsOn(header);
        executeBindingsOn(body);
        executeBindingsOn(footer);
    }

    /* flag mapping
            flag 0 (0x1L): header
            flag 1 (0x2L): footer
            flag 2 (0x4L): body
            flag 3 (0x8L): style
            flag 4 (0x10L): null
        flag mapping end
        */
}
