/*
 * Binds the last-used Facebook sign-in row. A style supplies the margins and background color, a
 * flag controls the info text's visibility, and a string fills that text. Setters record a dirty
 * bit and queue a rebind, while executeBindings applies the changed values and then runs the
 * nested button binding's pending work. The nested binding is tracked as local field 0, so its
 * whole-object changes mark this binding dirty, and invalidateAll and hasPendingBindings both
 * extend to it.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle;

public class ComponentLastUsedFacebookSingInButtonBindingImpl extends ComponentLastUsedFacebookSingInButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table covers 3 slots and attaches one include to the root at slot 0:
        // component_facebook_sign_in_button becomes a child binding placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"component_facebook_sign_in_button"},
            new int[] {2},
            new int[] {com.briratia.hau.hngry.R.layout.component_facebook_sign_in_button});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ComponentLastUsedFacebookSingInButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root constraint layout, 1 the info text and 2 the included button
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ComponentLastUsedFacebookSingInButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, which is the included binding,
        // handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.lastLoginFacebookInfo.setTag(null);
        // The root has no public field, so it is kept here for the background-color write.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the included binding as contained in this one, so a rebind it requests is handled
        // through this binding.
        setContainedBinding(this.facebookSignInButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full refresh also reaches the button's own views.
        facebookSignInButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings here also runs
        // the child's bindings.
        if (facebookSignInButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the number the corresponding setter passes to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (147 == variableId) {
            setShowLastUsedLayout((Boolean) variable);
        }
        else if (155 == variableId) {
            setStyle((LoginButtonComponentStyle) variable);
        }
        else if (100 == variableId) {
            setLastUsedInfo((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLastUsedLayout(@Nullable Boolean ShowLastUsedLayout) {
        this.mShowLastUsedLayout = ShowLastUsedLayout;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setStyle(@Nullable LoginButtonComponentStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setLastUsedInfo(@Nullable String LastUsedInfo) {
        this.mLastUsedInfo = LastUsedInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFacebookSignInButton((com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0x1 and returns true; any other field id
     * returns false and leaves the mask unchanged.
     */
    private boolean onChangeFacebookSignInButton(com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBinding FacebookSignInButton, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showLastUsedLayout = mShowLastUsedLayout;
        com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle style = mStyle;
        java.lang.String lastUsedInfo = mLastUsedInfo;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLastUsedLayout1 = false;
        int facebookSignInButtonMStyleMarginBottom = 0;
        int facebookSignInButtonMStyleMarginEnd = 0;
        int facebookSignInButtonMStyleMarginStart = 0;
        int facebookSignInButtonMStyleMarginTop = 0;
        int mboundView0 = 0;

        // 0x12 is the show bit 0x2 plus the refresh bit 0x10; a null flag unboxes to false.
        if ((dirtyFlags & 0x12L) != 0) {
            // read ViewDataBinding.safeUnbox(showLastUsedLayout)
            androidxDatabindingViewDataBindingSafeUnboxShowLastUsedLayout1 = ViewDataBinding.safeUnbox(showLastUsedLayout);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null style all five values stay 0. Example: after setStyle(null) the mask
            // holds 0x4, so every margin becomes 0 and the background becomes a ColorDrawable of
            // color 0.
            if(style != null) {
                // read style.getMarginBottom()
                facebookSignInButtonMStyleMarginBottom = style.getMarginBottom();
                // read style.getMarginEnd()
                facebookSignInButtonMStyleMarginEnd = style.getMarginEnd();
                // read style.getMarginStart()
                facebookSignInButtonMStyleMarginStart = style.getMarginStart();
                // read style.getMarginTop()
                facebookSignInButtonMStyleMarginTop = style.getMarginTop();
                // read style.getBackgroundColor()
                mboundView0 = style.getBackgroundColor();
            }
        }
        // The margins go on the included button's root view, while the background color goes on
        // this binding's own root.
        if ((dirtyFlags & 0x14L) != 0) {
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginBottom(this.facebookSignInButton.getRoot(), facebookSignInButtonMStyleMarginBottom);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginEnd(this.facebookSignInButton.getRoot(), facebookSignInButtonMStyleMarginEnd);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginStart(this.facebookSignInButton.getRoot(), facebookSignInButtonMStyleMarginStart);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginTop(this.facebookSignInButton.getRoot(), facebookSignInButtonMStyleMarginTop);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0));
        }
        // 0x18 is the info bit 0x8 plus the refresh bit; the string goes to the framework text
        // adapter as it is, null included.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastLoginFacebookInfo, lastUsedInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A project adapter maps the boolean onto the info text's visibility.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.lastLoginFacebookInfo, androidxDatabindingViewDataBindingSafeUnboxShowLastUsedLayout1);
        }
        // The child's pending bindings run last in the same pass, after this binding's own writes.
        executeBindingsOn(facebookSignInButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): facebookSignInButton
        flag 1 (0x2L): showLastUsedLayout
        flag 2 (0x4L): style
        flag 3 (0x8L): lastUsedInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
