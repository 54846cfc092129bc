/*
 * Holds a banner's views: arrow and close image buttons, a background image, a logo, a title text
 * and the root container. It also holds four bound values that an implementing class applies to
 * them. The three flags are boxed Boolean rather than boolean, so each can be null, and unboxing a
 * null one throws NullPointerException. The setters are abstract and carry no behaviour here.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ComponentCardBannerBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton bannerArrowButton;
    @NonNull
    public final AppCompatImageButton bannerCloseButton;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final ImageView bannerLogo;
    @NonNull
    public final ConstraintLayout bannerRootContainer;
    @NonNull
    public final TextView bannerTitle;
    /**
     * Each of these stays null until its setter is called.
     */
    protected Boolean mHasArrowButton;
    protected Boolean mHasCloseButton;
    protected Boolean mHasLogo;
    protected String mTitleText;

    protected ComponentCardBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageButton bannerArrowButton, AppCompatImageButton bannerCloseButton,
        ImageView bannerImage, ImageView bannerLogo, ConstraintLayout bannerRootContainer,
        TextView bannerTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerArrowButton = bannerArrowButton;
        this.bannerCloseButton = bannerCloseButton;
        this.bannerImage = bannerImage;
        this.bannerLogo = bannerLogo;
        this.bannerRootContainer = bannerRootContainer;
        this.bannerTitle = bannerTitle;
    }
    public abstract void setHasArrowButton(Boolean HasArrowButton);

    public abstract void setHasCloseButton(Boolean HasCloseButton);

    public abstract void setHasLogo(Boolean HasLogo);

    public abstract void setTitleText(String TitleText);
}
