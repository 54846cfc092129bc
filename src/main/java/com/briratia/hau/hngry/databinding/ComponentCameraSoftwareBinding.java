/*
 * Exposes six text views as final fields set once by the constructor: a header, an updating line,
 * and title/value pairs for version and date. No bound variables are declared, so callers write
 * these views directly.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentCameraSoftwareBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateTitle;
    @NonNull
    public final TextView dateValue;
    @NonNull
    public final TextView panelHeader;
    @NonNull
    public final TextView panelUpdating;
    @NonNull
    public final TextView versionTitle;
    @NonNull
    public final TextView versionValue;

    protected ComponentCameraSoftwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView dateTitle, TextView dateValue, TextView panelHeader, TextView panelUpdating,
        TextView versionTitle, TextView versionValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTitle = dateTitle;
        this.dateValue = dateValue;
        this.panelHeader = panelHeader;
        this.panelUpdating = panelUpdating;
        this.versionTitle = versionTitle;
        this.versionValue = versionValue;
    }
}
