/*
 * Pushes five banner values into the hint-banner views using a bitmask of pending changes. Each
 * setter stores its value, ORs its own bit into mDirtyFlags under the object lock, sends a
 * property-change notification with the id that setVariable dispatches on, and queues a rebind.
 * executeBindings takes a copy of the mask and clears it, then updates only the views whose inputs
 * changed. Bit 0x20 is set by invalidateAll and is part of every test, so a full invalidation
 * refreshes all five views.
 */
package com.briratia.hau.hngry.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComponentHintBannerBindingImpl extends ComponentHintBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All five views are reached through tags in the layout, so no id table is needed.
        sViewsWithIds = null;
    }

    public ComponentHintBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 1 the spacer, 2 the icon, 3 the text and 4 the close
        // button, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentHintBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.bannerContainer.setTag(null);
        this.closeButton.setTag(null);
        this.iconView.setTag(null);
        this.spacer.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Starting with a full invalidation means the first pass writes every view even if no
        // setter is ever called, so nulls show up as 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that no setter owns, and every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Ids are compared with the same numbers each setter passes to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (67 == variableId) {
            setIcon((Integer) variable);
        }
        else if (108 == variableId) {
            setMessage((SpannableString) variable);
        }
        else if (60 == variableId) {
            setHideCloseButton((Boolean) variable);
        }
        else if (122 == variableId) {
            setOnCloseClick((View.OnClickListener) variable);
        }
        else if (110 == variableId) {
            setNeedsTopPadding((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        // The field is written before the bit is set, so the pass that sees the bit also reads the
        // new value.
        super.requestRebind();
    }
    public void setMessage(@Nullable SpannableString Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setHideCloseButton(@Nullable Boolean hideCloseButton) {
        this.mHideCloseButton = hideCloseButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    public void setOnCloseClick(@Nullable View.OnClickListener OnCloseClick) {
        this.mOnCloseClick = OnCloseClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * This setter is not declared on the parent, so callers reach it through setVariable or
     * through this concrete type.
     */
    public void setNeedsTopPadding(@Nullable Boolean needsTopPadding) {
        this.mNeedsTopPadding = needsTopPadding;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the mask and resetting it inside one lock means bits set by a concurrent setter
        // after the reset are kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        android.text.SpannableString message = mMessage;
        java.lang.Boolean hideCloseButton = mHideCloseButton;
        android.view.View.OnClickListener onCloseClick = mOnCloseClick;
        java.lang.Boolean needsTopPadding = mNeedsTopPadding;
        int androidxDatabindingViewDataBindingSafeUnboxIcon = 0;
        int closeButtonVisibility = 0;
        int spacerVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideCloseButton = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNeedsTopPadding = false;

        // 0x21 is the icon bit 0x1 plus the refresh bit 0x20. A null icon unboxes to 0, and that 0
        // is what reaches the image adapter.
        if ((dirtyFlags & 0x21L) != 0) {
            // read ViewDataBinding.safeUnbox(icon)
            androidxDatabindingViewDataBindingSafeUnboxIcon = ViewDataBinding.safeUnbox(icon);
        }
        // Example: a null hideCloseButton unboxes to false, which gives View.VISIBLE; true gives
        // View.GONE, which also removes the button from the layout.
        if ((dirtyFlags & 0x24L) != 0) {
            // read ViewDataBinding.safeUnbox(hideCloseButton)
            androidxDatabindingViewDataBindingSafeUnboxHideCloseButton = ViewDataBinding.safeUnbox(hideCloseButton);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideCloseButton) {
                        // The local mask also records which branch was taken: 0x80 when the button
                        // is hidden, 0x40 when it is shown.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // read ViewDataBinding.safeUnbox(hideCloseButton) ? View.GONE : View.VISIBLE
            closeButtonVisibility = androidxDatabindingViewDataBindingSafeUnboxHideCloseButton ? View.GONE : View.VISIBLE;
        }
        // This is the reverse of the close button: true shows the spacer, while null or false
        // hides it with GONE so it takes up no space.
        if ((dirtyFlags & 0x30L) != 0) {
            // read ViewDataBinding.safeUnbox(needsTopPadding)
            androidxDatabindingViewDataBindingSafeUnboxNeedsTopPadding = ViewDataBinding.safeUnbox(needsTopPadding);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNeedsTopPadding) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read ViewDataBinding.safeUnbox(needsTopPadding) ? View.VISIBLE : View.GONE
            spacerVisibility = androidxDatabindingViewDataBindingSafeUnboxNeedsTopPadding ? View.VISIBLE : View.GONE;
        }
        // Each write is guarded by the same mask as its computation, so views whose inputs are
        // unchanged are not touched. For example, after only setOnCloseClick the mask is 0x8 and
        // only the listener line runs.
        if ((dirtyFlags & 0x24L) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A null listener is passed through as it is.
            this.closeButton.setOnClickListener(onCloseClick);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The icon goes through a project adapter rather than the framework setter; it can be
            // 0 when the input is null.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setImageResource(this.iconView, androidxDatabindingViewDataBindingSafeUnboxIcon);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A project adapter applies the spannable message to the text view; a null message is
            // passed unchanged.
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.setClickableSpan(this.text, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): message
        flag 2 (0x4L): hideCloseButton
        flag 3 (0x8L): onCloseClick
        flag 4 (0x10L): needsTopPadding
        flag 5 (0x20L): null
        flag 6 (0x40L): hideCloseButton false
        flag 7 (0x80L): hideCloseButton true
        flag 8 (0x100L): needsTopPadding false
        flag 9 (0x200L): needsTopPadding true
    flag mapping end*/
}
