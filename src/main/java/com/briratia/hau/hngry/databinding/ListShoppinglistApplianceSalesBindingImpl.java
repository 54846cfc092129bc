/*
 * Binds the appliance-sale coupon banner row to three click listeners and one header-mode flag.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies observers and asks for a
 * rebind. executeBindings later reads and clears those bits under the lock, then writes to the
 * views only the groups whose bits are set. Header mode switches five things at once: close-button
 * visibility, the description string, valid-date visibility, horizontal padding and the starburst
 * alpha. The constructor ends with invalidateAll, so the first pass applies every value, including
 * the defaults of unset variables.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.briratia.hau.hngry.R;

public class ListShoppinglistApplianceSalesBindingImpl extends ListShoppinglistApplianceSalesBinding {

    /**
     * No included layouts are used, so this stays null and is passed straight into mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 7–11 of the bindings array for views that have ids but no binding
     * expressions; slots 0–6 are filled from the layout's own binding markers.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_bg_image, 7);
        sViewsWithIds.put(R.id.copy_coupon, 8);
        sViewsWithIds.put(R.id.coupon_code_value, 9);
        sViewsWithIds.put(R.id.copy_coupon_icon, 10);
        sViewsWithIds.put(R.id.your_code_text, 11);
    }
    /**
     * Bit 0x1 is the close listener, 0x2 the banner listener, 0x4 header mode, 0x8 the copy
     * listener and 0x10 means rebind everything. Every mask in executeBindings includes 0x10.
     */
    private long mDirtyFlags = -1L;

    public ListShoppinglistApplianceSalesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must cover the highest slot used, index 11, or the casts in the
        // private constructor would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ListShoppinglistApplianceSalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parameter order of the abstract base
        // constructor; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[8]
                , (ImageButton) bindings[10]
                , (ImageView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[11]
        );
        // Clears the tags the layout used to mark bound views, so they no longer carry binding
        // markers once mapped.
        this.arrowButton.setTag(null);
        this.closeBanner.setTag(null);
        this.couponDescriptionText.setTag(null);
        this.couponValidDate.setTag(null);
        this.salesBannerContainer.setTag(null);
        this.starburstDiscountOutline.setTag(null);
        this.view.setTag(null);
        // Attaches this binding to the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag, so any pending bits are replaced by 0x10, which
            // alone makes every group in executeBindings run.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (121 == variableId) {
            setOnCloseButtonClickListener((View.OnClickListener) variable);
        } else if (117 == variableId) {
            setOnBannerClickListener((View.OnClickListener) variable);
        } else if (58 == variableId) {
            setHeaderMode((Boolean) variable);
        } else if (123 == variableId) {
            setOnCopyCouponClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The dirty bit is set inside the lock, but the field is written outside it. A rebind that
     * runs between these two steps either sees the new listener or picks it up on the next pass
     * triggered by the bit.
     */
    public void setOnCloseButtonClickListener(View.OnClickListener OnCloseButtonClickListener) {
        this.mOnCloseButtonClickListener = OnCloseButtonClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    public void setOnBannerClickListener(View.OnClickListener OnBannerClickListener) {
        this.mOnBannerClickListener = OnBannerClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * A null Boolean is accepted here and later read as false.
     */
    public void setHeaderMode(Boolean HeaderMode) {
        this.mHeaderMode = HeaderMode;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public void setOnCopyCouponClickListener(View.OnClickListener OnCopyCouponClickListener) {
        this.mOnCopyCouponClickListener = OnCopyCouponClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed together under the lock. A setter call made while
            // this method runs then sets fresh bits for another pass instead of being cleared
            // unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onCloseButtonClickListener = mOnCloseButtonClickListener;
        String couponViewCouponDescriptionTextResourcesGetStringApplianceSaleBannerDescription = null;
        View.OnClickListener onBannerClickListener = mOnBannerClickListener;
        int headerModeInt8Int0 = 0;
        int headerModeInt8 = 0;
        Boolean headerMode = mHeaderMode;
        float headerModeSalesBannerContainerResourcesGetDimensionRootContainerMarginHorizontalSalesBannerContainerResourcesGetDimensionListZeroValue = 0f;
        float headerModeStarburstDiscountOutlineAndroidXDatabindingViewDataBinderSafeUnboxHeaderModeF10f0f = 0f;
        View.OnClickListener onCopyCouponClickListener = mOnCopyCouponClickListener;
        boolean headerModeBoxingSafeUnboxHeaderMode = false;

        // safeUnbox turns a null header mode into false, so an unset flag takes the non-header
        // branch.
        headerModeBoxingSafeUnboxHeaderMode = ViewDataBinding.safeUnbox(headerMode);
        // Mask 0x14 combines the header-mode bit 0x4 with the rebind-all bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            if (headerModeBoxingSafeUnboxHeaderMode) {
                dirtyFlags |= 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L;
            } else {
                dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
            }
            // For example, with header mode true: the close button is VISIBLE, the valid date
            // INVISIBLE, the text is the list description, padding is
            // root_container_margin_horizontal and alpha is 0. With false: GONE, VISIBLE, the
            // banner description, list_zero_value and alpha 1.
            couponViewCouponDescriptionTextResourcesGetStringApplianceSaleBannerDescription = (headerModeBoxingSafeUnboxHeaderMode) ? couponDescriptionText.getResources().getString(R.string.appliance_sale_banner_list_description) : couponDescriptionText.getResources().getString(R.string.appliance_sale_banner_description);
            headerModeInt8 = (headerModeBoxingSafeUnboxHeaderMode) ? View.VISIBLE : View.GONE;
            headerModeInt8Int0 = (headerModeBoxingSafeUnboxHeaderMode) ? View.INVISIBLE : View.VISIBLE;
            headerModeSalesBannerContainerResourcesGetDimensionRootContainerMarginHorizontalSalesBannerContainerResourcesGetDimensionListZeroValue = (headerModeBoxingSafeUnboxHeaderMode) ? salesBannerContainer.getResources().getDimension(R.dimen.root_container_margin_horizontal) : salesBannerContainer.getResources().getDimension(R.dimen.list_zero_value);
            headerModeStarburstDiscountOutlineAndroidXDatabindingViewDataBinderSafeUnboxHeaderModeF10f0f = (headerModeBoxingSafeUnboxHeaderMode) ? 0.0f : 1.0f;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            this.closeBanner.setVisibility(headerModeInt8);
            TextViewBindingAdapter.setText(this.couponDescriptionText, couponViewCouponDescriptionTextResourcesGetStringApplianceSaleBannerDescription);
            this.couponValidDate.setVisibility(headerModeInt8Int0);
            // Start and end padding get the same value, so the banner stays horizontally symmetric
            // in either mode.
            ViewBindingAdapter.setPaddingStart(this.salesBannerContainer, headerModeSalesBannerContainerResourcesGetDimensionRootContainerMarginHorizontalSalesBannerContainerResourcesGetDimensionListZeroValue);
            ViewBindingAdapter.setPaddingEnd(this.salesBannerContainer, headerModeSalesBannerContainerResourcesGetDimensionRootContainerMarginHorizontalSalesBannerContainerResourcesGetDimensionListZeroValue);
            // View.setAlpha exists only from API 11, so older platforms skip the fade.
            if (getBuildSdkInt() >= 11) {
                this.starburstDiscountOutline.setAlpha(headerModeStarburstDiscountOutlineAndroidXDatabindingViewDataBinderSafeUnboxHeaderModeF10f0f);
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.closeBanner.setOnClickListener(onCloseButtonClickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The same banner listener serves both the arrow button and the whole container, so a
            // tap on either one has the same effect.
            this.arrowButton.setOnClickListener(onBannerClickListener);
            this.salesBannerContainer.setOnClickListener(onBannerClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The copy-coupon listener goes on the plain View at slot 5, not on the copy_coupon
            // container at slot 8.
            this.view.setOnClickListener(onCopyCouponClickListener);
        }
    }
}
