/*
 * Connects the select-household screen's layout to its one variable, a WizardStyle, and to its
 * included header and footer bindings. The constructor maps the inflated view tree into a
 * seven-slot array, casts the entries into fields and then calls invalidateAll. Setters and
 * child-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under a lock. It then applies the style background and the fixed
 * texts, and finally runs the header and footer's own pending bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class FragmentCameraSelectHouseholdBindingImpl extends FragmentCameraSelectHouseholdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots match the seven-entry bindings array: view 0 includes the footer into slot 3
        // and view 1 includes the header into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {3},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header"},
            new int[] {2},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header});
        // Views with ids but no bound expressions get fixed slots 4 to 6, so the private
        // constructor can cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.shoppinglists_list, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.footerGuideline, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineTop, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCameraSelectHouseholdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-entry array using the slot numbers
        // from the static block; the private constructor then casts each entry by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSelectHouseholdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: header as id 0 and footer as id 1, the
        // same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[2]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[4]
            );
        this.background.setTag(null);
        // Registers each included binding as a child of this one, so a rebind requested inside the
        // child is handled through this binding.
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Running invalidateAll here makes the first executeBindings apply both the style and the
        // fixed texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value with only the
                // 0x8 full-refresh bit; because executeBindings tests style with mask 0xc, 0x8
                // alone still applies the style.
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
        // Own bits are checked first under the lock, then header and then footer; any one of them
        // being dirty is enough.
        if (header.hasPendingBindings()) {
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
        // Only id 155 is treated as the style; any other id returns false, telling the caller this
        // layout has no such variable.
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
            // Bit 0x4 marks only the style as changed, so the next pass redoes the style block but
            // skips the fixed-text block.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both included bindings, so their observers follow this
        // fragment's owner as well.
        header.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets the header's bit and returns true, which signals that a rebind is needed; any
     * other fieldId is ignored and returns false.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setStyle that arrives during this pass
        // sets a new bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.graphics.drawable.Drawable styleBackground = null;

        // 0xc is the style bit 0x4 or the full-refresh bit 0x8; for example, flags 0x4 gives 0x4 &
        // 0xc = 0x4, so the style is applied.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null style, styleBackground stays null, and the null is passed on to the
                // root's background and to both children.
                if (style != null) {
                    // read Style.background
                    styleBackground = style.getBackground();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        // Fixed strings and footer switches are set only on a full refresh, so with flags 0x4
        // alone (0x4 & 0x8 = 0) they are not reset.
        if ((dirtyFlags & 0x8L) != 0) {

            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setHasBackButton(true);
            this.footer.setHidePagination(true);
            this.footer.setIsFooterButtonVisible(true);
            this.header.setTitleText(getRoot().getResources().getString(R.string.hngrynsite_select_household_title));
        }
        // Children run their own bindings only after this pass has pushed the style and texts into
        // them, so they see the new values in the same frame.
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): footer
        flag 2 (0x4L): Style
        flag 3 (0x8L): null
    flag mapping end*/
}
