/*
 * Holds typed fields for the tutorial-benefits layout: its Lottie animation, its root container, a
 * next button and two text views. Static methods inflate R.layout.fragment_tutorial_benefits
 * through ViewDataBinding.inflateInternal and return the bound result.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.briratia.hau.hngry.R;

/**
 * A subclass finds the five views and passes them in, and callers read them through the public
 * fields.
 */
public abstract class FragmentTutorialBenefitsBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView1;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final AppCompatButton tutorialBenefitsNext;

    @NonNull
    public final TextView tutorialBenefitsText;

    @NonNull
    public final TextView tutorialBenefitsTitle;

    /**
     * Stores each view exactly as the subclass passes it, with no check. _localFieldCount is the
     * number of observed fields the subclass tracks.
     */
    protected FragmentTutorialBenefitsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LottieAnimationView animationView1, ConstraintLayout constraintLayout,
        AppCompatButton tutorialBenefitsNext, TextView tutorialBenefitsText,
        TextView tutorialBenefitsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView1 = animationView1;
        this.constraintLayout = constraintLayout;
        this.tutorialBenefitsNext = tutorialBenefitsNext;
        this.tutorialBenefitsText = tutorialBenefitsText;
        this.tutorialBenefitsTitle = tutorialBenefitsTitle;
    }

    /**
     * Calls the four-argument overload with DataBindingUtil's default component.
     */
    @NonNull
    public static FragmentTutorialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentTutorialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast works only while the layout is registered to this binding class.
        return (FragmentTutorialBenefitsBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_tutorial_benefits, root, attachToRoot, bindingComponent);
    }
}
