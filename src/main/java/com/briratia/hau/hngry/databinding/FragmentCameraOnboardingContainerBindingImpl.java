/*
 * Binds the container layout, which has no variables and no observed fields, so its binding work
 * reduces to flag bookkeeping. The constructor maps three slots, keeps slot 0 privately, tags the
 * root and calls invalidateAll. executeBindings then only clears the flag, after which
 * hasPendingBindings reports false.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingContainerBindingImpl extends FragmentCameraOnboardingContainerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the fragment container and slot 2 the guideline; slot 0 is the outer view.
        sViewsWithIds.put(R.id.onboarding_nav_host_fragment, 1);
        sViewsWithIds.put(R.id.guidelineBottom, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCameraOnboardingContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit with no binding attached; it only makes hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            // With no variables declared here, the method stores nothing and returns true for any
            // id.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so the pass only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
