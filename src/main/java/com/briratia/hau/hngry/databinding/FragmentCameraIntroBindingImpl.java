/*
 * Binds the camera intro layout to three nullable inputs and one included header binding. The
 * inputs are a hide-consent flag, a logged-out flag and a wizard style. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits are set. Bit 0x10 stands for the fixed header
 * title and close-button settings and is set by invalidateAll. Every variable block also tests
 * 0x10, so a full invalidation re-applies everything. Header changes reach onFieldChange through
 * setContainedBinding, and every pass ends by running the header's own bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCameraIntroBindingImpl extends FragmentCameraIntroBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 17 binding slots. Slot 0 is the root ConstraintLayout and slots 1 to 5 are the
        // views with bound values. Slot 6 receives the included header binding, and slots 7 to 16
        // are the id-only views listed below. The include is registered on slot 0 because the
        // header sits directly inside the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_header"},
            new int[] {6},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header});
        // Maps each plain view id to its slot so mapBindings can place it in the array the private
        // constructor casts from. For example, nextButton lands in bindings[14] and is cast to
        // AppCompatButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.welcomeTitle, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.iconBasil, 8);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.accountGroup, 9);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.accountDescriptionSubtext, 10);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.iconJam, 11);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.cameraDescription, 12);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.backButton, 13);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.nextButton, 14);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.buttonBottomBarrier, 15);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineTop, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCameraIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 17-slot array. The private
        // constructor then casts each slot to its view type, so a slot that disagrees with the
        // layout fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCameraIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the header binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tag on each bound view removes the marker that mapBindings used to find it.
        this.accountDescription.setTag(null);
        this.consentSettingsDescription.setTag(null);
        // Registers the header as a contained binding so its changes reach onFieldChange.
        setContainedBinding(this.header);
        this.householdDescription.setTag(null);
        this.iconBread.setTag(null);
        this.iconHazlenut.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so any earlier bits are replaced by 0x10. That is enough
        // because every block in executeBindings tests 0x10 along with its own bit: 0x12, 0x14,
        // 0x18 and 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty state, so it is invalidated too;
        // executeBindingsOn(header) at the end of the pass then applies it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding or the header still has unapplied changes; a set bit
        // here skips the header check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. An unknown id returns false and changes nothing, while a
        // value of the wrong type for a known id throws ClassCastException from the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setHideConsent((java.lang.Boolean) variable);
        } else if (104 == variableId) {
            setLoggedOutUser((java.lang.Boolean) variable);
        } else if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHideConsent(@Nullable java.lang.Boolean HideConsent) {
        // The field is written outside the lock and only the dirty bit is guarded.
        // notifyPropertyChanged informs observers, then requestRebind schedules executeBindings
        // rather than running it now.
        this.mHideConsent = HideConsent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setLoggedOutUser(@Nullable java.lang.Boolean LoggedOutUser) {
        // Same pattern with bit 0x4; null is allowed and is later unboxed as false.
        this.mLoggedOutUser = LoggedOutUser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        // Uses bit 0x8; the style is only forwarded to the header and is not read by this
        // binding's own views.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header gets the same lifecycle owner so its observers start and stop with this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // A whole-object change sets bit 0x1. No block below tests 0x1, so its effect is to
            // make hasPendingBindings true and trigger a pass, which ends with
            // executeBindingsOn(header). Other field ids return false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values are read into locals once, so the whole pass uses one consistent set.
        java.lang.Boolean hideConsent = mHideConsent;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxHideConsent = false;
        java.lang.String activityViewModelLoggedOutUser = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser = false;
        java.lang.Boolean loggedOutUser = mLoggedOutUser;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;

        // Runs on bit 0x2 (hideConsent) or 0x10 (full refresh). safeUnbox turns null into false
        // and the result is negated, so the value passed on is !hideConsent: null or false gives
        // true, and true gives false.
        if ((dirtyFlags & 0x12L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(hideConsent)
                    androidxDatabindingViewDataBindingSafeUnboxHideConsent = androidx.databinding.ViewDataBinding.safeUnbox(hideConsent);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(hideConsent)
                androidxDatabindingViewDataBindingSafeUnboxHideConsent = !androidxDatabindingViewDataBindingSafeUnboxHideConsent;
        }
        // Runs on bit 0x4 or 0x10. A true loggedOutUser picks the login description; false or null
        // picks the account description. The unboxed value is then negated for the visibility
        // calls, so loggedOutUser=true gives the login text and false for householdDescription and
        // iconHazlenut.
        if ((dirtyFlags & 0x14L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(loggedOutUser)
                    androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser = androidx.databinding.ViewDataBinding.safeUnbox(loggedOutUser);
                if((dirtyFlags & 0x14L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(loggedOutUser) ? @string/hngrynsite_welcome_intro_description_login : @string/hngrynsite_welcome_intro_description_account
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser ? 0x40L : 0x20L;
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loggedOutUser) ? @string/hngrynsite_welcome_intro_description_login : @string/hngrynsite_welcome_intro_description_account
                    activityViewModelLoggedOutUser = ((androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser) ? (accountDescription.getResources().getString(com.briratia.hau.hngry.R.string.hngrynsite_welcome_intro_description_login)) : (accountDescription.getResources().getString(com.briratia.hau.hngry.R.string.hngrynsite_welcome_intro_description_account)));
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(loggedOutUser)
                    androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser = !androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser;
        }
        // batch finished

        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountDescription, activityViewModelLoggedOutUser);
            // householdDescription and iconHazlenut receive the same negated loggedOutUser value,
            // so they always change together.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.householdDescription, androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.iconHazlenut, androidxDatabindingViewDataBindingSafeUnboxLoggedOutUser);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.consentSettingsDescription, androidxDatabindingViewDataBindingSafeUnboxHideConsent);
            // consentSettingsDescription and iconBread receive the same !hideConsent value.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.iconBread, androidxDatabindingViewDataBindingSafeUnboxHideConsent);
        }
        // Style is forwarded on its own bit or on a full refresh, and the header applies it in its
        // own pass.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.header.setStyle(style);
        }
        // Only invalidateAll sets 0x10. The title string and the hidden close button are therefore
        // applied on the first pass and after each invalidateAll, not on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.header.setTitleText(this.getRoot().getResources().getString(com.briratia.hau.hngry.R.string.hngrynsite_select_household_title));
            this.header.setHideCloseButton(java.lang.Boolean.TRUE);
        }
        // Runs the header's pending bindings now, so the values pushed into it above reach its
        // views in this same pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): hideConsent
        flag 2 (0x4L): loggedOutUser
        flag 3 (0x8L): style
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(loggedOutUser) ? login : account
        flag 6 (0x40L): safeUnbox(loggedOutUser) ? login : account
    flag mapping end*/
    //end
}
