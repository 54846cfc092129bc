/*
 * Declares the bought-items header layout: its seven views as public final fields, and the five
 * variables the concrete binding turns into view state. The subclass supplies the views from its
 * mapped array and owns the setters that write the protected fields.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ChevronView;

/**
 * Views not listed in the subclass's id table are found through the layout's binding markers; all
 * seven are non-null once constructed.
 */
public abstract class ListShoppinglistBoughtHeaderBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout shoppinglistBoughtHeader;
    @NonNull
    public final ChevronView shoppinglistBoughtHeaderArrow;
    @NonNull
    public final View shoppinglistBoughtHeaderDivider;
    @NonNull
    public final View shoppinglistBoughtHeaderSeparator;
    @NonNull
    public final TextView shoppinglistBoughtHeaderText;
    @NonNull
    public final AppCompatImageView showStatisticsButton;
    /**
     * These hold only the latest values given to the setters; views change only when
     * executeBindings runs.
     */
    protected View.OnClickListener mOnStatisticClickListener;
    protected Boolean mIsVisible;
    protected ChevronView.Direction mArrowDirection;
    /**
     * An int, not a Boolean, so it is handed straight to TextView.setText(int) as a string
     * resource id.
     */
    protected int mHeaderText;
    protected View.OnClickListener mOnClickListener;

    /**
     * The view arguments are stored in declaration order and must match the casts made by the
     * concrete binding.
     */
    protected ListShoppinglistBoughtHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider
            , ConstraintLayout shoppinglistBoughtHeader
            , ChevronView shoppinglistBoughtHeaderArrow
            , View shoppinglistBoughtHeaderDivider
            , View shoppinglistBoughtHeaderSeparator
            , TextView shoppinglistBoughtHeaderText
            , AppCompatImageView showStatisticsButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.shoppinglistBoughtHeader = shoppinglistBoughtHeader;
        this.shoppinglistBoughtHeaderArrow = shoppinglistBoughtHeaderArrow;
        this.shoppinglistBoughtHeaderDivider = shoppinglistBoughtHeaderDivider;
        this.shoppinglistBoughtHeaderSeparator = shoppinglistBoughtHeaderSeparator;
        this.shoppinglistBoughtHeaderText = shoppinglistBoughtHeaderText;
        this.showStatisticsButton = showStatisticsButton;
    }
}
