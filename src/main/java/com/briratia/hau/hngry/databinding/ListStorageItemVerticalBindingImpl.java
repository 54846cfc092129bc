/*
 * Binds one storage-item row layout to its variables. Each setter stores a value, sets its own bit
 * in mDirtyFlags and requests a rebind. executeBindings later pushes only the changed values onto
 * the views. setVariable routes numeric variable ids to those setters, so a generic caller can
 * fill the row without knowing this class. Dirty bits are read and cleared under the object's lock
 * and values are read from fields afterwards, so a setter that races a bind leaves its bit for the
 * next pass. The header flag decides which text expirationInfo shows and whether the add button,
 * expiration indicator and product icon are shown.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.databinding.BindingAdaptersKt;
import com.briratia.hau.hngry.R;

/**
 * Row binding whose view fields are passed to the parent constructor; this class only keeps the
 * root ConstraintLayout, as mboundView0, and the dirty-bit state.
 */
public class ListStorageItemVerticalBindingImpl extends ListStorageItemVerticalBinding  {

    /**
     * There are no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views without bound expressions to their slots 15 to 22 of the bindings
     * array. mapBindings fills slots 0 to 14 with the bound views, which it finds through their
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummyView, 15);
        sViewsWithIds.put(R.id.vertical_divider, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.storage_item_guideline, 18);
        sViewsWithIds.put(R.id.storage_item_name_guideline, 19);
        sViewsWithIds.put(R.id.storage_item_quantity_barrier, 20);
        sViewsWithIds.put(R.id.storage_item_expiration_info_barrier, 21);
        sViewsWithIds.put(R.id.storage_text_end, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // one bit per variable; bit 23 (0x800000L) forces a full rebind
    private long mDirtyFlags = -1L;

    /**
     * Scans the inflated view tree once into an array of 23 slots. The size must exceed the
     * highest slot used here (22), or that view cannot be stored.
     */
    public ListStorageItemVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ListStorageItemVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the parent in the order its constructor declares its view fields.
        // Each cast must match the view's actual class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[15]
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
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.view.View) bindings[16]
            );
        // Clearing these tags removes the markers mapBindings used to locate the bound views, so
        // the markers do not stay on the views.
        this.buttonAddToShoppinglist.setTag(null);
        this.buttonDetailsDisclosure.setTag(null);
        this.expirationIndicatorView.setTag(null);
        this.expirationInfo.setTag(null);
        this.iconDetailsImage.setTag(null);
        this.lock.setTag(null);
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
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every guard mask in executeBindings includes this bit,
                // so any per-variable bits already set would add nothing until the pass runs.
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 that mDirtyFlags holds from its
            // initializer before invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so the caller can tell the variable was
     * not taken. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here matches the one the corresponding setter passes to notifyPropertyChanged.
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
            // Accepted like the others, although no view in executeBindings reads the stored
            // value.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observed for changes inside its own object. Only the setters below
        // trigger rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs while views are being
        // updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released. A value written just after the snapshot may
        // already show in this pass, and its bit still causes one more pass.
        com.briratia.hau.food.feature.products.QuantityUnit unit = mUnit;
        double quantityValueInternal = 0;
        java.lang.Double doubleQuantity = mQuantity;
        java.lang.String quantityUnitString = null;
        com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType expirationIndicator = mExpirationIndicator;
        java.lang.Integer backgroundColor = mBackgroundColor;
        android.view.View.OnLongClickListener itemLongClick = mItemLongClick;
        android.view.View.OnClickListener selectItem = mSelectItem;
        android.view.View.OnClickListener addItemToShoppingList = mAddItemToShoppingList;
        java.lang.String bought = mBought;
        com.briratia.hau.food.application.core.repository.ProductIcon icon = mIcon;
        java.lang.Integer addItemToShoppingListIcon = mAddItemToShoppingListIcon;
        boolean isSelected = false;
        java.lang.Boolean isSelected1 = mIsSelected;
        android.view.View.OnClickListener presentDetailsListener = mPresentDetailsListener;
        java.lang.Boolean addItemToShoppingListIconLocked = mAddItemToShoppingListIconLocked;
        java.lang.CharSequence variance = null;
        android.text.SpannableString prettyFormattedDate = mExpiration;
        com.briratia.hau.food.application.core.repository.ProductName name = mName;
        java.lang.String note = mNote;
        java.lang.Integer expirationTextColor = mExpirationTextColor;
        java.lang.Boolean isRemainingTimeVisible = mIsRemainingTimeVisible;
        java.lang.Boolean isHeader = mIsHeader;
        boolean hasProductImage = false;
        java.lang.Boolean hasProductImage1 = mHasProductImage;
        java.lang.String smartSortDebugInfo = mSmartSortDebugInfo;
        java.lang.Boolean isSmartSortDebugInfoVisible = mIsSmartSortDebugInfoVisible;
        boolean quantityValue = false;
        int remainingTimeVisibility = 0;
        int productIconVisibility = 0;
        int quantityVisibility = 0;
        boolean isRemainingTimeVisibleBoolean = false;
        int isSelectedVisibility = 0;
        boolean addItemToShoppingListIconLockedBoolean = false;
        int lockVisibility = 0;
        boolean noteEmpty = false;
        boolean hasProductImageBoolean = false;
        int noteVisibility = 0;
        int isSmartSortDebugInfoVisibilityRemainingTime = 0;
        boolean isHeaderBoolean = false;
        int expirationTextColorNotNull = 0;
        int productDetailsVisibility = 0;
        int addItemToShoppingListIconValue = 0;
        boolean isSmartSortDebugInfoVisibleBoolean = false;

        // 0x800201 combines the full-rebind bit with quantity (0x200) and unit (0x1). The unit
        // label takes the amount to pick a plural, so a change to either recomputes it. A null
        // quantity unboxes to 0.0.
        if ((dirtyFlags & 0x800201L) != 0) {


                // read safeUnbox(doubleQuantity)
                quantityValueInternal = androidx.databinding.ViewDataBinding.safeUnbox(doubleQuantity);
            if ((dirtyFlags & 0x800200L) != 0) {
                // For example, 2.5 gives VISIBLE, while null or 0.0 gives GONE. Visibility is
                // recomputed only when quantity itself changed, and it is applied under the same
                // mask.
                quantityValue = (quantityValueInternal) > (0.0);
            if(quantityValue) {
                dirtyFlags |= 0x2000000L;

                    quantityVisibility = android.view.View.VISIBLE;
            }
            else {
                dirtyFlags |= 0x1000000L;

                    quantityVisibility = android.view.View.GONE;
            }
            }
                // A null unit leaves quantityUnitString null, and setQuantityText receives that
                // null.
                if (unit != null) {
                    quantityUnitString = unit.getShortOrLongPluralsString(getRoot().getContext(), quantityValueInternal);
                }
        }
        if ((dirtyFlags & 0x800100L) != 0) {


                // A null icon id leaves 0 in addItemToShoppingListIconValue, and that 0 is what
                // reaches setImageResource.
                if (addItemToShoppingListIcon != null) {
                    // read safeUnbox(addItemToShoppingListIcon)
                    addItemToShoppingListIconValue = androidx.databinding.ViewDataBinding.safeUnbox(addItemToShoppingListIcon);
                }
        }
        // A null isSelected counts as false, which makes selectedIcon INVISIBLE. INVISIBLE keeps
        // the icon's layout space, unlike GONE.
        if ((dirtyFlags & 0x800400L) != 0) {


                if (isSelected1 != null) {
                    // read safeUnbox(isSelected1)
                    isSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected1);
                }
            if ((dirtyFlags & 0x800400L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }


            // read isSelected ? View.VISIBLE : View.INVISIBLE
            isSelectedVisibility = (isSelected) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The lock icon shows only when the locked flag is non-null and true. Null or false
        // collapses it with GONE.
        if ((dirtyFlags & 0x801000L) != 0) {


                if (addItemToShoppingListIconLocked != null) {
                    // read safeUnbox(addItemToShoppingListIconLocked)
                    addItemToShoppingListIconLockedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(addItemToShoppingListIconLocked);
                }
            if ((dirtyFlags & 0x801000L) != 0) {
                if (addItemToShoppingListIconLockedBoolean) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }


            // read addItemToShoppingListIconLocked ? View.VISIBLE : View.GONE
            lockVisibility = (addItemToShoppingListIconLockedBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // TextUtils.isEmpty treats a null note and an empty note alike, and either one hides
        // productNote with GONE.
        if ((dirtyFlags & 0x804000L) != 0) {


                // read TextUtils.isEmpty(note)
                noteEmpty = android.text.TextUtils.isEmpty(note);
            if ((dirtyFlags & 0x804000L) != 0) {
                if (noteEmpty) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }


            // read TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE
            noteVisibility = android.text.TextUtils.isEmpty(note) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // A null color unboxes to 0. As an ARGB int that is fully transparent, so the
        // expirationInfo text would not be visible.
        if ((dirtyFlags & 0x808000L) != 0) {


                if (expirationTextColor != null) {
                    // read safeUnbox(expirationTextColor)
                    expirationTextColorNotNull = androidx.databinding.ViewDataBinding.safeUnbox(expirationTextColor);
                }
        }
        // remainingTime and remainingTimeIndicator share this value. INVISIBLE rather than GONE
        // keeps their space when hidden, and a null flag hides both.
        if ((dirtyFlags & 0x810000L) != 0) {


                if (isRemainingTimeVisible != null) {
                    // read safeUnbox(isRemainingTimeVisible)
                    isRemainingTimeVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isRemainingTimeVisible);
                }
            if ((dirtyFlags & 0x810000L) != 0) {
                if (isRemainingTimeVisibleBoolean) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }


            // read isRemainingTimeVisible ? View.VISIBLE : View.INVISIBLE
            remainingTimeVisibility = (isRemainingTimeVisibleBoolean) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // 0x8a0040 is full rebind plus isHeader (0x20000), expiration (0x80000) and bought (0x40).
        // The header flag is unboxed whenever any input of the expirationInfo text changes,
        // because it picks that text further down.
        if ((dirtyFlags & 0x8a0040L) != 0) {


                if (isHeader != null) {
                    // read safeUnbox(isHeader)
                    isHeaderBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHeader);
                }
            // The visibilities computed below are applied only under 0x820000, that is when
            // isHeader itself changed. A change to bought or expiration alone computes them but
            // does not apply them.
            if ((dirtyFlags & 0x820000L) != 0) {
                if (isHeaderBoolean) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x8a0040L) != 0) {
                if (isHeaderBoolean) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }


            // read isHeader ? View.VISIBLE : View.GONE
            productDetailsVisibility = (isHeaderBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
            // read isHeader ? View.VISIBLE : View.INVISIBLE
            productIconVisibility = (isHeaderBoolean) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // iconDetailsImage is shown only for a true hasProductImage. Null and false both give
        // GONE.
        if ((dirtyFlags & 0x900000L) != 0) {


                if (hasProductImage1 != null) {
                    // read safeUnbox(hasProductImage1)
                    hasProductImage = androidx.databinding.ViewDataBinding.safeUnbox(hasProductImage1);
                }
            if ((dirtyFlags & 0x900000L) != 0) {
                if (hasProductImage) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }


            hasProductImageBoolean = hasProductImage;
        }
        // 0xc00000 is full rebind plus the visibility flag (0x400000). The debug text uses its own
        // mask, 0xa00000, so text and visibility update independently.
        if ((dirtyFlags & 0xc00000L) != 0) {


                if (isSmartSortDebugInfoVisible != null) {
                    // read safeUnbox(isSmartSortDebugInfoVisible)
                    isSmartSortDebugInfoVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSmartSortDebugInfoVisible);
                }
            if ((dirtyFlags & 0xc00000L) != 0) {
                if (isSmartSortDebugInfoVisibleBoolean) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }


            // read isSmartSortDebugInfoVisible ? View.VISIBLE : View.GONE
            isSmartSortDebugInfoVisibilityRemainingTime = (isSmartSortDebugInfoVisibleBoolean) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // For example, a header row with an expiration set shows that date. A non-header row shows
        // bought even when bought is null, and a null bought clears the text.
        if ((dirtyFlags & 0x8a0040L) != 0) {



                // headers show the expiration date, other rows the bought info
                if(isHeaderBoolean) {
                    variance = prettyFormattedDate;
                }
                else {
                    variance = bought;
                }
        }
        // From here on views are written, each under the same mask as the values it uses, so views
        // whose inputs did not change are not touched.
        if ((dirtyFlags & 0x800020L) != 0) {

            this.buttonAddToShoppinglist.setOnClickListener(addItemToShoppingList);
        }
        if ((dirtyFlags & 0x800100L) != 0) {

            // Receives 0 when the icon id is null.
            BindingAdaptersKt.setImageResource(this.buttonAddToShoppinglist, addItemToShoppingListIconValue);
        }
        // On header rows the add button and the expiration indicator become VISIBLE, and so does
        // productIcon. On other rows the first two are GONE and productIcon is INVISIBLE, keeping
        // its space.
        if ((dirtyFlags & 0x820000L) != 0) {

            this.buttonAddToShoppinglist.setVisibility(productDetailsVisibility);
            this.expirationIndicatorView.setVisibility(productDetailsVisibility);
            this.productIcon.setVisibility(productIconVisibility);
        }
        if ((dirtyFlags & 0x800800L) != 0) {

            this.buttonDetailsDisclosure.setOnClickListener(presentDetailsListener);
        }
        if ((dirtyFlags & 0x800002L) != 0) {

            // One indicator type drives both indicator views, so they always receive the same
            // value.
            com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorViewKt.setExpirationIndicators(this.expirationIndicatorView, expirationIndicator);
            com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorViewKt.setExpirationIndicators(this.remainingTimeIndicator, expirationIndicator);
        }
        if ((dirtyFlags & 0x8a0040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationInfo, variance);
        }
        if ((dirtyFlags & 0x808000L) != 0) {

            // The text color is set separately from the text, so changing one does not rewrite the
            // other.
            this.expirationInfo.setTextColor(expirationTextColorNotNull);
        }
        if ((dirtyFlags & 0x900000L) != 0) {

            this.iconDetailsImage.setVisibility(hasProductImageBoolean ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x801000L) != 0) {

            this.lock.setVisibility(lockVisibility);
        }
        if ((dirtyFlags & 0x800004L) != 0) {

            // A null background unboxes to 0, which becomes a transparent ColorDrawable behind the
            // whole row.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.safeUnbox(backgroundColor)));
        }
        if ((dirtyFlags & 0x800010L) != 0) {

            // Clicks and long clicks on the whole row go through the root layout. Whatever
            // listener is stored, null included, is passed on to the view.
            this.mboundView0.setOnClickListener(selectItem);
        }
        if ((dirtyFlags & 0x800008L) != 0) {

            this.mboundView0.setOnLongClickListener(itemLongClick);
        }
        if ((dirtyFlags & 0x800080L) != 0) {

            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.productIcon, icon);
        }
        if ((dirtyFlags & 0x802000L) != 0) {

            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.productName, name);
        }
        if ((dirtyFlags & 0x804000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNote, note);
            this.productNote.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0x800200L) != 0) {

            this.productQuantity.setVisibility(quantityVisibility);
        }
        // The quantity text refreshes on quantity or unit changes, while its visibility above
        // follows quantity only.
        if ((dirtyFlags & 0x800201L) != 0) {

            com.briratia.hau.food.feature.shoppinglist.databinding.BindingAdaptersKt.setQuantityText(this.productQuantity, quantityValueInternal, quantityUnitString);
        }
        if ((dirtyFlags & 0x880000L) != 0) {

            // remainingTime shows the formatted expiration on every row, while expirationInfo
            // shows it only on header rows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remainingTime, prettyFormattedDate);
        }
        if ((dirtyFlags & 0x810000L) != 0) {

            this.remainingTime.setVisibility(remainingTimeVisibility);
            this.remainingTimeIndicator.setVisibility(remainingTimeVisibility);
        }
        if ((dirtyFlags & 0x800400L) != 0) {

            this.selectedIcon.setVisibility(isSelectedVisibility);
        }
        if ((dirtyFlags & 0xa00000L) != 0) {

            // The debug text is set even while its view is GONE, so it is already current when the
            // view is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartsortDebugInfo, smartSortDebugInfo);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {

            this.smartsortDebugInfo.setVisibility(isSmartSortDebugInfoVisibilityRemainingTime);
        }
    }

    /**
     * Every setter below except setStorageItemId follows the same steps. It stores the value, ORs
     * its own bit under the lock, notifies listeners with the id that setVariable uses, then
     * requests a rebind. Several setters called before the pending rebind runs add up their bits,
     * so one executeBindings pass covers them all.
     */
    public void setUnit(@Nullable com.briratia.hau.food.feature.products.QuantityUnit Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setExpirationIndicator(@Nullable com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType ExpirationIndicator) {
        this.mExpirationIndicator = ExpirationIndicator;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setBackgroundColor(@Nullable java.lang.Integer backgroundColor) {
        this.mBackgroundColor = backgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setItemLongClick(@Nullable android.view.View.OnLongClickListener itemLongClick) {
        this.mItemLongClick = itemLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setSelectItem(@Nullable android.view.View.OnClickListener selectItem) {
        this.mSelectItem = selectItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    public void setAddItemToShoppingList(@Nullable android.view.View.OnClickListener addItemToShoppingList) {
        this.mAddItemToShoppingList = addItemToShoppingList;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setBought(@Nullable java.lang.String bought) {
        this.mBought = bought;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setIcon(@Nullable com.briratia.hau.food.application.core.repository.ProductIcon icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public void setAddItemToShoppingListIcon(@Nullable java.lang.Integer addItemToShoppingListIcon) {
        this.mAddItemToShoppingListIcon = addItemToShoppingListIcon;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x200 also takes part in mask 0x800201, so the unit label is recomputed for the new
     * amount.
     */
    public void setQuantity(@Nullable java.lang.Double quantity) {
        this.mQuantity = quantity;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setIsSelected(@Nullable java.lang.Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setPresentDetailsListener(@Nullable android.view.View.OnClickListener presentDetailsListener) {
        this.mPresentDetailsListener = presentDetailsListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    public void setAddItemToShoppingListIconLocked(@Nullable java.lang.Boolean addItemToShoppingListIconLocked) {
        this.mAddItemToShoppingListIconLocked = addItemToShoppingListIconLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setName(@Nullable com.briratia.hau.food.application.core.repository.ProductName name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    public void setNote(@Nullable java.lang.String note) {
        this.mNote = note;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setExpirationTextColor(@Nullable java.lang.Integer expirationTextColor) {
        this.mExpirationTextColor = expirationTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setIsRemainingTimeVisible(@Nullable java.lang.Boolean isRemainingTimeVisible) {
        this.mIsRemainingTimeVisible = isRemainingTimeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 changes header-only visibilities and, through mask 0x8a0040, which text
     * expirationInfo shows.
     */
    public void setIsHeader(@Nullable java.lang.Boolean isHeader) {
        this.mIsHeader = isHeader;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * because executeBindings never reads mStorageItemId.
     */
    public void setStorageItemId(@Nullable com.briratia.hau.food.feature.storage.repository.StorageItemId storageItemId) {
        this.mStorageItemId = storageItemId;
    }
    /**
     * Bit 0x80000 feeds the remainingTime text on every row and the expirationInfo text on header
     * rows.
     */
    public void setExpiration(@Nullable android.text.SpannableString expiration) {
        this.mExpiration = expiration;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setHasProductImage(@Nullable java.lang.Boolean hasProductImage) {
        this.mHasProductImage = hasProductImage;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setSmartSortDebugInfo(@Nullable java.lang.String smartSortDebugInfo) {
        this.mSmartSortDebugInfo = smartSortDebugInfo;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    /**
     * Bit 0x400000 only toggles smartsortDebugInfo between VISIBLE and GONE. The text comes from
     * setSmartSortDebugInfo.
     */
    public void setIsSmartSortDebugInfoVisible(@Nullable java.lang.Boolean isSmartSortDebugInfoVisible) {
        this.mIsSmartSortDebugInfoVisible = isSmartSortDebugInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
}
