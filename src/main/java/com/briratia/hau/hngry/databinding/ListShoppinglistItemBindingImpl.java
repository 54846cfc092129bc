/*
 * Binds one shopping-list row layout to six variables: a selection flag, an item, a background
 * color and three listeners. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and writes only the
 * affected views. The constructor resolves the row's views into an array, hands them to the
 * superclass and calls invalidateAll, so the first pass writes every view. mDirtyFlags is the
 * state shared between setters and the binding pass, and it is read and written under the instance
 * lock.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListShoppinglistItemBindingImpl extends ListShoppinglistItemBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand from other layout files.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views that have a resource id but no binding expression slots 8 to 13 of the
     * bindings array; slots 0 to 7 hold the bound views, which mapBindings finds by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shoppinglist_item_guideline, 8);
        sViewsWithIds.put(R.id.shoppinglist_item_name_guideline, 9);
        sViewsWithIds.put(R.id.shoppinglist_item_note_barrier, 10);
        sViewsWithIds.put(R.id.shoppinglist_item_quantity_barrier, 11);
        sViewsWithIds.put(R.id.shoppinglist_text_end, 12);
        sViewsWithIds.put(R.id.divider, 13);
    }

    public ListShoppinglistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the array mapBindings fills: tagged views take slots 0 to 7 and
        // sViewsWithIds adds 8 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListShoppinglistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, then the
        // views in the superclass's parameter order. Each slot is cast to its layout element's
        // type, so moving an element in the layout means updating both the index and the cast
        // here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views, once they are held in
        // fields.
        this.buttonDetailsDisclosure.setTag(null);
        this.iconDetailsImage.setTag(null);
        this.selectedIcon.setTag(null);
        this.shoppinglistItemContainer.setTag(null);
        this.shoppinglistItemName.setTag(null);
        this.shoppinglistItemNote.setTag(null);
        this.shoppinglistItemPicture.setTag(null);
        this.shoppinglistItemQuantity.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes all views even if no variable has been
        // set yet.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x40 instead of setting each variable bit, because every mask tested
     * in executeBindings includes 0x40, so that one bit forces every view update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including the 0x40 left by invalidateAll, until
     * executeBindings clears the flags.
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
     * Routes a variable id to its typed setter and returns false for any other id, so the caller
     * can tell the variable does not belong to this layout. A value of the wrong type throws
     * ClassCastException at the cast, while null passes through any branch.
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
     * Every setter follows the same order: assign the field, set its own bit under the lock (0x1
     * here, then 0x2, 0x4, 0x8, 0x10 and 0x20 for the next five), notify observers of its variable
     * id, then request a rebind. Bits from several setter calls accumulate until one
     * executeBindings pass handles them together.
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
     * Returns false for every field because no observable object is registered, so only explicit
     * setter calls mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets a fresh bit for a later pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, and the rest of the pass reads only these copies.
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

        // Each mask is one variable's bit plus 0x40. Example: if only setItem was called,
        // dirtyFlags is 0x4. 0x4 & 0x41 is 0, so the selected icon is left alone, while 0x4 & 0x44
        // is nonzero, so the item's views are refreshed.
        long flag_6 = dirtyFlags & 0x41L;
        if (flag_6 != 0) {

                // A null isSelected unboxes to false and gives INVISIBLE. That hides the icon but
                // keeps its space in the layout, unlike the GONE used for the item's views.
                dirtyFlags |= ViewDataBinding.safeUnbox(isSelected) ? 0x400L : 0x200L;
                selectedIconVisibilityInt = ViewDataBinding.safeUnbox(isSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }


        flag_6 = dirtyFlags & 0x44L;
        if (flag_6 != 0) {
            // With a null item every local keeps its default. Quantity 0 hides the quantity,
            // hasProductImage false hides the details icon and a null note hides the note; the
            // name, icon and unit string stay null.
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


            // Only a quantity above 0.0 shows the quantity view: 2.5 gives VISIBLE, while 0 or a
            // negative value gives GONE. A null or empty note gives GONE for the note view. The
            // unit text is built from the root view's context and the quantity, and it stays null
            // when the item has no unit.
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

        // Each block below writes only the views tied to a dirty bit. A listener is set even when
        // it is null, which removes whatever listener the view had before.
        if ((dirtyFlags & 0x42L) != 0) {

            this.buttonDetailsDisclosure.setOnClickListener(presentDetailsListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.iconDetailsImage.setVisibility(iconDetailsVisibilityInt);
            // Name and icon go through the app's binding adapters, which receive null when the
            // item is null.
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.shoppinglistItemName, itemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shoppinglistItemNote, itemNoteGetNote);
            this.shoppinglistItemNote.setVisibility(noteVisibilityInt);
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.shoppinglistItemPicture, itemProductIcon);
            this.shoppinglistItemQuantity.setVisibility(quantityVisibilityInt);
            // The quantity view gets both the raw number and the unit text, so the adapter sees a
            // null text whenever there is no unit.
            com.briratia.hau.food.feature.shoppinglist.databinding.BindingAdaptersKt.setQuantityText(this.shoppinglistItemQuantity, quantity, setQuantityTextQuantityUnitJavaLangString);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.selectedIcon.setVisibility(selectedIconVisibilityInt);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // A null backgroundColor unboxes to 0 before it becomes a drawable, so clearing the
            // color still replaces the container's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.shoppinglistItemContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(backgroundColor)));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Tap and long-press listeners both live on the container, and each is refreshed only
            // by its own bit (0x20 here, 0x8 below) or by a full invalidation.
            this.shoppinglistItemContainer.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.shoppinglistItemContainer.setOnLongClickListener(onLongClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
