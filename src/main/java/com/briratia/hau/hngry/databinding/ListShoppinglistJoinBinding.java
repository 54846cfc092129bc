/*
 * Declares the two views of a shopping-list join row and a click listener field. The constructor
 * stores the views handed to it, and mOnClickListener is left for a subclass to assign.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ExtraSpaceTextView;

public abstract class ListShoppinglistJoinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView shoppingListJoin;
    @NonNull
    public final ExtraSpaceTextView shoppingListJoinText;
    /**
     * Has no setter in this class and starts out null; being protected, it is reachable from
     * subclasses and from this package.
     */
    protected View.OnClickListener mOnClickListener;

    protected ListShoppinglistJoinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView shoppingListJoin
        , ExtraSpaceTextView shoppingListJoinText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shoppingListJoin = shoppingListJoin;
        this.shoppingListJoinText = shoppingListJoinText;
    }
}
