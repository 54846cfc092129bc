/*
 * Binds the variables of one storage list row to its views using Android data binding. Callers set
 * values through typed setters or through setVariable. Each setter records a bit in a shared dirty
 * mask and then asks for a rebind. The framework later calls executeBindings, which takes and
 * clears that mask under the object's lock, derives visibilities and strings only for the inputs
 * that changed, and writes them to the views whose masks match. Bit 0x800000 means "everything",
 * so invalidateAll, called once at the end of construction, makes the first pass update every
 * bound view. No observable fields are tracked, so views change only through the setters.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class ListStorageItemBindingImpl extends ListStorageItemBinding  {

    /**
     * No included layouts, so mapBindings has nothing of that kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions. mapBindings puts each one at the slot given
     * here so the constructor can pass it to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 15 to 22 come after the fifteen tagged views in slots 0 to 14, which is why the
        // array size passed to mapBindings is 23.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vertical_divider, 15);
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.storage_item_guideline, 17);
        sViewsWithIds.put(R.id.storage_item_name_guideline, 18);
        sViewsWithIds.put(R.id.storage_item_note_barrier, 19);
        sViewsWithIds.put(R.id.storage_item_quantity_barrier, 20);
        sViewsWithIds.put(R.id.storage_item_expiration_info_barrier, 21);
        sViewsWithIds.put(R.id.storage_text_end, 22);
    }
    /**
     * Root ConstraintLayout from slot 0. It is kept because its background, click listener and
     * long-click listener are bound here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 23-slot array, with
     * slots 0 to 14 found through the layout's binding tags and slots 15 to 22 through
     * sViewsWithIds. It then hands the array to the private constructor.
     */
    public ListStorageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type the layout puts in that slot, or construction throws
     * ClassCastException. The 0 passed to super is the count of observable local fields, which
     * fits onFieldChange always returning false.
     */
    private ListStorageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[16]
            , (com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorView) bindings[8]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[5]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[6]
            , (com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.view.View) bindings[15]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so they do not stay on the views after setup.
        this.buttonAddToShoppinglist.setTag(null);
        this.buttonDetailsDisclosure.setTag(null);
        this.expirationIndicatorView.setTag(null);
        this.expirationInfo.setTag(null);
        this.iconDetailsImage.setTag(null);
        this.lock.setTag(null);
        // The root is not a superclass field, so it is cast and stored here before its tag is
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productIcon.setTag(null);
        this.productName.setTag(null);
        this.productNote.setTag(null);
        this.productQuantity.setTag(null);
        this.remainingTime.setTag(null);
        this.remainingTimeIndicator.setTag(null);
        this.selectedIcon.setTag(null);
        this.smartsortDebugInfo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every view field is assigned, so the first scheduled pass finds all the views
        // it writes to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than ORing into it. Individual change bits add nothing
                // once this bit is set, because every mask tested in executeBindings includes
                // 0x800000.
                mDirtyFlags = 0x800000L;
        }
        // Only schedules the pass; no view is touched in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all bit. The mask goes back to 0 only
            // when executeBindings takes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the values of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this false, so the caller can tell the variable does not belong to
        // this layout. Each matched id casts the value to its setter's type, so a value of the
        // wrong type throws ClassCastException.
        boolean variableSet = true;
        if (168 == variableId) {
            setUnit((com.briratia.hau.food.feature.products.QuantityUnit) variable);
        }
        else if (43 == variableId) {
            setExpirationIndicator((com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType) variable);
        }
        else if (12 == variableId) {
            setBackgroundColor((java.lang.Integer) variable);
        }
        else if (98 == variableId) {
            setItemLongClick((android.view.View.OnLongClickListener) variable);
        }
        else if (145 == variableId) {
            setSelectItem((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setAddItemToShoppingList((android.view.View.OnClickListener) variable);
        }
        else if (17 == variableId) {
            setBought((java.lang.String) variable);
        }
        else if (67 == variableId) {
            setIcon((com.briratia.hau.food.application.core.repository.ProductIcon) variable);
        }
        else if (6 == variableId) {
            setAddItemToShoppingListIcon((java.lang.Integer) variable);
        }
        else if (142 == variableId) {
            setQuantity((java.lang.Double) variable);
        }
        else if (88 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (141 == variableId) {
            setPresentDetailsListener((android.view.View.OnClickListener) variable);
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
        else if (87 == variableId) {
            setIsRemainingTimeVisible((java.lang.Boolean) variable);
        }
        else if (81 == variableId) {
            setIsHeader((java.lang.Boolean) variable);
        }
        else if (154 == variableId) {
            setStorageItemId((com.briratia.hau.food.feature.storage.repository.StorageItemId) variable);
        }
        else if (42 == variableId) {
            setExpiration((android.text.SpannableString) variable);
        }
        else if (56 == variableId) {
            setHasProductImage((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setSmartSortDebugInfo((java.lang.String) variable);
        }
        else if (92 == variableId) {
            setIsSmartSortDebugInfoVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below that marks a bit follows the same order: store the value, set its own bit
     * under the lock, notify property listeners with the variable id, then request a rebind. Bit
     * 0x1 feeds only the quantity text, together with the quantity value.
     */
    public void setUnit(@Nullable com.briratia.hau.food.feature.products.QuantityUnit Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reruns setExpirationIndicators on both the expiration indicator view and the
     * remaining-time indicator.
     */
    public void setExpirationIndicator(@Nullable com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType ExpirationIndicator) {
        this.mExpirationIndicator = ExpirationIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x4 rebuilds the root background. A null color unboxes to 0 before it becomes a
     * drawable.
     */
    public void setBackgroundColor(@Nullable java.lang.Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reattaches the root's long-click listener, passing null straight through if it is
     * given.
     */
    public void setItemLongClick(@Nullable android.view.View.OnLongClickListener ItemLongClick) {
        this.mItemLongClick = ItemLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reattaches the root's click listener.
     */
    public void setSelectItem(@Nullable android.view.View.OnClickListener SelectItem) {
        this.mSelectItem = SelectItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reattaches the click listener of the add-to-shopping-list button.
     */
    public void setAddItemToShoppingList(@Nullable android.view.View.OnClickListener AddItemToShoppingList) {
        this.mAddItemToShoppingList = AddItemToShoppingList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x40 affects the expiration info text only for rows where IsHeader is false or null,
     * because header rows show Expiration there instead.
     */
    public void setBought(@Nullable java.lang.String Bought) {
        this.mBought = Bought;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x80 reruns the productIcon adapter on the product icon view.
     */
    public void setIcon(@Nullable com.briratia.hau.food.application.core.repository.ProductIcon Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x100 passes the resource id to the button's image adapter. Null becomes 0.
     */
    public void setAddItemToShoppingListIcon(@Nullable java.lang.Integer AddItemToShoppingListIcon) {
        this.mAddItemToShoppingListIcon = AddItemToShoppingListIcon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x200 recomputes both the quantity's visibility and its text. Null is treated as 0.0,
     * which hides the quantity.
     */
    public void setQuantity(@Nullable java.lang.Double Quantity) {
        this.mQuantity = Quantity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    /**
     * Bit 0x400 switches selectedIcon between VISIBLE and INVISIBLE. Null counts as false.
     */
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    /**
     * Bit 0x800 reattaches the click listener of the details disclosure button.
     */
    public void setPresentDetailsListener(@Nullable android.view.View.OnClickListener PresentDetailsListener) {
        this.mPresentDetailsListener = PresentDetailsListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 shows the lock icon when true and makes it GONE when false or null.
     */
    public void setAddItemToShoppingListIconLocked(@Nullable java.lang.Boolean AddItemToShoppingListIconLocked) {
        this.mAddItemToShoppingListIconLocked = AddItemToShoppingListIconLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 reruns the productName adapter.
     */
    public void setName(@Nullable com.briratia.hau.food.application.core.repository.ProductName Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 sets the note text and hides the note view when that text is null or empty.
     */
    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 sets the expiration info text color. Null unboxes to 0.
     */
    public void setExpirationTextColor(@Nullable java.lang.Integer ExpirationTextColor) {
        this.mExpirationTextColor = ExpirationTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 sets the visibility of remainingTime and remainingTimeIndicator together. When
     * false both become INVISIBLE, so the layout keeps their space.
     */
    public void setIsRemainingTimeVisible(@Nullable java.lang.Boolean IsRemainingTimeVisible) {
        this.mIsRemainingTimeVisible = IsRemainingTimeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 switches three visibilities and chooses which string fills the expiration info
     * text.
     */
    public void setIsHeader(@Nullable java.lang.Boolean IsHeader) {
        this.mIsHeader = IsHeader;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setStorageItemId(@Nullable com.briratia.hau.food.feature.storage.repository.StorageItemId StorageItemId) {
        this.mStorageItemId = StorageItemId;
    }
    /**
     * Bit 0x80000 feeds the remainingTime text and, for header rows, the expiration info text.
     */
    public void setExpiration(@Nullable android.text.SpannableString Expiration) {
        this.mExpiration = Expiration;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x100000 shows iconDetailsImage or makes it GONE.
     */
    public void setHasProductImage(@Nullable java.lang.Boolean HasProductImage) {
        this.mHasProductImage = HasProductImage;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x200000 changes only the debug text. Its visibility has a separate bit.
     */
    public void setSmartSortDebugInfo(@Nullable java.lang.String SmartSortDebugInfo) {
        this.mSmartSortDebugInfo = SmartSortDebugInfo;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 shows the debug text view when true and makes it GONE otherwise, null included.
     */
    public void setIsSmartSortDebugInfoVisible(@Nullable java.lang.Boolean IsSmartSortDebugInfoVisible) {
        this.mIsSmartSortDebugInfoVisible = IsSmartSortDebugInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the superclass was given a count of 0, so there
     * is no field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the mask inside the lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass uses one set of values, even if a setter
        // replaces a field part way through.
        com.briratia.hau.food.feature.products.QuantityUnit Unit = mUnit;
        com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType ExpirationIndicator = mExpirationIndicator;
        java.lang.Integer BackgroundColor = mBackgroundColor;
        android.view.View.OnLongClickListener ItemLongClick = mItemLongClick;
        android.view.View.OnClickListener SelectItem = mSelectItem;
        android.view.View.OnClickListener AddItemToShoppingList = mAddItemToShoppingList;
        java.lang.String Bought = mBought;
        com.briratia.hau.food.application.core.repository.ProductIcon Icon = mIcon;
        java.lang.Integer AddItemToShoppingListIcon = mAddItemToShoppingListIcon;
        java.lang.Double Quantity = mQuantity;
        java.lang.Boolean IsSelected = mIsSelected;
        android.view.View.OnClickListener PresentDetailsListener = mPresentDetailsListener;
        java.lang.Boolean AddItemToShoppingListIconLocked = mAddItemToShoppingListIconLocked;
        com.briratia.hau.food.application.core.repository.ProductName Name = mName;
        java.lang.String Note = mNote;
        java.lang.Integer ExpirationTextColor = mExpirationTextColor;
        java.lang.Boolean IsRemainingTimeVisible = mIsRemainingTimeVisible;
        java.lang.Boolean IsHeader = mIsHeader;
        android.text.SpannableString Expiration = mExpiration;
        java.lang.Boolean HasProductImage = mHasProductImage;
        java.lang.String SmartSortDebugInfo = mSmartSortDebugInfo;
        java.lang.Boolean IsSmartSortDebugInfoVisible = mIsSmartSortDebugInfoVisible;

        // These locals keep their zero or null defaults when their guard is false. Each one is
        // read only under the same guard that assigns it, so a default never reaches a view.
        double productQuantityAndroidDatabindingCollectionsDoubleForProductQuantityCmdValueAndroidDatabindingCollections0D = 0;
        java.lang.String productQuantityAndroidDatabindingCollectionsJavaLangStringForProductQuantityUnitGetShortOrLongPluralsStringProductQuantityValueProductQuantityUnitViewContext = null;
        int productQuantityVisibility = 0;
        int addItemToShoppingListIconAndroidDatabindingCollectionsIntForAddItemToShoppingListIcon = 0;
        int selectedIconVisibility = 0;
        int lockVisibility = 0;
        int productNoteVisibility = 0;
        int expirationInfoAndroidDatabindingCollectionsIntForExpirationTextColor = 0;
        int remainingTimeVisibility = 0;
        boolean valueOfIsHeader = false;
        int valueOfIsHeaderButtonAddToShoppinglistAndroidViewViewVISIBLEValueOfIsHeaderButtonAddToShoppinglistAndroidViewViewGONE = 0;
        int valueOfIsHeaderIngredientTextAndroidViewViewVISIBLEValueOfIsHeaderIngredientTextAndroidViewViewGONE = 0;
        int iconDetailsImageVisibility = 0;
        int smartsortDebugInfoVisibility = 0;
        java.lang.CharSequence valueOfIsHeaderExpirationAndroidDatabindingCollectionsJavaLangStringForBought = null;

        // Unit (0x1) and Quantity (0x200) both feed the quantity text, so either bit enters this
        // block. The visibility inside depends on Quantity alone.
        if (((dirtyFlags & 0x800201L) != 0)) {
            // read Quantity, null counts as 0.0
            productQuantityAndroidDatabindingCollectionsDoubleForProductQuantityCmdValueAndroidDatabindingCollections0D = androidx.databinding.ViewDataBinding.safeUnbox(Quantity);

            // Example: Quantity 2.5 passes 2.5 > 0.0 and gives VISIBLE. Null unboxes to 0.0 and
            // fails the test, and so does -0.5; both give GONE.
            if((dirtyFlags & 0x800200L) != 0) {
                // read Quantity > 0.0
                boolean quantityIsPositive = productQuantityAndroidDatabindingCollectionsDoubleForProductQuantityCmdValueAndroidDatabindingCollections0D > 0.0;
                if(quantityIsPositive) {
                        // Bits above 0x800000 record which branch was taken, and only in the local
                        // copy. They are never written back to mDirtyFlags.
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                // read Quantity > 0.0 ? View.VISIBLE : View.GONE
                productQuantityVisibility = (quantityIsPositive) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // read unit
            productQuantityAndroidDatabindingCollectionsJavaLangStringForProductQuantityUnitGetShortOrLongPluralsStringProductQuantityValueProductQuantityUnitViewContext = Unit != null ? Unit.getShortOrLongPluralsString(getRoot().getContext(), productQuantityAndroidDatabindingCollectionsDoubleForProductQuantityCmdValueAndroidDatabindingCollections0D) : null;
        }
        // A null icon resource unboxes to 0 before it reaches the image adapter.
        if (((dirtyFlags & 0x800100L) != 0)) {
            // read AddItemToShoppingListIcon
            addItemToShoppingListIconAndroidDatabindingCollectionsIntForAddItemToShoppingListIcon = androidx.databinding.ViewDataBinding.safeUnbox(AddItemToShoppingListIcon);
        }
        // IsSelected null counts as false, so the selection icon becomes INVISIBLE and still takes
        // up its space.
        if ((dirtyFlags & 0x800400L) != 0) {
            // read IsSelected
            boolean booleanVariablesIsSelected0 = androidx.databinding.ViewDataBinding.safeUnbox(IsSelected);
            if((dirtyFlags & 0x800400L) != 0) {
                if(booleanVariablesIsSelected0) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // read IsSelected ? View.VISIBLE : View.INVISIBLE
            selectedIconVisibility = (booleanVariablesIsSelected0) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // A null lock flag counts as false, which removes the lock icon from the layout with GONE.
        if ((dirtyFlags & 0x801000L) != 0) {
            // read AddItemToShoppingListIconLocked
            boolean variablesAddItemToShoppingListIconLocked = androidx.databinding.ViewDataBinding.safeUnbox(AddItemToShoppingListIconLocked);
            if((dirtyFlags & 0x801000L) != 0) {
                if(variablesAddItemToShoppingListIconLocked) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            // read AddItemToShoppingListIconLocked ? View.VISIBLE : View.GONE
            lockVisibility = (variablesAddItemToShoppingListIconLocked) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides the note with GONE.
        // A note of a single space is not empty and stays visible.
        if ((dirtyFlags & 0x804000L) != 0) {
            // read TextUtils.isEmpty(Note)
            boolean productNoteAndroidTextTextUtilsIsEmptyNote = android.text.TextUtils.isEmpty(Note);
            if((dirtyFlags & 0x804000L) != 0) {
                if(productNoteAndroidTextTextUtilsIsEmptyNote) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            // read TextUtils.isEmpty(Note) ? View.GONE : View.VISIBLE
            productNoteVisibility = (productNoteAndroidTextTextUtilsIsEmptyNote) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null color unboxes to 0 and is still applied as the text color.
        if ((dirtyFlags & 0x808000L) != 0) {
            // read ExpirationTextColor
            expirationInfoAndroidDatabindingCollectionsIntForExpirationTextColor = androidx.databinding.ViewDataBinding.safeUnbox(ExpirationTextColor);
        }
        // Null counts as false, giving INVISIBLE for both remaining-time views.
        if ((dirtyFlags & 0x810000L) != 0) {
            // read IsRemainingTimeVisible
            boolean isRemainingTimeVisible = androidx.databinding.ViewDataBinding.safeUnbox(IsRemainingTimeVisible);
            if((dirtyFlags & 0x810000L) != 0) {
                if(isRemainingTimeVisible) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            // read IsRemainingTimeVisible ? View.VISIBLE : View.INVISIBLE
            remainingTimeVisibility = (isRemainingTimeVisible) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // Mask 0x8a0040 combines IsHeader, Expiration and Bought because all three feed the
        // expiration info text. The visibilities below need only the IsHeader bit.
        if ((dirtyFlags & 0x8a0040L) != 0) {
            // read IsHeader
            valueOfIsHeader = androidx.databinding.ViewDataBinding.safeUnbox(IsHeader);
            // Only an IsHeader change or the all bit recomputes the header visibilities. A change
            // to Expiration or Bought alone leaves them at their defaults, and those defaults are
            // not applied because the writes use the same mask.
            if((dirtyFlags & 0x820000L) != 0) {
                if(valueOfIsHeader) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x8a0040L) != 0) {
                if(valueOfIsHeader) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // Header rows show the add button and the expiration indicator, which are GONE
            // otherwise, and the product icon, which is INVISIBLE otherwise and keeps its slot.
            if((dirtyFlags & 0x820000L) != 0) {
                // read IsHeader ? View.VISIBLE : View.GONE
                valueOfIsHeaderButtonAddToShoppinglistAndroidViewViewVISIBLEValueOfIsHeaderButtonAddToShoppinglistAndroidViewViewGONE = (valueOfIsHeader) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read IsHeader ? View.VISIBLE : View.INVISIBLE
                valueOfIsHeaderIngredientTextAndroidViewViewVISIBLEValueOfIsHeaderIngredientTextAndroidViewViewGONE = (valueOfIsHeader) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }

            // Example: IsHeader true gives the Expiration span. IsHeader false or null unboxes to
            // false, so such rows show Bought.
            if((dirtyFlags & 0x8a0040L) != 0) {
                // read IsHeader ? Expiration : Bought
                valueOfIsHeaderExpirationAndroidDatabindingCollectionsJavaLangStringForBought = (valueOfIsHeader) ? Expiration : Bought;
            }
        }
        // Null counts as false and makes the details image GONE.
        if ((dirtyFlags & 0x900000L) != 0) {
            // read HasProductImage
            boolean hasProductImage = androidx.databinding.ViewDataBinding.safeUnbox(HasProductImage);
            if((dirtyFlags & 0x900000L) != 0) {
                if(hasProductImage) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            // read HasProductImage ? View.VISIBLE : View.GONE
            iconDetailsImageVisibility = (hasProductImage) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Null counts as false and makes the debug text view GONE.
        if ((dirtyFlags & 0xc00000L) != 0) {
            // read IsSmartSortDebugInfoVisible
            boolean isSmartSortDebugInfoVisible = androidx.databinding.ViewDataBinding.safeUnbox(IsSmartSortDebugInfoVisible);
            if((dirtyFlags & 0xc00000L) != 0) {
                if(isSmartSortDebugInfoVisible) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            // read IsSmartSortDebugInfoVisible ? View.VISIBLE : View.GONE
            smartsortDebugInfoVisibility = (isSmartSortDebugInfoVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // From here the computed values are written to views. Each write is guarded by the mask of
        // its own inputs, so views whose inputs did not change are not touched.
        if ((dirtyFlags & 0x800100L) != 0) {
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setImageResource(this.buttonAddToShoppinglist, addItemToShoppingListIconAndroidDatabindingCollectionsIntForAddItemToShoppingListIcon);
        }
        if ((dirtyFlags & 0x800020L) != 0) {
            this.buttonAddToShoppinglist.setOnClickListener(AddItemToShoppingList);
        }
        // One IsHeader-derived value drives both the add button and the expiration indicator. The
        // product icon uses the INVISIBLE variant instead.
        if ((dirtyFlags & 0x820000L) != 0) {
            this.buttonAddToShoppinglist.setVisibility(valueOfIsHeaderButtonAddToShoppinglistAndroidViewViewVISIBLEValueOfIsHeaderButtonAddToShoppinglistAndroidViewViewGONE);
            this.expirationIndicatorView.setVisibility(valueOfIsHeaderButtonAddToShoppinglistAndroidViewViewVISIBLEValueOfIsHeaderButtonAddToShoppinglistAndroidViewViewGONE);
            this.productIcon.setVisibility(valueOfIsHeaderIngredientTextAndroidViewViewVISIBLEValueOfIsHeaderIngredientTextAndroidViewViewGONE);
        }
        // Passing null clears the disclosure button's listener.
        if ((dirtyFlags & 0x800800L) != 0) {
            this.buttonDetailsDisclosure.setOnClickListener(PresentDetailsListener);
        }
        // The same indicator type is applied to two views, so both always show the same state.
        if ((dirtyFlags & 0x800002L) != 0) {
            com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorViewKt.setExpirationIndicators(this.expirationIndicatorView, ExpirationIndicator);
            com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorViewKt.setExpirationIndicators(this.remainingTimeIndicator, ExpirationIndicator);
        }
        // The guard matches the block that chose between Expiration and Bought, so the chosen text
        // is always fresh here.
        if ((dirtyFlags & 0x8a0040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationInfo, valueOfIsHeaderExpirationAndroidDatabindingCollectionsJavaLangStringForBought);
        }
        if ((dirtyFlags & 0x808000L) != 0) {
            this.expirationInfo.setTextColor(expirationInfoAndroidDatabindingCollectionsIntForExpirationTextColor);
        }
        if ((dirtyFlags & 0x900000L) != 0) {
            this.iconDetailsImage.setVisibility(iconDetailsImageVisibility);
        }
        if ((dirtyFlags & 0x801000L) != 0) {
            this.lock.setVisibility(lockVisibility);
        }
        // Converters.convertColorToDrawable wraps the unboxed int in a ColorDrawable, which
        // ViewBindingAdapter.setBackground then applies to the root.
        if ((dirtyFlags & 0x800004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(BackgroundColor)));
        }
        if ((dirtyFlags & 0x800010L) != 0) {
            this.mboundView0.setOnClickListener(SelectItem);
        }
        if ((dirtyFlags & 0x800008L) != 0) {
            this.mboundView0.setOnLongClickListener(ItemLongClick);
        }
        if ((dirtyFlags & 0x800080L) != 0) {
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.productIcon, Icon);
        }
        if ((dirtyFlags & 0x802000L) != 0) {
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.productName, Name);
        }
        if ((dirtyFlags & 0x804000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNote, Note);
            this.productNote.setVisibility(productNoteVisibility);
        }
        // Visibility is written only when Quantity changes, while the text below also follows
        // Unit.
        if ((dirtyFlags & 0x800200L) != 0) {
            this.productQuantity.setVisibility(productQuantityVisibility);
        }
        // Both the number and the unit string go to the adapter. When Unit is null the string
        // argument is null.
        if ((dirtyFlags & 0x800201L) != 0) {
            com.briratia.hau.food.feature.shoppinglist.databinding.BindingAdaptersKt.setQuantityText(this.productQuantity, productQuantityAndroidDatabindingCollectionsDoubleForProductQuantityCmdValueAndroidDatabindingCollections0D, productQuantityAndroidDatabindingCollectionsJavaLangStringForProductQuantityUnitGetShortOrLongPluralsStringProductQuantityValueProductQuantityUnitViewContext);
        }
        // remainingTime always shows Expiration, whatever IsHeader is, unlike the expiration info
        // text.
        if ((dirtyFlags & 0x880000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, Expiration);
        }
        // Both remaining-time views share one visibility value, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x810000L) != 0) {
            this.remainingTime.setVisibility(remainingTimeVisibility);
            this.remainingTimeIndicator.setVisibility(remainingTimeVisibility);
        }
        if ((dirtyFlags & 0x800400L) != 0) {
            this.selectedIcon.setVisibility(selectedIconVisibility);
        }
        // The text is written apart from the visibility, so changing the text of a hidden debug
        // view keeps it hidden.
        if ((dirtyFlags & 0xa00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartsortDebugInfo, SmartSortDebugInfo);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {
            this.smartsortDebugInfo.setVisibility(smartsortDebugInfoVisibility);
        }
    }
    /**
     * Starts with every bit set. Field initializers run after the superclass constructor, and the
     * constructor's final invalidateAll then replaces this value with 0x800000, so the first pass
     * sees the all bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
