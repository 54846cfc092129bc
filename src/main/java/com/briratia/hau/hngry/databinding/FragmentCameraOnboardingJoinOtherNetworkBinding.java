/*
 * Declares the views and style property of fragment_camera_onboarding_join_other_network: a
 * background ConstraintLayout, included body, footer and header bindings, a TextView contentButton
 * and a plain View imageContent. A concrete subclass supplies the views through the protected
 * constructor and implements setStyle. The inflate methods build an instance from the layout. This
 * class has no getter for the style; mStyle is protected.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingJoinOtherNetworkBinding extends ViewDataBinding {
    @NonNull
    public final ComponentWizardBodyBinding body;

    /**
     * contentButton is typed as a TextView, not a Button.
     */
    @NonNull
    public final TextView contentButton;

    @NonNull
    public final ComponentWizardFooterBinding footer;

    @NonNull
    public final ComponentWizardHeaderBinding header;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;

    /**
     * imageContent is typed only as View, so no view-specific API is exposed through this field.
     */
    @NonNull
    public final View imageContent;

    @Bindable
    protected WizardStyle mStyle;

    protected FragmentCameraOnboardingJoinOtherNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout background,
                                                              ComponentWizardBodyBinding body, TextView contentButton, ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header,
                                                              View imageContent) {
        // _localFieldCount sizes the tracking of observed child fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.body = body;
        this.contentButton = contentButton;
        this.footer = footer;
        this.header = header;
        this.imageContent = imageContent;
    }

    public abstract void setStyle(@Nullable WizardStyle style);

    @NonNull
    public static FragmentCameraOnboardingJoinOtherNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraOnboardingJoinOtherNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentCameraOnboardingJoinOtherNetworkBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_join_other_network, root, attachToRoot, component);
    }
}
