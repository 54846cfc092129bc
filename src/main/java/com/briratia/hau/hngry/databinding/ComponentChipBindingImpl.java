/*
 * Binds a layout whose root view is a Material Chip to the chip's text. setChipText stores the
 * string and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies mChipText onto
 * the chip when either bit is set, after clearing the flags under the lock.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComponentChipBindingImpl extends ComponentChipBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view is found by resource id; the only view is found through its layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final com.google.android.material.chip.Chip chip;
    private long mDirtyFlags = -1L;

    public ComponentChipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough, because the chip is the root view itself at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComponentChipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.chip = (com.google.android.material.chip.Chip) bindings[0];
        // Clears the tag used to locate the chip; setRootTag then stores this binding on the same
        // view.
        this.chip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chipText = mChipText;

        // Mask 0x3 covers both bits. For example, invalidateAll leaves 0x2, and 0x2 & 0x3 is
        // nonzero, so the text is written even if setChipText was never called, in which case the
        // text is null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, chipText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 24 is accepted; any other id returns false and leaves the chip unchanged.
        boolean variableSet = true;
        if (24 == variableId) {
            setChipText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChipText(@Nullable java.lang.String ChipText) {
        this.mChipText = ChipText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
