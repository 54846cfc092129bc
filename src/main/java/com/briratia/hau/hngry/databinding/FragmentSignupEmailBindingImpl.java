/*
 * Binds the email sign-up layout: a root ConstraintLayout, a form container that hosts five input
 * includes and a button include, and eleven views located by ID. The public constructor has the
 * library fill a 19-slot array from the view tree, and the private constructor casts each slot
 * into a superclass field. The six nested bindings are contained, so a change in any of them sets
 * one dirty bit and schedules a rebind. This binding has no expressions of its own, so
 * executeBindings only clears the flags and runs each nested binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSignupEmailBindingImpl extends FragmentSignupEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the form container, slots 2 to 7 the includes and slots 8 to
        // 18 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The arrays pair by position, so the five input layouts fill slots 2 to 6 and the button
        // layout fills slot 7, all inside the view in slot 1.
        sIncludes.setIncludes(1, 
            new String[] {"component_login_inputfield", "component_login_inputfield", "component_login_inputfield", "component_login_inputfield", "component_login_inputfield", "component_email_sign_up_button"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_login_inputfield, com.briratia.hau.hngry.R.layout.component_email_sign_up_button});
        // Gives the slots 8 to 18 to views that are only looked up by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.background_image, 8);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.rootContainer, 9);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.image_app_logo, 10);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.title, 11);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.formContainerSpaceTop, 12);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.cancelButton, 13);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.formContainerSpaceBottom, 14);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.disclaimer, 15);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineTop, 16);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineBottom, 17);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.progress_bar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSignupEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count and both tables must match the static block, or the casts in the private
        // constructor read the wrong slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSignupEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches cases 0 to 5 in onFieldChange. The inputs are cast from slots 2 to 6 in
        // the order firstName, lastName, email, password, repeatedPassword, matching the includes
        // table.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Space) bindings[14]
            , (android.widget.Space) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[5]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[18]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        setContainedBinding(this.email);
        setContainedBinding(this.firstName);
        // Clearing the binding tags on the form container and the root stops these views from
        // being mapped again.
        this.formContainer.setTag(null);
        setContainedBinding(this.lastName);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.password);
        setContainedBinding(this.repeatedPassword);
        setContainedBinding(this.signUpButton);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 stands for this binding as a whole; the nested bindings are invalidated
                // one by one below.
                mDirtyFlags = 0x40L;
        }
        firstName.invalidateAll();
        lastName.invalidateAll();
        email.invalidateAll();
        password.invalidateAll();
        repeatedPassword.invalidateAll();
        signUpButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while this binding has any bit set, otherwise true as soon as one nested binding
        // still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstName.hasPendingBindings()) {
            return true;
        }
        if (lastName.hasPendingBindings()) {
            return true;
        }
        if (email.hasPendingBindings()) {
            return true;
        }
        if (password.hasPendingBindings()) {
            return true;
        }
        if (repeatedPassword.hasPendingBindings()) {
            return true;
        }
        if (signUpButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * No variables exist here; any id is accepted and the value is dropped.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids do not follow the field order: password is 0 with bit 0x1, firstName is 4
        // with bit 0x10; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 1 :
                return onChangeLastName((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 2 :
                return onChangeSignUpButton((com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) object, fieldId);
            case 3 :
                return onChangeEmail((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 4 :
                return onChangeFirstName((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 5 :
                return onChangeRepeatedPassword((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding Password, int fieldId) {
        // Only a whole-object change, fieldId 0, sets the bit and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLastName(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding LastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignUpButton(com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding SignUpButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmail(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding Email, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstName(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding FirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedPassword(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding RepeatedPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, since nothing here depends on which bit was
        // set; a later change sets a new bit and schedules another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested bindings in a fixed order on every pass.
        executeBindingsOn(firstName);
        executeBindingsOn(lastName);
        executeBindingsOn(email);
        executeBindingsOn(password);
        executeBindingsOn(repeatedPassword);
        executeBindingsOn(signUpButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): lastName
        flag 2 (0x4L): signUpButton
        flag 3 (0x8L): email
        flag 4 (0x10L): firstName
        flag 5 (0x20L): repeatedPassword
        flag 6 (0x40L): null
    flag mapping end*/
}
