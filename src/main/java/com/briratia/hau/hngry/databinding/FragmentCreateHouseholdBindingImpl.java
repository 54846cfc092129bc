/*
 * Wires fragment_create_household's eight views and two variables into a binding. Pending work is
 * tracked in a bit mask: 0x1 for name, 0x2 for standalone, and 0x4 for a full invalidation. Each
 * setter stores its value, ORs in its bit, notifies by its id and requests a rebind. setVariable
 * routes ids 109 and 153 to those setters. executeBindings takes and clears the mask under the
 * object's lock.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCreateHouseholdBindingImpl extends FragmentCreateHouseholdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indices here are the slots the constructor casts. Changing one requires changing the
        // matching bindings[n] cast, since the base parameter order differs from index order.
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.rootContainer, 1);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.animationView, 2);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.householdTextInput, 3);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.createHouseholdSurpriseButton, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.createHouseholdButton, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.closeButton, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.closeButtonIcon, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineBottom, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCreateHouseholdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is slot 0 for the root plus the eight registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCreateHouseholdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameters rather than index order; the animation view is
        // bindings[2] and the close button is bindings[6].
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit and drops any per-variable bits. A pending 0x3
                // becomes 0x4.
                mDirtyFlags = 0x4L;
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
        // Id 109 routes to setName and id 153 to setStandalone. Any other id returns false.
        if (109 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (153 == variableId) {
            // The cast throws ClassCastException if a non-Boolean is passed, while null passes
            // through.
            setStandalone((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // ORed in so other pending bits remain. After construction the mask goes from 0x4 to
            // 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setStandalone(@Nullable java.lang.Boolean Standalone) {
        this.mStandalone = Standalone;
        synchronized(this) {
            // Setting both variables after construction leaves 0x7 (0x4 | 0x1 | 0x2) until
            // executeBindings clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(153);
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
            // Reading and zeroing under one lock means a setter running meanwhile sets its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.Boolean standalone = mStandalone;
    }
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): standalone
        flag 2 (0x4L): null
    flag mapping end*/
}
