/*
 * Declares the typed view fields of the subscription-info layout and the static methods that
 * inflate it. The fields are final and are set once by the constructor from the views a subclass
 * finds. Inflation passes through ViewDataBinding.inflateInternal with
 * R.layout.fragment_subscription_info.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

/**
 * A concrete subclass finds the views and hands them to the constructor, and callers reach the
 * views through these public fields.
 */
public abstract class FragmentSubscriptionInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelDescription;

    @NonNull
    public final TextView cancelLabel;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView detailsDescription;

    @NonNull
    public final TextView detailsLabel;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final TextView noInfoPlaceholder;

    @NonNull
    public final TextView platform;

    @NonNull
    public final TextView resubscribe;

    protected FragmentSubscriptionInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView cancelDescription, TextView cancelLabel, Group contentGroup,
        TextView detailsDescription, TextView detailsLabel, Guideline guidelineEnd,
        Guideline guidelineStart, TextView noInfoPlaceholder, TextView platform,
        TextView resubscribe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelDescription = cancelDescription;
        this.cancelLabel = cancelLabel;
        this.contentGroup = contentGroup;
        this.detailsDescription = detailsDescription;
        this.detailsLabel = detailsLabel;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.noInfoPlaceholder = noInfoPlaceholder;
        this.platform = platform;
        this.resubscribe = resubscribe;
    }

    /**
     * Calls the four-argument overload with the process-wide default DataBindingComponent from
     * DataBindingUtil.
     */
    @NonNull
    public static FragmentSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and creates the binding registered for it. The cast
        // works only while that layout maps to this class.
        return (FragmentSubscriptionInfoBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_subscription_info, root, attachToRoot, bindingComponent);
    }
}
