/*
 * Pushes the picker panel's three bindable values into its views. Each setter stores its value,
 * ORs in its own dirty bit, notifies listeners and requests a rebind: `hasIcon` uses 0x1,
 * `isTitleSingleLine` 0x2, `title` 0x4. `executeBindings` then takes and clears the bits under the
 * lock and updates only the views whose inputs changed. Bit 0x8 means a full refresh:
 * `invalidateAll` sets it and every check includes it, so the first pass writes all three views.
 * `setVariable` routes numeric variable ids to the same setters.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ComponentPickerPanelBindingImpl extends ComponentPickerPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ComponentPickerPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: container, header and icon, in the order the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentPickerPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // All three bound views have their tags cleared before the binding is attached to the
        // root.
        this.container.setTag(null);
        this.panelHeader.setTag(null);
        this.panelIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the refresh bit, not a property bit. Assigning it replaces any pending
                // bits, and every check in `executeBindings` still passes.
                mDirtyFlags = 0x8L;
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
        // Ids 54, 94 and 163 are the same ids the setters below notify with. Any other id returns
        // false, so the caller learns the variable is not part of this layout. A value of the
        // wrong type fails at the cast.
        if (54 == variableId) {
            setHasIcon((java.lang.Boolean) variable);
        }
        else if (94 == variableId) {
            setIsTitleSingleLine((java.lang.Boolean) variable);
        }
        else if (163 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasIcon(@Nullable java.lang.Boolean HasIcon) {
        this.mHasIcon = HasIcon;
        synchronized(this) {
            // ORing keeps other pending bits: `setHasIcon` followed by `setTitle` before a rebind
            // leaves 0x5, and both views update in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is scheduled, and the view update itself
        // happens later in `executeBindings`.
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setIsTitleSingleLine(@Nullable java.lang.Boolean IsTitleSingleLine) {
        this.mIsTitleSingleLine = IsTitleSingleLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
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
        // Fields are read after the flags are cleared. A setter that runs now sets its bit again
        // and causes another pass, so its value is not dropped.
        java.lang.Boolean hasIcon = mHasIcon;
        java.lang.Boolean isTitleSingleLine = mIsTitleSingleLine;
        java.lang.String title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasIcon = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine = false;
        // 0x9 is the `hasIcon` bit 0x1 plus the refresh bit 0x8. Flags of 0x4 from `setTitle`
        // alone skip this block and leave the icon untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            // `safeUnbox` turns a null Boolean into false, so an unset `hasIcon` is handled the
            // same as false.
            androidxDatabindingViewDataBindingSafeUnboxHasIcon = androidx.databinding.ViewDataBinding.safeUnbox(hasIcon);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.panelIcon, androidxDatabindingViewDataBindingSafeUnboxHasIcon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine = androidx.databinding.ViewDataBinding.safeUnbox(isTitleSingleLine);
            // True gives at most 1 line; false or null gives 2.
            this.panelHeader.setMaxLines(((androidxDatabindingViewDataBindingSafeUnboxIsTitleSingleLine) ? (1) : (2)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc covers the title bit 0x4 and the refresh bit 0x8. A null title is passed through
            // to the adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panelHeader, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): hasIcon
        flag 1 (0x2L): isTitleSingleLine
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
