/*
 * Binds a title string, a content string and an arrow flag onto a title text view, a content text
 * view and an arrow image inside a constraint layout. Each setter stores its value, raises one bit
 * in mDirtyFlags under a lock, notifies observers and asks for a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose bits are set. Content drives both
 * the content text and its visibility (GONE when null or empty), while the arrow flag switches the
 * arrow between VISIBLE and INVISIBLE.
 */
package com.briratia.hau.hngry.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ComponentAboutEntryBindingImpl extends ComponentAboutEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ComponentAboutEntryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped, from the root at 0 to the arrow at 3; no included layouts or
        // id-only views exist, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentAboutEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // Casts follow the parent's parameter order: arrow at 3, content at 2, title at 1,
        // container at 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.aboutEntryArrow.setTag(null);
        this.aboutEntryContent.setTag(null);
        this.aboutEntryTitle.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Field initializers already set mDirtyFlags to all ones; this replaces that with the
        // single invalidate-all bit, so the first pass still writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which is enough because bit 0x8 is part of every mask
                // in executeBindings (0x9, 0xa, 0xc).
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. For id 9, a null or non-Boolean value throws on the cast or
        // unboxing.
        if (30 == variableId) {
            setContent((String) variable);
        }
        else if (9 == variableId) {
            setArrow((Boolean) variable);
        }
        else if (163 == variableId) {
            setTitle((String) variable);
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
    public void setArrow(boolean Arrow) {
        this.mArrow = Arrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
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
            // Snapshot and clear under the lock; a setter that runs after this re-marks its bit
            // and triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // content
        String content = mContent;
        // arrow
        boolean arrow = mArrow;
        // title
        String title = mTitle;

        int contentVisibleField = 0;
        boolean contentEmpty = false;
        int arrowVisibility = 0;

        // Mask 0x9 is content or invalidate-all. Example: after only setContent("") the flags are
        // 0x1, isEmpty is true, and the content view gets empty text and GONE; the checks 0xa and
        // 0xc fail, so the arrow and title stay as they were.
        if ((dirtyFlags & 0x9L) != 0) {
            // read content
            contentEmpty = TextUtils.isEmpty(content);
            if((dirtyFlags & 0x9L) != 0) {
                if(contentEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read content ? View.GONE : View.VISIBLE
                contentVisibleField = ((contentEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Mask 0xa is arrow or invalidate-all; INVISIBLE keeps the arrow's space in the layout,
        // unlike the GONE used for empty content.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(arrow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read arrow ? View.VISIBLE : View.INVISIBLE
                arrowVisibility = ((arrow) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.aboutEntryArrow.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.aboutEntryContent, content);
            this.aboutEntryContent.setVisibility(contentVisibleField);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.aboutEntryTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): arrow
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): content not empty
        flag 5 (0x20L): content empty
        flag 6 (0x40L): arrow hidden
        flag 7 (0x80L): arrow shown
    flag mapping end*/
}
