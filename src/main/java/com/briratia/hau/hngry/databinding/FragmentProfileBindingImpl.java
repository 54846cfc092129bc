/*
 * Binds the profile screen's layout to a ProfileViewModel and a subscription-button minimum
 * height, and keeps the views in step with the view model's LiveData. The constructor resolves the
 * inflated views and six included profile-button bindings, then requests a full first pass.
 * Setters, LiveData observers and included-binding changes each set a bit in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the object's lock, re-reads
 * only the LiveData whose bits are set and pushes the values to the views, then runs each included
 * binding. Clicks on the sign-in info, logout and login views come back through
 * _internalCallbackOnClick, which forwards them to the view model when one is set.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implements the click-listener callback interface so one method, _internalCallbackOnClick, serves
 * all three click listeners, which are told apart by their source id.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.briratia.hau.hngry.generated.callback.OnClickListener.Listener {

    /**
     * Describes the included layouts inside each parent view: six component_profile_button layouts
     * sit inside the view at binding index 1 and fill slots 11 to 16 of the 28-slot bindings
     * array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 17 to 27 in the bindings array, so mapBindings can place these
     * views by their id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"component_profile_button", "component_profile_button", "component_profile_button", "component_profile_button", "component_profile_button", "component_profile_button"},
            new int[] {11, 12, 13, 14, 15, 16},
            new int[] {com.briratia.hau.hngry.R.layout.component_profile_button, com.briratia.hau.hngry.R.layout.component_profile_button,
                com.briratia.hau.hngry.R.layout.component_profile_button, com.briratia.hau.hngry.R.layout.component_profile_button,
                com.briratia.hau.hngry.R.layout.component_profile_button, com.briratia.hau.hngry.R.layout.component_profile_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.drawer_user_profile_name_root, 17);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.drawer_user_profile_edit_image, 18);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.title, 19);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.subtitle, 20);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.about_follow, 21);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.about_button_facebook, 22);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.about_button_instagram, 23);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_terms, 24);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_imprint, 25);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.button_privacy, 26);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.barrier_user_profile, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Group from slot 7, whose visibility executeBindings sets from the negation of
     * isProfileMissing, opposite to containerAnonymousProfile.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * Click listeners built in the constructor with source ids 1 (mCallback6), 3 (mCallback8) and
     * 2 (mCallback7); each id is a case in _internalCallbackOnClick, and executeBindings attaches
     * the listeners only on the full pass.
     */
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks root and returns the 28-slot array of views and included bindings, and the
     * private constructor then unpacks that array into fields.
     */
    public FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, matching ids 0 to 10 handled in
        // onFieldChange and used with updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) bindings[11]
            , (com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) bindings[15]
            , (com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) bindings[13]
            , (com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) bindings[14]
            , (com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (com.briratia.hau.food.core.view.ExtraSpaceTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Links each included button binding to this binding as its container; the same six
        // includes are also invalidated, checked for pending work and given the lifecycle owner
        // alongside this one.
        setContainedBinding(this.buttonAbout);
        setContainedBinding(this.buttonCameraReport);
        setContainedBinding(this.buttonFeedback);
        setContainedBinding(this.buttonHelp);
        // Clears the tags that mapBindings read to place these views in the array.
        this.buttonLogin.setTag(null);
        this.buttonLogout.setTag(null);
        setContainedBinding(this.buttonReport);
        setContainedBinding(this.buttonShare);
        this.buttonSubscription.setTag(null);
        this.containerAnonymousProfile.setTag(null);
        this.drawerUserProfile.setTag(null);
        this.drawerUserProfileEmail.setTag(null);
        this.drawerUserProfileName.setTag(null);
        this.drawerUserProfilePicture.setTag(null);
        this.drawerUserProfileSigninInfo.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.briratia.hau.hngry.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings applies the static texts, icons and
        // listeners as well as all view-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2000 alone is enough because every mask tested in
                // executeBindings includes it, so a full pass covers all views even though other
                // pending bits are dropped.
                mDirtyFlags = 0x2000L;
        }
        // Included bindings keep their own dirty state, so each is invalidated separately before a
        // single rebind request covers the whole tree.
        buttonAbout.invalidateAll();
        buttonShare.invalidateAll();
        buttonFeedback.invalidateAll();
        buttonReport.invalidateAll();
        buttonCameraReport.invalidateAll();
        buttonHelp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the six included bindings has a dirty
        // bit; returns false only when all seven are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonAbout.hasPendingBindings()) {
            return true;
        }
        if (buttonShare.hasPendingBindings()) {
            return true;
        }
        if (buttonFeedback.hasPendingBindings()) {
            return true;
        }
        if (buttonReport.hasPendingBindings()) {
            return true;
        }
        if (buttonCameraReport.hasPendingBindings()) {
            return true;
        }
        if (buttonHelp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id: 157 goes to the minimum-height setter and 170 to the
        // view-model setter, and any other id returns false to show it was not consumed. The 157
        // value is unboxed to int, so it must be a non-null Integer, and a value of the wrong type
        // fails its cast.
        boolean variableSet = true;
        if (157 == variableId) {
            setSubscriptionBtnMinHeight((java.lang.Integer) variable);
        }
        else if (170 == variableId) {
            setViewModel((com.briratia.hau.food.feature.profile.business.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubscriptionBtnMinHeight(int SubscriptionBtnMinHeight) {
        // Stores the value before setting bit 0x800, so the next executeBindings reads the new
        // height; only the 0x2800 block, the setMinHeight call, depends on this bit.
        this.mSubscriptionBtnMinHeight = SubscriptionBtnMinHeight;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.briratia.hau.food.feature.profile.business.ProfileViewModel ViewModel) {
        // Bit 0x1000 is part of every LiveData mask in executeBindings, so a new view model makes
        // the next pass re-read all five LiveData getters and move the observers to the new
        // objects. With null, the texts become null and both boolean flags become false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down to each included binding so their LiveData observation follows the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        buttonAbout.setLifecycleOwner(lifecycleOwner);
        buttonShare.setLifecycleOwner(lifecycleOwner);
        buttonFeedback.setLifecycleOwner(lifecycleOwner);
        buttonReport.setLifecycleOwner(lifecycleOwner);
        buttonCameraReport.setLifecycleOwner(lifecycleOwner);
        buttonHelp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under, and each handler sets bit 1
        // << localFieldId; for example, a change on id 10 (isProfileEmailValid) sets 0x400. An id
        // outside 0 to 10 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfileEmail((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProfileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeButtonReport((com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) object, fieldId);
            case 3 :
                return onChangeButtonShare((com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) object, fieldId);
            case 4 :
                return onChangeButtonCameraReport((com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) object, fieldId);
            case 5 :
                return onChangeViewModelProfilePicture((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsProfileMissing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeButtonAbout((com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) object, fieldId);
            case 8 :
                return onChangeButtonFeedback((com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) object, fieldId);
            case 9 :
                return onChangeButtonHelp((com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding) object, fieldId);
            case 10 :
                return onChangeViewModelIsProfileEmailValid((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals a change to the whole observed value; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelProfileEmail(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileName(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfileName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only marks this binding as having pending work; the included binding's own views are
     * refreshed by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeButtonReport(com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding ButtonReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonShare(com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding ButtonShare, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonCameraReport(com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding ButtonCameraReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfilePicture(androidx.lifecycle.LiveData<java.lang.String> ViewModelProfilePicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the single block that sets the visibility of both the anonymous container
     * and the Group.
     */
    private boolean onChangeViewModelIsProfileMissing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProfileMissing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonAbout(com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding ButtonAbout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonFeedback(com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding ButtonFeedback, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonHelp(com.briratia.hau.hngry.databinding.ComponentProfileButtonBinding ButtonHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the email view's visibility, separately from its text, which follows
     * bit 0x1.
     */
    private boolean onChangeViewModelIsProfileEmailValid(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsProfileEmailValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Setter-backed values are read once into locals, so the whole pass uses one view model
        // and one height.
        int subscriptionBtnMinHeight = mSubscriptionBtnMinHeight;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileEmail = null;
        java.lang.String viewModelProfileEmailGetValue = null;
        com.briratia.hau.food.feature.profile.business.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfileName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProfilePicture = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProfileMissing = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsProfileEmailValid = null;
        java.lang.String viewModelProfileNameGetValue = null;
        java.lang.String viewModelProfilePictureGetValue = null;
        boolean viewModelIsProfileMissingGetValue = false;
        boolean notViewModelIsProfileMissingGetValue = false;
        boolean viewModelIsProfileEmailValidGetValue = false;

        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3463 is the union of the five LiveData bits (0x1, 0x2, 0x20, 0x40, 0x400) with 0x1000
        // for a new view model and 0x2000 for a full invalidation; if none of these is set, no
        // LiveData is read.
        if ((dirtyFlags & 0x3463L) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profileEmail
                        viewModelProfileEmail = viewModel.getProfileEmail();
                    }
                    // Puts the observer for local id 0 on the current LiveData, so its later
                    // changes come back through onFieldChange as bit 0x1.
                    updateLiveDataRegistration(0, viewModelProfileEmail);
                    if (viewModelProfileEmail != null) {
                        // read viewModel.profileEmail.getValue()
                        viewModelProfileEmailGetValue = viewModelProfileEmail.getValue();
                    }
            }
            // Worked case: with only bit 0x2 set because profileName changed, 0x3002 matches but
            // 0x3001 does not, so only the name is re-read and only drawerUserProfileName's text
            // is updated below.
            if ((dirtyFlags & 0x3002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profileName
                        viewModelProfileName = viewModel.getProfileName();
                    }
                    updateLiveDataRegistration(1, viewModelProfileName);
                    if (viewModelProfileName != null) {
                        // read viewModel.profileName.getValue()
                        viewModelProfileNameGetValue = viewModelProfileName.getValue();
                    }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.profilePicture
                        viewModelProfilePicture = viewModel.getProfilePicture();
                    }
                    updateLiveDataRegistration(5, viewModelProfilePicture);
                    if (viewModelProfilePicture != null) {
                        // read viewModel.profilePicture.getValue()
                        viewModelProfilePictureGetValue = viewModelProfilePicture.getValue();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProfileMissing
                        viewModelIsProfileMissing = viewModel.isProfileMissing();
                    }
                    // safeUnbox turns a null LiveData or a null value into false, so without a
                    // view model the anonymous container is passed false and the Group is passed
                    // true.
                    updateLiveDataRegistration(6, viewModelIsProfileMissing);
                    // read viewModel.isProfileMissing.getValue()
                    viewModelIsProfileMissingGetValue = safeUnbox(viewModelIsProfileMissing != null ? viewModelIsProfileMissing.getValue() : null);
                    // read !viewModel.isProfileMissing.getValue()
                    notViewModelIsProfileMissingGetValue = !viewModelIsProfileMissingGetValue;
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProfileEmailValid
                        viewModelIsProfileEmailValid = viewModel.isProfileEmailValid();
                    }
                    // As with isProfileMissing, a null LiveData or null value yields false for the
                    // email view's visibility.
                    updateLiveDataRegistration(10, viewModelIsProfileEmailValid);
                    // read viewModel.isProfileEmailValid.getValue()
                    viewModelIsProfileEmailValidGetValue = safeUnbox(viewModelIsProfileEmailValid != null ? viewModelIsProfileEmailValid.getValue() : null);
            }
        }
        // Full-invalidation block: icons, labels and click listeners do not depend on data, so
        // they are applied only when bit 0x2000 is set, as on the first pass or after
        // invalidateAll.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.buttonAbout.setActionImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briratia.hau.hngry.R.drawable.ic_about));
            this.buttonAbout.setActionText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.profile_about));
            this.buttonCameraReport.setActionImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briratia.hau.hngry.R.drawable.camera_report_problem_ic));
            this.buttonCameraReport.setActionText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.profile_camera_report));
            this.buttonFeedback.setActionImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briratia.hau.hngry.R.drawable.ic_feedback));
            this.buttonFeedback.setActionText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.profile_feedback));
            this.buttonHelp.setActionImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briratia.hau.hngry.R.drawable.ic_help));
            this.buttonHelp.setActionText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.profile_help));
            // The login button gets source id 3 (user upgrade), the logout button gets id 2, and
            // the sign-in info view gets id 1; ids 1 and 2 both lead to logout.
            this.buttonLogin.setOnClickListener(mCallback8);
            this.buttonLogout.setOnClickListener(mCallback7);
            this.buttonReport.setActionImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briratia.hau.hngry.R.drawable.ic_report));
            this.buttonReport.setActionText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.profile_report));
            this.buttonShare.setActionImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briratia.hau.hngry.R.drawable.ic_recommend));
            this.buttonShare.setActionText(getRoot().getResources().getString(com.briratia.hau.hngry.R.string.profile_share));
            this.drawerUserProfileSigninInfo.setOnClickListener(mCallback6);
        }
        // Runs on a new height (0x800) or a full pass (0x2000), using the height snapshot taken at
        // the start of the pass.
        if ((dirtyFlags & 0x2800L) != 0) {

            this.buttonSubscription.setMinHeight(subscriptionBtnMinHeight);
        }
        // Both visibilities come from the same value, so exactly one of the anonymous container
        // and the Group is passed true.
        if ((dirtyFlags & 0x3040L) != 0) {

            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.containerAnonymousProfile, viewModelIsProfileMissingGetValue);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.mboundView7, notViewModelIsProfileMissingGetValue);
        }
        // The email text and its visibility are separate blocks, so a change to one LiveData does
        // not rewrite the other property.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawerUserProfileEmail, viewModelProfileEmailGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.drawerUserProfileEmail, viewModelIsProfileEmailValidGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawerUserProfileName, viewModelProfileNameGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // The picture string is passed as read; it is null when there is no view model or the
            // LiveData holds no value.
            com.briratia.hau.food.feature.users.databinding.BindingAdapterKt.loadImageFromFile(this.drawerUserProfilePicture, viewModelProfilePictureGetValue);
        }
        // Runs each included binding's pending work after this binding's own views, whichever
        // flags were set in this pass.
        executeBindingsOn(buttonAbout);
        executeBindingsOn(buttonShare);
        executeBindingsOn(buttonFeedback);
        executeBindingsOn(buttonReport);
        executeBindingsOn(buttonCameraReport);
        executeBindingsOn(buttonHelp);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the click listener in the constructor: 1 for the sign-in
        // info view, 2 for the logout button, 3 for the login button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.feature.profile.business.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no view model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Cases 1 and 2 make the same call, logging out with the UserAction reason.
                    viewModel.logout(com.briratia.hau.food.feature.login.view.login.LogoutReason.UserAction.INSTANCE);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.feature.profile.business.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The login button asks the view model to present the user upgrade; it makes
                    // no direct login call.
                    viewModel.presentUserUpgrade();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.feature.profile.business.ProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null check as case 1, so a logout click before a view model is set does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.logout(com.briratia.hau.food.feature.login.view.login.LogoutReason.UserAction.INSTANCE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.profileEmail
        flag 1 (0x2L): viewModel.profileName
        flag 2 (0x4L): buttonReport
        flag 3 (0x8L): buttonShare
        flag 4 (0x10L): buttonCameraReport
        flag 5 (0x20L): viewModel.profilePicture
        flag 6 (0x40L): viewModel.isProfileMissing
        flag 7 (0x80L): buttonAbout
        flag 8 (0x100L): buttonFeedback
        flag 9 (0x200L): buttonHelp
        flag 10 (0x400L): viewModel.isProfileEmailValid
        flag 11 (0x800L): subscriptionBtnMinHeight
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
