/*
 * Declares the view fields and the single WizardStyle variable for the camera start-crop layout,
 * and gives static inflate factories that return its implementation. The constructor only stores
 * references to the root layout, the two guidelines, the image, the scroll view and the included
 * header, body and footer bindings. Subclasses provide setStyle, which must store mStyle and
 * schedule a rebind.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public abstract class FragmentCameraStartCropBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final ComponentWizardBodyBinding body;

    @NonNull
    public final ComponentWizardFooterBinding footer;

    @NonNull
    public final Guideline footerGuideline;

    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ComponentWizardHeaderBinding header;

    @NonNull
    public final ImageView imageContent;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Holds whatever setStyle last stored and is null until then; getStyle returns it without
     * copying it.
     */
    @Bindable
    protected WizardStyle mStyle;

    protected FragmentCameraStartCropBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout background, ComponentWizardBodyBinding body, ComponentWizardFooterBinding footer, Guideline footerGuideline, Guideline guidelineBottom, ComponentWizardHeaderBinding header, ImageView imageContent, ScrollView scrollView) {
        // _localFieldCount tells the base class how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.body = body;
        this.footer = footer;
        this.footerGuideline = footerGuideline;
        this.guidelineBottom = guidelineBottom;
        this.header = header;
        this.imageContent = imageContent;
        this.scrollView = scrollView;
    }

    /**
     * An implementation must store the value in mStyle and request a rebind; the base class only
     * reads the field.
     */
    public abstract void setStyle(@Nullable WizardStyle Style);

    @Nullable
    public WizardStyle getStyle() {
      return mStyle;
    }

    @NonNull
    public static FragmentCameraStartCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    @SuppressWarnings("unchecked")
    public static FragmentCameraStartCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on fragment_camera_start_crop being bound to a subclass of this type.
        return (FragmentCameraStartCropBinding)inflateInternal(inflater, R.layout.fragment_camera_start_crop, root, attachToRoot, component);
    }
}
