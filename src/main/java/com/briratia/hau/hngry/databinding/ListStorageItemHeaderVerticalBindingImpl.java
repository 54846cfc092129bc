/*
 * Connects a storage-item header row layout to its variables. Each setter stores a value, sets its
 * own bit in a dirty mask under the object lock and asks for a rebind. executeBindings later
 * snapshots and clears that mask and writes only the changed values into the views. The
 * constructor finds the views once through mapBindings, which fills a 20-slot array that is then
 * cast into the base-class fields. Bit 0x80000 means rebind everything: invalidateAll sets it and
 * every test mask in executeBindings includes it, so the first pass after construction writes
 * every bound view.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.application.core.repository.ProductIcon;
import com.briratia.hau.food.application.core.repository.ProductName;
import com.briratia.hau.food.core.view.ChevronView;
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType;
import com.briratia.hau.hngry.R;

import java.util.List;

/**
 * Null variables are allowed throughout. Boxed numbers and booleans go through safeUnbox, which
 * turns null into 0 or false before a view sees it.
 */
public class ListStorageItemHeaderVerticalBindingImpl extends ListStorageItemHeaderVerticalBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression go to slots 13 to 19. Slots 0 to 12 hold
        // the bound views, which is why mapBindings is asked for 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummyView, 13);
        sViewsWithIds.put(R.id.storage_item_guideline, 14);
        sViewsWithIds.put(R.id.storage_item_name_guideline, 15);
        sViewsWithIds.put(R.id.storage_item_note_barrier, 16);
        sViewsWithIds.put(R.id.storage_text_end, 17);
        sViewsWithIds.put(R.id.vertical_divider, 18);
        sViewsWithIds.put(R.id.divider, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This inner container receives the header click and long-click listeners, while the root
     * mboundView0 receives only the background color.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Resolves the views into an array first and then hands it to the private constructor, because
     * the array must exist before super can be called with the cast views.
     */
    public ListStorageItemHeaderVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type. A wrong index fails with ClassCastException at inflation,
     * or silently swaps views when both slots have the same type, such as slots 4 and 5.
     */
    private ListStorageItemHeaderVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[13]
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
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[18]
            );
        // Clears the tags of the bound views once they are resolved, so the tag is free for other
        // code. Views looked up only by id are not touched.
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
        // Stores this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        // Schedules the first pass with every variable still null. For example, a null isSelected
        // unboxes to false, so selectedIcon starts INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask rather than ORing into it, because 0x80000 alone makes every test in
        // executeBindings pass. The mask field starts with all bits set, and this call from the
        // constructor narrows it to this single bit.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a setter or invalidateAll ran since the last executeBindings. The read
        // happens under the same lock the setters use to write.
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
        // Each number is a variable id, and each branch calls the setter that reports that same id
        // to notifyPropertyChanged.
        if (44 == variableId) {
            setExpirationIndicators((java.util.List<ExpirationIndicatorType>) variable);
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
            // An id this layout does not declare ends here, so the caller learns the value was not
            // taken. A value of the wrong type for a matching id instead throws ClassCastException
            // at its cast.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter below follows this order: store the field, set its own bit under the lock,
     * notify observers with the same id used in setVariable, then request a rebind. Because the
     * field is written before the lock is released, a pass that takes the bit under that lock also
     * sees the new value.
     */
    public void setExpirationIndicators(@Nullable List<ExpirationIndicatorType> ExpirationIndicators) {
        this.mExpirationIndicators = ExpirationIndicators;
        synchronized(this) {
            // Setter bits run from 0x1 to 0x40000. This one is tested only where
            // expirationIndicatorsView is updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        // Several setter calls made before the rebind runs are handled together, in a pass that
        // sees all their bits ORed into one mask.
        super.requestRebind();
    }

    public void setBackgroundColor(@Nullable Integer BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setArrowDirection(@Nullable ChevronView.Direction ArrowDirection) {
        this.mArrowDirection = ArrowDirection;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setItemLongClick(@Nullable View.OnLongClickListener ItemLongClick) {
        this.mItemLongClick = ItemLongClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setAddItemToShoppingList(@Nullable View.OnClickListener AddItemToShoppingList) {
        this.mAddItemToShoppingList = AddItemToShoppingList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setIcon(@Nullable ProductIcon Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * The icon has its own bit (0x40), separate from the click listener's bit (0x10), so changing
     * the icon does not set the listener again.
     */
    public void setAddItemToShoppingListIcon(@Nullable Integer AddItemToShoppingListIcon) {
        this.mAddItemToShoppingListIcon = AddItemToShoppingListIcon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Controls only the lock image's visibility; the button's icon and click handling are not
     * affected.
     */
    public void setAddItemToShoppingListIconLocked(@Nullable Boolean AddItemToShoppingListIconLocked) {
        this.mAddItemToShoppingListIconLocked = AddItemToShoppingListIconLocked;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setName(@Nullable ProductName Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    /**
     * A null note reaches setText as null and clears the note text. productNote itself is never
     * hidden by binding.
     */
    public void setNote(@Nullable String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    public void setExpirationTextColor(@Nullable Integer ExpirationTextColor) {
        this.mExpirationTextColor = ExpirationTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    public void setArrowClicked(@Nullable View.OnClickListener ArrowClicked) {
        this.mArrowClicked = ArrowClicked;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * One bit (0x2000) covers both the text and the visibility of expirationInfo, since both come
     * from this value.
     */
    public void setExpiration(@Nullable String Expiration) {
        this.mExpiration = Expiration;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setHeaderClicked(@Nullable View.OnClickListener HeaderClicked) {
        this.mHeaderClicked = HeaderClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    public void setHasProductImage(@Nullable Boolean HasProductImage) {
        this.mHasProductImage = HasProductImage;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    /**
     * Only stores the value. There is no dirty bit, notification or rebind, and executeBindings
     * never reads mGroupKey, so calling this leaves the views unchanged.
     */
    public void setGroupKey(@Nullable String GroupKey) {
        this.mGroupKey = GroupKey;
    }

    public void setSmartSortDebugInfo(@Nullable String SmartSortDebugInfo) {
        this.mSmartSortDebugInfo = SmartSortDebugInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    public void setIsSmartSortDebugInfoVisible(@Nullable Boolean IsSmartSortDebugInfoVisible) {
        this.mIsSmartSortDebugInfoVisible = IsSmartSortDebugInfoVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so there is nothing to
     * react to here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step. A setter called while the views are being
        // updated sets a fresh bit and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each field into a local once, so every view written in this pass uses the same
        // value for a variable.
        java.util.List<ExpirationIndicatorType> expirationIndicators = mExpirationIndicators;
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
        // These defaults are never written to a view unless their mask is set, because the same
        // masks guard both the computations here and the writes below.
        int isSelectedViewVISIBLEViewINVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxHasProductImageViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLockedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLocked = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisibleViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxExpirationTextColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasProductImage = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIcon = 0;
        int expirationJavaLangObjectNullViewVISIBLEViewINVISIBLE = 0;
        boolean expirationJavaLangObjectNull = false;

        // Each mask is the variable's own bit plus 0x80000. After only setNote, the mask is 0x400,
        // so this test (0x400 & 0x80040 = 0) fails and the button icon is left alone.
        if((dirtyFlags & 0x80040L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIcon = ViewDataBinding.safeUnbox(addItemToShoppingListIcon);
        }
        if((dirtyFlags & 0x80080L) != 0) {
            // A null isSelected unboxes to false, which makes the check mark INVISIBLE, keeping
            // its space, rather than GONE.
            androidxDatabindingViewDataBindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x80080L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            isSelectedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if((dirtyFlags & 0x80100L) != 0) {
            // True shows the lock (VISIBLE); false or null removes it from the layout (GONE).
            androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLocked = ViewDataBinding.safeUnbox(addItemToShoppingListIconLocked);
            if((dirtyFlags & 0x80100L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLocked) {
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLockedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLocked) ? (View.VISIBLE) : (View.GONE));
        }
        if((dirtyFlags & 0x80800L) != 0) {
            // A null color unboxes to 0, which as an ARGB value is fully transparent text.
            androidxDatabindingViewDataBindingSafeUnboxExpirationTextColor = ViewDataBinding.safeUnbox(expirationTextColor);
        }
        if((dirtyFlags & 0x82000L) != 0) {
            // Only null hides expirationInfo. An empty string still counts as present and leaves
            // the view VISIBLE with no text.
            expirationJavaLangObjectNull = expiration != null;
            if((dirtyFlags & 0x82000L) != 0) {
                if(expirationJavaLangObjectNull) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            expirationJavaLangObjectNullViewVISIBLEViewINVISIBLE = ((expirationJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if((dirtyFlags & 0x88000L) != 0) {
            // True shows iconDetailsImage; false or null sets it GONE.
            androidxDatabindingViewDataBindingSafeUnboxHasProductImage = ViewDataBinding.safeUnbox(hasProductImage);
            if((dirtyFlags & 0x88000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasProductImage) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxHasProductImageViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHasProductImage) ? (View.VISIBLE) : (View.GONE));
        }
        if((dirtyFlags & 0xc0000L) != 0) {
            // Debug visibility has its own bit (0x40000), separate from the debug text's bit
            // (0x20000), so either can change without rewriting the other.
            androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisible = ViewDataBinding.safeUnbox(isSmartSortDebugInfoVisible);
            if((dirtyFlags & 0xc0000L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisible) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
            androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisibleViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x80010L) != 0) {
            // A null listener here removes the previous click handler.
            this.buttonAddToShoppinglist.setOnClickListener(addItemToShoppingList);
        }
        if ((dirtyFlags & 0x80040L) != 0) {
            // A null icon id reaches the image adapter as 0.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setImageResource(this.buttonAddToShoppinglist, androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIcon);
        }
        if ((dirtyFlags & 0x80001L) != 0) {

            // Passes the list as it is, including null, and the adapter decides how the indicators
            // are shown.
            com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorViewKt.setExpirationIndicators(this.expirationIndicatorsView, expirationIndicators);
        }
        if ((dirtyFlags & 0x82000L) != 0) {

            // Text and visibility share bit 0x2000, so they are always updated in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationInfo, expiration);
            this.expirationInfo.setVisibility(expirationJavaLangObjectNullViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x80800L) != 0) {

            this.expirationInfo.setTextColor(androidxDatabindingViewDataBindingSafeUnboxExpirationTextColor);
        }
        if ((dirtyFlags & 0x81000L) != 0) {

            this.groupArrow.setOnClickListener(arrowClicked);
        }
        if ((dirtyFlags & 0x80004L) != 0) {

            // Passes the direction unchanged, including null, to the arrow adapter.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.arrowDirection(this.groupArrow, arrowDirection);
        }
        if ((dirtyFlags & 0x88000L) != 0) {

            this.iconDetailsImage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHasProductImageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x80100L) != 0) {

            this.lock.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAddItemToShoppingListIconLockedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80002L) != 0) {

            // safeUnbox turns a null color into 0, so the root background is set to a fully
            // transparent color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(backgroundColor)));
        }
        // Click and long click use separate bits on the inner container, so either listener can be
        // replaced alone.
        if ((dirtyFlags & 0x84000L) != 0) {

            this.mboundView1.setOnClickListener(headerClicked);
        }
        if ((dirtyFlags & 0x80008L) != 0) {

            this.mboundView1.setOnLongClickListener(itemLongClick);
        }
        if ((dirtyFlags & 0x80020L) != 0) {

            // Icon and name adapters take the model objects directly; no conversion happens in
            // this class.
            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productIcon(this.productIcon, icon);
        }
        if ((dirtyFlags & 0x80200L) != 0) {

            com.briratia.hau.food.application.core.view.databinding.BindingAdaptersKt.productName(this.productName, name);
        }
        if ((dirtyFlags & 0x80400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNote, note);
        }
        if ((dirtyFlags & 0x80080L) != 0) {

            this.selectedIcon.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
        }
        // 0xa0000 is the debug text bit 0x20000 plus the full-rebind bit.
        if ((dirtyFlags & 0xa0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartsortDebugInfo, smartSortDebugInfo);
        }
        // Uses the same visibility value computed above from the 0xc0000 mask, so null leaves the
        // debug text GONE.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.smartsortDebugInfo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsSmartSortDebugInfoVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
