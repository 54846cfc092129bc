/*
 * Implements the unbox binding. The constructor maps nine view slots, casts them into the base
 * fields, registers four included bindings and forces a full initial bind. A dirty-bit set guarded
 * by synchronizing on this tracks work: 0x1 through 0x8 record changes to header, footer, body
 * content and learn-more card, 0x10 a new style, and 0x20 full invalidation. setStyle and
 * invalidateAll set bits and request a rebind. executeBindings snapshots and clears the bits,
 * forwards the style to three included components, sets fixed texts and flags on full
 * invalidation, and finally runs the four included bindings.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;
import com.briratia.hau.hngry.R;

public class FragmentCameraOnboardingUnboxBindingImpl extends FragmentCameraOnboardingUnboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0 holds the footer at 6, slot 1 holds the header at 3, and slot 2 (the
        // body container) holds body content at 4 and the card at 5; the video and animation views
        // are id-only at 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"component_wizard_footer"},
            new int[] {6},
            new int[] {R.layout.component_wizard_footer});
        sIncludes.setIncludes(1, 
            new String[] {"component_wizard_header"},
            new int[] {3},
            new int[] {R.layout.component_wizard_header});
        sIncludes.setIncludes(2, 
            new String[] {"component_wizard_body", "component_card_banner"},
            new int[] {4, 5},
            new int[] {R.layout.component_wizard_body,
                R.layout.component_card_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 7);
        sViewsWithIds.put(R.id.animationView, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * All bits are set until invalidateAll in the constructor replaces them with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCameraOnboardingUnboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCameraOnboardingUnboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four included bindings numbered 0 to 3 in onFieldChange;
        // the argument order follows the base constructor, not slot order, so animationView comes
        // from slot 8.
        super(bindingComponent, root, 4
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.briratia.hau.hngry.databinding.ComponentWizardBodyBinding) bindings[4]
            , (com.briratia.hau.hngry.databinding.ComponentWizardFooterBinding) bindings[6]
            , (com.briratia.hau.hngry.databinding.ComponentWizardHeaderBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentCardBannerBinding) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.background.setTag(null);
        this.body.setTag(null);
        setContainedBinding(this.bodyContent);
        setContainedBinding(this.footer);
        setContainedBinding(this.header);
        setContainedBinding(this.learnMoreCard);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone suffices: it lies inside the style mask 0x30 and is also the
                // constant-values mask, so one pass rebinds everything.
                mDirtyFlags = 0x20L;
        }
        // Each included binding is invalidated as well; hasPendingBindings checks them in the same
        // order.
        header.invalidateAll();
        bodyContent.invalidateAll();
        learnMoreCard.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or any of the four included bindings still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (bodyContent.hasPendingBindings()) {
            return true;
        }
        if (learnMoreCard.hasPendingBindings()) {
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
        // 155 is the generated id of the "style" variable
        if (155 == variableId) {
            setStyle((WizardStyle) variable);
        }
        else {
            // Unknown ids are not handled, and false tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStyle(@Nullable WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x10 is only in the 0x30 mask, so a style change forwards the style again without
            // re-reading strings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This numbering differs from the constructor order: 0 header, 1 footer, 2 body content, 3
        // learn-more card; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((ComponentWizardHeaderBinding) object, fieldId);
            case 1 :
                return onChangeFooter((ComponentWizardFooterBinding) object, fieldId);
            case 2 :
                return onChangeBodyContent((ComponentWizardBodyBinding) object, fieldId);
            case 3 :
                return onChangeLearnMoreCard((ComponentCardBannerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ComponentWizardHeaderBinding Header, int fieldId) {
        // Only field id 0, meaning the included binding as a whole, is recorded; bits 0x1 to 0x8
        // are not tested by the masks in executeBindings.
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
    private boolean onChangeBodyContent(ComponentWizardBodyBinding BodyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLearnMoreCard(ComponentCardBannerBinding LearnMoreCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass remain for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briratia.hau.food.feature.onboarding.view.WizardStyle style = mStyle;
        // No drawables are read here; the style, possibly null, goes to body content, footer and
        // header but not to the learn-more card.
        if ((dirtyFlags & 0x30L) != 0) {
            this.bodyContent.setStyle(style);
            this.footer.setStyle(style);
            this.header.setStyle(style);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.bodyContent.setIsDescriptionVisible(true);
            // The footer shows its button with the button_next string at pagination step 0, and
            // the card is set to show an arrow and logo but no close button.
            this.footer.setButtonText(getRoot().getResources().getString(R.string.button_next));
            this.footer.setIsFooterButtonVisible(true);
            this.footer.setPaginationStep(0);
            this.header.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_unbox_headline));
            this.learnMoreCard.setHasCloseButton(false);
            this.learnMoreCard.setHasArrowButton(true);
            this.learnMoreCard.setHasLogo(true);
            this.learnMoreCard.setTitleText(getRoot().getResources().getString(R.string.camera_onboarding_promo));
        }
        // Included bindings run last, after their inputs are set, in the same order they were
        // invalidated.
        executeBindingsOn(header);
        executeBindingsOn(bodyContent);
        executeBindingsOn(learnMoreCard);
        executeBindingsOn(footer);
    }
}
