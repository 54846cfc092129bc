/*
 * Binds a text-entry panel's four tagged views to five variables. Setter bits are 0x1 for the
 * single-line flag, 0x2 for the title, 0x4 for the digits flag, 0x8 for the accessibility label
 * and 0x10 for the hint, and invalidateAll sets 0x20, which every mask includes. executeBindings
 * takes and clears the bits under the lock and derives the header line limit and the unboxed
 * digits flag. It then writes the header, the EditText's hint and input type, and the label.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComponentEditTextPanelBindingImpl extends ComponentEditTextPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, because all four views are located by layout tag in slots 0 to 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ComponentEditTextPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComponentEditTextPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.panelHeader.setTag(null);
        this.textInput.setTag(null);
        this.textInputAccessibilityLabel.setTag(null);
        setRootTag(root);
        // Must follow the view assignments: it sets 0x20 and schedules the first full binding
        // pass.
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
        java.lang.String title = mTitle;
        java.lang.Boolean isDigits = mIsDigits;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDigits = false;
        java.lang.String accessibilityLabel = mAccessibilityLabel;
        java.lang.String hint = mHint;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine = false;
        int isTitleSingleLine_true = 0;

        // Mask 0x21 means the flag bit or a full refresh; a null or false flag gives two header
        // lines.
        if ((dirtyFlags & 0x21L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine = androidx.databinding.ViewDataBinding.safeUnbox(isTitleSingleLine);
            if ((dirtyFlags & 0x21L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // header max lines: one for a single-line title, two otherwise
            isTitleSingleLine_true = ((androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine) ? (1) : (2));
        }

        // safeUnbox makes a null isDigits false, so the input-type adapter always receives a plain
        // boolean.
        if ((dirtyFlags & 0x24L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsDigits = androidx.databinding.ViewDataBinding.safeUnbox(isDigits);
        }

        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelHeader, title);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.panelHeader.setMaxLines(isTitleSingleLine_true);
        }
        // Mask 0x30 means the hint bit or a full refresh. The hint goes straight to
        // EditText.setHint and not through a binding adapter.
        if ((dirtyFlags & 0x30L) != 0) {
            this.textInput.setHint(hint);
        }
        // For example, setIsDigits(null) leaves 0x4, and 0x4 & 0x24 is nonzero, so the app's
        // setInputType adapter is called with false.
        if ((dirtyFlags & 0x24L) != 0) {
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.setInputType(this.textInput, androidxDatabindingViewDataBindingSafeUnboxIsDigits);
        }
        // The accessibility label is written to its own TextView, not to the EditText.
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInputAccessibilityLabel, accessibilityLabel);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
        // Five ids are accepted, and 94, 163 and 63 match the chip panel binding. Any other id
        // returns false.
        boolean variableSet = true;
        if (94 == variableId) {
            setIsTitleSingleLine((java.lang.Boolean) variable);
        } else if (163 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (76 == variableId) {
            setIsDigits((java.lang.Boolean) variable);
        } else if (1 == variableId) {
            setAccessibilityLabel((java.lang.String) variable);
        } else if (63 == variableId) {
            setHint((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsTitleSingleLine(@Nullable java.lang.Boolean IsTitleSingleLine) {
        this.mIsTitleSingleLine = IsTitleSingleLine;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setIsDigits(@Nullable java.lang.Boolean IsDigits) {
        this.mIsDigits = IsDigits;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setAccessibilityLabel(@Nullable java.lang.String AccessibilityLabel) {
        this.mAccessibilityLabel = AccessibilityLabel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
