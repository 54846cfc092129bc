/*
 * Holds typed references to every view, layout helper and included binding of the camera details
 * layout, plus a nullable updating flag bound into it. Nested layouts such as the banners and
 * panels are exposed as their own binding objects, so their inner views are reached through those
 * objects. Callers create it with inflate, which returns the concrete subclass for this layout,
 * then set the flag through setIsCameraUpdating.
 */
package com.briratia.hau.hngry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView;
import com.briratia.hau.hngry.R;
import com.ortiz.touchview.TouchImageView;

abstract public class FragmentCameraDetailsBinding extends ViewDataBinding {

    /**
     * Typed only as View, so only View methods are reachable without a cast; the same holds for
     * photoTouchInterceptor and toggleFullscreenButton.
     */
    @NonNull
    public final View backButton;
    @NonNull
    public final ImageView backButtonIcon;
    /**
     * A ConstraintLayout barrier positions itself against the edge of the views it references and
     * draws nothing; this field is only a reference to it.
     */
    @NonNull
    public final Barrier bannerBarrierBottom;
    /**
     * A plain view group, unlike cameraRepositionBanner, which is a binding object for an included
     * layout.
     */
    @NonNull
    public final ConstraintLayout cameraBatteryLowBanner;
    @NonNull
    public final Button cameraBatteryLowBannerAllowNotificationsButton;
    @NonNull
    public final AppCompatImageButton cameraBatteryLowBannerCloseButton;
    @NonNull
    public final TextView cameraBatteryLowBannerTitle;
    @NonNull
    public final TextView cameraName;
    @NonNull
    public final ComponentCardBannerBinding cameraRepositionBanner;
    @NonNull
    public final ImageButton cropImageButton;
    @NonNull
    public final ConstraintLayout details;
    /**
     * feedbackBanner and hintBanner share one binding class but are separate instances, so setting
     * a variable on one does not change the other.
     */
    @NonNull
    public final ComponentHintBannerBinding feedbackBanner;
    /**
     * A guideline is a position helper inside the ConstraintLayout and has no visible content.
     */
    @NonNull
    public final Guideline guidelineBottom;
    @NonNull
    public final ComponentHintBannerBinding hintBanner;
    @NonNull
    public final TextView noImageInfo;
    @NonNull
    public final ViewCameraBatteryPanelBinding panelCameraBattery;
    @NonNull
    public final ViewCameraButtonPanelBinding panelCameraButtons;
    /**
     * Two panel fields use the same ComponentPanelBinding class; each holds its own copy of the
     * included views.
     */
    @NonNull
    public final ComponentPanelBinding panelCameraName;
    @NonNull
    public final ComponentCameraSoftwareBinding panelCameraSoftware;
    @NonNull
    public final ComponentPanelBinding panelCameraSsid;
    @NonNull
    public final Barrier panelsBarrierBottom;
    /**
     * TouchImageView is an ImageView subclass from an external library that supports zoom
     * gestures.
     */
    @NonNull
    public final TouchImageView photo;
    @NonNull
    public final TextView photoTimestampSubtitle;
    @NonNull
    public final TextView photoTimestampTitle;
    @NonNull
    public final View photoTouchInterceptor;
    @NonNull
    public final MinimumDurationLottieAnimationView progressBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final View toggleFullscreenButton;
    @NonNull
    public final ImageFilterView toggleFullscreenButtonIcon;
    @NonNull
    public final TextView updating;

    /**
     * Boxed so that it can be null, which is its value until setIsCameraUpdating is first called.
     */
    protected Boolean mIsCameraUpdating;

    protected FragmentCameraDetailsBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, View backButton, ImageView backButtonIcon,
                                           Barrier bannerBarrierBottom, ConstraintLayout cameraBatteryLowBanner,
                                           Button cameraBatteryLowBannerAllowNotificationsButton,
                                           AppCompatImageButton cameraBatteryLowBannerCloseButton,
                                           TextView cameraBatteryLowBannerTitle, TextView cameraName,
                                           ComponentCardBannerBinding cameraRepositionBanner,
                                           ImageButton cropImageButton, ConstraintLayout details,
                                           ComponentHintBannerBinding feedbackBanner, Guideline guidelineBottom,
                                           ComponentHintBannerBinding hintBanner, TextView noImageInfo,
                                           ViewCameraBatteryPanelBinding panelCameraBattery,
                                           ViewCameraButtonPanelBinding panelCameraButtons,
                                           ComponentPanelBinding panelCameraName,
                                           ComponentCameraSoftwareBinding panelCameraSoftware,
                                           ComponentPanelBinding panelCameraSsid, Barrier panelsBarrierBottom,
                                           TouchImageView photo, TextView photoTimestampSubtitle,
                                           TextView photoTimestampTitle, View photoTouchInterceptor,
                                           MinimumDurationLottieAnimationView progressBar, NestedScrollView scrollView,
                                           View toggleFullscreenButton, ImageFilterView toggleFullscreenButtonIcon,
                                           TextView updating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.backButtonIcon = backButtonIcon;
        this.bannerBarrierBottom = bannerBarrierBottom;
        this.cameraBatteryLowBanner = cameraBatteryLowBanner;
        this.cameraBatteryLowBannerAllowNotificationsButton = cameraBatteryLowBannerAllowNotificationsButton;
        this.cameraBatteryLowBannerCloseButton = cameraBatteryLowBannerCloseButton;
        this.cameraBatteryLowBannerTitle = cameraBatteryLowBannerTitle;
        this.cameraName = cameraName;
        this.cameraRepositionBanner = cameraRepositionBanner;
        this.cropImageButton = cropImageButton;
        this.details = details;
        this.feedbackBanner = feedbackBanner;
        this.guidelineBottom = guidelineBottom;
        this.hintBanner = hintBanner;
        this.noImageInfo = noImageInfo;
        this.panelCameraBattery = panelCameraBattery;
        this.panelCameraButtons = panelCameraButtons;
        this.panelCameraName = panelCameraName;
        this.panelCameraSoftware = panelCameraSoftware;
        this.panelCameraSsid = panelCameraSsid;
        this.panelsBarrierBottom = panelsBarrierBottom;
        this.photo = photo;
        this.photoTimestampSubtitle = photoTimestampSubtitle;
        this.photoTimestampTitle = photoTimestampTitle;
        this.photoTouchInterceptor = photoTouchInterceptor;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.toggleFullscreenButton = toggleFullscreenButton;
        this.toggleFullscreenButtonIcon = toggleFullscreenButtonIcon;
        this.updating = updating;
    }

    @NonNull
    public static FragmentCameraDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup container, boolean attachToRoot) {
        // Delegates with the default binding component; when attachToRoot is false the container
        // still supplies layout parameters for the root, and a null container leaves the view
        // unattached.
        return inflate(inflater, container, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCameraDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup container, boolean attachToRoot, Object component) {
        // Inflates the details layout by resource id; the returned object is the concrete subclass
        // that the binding mapper selects for that layout.
        return ViewDataBinding.<FragmentCameraDetailsBinding>inflateInternal(inflater, R.layout.fragment_camera_details,
                container, attachToRoot, component);
    }

    /**
     * Only declared here; the value passed may be null.
     */
    public abstract void setIsCameraUpdating(Boolean IsCameraUpdating);

    /**
     * Returns the stored flag without unboxing, so callers must handle null.
     */
    @androidx.annotation.Nullable
    public Boolean getIsCameraUpdating() {
      return mIsCameraUpdating;
    }
}
