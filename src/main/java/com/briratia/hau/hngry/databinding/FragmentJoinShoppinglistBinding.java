/*
 * Declares the join shopping list screen's binding: four final view references, each set once by
 * the protected constructor, and static inflate methods that return a concrete binding for
 * R.layout.fragment_join_shoppinglist.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.ClearEditText;
import com.briratia.hau.hngry.R;

public abstract class FragmentJoinShoppinglistBinding extends ViewDataBinding {
    @NonNull
    public final TextView buttonJoin;

    @NonNull
    public final TextView description;

    @NonNull
    public final ClearEditText link;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the views must arrive in this order,
     * because three share the TextView type and a swap would still compile.
     */
    protected FragmentJoinShoppinglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView buttonJoin, TextView description, ClearEditText link, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonJoin = buttonJoin;
        this.description = description;
        this.link = link;
        this.title = title;
    }

    @NonNull
    public static FragmentJoinShoppinglistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentJoinShoppinglistBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding, cast here to this abstract
        // type.
        return (FragmentJoinShoppinglistBinding)ViewDataBinding.<FragmentJoinShoppinglistBinding>inflateInternal(inflater, R.layout.fragment_join_shoppinglist, root, attachToRoot, component);
    }
}
