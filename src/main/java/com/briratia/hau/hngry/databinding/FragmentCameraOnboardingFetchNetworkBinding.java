/*
 * Declares the views and style property of fragment_camera_onboarding_fetch_network: a background
 * ConstraintLayout, included body, footer and header bindings, and a LottieAnimationView. A
 * concrete subclass supplies the views through the protected constructor and implements setStyle.
 * getStyle returns the stored value, and the inflate methods build an instance from the layout.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingFetchNetworkBinding extends ViewDataBinding {
    @NonNull
    public final ComponentWizardBodyBinding body;

    @NonNull
    public final ComponentWizardFooterBinding footer;

    @NonNull
    public final ComponentWizardHeaderBinding header;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;

    /**
     * LottieAnimationView taken from the layout as is; no value is bound to it.
     */
    @NonNull
    public final LottieAnimationView imageContent;

    /**
     * Style set by the subclass's setStyle and read by getStyle; null is allowed.
     */
    @Bindable
    protected com.briratia.hau.food.feature.onboarding.view.WizardStyle mStyle;

    protected FragmentCameraOnboardingFetchNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout background,
                                                          ComponentWizardBodyBinding body, ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header, LottieAnimationView imageContent) {
        // _localFieldCount sizes ViewDataBinding's tracking of observed child fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.body = body;
        this.footer = footer;
        this.header = header;
        this.imageContent = imageContent;
    }

    public abstract void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle style);

    @Nullable
    public com.briratia.hau.food.feature.onboarding.view.WizardStyle getStyle() {
      return mStyle;
    }

    @NonNull
    public static FragmentCameraOnboardingFetchNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraOnboardingFetchNetworkBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<FragmentCameraOnboardingFetchNetworkBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_fetch_network, root, attachToRoot, component);
    }
}
