/*
 * Binds the camera details screen to its views and keeps one observable value, whether the camera
 * is updating, in sync with the visibility of the `updating` text view. Construction fills 31 view
 * slots from the inflated tree, registers eight nested layout bindings as observed local fields
 * and marks the binding for a full refresh. Setters and child-change callbacks OR bits into the
 * shared `mDirtyFlags` mask under the instance lock and then request a rebind. `executeBindings`
 * later takes a snapshot of that mask and clears it, applies only the changed values, and then
 * runs each nested binding.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraDetailsBindingImpl extends FragmentCameraDetailsBinding  {

    /**
     * Describes the single include site: slot 1, the details container, holds eight nested
     * layouts, which mapBindings places in slots 3 to 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11 to 30. Slots 0 to 2 (root, details, updating) are not listed here
     * and are found by their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 31 is the total slot count and must match the size passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The names, slot indices and layout ids are parallel arrays, so entry k of each describes
        // the same include and all three must be edited together.
        sIncludes.setIncludes(1,
                new String[] {"component_hint_banner", "component_panel", "component_panel", "view_camera_battery_panel", "component_card_banner", "component_camera_software", "component_hint_banner", "view_camera_button_panel"},
                new int[] {3, 4, 5, 6, 7, 8, 9, 10},
                new int[] {R.layout.component_hint_banner, R.layout.component_panel, R.layout.component_panel, R.layout.view_camera_battery_panel, R.layout.component_card_banner, R.layout.component_camera_software, R.layout.component_hint_banner, R.layout.view_camera_button_panel});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.photo, 12);
        sViewsWithIds.put(R.id.photoTouchInterceptor, 13);
        sViewsWithIds.put(R.id.cameraName, 14);
        sViewsWithIds.put(R.id.noImageInfo, 15);
        sViewsWithIds.put(R.id.photoTimestampTitle, 16);
        sViewsWithIds.put(R.id.photoTimestampSubtitle, 17);
        sViewsWithIds.put(R.id.toggleFullscreenButton, 18);
        sViewsWithIds.put(R.id.toggleFullscreenButtonIcon, 19);
        sViewsWithIds.put(R.id.cropImageButton, 20);
        sViewsWithIds.put(R.id.cameraBatteryLowBanner, 21);
        sViewsWithIds.put(R.id.cameraBatteryLowBannerCloseButton, 22);
        sViewsWithIds.put(R.id.cameraBatteryLowBannerTitle, 23);
        sViewsWithIds.put(R.id.cameraBatteryLowBannerAllowNotificationsButton, 24);
        sViewsWithIds.put(R.id.bannerBarrierBottom, 25);
        sViewsWithIds.put(R.id.panelsBarrierBottom, 26);
        sViewsWithIds.put(R.id.guidelineBottom, 27);
        sViewsWithIds.put(R.id.backButton, 28);
        sViewsWithIds.put(R.id.backButtonIcon, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Public entry point: it walks the inflated root once to fill the 31-slot array, then hands
     * that array to the private constructor.
     */
    public FragmentCameraDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentCameraDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to super is the number of observed local fields, one per nested binding,
        // matching the ids 0 to 7 handled in onFieldChange.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.Button) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (com.briratia.hau.hngry.databinding.ComponentCardBannerBinding) bindings[7]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.briratia.hau.hngry.databinding.ComponentHintBannerBinding) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (com.briratia.hau.hngry.databinding.ComponentHintBannerBinding) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (com.briratia.hau.hngry.databinding.ViewCameraBatteryPanelBinding) bindings[6]
            , (com.briratia.hau.hngry.databinding.ViewCameraButtonPanelBinding) bindings[10]
            , (com.briratia.hau.hngry.databinding.ComponentPanelBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentCameraSoftwareBinding) bindings[8]
            , (com.briratia.hau.hngry.databinding.ComponentPanelBinding) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (com.ortiz.touchview.TouchImageView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[19]
            , (android.widget.TextView) bindings[2]
            );
        // Registering each nested binding as contained routes any rebind the child requests
        // through this binding.
        setContainedBinding(this.cameraRepositionBanner);
        // Tags used to locate bound views are cleared once the views have been captured.
        this.details.setTag(null);
        setContainedBinding(this.feedbackBanner);
        setContainedBinding(this.hintBanner);
        // The root layout has no field in the base class, so it is kept here as a private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.panelCameraBattery);
        setContainedBinding(this.panelCameraButtons);
        setContainedBinding(this.panelCameraName);
        setContainedBinding(this.panelCameraSoftware);
        setContainedBinding(this.panelCameraSsid);
        this.updating.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come last because it uses every nested binding field assigned above; it also
        // replaces the all-ones initial dirty mask with 0x200.
        invalidateAll();
    }

    /**
     * Full invalidation assigns 0x200 rather than OR-ing it in. executeBindings tests 0x300, so
     * the updating visibility is still recomputed from the current mIsCameraUpdating, and the
     * 0x200 branch reapplies the fixed banner settings. Every nested binding is invalidated before
     * a single rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        hintBanner.invalidateAll();
        panelCameraName.invalidateAll();
        panelCameraSsid.invalidateAll();
        panelCameraBattery.invalidateAll();
        cameraRepositionBanner.invalidateAll();
        panelCameraSoftware.invalidateAll();
        feedbackBanner.invalidateAll();
        panelCameraButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first under the lock; the nested bindings are then asked in
        // turn, and the first true result ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (hintBanner.hasPendingBindings()) {
            return true;
        }
        if (panelCameraName.hasPendingBindings()) {
            return true;
        }
        if (panelCameraSsid.hasPendingBindings()) {
            return true;
        }
        if (panelCameraBattery.hasPendingBindings()) {
            return true;
        }
        if (cameraRepositionBanner.hasPendingBindings()) {
            return true;
        }
        if (panelCameraSoftware.hasPendingBindings()) {
            return true;
        }
        if (feedbackBanner.hasPendingBindings()) {
            return true;
        }
        if (panelCameraButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 71 is accepted; any other id returns false so the caller knows the value was not
     * applied. A non-null value that is not a Boolean fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setIsCameraUpdating((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCameraUpdating(@Nullable java.lang.Boolean IsCameraUpdating) {
        // The field is written outside the lock and only the dirty-bit update is synchronized;
        // executeBindings reads the field after taking its snapshot.
        this.mIsCameraUpdating = IsCameraUpdating;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Observers are notified with the same id that setVariable accepts, and a rebind is then
        // scheduled rather than applied at once.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches each observed local field id, 0 to 7, to the handler for its nested binding.
        // Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangePanelCameraSoftware((com.briratia.hau.hngry.databinding.ComponentCameraSoftwareBinding) object, fieldId);
            case 1 :
                return onChangePanelCameraButtons((com.briratia.hau.hngry.databinding.ViewCameraButtonPanelBinding) object, fieldId);
            case 2 :
                return onChangeCameraRepositionBanner((com.briratia.hau.hngry.databinding.ComponentCardBannerBinding) object, fieldId);
            case 3 :
                return onChangeFeedbackBanner((com.briratia.hau.hngry.databinding.ComponentHintBannerBinding) object, fieldId);
            case 4 :
                return onChangePanelCameraName((com.briratia.hau.hngry.databinding.ComponentPanelBinding) object, fieldId);
            case 5 :
                return onChangePanelCameraSsid((com.briratia.hau.hngry.databinding.ComponentPanelBinding) object, fieldId);
            case 6 :
                return onChangeHintBanner((com.briratia.hau.hngry.databinding.ComponentHintBannerBinding) object, fieldId);
            case 7 :
                return onChangePanelCameraBattery((com.briratia.hau.hngry.databinding.ViewCameraBatteryPanelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanelCameraSoftware(com.briratia.hau.hngry.databinding.ComponentCameraSoftwareBinding PanelCameraSoftware, int fieldId) {
        // Only field id 0, the data binding id for all properties, marks this child dirty with bit
        // 0x1; any other field id returns false. The seven handlers below follow the same pattern
        // with bits 0x2 to 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelCameraButtons(com.briratia.hau.hngry.databinding.ViewCameraButtonPanelBinding PanelCameraButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCameraRepositionBanner(com.briratia.hau.hngry.databinding.ComponentCardBannerBinding CameraRepositionBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedbackBanner(com.briratia.hau.hngry.databinding.ComponentHintBannerBinding FeedbackBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelCameraName(com.briratia.hau.hngry.databinding.ComponentPanelBinding PanelCameraName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelCameraSsid(com.briratia.hau.hngry.databinding.ComponentPanelBinding PanelCameraSsid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintBanner(com.briratia.hau.hngry.databinding.ComponentHintBannerBinding HintBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanelCameraBattery(com.briratia.hau.hngry.databinding.ViewCameraBatteryPanelBinding PanelCameraBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and reset in one locked step, so a setter that runs during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The value is read once into a local so the whole pass uses a single consistent value.
        java.lang.Boolean isCameraUpdating = mIsCameraUpdating;
        java.lang.Boolean androidXDatabindingViewDataBindingSafeUnboxIsCameraUpdating = false;
        int isCameraUpdatingViewVISIBLEViewGONE = 0;

        // 0x300 combines bit 8 (isCameraUpdating changed) with bit 9 (full invalidation).
        // safeUnbox maps null to false, so TRUE gives VISIBLE while FALSE or null gives GONE.
        if ((dirtyFlags & 0x300L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCameraUpdating)
                    androidXDatabindingViewDataBindingSafeUnboxIsCameraUpdating = androidx.databinding.ViewDataBinding.safeUnbox(isCameraUpdating);
                if((dirtyFlags & 0x300L) != 0) {
                    // Bits 0x800 and 0x400 record which branch of the ternary applies, and they
                    // are set on the local copy only.
                    if(androidXDatabindingViewDataBindingSafeUnboxIsCameraUpdating) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isCameraUpdating) ? android.view.View.VISIBLE : android.view.View.GONE
                    isCameraUpdatingViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxIsCameraUpdating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The fixed banner settings and its title string are applied only on full invalidation,
        // not on each change to the updating flag.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cameraRepositionBanner.setHasCloseButton(true);
            this.cameraRepositionBanner.setHasArrowButton(false);
            this.cameraRepositionBanner.setHasLogo(false);
            this.cameraRepositionBanner.setTitleText(getRoot().getResources().getString(R.string.camera_detail_reposition_hint));
        }
        // Visibility is written only when the flag or a full invalidation is pending, so dirty
        // bits from the nested bindings leave the view alone.
        if ((dirtyFlags & 0x300L) != 0) {

            this.updating.setVisibility(isCameraUpdatingViewVISIBLEViewGONE);
        }
        // Nested bindings run after this binding has pushed its values into them, so
        // cameraRepositionBanner shows its title and flags in the same pass.
        executeBindingsOn(hintBanner);
        executeBindingsOn(panelCameraName);
        executeBindingsOn(panelCameraSsid);
        executeBindingsOn(panelCameraBattery);
        executeBindingsOn(cameraRepositionBanner);
        executeBindingsOn(panelCameraSoftware);
        executeBindingsOn(feedbackBanner);
        executeBindingsOn(panelCameraButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelCameraSoftware
        flag 1 (0x2L): panelCameraButtons
        flag 2 (0x4L): cameraRepositionBanner
        flag 3 (0x8L): feedbackBanner
        flag 4 (0x10L): panelCameraName
        flag 5 (0x20L): panelCameraSsid
        flag 6 (0x40L): hintBanner
        flag 7 (0x80L): panelCameraBattery
        flag 8 (0x100L): isCameraUpdating
        flag 9 (0x200L): null
        flag 10 (0x400L): safeUnbox(isCameraUpdating) ? android.view.View.VISIBLE : android.view.View.GONE
        flag 11 (0x800L): safeUnbox(isCameraUpdating) ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
