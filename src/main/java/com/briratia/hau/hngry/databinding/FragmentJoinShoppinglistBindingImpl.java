/*
 * Concrete binding for the join shopping list layout, with no variables, no observed fields and no
 * included layouts. It maps the inflated tree into five slots, passes slots 1 to 4 to the base
 * constructor and keeps slot 0, the root scroll view. mDirtyFlags, guarded by synchronized(this),
 * carries a single bit 0x1 that invalidateAll sets and executeBindings clears, which is all
 * executeBindings does.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentJoinShoppinglistBindingImpl extends FragmentJoinShoppinglistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.title, 1);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.link, 2);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.description, 3);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_join, 4);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;
    private long mDirtyFlags = -1L;

    public FragmentJoinShoppinglistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentJoinShoppinglistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.briratia.hau.food.core.view.ClearEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero only from construction or invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
