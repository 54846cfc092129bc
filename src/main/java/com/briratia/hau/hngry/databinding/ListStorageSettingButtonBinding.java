/*
 * Defines the base binding type for a storage settings button. It keeps the click listener and
 * title as protected fields for a subclass, and stores the background and title label views passed
 * to the constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ListStorageSettingButtonBinding extends androidx.databinding.ViewDataBinding {
    protected View.OnClickListener mClickListener;
    protected String mTitle;
    @NonNull
    public final View background;
    @NonNull
    public final TextView titleLabel;

    protected ListStorageSettingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , TextView titleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.titleLabel = titleLabel;
    }
}
