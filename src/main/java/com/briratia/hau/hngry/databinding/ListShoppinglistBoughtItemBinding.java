/*
 * Declares the bought shopping-list item row: eleven views as public final fields, including
 * layout guides, plus the variables for the item, its selection state, a background colour and
 * click and long-click listeners. Nothing shown here reads these variables; a concrete subclass
 * holds the setters and the binding logic that apply them to the views.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;
import com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView;

public abstract class ListShoppinglistBoughtItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout boughtlistItemContainer;
    @NonNull
    public final DynamicTextView boughtlistItemName;
    @NonNull
    public final Guideline boughtlistItemNameGuideline;
    @NonNull
    public final DynamicTextView boughtlistItemNote;
    /**
     * Barriers and guidelines are kept as fields even though they only shape the constraints and
     * show no content.
     */
    @NonNull
    public final Barrier boughtlistItemNoteBarrier;
    @NonNull
    public final ImageView boughtlistItemPicture;
    @NonNull
    public final DynamicTextView boughtlistItemQuantity;
    @NonNull
    public final Barrier boughtlistItemQuantityBarrier;
    @NonNull
    public final Guideline boughtlistTextEnd;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView selectedIcon;
    /**
     * Separate click and long-click listeners allow a tap and a long press on the row to act
     * differently.
     */
    protected View.OnClickListener mOnClickListener;
    protected View.OnLongClickListener mOnLongClickListener;
    protected ShoppingListViewItem mItem;
    /**
     * A boxed Boolean and a boxed Integer can also hold null, which is distinct from false or 0.
     */
    protected Boolean mIsSelected;
    protected Integer mBackgroundColor;

    /**
     * The eleven view parameters are assigned in declaration order, so the caller must cast its
     * mapped array entries in exactly this sequence.
     */
    protected ListShoppinglistBoughtItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout boughtlistItemContainer
            , DynamicTextView boughtlistItemName
            , Guideline boughtlistItemNameGuideline
            , DynamicTextView boughtlistItemNote
            , Barrier boughtlistItemNoteBarrier
            , ImageView boughtlistItemPicture
            , DynamicTextView boughtlistItemQuantity
            , Barrier boughtlistItemQuantityBarrier
            , Guideline boughtlistTextEnd
            , View divider
            , ImageView selectedIcon
    ) {
        // The base class receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.boughtlistItemContainer = boughtlistItemContainer;
        this.boughtlistItemName = boughtlistItemName;
        this.boughtlistItemNameGuideline = boughtlistItemNameGuideline;
        this.boughtlistItemNote = boughtlistItemNote;
        this.boughtlistItemNoteBarrier = boughtlistItemNoteBarrier;
        this.boughtlistItemPicture = boughtlistItemPicture;
        this.boughtlistItemQuantity = boughtlistItemQuantity;
        this.boughtlistItemQuantityBarrier = boughtlistItemQuantityBarrier;
        this.boughtlistTextEnd = boughtlistTextEnd;
        this.divider = divider;
        this.selectedIcon = selectedIcon;
    }
}
