/*
 * Binds the vertical shopping-list row to the same six variables as the horizontal row, using the
 * same bit per variable. Setters record a bit and request a rebind, and executeBindings applies
 * only what those bits mark. The layout has no barriers, so the bindings array has 12 slots
 * instead of 14. The constructor fills the superclass's view fields from that array and ends with
 * invalidateAll, so the first pass fills every view.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListShoppinglistItemVerticalBindingImpl extends ListShoppinglistItemVerticalBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 11 are the views found by resource id (three guidelines and the divider). Slots 0
     * to 7 are the bound views, located by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shoppinglist_item_guideline, 8);
        sViewsWithIds.put(R.id.shoppinglist_item_name_guideline, 9);
        sViewsWithIds.put(R.id.shoppinglist_text_end, 10);
        sViewsWithIds.put(R.id.divider, 11);
    }

    public ListShoppinglistItemVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: 8 tagged slots plus the 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListShoppinglistItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the superclass constructor expects, in its parameter order.
        // The local field count is 0 because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Removes the lookup tags from the eight bound views after they have been resolved.
        this.buttonDetailsDisclosure.setTag(null);
        this.iconDetailsImage.setTag(null);
        this.selectedIcon.setTag(null);
        this.shoppinglistItemContainer.setTag(null);
        this.shoppinglistItemName.setTag(null);
        this.shoppinglistItemNote.setTag(null);
        this.shoppinglistItemPicture.setTag(null);
        this.shoppinglistItemQuantity.setTag(null);
        // Associates the root view with this binding object.
        setRootTag(root);
        // The first pass must write every view, so the constructor invalidates everything at the
        // end.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x40, dropping any single-variable bits, because 0x40 alone
     * satisfies every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit remains, up to the moment executeBindings zeroes the
     * flags.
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
     * Dispatches by variable id to the matching setter. Unknown ids return false and change
     * nothing, and a value of the wrong type fails at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (88 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (141 == variableId) {
            setPresentDetailsListener((android.view.View.OnClickListener) variable);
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
     * Each of the six setters writes its field before setting its bit (0x1 for the selection flag,
     * up to 0x20 for the tap listener), so a pass triggered by the bit always sees the new value.
     * It then notifies observers of the variable id and asks for a rebind.
     */
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setPresentDetailsListener(@Nullable android.view.View.OnClickListener PresentDetailsListener) {
        this.mPresentDetailsListener = PresentDetailsListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setItem(@Nullable com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    public void setOnLongClickListener(@Nullable android.view.View.OnLongClickListener OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so field change callbacks never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock keeps a concurrent setter's bit from being
        // wiped out by this pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values are snapshotted into locals, so a setter running mid-pass cannot change what
        // this pass writes.
        java.lang.Boolean isSelected = mIsSelected;
        android.view.View.OnClickListener presentDetailsListener = mPresentDetailsListener;
        com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem item = mItem;
        android.view.View.OnLongClickListener onLongClickListener = mOnLongClickListener;
        int selectedIconVisibilityInt = 0;
        int quantityVisibilityInt = 0;
        boolean hasProductImage = false;
        double quantity = 0;
        java.lang.String itemNoteGetNote = null;
        com.briratia.hau.food.application.core.repository.ProductName itemProductName = null;
        java.lang.Integer backgroundColor = mBackgroundColor;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        int noteVisibilityInt = 0;
        int iconDetailsVisibilityInt = 0;
        java.lang.String setQuantityTextQuantityUnitJavaLangString = null;
        com.briratia.hau.food.feature.products.QuantityUnit item_quantityUnit = null;
        com.briratia.hau.food.application.core.repository.ProductIcon itemProductIcon = null;

        // Example: after setIsSelected(true) alone, dirtyFlags is 0x1. 0x1 & 0x41 is nonzero, so
        // the icon is made VISIBLE, while every mask without 0x1 (0x42, 0x44, 0x48, 0x50, 0x60) is
        // skipped.
        long flag_6 = dirtyFlags & 0x41L;
        if (flag_6 != 0) {

                // safeUnbox turns a null Boolean into false, so an unset selection hides the icon
                // with INVISIBLE and keeps its layout space.
                dirtyFlags |= ViewDataBinding.safeUnbox(isSelected) ? 0x400L : 0x200L;
                selectedIconVisibilityInt = ViewDataBinding.safeUnbox(isSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }


        flag_6 = dirtyFlags & 0x44L;
        if (flag_6 != 0) {
            // All six item values are read together and only when the item is non-null; otherwise
            // the defaults (0, false, null) flow into the visibility choices below.
            if (item != null) {
                // read item.quantity
                quantity = item.getQuantity();
                // read item.productName
                itemProductName = item.getProductName();
                // read item.hasProductImage
                hasProductImage = item.getHasProductImage();
                // read item.quantityUnit
                item_quantityUnit = item.getQuantityUnit();
                // read item.productIcon
                itemProductIcon = item.getProductIcon();
                // read item.note
                itemNoteGetNote = item.getNote();
            }


            // Visibility rules: the details icon shows only with a product image, the quantity
            // only above 0.0 (for example 1 shows it, 0 hides it), and the note only when it is
            // neither null nor empty. The unit text is null when the unit is null.
            dirtyFlags |= hasProductImage ? 0x1000L : 0x800L;
            // read item.quantity > 0.0
            boolean itemQuantityGreaterThan00 = (quantity) > (0.0);
            // read item.hasProductImage ? View.VISIBLE : View.GONE
            iconDetailsVisibilityInt = (hasProductImage) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read TextUtils.isEmpty(item.note)
            boolean itemNoteIsEmpty = android.text.TextUtils.isEmpty(itemNoteGetNote);

            dirtyFlags |= itemQuantityGreaterThan00 ? 0x100L : 0x80L;

            dirtyFlags |= itemNoteIsEmpty ? 0x4000L : 0x2000L;
            // read item.quantityUnit != null ? item.quantityUnit.getShortOrLongPluralsString(root.getContext(), item.quantity) : null
            setQuantityTextQuantityUnitJavaLangString = (item_quantityUnit != null) ? item_quantityUnit.getShortOrLongPluralsString(getRoot().getContext(), quantity) : null;
            // read item.quantity > 0.0 ? View.VISIBLE : View.GONE
            quantityVisibilityInt = (itemQuantityGreaterThan00) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read TextUtils.isEmpty(item.note) ? View.GONE : View.VISIBLE
            noteVisibilityInt = (itemNoteIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Each block runs only when its variable's bit or 0x40 is set. Null listeners are applied
        // too, which clears any listener set earlier.
        if ((dirtyFlags & 0x42L) != 0) {

            this.buttonDetailsDisclosure.setOnClickListener(presentDetailsListener);
        }
        // Every view that depends on the item is refreshed together, even if only one of its
        // values changed.
        if ((dirtyFlags & 0x44L) != 0) {

            this.iconDetailsImage.setVisibility(iconDetailsVisibilityInt);
            // Product name and icon are passed to the app's adapters as they are, including null.
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.shoppinglistItemName, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistItemNote, itemNoteGetNote);
            this.shoppinglistItemNote.setVisibility(noteVisibilityInt);
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.shoppinglistItemPicture, itemProductIcon);
            this.shoppinglistItemQuantity.setVisibility(quantityVisibilityInt);
            // The quantity text adapter is given both the number and the possibly null unit text.
            com.briratia.hau.food.feature.shoppinglist.databinding.BindingAdaptersKt.setQuantityText(this.shoppinglistItemQuantity, quantity, setQuantityTextQuantityUnitJavaLangString);
        }
        // The selected icon changes only on the selection bit or a full invalidation.
        if ((dirtyFlags & 0x41L) != 0) {

            this.selectedIcon.setVisibility(selectedIconVisibilityInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The color is unboxed with null becoming 0, then wrapped as a drawable for the
            // container's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shoppinglistItemContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor)));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Tap handling is attached to the whole container, not to a child view.
            this.shoppinglistItemContainer.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The long-press listener is refreshed on its own bit, 0x8, or on a full invalidation.
            this.shoppinglistItemContainer.setOnLongClickListener(onLongClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
