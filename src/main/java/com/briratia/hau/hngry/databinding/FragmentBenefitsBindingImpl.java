/*
 * Binds the benefits screen, which includes `component_feature_box` twice as child bindings
 * (`featureBox` and `xtraFeatureBox`) alongside plain views found by id. The parent tracks each
 * child as a local observed field, id 0 and id 1, and forwards invalidation, pending checks and
 * execution to them, so refreshing the parent refreshes both boxes. It has no variables of its
 * own. Its dirty bits only record which child reported a full change (0x1, 0x2) and the
 * full-refresh bit 0x4.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briratia.hau.hngry.BR;

public class FragmentBenefitsBindingImpl extends FragmentBenefitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 is the binding array size. `setIncludes(0, …)` places both includes inside the root at
        // slot 0; they share one layout and fill slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"component_feature_box", "component_feature_box"},
            new int[] {1, 2},
            new int[] {com.briratia.hau.hngry.R.layout.component_feature_box,
                com.briratia.hau.hngry.R.layout.component_feature_box});
        // The remaining views take slots 3–8: back button 3, its icon 4, title 5, feature list 6,
        // purchase button 7, guideline 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.backButton, 3);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.backButtonIcon, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.title, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.featureList, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.purchaseButton, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineBottom, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root + 2 included bindings + 6 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one per child binding, matching ids 0 and 1 in `onFieldChange`.
        // Arguments follow the parent constructor's order rather than slot order, so slot 1 is
        // passed third and slot 2 last.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentFeatureBoxBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentFeatureBoxBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Sets this binding as the container of each included binding.
        setContainedBinding(this.featureBox);
        setContainedBinding(this.xtraFeatureBox);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After the refresh bit is set, both children are invalidated too, so each one
                // rebinds its own views rather than only the parent.
                mDirtyFlags = 0x4L;
        }
        featureBox.invalidateAll();
        xtraFeatureBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen, even when the
        // parent's own flags are zero.
        if (featureBox.hasPendingBindings()) {
            return true;
        }
        if (xtraFeatureBox.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 belong to the two boxes; any other id returns false and changes no
        // bits.
        switch (localFieldId) {
            case 0 :
                return onChangeFeatureBox((com.briratia.hau.hngry.databinding.ComponentFeatureBoxBinding) object, fieldId);
            case 1 :
                return onChangeXtraFeatureBox((com.briratia.hau.hngry.databinding.ComponentFeatureBoxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeatureBox(com.briratia.hau.hngry.databinding.ComponentFeatureBoxBinding FeatureBox, int fieldId) {
        // Only a `BR._all` change marks the parent dirty. A change to a single property inside a
        // box returns false and leaves the parent's bits as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeXtraFeatureBox(com.briratia.hau.hngry.databinding.ComponentFeatureBoxBinding XtraFeatureBox, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // `xtraFeatureBox` uses bit 0x2, distinct from `featureBox`'s 0x1, so both can
                    // be pending at once.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both children are executed on every pass, whatever the copied flags hold, so a dirty
        // child is always bound when the parent runs.
        executeBindingsOn(featureBox);
        executeBindingsOn(xtraFeatureBox);
    }
    /* flag mapping
        flag 0 (0x1L): featureBox
        flag 1 (0x2L): xtraFeatureBox
        flag 2 (0x4L): null
    flag mapping end*/
}
