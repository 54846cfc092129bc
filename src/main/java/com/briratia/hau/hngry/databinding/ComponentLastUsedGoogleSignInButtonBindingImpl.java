/*
 * Binds a layout that wraps an included sign-in button binding together with a last-used info text
 * and a spacer. The three variables showLastUsedLayout, style and lastUsedInfo each set their own
 * dirty bit. The included binding sets bit 0x1 when it changes as a whole, and invalidateAll sets
 * 0x10, which every test in executeBindings matches. executeBindings applies only the groups whose
 * bits are set and always runs the included binding's own pass last. invalidateAll and
 * hasPendingBindings also reach into the included binding, so both are refreshed and checked
 * together.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.briratia.hau.hngry.BR;

public class ComponentLastUsedGoogleSignInButtonBindingImpl extends ComponentLastUsedGoogleSignInButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots. The include sits inside the view at slot 0, and its binding is stored in
        // slot 2, with the included layout resource given so mapBindings can create it.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"component_google_sign_in_button"},
            new int[] {2},
            new int[] {com.briratia.hau.hngry.R.layout.component_google_sign_in_button});
        // The spacer is found by id and placed at slot 3. Slot 1 holds the info text, which is not
        // in this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.briratia.hau.hngry.R.id.spacer_separator, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ComponentLastUsedGoogleSignInButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ComponentLastUsedGoogleSignInButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 registers the included binding as observed field 0, the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.lastLoginGoogleInfo.setTag(null);
        // Registers the child binding so its invalidations reach onFieldChange and it runs inside
        // this binding's pass.
        setContainedBinding(this.googleSignInButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask in executeBindings (0x12, 0x14, 0x18)
                // contains it, so a full refresh applies all three groups.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated before the rebind request, so its own flags are already set
        // when executeBindingsOn runs.
        googleSignInButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own word is
        // 0.
        if (googleSignInButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. A
        // value of the wrong type throws ClassCastException on the cast, and unknown ids return
        // false.
        if (147 == variableId) {
            setShowLastUsedLayout((java.lang.Boolean) variable);
        }
        else if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle) variable);
        }
        else if (100 == variableId) {
            setLastUsedInfo((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLastUsedLayout(@Nullable java.lang.Boolean ShowLastUsedLayout) {
        this.mShowLastUsedLayout = ShowLastUsedLayout;
        synchronized(this) {
            // Bit 0x2 marks the visibility group for the next pass, and OR keeps other pending
            // bits.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }
    public void setStyle(@Nullable com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // Bit 0x4 marks the margin and background group.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setLastUsedInfo(@Nullable java.lang.String LastUsedInfo) {
        this.mLastUsedInfo = LastUsedInfo;
        synchronized(this) {
            // Bit 0x8 marks only the info text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the included button, registered through the local field count and
        // setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeGoogleSignInButton((com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGoogleSignInButton(com.briratia.hau.hngry.databinding.ComponentGoogleSignInButtonBinding GoogleSignInButton, int fieldId) {
        // Only a whole-binding change sets bit 0x1. Any other field id is ignored and reported as
        // no change.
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
            mDirtyFlags = 0;
        }
        // Copies the fields into locals once, so each group uses one consistent value even if a
        // setter runs during the pass.
        java.lang.Boolean showLastUsedLayout = mShowLastUsedLayout;
        com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle style = mStyle;
        java.lang.String lastUsedInfo = mLastUsedInfo;
        // Defaults used when a group is skipped or its source is null. For example, a null style
        // leaves all four margins at 0 and the background color at 0.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLastUsedLayout = false;
        int googleSignInButtonMStyleMarginBottom = 0;
        int googleSignInButtonMStyleMarginEnd = 0;
        int googleSignInButtonMStyleMarginStart = 0;
        int googleSignInButtonMStyleMarginTop = 0;
        int styleBackgroundColor = 0;
        // Example: after only setLastUsedInfo the word is 0x8. Both 0x8 & 0x12 and 0x8 & 0x14 are
        // 0, so only the text group below runs.
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null Boolean into false.
            androidxDatabindingViewDataBindingSafeUnboxShowLastUsedLayout = ViewDataBinding.safeUnbox(showLastUsedLayout);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null style the margins and color keep their 0 defaults but are still applied,
            // replacing values set on an earlier pass.
            if (style != null) {
                googleSignInButtonMStyleMarginBottom = style.getMarginBottom();
                googleSignInButtonMStyleMarginEnd = style.getMarginEnd();
                googleSignInButtonMStyleMarginStart = style.getMarginStart();
                googleSignInButtonMStyleMarginTop = style.getMarginTop();
                styleBackgroundColor = style.getBackgroundColor();
            }
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginBottom(this.googleSignInButton.getRoot(), googleSignInButtonMStyleMarginBottom);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginEnd(this.googleSignInButton.getRoot(), googleSignInButtonMStyleMarginEnd);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginStart(this.googleSignInButton.getRoot(), googleSignInButtonMStyleMarginStart);
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setMarginTop(this.googleSignInButton.getRoot(), googleSignInButtonMStyleMarginTop);
            // The color is wrapped as a drawable and set as the root's background, so it lands on
            // this layout rather than the included button.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(styleBackgroundColor));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastLoginGoogleInfo, lastUsedInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Uses the value unboxed at the top of the pass, under the same 0x12 mask.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.lastLoginGoogleInfo, androidxDatabindingViewDataBindingSafeUnboxShowLastUsedLayout);
        }
        // Runs the included binding on every pass, whatever bits were set, so changes flagged by
        // bit 0x1 are applied here.
        executeBindingsOn(googleSignInButton);
    }
    /* flag mapping
        flag 0 (0x1L): googleSignInButton
        flag 1 (0x2L): showLastUsedLayout
        flag 2 (0x4L): style
        flag 3 (0x8L): lastUsedInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
