/*
 * Declares the bound views of a toggle row (a title, a content text and a switch) plus the five
 * values an implementing class writes onto them: content, checked state, check-change listener,
 * title and enabled state. The view fields are final and set once by the constructor, and every
 * setter is left abstract.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentAboutToggleBinding extends ViewDataBinding {
    @NonNull
    public final TextView aboutToggleContent;
    @NonNull
    public final TextView aboutToggleTitle;
    @NonNull
    public final SwitchCompat aboutToggleToggle;
    protected String mContent;
    protected boolean mChecked;
    /**
     * Listener the implementing class attaches to the switch; it stays null until its setter runs.
     */
    protected CompoundButton.OnCheckedChangeListener mOnCheckedChanged;
    protected String mTitle;
    protected boolean mEnabled;

    protected ComponentAboutToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView aboutToggleContent, TextView aboutToggleTitle, SwitchCompat aboutToggleToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutToggleContent = aboutToggleContent;
        this.aboutToggleTitle = aboutToggleTitle;
        this.aboutToggleToggle = aboutToggleToggle;
    }
    public abstract void setContent(String Content);

    public abstract void setChecked(boolean Checked);
    public abstract void setOnCheckedChanged(CompoundButton.OnCheckedChangeListener OnCheckedChanged);

    public abstract void setTitle(String Title);

    public abstract void setEnabled(boolean Enabled);
}
