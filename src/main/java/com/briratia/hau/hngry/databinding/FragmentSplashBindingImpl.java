/*
 * Binds the splash layout's root container, progress animation and two guidelines to the
 * FragmentSplashBinding fields, and tracks one variable, the SplashViewModel. Construction maps
 * the view tree into an array indexed as in sViewsWithIds, hands the typed views to the
 * superclass, then marks the binding dirty and requests a pass. setViewModel stores the model,
 * sets dirty bit 0x1 and notifies listeners. executeBindings takes and clears the bits under the
 * same lock that guards every write to mDirtyFlags.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSplashBindingImpl extends FragmentSplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is left for the root view, so these ids start at 1. mapBindings puts
        // progress_bar at bindings[1], statusbar_guideline at bindings[2] and
        // navigation_bar_guideline at bindings[3], which is why the constructor reads exactly
        // those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.progress_bar, 1);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.statusbar_guideline, 2);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.navigation_bar_guideline, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // The root ConstraintLayout is bindings[0], exposed as splashContainer. Its plain tag is
        // cleared before setRootTag records this binding on the root.
        this.splashContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the invalidate-all bit and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2, the invalidate-all bit, is set here. The viewModel bit 0x1 is set
                // only by setViewModel, so the two causes stay distinguishable.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 170 is the id setViewModel also passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false, telling the caller this layout has no such
        // variable.
        if (170 == variableId) {
            setViewModel((com.briratia.hau.food.feature.splash.business.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briratia.hau.food.feature.splash.business.SplashViewModel ViewModel) {
        // A null model is accepted and stored as is.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags in one locked step means a setter call arriving
            // afterwards sets a fresh bit and leaves a pending rebind, rather than being lost.
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.splash.business.SplashViewModel viewModel = mViewModel;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
