/*
 * Declares typed references to the views of the shopping list item details layout, along with
 * factories that inflate it. The constructor receives each view, or the binding of an included
 * panel, and stores it in a final public field. The inflate methods load
 * R.layout.fragment_shoppinglistitem_details through ViewDataBinding.inflateInternal and cast the
 * result to this type. Because the class is abstract, the object returned is a subclass that
 * locates each view and passes it to this constructor.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;
import com.ortiz.touchview.TouchImageView;

public abstract class FragmentShoppinglistitemDetailsBinding extends ViewDataBinding {

    /**
     * Fields typed as Component...Binding hold a nested binding object per included panel rather
     * than a View, so the panel's own views are reached through that binding.
     */
    @NonNull
    public final ComponentUserInfoPanelBinding addedPanel;

    @NonNull
    public final android.view.View backButton;

    @NonNull
    public final ImageView backButtonIcon;

    @NonNull
    public final TextView buttonDelete;

    @NonNull
    public final ComponentPickerPanelBinding categoryPanel;

    /**
     * A ConstraintLayout Group, so a visibility set on it applies to every view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group content;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout details;

    @NonNull
    public final TextView editImageButton;

    @NonNull
    public final ComponentFreshmagHintBinding freshMagHint;

    /**
     * Guidelines only anchor constraints and draw nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineCenter;

    @NonNull
    public final ImageView imagePlaceholder;

    @NonNull
    public final ComponentEditTextPanelBinding notePanel;

    @NonNull
    public final TouchImageView photo;

    @NonNull
    public final android.view.View photoTouchInterceptor;

    @NonNull
    public final ImageView productIcon;

    @NonNull
    public final ImageView productIconPlaceholder;

    @NonNull
    public final TextView productName;

    @NonNull
    public final ComponentEditTextPanelBinding quantityPanel;

    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final ComponentChipPanelBinding storeTagPanel;

    @NonNull
    public final android.view.View toggleFullscreenButton;

    @NonNull
    public final androidx.constraintlayout.utils.widget.ImageFilterView toggleFullscreenButtonIcon;

    @NonNull
    public final ComponentPickerPanelBinding unitPanel;

    /**
     * _localFieldCount is passed to ViewDataBinding to size its tracking of observable fields; a
     * subclass must supply the views in exactly this parameter order.
     */
    protected FragmentShoppinglistitemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComponentUserInfoPanelBinding addedPanel, android.view.View backButton, ImageView backButtonIcon,
        TextView buttonDelete, ComponentPickerPanelBinding categoryPanel,
        androidx.constraintlayout.widget.Group content,
        androidx.constraintlayout.widget.ConstraintLayout details, TextView editImageButton,
        ComponentFreshmagHintBinding freshMagHint, androidx.constraintlayout.widget.Guideline guidelineBottom,
        androidx.constraintlayout.widget.Guideline guidelineCenter, ImageView imagePlaceholder,
        ComponentEditTextPanelBinding notePanel, TouchImageView photo, android.view.View photoTouchInterceptor,
        ImageView productIcon, ImageView productIconPlaceholder, TextView productName,
        ComponentEditTextPanelBinding quantityPanel, androidx.core.widget.NestedScrollView scrollView,
        ComponentChipPanelBinding storeTagPanel, android.view.View toggleFullscreenButton,
        androidx.constraintlayout.utils.widget.ImageFilterView toggleFullscreenButtonIcon,
        ComponentPickerPanelBinding unitPanel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addedPanel = addedPanel;
        this.backButton = backButton;
        this.backButtonIcon = backButtonIcon;
        this.buttonDelete = buttonDelete;
        this.categoryPanel = categoryPanel;
        this.content = content;
        this.details = details;
        this.editImageButton = editImageButton;
        this.freshMagHint = freshMagHint;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.imagePlaceholder = imagePlaceholder;
        this.notePanel = notePanel;
        this.photo = photo;
        this.photoTouchInterceptor = photoTouchInterceptor;
        this.productIcon = productIcon;
        this.productIconPlaceholder = productIconPlaceholder;
        this.productName = productName;
        this.quantityPanel = quantityPanel;
        this.scrollView = scrollView;
        this.storeTagPanel = storeTagPanel;
        this.toggleFullscreenButton = toggleFullscreenButton;
        this.toggleFullscreenButtonIcon = toggleFullscreenButtonIcon;
        this.unitPanel = unitPanel;
    }

    @NonNull
    public static FragmentShoppinglistitemDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot false,
        // root only supplies layout parameters and the caller adds the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentShoppinglistitemDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Accepts a caller-supplied component; the cast holds because this layout resource
        // inflates to a subclass of this type.
        return (FragmentShoppinglistitemDetailsBinding) ViewDataBinding.<FragmentShoppinglistitemDetailsBinding>inflateInternal(inflater, R.layout.fragment_shoppinglistitem_details, root, attachToRoot, component);
    }
}
