/*
 * Binds the feature box layout. mapBindings finds the title and the bullet list by id, and the
 * constructor passes them to the superclass. The one variable is tracked through a two-bit dirty
 * word: setXtraHngry and setVariable mark bit 0x1, and invalidateAll marks bit 0x2. Either bit
 * makes hasPendingBindings true until executeBindings takes and clears the word.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ComponentFeatureBoxBindingImpl extends ComponentFeatureBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title goes to slot 1 and the list to slot 2. The superclass takes the list first, so
        // the constructor reads bindings[2] before bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.box_title, 1);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.box_bullet_list, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ComponentFeatureBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentFeatureBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept apart from the variable bit 0x1 so both can be
                // pending at once. For example, the word is 0x3 after a setXtraHngry that follows
                // invalidateAll.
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
        // 178 is the same id setXtraHngry passes to notifyPropertyChanged. A non-Boolean value
        // throws ClassCastException on the cast, and any other id returns false so the caller
        // knows the variable was not taken.
        if (178 == variableId) {
            setXtraHngry((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXtraHngry(@Nullable java.lang.Boolean XtraHngry) {
        this.mXtraHngry = XtraHngry;
        synchronized(this) {
            // ORing keeps bits already pending, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are told before the rebind is scheduled.
        notifyPropertyChanged(178);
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
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setter running at the same time is either seen
        // here or leaves 0x1 set for another pass.
        java.lang.Boolean xtraHngry = mXtraHngry;
    }
    /* flag mapping
        flag 0 (0x1L): xtraHngry
        flag 1 (0x2L): null
    flag mapping end*/
}
