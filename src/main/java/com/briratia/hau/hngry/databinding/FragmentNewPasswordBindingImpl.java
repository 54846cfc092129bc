/*
 * Binds the new-password layout, which includes two component_login_inputfield layouts and one
 * component_email_sign_up_button layout under its root. mapBindings fills a six-slot array: the
 * root at 0, the three included bindings at 1 to 3, and title and cancelButton at 4 and 5. The
 * nested bindings are observed as local fields 0 to 2, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to them. A child change reaching
 * onFieldChange sets that child's dirty bit; the next executeBindings clears all bits and runs
 * each child's pending bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNewPasswordBindingImpl extends FragmentNewPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes declares the three layouts included directly in the root (index 0) and
        // assigns them slots 1 to 3, which the casts below hand to password, repeatedPassword and
        // submitButton.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"component_login_inputfield", "component_login_inputfield", "component_email_sign_up_button"},
            new int[] {1, 2, 3},
            new int[] {com.briratia.hau.hngry.R.layout.component_login_inputfield,
                com.briratia.hau.hngry.R.layout.component_login_inputfield,
                com.briratia.hau.hngry.R.layout.component_email_sign_up_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.title, 4);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.cancelButton, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding, matching the ids 0 to 2 that onFieldChange
        // switches on.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[1]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[2]
            , (com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding as the container of each nested one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.password);
        setContainedBinding(this.repeatedPassword);
        setContainedBinding(this.submitButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, this binding's own bit; the child bits 0x1 to 0x4 stay clear
                // because each child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        password.invalidateAll();
        repeatedPassword.invalidateAll();
        submitButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only once this binding's own flags are clear; any child with
        // pending work makes the whole tree pending.
        if (password.hasPendingBindings()) {
            return true;
        }
        if (repeatedPassword.hasPendingBindings()) {
            return true;
        }
        if (submitButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to each nested binding so the whole tree shares one lifecycle
        // owner.
        password.setLifecycleOwner(lifecycleOwner);
        repeatedPassword.setLifecycleOwner(lifecycleOwner);
        submitButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is password, 1 is repeatedPassword and 2 is
        // submitButton; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePassword((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 1 :
                return onChangeRepeatedPassword((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 2 :
                return onChangeSubmitButton((com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding Password, int fieldId) {
        // Only a BR._all change marks the child dirty; other field ids return false and leave the
        // flags alone. With flags at 0, a BR._all change on password sets 0x1 and returns true.
        if (fieldId == com.briratia.hau.hngry.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRepeatedPassword(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding RepeatedPassword, int fieldId) {
        if (fieldId == com.briratia.hau.hngry.BR._all) {
            synchronized(this) {
                    // Bit 0x2 belongs to repeatedPassword; after the password example above, the
                    // flags would read 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubmitButton(com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding SubmitButton, int fieldId) {
        if (fieldId == com.briratia.hau.hngry.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout sets no view values itself; the pass consists of running each child's
        // pending bindings in include order.
        executeBindingsOn(password);
        executeBindingsOn(repeatedPassword);
        executeBindingsOn(submitButton);
    }
    /* flag mapping
        flag 0 (0x1L): password
        flag 1 (0x2L): repeatedPassword
        flag 2 (0x4L): submitButton
        flag 3 (0x8L): null
    flag mapping end*/
}
