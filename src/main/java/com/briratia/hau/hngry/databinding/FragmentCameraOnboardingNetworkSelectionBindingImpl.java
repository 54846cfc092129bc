/*
 * Binds a WizardStyle and constant texts onto the network selection onboarding screen, whose
 * layout holds header, body and footer includes, a background container and a list inside a
 * content container. The constructor maps the view tree into seven slots, stores views and nested
 * bindings, and calls invalidateAll for a first full bind. setStyle records the style and sets its
 * dirty bit; executeBindings snapshots and clears mDirtyFlags under a lock, applies the style or
 * constant values, then flushes header, body and footer in that order.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase;
import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingNetworkSelectionBindingImpl extends FragmentCameraOnboardingNetworkSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;

    // Member variables for flags
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Root slot 0 holds the footer include at slot 4; inner slot 1 holds header and body at
        // slots 2 and 3. Slots 5 and 6 are filled through sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"component_wizard_footer"}, new int[]{4}, new int[]{R.layout.component_wizard_footer});
        sIncludes.setIncludes(
                1, new String[]{"component_wizard_header", "component_wizard_body"},
                new int[]{2, 3},
                new int[]{R.layout.component_wizard_header, R.layout.component_wizard_body}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainer, 5);
        sViewsWithIds.put(R.id.content, 6);
    }

    public FragmentCameraOnboardingNetworkSelectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven-element array from mapBindings is indexed by the slot numbers set up in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingNetworkSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, one per nested binding; content and contentContainer come
        // from the id lookup at slots 6 and 5.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (ComponentWizardBodyBinding) bindings[3]
            , (EpoxyRecyclerViewBase) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ComponentWizardFooterBinding) bindings[4]
            , (ComponentWizardHeaderBinding) bindings[2]
            );
        // Bound tags are cleared after mapping, and each include is registered as a child so its
        // changes reach onFieldChange.
        this.background.setTag(null);
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x10, which alone makes executeBindings run both
                // its style and constant blocks.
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
            // Any nonzero own flag, or any nested binding still pending, means a rebind is due.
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
        // Id 155 is the only variable this binding accepts; a false return for other ids lets the
        // caller know the variable is not used here.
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
        // Stored before the dirty bit is raised, so the next pass reads the new value; the
        // property change is announced, then a rebind is requested.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the registration index of the nested binding: 0 header, 1 footer, 2 body.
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
        // A change with fieldId 0 sets 0x1 and returns true; executeBindings never tests this bit,
        // so its effect is through hasPendingBindings until the next pass.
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
        // Taking and zeroing the flags together keeps a concurrent setStyle from being dropped;
        // its bit lands in the fresh value for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleGetBackground = null;

        // Mask 0x18 matches either a style change or a full invalidation; with a null style the
        // background drawable stays null.
        if ((dirtyFlags & 0x18L) != 0) {
                if (style != null) {
                    styleGetBackground = style.getBackground();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleGetBackground);
            // Nested bindings get the style object as is, null included.
            this.body.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // Only a full invalidation sets the optional small button, its text, pagination step 3 and
        // the header title; a later setStyle alone leaves them untouched.
        if ((dirtyFlags & 0x10L) != 0) {
            this.body.setOptionalButtonText(getRoot().getResources().getString(R.string.camera_onboarding_select_network_other));
            this.body.setIsOptionalSmallButtonVisible(true);
            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setPaginationStep(3);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_select_network_headline));
        }
        // Flushed after the values above are set, so each nested binding applies them in this same
        // pass.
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
