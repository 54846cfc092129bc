/*
 * Declares a binding for an email login button layout that holds only view references: a text view
 * for the button and its constraint-layout container. It has no variables, so it only gives typed
 * access to the two views, which are set once in the constructor.
 */
package com.briratia.hau.hngry.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentEmailLoginButtonBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView emailButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emailButtonContainer;

    protected ComponentEmailLoginButtonBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.TextView emailButton
            , androidx.constraintlayout.widget.ConstraintLayout emailButtonContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailButton = emailButton;
        this.emailButtonContainer = emailButtonContainer;
    }
}
