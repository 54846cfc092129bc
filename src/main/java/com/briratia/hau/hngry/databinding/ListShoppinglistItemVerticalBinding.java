/*
 * Holds typed references to every view in the vertical shopping-list row, plus the six variables
 * its subclass binds. The constructor stores each view handed to it by the subclass, which
 * resolves them from the inflated layout. The subclass's setters write the protected fields, and
 * its executeBindings reads them to update these views.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem;
import com.briratia.hau.food.feature.shoppinglist.view.DynamicTextView;

/**
 * Abstract, and its constructor is protected, so instances come only through a subclass that
 * supplies the binding logic.
 */
public abstract class ListShoppinglistItemVerticalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonDetailsDisclosure;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView iconDetailsImage;
    @NonNull
    public final ImageView selectedIcon;
    @NonNull
    public final ConstraintLayout shoppinglistItemContainer;
    /**
     * No binding pass writes to the three guidelines or the divider; they are held so that code
     * can reach them through these fields.
     */
    @NonNull
    public final Guideline shoppinglistItemGuideline;
    @NonNull
    public final DynamicTextView shoppinglistItemName;
    @NonNull
    public final Guideline shoppinglistItemNameGuideline;
    @NonNull
    public final DynamicTextView shoppinglistItemNote;
    @NonNull
    public final ImageView shoppinglistItemPicture;
    @NonNull
    public final DynamicTextView shoppinglistItemQuantity;
    @NonNull
    public final Guideline shoppinglistTextEnd;
    /**
     * These fields have no setters here and start out null. When binding, the subclass treats a
     * null Boolean as false and a null Integer as 0.
     */
    protected Boolean mIsSelected;
    protected View.OnClickListener mPresentDetailsListener;
    protected ShoppingListViewItem mItem;
    protected View.OnLongClickListener mOnLongClickListener;
    protected Integer mBackgroundColor;
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes 0 for _localFieldCount because it tracks no observable fields. The view
     * arguments must come in exactly this order: several share a type, so swapping two of them
     * would still compile but bind the wrong views.
     */
    protected ListShoppinglistItemVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView buttonDetailsDisclosure
        , View divider
        , ImageView iconDetailsImage
        , ImageView selectedIcon
        , ConstraintLayout shoppinglistItemContainer
        , Guideline shoppinglistItemGuideline
        , DynamicTextView shoppinglistItemName
        , Guideline shoppinglistItemNameGuideline
        , DynamicTextView shoppinglistItemNote
        , ImageView shoppinglistItemPicture
        , DynamicTextView shoppinglistItemQuantity
        , Guideline shoppinglistTextEnd
    ) {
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
        this.shoppinglistItemPicture = shoppinglistItemPicture;
        this.shoppinglistItemQuantity = shoppinglistItemQuantity;
        this.shoppinglistTextEnd = shoppinglistTextEnd;
    }
}
