/*
 * Holds typed references to the login screen's views, plus the bindings of the layouts it
 * includes, so callers reach them as fields instead of looking views up by id. Each field is final
 * and set once by the protected constructor, which a subclass calls with views resolved from the
 * inflated hierarchy. The two static inflate methods are the entry points: the three-argument one
 * supplies the default binding component and delegates to the deprecated four-argument one, which
 * inflates R.layout.fragment_login through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.hngry.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView anonymousSignInButton;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * The Barrier and Guideline fields are ConstraintLayout helpers that position other views;
     * they draw nothing themselves.
     */
    @NonNull
    public final Barrier barrierButtonLoginButtons;

    @NonNull
    public final Barrier barrierButtonSendReport;

    @NonNull
    public final Barrier barrierLogIn;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final TextView buttonSendReport;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View buttonSeparator;

    /**
     * Exposed as whole ConstraintLayout groups, so a caller can change the visibility or layout of
     * every child at once.
     */
    @NonNull
    public final ConstraintLayout containerLoginButtons;

    @NonNull
    public final ConstraintLayout containerReducedLoginButtons;

    @NonNull
    public final ConstraintLayout containerUpgradeTitle;

    @NonNull
    public final TextView emailLoginButton;

    @NonNull
    public final TextView emailLoginSeparator;

    @NonNull
    public final TextView emailLoginText;

    /**
     * This is the binding of an included layout, not a View; its root view comes from getRoot()
     * and its child views from its own fields.
     */
    @NonNull
    public final ComponentEmailSignUpButtonBinding emailSignUpButton;

    @NonNull
    public final ComponentLastUsedFacebookSingInButtonBinding facebookSignInButtonComponent;

    @NonNull
    public final ComponentLastUsedGoogleSignInButtonBinding googleSignInButtonComponent;

    @NonNull
    public final ImageView imageAppLogo;

    @NonNull
    public final ConstraintLayout lastLoginWithEmailContainer;

    @NonNull
    public final TextView loginDisclaimer;

    @NonNull
    public final TextView loginLastEmailLoginButton;

    @NonNull
    public final TextView loginLastLoginInfo;

    @NonNull
    public final ConstraintLayout loginRoot;

    /**
     * Together with statusbarGuideline, a guideline whose position can be set from code.
     */
    @NonNull
    public final Guideline navigationBarGuideline;

    /**
     * Typed as the core module's MinimumDurationLottieAnimationView, so its own methods are usable
     * without a cast.
     */
    @NonNull
    public final MinimumDurationLottieAnimationView progressBar;

    @NonNull
    public final TextView reducedLoginAllLoginOptionsButton;

    @NonNull
    public final ComponentEmailLoginButtonBinding reducedLoginEmailButton;

    @NonNull
    public final ComponentGoogleSignInButtonBinding reducedLoginGoogleSignInButton;

    @NonNull
    public final TextView reducedLoginLastLoginInfo;

    /**
     * Another included-layout binding, like reducedLoginEmailButton and
     * reducedLoginGoogleSignInButton.
     */
    @NonNull
    public final ComponentFacebookSignInButtonBinding reducedLogingFacebookSignInButton;

    @NonNull
    public final Guideline statusbarGuideline;

    @NonNull
    public final TextView textSlogan;

    @NonNull
    public final AppCompatTextView upgradeUserTitle;

    /**
     * Parameters follow the field order exactly; many neighbours share a type, TextView or
     * ConstraintLayout, so passing two of them swapped would compile and silently bind the wrong
     * views.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView anonymousSignInButton, ImageView backgroundImage, Barrier barrierButtonLoginButtons,
            Barrier barrierButtonSendReport, Barrier barrierLogIn, ImageView buttonBack, TextView buttonSendReport,
            View buttonSeparator, ConstraintLayout containerLoginButtons,
            ConstraintLayout containerReducedLoginButtons, ConstraintLayout containerUpgradeTitle,
            TextView emailLoginButton, TextView emailLoginSeparator, TextView emailLoginText,
            ComponentEmailSignUpButtonBinding emailSignUpButton,
            ComponentLastUsedFacebookSingInButtonBinding facebookSignInButtonComponent,
            ComponentLastUsedGoogleSignInButtonBinding googleSignInButtonComponent, ImageView imageAppLogo,
            ConstraintLayout lastLoginWithEmailContainer, TextView loginDisclaimer,
            TextView loginLastEmailLoginButton, TextView loginLastLoginInfo, ConstraintLayout loginRoot,
            Guideline navigationBarGuideline, MinimumDurationLottieAnimationView progressBar,
            TextView reducedLoginAllLoginOptionsButton, ComponentEmailLoginButtonBinding reducedLoginEmailButton,
            ComponentGoogleSignInButtonBinding reducedLoginGoogleSignInButton, TextView reducedLoginLastLoginInfo,
            ComponentFacebookSignInButtonBinding reducedLogingFacebookSignInButton, Guideline statusbarGuideline,
            TextView textSlogan, AppCompatTextView upgradeUserTitle) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.anonymousSignInButton = anonymousSignInButton;
        this.backgroundImage = backgroundImage;
        this.barrierButtonLoginButtons = barrierButtonLoginButtons;
        this.barrierButtonSendReport = barrierButtonSendReport;
        this.barrierLogIn = barrierLogIn;
        this.buttonBack = buttonBack;
        this.buttonSendReport = buttonSendReport;
        this.buttonSeparator = buttonSeparator;
        this.containerLoginButtons = containerLoginButtons;
        this.containerReducedLoginButtons = containerReducedLoginButtons;
        this.containerUpgradeTitle = containerUpgradeTitle;
        this.emailLoginButton = emailLoginButton;
        this.emailLoginSeparator = emailLoginSeparator;
        this.emailLoginText = emailLoginText;
        this.emailSignUpButton = emailSignUpButton;
        this.facebookSignInButtonComponent = facebookSignInButtonComponent;
        this.googleSignInButtonComponent = googleSignInButtonComponent;
        this.imageAppLogo = imageAppLogo;
        this.lastLoginWithEmailContainer = lastLoginWithEmailContainer;
        this.loginDisclaimer = loginDisclaimer;
        this.loginLastEmailLoginButton = loginLastEmailLoginButton;
        this.loginLastLoginInfo = loginLastLoginInfo;
        this.loginRoot = loginRoot;
        this.navigationBarGuideline = navigationBarGuideline;
        this.progressBar = progressBar;
        this.reducedLoginAllLoginOptionsButton = reducedLoginAllLoginOptionsButton;
        this.reducedLoginEmailButton = reducedLoginEmailButton;
        this.reducedLoginGoogleSignInButton = reducedLoginGoogleSignInButton;
        this.reducedLoginLastLoginInfo = reducedLoginLastLoginInfo;
        this.reducedLogingFacebookSignInButton = reducedLogingFacebookSignInButton;
        this.statusbarGuideline = statusbarGuideline;
        this.textSlogan = textSlogan;
        this.upgradeUserTitle = upgradeUserTitle;
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component, set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.fragment_login into root, attaching it only when
        // attachToRoot is true, and returns the matching binding.
        return (FragmentLoginBinding)ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }
}
