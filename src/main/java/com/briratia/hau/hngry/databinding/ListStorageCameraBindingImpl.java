/*
 * Binds a camera tile's name, timestamp and two visibility flags to its views. Each setter sets
 * one dirty bit: 0x1 timestamp, 0x2 name, 0x4 timestamp visibility, 0x8 updating. Bit 0x10 means a
 * full refresh. executeBindings recomputes the visibility values from the boxed flags, then
 * updates only the views whose inputs are dirty. The timestamp view and the unnamed text view at
 * slot 1 swap visibility, so exactly one of them is visible after each pass that touches them.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListStorageCameraBindingImpl extends ListStorageCameraBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 are found by id. 7 is the size of the array that mapBindings fills.
        sViewsWithIds.put(R.id.cameraImage, 5);
        sViewsWithIds.put(R.id.bottomBar, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListStorageCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the card root and slot 1 a text view. Both stay private because only this class
     * writes to them, while the other slots go to the base class.
     */
    private ListStorageCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.cameraName.setTag(null);
        this.imageTimestamp.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.updating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone makes the next pass recompute and apply every binding.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the variable id. The two flags are cast to Boolean, so a null value is
        // accepted here. An unmatched id returns false.
        if (161 == variableId) {
            setTimestamp((java.lang.String) variable);
        }
        else if (109 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (162 == variableId) {
            setTimestampVisible((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setIsCameraUpdating((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * As in every setter here, the bit is set before the rebind is requested, so the scheduled
     * pass sees the new value.
     */
    public void setTimestamp(java.lang.String Timestamp) {
        this.mTimestamp = Timestamp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    public void setName(java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setTimestampVisible(java.lang.Boolean TimestampVisible) {
        this.mTimestampVisible = TimestampVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    public void setIsCameraUpdating(java.lang.Boolean IsCameraUpdating) {
        this.mIsCameraUpdating = IsCameraUpdating;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // schedules another one instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String timestamp = mTimestamp;
        java.lang.String name = mName;
        java.lang.Boolean timestampVisible = mTimestampVisible;
        java.lang.Boolean isCameraUpdating = mIsCameraUpdating;
        int imageTimestampVisibility = 0;
        int mboundView1Visibility = 0;
        int updatingVisibility = 0;
        boolean timestampShown = false;
        boolean cameraUpdating = false;

        if ((dirtyFlags & 0x14L) != 0) {
                // safeUnbox turns a null Boolean into false. An unset flag therefore shows the
                // slot-1 text and hides the timestamp.
                timestampShown = androidx.databinding.ViewDataBinding.safeUnbox(timestampVisible);
                if(timestampShown) {
                        // These branch bits record which side of the conditionals was taken. No
                        // later test in this pass reads them.
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                // read timestampVisible ? View.VISIBLE : View.INVISIBLE
                imageTimestampVisibility = ((timestampShown) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read timestampVisible ? View.INVISIBLE : View.VISIBLE
                mboundView1Visibility = ((timestampShown) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // A null updating flag unboxes to false, which makes the updating label GONE.
                cameraUpdating = androidx.databinding.ViewDataBinding.safeUnbox(isCameraUpdating);
                if(cameraUpdating) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read isCameraUpdating ? View.VISIBLE : View.GONE
                updatingVisibility = ((cameraUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The name and timestamp text are written only when their own bit or the full refresh bit
        // is set. The timestamp text is set even while it is hidden.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cameraName, name);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageTimestamp, timestamp);
        }
        // Both views are written together from one flag, which keeps their visibilities opposite.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageTimestamp.setVisibility(imageTimestampVisibility);
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.updating.setVisibility(updatingVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
