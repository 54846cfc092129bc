/*
 * Binds the login-teaser layout, mapping ten id'd views into slots 1 to 10 of an eleven-slot
 * array, with the root ConstraintLayout at slot 0. These are the background image, the title and
 * description texts, the login and continue button views, and four guidelines. The private
 * constructor passes them to the base class, tags the root and calls invalidateAll. As the layout
 * has no variables or observed fields, each binding pass just clears the single dirty bit.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLoginTeaserBindingImpl extends FragmentLoginTeaserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.image_background, 1);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.text_title, 2);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.text_description_title, 3);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.text_description_list, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_login, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_continue, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.statusbar_guideline, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.navigation_bar_guideline, 8);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guideline_start, 9);
        // The numbers are array slots, not display order; they must stay in step with the casts in
        // the private constructor and the size 11 passed to mapBindings.
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guideline_end, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoginTeaserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginTeaserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order: slot 6
        // (button_continue) comes first and slot 2 (text_title) last, so a new view needs an entry
        // in both places.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the first executeBindings runs after
        // construction even though it changes no views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has reset the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
