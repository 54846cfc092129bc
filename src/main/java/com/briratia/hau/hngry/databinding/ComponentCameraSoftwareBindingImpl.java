/*
 * Finds six text views by view id and keeps no bound values, so its binding pass only clears the
 * dirty flags. The root layout is kept privately with its tag reset, and the constructor's
 * invalidateAll leaves one pending pass that writes nothing.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ComponentCameraSoftwareBindingImpl extends ComponentCameraSoftwareBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array; slots 1 to 6 must match the
        // constructor's casts, with slot 0 left for the root.
        sViewsWithIds.put(R.id.panel_header, 1);
        sViewsWithIds.put(R.id.panel_updating, 2);
        sViewsWithIds.put(R.id.version_title, 3);
        sViewsWithIds.put(R.id.version_value, 4);
        sViewsWithIds.put(R.id.date_title, 5);
        sViewsWithIds.put(R.id.date_value, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ComponentCameraSoftwareBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ComponentCameraSoftwareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: date title 5, date value 6, header 1,
        // updating 2, version title 3, version value 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // With nothing bound, the pass only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
