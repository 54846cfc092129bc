/*
 * Binds a six-view card banner layout to four nullable variables: a title string and three Boolean
 * flags that show or hide the logo, the close button and the arrow button. Each setter stores its
 * value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock, then updates only the views whose bit is set. Bit layout:
 * 0x1 title, 0x2 logo, 0x4 close button, 0x8 arrow button, and 0x10 as a full refresh that every
 * mask in executeBindings includes.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briratia.hau.hngry.R;

public class ComponentCardBannerBindingImpl extends ComponentCardBannerBinding {

    /**
     * Null, so mapBindings looks for no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by layout tag; bannerImage lands in slot 5 of the
        // bindings array, which the constructor passes to the base as its image view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bannerImage, 5);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x10
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public ComponentCardBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of six slots, one per
        // view, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ComponentCardBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the binding observes no observable objects, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the tags the layout used to locate these views; bannerImage is not touched
        // because it was found by id.
        this.bannerArrowButton.setTag(null);
        this.bannerCloseButton.setTag(null);
        this.bannerLogo.setTag(null);
        this.bannerRootContainer.setTag(null);
        this.bannerTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must run after the views are assigned: it marks everything dirty with 0x10 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the same lock the setters use, so a setter that runs during
        // this pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = mTitleText;
        java.lang.Boolean hasLogo = mHasLogo;
        java.lang.Boolean hasCloseButton = mHasCloseButton;
        java.lang.Boolean hasArrowButton = mHasArrowButton;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasLogo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasCloseButton = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasArrowButton = false;
        int hasLogoVisibility = 0;
        int hasCloseButtonVisibility = 0;
        int hasArrowButtonVisibility = 0;

        // Mask 0x12 means the logo bit or a full refresh. safeUnbox turns a null Boolean into
        // false, so a null hasLogo gives GONE, and the logo then takes no layout space.
        if ((dirtyFlags & 0x12L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHasLogo = androidx.databinding.ViewDataBinding.safeUnbox(hasLogo);
            if ((dirtyFlags & 0x12L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHasLogo) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            hasLogoVisibility = ((androidxDatabindingViewDataBindingSafeUnboxHasLogo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule for the close button with mask 0x14. For example, after only
        // setHasCloseButton(true), dirtyFlags is 0x4, so this block runs and the logo, arrow and
        // title blocks are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHasCloseButton = androidx.databinding.ViewDataBinding.safeUnbox(hasCloseButton);
            if ((dirtyFlags & 0x14L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHasCloseButton) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            hasCloseButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxHasCloseButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Arrow button, mask 0x18; a null flag hides it as well.
        if ((dirtyFlags & 0x18L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxHasArrowButton = androidx.databinding.ViewDataBinding.safeUnbox(hasArrowButton);
            if ((dirtyFlags & 0x18L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxHasArrowButton) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            hasArrowButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxHasArrowButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is written only when its own bit or 0x10 is set, so one setter call redraws
        // just the view it feeds.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bannerArrowButton.setVisibility(hasArrowButtonVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.bannerCloseButton.setVisibility(hasCloseButtonVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.bannerLogo.setVisibility(hasLogoVisibility);
        }
        // Mask 0x11 means the title bit or a full refresh; a null title is passed to the adapter
        // as is.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bannerTitle, titleText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10 alone, so the next pass rewrites every view from
            // the current variable values.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (165 == variableId) {
            setTitleText((java.lang.String) variable);
        } else if (55 == variableId) {
            setHasLogo((java.lang.Boolean) variable);
        } else if (52 == variableId) {
            setHasCloseButton((java.lang.Boolean) variable);
        } else if (48 == variableId) {
            setHasArrowButton((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    public void setHasLogo(@Nullable java.lang.Boolean HasLogo) {
        this.mHasLogo = HasLogo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setHasCloseButton(@Nullable java.lang.Boolean HasCloseButton) {
        this.mHasCloseButton = HasCloseButton;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setHasArrowButton(@Nullable java.lang.Boolean HasArrowButton) {
        this.mHasArrowButton = HasArrowButton;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
