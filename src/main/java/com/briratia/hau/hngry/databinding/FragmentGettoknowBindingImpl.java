/*
 * Binds step progress onto the get-to-know layout. setCompleted and setTotalNumberOfSteps, also
 * reachable through setVariable with ids 29 and 166, store their value, set dirty bit 0x1 or 0x2
 * and request a rebind. executeBindings snapshots both values and the flags, then updates only
 * what changed. The completed count drives the progress view and the back button's visibility, and
 * the total drives the progress view's step count. Bit 0x4 marks a full invalidation and matches
 * both masks, so after invalidateAll every bound view is refreshed.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.hngry.R;

public class FragmentGettoknowBindingImpl extends FragmentGettoknowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 9 hold views with ids but no expressions; slots 0 to 2 are the root, the
        // progress view and the back button.
        sViewsWithIds.put(R.id.animation_view, 3);
        sViewsWithIds.put(R.id.get_to_know_viewpager, 4);
        sViewsWithIds.put(R.id.guidelineTop, 5);
        sViewsWithIds.put(R.id.footer, 6);
        sViewsWithIds.put(R.id.footerBorder, 7);
        sViewsWithIds.put(R.id.getToKnowButtonNext, 8);
        sViewsWithIds.put(R.id.buttonBottomBarrier, 9);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGettoknowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots in all, matching the highest id slot 9 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGettoknowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.briratia.hau.food.core.view.StepProgressView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        // The back button and the progress view were found through binding tags, which are cleared
        // once the references are held.
        this.getToKnowButtonBack.setTag(null);
        this.getToKnowProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass binds completed 0, which hides-or-shows the back button as false, and a
        // total of 0 steps from the null Integer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // The value is cast to Integer and auto-unboxed for setCompleted, so passing null for id
        // 29 throws NullPointerException. Id 166 accepts null.
        if (29 == variableId) {
            setCompleted((java.lang.Integer) variable);
        }
        else if (166 == variableId) {
            setTotalNumberOfSteps((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompleted(int Completed) {
        // The value is stored before the bit is set, so any pass triggered by the flag reads the
        // new count.
        this.mCompleted = Completed;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setTotalNumberOfSteps(@Nullable java.lang.Integer TotalNumberOfSteps) {
        this.mTotalNumberOfSteps = TotalNumberOfSteps;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int completed = mCompleted;
        java.lang.Integer totalNumberOfSteps = mTotalNumberOfSteps;
        boolean stepsCompletedGreaterThan0 = false;
        int totalNumberOfStepsInt = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 matches the completed bit or a full invalidation. For example, after only
        // setCompleted the flags are 0x1: 0x1 & 0x5 = 1 refreshes the back button and progress,
        // while 0x1 & 0x6 = 0 leaves the step count untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read completed > 0
                    stepsCompletedGreaterThan0 = (completed) > (0);
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(totalNumberOfSteps)
                totalNumberOfStepsInt = androidx.databinding.ViewDataBinding.safeUnbox(totalNumberOfSteps);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes whether completed is above 0: completed 0 passes false and completed 1 passes
            // true.
            com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.getToKnowButtonBack, stepsCompletedGreaterThan0);
            this.getToKnowProgress.setCompleted(completed);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only runs when the total changed or everything was invalidated (mask 0x6).
            this.getToKnowProgress.setSteps(totalNumberOfStepsInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): completed
        flag 1 (0x2L): totalNumberOfSteps
        flag 2 (0x4L): null
    flag mapping end*/
}
