/*
 * Declares the views and binding variables of the vertical bought-item row.
 * ListShoppinglistBoughtItemVerticalBindingImpl supplies the views from its bindings array, writes
 * the variables in its setters and reads them in its binding pass.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract: variable routing and the binding pass come from the subclass.
 */
public abstract class ListShoppinglistBoughtItemVerticalBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout boughtlistItemContainer;

    @NonNull
    public final com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView boughtlistItemName;

    /**
     * The guidelines and the divider carry no binding expression; they are held only so code can
     * reach them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline boughtlistItemNameGuideline;

    @NonNull
    public final com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView boughtlistItemNote;

    @NonNull
    public final android.widget.ImageView boughtlistItemPicture;

    @NonNull
    public final com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView boughtlistItemQuantity;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline boughtlistTextEnd;

    @NonNull
    public final android.view.View divider;

    /**
     * Its visibility follows the selection flag.
     */
    @NonNull
    public final android.widget.ImageView selectedIcon;

    /**
     * These are protected so the subclass's setters and binding pass share them. Each is null
     * until set: the subclass treats a null flag as false and a null color as 0.
     */
    protected java.lang.Boolean mIsSelected;
    protected com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem mItem;
    protected android.view.View.OnClickListener mOnClickListener;
    protected android.view.View.OnLongClickListener mOnLongClickListener;
    protected java.lang.Integer mBackgroundColor;

    /**
     * Parameters follow alphabetical field order. The subclass passes bindings slots 0, 3, 6, 4,
     * 1, 5, 7, 8, 2 to match, so a reorder here must be mirrored there.
     */
    protected ListShoppinglistBoughtItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout boughtlistItemContainer
        , com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView boughtlistItemName
        , androidx.constraintlayout.widget.Guideline boughtlistItemNameGuideline
        , com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView boughtlistItemNote
        , android.widget.ImageView boughtlistItemPicture
        , com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView boughtlistItemQuantity
        , androidx.constraintlayout.widget.Guideline boughtlistTextEnd
        , android.view.View divider
        , android.widget.ImageView selectedIcon
    ) {
        // Must run first; it receives the observed local field count, which the subclass passes as
        // 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.boughtlistItemContainer = boughtlistItemContainer;
        this.boughtlistItemName = boughtlistItemName;
        this.boughtlistItemNameGuideline = boughtlistItemNameGuideline;
        this.boughtlistItemNote = boughtlistItemNote;
        this.boughtlistItemPicture = boughtlistItemPicture;
        this.boughtlistItemQuantity = boughtlistItemQuantity;
        this.boughtlistTextEnd = boughtlistTextEnd;
        this.divider = divider;
        this.selectedIcon = selectedIcon;
    }
}
