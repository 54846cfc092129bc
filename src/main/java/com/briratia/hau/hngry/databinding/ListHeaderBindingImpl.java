/*
 * Binds a list header layout to two values: a nullable Boolean that chooses between showing the
 * notification container or the spacer, and a SpannableString handed to a clickable-span adapter
 * on the notification text. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then updates only
 * the views whose bits are set. The constructor maps four views from the root and calls
 * invalidateAll, so the first pass applies both values.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListHeaderBindingImpl extends ListHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views out of the root into an array indexed by slot: index 0 is the root
        // container and indices 1 to 3 feed the base class view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are only needed while mapBindings locates the views, so they are cleared once
        // the views are mapped.
        this.mboundView0.setTag(null);
        this.notificationContainer.setTag(null);
        this.notificationText.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, so the first executeBindings enters both the 0x5
        // and 0x6 branches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, because bit 0x4 alone already passes
                // both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (83 == variableId) {
            setIsNotificationVisible((Boolean) variable);
        }
        else if (114 == variableId) {
            setNotificationContent((android.text.SpannableString) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNotificationVisible(@Nullable Boolean IsNotificationVisible) {
        this.mIsNotificationVisible = IsNotificationVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    public void setNotificationContent(@Nullable android.text.SpannableString NotificationContent) {
        this.mNotificationContent = NotificationContent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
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
            // Copying and clearing the flags in one locked step means a setter that runs during
            // this pass sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNotificationVisible = mIsNotificationVisible;
        int isNotificationVisibleViewVISIBLEViewGONE = 0;
        int isNotificationVisibleViewGONEViewVISIBLE = 0;
        android.text.SpannableString notificationContent = mNotificationContent;

        // 0x5 is bit 0 (visibility) or bit 2 (invalidate all); for example, flags 0x2 from
        // setNotificationContent alone give 0x2 & 0x5 = 0, so visibility is left untouched while
        // the text still rebinds under 0x6.
        if ((dirtyFlags & 0x5L) != 0) {
                // a null value counts as not visible
                boolean notificationVisible = androidx.databinding.ViewDataBinding.safeUnbox(isNotificationVisible);
                isNotificationVisibleViewVISIBLEViewGONE = notificationVisible ? View.VISIBLE : View.GONE;
                isNotificationVisibleViewGONEViewVISIBLE = notificationVisible ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The container and the spacer always get opposite visibility, so exactly one of them
            // is shown.
            this.notificationContainer.setVisibility(isNotificationVisibleViewVISIBLEViewGONE);
            this.spacer.setVisibility(isNotificationVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.setClickableSpan(this.notificationText, notificationContent);
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is overwritten
     * with 0x4 by invalidateAll before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNotificationVisible
        flag 1 (0x2L): notificationContent
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
