/*
 * Turns an inflated shopping-list layout into the parent binding's fields. A static table maps
 * each view id to a slot in a bindings array, mapBindings fills that array from the view tree, and
 * the private constructor casts each slot to the type the parent expects. Dirty flags guarded by
 * the instance lock track pending work: invalidateAll marks a pass and requests a rebind, and
 * executeBindings writes no view property but only clears the flags. Only variable id 170 is
 * accepted by setVariable, and storing the view model never schedules a pass.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentShoppinglistBindingImpl extends FragmentShoppinglistBinding {
    /**
     * Null means mapBindings looks for no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view's resource id to its index in the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shoppinglist_intro_container, 1);
        sViewsWithIds.put(R.id.shoppinglist_search_result_icon, 2);
        sViewsWithIds.put(R.id.shoppinglist_search_result_intro, 3);
        // For example, the view whose id is shopping_list_new_recommendations_screen lands in
        // bindings[4], which the constructor casts to ComposeView and passes as the first view
        // argument.
        sViewsWithIds.put(R.id.shopping_list_new_recommendations_screen, 4);
        sViewsWithIds.put(R.id.shoppinglist_search_results, 5);
        sViewsWithIds.put(R.id.shoppinglist_search_results_group, 6);
        sViewsWithIds.put(R.id.shoppinglist_swipe_refresh, 7);
        sViewsWithIds.put(R.id.shoppinglist_list, 8);
        sViewsWithIds.put(R.id.shoppinglist_empty_layout, 9);
        sViewsWithIds.put(R.id.shoppinglist_guideline_15, 10);
        sViewsWithIds.put(R.id.shoppinglist_guideline_55, 11);
        sViewsWithIds.put(R.id.shoppinglist_blank_background, 12);
        sViewsWithIds.put(R.id.shoppinglist_empty_title, 13);
        sViewsWithIds.put(R.id.shoppinglist_empty_description, 14);
        sViewsWithIds.put(R.id.shoppinglist_empty_add_products_button, 15);
        sViewsWithIds.put(R.id.shoppinglist_empty_background, 16);
        sViewsWithIds.put(R.id.shoppinglist_empty_group, 17);
        sViewsWithIds.put(R.id.shoppinglist_empty_suggestions_container, 18);
        sViewsWithIds.put(R.id.shoppinglist_empty_suggestions_title, 19);
        sViewsWithIds.put(R.id.shoppinglist_empty_suggestions_description, 20);
        sViewsWithIds.put(R.id.shoppinglist_empty_suggestions_background, 21);
        sViewsWithIds.put(R.id.shoppinglist_empty_suggestions_group, 22);
        sViewsWithIds.put(R.id.shoppinglist_title_tags_country, 23);
        sViewsWithIds.put(R.id.shoppinglist_button_tags_country, 24);
        sViewsWithIds.put(R.id.shoppinglist_title_empty_tags, 25);
        sViewsWithIds.put(R.id.shoppinglist_subtitle_empty_tags, 26);
        sViewsWithIds.put(R.id.shoppinglist_button_empty_tags, 27);
        sViewsWithIds.put(R.id.shoppinglist_empty_tags_group, 28);
    }

    public FragmentShoppinglistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 29 covers slot 0 for the root layout plus slots 1 to 28 from the table
        // above; a view whose id is absent from the table gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Kept private so the bindings array is produced only by the public constructor's mapBindings
     * call.
     */
    private FragmentShoppinglistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // bindings[0], the root, becomes shoppinglistLayout. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[4]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatButton) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[21]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.Group) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.Group) bindings[28]
                , (android.widget.TextView) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.view.View) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (android.widget.TextView) bindings[26]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]
        );
        // Clears any tag left on the root layout before setRootTag stores this binding's
        // association with the root view.
        this.shoppinglistLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first binding pass as soon as construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so it
        // sees their latest write.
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
        // 170 is the id of the viewModel variable
        if (170 == variableId) {
            // Casts without checking, so an object of another type throws ClassCastException; null
            // passes through and clears the view model.
            setViewModel((com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without touching the dirty flags or requesting a rebind, so no binding pass
     * follows this call.
     */
    public void setViewModel(@Nullable com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated, so a pass costs almost nothing.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
