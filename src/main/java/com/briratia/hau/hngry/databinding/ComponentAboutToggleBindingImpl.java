/*
 * Keeps a toggle row in step with five values: title and content strings, a checked flag, an
 * enabled flag and a check-change listener. Setters store the value, set a dirty bit under a lock,
 * notify observers with the variable's id and request a rebind. executeBindings snapshots and
 * clears the bits, then writes each view only when its own bit or the invalidate-all bit 0x20 is
 * set. Null or empty content hides the content view with GONE. The switch receives checked state,
 * enabled state and listener as separate updates.
 */
package com.briratia.hau.hngry.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComponentAboutToggleBindingImpl extends ComponentAboutToggleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ComponentAboutToggleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, title at 1, content at 2, switch at 3; the root is kept privately
        // as mboundView0 because the parent exposes no field for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentAboutToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[3]
            );
        this.aboutToggleContent.setTag(null);
        this.aboutToggleTitle.setTag(null);
        this.aboutToggleToggle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the invalidate-all bit, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        // Five ids are matched and any other returns false; ids 23 and 40 unbox a Boolean, so
        // passing null for them throws.
        boolean variableSet = true;
        if (30 == variableId) {
            setContent((String) variable);
        }
        else if (119 == variableId) {
            setOnCheckedChanged((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (23 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (163 == variableId) {
            setTitle((String) variable);
        }
        else if (40 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setChecked(boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setOnCheckedChanged(CompoundButton.OnCheckedChangeListener OnCheckedChanged) {
        this.mOnCheckedChanged = OnCheckedChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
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
            // Clearing under the lock means a setter running during this pass re-marks its bit and
            // forces another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // content
        String content = mContent;
        // enabled
        boolean enabled = mEnabled;
        // checked
        boolean checked = mChecked;
        // title
        String title = mTitle;
        // onCheckedChanged
        CompoundButton.OnCheckedChangeListener onCheckedChanged = mOnCheckedChanged;

        int contentVisibleField = 0;
        boolean contentEmpty = false;

        // Mask 0x21 is content or invalidate-all. Example: setContent("Hi") leaves flags 0x1,
        // isEmpty is false, and the content view gets "Hi" and VISIBLE; masks 0x28, 0x24, 0x30 and
        // 0x22 all miss, so the title and switch are untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            // read content
            contentEmpty = TextUtils.isEmpty(content);
            if((dirtyFlags & 0x21L) != 0) {
                if(contentEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read content ? View.GONE : View.VISIBLE
                contentVisibleField = ((contentEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.aboutToggleContent, content);
            this.aboutToggleContent.setVisibility(contentVisibleField);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.aboutToggleTitle, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Mask 0x24 is checked or invalidate-all; the value comes from the snapshot taken
            // above, not a fresh read of mChecked.
            CompoundButtonBindingAdapter.setChecked(this.aboutToggleToggle, checked);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 is enabled or invalidate-all; it is applied apart from checked, so
            // disabling the switch leaves its last bound checked state.
            this.aboutToggleToggle.setEnabled(enabled);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Mask 0x22 is listener or invalidate-all. No inverse listener is passed, so a user
            // toggle reaches only onCheckedChanged and never writes back into mChecked.
            CompoundButtonBindingAdapter.setListeners(this.aboutToggleToggle, onCheckedChanged, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): onCheckedChanged
        flag 2 (0x4L): checked
        flag 3 (0x8L): title
        flag 4 (0x10L): enabled
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): content not empty
        flag 7 (0x80L): content empty
    flag mapping end*/
}
