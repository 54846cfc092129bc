/*
 * Binds the bought-items header to a visibility flag, a chevron direction, a header string
 * resource and two click listeners. Each setter records its value, sets one dirty bit and requests
 * a rebind. executeBindings then clears the bits under the lock and updates only the views whose
 * group is marked. The constructor calls invalidateAll, so the first pass writes all five values.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.databinding.BindingAdaptersKt;
import com.briratia.hau.food.core.view.ChevronView;
import com.briratia.hau.hngry.R;

public class ListShoppinglistBoughtHeaderBindingImpl extends ListShoppinglistBoughtHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4–6 cover the separator, the divider and the plain divider view, which have ids but no
     * bound values.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shoppinglist_bought_header_separator, 4);
        sViewsWithIds.put(R.id.shoppinglist_bought_header_divider, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Bit 0x1 is the statistics listener, 0x2 visibility, 0x4 arrow direction, 0x8 header text,
     * 0x10 the header click listener and 0x20 rebind everything.
     */
    private long mDirtyFlags = -1L;

    public ListShoppinglistBoughtHeaderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots match the highest index, 6, used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListShoppinglistBoughtHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ChevronView) bindings[2]
                , (View) bindings[5]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[3]
        );
        this.shoppinglistBoughtHeader.setTag(null);
        this.shoppinglistBoughtHeaderArrow.setTag(null);
        this.shoppinglistBoughtHeaderText.setTag(null);
        this.showStatisticsButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 makes every mask below true on the next pass, which pushes even
            // defaults such as a header text of 0 to the views.
            mDirtyFlags = 0x20L;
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
        // Integer ids pick the typed setter. A null for the header-text id fails when the Integer
        // is unboxed to the int parameter of setHeaderText.
        boolean variableSet = true;
        if (135 == variableId) {
            setOnStatisticClickListener((View.OnClickListener) variable);
        } else if (96 == variableId) {
            setIsVisible((Boolean) variable);
        } else if (11 == variableId) {
            setArrowDirection((ChevronView.Direction) variable);
        } else if (59 == variableId) {
            setHeaderText((Integer) variable);
        } else if (120 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnStatisticClickListener(View.OnClickListener OnStatisticClickListener) {
        this.mOnStatisticClickListener = OnStatisticClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    /**
     * A null value is kept, then treated as false during binding, which hides the header.
     */
    public void setIsVisible(Boolean isVisible) {
        this.mIsVisible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    public void setArrowDirection(ChevronView.Direction arrowDirection) {
        this.mArrowDirection = arrowDirection;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Takes a string resource id; the value is not checked before setText uses it.
     */
    public void setHeaderText(int HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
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
        // Reading and zeroing the flags under one lock keeps a concurrent setter's bit for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        View.OnClickListener onStatisticClickListener = mOnStatisticClickListener;
        int shoppinglistBoughtHeaderAndroidViewVisibilityGone = 0;
        Boolean isVisible = mIsVisible;
        boolean isVisibleBoxingSafeUnbox = false;
        ChevronView.Direction arrowDirection = mArrowDirection;
        int headerText = mHeaderText;
        View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x22L) != 0) {
            // For example, isVisible null or false gives GONE and true gives VISIBLE; GONE removes
            // the header from layout rather than just hiding it.
            isVisibleBoxingSafeUnbox = ViewDataBinding.safeUnbox(isVisible);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isVisibleBoxingSafeUnbox) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            shoppinglistBoughtHeaderAndroidViewVisibilityGone = (isVisibleBoxingSafeUnbox) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.shoppinglistBoughtHeader.setVisibility(shoppinglistBoughtHeaderAndroidViewVisibilityGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The direction is applied through a shared binding adapter, called only when 0x4 or
            // 0x20 is set.
            BindingAdaptersKt.arrowDirection(this.shoppinglistBoughtHeaderArrow, arrowDirection);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.shoppinglistBoughtHeaderText.setText(headerText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The click listener sits on the header container, while the statistics listener below
            // goes on its own image button.
            this.shoppinglistBoughtHeader.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.showStatisticsButton.setOnClickListener(onStatisticClickListener);
        }
    }
}
