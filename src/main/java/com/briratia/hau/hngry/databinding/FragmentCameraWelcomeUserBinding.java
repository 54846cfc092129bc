/*
 * Declares the view fields and six bindable variables for the camera welcome-user screen, and
 * gives static inflate factories that return its implementation. Only the header is an included
 * binding; the footer background, border and button are plain views. Each variable has a getter
 * that returns its protected field and an abstract setter, which the subclass must use to store
 * the value and schedule a rebind. The constructor only stores the view references it is given.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraWelcomeUserBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final View footerBackground;

    @NonNull
    public final View footerBorder;

    @NonNull
    public final Button footerButton;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ComponentWizardHeaderBinding header;

    @NonNull
    public final AppCompatButton learnMoreButton;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView welcomeBody;

    @NonNull
    public final ImageView welcomeImage;

    /**
     * The boxed Boolean flags can be null as well as true or false, so code reading them must
     * handle null.
     */
    @Bindable
    protected Boolean mAnonymousUser;

    /**
     * mButtonText and mTitle are plain strings, and both stay null until their setters run.
     */
    @Bindable
    protected String mButtonText;

    @Bindable
    protected Boolean mExistingUser;

    @Bindable
    protected Boolean mShowLearnMore;

    @Bindable
    protected WizardStyle mStyle;

    @Bindable
    protected String mTitle;

    /**
     * Stores references only; no view state is changed here, and _localFieldCount goes to the base
     * class.
     */
    protected FragmentCameraWelcomeUserBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout background, View footerBackground, View footerBorder, Button footerButton, Guideline guidelineTop, ComponentWizardHeaderBinding header, AppCompatButton learnMoreButton, ScrollView scrollView, TextView welcomeBody, ImageView welcomeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.footerBackground = footerBackground;
        this.footerBorder = footerBorder;
        this.footerButton = footerButton;
        this.guidelineTop = guidelineTop;
        this.header = header;
        this.learnMoreButton = learnMoreButton;
        this.scrollView = scrollView;
        this.welcomeBody = welcomeBody;
        this.welcomeImage = welcomeImage;
    }

    /**
     * An implementation must store the value in mAnonymousUser and request a rebind so that the
     * views update.
     */
    public abstract void setAnonymousUser(@Nullable Boolean AnonymousUser);

    /**
     * Returns the last stored value without copying it, or null if it was never set.
     */
    @Nullable
    public Boolean getAnonymousUser() {
      return mAnonymousUser;
    }

    public abstract void setButtonText(@Nullable String ButtonText);

    @Nullable
    public String getButtonText() {
      return mButtonText;
    }

    public abstract void setExistingUser(@Nullable Boolean ExistingUser);

    @Nullable
    public Boolean getExistingUser() {
      return mExistingUser;
    }

    public abstract void setShowLearnMore(@Nullable Boolean ShowLearnMore);

    @Nullable
    public Boolean getShowLearnMore() {
      return mShowLearnMore;
    }

    /**
     * The style setter follows the same contract as the other setters: store it in mStyle, then
     * request a rebind.
     */
    public abstract void setStyle(@Nullable WizardStyle Style);

    @Nullable
    public WizardStyle getStyle() {
      return mStyle;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
      return mTitle;
    }

    @NonNull
    public static FragmentCameraWelcomeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentCameraWelcomeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on fragment_camera_welcome_user being bound to a subclass of this type;
        // attachToRoot decides whether the new view is added to root.
        return (FragmentCameraWelcomeUserBinding)inflateInternal(inflater, R.layout.fragment_camera_welcome_user, root, attachToRoot, component);
    }
}
