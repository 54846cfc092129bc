/*
 * Holds the fourteen views of a shopping-list row and the six variables its binding uses. The
 * views are handed in once through the constructor and never change. The variables are left for a
 * subclass's setters to write and its binding pass to read. Besides the selection, item, color and
 * click inputs found in the bought-item rows, this row adds a details disclosure button, a details
 * icon and a second click listener field, mPresentDetailsListener.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Abstract: the subclass provides variable routing and the binding pass.
 */
public abstract class ListShoppinglistItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView buttonDetailsDisclosure;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.widget.ImageView iconDetailsImage;

    @NonNull
    public final android.widget.ImageView selectedIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shoppinglistItemContainer;

    /**
     * Guidelines and barriers only position other views and carry no data.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline shoppinglistItemGuideline;

    @NonNull
    public final com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView shoppinglistItemName;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline shoppinglistItemNameGuideline;

    @NonNull
    public final com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView shoppinglistItemNote;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier shoppinglistItemNoteBarrier;

    @NonNull
    public final android.widget.ImageView shoppinglistItemPicture;

    @NonNull
    public final com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView shoppinglistItemQuantity;

    @NonNull
    public final androidx.constraintlayout.widget.Barrier shoppinglistItemQuantityBarrier;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline shoppinglistTextEnd;

    /**
     * Null until set, like the other variables.
     */
    protected java.lang.Boolean mIsSelected;
    /**
     * Shares its type with mOnClickListener. A subclass that attaches either to the wrong view
     * still compiles, so the pairing must be checked by hand.
     */
    protected android.view.View.OnClickListener mPresentDetailsListener;
    protected com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem mItem;
    protected android.view.View.OnClickListener mOnClickListener;
    protected android.view.View.OnLongClickListener mOnLongClickListener;
    /**
     * A nullable Integer color, which the bought-item bindings in this package unbox to 0 when
     * null.
     */
    protected java.lang.Integer mBackgroundColor;

    /**
     * Parameters are in alphabetical field order. Several share a type (four ImageViews, three
     * DynamicTextViews, three Guidelines, two Barriers), so a misordered call still compiles but
     * puts views in the wrong fields.
     */
    protected ListShoppinglistItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView buttonDetailsDisclosure
        , android.view.View divider
        , android.widget.ImageView iconDetailsImage
        , android.widget.ImageView selectedIcon
        , androidx.constraintlayout.widget.ConstraintLayout shoppinglistItemContainer
        , androidx.constraintlayout.widget.Guideline shoppinglistItemGuideline
        , com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView shoppinglistItemName
        , androidx.constraintlayout.widget.Guideline shoppinglistItemNameGuideline
        , com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView shoppinglistItemNote
        , androidx.constraintlayout.widget.Barrier shoppinglistItemNoteBarrier
        , android.widget.ImageView shoppinglistItemPicture
        , com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView shoppinglistItemQuantity
        , androidx.constraintlayout.widget.Barrier shoppinglistItemQuantityBarrier
        , androidx.constraintlayout.widget.Guideline shoppinglistTextEnd
    ) {
        // Must come first; passes the observed local field count up to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDetailsDisclosure = buttonDetailsDisclosure;
        this.divider = divider;
        this.iconDetailsImage = iconDetailsImage;
        this.selectedIcon = selectedIcon;
        this.shoppinglistItemContainer = shoppinglistItemContainer;
        this.shoppinglistItemGuideline = shoppinglistItemGuideline;
        this.shoppinglistItemName = shoppinglistItemName;
        this.shoppinglistItemNameGuideline = shoppinglistItemNameGuideline;
        this.shoppinglistItemNote = shoppinglistItemNote;
        this.shoppinglistItemNoteBarrier = shoppinglistItemNoteBarrier;
        this.shoppinglistItemPicture = shoppinglistItemPicture;
        this.shoppinglistItemQuantity = shoppinglistItemQuantity;
        this.shoppinglistItemQuantityBarrier = shoppinglistItemQuantityBarrier;
        this.shoppinglistTextEnd = shoppinglistTextEnd;
    }
}
