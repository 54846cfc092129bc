/*
 * Defines the base binding type for a storage search header. It holds one click-listener value as
 * a protected field, plus the input layout and its edit field as public final views that the
 * constructor stores after passing the local-field count to ViewDataBinding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListStorageSearchHeaderBinding extends androidx.databinding.ViewDataBinding {
    protected View.OnClickListener mOnInputChange;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout storageSearchInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText storageSearchInputField;

    protected ListStorageSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputLayout storageSearchInput
        , com.google.android.material.textfield.TextInputEditText storageSearchInputField
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storageSearchInput = storageSearchInput;
        this.storageSearchInputField = storageSearchInputField;
    }
}
