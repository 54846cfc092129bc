/*
 * Binds a chip panel's header, hint and optional section title to three strings, and the header's
 * line limit to a Boolean flag. Setter bits are 0x1 for the single-line flag, 0x2 for the optional
 * section title, 0x4 for the title and 0x8 for the hint, and invalidateAll sets 0x10.
 * executeBindings drains the bits and writes only the views they cover. The chip groups,
 * disclosure button, clickable area and optional section group are exposed as fields, but no
 * variable is bound to them here.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class ComponentChipPanelBindingImpl extends ComponentChipPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views found by resource id take slots 4 to 8; the container, header, hint and
        // optional title come from layout tags in slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panelChips, 4);
        sViewsWithIds.put(R.id.panelOptionalSectionChips, 5);
        sViewsWithIds.put(R.id.panelDisclosure, 6);
        sViewsWithIds.put(R.id.clickableArea, 7);
        sViewsWithIds.put(R.id.panelOptionalSection, 8);
    }

    private long mDirtyFlags = -1L;

    public ComponentChipPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: four tagged views plus the five mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ComponentChipPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.chip.ChipGroup) bindings[4]
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (com.google.android.material.chip.ChipGroup) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        // Only the four tag-located views have their tags cleared; the five found by id are not
        // touched.
        this.container.setTag(null);
        this.panelHeader.setTag(null);
        this.panelHint.setTag(null);
        this.panelOptionalSectionTitle.setTag(null);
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
        java.lang.Boolean isTitleSingleLine = mIsTitleSingleLine;
        java.lang.String optionalSectionTitle = mOptionalSectionTitle;
        java.lang.String title = mTitle;
        java.lang.String hint = mHint;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine = false;
        int isTitleSingleLine_true = 0;

        // Mask 0x11 means the flag bit or a full refresh. Because safeUnbox makes null false, a
        // null or false isTitleSingleLine both give two header lines.
        if ((dirtyFlags & 0x11L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine = androidx.databinding.ViewDataBinding.safeUnbox(isTitleSingleLine);
            if ((dirtyFlags & 0x11L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // header max lines: one for a single-line title, two otherwise
            isTitleSingleLine_true = ((androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine) ? (1) : (2));
        }

        // Mask 0x14 means the title bit or a full refresh. For example, setTitle alone leaves 0x4,
        // which misses mask 0x11, so the header text changes but its max lines stay as they were.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelHeader, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.panelHeader.setMaxLines(isTitleSingleLine_true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelHint, hint);
        }
        // Only the optional title's text is bound; no visibility is bound for panelOptionalSection
        // here.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelOptionalSectionTitle, optionalSectionTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Ids 163 and 63 are the same ones the edit-text panel binding uses for its title and
        // hint, so one id can be set on either binding. Unknown ids return false.
        if (94 == variableId) {
            setIsTitleSingleLine((java.lang.Boolean) variable);
        } else if (138 == variableId) {
            setOptionalSectionTitle((java.lang.String) variable);
        } else if (163 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (63 == variableId) {
            setHint((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not declared on ComponentChipPanelBinding, so code that holds the base type reaches this
     * setter only through setVariable with id 94.
     */
    public void setIsTitleSingleLine(@Nullable java.lang.Boolean IsTitleSingleLine) {
        this.mIsTitleSingleLine = IsTitleSingleLine;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setOptionalSectionTitle(@Nullable java.lang.String OptionalSectionTitle) {
        this.mOptionalSectionTitle = OptionalSectionTitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
