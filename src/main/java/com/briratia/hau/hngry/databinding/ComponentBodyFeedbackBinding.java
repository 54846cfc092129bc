/*
 * Holds a constraint-layout container and five nested radio-button bindings, one per option, each
 * exposed as a final field. Because the options are bindings themselves, an implementing class can
 * forward invalidation and pending checks to them. This class declares no variables and only
 * stores what its constructor receives.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentBodyFeedbackBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ComponentRadioButtonBinding fifthOption;
    @NonNull
    public final ComponentRadioButtonBinding firstOption;
    @NonNull
    public final ComponentRadioButtonBinding fourthOption;
    @NonNull
    public final ComponentRadioButtonBinding secondOption;
    @NonNull
    public final ComponentRadioButtonBinding thirdOption;

    protected ComponentBodyFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, ComponentRadioButtonBinding fifthOption,
        ComponentRadioButtonBinding firstOption, ComponentRadioButtonBinding fourthOption,
        ComponentRadioButtonBinding secondOption, ComponentRadioButtonBinding thirdOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fifthOption = fifthOption;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}
