/*
 * Defines the base binding type for the wide promotion card. It keeps the six values a subclass
 * binds (subtitle, code text, action text, the has-code flag, title and style) as protected fields
 * that the subclass's setters write and its binding pass reads. It also exposes eight views of the
 * layout as public final references, fixed once by the constructor. The constructor passes the
 * local-field count on to ViewDataBinding and then stores each view it is given.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ListStoragePromotionWideBinding extends androidx.databinding.ViewDataBinding {
    protected String mSubtitle;
    protected String mCodeText;
    protected String mActionText;
    /**
     * Boxed, so it can be null. The implementation unboxes it with safeUnbox, which treats null as
     * false.
     */
    protected Boolean mHasCode;
    protected String mTitle;
    protected com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle mStyle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton listStoragePromotionActionButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton listStoragePromotionCodeButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listStoragePromotionCodeTitle;
    /**
     * Exposed so callers can reach it; no value is ever bound to it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline listStoragePromotionGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView listStoragePromotionLeftImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView listStoragePromotionRightImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listStoragePromotionSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listStoragePromotionTitle;

    /**
     * Callers must pass the views in exactly this parameter order, because each one is stored in
     * the field at the same position.
     */
    protected ListStoragePromotionWideBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton listStoragePromotionActionButton
        , androidx.appcompat.widget.AppCompatButton listStoragePromotionCodeButton
        , androidx.appcompat.widget.AppCompatTextView listStoragePromotionCodeTitle
        , androidx.constraintlayout.widget.Guideline listStoragePromotionGuideline
        , androidx.appcompat.widget.AppCompatImageView listStoragePromotionLeftImage
        , androidx.appcompat.widget.AppCompatImageView listStoragePromotionRightImage
        , androidx.appcompat.widget.AppCompatTextView listStoragePromotionSubtitle
        , androidx.appcompat.widget.AppCompatTextView listStoragePromotionTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listStoragePromotionActionButton = listStoragePromotionActionButton;
        this.listStoragePromotionCodeButton = listStoragePromotionCodeButton;
        this.listStoragePromotionCodeTitle = listStoragePromotionCodeTitle;
        this.listStoragePromotionGuideline = listStoragePromotionGuideline;
        this.listStoragePromotionLeftImage = listStoragePromotionLeftImage;
        this.listStoragePromotionRightImage = listStoragePromotionRightImage;
        this.listStoragePromotionSubtitle = listStoragePromotionSubtitle;
        this.listStoragePromotionTitle = listStoragePromotionTitle;
    }
}
