/*
 * Drives the wizard body's views from seven inputs: three visibility switches for the bullet list
 * and the two buttons, one for the description, a left-align switch, a shared button label and a
 * WizardStyle. Each setter stores its value, sets one of bits 0 to 6, notifies listeners and
 * requests a rebind. executeBindings snapshots and clears the flags under the lock and computes
 * only the values whose bit, or the full-rebind bit 0x80, is set. It then writes those values to
 * the views. Null Booleans count as false, and a null style yields colour 0 and a null background.
 */
package com.briratia.hau.hngry.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briratia.hau.food.feature.onboarding.view.WizardStyle;

public class ComponentWizardBodyBindingImpl extends ComponentWizardBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bits 0-6 mark the seven variables, bit 7 marks a full rebind
    private long mDirtyFlags = -1L;
    /**
     * All five slots are filled from binding tags, because the id map is null.
     */
    public ComponentWizardBodyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ComponentWizardBodyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, 1 the large button, 2 the description, 3 the bullet list
        // and 4 the small button.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Every view here was located by tag, so each tag is cleared before setRootTag links the
        // root to this binding.
        this.boxBulletList.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.largeContentButton.setTag(null);
        this.smallContentButton.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, so the first pass writes every view from the
        // current field values, including nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 alone makes every mask below, from 0x81 through 0xc0, match.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true during construction, when the field still holds its -1L initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id must equal the one its setter passes to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and an unknown id returns false with nothing
        // stored.
        if (74 == variableId) {
            setIsDescriptionLeftAligned((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setIsOptionalLargeButtonVisible((java.lang.Boolean) variable);
        }
        else if (86 == variableId) {
            setIsOptionalSmallButtonVisible((java.lang.Boolean) variable);
        }
        else if (137 == variableId) {
            setOptionalButtonText((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setIsBulletListVisible((java.lang.Boolean) variable);
        }
        else if (155 == variableId) {
            setStyle((WizardStyle) variable);
        }
        else if (75 == variableId) {
            setIsDescriptionVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written outside the lock and only the flag inside it; because executeBindings
     * reads the fields after taking its snapshot under the same lock, it sees the value stored
     * before the bit it found.
     */
    public void setIsDescriptionLeftAligned(@Nullable Boolean IsDescriptionLeftAligned) {
        this.mIsDescriptionLeftAligned = IsDescriptionLeftAligned;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setIsOptionalLargeButtonVisible(@Nullable Boolean IsOptionalLargeButtonVisible) {
        this.mIsOptionalLargeButtonVisible = IsOptionalLargeButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setIsOptionalSmallButtonVisible(@Nullable Boolean IsOptionalSmallButtonVisible) {
        this.mIsOptionalSmallButtonVisible = IsOptionalSmallButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setOptionalButtonText(@Nullable String OptionalButtonText) {
        this.mOptionalButtonText = OptionalButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }
    public void setIsBulletListVisible(@Nullable Boolean IsBulletListVisible) {
        this.mIsBulletListVisible = IsBulletListVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setStyle(@Nullable WizardStyle Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }
    public void setIsDescriptionVisible(@Nullable Boolean IsDescriptionVisible) {
        this.mIsDescriptionVisible = IsDescriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setter racing with this pass sets its bit again and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDescriptionLeftAligned = mIsDescriptionLeftAligned;
        java.lang.Boolean isOptionalLargeButtonVisible = mIsOptionalLargeButtonVisible;
        java.lang.Boolean isOptionalSmallButtonVisible = mIsOptionalSmallButtonVisible;
        java.lang.String optionalButtonText = mOptionalButtonText;
        java.lang.Boolean isBulletListVisible = mIsBulletListVisible;
        // When a value's bit is clear, these defaults are never written, because each view write
        // below is guarded by the same mask as the computation.
        int descriptionDynamicGravity = 0;
        int largeContentButtonVisibility = 0;
        Drawable style3BodyButtonOutline = null;
        int style2TextColor = 0;
        int style3ButtonTextColor = 0;
        int smallContentButtonVisibility = 0;
        WizardStyle style = mStyle;
        java.lang.Boolean isDescriptionVisible = mIsDescriptionVisible;
        int boxBulletListVisibility = 0;
        int descriptionVisibility = 0;

        // 0x81 tests bit 0 or the full-rebind bit; safeUnbox turns null into false, so an unset
        // switch centres the description instead of left-aligning it.
        if ((dirtyFlags & 0x81L) != 0) {

                        // read isDescriptionLeftAligned
                        boolean isDescriptionLeftAligned_boolean = ViewDataBinding.safeUnbox(isDescriptionLeftAligned);
                        if((dirtyFlags & 0x81L) != 0) {
                            if(isDescriptionLeftAligned_boolean) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read isDescriptionLeftAligned ? Gravity.LEFT : Gravity.CENTER
                        descriptionDynamicGravity = ((isDescriptionLeftAligned_boolean) ? (android.view.Gravity.LEFT) : (android.view.Gravity.CENTER));
        }
        // The large button uses bit 1 (0x82): a null or false input gives View.GONE, and true
        // gives View.VISIBLE.
        if ((dirtyFlags & 0x82L) != 0) {

                        // read isOptionalLargeButtonVisible
                        boolean isOptionalLargeButtonVisible_boolean = ViewDataBinding.safeUnbox(isOptionalLargeButtonVisible);
                        if((dirtyFlags & 0x82L) != 0) {
                            if(isOptionalLargeButtonVisible_boolean) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read isOptionalLargeButtonVisible ? View.VISIBLE : View.GONE
                        largeContentButtonVisibility = ((isOptionalLargeButtonVisible_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The small button uses bit 2 (0x84), with the same rule of treating null as false and
        // hiding the button.
        if ((dirtyFlags & 0x84L) != 0) {

                        // read isOptionalSmallButtonVisible
                        boolean isOptionalSmallButtonVisible_boolean = ViewDataBinding.safeUnbox(isOptionalSmallButtonVisible);
                        if((dirtyFlags & 0x84L) != 0) {
                            if(isOptionalSmallButtonVisible_boolean) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read isOptionalSmallButtonVisible ? View.VISIBLE : View.GONE
                        smallContentButtonVisibility = ((isOptionalSmallButtonVisible_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The bullet list uses bit 4 (0x90); with a null input it is hidden.
        if ((dirtyFlags & 0x90L) != 0) {

                        // read isBulletListVisible
                        boolean isBulletListVisible_boolean = ViewDataBinding.safeUnbox(isBulletListVisible);
                        if((dirtyFlags & 0x90L) != 0) {
                            if(isBulletListVisible_boolean) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }


                        // read isBulletListVisible ? View.VISIBLE : View.GONE
                        boxBulletListVisibility = ((isBulletListVisible_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Style uses bit 5 (0xa0); with a null style the outline stays null and both colours stay
        // 0, which as an ARGB colour is fully transparent.
        if ((dirtyFlags & 0xa0L) != 0) {

                    if (style != null) {
                        // read style.getBodyButtonOutline()
                        style3BodyButtonOutline = style.getBodyButtonOutline();
                        // read style.getTextColor()
                        style2TextColor = style.getTextColor();
                        // read style.getButtonTextColor()
                        style3ButtonTextColor = style.getButtonTextColor();
                    }
        }
        // Description visibility uses bit 6 (0xc0); a null input hides the description.
        if ((dirtyFlags & 0xc0L) != 0) {

                        // read isDescriptionVisible
                        boolean isDescriptionVisible_boolean = ViewDataBinding.safeUnbox(isDescriptionVisible);
                        if((dirtyFlags & 0xc0L) != 0) {
                            if(isDescriptionVisible_boolean) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }


                        // read isDescriptionVisible ? View.VISIBLE : View.GONE
                        descriptionVisibility = ((isDescriptionVisible_boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setStyle alone leaves flags at 0x20, so only the five writes under 0xa0 run,
        // and the visibilities, gravity and button text keep their current values.
        if ((dirtyFlags & 0x90L) != 0) {
            this.boxBulletList.setVisibility(boxBulletListVisibility);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.description.setTextColor(style2TextColor);
            // The same outline drawable becomes the background of both buttons, and both get the
            // same text colour.
            ViewBindingAdapter.setBackground(this.largeContentButton, style3BodyButtonOutline);
            this.largeContentButton.setTextColor(style3ButtonTextColor);
            ViewBindingAdapter.setBackground(this.smallContentButton, style3BodyButtonOutline);
            this.smallContentButton.setTextColor(style3ButtonTextColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.description.setVisibility(descriptionVisibility);
        }
        // The description's gravity is independent of its visibility, so it is set even while the
        // description is hidden.
        if ((dirtyFlags & 0x81L) != 0) {
            this.description.setGravity(descriptionDynamicGravity);
        }
        // Bit 3 (0x88) writes the label to both buttons, and a null label passes straight to the
        // text adapter.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.largeContentButton, optionalButtonText);
            TextViewBindingAdapter.setText(this.smallContentButton, optionalButtonText);
        }
        // Visibility is written separately from the label, so hiding a button keeps its text ready
        // for when it is shown again.
        if ((dirtyFlags & 0x82L) != 0) {
            this.largeContentButton.setVisibility(largeContentButtonVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.smallContentButton.setVisibility(smallContentButtonVisibility);
        }
    }
}
