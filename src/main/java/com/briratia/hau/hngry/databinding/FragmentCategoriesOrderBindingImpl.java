/*
 * Maps the views of fragment_categories_order into a binding and tracks pending work in a bit
 * mask. Bit 0x1 means the view model changed and bit 0x2 means a full invalidation. The
 * constructor collects the views by index, attaches the binding to the root and invalidates
 * everything. Setters and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears the mask under the object's lock. hasPendingBindings is true while any bit remains
 * set.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCategoriesOrderBindingImpl extends FragmentCategoriesOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] cast in the private constructor, because slot 0 is
        // reserved for the root.
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.reorder_category_list, 1);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCategoriesOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the mapped array: slot 0 holds the root and slot 1 holds the single id
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass treat every input as changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, so a full invalidation replaces any partial
                // bits; a pending 0x1 becomes 0x2.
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
        // Any other id falls to the else branch and returns false, telling the caller this binding
        // has no such variable.
        if (170 == variableId) {
            setViewModel((com.briratia.hau.food.feature.category.business.CategoryReorderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.briratia.hau.food.feature.category.business.CategoryReorderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in so an earlier pending bit survives. Right after construction the mask goes
            // from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for id 170 hear of the change before the rebind is requested.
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
            // Reading and resetting the mask under the same lock means a setter running meanwhile
            // sets its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.category.business.CategoryReorderViewModel viewModel = mViewModel;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
