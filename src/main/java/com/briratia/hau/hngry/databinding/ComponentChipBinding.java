/*
 * Declares the base binding for a single chip view with one nullable text variable; the subclass
 * supplies the setter and the work of binding it.
 */
package com.briratia.hau.hngry.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentChipBinding extends ViewDataBinding {
    protected String mChipText;

    protected ComponentChipBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setChipText(@Nullable java.lang.String ChipText);
}
