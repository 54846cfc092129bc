/*
 * Binds constant wizard texts and a WizardStyle onto the power-on onboarding screen, which holds
 * header, body and footer includes plus video and animation views. The constructor maps seven view
 * slots, keeps the nested bindings and calls invalidateAll for the first bind. setStyle stores the
 * style and sets bit 0x8; executeBindings reads and clears the flags under a lock, applies
 * constants on a full invalidation, forwards the style, then flushes the nested bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingPowerOnBindingImpl extends FragmentCameraOnboardingPowerOnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView1;

    // Member variables for flags
    private long mDirtyFlags = -1L;

    static {
        // Footer include sits at slot 4 inside root slot 0; header and body sit at slots 2 and 3
        // inside slot 1. videoView and animationView are found by id at slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"component_wizard_footer"}, new int[]{4}, new int[]{R.layout.component_wizard_footer});
        sIncludes.setIncludes(
                1, new String[]{"component_wizard_header", "component_wizard_body"},
                new int[]{2, 3},
                new int[]{R.layout.component_wizard_header, R.layout.component_wizard_body}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.animationView, 6);
    }

    public FragmentCameraOnboardingPowerOnBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array whose indexes match the slot numbers in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingPowerOnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 3 matches the three nested bindings watched through onFieldChange; the argument
        // order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 3
            , (LottieAnimationView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ComponentWizardBodyBinding) bindings[3]
            , (ComponentWizardFooterBinding) bindings[4]
            , (ComponentWizardHeaderBinding) bindings[2]
            , (PlayerView) bindings[5]
            );
        // Tags are cleared after mapping; setContainedBinding lets changes in each include reach
        // this binding.
        this.background.setTag(null);
        setContainedBinding(this.body);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough: it matches the constant block and also the 0x18 style mask
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        body.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while own flags are set or any nested binding still waits to bind.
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
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 155, routing it to setStyle; other ids return false.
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
        // The field is set before the dirty bit, so the following pass reads it; then observers
        // are notified and a rebind is requested.
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration index of each nested binding to its handler: 0 header, 1 footer, 2
        // body; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((ComponentWizardFooterBinding) object, fieldId);
            case 2 :
                return onChangeBody((ComponentWizardBodyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ComponentWizardHeaderBinding Header, int fieldId) {
        // fieldId 0 sets 0x1 and reports a change; this bit is not tested in executeBindings and
        // is cleared by the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(ComponentWizardFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBody(ComponentWizardBodyBinding Body, int fieldId) {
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
        // The flags are read and zeroed in one locked step so bits set during the pass survive for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;

        // Only a full invalidation sets these: back button shown, optional buttons hidden,
        // pagination step 1 and the title and button texts.
        if ((dirtyFlags & 0x10L) != 0) {
            this.body.setIsOptionalSmallButtonVisible(false);
            this.body.setIsDescriptionVisible(true);
            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setIsFooterButtonVisible(true);
            this.footer.setIsOptionalButtonVisible(false);
            this.footer.setHasBackButton(true);
            this.footer.setPaginationStep(1);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_power_on_headline));
        }
        // Runs on a style change (0x8) or a full invalidation (0x10); the style is not read here,
        // only forwarded, so null is passed on as is.
        if ((dirtyFlags & 0x18L) != 0) {
                this.body.setStyle(style);
                this.footer.setStyle(style);
                this.header.setStyle(style);
        }
        // Nested bindings flush last, after both blocks have set their values.
        executeBindingsOn(header);
        executeBindingsOn(body);
        executeBindingsOn(footer);
    }

    /* flag mapping
            flag 0 (0x1L): header
            flag 1 (0x2L): footer
            flag 2 (0x4L): body
            flag 3 (0x8L): style
            flag 4 (0x10L): null
        flag mapping end
        */
}
