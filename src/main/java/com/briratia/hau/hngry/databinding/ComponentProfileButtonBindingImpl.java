/*
 * Binds a drawable onto an image view and a string onto a text view inside a constraint layout.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies property listeners and
 * requests a rebind. executeBindings later reads and clears the flags under the object's lock and
 * writes only the values whose own bit, or the full-rebind bit, is set. The constructor calls
 * invalidateAll, so the first pass writes both views even if neither setter ran.
 */
package com.briratia.hau.hngry.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComponentProfileButtonBindingImpl extends ComponentProfileButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: actionImage, bit 1: actionText, bit 2: full rebind
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a three-slot array of views, which the private
     * constructor then unpacks.
     */
    public ComponentProfileButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order is fixed: 0 is the container, 1 the image view and 2 the text view, matching the
     * base constructor's parameter order.
     */
    private ComponentProfileButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views, so their tag slots are free again;
        // setRootTag then links the root view to this binding.
        this.container.setTag(null);
        this.settingsActionImage.setTag(null);
        this.settingsActionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because the full-rebind bit 0x4 on its own already
                // satisfies both masks in executeBindings.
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
        // Each id must equal the one its setter passes to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and an unknown id returns false with nothing
        // stored.
        if (2 == variableId) {
            setActionImage((Drawable) variable);
        }
        else if (3 == variableId) {
            setActionText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActionImage(@Nullable Drawable ActionImage) {
        this.mActionImage = ActionImage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setActionText(@Nullable String ActionText) {
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear share one lock, so a setter that runs after the snapshot sets its bit
        // again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable actionImage = mActionImage;
        String actionText = mActionText;

        // 0x5 tests bit 0 (image) or bit 2 (full rebind); for example, after setActionText alone
        // the flags are 0x2, so only the text view below is written.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.settingsActionImage, actionImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.settingsActionText, actionText);
        }
    }
}
