/*
 * Models a consent-settings headline for an Epoxy list, whose only data is a back-button click
 * listener bound into the layout_consent_settings_headline layout. The listener setter calls
 * onMutation before storing, so the model cannot change after it is added to a controller. equals
 * and hashCode treat the listener only by presence, and those values become the snapshot that the
 * pre-bind and post-bind checks compare against. A rebind against a previous headline pushes the
 * listener only when one of the two models lacks one.
 */
package com.briratia.hau.hngry;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Implements the builder interface, so callers can configure it through those chained methods; the
 * listener defaults to null until set.
 */
public class LayoutConsentSettingsHeadlineBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, LayoutConsentSettingsHeadlineBindingModelBuilder {
  /**
   * Read in handlePostBind only; equals and hashCode count it by presence.
   */
  private OnModelBoundListener<LayoutConsentSettingsHeadlineBindingModel_, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;

  private View.OnClickListener onBackButtonClickListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Called after the base add, so the state recorded for later validation is that of the model
    // as added.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LayoutConsentSettingsHeadlineBindingModel_)) return false;
    // The base comparison of shared fields such as id and layout runs before the listener checks.
    if (!super.equals(o)) return false;
    LayoutConsentSettingsHeadlineBindingModel_ that = (LayoutConsentSettingsHeadlineBindingModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Presence only: two headlines with different non-null back listeners are equal.
    if ((onBackButtonClickListener == null) != (that.onBackButtonClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.layout_consent_settings_headline;
  }

  @Override
  public int hashCode() {
    // With base hash h, no bound listener and a back listener set, the steps give 31·h, 31²·h,
    // 31³·h, 31⁴·h and finally 31⁵·h + 1, with int wraparound.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    // listener slots this model does not have
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onBackButtonClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Fails loudly if the layout has no variable under this id; the same id is used in the partial
    // rebind below.
    if (!binding.setVariable(116, onBackButtonClickListener)) {
      throw new IllegalStateException("The attribute onBackButtonClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "LayoutConsentSettingsHeadlineBindingModel_{"
        + "onBackButtonClickListener=" + onBackButtonClickListener
        + "}"
        + super.toString();
  }


  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The optional bound listener runs first, then the state is re-checked so a change made during
    // binding is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Ensures nothing changed the model between adding it and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public LayoutConsentSettingsHeadlineBindingModel_ onBackButtonClickListener(
      View.OnClickListener onBackButtonClickListener) {
    // onMutation comes before the assignment, so changing an already added model fails before the
    // field changes.
    onMutation();
    this.onBackButtonClickListener = onBackButtonClickListener;
    return this;
  }

  @Override
  public LayoutConsentSettingsHeadlineBindingModel_ id(long id) {
    // Returns this type, so chained calls keep the concrete model.
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  /**
   * Keyed id used through the builder; the base model turns the key into the numeric id.
   */
  public LayoutConsentSettingsHeadlineBindingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gives no basis for a diff, so the checked full binding
    // runs.
    if (!(previousModel instanceof LayoutConsentSettingsHeadlineBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    LayoutConsentSettingsHeadlineBindingModel_ that = (LayoutConsentSettingsHeadlineBindingModel_) previousModel;
    // Rebinds only when exactly one side has no listener; a non-null listener replaced by another
    // non-null one is not pushed on this path.
    if ((onBackButtonClickListener == null) != (that.onBackButtonClickListener == null)) {
      binding.setVariable(116, onBackButtonClickListener);
    }
  }
}
