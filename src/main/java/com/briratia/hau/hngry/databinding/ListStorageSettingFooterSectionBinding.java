/*
 * Defines the base binding type for a settings footer with a dark bar and a light bar view, which
 * the constructor stores. It also holds a boxed, possibly null light-bar height that a subclass
 * can bind.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListStorageSettingFooterSectionBinding extends androidx.databinding.ViewDataBinding {
    protected Integer mLightBarHeight;
    @NonNull
    public final View darkBar;
    @NonNull
    public final View lightBar;

    protected ListStorageSettingFooterSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View darkBar
        , View lightBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.darkBar = darkBar;
        this.lightBar = lightBar;
    }
}
