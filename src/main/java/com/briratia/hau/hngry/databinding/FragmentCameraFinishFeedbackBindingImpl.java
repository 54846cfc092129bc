/*
 * Binds the camera finish feedback layout: it captures five view slots, observes the header and
 * body nested bindings as two local fields, and applies a WizardStyle to the finish button
 * background and the header. Setters and child callbacks OR bits into a shared dirty mask under
 * the instance lock. executeBindings takes a snapshot of the mask and clears it, applies the
 * changed values, and then runs the header and body bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentCameraFinishFeedbackBindingImpl extends FragmentCameraFinishFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the background, 1 the inner container, 2 the finish button, and 3 and 4
        // the header and body included under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"component_wizard_header", "component_body_feedback"},
                new int[] {3, 4},
                new int[] {R.layout.component_wizard_header, R.layout.component_body_feedback});
        // Every captured view comes from the include table or from its binding tag, so no id table
        // is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentCameraFinishFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraFinishFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, the header and body, which are ids 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.briratia.hau.hngry.databinding.ComponentBodyFeedbackBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[3]
            );
        this.background.setTag(null);
        setContainedBinding(this.body);
        this.finishButton.setTag(null);
        setContainedBinding(this.header);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 and invalidates both nested bindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8. Because executeBindings tests 0xc for style, a full invalidation also
     * reapplies the current style, and the 0x8 branch resets the header title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        body.invalidateAll();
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
        if (body.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only id 155; any other id returns false. A non-null value that is not a WizardStyle
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setStyle((com.briratia.hau.food.feature.onboarding.view.WizardStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable com.briratia.hau.food.feature.onboarding.view.WizardStyle Style) {
        // The style is stored before the lock is taken; bit 0x4 then marks it dirty and a rebind
        // is scheduled.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    /**
     * Local field 0 is the header and 1 is the body. Each handler sets its bit only for field id
     * 0, the all-properties id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeBody((com.briratia.hau.hngry.databinding.ComponentBodyFeedbackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(com.briratia.hau.hngry.databinding.ComponentBodyFeedbackBinding Body, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so updates made during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitleText = null;
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        android.content.res.Resources headerRootResourcesHeaderTitleText = null;
        android.graphics.drawable.Drawable styleGetFooterButtonBackground = null;

        // 0xc is bit 2 (style changed) or bit 3 (full invalidation). A null style leaves the
        // drawable null, so null is applied as the button background and null is also passed to
        // header.setStyle.
        if ((dirtyFlags & 0xcL) != 0) {



                if (style != null) {
                    // read style.getFooterButtonBackground()
                    styleGetFooterButtonBackground = style.getFooterButtonBackground();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.finishButton, styleGetFooterButtonBackground);
            this.header.setStyle(style);
        }
        // The title is read from resources only on full invalidation, so setting a new style does
        // not rewrite it.
        if ((dirtyFlags & 0x8L) != 0) {

                headerRootResourcesHeaderTitleText = getRoot().getResources();
                headerTitleText = headerRootResourcesHeaderTitleText.getString(R.string.camera_finish_feedback_headline);
            this.header.setTitleText(headerTitleText);
        }
        // Nested bindings run after receiving the style and title, so they render both in the same
        // pass.
        executeBindingsOn(header);
        executeBindingsOn(body);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): body
        flag 2 (0x4L): style
        flag 3 (0x8L): null
    flag mapping end*/
}
