/*
 * Copies five values from a ProductCategoryUsageBar onto the diagram's BarView. setBar stores the
 * bar, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings runs
 * the copy when either bit is set: it reads each getter once and passes the value to the matching
 * BarView setter. No field of the bar is observed, so later changes inside the same bar object
 * reach the view only after setBar or invalidateAll is called again.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.view.BarView;
import com.briratia.hau.food.feature.products.view.ProductCategoryUsageBar;

public class ItemStatisticsDiagramBarBindingImpl extends ItemStatisticsDiagramBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There are no id-only views, so mapBindings needs just 2 slots: the root layout at 0 and the
   * bar view at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemStatisticsDiagramBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemStatisticsDiagramBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BarView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.statisticsDiagramBar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 14 is accepted, and any other returns false. A value of another type throws
    // ClassCastException, while null is stored as no bar.
    if (14 == variableId) {
      setBar((ProductCategoryUsageBar) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBar(@Nullable ProductCategoryUsageBar Bar) {
    this.mBar = Bar;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are taken and cleared under the lock, so a setBar call during this rebind
        // marks the flags again for the next one.
        mDirtyFlags = 0;
    }
    ProductCategoryUsageBar bar = mBar;
    // These defaults stay when bar is null, so a null bar resets the view to height and percentage
    // 0, color 0, and a null legend and icon.
    float heightPercentage = 0f;
    float percentage = 0f;
    String legend = null;
    int color = 0;
    String icon = null;

    // Mask 0x3 covers both the bar bit and the full-rebind bit.
    if ((dirtyFlags & 0x3L) != 0) {
                if (bar != null) {
                    // read bar.heightPercentage
                    heightPercentage = bar.getHeightPercentage();
                    // read bar.percentage
                    percentage = bar.getPercentage();
                    // read bar.legend
                    legend = bar.getLegend();
                    // read bar.color
                    color = bar.getColor();
                    // read bar.icon
                    icon = bar.getIcon();
                }
    }
    // All five setters run together with no per-value bit, so setting any bar rewrites every value
    // on the view.
    if ((dirtyFlags & 0x3L) != 0) {
          this.statisticsDiagramBar.setHeightPercentage(heightPercentage);
          this.statisticsDiagramBar.setPercentage(percentage);
          this.statisticsDiagramBar.setLegend(legend);
          this.statisticsDiagramBar.setColor(color);
          this.statisticsDiagramBar.setIcon(icon);
    }
  }
  /**
   * The constructor's invalidateAll replaces this starting value with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bar
      flag 1 (0x2L): null
    flag mapping end*/
}
