/*
 * Binds a storage list item header: nineteen views are found once at construction, and nineteen
 * variables arrive through setters or through setVariable. Each setter other than setGroupKey
 * stores its value, sets one bit in mDirtyFlags and asks the base class for a rebind.
 * executeBindings later copies and clears those bits under the lock, turns nullable booleans and
 * integers into visibility constants, colors and resource ids, and updates only the views whose
 * mask meets the copied bits. Bit 19 marks a full invalidation and is part of every mask, so
 * invalidateAll refreshes each bound view.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class ListStorageItemHeaderBindingImpl extends ListStorageItemHeaderBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding tag are found by their id instead; this table gives each such id
     * its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 12 are filled from tagged views, so the id-located views take slots 13 to 18,
        // which the private constructor casts to the guidelines, the barrier and both dividers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.storage_item_guideline, 13);
        sViewsWithIds.put(R.id.storage_item_name_guideline, 14);
        sViewsWithIds.put(R.id.storage_item_note_barrier, 15);
        sViewsWithIds.put(R.id.storage_text_end, 16);
        sViewsWithIds.put(R.id.vertical_divider, 17);
        sViewsWithIds.put(R.id.divider, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The root container (slot 0) only takes the background color, while the inner container (slot
     * 1) takes the header click and long-click listeners.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root view once and fills a 19-slot array, indexed by tag or by the id
     * table, before the private constructor casts each slot.
     */
    public ListStorageItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Every cast must match the slot mapBindings used for that view; a wrong index would throw
     * ClassCastException or bind the wrong view of the same type.
     */
    private ListStorageItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[18]
            , (com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorView) bindings[6]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[7]
            , (com.briratia.hau.food.core.view.ChevronView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[4]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.view.View) bindings[17]
            );
        // Clears the tags mapBindings used to locate the tagged views; the id-located views in
        // slots 13 to 18 carry no such tag, so they are not touched here.
        this.buttonAddToShoppinglist.setTag(null);
        this.expirationIndicatorsView.setTag(null);
        this.expirationInfo.setTag(null);
        this.groupArrow.setTag(null);
        this.iconDetailsImage.setTag(null);
        this.lock.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productIcon.setTag(null);
        this.productName.setTag(null);
        this.productNote.setTag(null);
        this.selectedIcon.setTag(null);
        this.smartsortDebugInfo.setTag(null);
        // Links the binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind never sees an unassigned view.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with bit 19 alone; since each mask in executeBindings includes
     * 0x80000, the next pass updates every bound view no matter which setters ran before.
     */
    @Override
    public void invalidateAll() {
        // The lock keeps the write from racing with a setter's read-modify-write or with
        // executeBindings clearing the bits.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports whether any bit is set, including the full-invalidation bit; it stays true from a
     * setter call until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter; a value of the wrong type throws
     * ClassCastException from the cast, and an unknown id leaves every field unchanged and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setExpirationIndicators((java.util.List<com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType>) variable);
        }
        else if (12 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setArrowDirection((com.briratia.hau.food.core.view.ChevronView.Direction) variable);
        }
        else if (98 == variableId) {
            setItemLongClick((android.view.View.OnLongClickListener) variable);
        }
        else if (5 == variableId) {
            setAddItemToShoppingList((android.view.View.OnClickListener) variable);
        }
        else if (67 == variableId) {
            setIcon((com.briratia.hau.food.application.core.repository.ProductIcon) variable);
        }
        else if (6 == variableId) {
            setAddItemToShoppingListIcon((java.lang.Integer) variable);
        }
        else if (88 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setAddItemToShoppingListIconLocked((java.lang.Boolean) variable);
        }
        else if (109 == variableId) {
            setName((com.briratia.hau.food.application.core.repository.ProductName) variable);
        }
        else if (113 == variableId) {
            setNote((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setExpirationTextColor((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setArrowClicked((android.view.View.OnClickListener) variable);
        }
        else if (42 == variableId) {
            setExpiration((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setHeaderClicked((android.view.View.OnClickListener) variable);
        }
        else if (56 == variableId) {
            setHasProductImage((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setGroupKey((java.lang.String) variable);
        }
        else if (151 == variableId) {
            setSmartSortDebugInfo((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setIsSmartSortDebugInfoVisible((java.lang.Boolean) variable);
        }
        else {
            // Lets the caller see that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setter pattern shared by the others: store the value, set its own bit, notify listeners
     * using the same id that setVariable matches, then ask for a rebind; the new value reaches the
     * view only when executeBindings runs.
     */
    public void setExpirationIndicators(@Nullable java.util.List<com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType> ExpirationIndicators) {
        this.mExpirationIndicators = ExpirationIndicators;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects the background step; a null color unboxes to 0, which gives a fully
     * transparent background.
     */
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setArrowDirection(@Nullable com.briratia.hau.food.core.view.ChevronView.Direction ArrowDirection) {
        this.mArrowDirection = ArrowDirection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x8 updates only the long-click listener on the inner container; a null listener is
     * passed straight through to it.
     */
    public void setItemLongClick(@Nullable android.view.View.OnLongClickListener ItemLongClick) {
        this.mItemLongClick = ItemLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setAddItemToShoppingList(@Nullable android.view.View.OnClickListener AddItemToShoppingList) {
        this.mAddItemToShoppingList = AddItemToShoppingList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x20 sends the icon to the productIcon adapter on the next pass.
     */
    public void setIcon(@Nullable com.briratia.hau.food.application.core.repository.ProductIcon Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x40 feeds setImageResource on the add-to-shopping-list button; null becomes resource id
     * 0.
     */
    public void setAddItemToShoppingListIcon(@Nullable java.lang.Integer AddItemToShoppingListIcon) {
        this.mAddItemToShoppingListIcon = AddItemToShoppingListIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives selectedIcon visibility; for example true gives VISIBLE, while false or null
     * gives INVISIBLE, so the icon still keeps its space in the layout.
     */
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the lock icon; unlike selectedIcon, false or null makes it GONE, so it
     * takes no space.
     */
    public void setAddItemToShoppingListIconLocked(@Nullable java.lang.Boolean AddItemToShoppingListIconLocked) {
        this.mAddItemToShoppingListIconLocked = AddItemToShoppingListIconLocked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setName(@Nullable com.briratia.hau.food.application.core.repository.ProductName Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x400 updates only the productNote text.
     */
    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Bit 0x800 sets the expiration text color; null unboxes to 0, a fully transparent color.
     */
    public void setExpirationTextColor(@Nullable java.lang.Integer ExpirationTextColor) {
        this.mExpirationTextColor = ExpirationTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setArrowClicked(@Nullable android.view.View.OnClickListener ArrowClicked) {
        this.mArrowClicked = ArrowClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 updates both the expiration text and its visibility, because the visibility
     * depends on whether the value is null.
     */
    public void setExpiration(@Nullable java.lang.String Expiration) {
        this.mExpiration = Expiration;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setHeaderClicked(@Nullable android.view.View.OnClickListener HeaderClicked) {
        this.mHeaderClicked = HeaderClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives iconDetailsImage visibility: true gives VISIBLE, and false or null gives
     * GONE.
     */
    public void setHasProductImage(@Nullable java.lang.Boolean HasProductImage) {
        this.mHasProductImage = HasProductImage;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Only stores the value: it sets no dirty bit and sends no notification, and executeBindings
     * never reads mGroupKey, so no view changes when it is called.
     */
    public void setGroupKey(@Nullable java.lang.String GroupKey) {
        this.mGroupKey = GroupKey;
    }
    /**
     * Bit 0x20000 refreshes the debug text only; its visibility comes from the separate flag set
     * by the next setter.
     */
    public void setSmartSortDebugInfo(@Nullable java.lang.String SmartSortDebugInfo) {
        this.mSmartSortDebugInfo = SmartSortDebugInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 makes the debug text VISIBLE when true and GONE when false or null.
     */
    public void setIsSmartSortDebugInfoVisible(@Nullable java.lang.Boolean IsSmartSortDebugInfoVisible) {
        this.mIsSmartSortDebugInfoVisible = IsSmartSortDebugInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * The binding observes no fields (the local field count passed up is 0), so no field change
     * ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when the base class performs a scheduled rebind: it takes a snapshot of the dirty bits,
     * computes the values derived from those bits, then touches only the views whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs while views are being
        // updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every step in this pass uses the same value
        // even if a setter replaces the field meanwhile.
        java.util.List<com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType> expirationIndicators = mExpirationIndicators;
        java.lang.Integer backgroundColor = mBackgroundColor;
        com.briratia.hau.food.core.view.ChevronView.Direction arrowDirection = mArrowDirection;
        android.view.View.OnLongClickListener itemLongClick = mItemLongClick;
        android.view.View.OnClickListener addItemToShoppingList = mAddItemToShoppingList;
        com.briratia.hau.food.application.core.repository.ProductIcon icon = mIcon;
        java.lang.Integer addItemToShoppingListIcon = mAddItemToShoppingListIcon;
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.Boolean addItemToShoppingListIconLocked = mAddItemToShoppingListIconLocked;
        com.briratia.hau.food.application.core.repository.ProductName name = mName;
        java.lang.String note = mNote;
        java.lang.Integer expirationTextColor = mExpirationTextColor;
        android.view.View.OnClickListener arrowClicked = mArrowClicked;
        java.lang.String expiration = mExpiration;
        android.view.View.OnClickListener headerClicked = mHeaderClicked;
        java.lang.Boolean hasProductImage = mHasProductImage;
        java.lang.String smartSortDebugInfo = mSmartSortDebugInfo;
        java.lang.Boolean isSmartSortDebugInfoVisible = mIsSmartSortDebugInfoVisible;
        // safeUnbox(addItemToShoppingListIcon)
        int addItemToShoppingListIconInt = 0;
        // safeUnbox(isSelected)
        boolean isSelectedBoolean = false;
        // safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
        int isSelectedViewVISIBLEViewINVISIBLE = 0;
        // safeUnbox(addItemToShoppingListIconLocked)
        boolean addItemToShoppingListIconLockedBoolean = false;
        // safeUnbox(addItemToShoppingListIconLocked) ? View.VISIBLE : View.GONE
        int addItemToShoppingListIconLockedViewVISIBLEViewGONE = 0;
        // safeUnbox(expirationTextColor)
        int expirationTextColorInt = 0;
        // expiration != null
        boolean expirationJavaLangObjectNull = false;
        // expiration != null ? View.VISIBLE : View.INVISIBLE
        int expirationJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        // safeUnbox(hasProductImage)
        boolean hasProductImageBoolean = false;
        // safeUnbox(hasProductImage) ? View.VISIBLE : View.GONE
        int hasProductImageViewVISIBLEViewGONE = 0;
        // safeUnbox(isSmartSortDebugInfoVisible)
        boolean isSmartSortDebugInfoVisibleBoolean = false;
        // safeUnbox(isSmartSortDebugInfoVisible) ? View.VISIBLE : View.GONE
        int isSmartSortDebugInfoVisibleViewVISIBLEViewGONE = 0;

        // For example, after setAddItemToShoppingListIcon alone dirtyFlags is 0x40, and 0x40 &
        // 0x80040 is nonzero, so the icon id is unboxed here and applied further down.
        if ((dirtyFlags & 0x80040L) != 0) {
                // read safeUnbox(addItemToShoppingListIcon)
                addItemToShoppingListIconInt = androidx.databinding.ViewDataBinding.safeUnbox(addItemToShoppingListIcon);
        }
        // safeUnbox turns a null Boolean into false, so an unset isSelected hides the icon rather
        // than throwing.
        if ((dirtyFlags & 0x80080L) != 0) {
                // read safeUnbox(isSelected)
                isSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x80080L) != 0) {
                if(isSelectedBoolean) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
                isSelectedViewVISIBLEViewINVISIBLE = ((isSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // The lock icon uses GONE rather than INVISIBLE, so when it is hidden the layout closes up
        // the space it would take.
        if ((dirtyFlags & 0x80100L) != 0) {
                // read safeUnbox(addItemToShoppingListIconLocked)
                addItemToShoppingListIconLockedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(addItemToShoppingListIconLocked);
            if((dirtyFlags & 0x80100L) != 0) {
                if(addItemToShoppingListIconLockedBoolean) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read safeUnbox(addItemToShoppingListIconLocked) ? View.VISIBLE : View.GONE
                addItemToShoppingListIconLockedViewVISIBLEViewGONE = ((addItemToShoppingListIconLockedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Unboxed only when the color or full invalidation is pending; otherwise the 0 default is
        // never used, because the text-color step below checks the same mask.
        if ((dirtyFlags & 0x80800L) != 0) {
                // read safeUnbox(expirationTextColor)
                expirationTextColorInt = androidx.databinding.ViewDataBinding.safeUnbox(expirationTextColor);
        }
        // No unboxing is needed here: visibility comes from a null check, and INVISIBLE keeps the
        // expiration slot's space when there is no text.
        if ((dirtyFlags & 0x82000L) != 0) {

                // read expiration != null
                expirationJavaLangObjectNull = (expiration) != (null);
            if((dirtyFlags & 0x82000L) != 0) {
                if(expirationJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                // read expiration != null ? View.VISIBLE : View.INVISIBLE
                expirationJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((expirationJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Same mask as the iconDetailsImage step below, so the computed visibility is applied in
        // the same pass.
        if ((dirtyFlags & 0x88000L) != 0) {
                // read safeUnbox(hasProductImage)
                hasProductImageBoolean = androidx.databinding.ViewDataBinding.safeUnbox(hasProductImage);
            if((dirtyFlags & 0x88000L) != 0) {
                if(hasProductImageBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read safeUnbox(hasProductImage) ? View.VISIBLE : View.GONE
                hasProductImageViewVISIBLEViewGONE = ((hasProductImageBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc0000 is bit 19 (full invalidation) plus bit 18 (the visibility flag).
        if ((dirtyFlags & 0xc0000L) != 0) {
                // read safeUnbox(isSmartSortDebugInfoVisible)
                isSmartSortDebugInfoVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSmartSortDebugInfoVisible);
            if((dirtyFlags & 0xc0000L) != 0) {
                if(isSmartSortDebugInfoVisibleBoolean) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


                // read safeUnbox(isSmartSortDebugInfoVisible) ? View.VISIBLE : View.GONE
                isSmartSortDebugInfoVisibleViewVISIBLEViewGONE = ((isSmartSortDebugInfoVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // View updates start here; each step repeats the mask of its computation above, so a view
        // changes only when one of its inputs, or a full invalidation, is pending.
        if ((dirtyFlags & 0x80010L) != 0) {

            this.buttonAddToShoppinglist.setOnClickListener(addItemToShoppingList);
        }
        if ((dirtyFlags & 0x80040L) != 0) {

            // Applies the unboxed resource id through the shared image adapter; a null variable
            // arrives as 0.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setImageResource(this.buttonAddToShoppinglist, addItemToShoppingListIconInt);
        }
        if ((dirtyFlags & 0x80001L) != 0) {

            // The indicator list goes to the view's own adapter as is, including null.
            com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorViewKt.setExpirationIndicators(this.expirationIndicatorsView, expirationIndicators);
        }
        if ((dirtyFlags & 0x82000L) != 0) {

            // Text and visibility share one mask, so a null expiration clears the text and hides
            // the view in the same step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationInfo, expiration);
            this.expirationInfo.setVisibility(expirationJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x80800L) != 0) {

            // The color has its own bit, so changing only the color leaves the text untouched.
            this.expirationInfo.setTextColor(expirationTextColorInt);
        }
        if ((dirtyFlags & 0x81000L) != 0) {

            // Click listener on the arrow only; header clicks go to the inner container.
            this.groupArrow.setOnClickListener(arrowClicked);
        }
        if ((dirtyFlags & 0x80004L) != 0) {

            // The arrow direction goes through its adapter and is not applied to the view
            // directly.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.arrowDirection(this.groupArrow, arrowDirection);
        }
        if ((dirtyFlags & 0x88000L) != 0) {

            this.iconDetailsImage.setVisibility(hasProductImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80100L) != 0) {

            this.lock.setVisibility(addItemToShoppingListIconLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80002L) != 0) {

            // The color is converted to a drawable before it is set as the background; for example
            // a null color unboxes to 0 and becomes a transparent drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor)));
        }
        if ((dirtyFlags & 0x84000L) != 0) {

            // Header click and long click both sit on the inner container, each with its own bit,
            // so either can change without resetting the other.
            this.mboundView1.setOnClickListener(headerClicked);
        }
        if ((dirtyFlags & 0x80008L) != 0) {

            this.mboundView1.setOnLongClickListener(itemLongClick);
        }
        if ((dirtyFlags & 0x80020L) != 0) {

            // The icon object goes to the product icon adapter.
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.productIcon, icon);
        }
        if ((dirtyFlags & 0x80200L) != 0) {

            // The name object goes to the product name adapter.
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.productName, name);
        }
        if ((dirtyFlags & 0x80400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNote, note);
        }
        if ((dirtyFlags & 0x80080L) != 0) {

            this.selectedIcon.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
        }
        // Mask 0xa0000 is bit 19 plus bit 17, so the debug text refreshes on a full invalidation
        // or a new debug string.
        if ((dirtyFlags & 0xa0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartsortDebugInfo, smartSortDebugInfo);
        }
        // Visibility is applied apart from the text, so the text stays in place while the flag
        // hides or shows it.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.smartsortDebugInfo.setVisibility(isSmartSortDebugInfoVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): expirationIndicators
        flag 1 (0x2L): backgroundColor
        flag 2 (0x4L): arrowDirection
        flag 3 (0x8L): itemLongClick
        flag 4 (0x10L): addItemToShoppingList
        flag 5 (0x20L): icon
        flag 6 (0x40L): addItemToShoppingListIcon
        flag 7 (0x80L): isSelected
        flag 8 (0x100L): addItemToShoppingListIconLocked
        flag 9 (0x200L): name
        flag 10 (0x400L): note
        flag 11 (0x800L): expirationTextColor
        flag 12 (0x1000L): arrowClicked
        flag 13 (0x2000L): expiration
        flag 14 (0x4000L): headerClicked
        flag 15 (0x8000L): hasProductImage
        flag 17 (0x20000L): smartSortDebugInfo
        flag 18 (0x40000L): isSmartSortDebugInfoVisible
        flag 19 (0x80000L): invalidate all
        flag 20 (0x100000L): expiration != null ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): expiration != null ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): safeUnbox(isSmartSortDebugInfoVisible) ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): safeUnbox(isSmartSortDebugInfoVisible) ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): safeUnbox(hasProductImage) ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): safeUnbox(hasProductImage) ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
        flag 27 (0x8000000L): safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
        flag 28 (0x10000000L): safeUnbox(addItemToShoppingListIconLocked) ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): safeUnbox(addItemToShoppingListIconLocked) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
