/*
 * Binds the email login layout by having mapBindings fill a 21-slot array from the inflated tree,
 * using 16 view ids and one group of three included layouts, and then passing the slots to the
 * parent in its parameter order. The email field, the password field and the login button are
 * registered as child bindings and observed as three local fields. Each of them owns one bit of a
 * dirty mask, with a fourth bit for a full rebind. Invalidation, the pending check and execution
 * each handle this mask first and then the three children, because the layout binds no expressions
 * itself.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentLoginEmailBindingImpl extends FragmentLoginEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the form container, holds three includes that land in slots 2, 3 and 4; since
        // the same input-field layout appears twice, the constructor tells email (slot 2) from
        // password (slot 3) only by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"component_login_inputfield", "component_login_inputfield", "component_email_sign_up_button"},
            new int[] {2, 3, 4},
            new int[] {com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_email_sign_up_button});
        // Slots 5 to 20 are reached by view id; for example, R.id.progress_bar maps to 20, the
        // slot that is cast to MinimumDurationLottieAnimationView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 5);
        sViewsWithIds.put(R.id.rootContainer, 6);
        sViewsWithIds.put(R.id.image_app_logo, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.formContainerSpaceTop, 9);
        sViewsWithIds.put(R.id.togglePasswordButton, 10);
        sViewsWithIds.put(R.id.cancelButton, 11);
        sViewsWithIds.put(R.id.formContainerSpaceBottom, 12);
        sViewsWithIds.put(R.id.forgotPasswordButton, 13);
        sViewsWithIds.put(R.id.createAccountLabel, 14);
        sViewsWithIds.put(R.id.createAccountLabelSeparator, 15);
        sViewsWithIds.put(R.id.createAccountButton, 16);
        sViewsWithIds.put(R.id.disclaimer, 17);
        sViewsWithIds.put(R.id.guidelineTop, 18);
        sViewsWithIds.put(R.id.guidelineBottom, 19);
        sViewsWithIds.put(R.id.progress_bar, 20);
    }
    /**
     * Holds slot 0, the layout root, which is kept here because the parent declares no field for
     * it; rootContainer is a separate view, in slot 6.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three observed children that onFieldChange routes; if a slot moves
        // without its cast being updated, construction fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[3]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        setContainedBinding(this.email);
        this.formContainer.setTag(null);
        setContainedBinding(this.loginButton);
        // This field is assigned after super returns because it belongs to this class; its tag is
        // cleared, like the form container's, once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.password);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x8, the bit tied to no child, then invalidates the email field, the
     * password field and the login button and requests one rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        email.invalidateAll();
        password.invalidateAll();
        loginButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first dirty source, checking its own mask first, then email, password
     * and the login button.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (password.hasPendingBindings()) {
            return true;
        }
        if (loginButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The routing order differs from the constructor's: 0 is password (0x1), 1 is email (0x2) and
     * 2 is the login button (0x4); any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 1 :
                return onChangeEmail((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 2 :
                return onChangeLoginButton((com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the bit and returns true; any other id leaves the mask unchanged.
     */
    private boolean onChangePassword(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginButton(com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding LoginButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is zeroed before the children execute, so a bit set during their pass survives for
     * the next pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(email);
        androidx.databinding.ViewDataBinding.executeBindingsOn(password);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loginButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): email
        flag 2 (0x4L): loginButton
        flag 3 (0x8L): null
    flag mapping end*/
}
