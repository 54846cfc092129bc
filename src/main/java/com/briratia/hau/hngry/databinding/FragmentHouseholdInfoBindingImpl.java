/*
 * Binds the household info layout: it resolves the layout's views into a slot array, hands most of
 * them to the base binding, and keeps the root scroll view and its inner ConstraintLayout for
 * itself. The only observed data is the included progress indicator binding, tracked as local
 * field 0. A 64-bit mDirtyFlags word, always read and written under synchronized(this), records
 * what must be rebound: bit 0x1 when the indicator reports a change, bit 0x2 after invalidateAll.
 * invalidateAll and hasPendingBindings also pass through to the indicator, and executeBindings
 * clears the flags before running the indicator's own pending bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHouseholdInfoBindingImpl extends FragmentHouseholdInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has sixteen slots; the included indicator layout is declared inside the view
        // at slot 1 and lands at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"component_modal_progress_indicator"},
            new int[] {2},
            new int[] {com.briratia.hau.hngry.R.layout.component_modal_progress_indicator});
        // Views looked up by id go to slots 3 to 15; slots 0 to 2 are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.background, 3);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.title, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.description, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_container, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_shopping_list, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.icon_shopping_list, 8);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.subtitle_shopping_list, 9);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.description_shopping_list, 10);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_storage, 11);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.icon_storage, 12);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.subtitle_storage, 13);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.description_storage, 14);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineBottom, 15);
    }
    // views
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentHouseholdInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-element array using the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHouseholdInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving id 0 for the progress indicator; the view
        // arguments are slots reordered to match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the view's tag now that its slot has been resolved.
        this.rootScrollView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressIndicator);
        setRootTag(root);
        // Runs last because it touches progressIndicator, which the base constructor has only just
        // set, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        progressIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags at zero, the parent still reports pending work while the
        // indicator has any.
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored; every variable id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the indicator, is observed; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressIndicator((com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressIndicator(com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding ProgressIndicator, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before binding, so a change that arrives during
            // executeBindingsOn sets a fresh bit and is picked up by the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(progressIndicator);
    }
}
