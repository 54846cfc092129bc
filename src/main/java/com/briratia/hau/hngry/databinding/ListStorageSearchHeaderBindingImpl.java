/*
 * Implements the search header binding, whose only variable is a click listener that is stored but
 * never applied to a view. Both input views are found by id into slots 1 and 2, and the root
 * layout takes slot 0. Because nothing is bound, executeBindings just resets the dirty flags,
 * which makes hasPendingBindings false after the first pass.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListStorageSearchHeaderBindingImpl extends ListStorageSearchHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.storage_search_input, 1);
        sViewsWithIds.put(R.id.storage_search_input_field, 2);
    }


    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Only bit 0x2, the full refresh, is ever set. setOnInputChange neither sets a bit nor
     * requests a rebind.
     */
    private long mDirtyFlags = -1L;

    public ListStorageSearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListStorageSearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 127 is the only id accepted. Any other id returns false, and a value that is not a
        // View.OnClickListener fails the cast.
        if (127 == variableId) {
            setOnInputChange((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The listener is only stored; nothing in the layout binds to it.
    public void setOnInputChange(@Nullable View.OnClickListener OnInputChange) {
        this.mOnInputChange = OnInputChange;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads mOnInputChange, so there is nothing to write and the pass only resets the
        // flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
