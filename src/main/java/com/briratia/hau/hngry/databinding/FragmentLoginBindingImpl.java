/*
 * Binds the login screen layout by having mapBindings fill a 33-slot array from the inflated tree,
 * using a table of view ids and two groups of included layouts, and then passing those slots to
 * the parent constructor in its fixed parameter order. The six included button bindings are
 * registered as children and observed as local fields, and each one owns one bit of a dirty mask,
 * with a seventh bit for a full rebind. invalidateAll, hasPendingBindings and executeBindings each
 * handle this binding's own mask first and then all six children. The layout binds no expressions
 * of its own, so executeBindings only clears the mask and forwards the work to the children.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * Records which slots hold included layouts; its size of 33 matches the array size that
     * mapBindings is given.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find views by their id and put each one in a fixed slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // The view in slot 1 contains three includes, which land in slots 3, 4 and 5; the
        // constructor casts those slots to the matching component binding types, so these indexes
        // and those casts must change together.
        sIncludes.setIncludes(1, 
            new String[] {"component_email_sign_up_button", "component_last_used_google_sign_in_button", "component_last_used_facebook_sing_in_button"},
            new int[] {3, 4, 5},
            new int[] {com.briratia.hau.hngry.R.layout.component_email_sign_up_button, com.briratia.hau.hngry.R.layout.component_last_used_google_sign_in_button, com.briratia.hau.hngry.R.layout.component_last_used_facebook_sing_in_button});
        // The view in slot 2 holds the second group of includes, in slots 6, 7 and 8, and these
        // slots are cast to the email login, Google and Facebook component bindings.
        sIncludes.setIncludes(2, 
            new String[] {"component_email_login_button", "component_google_sign_in_button", "component_facebook_sign_in_button"},
            new int[] {6, 7, 8},
            new int[] {com.briratia.hau.hngry.R.layout.component_email_login_button, com.briratia.hau.hngry.R.layout.component_google_sign_in_button, com.briratia.hau.hngry.R.layout.component_facebook_sign_in_button});
        // Maps each view id to its slot; for example R.id.progress_bar maps to 29, so bindings[29]
        // is the view cast to MinimumDurationLottieAnimationView below. The ids start at 9 because
        // slots 0 to 8 are taken by the tagged views and the six includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 9);
        sViewsWithIds.put(R.id.container_upgrade_title, 10);
        sViewsWithIds.put(R.id.button_back, 11);
        sViewsWithIds.put(R.id.upgrade_user_title, 12);
        sViewsWithIds.put(R.id.image_app_logo, 13);
        sViewsWithIds.put(R.id.text_slogan, 14);
        sViewsWithIds.put(R.id.login_disclaimer, 15);
        sViewsWithIds.put(R.id.email_login_text, 16);
        sViewsWithIds.put(R.id.email_login_separator, 17);
        sViewsWithIds.put(R.id.email_login_button, 18);
        sViewsWithIds.put(R.id.last_login_with_email_container, 19);
        sViewsWithIds.put(R.id.login_last_login_info, 20);
        sViewsWithIds.put(R.id.login_last_email_login_button, 21);
        sViewsWithIds.put(R.id.barrier_log_in, 22);
        sViewsWithIds.put(R.id.button_separator, 23);
        sViewsWithIds.put(R.id.anonymous_sign_in_button, 24);
        sViewsWithIds.put(R.id.reduced_login_last_login_info, 25);
        sViewsWithIds.put(R.id.barrier_button_login_buttons, 26);
        sViewsWithIds.put(R.id.reduced_login_all_login_options_button, 27);
        sViewsWithIds.put(R.id.button_send_report, 28);
        sViewsWithIds.put(R.id.progress_bar, 29);
        sViewsWithIds.put(R.id.statusbar_guideline, 30);
        sViewsWithIds.put(R.id.navigation_bar_guideline, 31);
        sViewsWithIds.put(R.id.barrier_button_send_report, 32);
    }

    /**
     * Fills the slot array from root in one pass and delegates, so each view is looked up only
     * once, at construction.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observed local fields, one per included binding, and it sets the
     * range of localFieldId that onFieldChange handles. Each cast must match the parent's
     * parameter order and the real view type in that slot, or construction fails with a
     * ClassCastException.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentLastUsedFacebookSingInButtonBinding) bindings[5]
            , (com.briratia.hau.hngry.databinding.ComponentLastUsedGoogleSignInButtonBinding) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (com.briratia.hau.food.core.view.MinimumDurationLottieAnimationView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (com.briratia.hau.hngry.databinding.ComponentEmailLoginButtonBinding) bindings[6]
            , (com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBinding) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // These views were reached through their layout tags rather than through sViewsWithIds,
        // and their tags are cleared once mapping no longer needs them.
        this.containerLoginButtons.setTag(null);
        this.containerReducedLoginButtons.setTag(null);
        // Registers each included binding with this one as its container, so a rebind that a child
        // requests is routed through this binding.
        setContainedBinding(this.emailSignUpButton);
        setContainedBinding(this.facebookSignInButtonComponent);
        setContainedBinding(this.googleSignInButtonComponent);
        this.loginRoot.setTag(null);
        setContainedBinding(this.reducedLoginEmailButton);
        setContainedBinding(this.reducedLoginGoogleSignInButton);
        setContainedBinding(this.reducedLogingFacebookSignInButton);
        // Stores this binding as the root view's tag, which is how the binding is later found from
        // its root view.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind of the newly mapped views.
        invalidateAll();
    }

    /**
     * Replaces the mask with flag 6 (0x40), the bit tied to no child, instead of OR-ing it in,
     * then invalidates each child and requests a single rebind; the lock is the same one that
     * every mask update takes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        emailSignUpButton.invalidateAll();
        googleSignInButtonComponent.invalidateAll();
        facebookSignInButtonComponent.invalidateAll();
        reducedLoginEmailButton.invalidateAll();
        reducedLoginGoogleSignInButton.invalidateAll();
        reducedLogingFacebookSignInButton.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true at the first source of pending work, checking its own non-zero mask first and
     * then each child in turn; it returns false only when all seven are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emailSignUpButton.hasPendingBindings()) {
            return true;
        }
        if (googleSignInButtonComponent.hasPendingBindings()) {
            return true;
        }
        if (facebookSignInButtonComponent.hasPendingBindings()) {
            return true;
        }
        if (reducedLoginEmailButton.hasPendingBindings()) {
            return true;
        }
        if (reducedLoginGoogleSignInButton.hasPendingBindings()) {
            return true;
        }
        if (reducedLogingFacebookSignInButton.hasPendingBindings()) {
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
     * localFieldId selects which of the six observed children changed, in the order of the flag
     * mapping; for example, 4 reaches onChangeReducedLoginEmailButton and sets 0x10. Any id
     * outside 0 to 5 returns false, which reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGoogleSignInButtonComponent((com.briratia.hau.hngry.databinding.ComponentLastUsedGoogleSignInButtonBinding) object, fieldId);
            case 1 :
                return onChangeReducedLoginGoogleSignInButton((com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBinding) object, fieldId);
            case 2 :
                return onChangeEmailSignUpButton((com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding) object, fieldId);
            case 3 :
                return onChangeReducedLogingFacebookSignInButton((com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBinding) object, fieldId);
            case 4 :
                return onChangeReducedLoginEmailButton((com.briratia.hau.hngry.databinding.ComponentEmailLoginButtonBinding) object, fieldId);
            case 5 :
                return onChangeFacebookSignInButtonComponent((com.briratia.hau.hngry.databinding.ComponentLastUsedFacebookSingInButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to field id 0: it ORs its own bit into the mask under the
     * lock and returns true so that a rebind follows, while any other field id leaves the mask
     * unchanged.
     */
    private boolean onChangeGoogleSignInButtonComponent(com.briratia.hau.hngry.databinding.ComponentLastUsedGoogleSignInButtonBinding GoogleSignInButtonComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReducedLoginGoogleSignInButton(com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBinding ReducedLoginGoogleSignInButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailSignUpButton(com.briratia.hau.hngry.databinding.ComponentEmailSignUpButtonBinding EmailSignUpButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReducedLogingFacebookSignInButton(com.briratia.hau.hngry.databinding.ComponentFacebookSignInButtonBinding ReducedLogingFacebookSignInButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReducedLoginEmailButton(com.briratia.hau.hngry.databinding.ComponentEmailLoginButtonBinding ReducedLoginEmailButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacebookSignInButtonComponent(com.briratia.hau.hngry.databinding.ComponentLastUsedFacebookSingInButtonBinding FacebookSignInButtonComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the whole mask before the children run, so a change reported during their pass sets a
     * fresh bit for a later pass instead of being lost; no bit is read here, because the layout
     * has no expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(emailSignUpButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(googleSignInButtonComponent);
        androidx.databinding.ViewDataBinding.executeBindingsOn(facebookSignInButtonComponent);
        androidx.databinding.ViewDataBinding.executeBindingsOn(reducedLoginEmailButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(reducedLoginGoogleSignInButton);
        androidx.databinding.ViewDataBinding.executeBindingsOn(reducedLogingFacebookSignInButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): googleSignInButtonComponent
        flag 1 (0x2L): reducedLoginGoogleSignInButton
        flag 2 (0x4L): emailSignUpButton
        flag 3 (0x8L): reducedLogingFacebookSignInButton
        flag 4 (0x10L): reducedLoginEmailButton
        flag 5 (0x20L): facebookSignInButtonComponent
        flag 6 (0x40L): null
    flag mapping end*/
}
