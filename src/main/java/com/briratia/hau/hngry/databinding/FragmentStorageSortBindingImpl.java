/*
 * Concrete binding for the storage sort layout, which has no variables of its own. The constructor
 * maps five views, two plain containers and three included sort-option bindings, and registers the
 * three children as local fields. A long of dirty bits records what needs rebinding. invalidateAll
 * and the children's change callbacks set bits, and hasPendingBindings reads them together with
 * the children's state. executeBindings clears them and then forwards the rebind to each child.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentStorageSortBindingImpl extends FragmentStorageSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in the bindings array; the view at index 1 contains three includes of the
        // same option layout, which fill slots 2, 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_storage_sort_option", "view_storage_sort_option", "view_storage_sort_option"},
            new int[] {2, 3, 4},
            new int[] {com.briratia.hau.hngry.R.layout.view_storage_sort_option, com.briratia.hau.hngry.R.layout.view_storage_sort_option, com.briratia.hau.hngry.R.layout.view_storage_sort_option});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentStorageSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the filled five-slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStorageSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3, one per option binding, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding) bindings[2]
            , (com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding) bindings[4]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each child links it to this binding, so a child's change reaches
        // onFieldChange and its rebind is driven from here.
        setContainedBinding(this.optionA);
        setContainedBinding(this.optionB);
        setContainedBinding(this.optionC);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set here, the bit with no variable behind it; the children are
                // invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        optionA.invalidateAll();
        optionB.invalidateAll();
        optionC.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the children are asked only when nothing is dirty here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (optionA.hasPendingBindings()) {
            return true;
        }
        if (optionB.hasPendingBindings()) {
            return true;
        }
        if (optionC.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The mapping is not in declaration order: 0 is optionB, 1 is optionA, 2 is optionC; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOptionB((com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding) object, fieldId);
            case 1 :
                return onChangeOptionA((com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding) object, fieldId);
            case 2 :
                return onChangeOptionC((com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all fields
    private boolean onChangeOptionB(com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding OptionB, int fieldId) {
        // For example, optionB reporting fieldId 0 sets bit 0x1 and returns true; any other
        // fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionA(com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding OptionA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOptionC(com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding OptionC, int fieldId) {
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
        synchronized(this) {
            // Flags are cleared before the children execute, so a change that arrives while they
            // run sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(optionA);
        executeBindingsOn(optionB);
        executeBindingsOn(optionC);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionB
        flag 1 (0x2L): optionA
        flag 2 (0x4L): optionC
        flag 3 (0x8L): null
    flag mapping end*/
}
