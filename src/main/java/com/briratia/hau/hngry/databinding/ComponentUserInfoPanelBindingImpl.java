/*
 * Binds a title string into the panel header and uses a Boolean switch to hide or show the first
 * label/value pair. Each setter stores its value, sets its dirty bit, notifies listeners and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock and computes the
 * visibility. It then writes only to the views whose own bit, or the full-rebind bit, is set. The
 * header, first label and first value are located by binding tags, and the remaining views by id
 * through the static map.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briratia.hau.hngry.R;

public class ComponentUserInfoPanelBindingImpl extends ComponentUserInfoPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 7 belong to views found by resource id; indices 0 to 3 come from binding
        // tags, and those are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.panelSecondLabel, 4);
        sViewsWithIds.put(R.id.panelSecondValue, 5);
        sViewsWithIds.put(R.id.panelGuideline, 6);
        sViewsWithIds.put(R.id.panelLabelBarrier, 7);
    }

    // bit 0: isSingleLine, bit 1: title, bit 2: full rebind
    private long mDirtyFlags = -1L;
    public ComponentUserInfoPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root container, 1 the header, 2 and 3 the first label and value,
        // and 4 to 7 the views from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ComponentUserInfoPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[6]
            , (TextView) bindings[1]
            , (Barrier) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.container.setTag(null);
        this.panelFirstLabel.setTag(null);
        this.panelFirstValue.setTag(null);
        this.panelHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 alone satisfies both 0x5 and 0x6 in executeBindings, so
                // the first pass writes the header and both visibilities.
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
        // Id 90 must match the id setIsSingleLine notifies, and 163 the id setTitle notifies; any
        // other id returns false and stores nothing.
        if (90 == variableId) {
            setIsSingleLine((Boolean) variable);
        }
        else if (163 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSingleLine(@Nullable Boolean IsSingleLine) {
        this.mIsSingleLine = IsSingleLine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Clearing inside the same lock that the setters use means a value set during this pass
        // marks its bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSingleLine = mIsSingleLine;
        java.lang.String title = mTitle;
        // Zero equals View.VISIBLE, so when isSingleLine is null these defaults make both views
        // visible in the write step below.
        int panelFirstLabel_visibility = 0;
        int panelFirstValue_visibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                    // The null check guards the unboxing on the next line, which would otherwise
                    // throw NullPointerException.
                    if (isSingleLine != null) {
                        // read isSingleLine
                        boolean isSingleLine_boolean = isSingleLine;
                        if((dirtyFlags & 0x5L) != 0) {
                            if(isSingleLine_boolean) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }


                        // read isSingleLine ? View.GONE : View.VISIBLE
                        panelFirstLabel_visibility = ((isSingleLine_boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read isSingleLine ? View.GONE : View.VISIBLE
                        panelFirstValue_visibility = ((isSingleLine_boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
        }
        // 0x6 tests bit 1 (title) or bit 2 (full rebind).
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.panelHeader, title);
        }
        // Example: setIsSingleLine(true) leaves flags at 0x1, so both views become GONE, and the
        // header is untouched because 0x1 & 0x6 is zero.
        if ((dirtyFlags & 0x5L) != 0) {
            this.panelFirstLabel.setVisibility(panelFirstLabel_visibility);
            this.panelFirstValue.setVisibility(panelFirstValue_visibility);
        }
    }
}
