/*
 * Wires the forgot-password layout into its abstract binding. A static table assigns each view id
 * and the two included layouts a slot in a 13-entry array, mapBindings fills that array from the
 * inflated tree, and the private constructor casts the slots into the parent's fields. The layout
 * has no bound variables of its own. All the work here is tracking whether the two child bindings,
 * email and sendEmailButton, are dirty, and forwarding invalidation and execution to them.
 * mDirtyFlags is guarded by synchronized(this). Bit 0x1 means email changed, 0x2 means
 * sendEmailButton changed, and 0x4 means a full invalidation.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the total slot count and matches the 13 passed to mapBindings; slot 0 is the root
        // ConstraintLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both included layouts sit inside the view at slot 1 (formContainer) and fill slots 2 and
        // 3. The constructor casts those slots to ComponentLoginInputfieldBinding and
        // ComponentEmailSignUpButtonBinding.
        sIncludes.setIncludes(1, 
            new String[] {"component_login_inputfield", "component_email_sign_up_button"},
            new int[] {2, 3},
            new int[] {R.layout.component_login_inputfield,
                R.layout.component_email_sign_up_button});
        // Views that have an id but no binding expression get slots 4 to 12. Slots 0 to 3 are
        // found through binding tags or the includes instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 4);
        sViewsWithIds.put(R.id.rootContainer, 5);
        sViewsWithIds.put(R.id.image_app_logo, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.cancelButton, 8);
        sViewsWithIds.put(R.id.disclaimer, 9);
        sViewsWithIds.put(R.id.guidelineTop, 10);
        sViewsWithIds.put(R.id.guidelineBottom, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the array indexed by the slot numbers
        // above. For example, R.id.title is put at slot 7, so bindings[7] becomes the title field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class there are two observable local fields, matching localFieldId
        // 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // formContainer and the root were located through their binding tags; those tags are
        // cleared once the references are held.
        this.formContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.email);
        setContainedBinding(this.sendEmailButton);
        setRootTag(root);
        // Forces a first binding pass, so this layout and both children are evaluated once before
        // any data changes.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit 0x4, which replaces any pending child bits. It then
     * invalidates both children so the next pass rebinds everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        email.invalidateAll();
        sendEmailButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if either child still has
     * pending bindings. The lock is released before the children are asked.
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
        if (sendEmailButton.hasPendingBindings()) {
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
     * localFieldId 0 is email and 1 is sendEmailButton, in the order they were registered; any
     * other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmail((com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding) object, fieldId);
            case 1 :
                return onChangeSendEmailButton((com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the email bit and returns true, which lets the base class schedule a
     * rebind; other field ids leave the flags untouched.
     */
    private boolean onChangeEmail(com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding Email, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern as onChangeEmail, but with bit 0x2 for the send button binding.
     */
    private boolean onChangeSendEmailButton(com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding SendEmailButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears all bits before running the children's pending bindings, so a change that arrives
     * during the pass sets its bit again and is not lost. With no expressions of its own, this is
     * the whole pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(email);
        executeBindingsOn(sendEmailButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): email
        flag 1 (0x2L): sendEmailButton
        flag 2 (0x4L): null
    flag mapping end*/
}
