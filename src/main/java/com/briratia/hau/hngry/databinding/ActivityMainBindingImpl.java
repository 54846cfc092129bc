/*
 * Concrete binding for the main screen. It casts the inflated views into the parent's fields,
 * tracks changed inputs in a bit set, and on each rebind pushes only the affected values into the
 * overlay text view and the nested drawer header binding. Setters and nested-binding change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock, applies what they select, then runs the three nested bindings. Two click
 * callbacks created in the constructor route back through _internalCallbackOnClick to the current
 * view model.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;
import com.briratia.hau.hngry.generated.callback.OnClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Tells mapBindings that views 2 and 3 each include a selection toolbar layout, bound at
        // slots 6 and 7, and that view 5 includes the drawer header, bound at slot 8; 17 is the
        // total number of binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"view_multiple_selection_toolbar"},
            new int[] {6},
            new int[] {R.layout.view_multiple_selection_toolbar});
        sIncludes.setIncludes(3, 
            new String[] {"view_multiple_selection_toolbar"},
            new int[] {7},
            new int[] {R.layout.view_multiple_selection_toolbar});
        sIncludes.setIncludes(5, 
            new String[] {"nav_drawer_user_profile"},
            new int[] {8},
            new int[] {R.layout.nav_drawer_user_profile});
        // These views are found by id rather than by tag and mapped to slots 9 to 16 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.action_bar_title, 10);
        sViewsWithIds.put(R.id.nav_host_fragment, 11);
        sViewsWithIds.put(R.id.bottom_navigation_divider, 12);
        sViewsWithIds.put(R.id.bottom_navigation, 13);
        sViewsWithIds.put(R.id.activity_progress_bar, 14);
        sViewsWithIds.put(R.id.navigation_view, 15);
        sViewsWithIds.put(R.id.shoppinglists_list, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    private OnClickListener mCallback20;
    private OnClickListener mCallback21;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills an array of 17 views or nested bindings,
        // which the private constructor casts into the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, matching the three nested bindings handled in onFieldChange.
        super(bindingComponent, root, 3
            , (com.briratia.hau.food.core.view.ExtraSpaceTextView) bindings[10]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[14]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (android.view.View) bindings[12]
            , (com.briratia.hau.hngry.databinding.NavDrawerUserProfileBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBinding) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.google.android.material.navigation.NavigationView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBinding) bindings[7]
            , (com.airbnb.epoxy.EpoxyRecyclerView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.briratia.hau.food.core.view.NonSwipeNavigationDrawer) bindings[0]
            );
        setContainedBinding(this.headerUserProfile);
        // The ConstraintLayout at slot 5 hosts the drawer header include but has no public field,
        // so it is kept here.
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.multiSelectionToolbar.setTag(null);
        setContainedBinding(this.multiSelectionToolbarLayout);
        this.overlay.setTag(null);
        this.shoppingListMultiSelectionToolbar.setTag(null);
        setContainedBinding(this.shoppingListMultiSelectionToolbarLayout);
        this.toolbarLayout.setTag(null);
        this.userProfileDrawer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        mCallback20 = new OnClickListener(this, 1);
        // Sets only the 0x40 flag, which is enough for a full first pass because every mask tested
        // in executeBindings includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        multiSelectionToolbarLayout.invalidateAll();
        shoppingListMultiSelectionToolbarLayout.invalidateAll();
        headerUserProfile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are read under the lock; then each nested binding is asked,
            // and any one pending is enough.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (multiSelectionToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (shoppingListMultiSelectionToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (headerUserProfile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, the ViewDataBinding signal for a variable this layout does
        // not declare.
        if (139 == variableId) {
            setOverlayText((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setViewModel((com.briratia.hau.food.application.main.business.MainViewModel) variable);
        }
        else if (169 == variableId) {
            setUserProfile((com.briratia.hau.food.application.main.view.DrawerUserProfileViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOverlayText(@Nullable java.lang.String OverlayText) {
        this.mOverlayText = OverlayText;
        // The value is stored before the flag is set. A rebind already running therefore either
        // reads the new value after clearing the flags, or leaves the flag set for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setUserProfile(@Nullable com.briratia.hau.food.application.main.view.DrawerUserProfileViewState UserProfile) {
        this.mUserProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.briratia.hau.food.application.main.business.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 2 are the nested bindings. Only a change with field id 0 marks this
        // binding dirty; any other change returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderUserProfile((com.briratia.hau.hngry.databinding.NavDrawerUserProfileBinding) object, fieldId);
            case 1 :
                return onChangeShoppingListMultiSelectionToolbarLayout((com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBinding) object, fieldId);
            case 2 :
                return onChangeMultiSelectionToolbarLayout((com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderUserProfile(com.briratia.hau.hngry.databinding.NavDrawerUserProfileBinding HeaderUserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShoppingListMultiSelectionToolbarLayout(com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBinding ShoppingListMultiSelectionToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiSelectionToolbarLayout(com.briratia.hau.hngry.databinding.ViewMultipleSelectionToolbarBinding MultiSelectionToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a change arriving mid-bind sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overlayText = mOverlayText;
        com.briratia.hau.food.application.main.view.DrawerUserProfileViewState userProfile = mUserProfile;
        // The click callbacks are attached only on a full invalidate, since they never change
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.headerUserProfile.setOnProfileClickListener(mCallback20);
            this.headerUserProfile.setOnSettingsClickListener(mCallback21);
        }
        // 0x60 is userProfile (0x20) or full invalidate (0x40). For example, after setUserProfile
        // alone dirtyFlags is 0x20, and 0x20 & 0x60 is nonzero, so this step runs but the overlay
        // step does not.
        if ((dirtyFlags & 0x60L) != 0) {
            this.headerUserProfile.setUserProfile(userProfile);
        }
        // 0x48 is overlayText (0x8) or full invalidate. A change to viewModel alone (0x10) skips
        // both steps, because the view model is read only when a click arrives.
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.overlay, overlayText);
        }
        // These run on every pass and flush whatever the nested bindings have pending.
        executeBindingsOn(multiSelectionToolbarLayout);
        executeBindingsOn(shoppingListMultiSelectionToolbarLayout);
        executeBindingsOn(headerUserProfile);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is mCallback21, attached as the header's settings listener, and id 1 is
        // mCallback20, the profile listener. Each case reads mViewModel once into a local and does
        // nothing while it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.briratia.hau.food.application.main.business.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showProfileScreen();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.briratia.hau.food.application.main.business.MainViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showDebugInfo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerUserProfile
        flag 1 (0x2L): shoppingListMultiSelectionToolbarLayout
        flag 2 (0x4L): multiSelectionToolbarLayout
        flag 3 (0x8L): overlayText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): userProfile
        flag 6 (0x40L): null
    flag mapping end*/
}
