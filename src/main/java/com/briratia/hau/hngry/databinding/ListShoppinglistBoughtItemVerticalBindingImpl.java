/*
 * Binds one bought shopping-list row in its vertical form from five inputs: selection flag, list
 * item, click listener, long-click listener and background color. Each setter stores its value,
 * flags a bit in mDirtyFlags and requests a rebind; setVariable routes numeric ids to those
 * setters. executeBindings takes and clears the flags under the instance lock and touches only the
 * views whose inputs changed. Construction maps nine views, passes them to
 * ListShoppinglistBoughtItemVerticalBinding and calls invalidateAll, so the first pass updates
 * everything.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.briratia.hau.hngry.R;

public class ListShoppinglistBoughtItemVerticalBindingImpl extends ListShoppinglistBoughtItemVerticalBinding {

    /**
     * The layout includes no other binding layouts, so there is no include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns unbound views with ids to slots 6, 7 and 8 of the bindings array; slots 0 to 5 hold
     * the views with binding expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boughtlist_item_name_guideline, 6);
        sViewsWithIds.put(R.id.boughtlist_text_end, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public ListShoppinglistBoughtItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array mapBindings fills from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListShoppinglistBoughtItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass's alphabetical parameter order, not slot order: slot 3
        // (name) comes second, slot 2 (selected icon) comes last. The 0 means no observed local
        // fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        // Removes the tags from the six bound views once mapping has found them.
        this.boughtlistItemContainer.setTag(null);
        this.boughtlistItemName.setTag(null);
        this.boughtlistItemNote.setTag(null);
        this.boughtlistItemPicture.setTag(null);
        this.boughtlistItemQuantity.setTag(null);
        this.selectedIcon.setTag(null);
        // Links the binding to root so it can be retrieved from the view.
        setRootTag(root);
        // Schedules a full first pass by setting only 0x20.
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
        boolean variableSet = true;
        if (88 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (97 == variableId) {
            setItem((com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem) variable);
        }
        else if (130 == variableId) {
            setOnLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (12 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (120 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1. The field is written before the locked flag update, so the pass that follows
     * sees the new value.
     */
    public void setIsSelected(java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; null clears the item views.
     */
    public void setItem(com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4.
     */
    public void setOnLongClickListener(android.view.View.OnLongClickListener OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8.
     */
    public void setBackgroundColor(java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10.
     */
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags atomically means a setter racing this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once so later steps agree on the values.
        java.lang.Boolean isSelected = mIsSelected;
        com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem item = mItem;
        android.view.View.OnLongClickListener onLongClickListener = mOnLongClickListener;
        java.lang.Integer backgroundColor = mBackgroundColor;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // read isSelected
        boolean isSelected1 = false;
        // read isSelected ? View.VISIBLE : View.INVISIBLE
        int isSelectedViewVISIBLEViewINVISIBLE = 0;

        // A null flag unboxes to false, giving INVISIBLE, which hides the icon but keeps its
        // space.
        if ((dirtyFlags & 0x21L) != 0) {

                // read isSelected
                isSelected1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                if((dirtyFlags & 0x21L) != 0) {
                    if(isSelected1) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read isSelected ? View.VISIBLE : View.INVISIBLE
                isSelectedViewVISIBLEViewINVISIBLE = ((isSelected1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // read item.productName
        com.briratia.hau.food.application.core.repository.ProductName itemProductName = null;
        // read item.quantity
        double itemQuantity = 0;
        // read item.quantityUnit
        com.briratia.hau.food.feature.products.QuantityUnit itemQuantityUnit = null;
        // read (item.quantity > 0) ? View.VISIBLE : View.GONE
        int itemQuantityGtZeroViewVISIBLEViewGONE = 0;
        // read !android.text.TextUtils.isEmpty(item.note)
        boolean noteIsEmptyItemNote = false;
        // read android.text.TextUtils.isEmpty(item.note)
        boolean noteIsEmpty = false;
        // read item.productIcon
        com.briratia.hau.food.application.core.repository.ProductIcon itemProductIcon = null;
        // read item.note
        java.lang.String itemNote = null;
        // read !android.text.TextUtils.isEmpty(item.note) ? View.VISIBLE : View.GONE
        int noteIsEmptyItemNoteViewVISIBLEViewGONE = 0;

        // If the item is null, quantity stays 0 and the quantity view is GONE; the note is null,
        // so TextUtils.isEmpty is true and the note view is GONE. Example: note "2 packs" shows
        // the note view.
        if ((dirtyFlags & 0x22L) != 0) {


                if (item != null) {
                    // read item.quantity
                    itemQuantity = item.getQuantity();
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.quantityUnit
                    itemQuantityUnit = item.getQuantityUnit();
                    // read item.productIcon
                    itemProductIcon = item.getProductIcon();
                    // read item.note
                    itemNote = item.getNote();
                }
                // read (item.quantity > 0) ? View.VISIBLE : View.GONE
                itemQuantityGtZeroViewVISIBLEViewGONE = (itemQuantity > 0) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read android.text.TextUtils.isEmpty(item.note)
                noteIsEmpty = android.text.TextUtils.isEmpty(itemNote);
            if((dirtyFlags & 0x22L) != 0) {
                if(itemQuantity > 0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read !android.text.TextUtils.isEmpty(item.note)
            noteIsEmptyItemNote = !noteIsEmpty;
            if((dirtyFlags & 0x22L) != 0) {
                if(noteIsEmptyItemNote) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }


                // read !android.text.TextUtils.isEmpty(item.note) ? View.VISIBLE : View.GONE
                noteIsEmptyItemNoteViewVISIBLEViewGONE = (noteIsEmptyItemNote) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // read context
        android.content.Context context = null;
        // read item.quantityUnit.getShortOrLongPluralsString(context, item.quantity)
        java.lang.String itemQuantityUnitGetShortOrLongPluralsStringContextItemQuantity = null;

        // The unit's plural string needs a Context taken from the root. It is only computed for a
        // non-null unit, and is otherwise passed to setQuantityText as null.
        if ((dirtyFlags & 0x22L) != 0) {

                // read context
                context = this.getRoot().getContext();

            if (itemQuantityUnit != null) {
                // read item.quantityUnit.getShortOrLongPluralsString(context, item.quantity)
                itemQuantityUnitGetShortOrLongPluralsStringContextItemQuantity = itemQuantityUnit.getShortOrLongPluralsString(context, itemQuantity);
            }
        }
        // read Converters.convertColorToDrawable(backgroundColor)
        android.graphics.drawable.Drawable selectedItemBackground = null;

        // A null color becomes 0 after safeUnbox and ends up as a transparent ColorDrawable.
        if ((dirtyFlags & 0x28L) != 0) {



                // read Converters.convertColorToDrawable(backgroundColor)
                selectedItemBackground = androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.boughtlistItemContainer, selectedItemBackground);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.boughtlistItemContainer.setOnClickListener(onClickListener);
        }
        // A null long-click listener removes the current handler.
        if ((dirtyFlags & 0x24L) != 0) {

            this.boughtlistItemContainer.setOnLongClickListener(onLongClickListener);
        }
        // Item-driven text, icon and visibility updates all share the item mask.
        if ((dirtyFlags & 0x22L) != 0) {

            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.boughtlistItemName, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.boughtlistItemNote, itemNote);
            this.boughtlistItemNote.setVisibility(noteIsEmptyItemNoteViewVISIBLEViewGONE);
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.boughtlistItemPicture, itemProductIcon);
            this.boughtlistItemQuantity.setVisibility(itemQuantityGtZeroViewVISIBLEViewGONE);
            com.briratia.hau.food.feature.shoppinglist.databinding.BindingAdaptersKt.setQuantityText(this.boughtlistItemQuantity, itemQuantity, itemQuantityUnitGetShortOrLongPluralsStringContextItemQuantity);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The name is struck through with the constant true, but only on a full refresh
            // (0x20).
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.strikeThrough(this.boughtlistItemName, true);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Toggles between VISIBLE and INVISIBLE per the selection flag.
            this.selectedIcon.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
