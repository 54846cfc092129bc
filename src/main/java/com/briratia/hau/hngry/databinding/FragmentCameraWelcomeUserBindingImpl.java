/*
 * Fills the camera welcome screen from six variables: a WizardStyle, a title, a button text, a
 * learn-more visibility flag and two user Booleans. Each setter stores its value in a field of the
 * parent class, sets its own dirty bit, notifies observers under the id that setVariable uses for
 * it, and requests a rebind. executeBindings then copies and clears the bits under the lock. It
 * updates only the views whose bits are set, or all of them when the full-refresh bit 0x80 is set,
 * and then runs the included header binding's pending work. invalidateAll and hasPendingBindings
 * also reach into the header.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briratia.hau.hngry.BR;

public class FragmentCameraWelcomeUserBindingImpl extends FragmentCameraWelcomeUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The header is included inside the inner ConstraintLayout in slot 1 and takes slot 4.
        // Slots 2 and 3 are the two buttons, which are found by tag rather than by id, and the
        // id-mapped views fill slots 5 to 10.
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header"},
            new int[] {4},
            new int[] {com.briratia.hau.hngry.R.layout.component_wizard_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.scrollView, 5);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.welcomeImage, 6);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.welcomeBody, 7);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.footerBackground, 8);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.footerBorder, 9);
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.guidelineTop, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCameraWelcomeUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root, the inner layout, the two buttons, the header include and
        // six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCameraWelcomeUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, which is the header's localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.background.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // These two buttons receive values in executeBindings, and their tags are cleared once
        // mapBindings has found them.
        this.learnMoreButton.setTag(null);
        this.footerButton.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask in executeBindings. A
                // full refresh therefore rewrites the background, the title, the button text and
                // the learn-more visibility.
                mDirtyFlags = 0x80L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        boolean variableSet = true;
        // Ids not listed here fall through to false. A non-null value of the wrong type for a
        // listed id fails the cast with a ClassCastException.
        if (8 == variableId) {
            setAnonymousUser((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setButtonText((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setExistingUser((java.lang.Boolean) variable);
        }
        else if (148 == variableId) {
            setShowLearnMore((java.lang.Boolean) variable);
        }
        else if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else if (163 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps: store the value, set its bit, notify under its id, then
     * request a rebind. The value is stored outside the lock and the bit is set inside it.
     */
    public void setAnonymousUser(@Nullable java.lang.Boolean AnonymousUser) {
        this.mAnonymousUser = AnonymousUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setButtonText(@Nullable java.lang.String ButtonText) {
        this.mButtonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setExistingUser(@Nullable java.lang.Boolean ExistingUser) {
        this.mExistingUser = ExistingUser;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setShowLearnMore(@Nullable java.lang.Boolean ShowLearnMore) {
        this.mShowLearnMore = ShowLearnMore;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        // Only BR._all counts. Other header field ids return false and leave the flags untouched.
        if (fieldId == BR._all) {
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
            // Because the flags are copied and cleared under the lock, a setter called during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean anonymousUser = mAnonymousUser;
        java.lang.String buttonText = mButtonText;
        java.lang.Boolean existingUser = mExistingUser;
        java.lang.Boolean showLearnMore = mShowLearnMore;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        java.lang.String title = mTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLearnMore = false;
        android.graphics.drawable.Drawable styleBackground = null;
        // 0xa0 is the style bit 0x20 plus the full-refresh bit 0x80. For example, after setTitle
        // alone the flags are 0x40, and 0x40 & 0xa0 is 0. The background stays as it was, and only
        // the 0xc0 title block runs.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (style != null) {
                styleBackground = style.getBackground();
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.background, styleBackground);
            this.header.setStyle(style);
        }
        // A null title is passed on to the header unchanged.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.header.setTitleText(title);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so
            // repeated passes do not reset the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerButton, buttonText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset showLearnMore passes false
            // instead of throwing on unboxing.
            androidxDatabindingViewDataBindingSafeUnboxShowLearnMore = androidx.databinding.ViewDataBinding.safeUnbox(showLearnMore);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.learnMoreButton, androidxDatabindingViewDataBindingSafeUnboxShowLearnMore);
        }
        // The header's pending work runs last, after setStyle and setTitleText above, so it shows
        // both values in this pass.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): anonymousUser
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): existingUser
        flag 4 (0x10L): showLearnMore
        flag 5 (0x20L): style
        flag 6 (0x40L): title
        flag 7 (0x80L): null
    flag mapping end*/
}
