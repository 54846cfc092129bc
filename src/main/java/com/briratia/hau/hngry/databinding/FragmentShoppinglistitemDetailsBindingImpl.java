/*
 * Binds the shopping-list item details layout: one root ConstraintLayout, a details container that
 * hosts seven included panel layouts, and sixteen other views located by ID. The public
 * constructor has the library walk the inflated tree into a 25-slot array, and the private
 * constructor casts each slot into a field of the superclass. Each nested panel is linked as a
 * contained binding, so a change in any panel sets one bit in mDirtyFlags and schedules
 * executeBindings. That method writes fixed titles, hints and switches into the panels only when
 * bit 0x80 is set, which invalidateAll sets, and on every pass it then runs each panel's own
 * bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentShoppinglistitemDetailsBindingImpl extends FragmentShoppinglistitemDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 25 slots are the indices this class uses: 0 is the root, 1 is the details container,
        // 2 to 8 are the included panels and 9 to 24 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // Includes hang under the view in slot 1; the three parallel arrays pair each layout name
        // with a slot and a layout resource by position, so the user info panel goes to slot 7 and
        // the hint to slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"component_chip_panel", "component_edit_text_panel", "component_edit_text_panel", "component_picker_panel", "component_picker_panel", "component_user_info_panel", "component_freshmag_hint"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {com.briratia.hau.hngry.R.layout.component_chip_panel, com.briratia.hau.hngry.R.layout.component_edit_text_panel, com.briratia.hau.hngry.R.layout.component_edit_text_panel, com.briratia.hau.hngry.R.layout.component_picker_panel, com.briratia.hau.hngry.R.layout.component_picker_panel, com.briratia.hau.hngry.R.layout.component_user_info_panel, com.briratia.hau.hngry.R.layout.component_freshmag_hint});
        // Maps view IDs to the slots from 9 upward, so mapBindings can place views that take no
        // part in any expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.scrollView, 9);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.photo, 10);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.photoTouchInterceptor, 11);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.productName, 12);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.productIconPlaceholder, 13);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.imagePlaceholder, 14);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.toggleFullscreenButton, 15);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.toggleFullscreenButtonIcon, 16);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.productIcon, 17);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.editImageButton, 18);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.buttonDelete, 19);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineCenter, 20);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineBottom, 21);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.content, 22);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.backButton, 23);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.backButtonIcon, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentShoppinglistitemDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must get the same count and tables as the static block, or the index casts
        // in the private constructor point at the wrong objects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentShoppinglistitemDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable fields and must match the cases 0 to 6 in
        // onFieldChange. Slot 1 becomes details and slot 0 becomes mboundView0, the two
        // ConstraintLayouts.
        super(bindingComponent, root, 7
            , (com.briratia.hau.hngry.databinding.ComponentUserInfoPanelBinding) bindings[7]
            , (android.view.View) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (com.briratia.hau.hngry.databinding.ComponentPickerPanelBinding) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.briratia.hau.hngry.databinding.ComponentFreshmagHintBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (com.briratia.hau.hngry.databinding.ComponentEditTextPanelBinding) bindings[3]
            , (com.ortiz.touchview.TouchImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.briratia.hau.hngry.databinding.ComponentEditTextPanelBinding) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.briratia.hau.hngry.databinding.ComponentChipPanelBinding) bindings[2]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[16]
            , (com.briratia.hau.hngry.databinding.ComponentPickerPanelBinding) bindings[5]
            );
        // Registering a panel as contained lets its own rebind requests reach this binding instead
        // of running on their own.
        setContainedBinding(this.addedPanel);
        setContainedBinding(this.categoryPanel);
        // mapBindings finds views through their binding tags; clearing the tag on details and on
        // the root stops the tree from being processed again.
        this.details.setTag(null);
        setContainedBinding(this.freshMagHint);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.notePanel);
        setContainedBinding(this.quantityPanel);
        setContainedBinding(this.storeTagPanel);
        setContainedBinding(this.unitPanel);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x80 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending panel bits are dropped; the panels are
                // invalidated on their own just below.
                mDirtyFlags = 0x80L;
        }
        // The panels hold their own dirty state, so each must be invalidated separately for its
        // own bindings to run again.
        storeTagPanel.invalidateAll();
        notePanel.invalidateAll();
        quantityPanel.invalidateAll();
        unitPanel.invalidateAll();
        categoryPanel.invalidateAll();
        addedPanel.invalidateAll();
        freshMagHint.invalidateAll();
        // Schedules executeBindings; it does not bind on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads this binding's flags under the lock first, then asks the panels in turn and stops
        // at the first one that has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (storeTagPanel.hasPendingBindings()) {
            return true;
        }
        if (notePanel.hasPendingBindings()) {
            return true;
        }
        if (quantityPanel.hasPendingBindings()) {
            return true;
        }
        if (unitPanel.hasPendingBindings()) {
            return true;
        }
        if (categoryPanel.hasPendingBindings()) {
            return true;
        }
        if (addedPanel.hasPendingBindings()) {
            return true;
        }
        if (freshMagHint.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * The class stores no variables, so the id and value are ignored and true is returned for any
     * id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to one panel and its dirty bit, so storeTagPanel is id 0 with
        // bit 0x1 and quantityPanel is id 6 with bit 0x40; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreTagPanel((com.briratia.hau.hngry.databinding.ComponentChipPanelBinding) object, fieldId);
            case 1 :
                return onChangeFreshMagHint((com.briratia.hau.hngry.databinding.ComponentFreshmagHintBinding) object, fieldId);
            case 2 :
                return onChangeCategoryPanel((com.briratia.hau.hngry.databinding.ComponentPickerPanelBinding) object, fieldId);
            case 3 :
                return onChangeNotePanel((com.briratia.hau.hngry.databinding.ComponentEditTextPanelBinding) object, fieldId);
            case 4 :
                return onChangeUnitPanel((com.briratia.hau.hngry.databinding.ComponentPickerPanelBinding) object, fieldId);
            case 5 :
                return onChangeAddedPanel((com.briratia.hau.hngry.databinding.ComponentUserInfoPanelBinding) object, fieldId);
            case 6 :
                return onChangeQuantityPanel((com.briratia.hau.hngry.databinding.ComponentEditTextPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreTagPanel(com.briratia.hau.hngry.databinding.ComponentChipPanelBinding StoreTagPanel, int fieldId) {
        // Only fieldId 0, the library's id for the whole object, marks a bit; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotePanel(com.briratia.hau.hngry.databinding.ComponentEditTextPanelBinding NotePanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuantityPanel(com.briratia.hau.hngry.databinding.ComponentEditTextPanelBinding QuantityPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitPanel(com.briratia.hau.hngry.databinding.ComponentPickerPanelBinding UnitPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategoryPanel(com.briratia.hau.hngry.databinding.ComponentPickerPanelBinding CategoryPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddedPanel(com.briratia.hau.hngry.databinding.ComponentUserInfoPanelBinding AddedPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreshMagHint(com.briratia.hau.hngry.databinding.ComponentFreshmagHintBinding FreshMagHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x80 writes the fixed texts. For example, a note panel change alone leaves 0x8,
        // and 0x8 & 0x80 is 0, so the titles are skipped while the panels still rebind below.
        if((dirtyFlags & 0x80L) != 0) {
                    // Each string is read from the root view's resources when the pass runs, so it
                    // follows the current configuration.
                    this.addedPanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_added_title));
                this.addedPanel.setIsSingleLine(((boolean) true));
                this.categoryPanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_category_title));
                this.categoryPanel.setHasIcon(((boolean) true));
                this.notePanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_note_title));
                this.notePanel.setHint(getRoot().getResources().getString(R.string.shopping_list_item_note_hint));
                this.quantityPanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_quantity_title));
                this.quantityPanel.setHint(getRoot().getResources().getString(R.string.shopping_list_item_quantity_hint));
                this.quantityPanel.setIsTitleSingleLine(((boolean) true));
                this.quantityPanel.setIsDigits(((boolean) true));
                this.storeTagPanel.setTitle(getRoot().getResources().getString(R.string.product_detail_stores_title));
                this.storeTagPanel.setHint(getRoot().getResources().getString(R.string.product_detail_stores_hint));
                this.storeTagPanel.setOptionalSectionTitle(getRoot().getResources().getString(R.string.product_detail_stores_quick_assign));
                this.unitPanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_quantity_units_title));
                this.unitPanel.setIsTitleSingleLine(((boolean) true));
        }
        // Runs each panel's pending bindings in a fixed order on every pass, including passes
        // where only one panel's bit was set.
        executeBindingsOn(storeTagPanel);
        executeBindingsOn(notePanel);
        executeBindingsOn(quantityPanel);
        executeBindingsOn(unitPanel);
        executeBindingsOn(categoryPanel);
        executeBindingsOn(addedPanel);
        executeBindingsOn(freshMagHint);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeTagPanel
        flag 1 (0x2L): freshMagHint
        flag 2 (0x4L): categoryPanel
        flag 3 (0x8L): notePanel
        flag 4 (0x10L): unitPanel
        flag 5 (0x20L): addedPanel
        flag 6 (0x40L): quantityPanel
        flag 7 (0x80L): null
    flag mapping end*/
}
