/*
 * Wires the fragment_gettoknow_page views to a GetToKnowStep and chooses which answer area is
 * visible. Construction maps the view tree into a 12-slot array and hands those slots to the base
 * constructor. It then clears the markers and calls invalidateAll so the first pass binds
 * everything. Setting the step raises dirty bit 0x1, notifies property 46 and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock, derives four visibility
 * flags from the step's answer presentation, and applies them along with the description text. The
 * setter, invalidateAll and executeBindings all share mDirtyFlags and guard it by synchronizing on
 * the binding.
 */
package com.briratia.hau.hngry.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.feature.gettoknow.model.AnswerPresentation;
import com.briratia.hau.hngry.R;

public class FragmentGettoknowPageBindingImpl extends FragmentGettoknowPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 to 4 do not appear here; those are the
   * views whose tags the constructor clears.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.get_to_know_step_title, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(R.id.questionContainer, 7);
    sViewsWithIds.put(R.id.animation_view, 8);
    sViewsWithIds.put(R.id.configureButton, 9);
    sViewsWithIds.put(R.id.skipButton, 10);
    sViewsWithIds.put(R.id.get_to_know_bottom_description, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentGettoknowPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the size of the bindings array, one slot for each indexed view from 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentGettoknowPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because the step is a plain variable, not an observable field.
    // The casts pick slots by index, so their order must match the base constructor's parameter
    // order exactly.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.GridLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ScrollView) bindings[6]
        , (android.widget.TextView) bindings[10]
        );
    // Resets the tags used to locate these views, so no marker is left on them after mapping.
    this.getToKnowStepDescription.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.optionalNotificationLayout.setTag(null);
    this.questionGrid.setTag(null);
    this.questionList.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings applies the views even if no step is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is the catch-all bit. executeBindings tests 0x3L, so either this bit or the step
        // bit 0x1L triggers a full pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own bits matter; the layout has no included bindings to ask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 46 is the same variable id the setter passes to notifyPropertyChanged. Any other id returns
    // false, which tells the caller the variable is unknown here.
    if (46 == variableId) {
      setGetToKnowStep((com.briratia.hau.food.feature.gettoknow.model.GetToKnowStep) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The field is assigned before the dirty bit is raised, so the pass that requestRebind schedules
   * reads the new step.
   */
  public void setGetToKnowStep(@Nullable com.briratia.hau.food.feature.gettoknow.model.GetToKnowStep GetToKnowStep) {
    this.mGetToKnowStep = GetToKnowStep;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is ever accepted.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the flags and resets them under the lock, so a setter call made during
    // binding marks a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briratia.hau.food.feature.gettoknow.model.AnswerPresentation getToKnowStepAnswerPresentation = null;
    boolean isShowDescription = false;
    boolean isShowOptionalNotification = false;
    boolean isShowQuestionGrid = false;
    com.briratia.hau.food.feature.gettoknow.model.GetToKnowStep getToKnowStep = mGetToKnowStep;
    boolean isShowQuestionList = false;
    int getToKnowStepDescriptionGetToKnowStepDescriptionStringId = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null step, the presentation stays null and the string id stays 0. Null is not
            // NOTIFICATION, so only the description flag becomes true. For example, NOTIFICATION
            // shows only the notification layout. TILES shows the description and the grid. LIST
            // shows the description and the list.
            if (getToKnowStep != null) {
                // read getToKnowStep.answerPresentation
                getToKnowStepAnswerPresentation = getToKnowStep.getAnswerPresentation();
                // read getToKnowStep.descriptionStringId
                getToKnowStepDescriptionGetToKnowStepDescriptionStringId = getToKnowStep.getDescriptionStringId();
            }


            // read getToKnowStep.answerPresentation != AnswerPresentation.NOTIFICATION
            isShowDescription = (getToKnowStepAnswerPresentation) != (AnswerPresentation.NOTIFICATION);
            // read getToKnowStep.answerPresentation == AnswerPresentation.NOTIFICATION
            isShowOptionalNotification = (getToKnowStepAnswerPresentation) == (AnswerPresentation.NOTIFICATION);
            // read getToKnowStep.answerPresentation == AnswerPresentation.TILES
            isShowQuestionGrid = (getToKnowStepAnswerPresentation) == (AnswerPresentation.TILES);
            // read getToKnowStep.answerPresentation == AnswerPresentation.LIST
            isShowQuestionList = (getToKnowStepAnswerPresentation) == (AnswerPresentation.LIST);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The int overload of setText treats the value as a string resource id.
        android.widget.TextView view = getToKnowStepDescription;
        view.setText(getToKnowStepDescriptionGetToKnowStepDescriptionStringId);
        // Each of the four flags goes through the shared setViewVisibility adapter, one view per
        // flag.
        com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.getToKnowStepDescription, isShowDescription);
        com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.optionalNotificationLayout, isShowOptionalNotification);
        com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.questionGrid, isShowQuestionGrid);
        com.briratia.hau.food.core.databinding.BindingAdaptersKt.setViewVisibility(this.questionList, isShowQuestionList);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): getToKnowStep
      flag 1 (0x2L): null
    flag mapping end*/
}
