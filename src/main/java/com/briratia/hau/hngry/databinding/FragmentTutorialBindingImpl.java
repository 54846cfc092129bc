/*
 * Binds the tutorial layout. Three views with expressions (title at slot 1, description at 2,
 * progress at 3) are driven by three variables, while slots 4–8 are plain id-mapped views. Each
 * setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings then updates only the views whose bits, or the "all" bit 0x8, are set. Because
 * updates are batched, several setters called in a row produce a single pass over the views.
 */
package com.briratia.hau.hngry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1–3 are absent here because those views are found through their binding tags rather
    // than by id; all nine slots 0–8 must fit the count of 9.
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_scrollview, 4);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_imageview, 5);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_viewpager, 6);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.animation_view, 7);
    sViewsWithIds.put(com.briratia.hau.hngry.R.id.tutorial_button_next, 8);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, so the local field count is 0. Variables reach the views
    // only through the setters.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (com.briratia.hau.food.core.view.StepProgressView) bindings[3]
        , (android.widget.HorizontalScrollView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The binding tags on the three expression views are cleared once they have been mapped.
    this.tutorialStepTitle.setTag(null);
    this.tutorialStepDescription.setTag(null);
    this.tutorialProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 makes every branch in executeBindings run, since each mask tested there includes
      // it.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The three ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
    // returns false. A value of the wrong type fails on the cast.
    if (29 == variableId) {
      setCompleted((java.lang.Integer) variable);
    }
    else if (166 == variableId) {
      setTotalNumberOfSteps((java.lang.Integer) variable);
    }
    else if (167 == variableId) {
      setTutorialStep((com.briratia.hau.food.feature.tutorial.business.TutorialStep) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCompleted(@Nullable java.lang.Integer Completed) {
    // The value is stored before the dirty bit is set, so the pass that follows reads the new
    // value. Bit 0x1 is later tested by the 0x9 mask in executeBindings.
    this.mCompleted = Completed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  public void setTotalNumberOfSteps(@Nullable java.lang.Integer TotalNumberOfSteps) {
    // Bit 0x2 feeds the 0x2 | 0x8 = 0xa test, which updates only the progress step count.
    this.mTotalNumberOfSteps = TotalNumberOfSteps;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(166);
    super.requestRebind();
  }

  public void setTutorialStep(@Nullable com.briratia.hau.food.feature.tutorial.business.TutorialStep TutorialStep) {
    // Bit 0x4 feeds the 0x4 | 0x8 = 0xc test, which refreshes both texts together.
    this.mTutorialStep = TutorialStep;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(167);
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
      mDirtyFlags = 0;
    }
    // The fields are copied to locals once, so every view in this pass sees the same values.
    java.lang.Integer completed = mCompleted;
    java.lang.Integer totalNumberOfSteps = mTotalNumberOfSteps;
    com.briratia.hau.food.feature.tutorial.business.TutorialStep tutorialStep = mTutorialStep;
    // For example, after setTutorialStep alone the flags are 0x4; 0x4 & 0xc is nonzero, so both
    // texts are updated, while 0x4 & 0xa and 0x4 & 0x9 are both 0, so the progress view is
    // untouched.
    if ((dirtyFlags & 0xcL) != 0) {
      java.lang.String tutorialStepTitle = null;
      java.lang.String tutorialStepDescription = null;
      // If the step is null, both texts are still set, to null, which clears whatever the previous
      // step showed.
      if (tutorialStep != null) {
        tutorialStepTitle = tutorialStep.getTitle();
        tutorialStepDescription = tutorialStep.getDescription();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialStepTitle, tutorialStepTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tutorialStepDescription, tutorialStepDescription);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox turns a null total into 0, so the progress view always gets a primitive int.
      this.tutorialProgress.setSteps(androidx.databinding.ViewDataBinding.safeUnbox(totalNumberOfSteps));
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // The completed count is set after the step count whenever both bits are present, such as
      // after invalidateAll; a null count becomes 0.
      this.tutorialProgress.setCompleted(androidx.databinding.ViewDataBinding.safeUnbox(completed));
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): completed
      flag 1 (0x2L): totalNumberOfSteps
      flag 2 (0x4L): tutorialStep
      flag 3 (0x8L): null
  flag mapping end*/
}
