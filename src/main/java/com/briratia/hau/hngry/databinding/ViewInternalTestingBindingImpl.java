/*
 * Binds a testing screen to an AboutViewModel and sends switch changes back into it. The screen
 * has eleven switch rows (slots 1 to 11), eight entry rows (slots 12 to 19) and a header text. The
 * constructor maps the inflated views and keeps the included row bindings. It builds one
 * checked-change listener per switch and then calls invalidateAll, so the first executeBindings
 * pass fills every title, text and listener. After that, setViewModel and two observed LiveData
 * values set bits in a dirty mask that these methods share; executeBindings takes and clears that
 * mask under the object lock and updates only the rows whose bits are set. When a switch is
 * flipped, its listener calls _internalCallbackOnCheckedChanged, which picks the view model setter
 * by source id.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.briratia.hau.hngry.R;

/**
 * Implements the listener interface so that all eleven switch listeners report back to this one
 * object, each tagged with its own source id.
 */
public class ViewInternalTestingBindingImpl extends ViewInternalTestingBinding implements com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Describes the nineteen layouts included under root slot 0: each one's layout name, the slot
     * it fills and its layout resource. mapBindings uses this table to bind the switch rows into
     * slots 1 to 11 and the entry rows into slots 12 to 19.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 is the total number of binding slots: the root at 0, the included rows at 1 to 19 and
        // the header at 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_toggle", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry", "component_about_entry"},
            new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_toggle, R.layout.component_about_entry, R.layout.component_about_entry, R.layout.component_about_entry, R.layout.component_about_entry, R.layout.component_about_entry, R.layout.component_about_entry, R.layout.component_about_entry, R.layout.component_about_entry});
        // Lists views that need a slot but are not included layouts; here that is only the header
        // text view.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 20 must match the bindings[20] cast to TextView in the private constructor.
        sViewsWithIds.put(R.id.about_header_dev, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback15;
    /**
     * Each listener wraps this binding with a fixed source id equal to the number in its name
     * minus eight, for example mCallback9 carries id 1 and mCallback19 carries id 11. The callback
     * switch depends on these ids.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback11;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback19;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback16;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback12;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback17;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback13;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback18;

    /**
     * mapBindings walks the root view with the two static tables, fills a 21-slot array and hands
     * it to the private constructor.
     */
    public ViewInternalTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the slots in the order of the superclass constructor's parameters, not in slot order.
     * All switch slots share one type, so a reordering would compile and still wire rows to the
     * wrong fields.
     */
    private ViewInternalTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 given here sizes the table of observed local fields, which matches local ids 0 to
        // 20 in onFieldChange.
        super(bindingComponent, root, 21
            , (android.widget.TextView) bindings[20]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[10]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[8]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[7]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[11]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[9]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[2]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[6]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) bindings[1]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[12]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[17]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[14]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[16]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[15]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[18]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[19]
            , (com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) bindings[13]
            );
        // Attaches each included row to this binding, so that rebind requests coming from a row go
        // through this root.
        setContainedBinding(this.aboutToggleCameraDeeplinkMode);
        setContainedBinding(this.aboutToggleCameraFeature);
        setContainedBinding(this.aboutToggleFairMode);
        setContainedBinding(this.aboutToggleFakeCameraOnboarding);
        setContainedBinding(this.aboutToggleFreshMagCard);
        setContainedBinding(this.aboutToggleGetToKnowMode);
        setContainedBinding(this.aboutToggleInvalidToken);
        setContainedBinding(this.aboutToggleProductUsageSearchDebug);
        setContainedBinding(this.aboutToggleShowFirebaseAnalytics);
        setContainedBinding(this.aboutToggleSmartSortDebug);
        setContainedBinding(this.aboutToggleXtrahngry);
        setContainedBinding(this.addUnknownProductButton);
        setContainedBinding(this.expireSalesCouponButton);
        // Slot 0 is the root ConstraintLayout. Its tag is cleared because the tag was only needed
        // to find the view while mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.salesCardButton);
        setContainedBinding(this.salesNotificationButton);
        setContainedBinding(this.shoppinglistSalesBannerButton);
        setContainedBinding(this.showCameraPromotionButton);
        setContainedBinding(this.showCameraSneakPeekButton);
        setContainedBinding(this.storageNotificationButton);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 7);
        mCallback11 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback19 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 11);
        mCallback16 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 8);
        mCallback12 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback9 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback17 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 9);
        mCallback13 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback14 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback10 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback18 = new com.briratia.hau.hngry.generated.callback.OnCheckedChangeListener(this, 10);
        // Runs only after every listener exists. The pass it schedules carries bit 0x400000, which
        // is the only path that hands these listeners to the rows.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this screen and of every included row.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending bits. That is harmless because
                // every mask tested in executeBindings (0x680100, 0x600000, 0x600100, 0x680000,
                // 0x400000) contains 0x400000, so every block runs.
                mDirtyFlags = 0x400000L;
        }
        // Each row is invalidated as well, so its own fields are rebound when executeBindingsOn
        // reaches it.
        aboutToggleXtrahngry.invalidateAll();
        aboutToggleInvalidToken.invalidateAll();
        aboutToggleSmartSortDebug.invalidateAll();
        aboutToggleProductUsageSearchDebug.invalidateAll();
        aboutToggleFreshMagCard.invalidateAll();
        aboutToggleShowFirebaseAnalytics.invalidateAll();
        aboutToggleFairMode.invalidateAll();
        aboutToggleCameraFeature.invalidateAll();
        aboutToggleGetToKnowMode.invalidateAll();
        aboutToggleCameraDeeplinkMode.invalidateAll();
        aboutToggleFakeCameraOnboarding.invalidateAll();
        addUnknownProductButton.invalidateAll();
        storageNotificationButton.invalidateAll();
        salesCardButton.invalidateAll();
        shoppinglistSalesBannerButton.invalidateAll();
        salesNotificationButton.invalidateAll();
        expireSalesCouponButton.invalidateAll();
        showCameraPromotionButton.invalidateAll();
        showCameraSneakPeekButton.invalidateAll();
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    /**
     * Returns true at the first sign of pending work: first its own mask, then each row in turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the row bits 0x1 to 0x100000 that onFieldChange sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (aboutToggleXtrahngry.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleInvalidToken.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleSmartSortDebug.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleProductUsageSearchDebug.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleFreshMagCard.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleShowFirebaseAnalytics.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleFairMode.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleCameraFeature.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleGetToKnowMode.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleCameraDeeplinkMode.hasPendingBindings()) {
            return true;
        }
        if (aboutToggleFakeCameraOnboarding.hasPendingBindings()) {
            return true;
        }
        if (addUnknownProductButton.hasPendingBindings()) {
            return true;
        }
        if (storageNotificationButton.hasPendingBindings()) {
            return true;
        }
        if (salesCardButton.hasPendingBindings()) {
            return true;
        }
        if (shoppinglistSalesBannerButton.hasPendingBindings()) {
            return true;
        }
        if (salesNotificationButton.hasPendingBindings()) {
            return true;
        }
        if (expireSalesCouponButton.hasPendingBindings()) {
            return true;
        }
        if (showCameraPromotionButton.hasPendingBindings()) {
            return true;
        }
        if (showCameraSneakPeekButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Reports whether the id is known to this binding. An unknown id changes nothing and returns
     * false, so the caller can tell the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 170 is the generated id of the viewModel variable
        if (170 == variableId) {
            // The cast throws ClassCastException if the object is not an AboutViewModel. Null is
            // passed through and clears the view model.
            setViewModel((com.briratia.hau.food.feature.about.business.AboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, marks it dirty, notifies and schedules a rebind. With a null view
     * model the next pass leaves every toggle unchecked and registers null for both LiveData ids.
     */
    @Override
    public void setViewModel(@Nullable com.briratia.hau.food.feature.about.business.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200000 hits every mask except the 0x400000-only block. The next pass therefore
            // re-reads all view model values and checked states, but keeps the titles and
            // listeners already set.
            mDirtyFlags |= 0x200000L;
        }
        // Tells observers of this binding that its viewModel variable changed.
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observed object at a local id changes. Each case sets bit
     * 1<<id, for example case 8 sets 0x100, case 19 sets 0x80000 and case 20 sets 0x100000.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAboutToggleFakeCameraOnboarding((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 1 :
                return onChangeAboutToggleGetToKnowMode((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 2 :
                return onChangeShoppinglistSalesBannerButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 3 :
                return onChangeAboutToggleCameraFeature((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 4 :
                return onChangeAboutToggleProductUsageSearchDebug((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 5 :
                return onChangeAboutToggleFairMode((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 6 :
                return onChangeAboutToggleShowFirebaseAnalytics((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 7 :
                return onChangeAddUnknownProductButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 8 :
                // Ids 8 and 19 are the two LiveData values that executeBindings registers; the
                // other ids belong to included rows.
                return onChangeViewModelIsXtraHngryEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAboutToggleXtrahngry((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 10 :
                return onChangeStorageNotificationButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 11 :
                return onChangeAboutToggleInvalidToken((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 12 :
                return onChangeAboutToggleCameraDeeplinkMode((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 13 :
                return onChangeShowCameraPromotionButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 14 :
                return onChangeShowCameraSneakPeekButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 15 :
                return onChangeExpireSalesCouponButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 16 :
                return onChangeSalesNotificationButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
            case 17 :
                return onChangeAboutToggleSmartSortDebug((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 18 :
                return onChangeAboutToggleFreshMagCard((com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding) object, fieldId);
            case 19 :
                return onChangeViewModelIsXtraHngryToggleEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 20 :
                return onChangeSalesCardButton((com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding) object, fieldId);
        }
        // An unknown id returns false, so no bit is set and no rebind follows.
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeAboutToggleFakeCameraOnboarding(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleFakeCameraOnboarding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters, and that leads to a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleGetToKnowMode(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleGetToKnowMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppinglistSalesBannerButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding ShoppinglistSalesBannerButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleCameraFeature(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleCameraFeature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleProductUsageSearchDebug(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleProductUsageSearchDebug, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleFairMode(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleFairMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleShowFirebaseAnalytics(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleShowFirebaseAnalytics, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddUnknownProductButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding AddUnknownProductButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 makes the next pass re-read isXtraHngryEnabled and update only the checked state
     * of the xtraHNGRY toggle.
     */
    private boolean onChangeViewModelIsXtraHngryEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsXtraHngryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleXtrahngry(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleXtrahngry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStorageNotificationButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding StorageNotificationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleInvalidToken(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleInvalidToken, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleCameraDeeplinkMode(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleCameraDeeplinkMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCameraPromotionButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding ShowCameraPromotionButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowCameraSneakPeekButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding ShowCameraSneakPeekButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpireSalesCouponButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding ExpireSalesCouponButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalesNotificationButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding SalesNotificationButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleSmartSortDebug(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleSmartSortDebug, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAboutToggleFreshMagCard(com.briratia.hau.hngry.databinding.ComponentAboutToggleBinding AboutToggleFreshMagCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 makes the next pass re-read isXtraHngryToggleEnabled and update only the enabled
     * state of the xtraHNGRY toggle.
     */
    private boolean onChangeViewModelIsXtraHngryToggleEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsXtraHngryToggleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSalesCardButton(com.briratia.hau.hngry.databinding.ComponentAboutEntryBinding SalesCardButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The base call comes first so this binding's two LiveData registrations use the owner. Each
     * row then gets the same owner, so any LiveData observed inside a row follows the same
     * lifecycle. Without an owner, the LiveData values are not observed.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        aboutToggleXtrahngry.setLifecycleOwner(lifecycleOwner);
        aboutToggleInvalidToken.setLifecycleOwner(lifecycleOwner);
        aboutToggleSmartSortDebug.setLifecycleOwner(lifecycleOwner);
        aboutToggleProductUsageSearchDebug.setLifecycleOwner(lifecycleOwner);
        aboutToggleFreshMagCard.setLifecycleOwner(lifecycleOwner);
        aboutToggleShowFirebaseAnalytics.setLifecycleOwner(lifecycleOwner);
        aboutToggleFairMode.setLifecycleOwner(lifecycleOwner);
        aboutToggleCameraFeature.setLifecycleOwner(lifecycleOwner);
        aboutToggleGetToKnowMode.setLifecycleOwner(lifecycleOwner);
        aboutToggleCameraDeeplinkMode.setLifecycleOwner(lifecycleOwner);
        aboutToggleFakeCameraOnboarding.setLifecycleOwner(lifecycleOwner);
        addUnknownProductButton.setLifecycleOwner(lifecycleOwner);
        storageNotificationButton.setLifecycleOwner(lifecycleOwner);
        salesCardButton.setLifecycleOwner(lifecycleOwner);
        shoppinglistSalesBannerButton.setLifecycleOwner(lifecycleOwner);
        salesNotificationButton.setLifecycleOwner(lifecycleOwner);
        expireSalesCouponButton.setLifecycleOwner(lifecycleOwner);
        showCameraPromotionButton.setLifecycleOwner(lifecycleOwner);
        showCameraSneakPeekButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives during the pass sets
        // new bits that the next pass picks up, instead of being wiped at the end of this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults (false or null) are what gets written when the view model is null or a
        // LiveData has no value.
        java.lang.Boolean viewModelIsXtraHngryEnabledGetValue = null;
        boolean viewModelIsCameraDeeplinkFlowActive = false;
        boolean viewModelIsShowFirebaseEventsEnabled = false;
        boolean viewModelIsFakeCameraOnboardingActive = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsXtraHngryEnabled = null;
        com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
        boolean viewModelIsFairModeEnabled = false;
        boolean viewModelIsSmartSortDebugEnabled = false;
        boolean viewModelIsGetToKnowFlowActive = false;
        boolean viewModelIsProductUsageSearchDebugEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsXtraHngryToggleEnabled = null;
        boolean viewModelIsInvalidTokenEnabled = false;
        java.lang.Boolean viewModelIsXtraHngryToggleEnabledGetValue = null;
        boolean viewModelIsCameraFeatureEnabled = false;
        boolean viewModelIsFreshMagBDesignEnabled = false;

        // 0x680100 is bits 8, 19, 21 and 22. A view model read is needed after a full invalidate,
        // a new view model, or a change in either LiveData.
        if ((dirtyFlags & 0x680100L) != 0) {

                // 0x600000 is bits 21 and 22. These plain getters are not observed, so a later
                // change to them reaches the switches only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0x600000L) != 0 && viewModel != null) {
                    // read viewModel.isCameraDeeplinkFlowActive()
                    viewModelIsCameraDeeplinkFlowActive = viewModel.isCameraDeeplinkFlowActive();
                    // read viewModel.isShowFirebaseEventsEnabled()
                    viewModelIsShowFirebaseEventsEnabled = viewModel.isShowFirebaseEventsEnabled();
                    // read viewModel.isFakeCameraOnboardingActive()
                    viewModelIsFakeCameraOnboardingActive = viewModel.isFakeCameraOnboardingActive();
                    // read viewModel.isFairModeEnabled()
                    viewModelIsFairModeEnabled = viewModel.isFairModeEnabled();
                    // read viewModel.isSmartSortDebugEnabled()
                    viewModelIsSmartSortDebugEnabled = viewModel.isSmartSortDebugEnabled();
                    // read viewModel.isGetToKnowFlowActive()
                    viewModelIsGetToKnowFlowActive = viewModel.isGetToKnowFlowActive();
                    // read viewModel.isProductUsageSearchDebugEnabled()
                    viewModelIsProductUsageSearchDebugEnabled = viewModel.isProductUsageSearchDebugEnabled();
                    // read viewModel.isInvalidTokenEnabled()
                    viewModelIsInvalidTokenEnabled = viewModel.isInvalidTokenEnabled();
                    // read viewModel.isCameraFeatureEnabled()
                    viewModelIsCameraFeatureEnabled = viewModel.isCameraFeatureEnabled();
                    // read viewModel.isFreshMagBDesignEnabled()
                    viewModelIsFreshMagBDesignEnabled = viewModel.isFreshMagBDesignEnabled();
                }

                // 0x600100 adds bit 8, so a change in isXtraHngryEnabled alone also leads to a
                // re-read.
                if ((dirtyFlags & 0x600100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isXtraHngryEnabled()
                            viewModelIsXtraHngryEnabled = viewModel.isXtraHngryEnabled();
                        }
                        // Registration at id 8 happens even when the value is null. A null
                        // LiveData drops any registration left over from an earlier view model,
                        // and a non-null one sends its future changes to onFieldChange case 8.
                        updateLiveDataRegistration(8, viewModelIsXtraHngryEnabled);


                        // getValue can return null if nothing has been posted yet. safeUnbox later
                        // turns that null into false.
                        if (viewModelIsXtraHngryEnabled != null) {
                            // read viewModel.isXtraHngryEnabled().getValue()
                            viewModelIsXtraHngryEnabledGetValue = viewModelIsXtraHngryEnabled.getValue();
                        }
                }
                // 0x680000 is bits 19, 21 and 22. Bit 19 alone re-reads only the enabled-state
                // LiveData.
                if ((dirtyFlags & 0x680000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isXtraHngryToggleEnabled()
                            viewModelIsXtraHngryToggleEnabled = viewModel.isXtraHngryToggleEnabled();
                        }
                        // Same pattern at local id 19, which maps to onFieldChange case 19 and bit
                        // 0x80000.
                        updateLiveDataRegistration(19, viewModelIsXtraHngryToggleEnabled);


                        if (viewModelIsXtraHngryToggleEnabled != null) {
                            // read viewModel.isXtraHngryToggleEnabled().getValue()
                            viewModelIsXtraHngryToggleEnabledGetValue = viewModelIsXtraHngryToggleEnabled.getValue();
                        }
                }
        }

        // Uses the same mask as the read above, so the values written here are the ones just read.
        // With a null view model, all ten switches are set unchecked.
        if ((dirtyFlags & 0x600000L) != 0) {
            this.aboutToggleCameraDeeplinkMode.setChecked(viewModelIsCameraDeeplinkFlowActive);
            this.aboutToggleCameraFeature.setChecked(viewModelIsCameraFeatureEnabled);
            this.aboutToggleFairMode.setChecked(viewModelIsFairModeEnabled);
            this.aboutToggleFakeCameraOnboarding.setChecked(viewModelIsFakeCameraOnboardingActive);
            this.aboutToggleFreshMagCard.setChecked(viewModelIsFreshMagBDesignEnabled);
            this.aboutToggleGetToKnowMode.setChecked(viewModelIsGetToKnowFlowActive);
            this.aboutToggleInvalidToken.setChecked(viewModelIsInvalidTokenEnabled);
            this.aboutToggleProductUsageSearchDebug.setChecked(viewModelIsProductUsageSearchDebugEnabled);
            this.aboutToggleShowFirebaseAnalytics.setChecked(viewModelIsShowFirebaseEventsEnabled);
            this.aboutToggleSmartSortDebug.setChecked(viewModelIsSmartSortDebugEnabled);
        }
        // Bit 0x400000 comes only from invalidateAll. For example, after the constructor the mask
        // is 0x400000, so this block and every other block run. After setViewModel alone the mask
        // is 0x200000 and this block is skipped.
        if ((dirtyFlags & 0x400000L) != 0) {
            // Each switch row gets its description, an enabled state of true, its listener and its
            // title. The listener source ids match the callback switch: 10 here is camera
            // deeplink.
            this.aboutToggleCameraDeeplinkMode.setContent("If turned on, the camera deeplink flow should be enabled.");
            this.aboutToggleCameraDeeplinkMode.setEnabled(true);
            this.aboutToggleCameraDeeplinkMode.setOnCheckedChanged(mCallback18);
            this.aboutToggleCameraDeeplinkMode.setTitle("Enable Camera Deeplink flow?");
            this.aboutToggleCameraFeature.setContent("If turned on, the camera feature should be enabled.");
            this.aboutToggleCameraFeature.setEnabled(true);
            this.aboutToggleCameraFeature.setOnCheckedChanged(mCallback16);
            this.aboutToggleCameraFeature.setTitle("Enable Camera Feature?");
            this.aboutToggleFairMode.setContent("If turned on, the offboarding of the cameras should not be possible.");
            this.aboutToggleFairMode.setEnabled(true);
            this.aboutToggleFairMode.setOnCheckedChanged(mCallback15);
            this.aboutToggleFairMode.setTitle("Enable Fair Mode?");
            this.aboutToggleFakeCameraOnboarding.setContent("If turned on, the camera onboarding flow will use the camera app.");
            this.aboutToggleFakeCameraOnboarding.setEnabled(true);
            this.aboutToggleFakeCameraOnboarding.setOnCheckedChanged(mCallback19);
            this.aboutToggleFakeCameraOnboarding.setTitle("Enable fake camera onboarding");
            this.aboutToggleFreshMagCard.setContent("If turned on, the FreshMAG cards will use B Design.");
            this.aboutToggleFreshMagCard.setEnabled(true);
            this.aboutToggleFreshMagCard.setOnCheckedChanged(mCallback13);
            this.aboutToggleFreshMagCard.setTitle("Use B Design for FreshMAG");
            this.aboutToggleGetToKnowMode.setContent("If turned on, the get to know flow should be enabled.");
            this.aboutToggleGetToKnowMode.setEnabled(true);
            this.aboutToggleGetToKnowMode.setOnCheckedChanged(mCallback17);
            this.aboutToggleGetToKnowMode.setTitle("Enable Get to Know flow?");
            this.aboutToggleInvalidToken.setContent("If turned on subscribing to xtraHNGRY will use an invalid token. Otherwise a valid token will be used.");
            this.aboutToggleInvalidToken.setEnabled(true);
            this.aboutToggleInvalidToken.setOnCheckedChanged(mCallback10);
            this.aboutToggleInvalidToken.setTitle("Use Invalid Purchase Token");
            this.aboutToggleProductUsageSearchDebug.setContent("If turned on debug info about the product search will be shown in the search results.");
            this.aboutToggleProductUsageSearchDebug.setEnabled(true);
            this.aboutToggleProductUsageSearchDebug.setOnCheckedChanged(mCallback12);
            this.aboutToggleProductUsageSearchDebug.setTitle("Show search result debug info");
            this.aboutToggleShowFirebaseAnalytics.setContent("If turned on, all firebase vents will be shown as toast message.");
            this.aboutToggleShowFirebaseAnalytics.setEnabled(true);
            this.aboutToggleShowFirebaseAnalytics.setOnCheckedChanged(mCallback14);
            this.aboutToggleShowFirebaseAnalytics.setTitle("Show firebase events as toast");
            this.aboutToggleSmartSortDebug.setContent("If turned on debug info about the smart sort algorithm will be shown in the storage overview.");
            this.aboutToggleSmartSortDebug.setEnabled(true);
            this.aboutToggleSmartSortDebug.setOnCheckedChanged(mCallback11);
            this.aboutToggleSmartSortDebug.setTitle("Show smart sort debug info");
            // This row gets no setEnabled here. Its enabled state comes only from the
            // isXtraHngryToggleEnabled LiveData in the 0x680000 block.
            this.aboutToggleXtrahngry.setContent("If turned on the xtraHNGRY subscription is active. If off a subscription must be purchased to turn it on.");
            // mCallback9 carries source id 1, which calls setXtraHngryDevEnabled.
            this.aboutToggleXtrahngry.setOnCheckedChanged(mCallback9);
            this.aboutToggleXtrahngry.setTitle("xtraHNGRY Subscription");
            // Entry rows get an arrow, a description and a title. No listener is given to them in
            // this block.
            this.addUnknownProductButton.setArrow(true);
            this.addUnknownProductButton.setContent("Adds a unknown product to the selected list");
            this.addUnknownProductButton.setTitle("Add unknown product");
            this.expireSalesCouponButton.setArrow(true);
            this.expireSalesCouponButton.setContent("Sets the sales offer coupon to expire in 5 minutes");
            this.expireSalesCouponButton.setTitle("Expire sales coupon");
            this.salesCardButton.setArrow(true);
            this.salesCardButton.setContent("Shows the sales card immediately");
            this.salesCardButton.setTitle("Show sales card");
            this.salesNotificationButton.setArrow(true);
            this.salesNotificationButton.setContent("Shows the sales notification immediately");
            this.salesNotificationButton.setTitle("Show sales notification");
            this.shoppinglistSalesBannerButton.setArrow(true);
            this.shoppinglistSalesBannerButton.setContent("Shows the sales banner in the shoppinglist immediately");
            this.shoppinglistSalesBannerButton.setTitle("Show sales banner in shoppinglist");
            this.showCameraPromotionButton.setArrow(true);
            this.showCameraPromotionButton.setContent("Shows the camera promotion screen immediately");
            this.showCameraPromotionButton.setTitle("Show Camera Promotion");
            this.showCameraSneakPeekButton.setArrow(true);
            this.showCameraSneakPeekButton.setContent("Shows the camera sneak peek screen immediately");
            this.showCameraSneakPeekButton.setTitle("Show Camera Sneak Peek");
            this.storageNotificationButton.setArrow(true);
            this.storageNotificationButton.setContent("Shows the storage notification immediately");
            this.storageNotificationButton.setTitle("Show storage notification");
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            // safeUnbox maps a null Boolean to false, so the toggle shows unchecked until the
            // LiveData has a value.
            this.aboutToggleXtrahngry.setChecked(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsXtraHngryEnabledGetValue));
        }
        if ((dirtyFlags & 0x680000L) != 0) {
            // A null value here leaves the toggle disabled, by the same rule.
            this.aboutToggleXtrahngry.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsXtraHngryToggleEnabledGetValue));
        }
        // Runs each row's pending bindings right away, after this pass has set the row's
        // variables, so the row views show those values at once.
        executeBindingsOn(aboutToggleXtrahngry);
        executeBindingsOn(aboutToggleInvalidToken);
        executeBindingsOn(aboutToggleSmartSortDebug);
        executeBindingsOn(aboutToggleProductUsageSearchDebug);
        executeBindingsOn(aboutToggleFreshMagCard);
        executeBindingsOn(aboutToggleShowFirebaseAnalytics);
        executeBindingsOn(aboutToggleFairMode);
        executeBindingsOn(aboutToggleCameraFeature);
        executeBindingsOn(aboutToggleGetToKnowMode);
        executeBindingsOn(aboutToggleCameraDeeplinkMode);
        executeBindingsOn(aboutToggleFakeCameraOnboarding);
        executeBindingsOn(addUnknownProductButton);
        executeBindingsOn(storageNotificationButton);
        executeBindingsOn(salesCardButton);
        executeBindingsOn(shoppinglistSalesBannerButton);
        executeBindingsOn(salesNotificationButton);
        executeBindingsOn(expireSalesCouponButton);
        executeBindingsOn(showCameraPromotionButton);
        executeBindingsOn(showCameraSneakPeekButton);
    }
    // callback impls
    // sourceId identifies which toggle's listener fired
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId selects the switch. callbackArg_1 is the new checked state, and the
        // CompoundButton argument is not read.
        switch(sourceId) {
            case 1: {
                // The view model is read at call time, so a flip made before setViewModel, or
                // after it was set to null, is ignored.
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 1 belongs to mCallback9, which was given to the xtraHNGRY toggle.
                    viewModel.setXtraHngryDevEnabled(callbackArg_1);
                }
                break;
            }
            case 2: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 2 belongs to mCallback10, the invalid-token toggle.
                    viewModel.setInvalidPurchaseTokenDevEnabled(callbackArg_1);
                }
                break;
            }
            case 3: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 3 belongs to mCallback11, the smart sort debug toggle.
                    viewModel.setSmartSortDebugDevEnabled(callbackArg_1);
                }
                break;
            }
            case 4: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 4 belongs to mCallback12, the product usage search debug toggle.
                    viewModel.setProductUsageSearchDebugEnabled(callbackArg_1);
                }
                break;
            }
            case 5: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 5 belongs to mCallback13, the FreshMAG card toggle.
                    viewModel.setFreshMagBDesignEnabled(callbackArg_1);
                }
                break;
            }
            case 6: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 6 belongs to mCallback14, the event-toast toggle.
                    viewModel.setShowFirebaseEventsAsToastEnabled(callbackArg_1);
                }
                break;
            }
            case 7: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 7 belongs to mCallback15, the fair mode toggle.
                    viewModel.setFairModeEnabled(callbackArg_1);
                }
                break;
            }
            case 8: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 8 belongs to mCallback16, the camera feature toggle.
                    viewModel.setCameraFeatureEnabled(callbackArg_1);
                }
                break;
            }
            case 9: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 9 belongs to mCallback17, the get-to-know toggle.
                    viewModel.setGetToKnowEnabled(callbackArg_1);
                }
                break;
            }
            case 10: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 10 belongs to mCallback18, the camera deeplink toggle.
                    viewModel.setCameraDeeplinkEnabled(callbackArg_1);
                }
                break;
            }
            case 11: {
                com.briratia.hau.food.feature.about.business.AboutViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Id 11 belongs to mCallback19, the fake camera onboarding toggle.
                    viewModel.setFakeCameraOnboarding(callbackArg_1);
                }
                break;
            }
            // Ids outside 1 to 11 are ignored; no listener in this binding carries one.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aboutToggleFakeCameraOnboarding
        flag 1 (0x2L): aboutToggleGetToKnowMode
        flag 2 (0x4L): shoppinglistSalesBannerButton
        flag 3 (0x8L): aboutToggleCameraFeature
        flag 4 (0x10L): aboutToggleProductUsageSearchDebug
        flag 5 (0x20L): aboutToggleFairMode
        flag 6 (0x40L): aboutToggleShowFirebaseAnalytics
        flag 7 (0x80L): addUnknownProductButton
        flag 8 (0x100L): viewModel.isXtraHngryEnabled
        flag 9 (0x200L): aboutToggleXtrahngry
        flag 10 (0x400L): storageNotificationButton
        flag 11 (0x800L): aboutToggleInvalidToken
        flag 12 (0x1000L): aboutToggleCameraDeeplinkMode
        flag 13 (0x2000L): showCameraPromotionButton
        flag 14 (0x4000L): showCameraSneakPeekButton
        flag 15 (0x8000L): expireSalesCouponButton
        flag 16 (0x10000L): salesNotificationButton
        flag 17 (0x20000L): aboutToggleSmartSortDebug
        flag 18 (0x40000L): aboutToggleFreshMagCard
        flag 19 (0x80000L): viewModel.isXtraHngryToggleEnabled
        flag 20 (0x100000L): salesCardButton
        flag 21 (0x200000L): viewModel
    flag mapping end*/
}
