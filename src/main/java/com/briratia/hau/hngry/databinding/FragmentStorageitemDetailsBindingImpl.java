/*
 * Binds the storage-item details layout. Two static tables tell mapBindings where each included
 * layout and each view with an id goes in a 63-slot array, and the private constructor passes
 * those slots to the superclass as typed fields. Six included child bindings are linked as
 * contained bindings, and their change notices arrive through onFieldChange, which sets one dirty
 * bit per child in mDirtyFlags. invalidateAll sets bit 0x40, which makes executeBindings push
 * fixed resource strings and flags into the children; every executeBindings pass then runs the
 * children's own pending bindings. mDirtyFlags is read and written under the instance lock.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.epoxy.EpoxyRecyclerViewBase;
import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.hngry.R;
import com.ortiz.touchview.TouchImageView;

public class FragmentStorageitemDetailsBindingImpl extends FragmentStorageitemDetailsBinding {

    /**
     * Included layouts that hang under the view at slot 1; it is sized 63 to match the bindings
     * array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        // The names, slots and layout ids line up by position, so entry k of each array describes
        // one include: it goes into slots 4 to 9. The two entries for the same edit-text-panel
        // layout get separate slots (6 and 7), so each becomes its own child binding.
        sIncludes.setIncludes(1, 
            new String[] {"component_freshmag_hint", "component_chip_panel", "component_edit_text_panel", "component_edit_text_panel", "component_picker_panel", "component_user_info_panel"},
            new int[] {4, 5, 6, 7, 8, 9},
            new int[] {R.layout.component_freshmag_hint, R.layout.component_chip_panel, R.layout.component_edit_text_panel, R.layout.component_edit_text_panel, R.layout.component_picker_panel, R.layout.component_user_info_panel});
        // Maps view ids to array slots. Slots 0 to 2 are missing because mapBindings finds those
        // views by their binding tags, and slots 4 to 9 belong to the includes above. Any new id'd
        // view needs a free slot below 63.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.becomeProButton, 3);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.photo, 11);
        sViewsWithIds.put(R.id.photoTouchInterceptor, 12);
        sViewsWithIds.put(R.id.productName, 13);
        sViewsWithIds.put(R.id.productIconPlaceholder, 14);
        sViewsWithIds.put(R.id.imagePlaceholder, 15);
        sViewsWithIds.put(R.id.toggleFullscreenButton, 16);
        sViewsWithIds.put(R.id.toggleFullscreenButtonIcon, 17);
        sViewsWithIds.put(R.id.productIcon, 18);
        sViewsWithIds.put(R.id.editImageButton, 19);
        sViewsWithIds.put(R.id.locationsBackground, 20);
        sViewsWithIds.put(R.id.locationsExclamationMark, 21);
        sViewsWithIds.put(R.id.locationsLabelUnselected, 22);
        sViewsWithIds.put(R.id.locationsLabelSelected, 23);
        sViewsWithIds.put(R.id.locationsLabelBarrier, 24);
        sViewsWithIds.put(R.id.locationInfo, 25);
        sViewsWithIds.put(R.id.subscriptionTeaserTitle, 26);
        sViewsWithIds.put(R.id.subscriptionTeaserDescription, 27);
        sViewsWithIds.put(R.id.lifespanSectionBackground, 28);
        sViewsWithIds.put(R.id.lifespanSectionLabel, 29);
        sViewsWithIds.put(R.id.expirationDatePanel, 30);
        sViewsWithIds.put(R.id.expirationDateLabel, 31);
        sViewsWithIds.put(R.id.expirationDateValue, 32);
        sViewsWithIds.put(R.id.expirationDateDisclosure, 33);
        sViewsWithIds.put(R.id.expirationDateLock, 34);
        sViewsWithIds.put(R.id.expirationDateKnownSubscriptionTeaser, 35);
        sViewsWithIds.put(R.id.expirationDateButton, 36);
        sViewsWithIds.put(R.id.expirationDateButtonIcon, 37);
        sViewsWithIds.put(R.id.expirationDateButtonLabel, 38);
        sViewsWithIds.put(R.id.expirationDateSubscriptionTeaser, 39);
        sViewsWithIds.put(R.id.expirationDateBarrier, 40);
        sViewsWithIds.put(R.id.removalPanel, 41);
        sViewsWithIds.put(R.id.removalLabel, 42);
        sViewsWithIds.put(R.id.removalValue, 43);
        sViewsWithIds.put(R.id.removalDescription, 44);
        sViewsWithIds.put(R.id.buttonDelete, 45);
        sViewsWithIds.put(R.id.badgeNormalPanel, 46);
        sViewsWithIds.put(R.id.badgeNormal, 47);
        sViewsWithIds.put(R.id.badgeNormalLabel, 48);
        sViewsWithIds.put(R.id.badgeNormalDummyView, 49);
        sViewsWithIds.put(R.id.badgeHighlightedPanel, 50);
        sViewsWithIds.put(R.id.badgeHighlighted, 51);
        sViewsWithIds.put(R.id.badgeHighlightedLabel, 52);
        sViewsWithIds.put(R.id.badgeHighlightedDummyView, 53);
        sViewsWithIds.put(R.id.disclaimer, 54);
        sViewsWithIds.put(R.id.barrierLocationInfo, 55);
        sViewsWithIds.put(R.id.barrierDeleteButton, 56);
        sViewsWithIds.put(R.id.barrierDisclaimer, 57);
        sViewsWithIds.put(R.id.guidelineCenter, 58);
        sViewsWithIds.put(R.id.guidelineBottom, 59);
        sViewsWithIds.put(R.id.backButton, 60);
        sViewsWithIds.put(R.id.backButtonIcon, 61);
        sViewsWithIds.put(R.id.progressBar, 62);
    }

    /**
     * mapBindings walks the view tree from root and fills an array of 63 slots, which must exceed
     * the highest index used here (62), with the tagged, included and id'd views.
     */
    public FragmentStorageitemDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentStorageitemDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of local observed fields, one per contained child, matching
        // localFieldId 0 to 5 in onFieldChange. Each cast must match the view type at that slot in
        // the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 6
            , (View) bindings[60]
            , (ImageView) bindings[61]
            , (ImageView) bindings[51]
            , (TextView) bindings[53]
            , (TextView) bindings[52]
            , (ConstraintLayout) bindings[50]
            , (ImageView) bindings[47]
            , (TextView) bindings[49]
            , (TextView) bindings[48]
            , (ConstraintLayout) bindings[46]
            , (Barrier) bindings[56]
            , (Barrier) bindings[57]
            , (Barrier) bindings[55]
            , (View) bindings[3]
            , (ComponentUserInfoPanelBinding) bindings[9]
            , (TextView) bindings[45]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[54]
            , (TextView) bindings[19]
            , (Barrier) bindings[40]
            , (ConstraintLayout) bindings[36]
            , (ImageView) bindings[37]
            , (AppCompatTextView) bindings[38]
            , (ImageView) bindings[33]
            , (TextView) bindings[35]
            , (TextView) bindings[31]
            , (ImageView) bindings[34]
            , (ConstraintLayout) bindings[30]
            , (TextView) bindings[39]
            , (TextView) bindings[32]
            , (ComponentFreshmagHintBinding) bindings[4]
            , (Guideline) bindings[59]
            , (Guideline) bindings[58]
            , (ImageView) bindings[15]
            , (ConstraintLayout) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (EpoxyRecyclerViewBase) bindings[25]
            , (ConstraintLayout) bindings[2]
            , (View) bindings[20]
            , (ImageView) bindings[21]
            , (Barrier) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (ComponentEditTextPanelBinding) bindings[6]
            , (TouchImageView) bindings[11]
            , (View) bindings[12]
            , (ImageView) bindings[18]
            , (ImageView) bindings[14]
            , (TextView) bindings[13]
            , (MinimumDurationLottieAnimationView) bindings[62]
            , (ComponentEditTextPanelBinding) bindings[7]
            , (TextView) bindings[44]
            , (TextView) bindings[42]
            , (ConstraintLayout) bindings[41]
            , (TextView) bindings[43]
            , (NestedScrollView) bindings[10]
            , (ComponentChipPanelBinding) bindings[5]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (View) bindings[16]
            , (ImageFilterView) bindings[17]
            , (ComponentPickerPanelBinding) bindings[8]
            , (ConstraintLayout) bindings[0]
            );
        // Links each included child to this binding, so that the child's changes are reported back
        // through onFieldChange.
        setContainedBinding(this.boughtPanel);
        // The views at slots 1, 2 and 0 are held in fields now, so their binding tags, which only
        // served to locate them, are cleared.
        this.details.setTag(null);
        setContainedBinding(this.freshMagHint);
        this.locationInfoSubscriptionTeaser.setTag(null);
        setContainedBinding(this.notePanel);
        setContainedBinding(this.quantityPanel);
        setContainedBinding(this.storeTagPanel);
        setContainedBinding(this.unitPanel);
        this.viewRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // pass of executeBindings.
        invalidateAll();
    }

    /**
     * Only bit 0x40 is set, which marks the one-time setup of titles and hints as pending. Each
     * child keeps its own dirty state, so each must also be invalidated here before requestRebind
     * schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        freshMagHint.invalidateAll();
        storeTagPanel.invalidateAll();
        notePanel.invalidateAll();
        quantityPanel.invalidateAll();
        unitPanel.invalidateAll();
        boughtPanel.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags or any child's flags are set. Children are checked
     * outside the lock, in a fixed order, and the check stops at the first pending one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (freshMagHint.hasPendingBindings()) {
            return true;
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
        if (boughtPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for every variableId and ignores the value, so no variable changes any bound
     * state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Each localFieldId selects the child whose bit is set, from 0 for storeTagPanel to 5 for
     * unitPanel, as in the flag mapping at the end. Any other id returns false, so no rebind
     * follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStoreTagPanel((ComponentChipPanelBinding) object, fieldId);
            case 1 :
                return onChangeNotePanel((ComponentEditTextPanelBinding) object, fieldId);
            case 2 :
                return onChangeQuantityPanel((ComponentEditTextPanelBinding) object, fieldId);
            case 3 :
                return onChangeBoughtPanel((ComponentUserInfoPanelBinding) object, fieldId);
            case 4 :
                return onChangeFreshMagHint((ComponentFreshmagHintBinding) object, fieldId);
            case 5 :
                return onChangeUnitPanel((ComponentPickerPanelBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole contained binding changed
    private boolean onChangeStoreTagPanel(ComponentChipPanelBinding StoreTagPanel, int fieldId) {
        // Returning true tells ViewDataBinding to request a rebind. Any other fieldId leaves the
        // flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the store-tag handler but sets bit 0x2, for the note panel.
     */
    private boolean onChangeNotePanel(ComponentEditTextPanelBinding NotePanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the store-tag handler but sets bit 0x4, for the quantity panel.
     */
    private boolean onChangeQuantityPanel(ComponentEditTextPanelBinding QuantityPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the store-tag handler but sets bit 0x8, for the bought panel.
     */
    private boolean onChangeBoughtPanel(ComponentUserInfoPanelBinding BoughtPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the store-tag handler but sets bit 0x10, for the freshMag hint.
     */
    private boolean onChangeFreshMagHint(ComponentFreshmagHintBinding FreshMagHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the store-tag handler but sets bit 0x20, for the unit panel.
     */
    private boolean onChangeUnitPanel(ComponentPickerPanelBinding UnitPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while binding
        // runs then sets a new bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit runs the setup of constant values. For example, a change in
        // the note panel gives dirtyFlags 0x2, and 0x2 & 0x40 is 0, so only the executeBindingsOn
        // calls below run.
        if ((dirtyFlags & 0x40L) != 0) {
            // Each string is read from the root's resources, so it follows the current locale and
            // configuration.
            this.boughtPanel.setTitle(getRoot().getResources().getString(R.string.product_detail_bought_title));
            this.notePanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_note_title));
            this.notePanel.setHint(getRoot().getResources().getString(R.string.shopping_list_item_note_hint));
            this.quantityPanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_quantity_title));
            this.quantityPanel.setHint(getRoot().getResources().getString(R.string.shopping_list_item_quantity_hint));
            this.quantityPanel.setIsTitleSingleLine(java.lang.Boolean.TRUE);
            this.quantityPanel.setIsDigits(java.lang.Boolean.TRUE);
            this.storeTagPanel.setTitle(getRoot().getResources().getString(R.string.product_detail_stores_title));
            this.storeTagPanel.setHint(getRoot().getResources().getString(R.string.product_detail_stores_hint));
            this.storeTagPanel.setOptionalSectionTitle(getRoot().getResources().getString(R.string.product_detail_stores_quick_assign));
            this.unitPanel.setTitle(getRoot().getResources().getString(R.string.shopping_list_item_quantity_units_title));
            this.unitPanel.setIsTitleSingleLine(java.lang.Boolean.TRUE);
        }
        // Runs on every pass whatever the flags are. It comes after the setters above, so new
        // titles and hints appear in this same pass.
        executeBindingsOn(freshMagHint);
        executeBindingsOn(storeTagPanel);
        executeBindingsOn(notePanel);
        executeBindingsOn(quantityPanel);
        executeBindingsOn(unitPanel);
        executeBindingsOn(boughtPanel);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x40. Only the
     * six child handlers and invalidateAll set bits, and only executeBindings clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): storeTagPanel
        flag 1 (0x2L): notePanel
        flag 2 (0x4L): quantityPanel
        flag 3 (0x8L): boughtPanel
        flag 4 (0x10L): freshMagHint
        flag 5 (0x20L): unitPanel
        flag 6 (0x40L): null
    flag mapping end*/
}
