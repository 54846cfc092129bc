/*
 * Wires the payment screen's views and three included sub-layouts (two radio buttons and a modal
 * progress indicator) into the typed fields of FragmentPaymentBinding. The public constructor
 * calls mapBindings, which walks the view tree and returns a 20-slot array whose indices are fixed
 * by sIncludes and sViewsWithIds; the private constructor casts each slot to its field. The
 * binding declares no variables or expressions of its own, so its dirty bits only record whether
 * it or an included binding needs a pass. invalidateAll, hasPendingBindings and executeBindings
 * each forward to the three included bindings, and flag updates are guarded by synchronized(this).
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.BR;
import com.briratia.hau.hngry.R;

public class FragmentPaymentBindingImpl extends FragmentPaymentBinding {

    /**
     * Says which slots of the bindings array hold included layouts; its size of 20 must equal the
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Slot 0, the root ConstraintLayout, includes the modal progress indicator layout, whose
        // binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"component_modal_progress_indicator"},
            new int[] {4},
            new int[] {R.layout.component_modal_progress_indicator});
        // Slot 1, the inner ConstraintLayout, includes the radio button layout twice; the two
        // bindings are stored in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"component_radio_button", "component_radio_button"},
            new int[] {2, 3},
            new int[] {R.layout.component_radio_button,
                R.layout.component_radio_button});
        // Maps each plain view's resource id to a fixed slot from 5 to 19, so mapBindings stores,
        // for example, the view with id closeButton in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerAnimation, 5);
        sViewsWithIds.put(R.id.backgroundAnimation, 6);
        sViewsWithIds.put(R.id.closeButton, 7);
        sViewsWithIds.put(R.id.closeButtonIcon, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.description, 10);
        sViewsWithIds.put(R.id.bulletPoints, 11);
        sViewsWithIds.put(R.id.bestValueMarkerBackground, 12);
        sViewsWithIds.put(R.id.bestValueMarkerText, 13);
        sViewsWithIds.put(R.id.purchaseButton, 14);
        sViewsWithIds.put(R.id.spacer, 15);
        sViewsWithIds.put(R.id.smallPrint, 16);
        sViewsWithIds.put(R.id.termsAndConditionsButton, 17);
        sViewsWithIds.put(R.id.privacyPolicyButton, 18);
        sViewsWithIds.put(R.id.guidelineBottom, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * The count of 20 covers slots 0 and 1 for the two layouts, 2 to 4 for the includes and 5 to
     * 19 for the views with ids.
     */
    public FragmentPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 passed to super reserves local field ids 0 to 2, which onFieldChange uses for the
     * included bindings; each cast must match the type of whatever was stored in that slot.
     */
    private FragmentPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.briratia.hau.food.feature.payment.view.PaymentOptionMarkerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) bindings[3]
            , (com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Space) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the included bindings with this parent binding.
        setContainedBinding(this.buttonMonthlySubscription);
        setContainedBinding(this.buttonYearlySubscription);
        // The two layout views have no superclass field, so they are kept here; setTag(null)
        // clears the tag they carried for lookup during mapBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressIndicator);
        // Tags the root with this binding so it can be found from the view again; invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with bit 3 (0x8), which belongs to no included binding and only marks a
     * full rebind, then invalidates each included binding and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        buttonYearlySubscription.invalidateAll();
        buttonMonthlySubscription.invalidateAll();
        progressIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own bits first, then each included binding in turn, and returns true
     * at the first one with pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonYearlySubscription.hasPendingBindings()) {
            return true;
        }
        if (buttonMonthlySubscription.hasPendingBindings()) {
            return true;
        }
        if (progressIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Local field 0 is the yearly radio button, 1 the progress indicator and 2 the monthly radio
     * button; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonYearlySubscription((com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) object, fieldId);
            case 1 :
                return onChangeProgressIndicator((com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding) object, fieldId);
            case 2 :
                return onChangeButtonMonthlySubscription((com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change, meaning the whole included binding changed, counts: it sets bit 0
     * (0x1) and returns true. For example, flags at 0 become 0x1 and hasPendingBindings returns
     * true; any other field id leaves the flags alone.
     */
    private boolean onChangeButtonYearlySubscription(com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding ButtonYearlySubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 1 (0x2); flags at 0x1 become 0x3.
     */
    private boolean onChangeProgressIndicator(com.briratia.hau.hngry.databinding.ComponentModalProgressIndicatorBinding ProgressIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 2 (0x4) for the monthly radio button.
     */
    private boolean onChangeButtonMonthlySubscription(com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding ButtonMonthlySubscription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the flags before running the included bindings, so a change reported while they run
     * sets its bit again instead of being wiped.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(buttonYearlySubscription);
        executeBindingsOn(buttonMonthlySubscription);
        executeBindingsOn(progressIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttonYearlySubscription
        flag 1 (0x2L): progressIndicator
        flag 2 (0x4L): buttonMonthlySubscription
        flag 3 (0x8L): null
    flag mapping end*/
}
