/*
 * Declares the views and style property of fragment_camera_onboarding_fake: a background
 * ConstraintLayout, two Buttons, and included header and footer bindings. A concrete subclass
 * passes the views in through the protected constructor and implements setStyle. The static
 * inflate methods create an instance by inflating the layout.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public abstract class FragmentCameraOnboardingFakeBinding extends ViewDataBinding {
    @NonNull
    public final Button copyTokentToClipboard;

    @NonNull
    public final ComponentWizardFooterBinding footer;

    @NonNull
    public final ComponentWizardHeaderBinding header;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout background;

    @NonNull
    public final Button openCameraApp;

    /**
     * Written by the subclass's setStyle and returned by getStyle; may be null.
     */
    @Bindable
    protected com.briratia.hau.food.feature.onboarding.view.WizardStyle mStyle;

    protected FragmentCameraOnboardingFakeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout background,
                                                  Button copyTokentToClipboard, ComponentWizardFooterBinding footer, ComponentWizardHeaderBinding header, Button openCameraApp) {
        // _localFieldCount tells ViewDataBinding how many observed child fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.copyTokentToClipboard = copyTokentToClipboard;
        this.footer = footer;
        this.header = header;
        this.openCameraApp = openCameraApp;
    }

    public abstract void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle style);

    @Nullable
    public com.briratia.hau.food.feature.onboarding.view.WizardStyle getStyle() {
      return mStyle;
    }

    @NonNull
    public static FragmentCameraOnboardingFakeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCameraOnboardingFakeBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
        // binding created for it.
        return androidx.databinding.ViewDataBinding.<FragmentCameraOnboardingFakeBinding>inflateInternal(inflater, R.layout.fragment_camera_onboarding_fake, root, attachToRoot, component);
    }
}
