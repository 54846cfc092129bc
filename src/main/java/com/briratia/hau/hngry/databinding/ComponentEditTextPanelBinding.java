/*
 * Declares the base binding for a text-entry panel. It holds a container, a header, an EditText
 * and a separate accessibility label view, plus five nullable variables: header text and line
 * limit, hint, a digits-only flag and the label text. Views are final and set once by the subclass
 * constructor, which also implements all five setters.
 */
package com.briratia.hau.hngry.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentEditTextPanelBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView panelHeader;
    @NonNull
    public final android.widget.EditText textInput;
    @NonNull
    public final android.widget.TextView textInputAccessibilityLabel;
    /**
     * Backing fields that the subclass reads in executeBindings; each may be null.
     */
    protected Boolean mIsTitleSingleLine;
    protected String mTitle;
    protected Boolean mIsDigits;
    protected String mAccessibilityLabel;
    protected String mHint;

    protected ComponentEditTextPanelBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView panelHeader
        , android.widget.EditText textInput
        , android.widget.TextView textInputAccessibilityLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.panelHeader = panelHeader;
        this.textInput = textInput;
        this.textInputAccessibilityLabel = textInputAccessibilityLabel;
    }

    public abstract void setIsTitleSingleLine(@Nullable java.lang.Boolean IsTitleSingleLine);

    public abstract void setTitle(@Nullable java.lang.String Title);

    public abstract void setIsDigits(@Nullable java.lang.Boolean IsDigits);

    public abstract void setAccessibilityLabel(@Nullable java.lang.String AccessibilityLabel);

    public abstract void setHint(@Nullable java.lang.String Hint);
}
